/*
 * The shop's server, a small working replacement (README, "The shop's server"): one module's action.
 */
package shopserver;

/** Answers one module's action: a JSONObject (or any value fastjson writes), computed from the request and the store. */
public interface Handler {
    Object answer(Request request) throws Exception;
}
