/*
 * The shop's server, a small working replacement (README, "The shop's server"): the log and statistics uploads (kept and printed), and the plain web pages that the data's URLs open.
 */
package shopserver;

final class Uploads {
    private Uploads() {
    }

    static void register(ShopServer server) {
    }
}
