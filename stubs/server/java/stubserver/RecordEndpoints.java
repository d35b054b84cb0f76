// Part of the app-server stand-in (see AppServer): records and accounts: withdraw, bank cards, licence plates, refuel and order records, cross-site withdraw, gift and oil cards, station accounts.
package stubserver;

final class RecordEndpoints {

    private RecordEndpoints() {
    }

    static void register(final AppServer server) {
    }
}
