// Part of the app-server stand-in (see AppServer): products, orders, pay sheet and payment, coupons, stored oil cards, gift-card purchase.
package stubserver;

final class PayEndpoints {

    private PayEndpoints() {
    }

    static void register(final AppServer server) {
    }
}
