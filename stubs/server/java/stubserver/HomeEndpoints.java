// Part of the app-server stand-in (see AppServer): home feed, regions, products, messages, share, licence-plate payment, password reset.
package stubserver;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(final AppServer server) {
    }
}
