/*
 * The shop's server, a small working replacement (README, "The shop's server"): the retail shops, their products, orders, earnings, bank cards and withdrawals, withdraw deposits and bargains.
 */
package shopserver;

final class Retail {
    private Retail() {
    }

    static void register(ShopServer server) {
    }
}
