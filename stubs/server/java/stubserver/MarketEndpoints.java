// Part of the app-server stand-in (see AppServer): live courses, market forecast and articles, transfer market.
package stubserver;

final class MarketEndpoints {

    private MarketEndpoints() {
    }

    static void register(final AppServer server) {
    }
}
