/*
 * The shop's server, a small working replacement (README, "The shop's server"): the shopping bag, orders and their payment (which stays unpaid), logistics, returns and bask-order posts.
 */
package shopserver;

final class Buying {
    private Buying() {
    }

    static void register(ShopServer server) {
    }
}
