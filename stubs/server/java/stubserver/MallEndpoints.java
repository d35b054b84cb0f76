// Part of the app-server stand-in (see AppServer): cash-out, reimbursement, invoices, points mall, tasks, phone top-up.
package stubserver;

final class MallEndpoints {

    private MallEndpoints() {
    }

    static void register(final AppServer server) {
    }
}
