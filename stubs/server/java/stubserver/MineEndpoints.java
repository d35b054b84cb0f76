// Part of the app-server stand-in (see AppServer): the Mine tab: profile, settings, real name, feedback, balance history, top-up, expired records, stored-value cards.
package stubserver;

final class MineEndpoints {

    private MineEndpoints() {
    }

    static void register(final AppServer server) {
    }
}
