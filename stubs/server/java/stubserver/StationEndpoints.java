// Part of the app-server stand-in (see AppServer): stations, self-service refuel, refuel payment and its result.
package stubserver;

final class StationEndpoints {

    private StationEndpoints() {
    }

    static void register(final AppServer server) {
    }
}
