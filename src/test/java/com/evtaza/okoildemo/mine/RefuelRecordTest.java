/*
 * Walks the refuel records from the list to one record's detail, then to its oil-cost lines. It
 * then switches the list to its non-partner tab, where a row opens a cross-site withdraw record
 * instead.
 */
package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.content.Intent;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.refuel_record.view.RefuelHistoryActivity;
import com.evtaza.okoildemo.mine.refuel_record.view.RefuelHistoryDetailActivity;
import com.evtaza.okoildemo.mine.refuel_record.view.RefuelHistoryOilCostDetailActivity;
import com.evtaza.okoildemo.refuel.view.CrossSiteWithdrawRecordDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J32: refuel records, one record's detail and its oil-cost lines. */
@RunWith(RobolectricTestRunner.class)
public class RefuelRecordTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = Host.start();
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void recordListDetailAndOilCost() throws Exception {
        final Activity history = Host.open(new Intent(RuntimeEnvironment.getApplication(), RefuelHistoryActivity.class));
        // The list counts as loaded once the later record is visible, and the earlier record must
        // be listed as well.
        Host.settle(() -> Host.visibleTexts(history).contains("2024-11-20 18:05"));
        assertTrue(Host.visibleTexts(history).toString(), Host.visibleTexts(history).contains("2024-11-05 08:30"));

        Host.tap(history, "2024-11-20 18:05");
        Activity detail = Host.next(history);
        assertEquals(RefuelHistoryDetailActivity.class, detail.getClass());
        assertTrue(Host.visibleTexts(detail).toString(), Host.visibleTexts(detail).contains("欧科加油站（文三路店）"));

        // The detail's submit button opens the oil-cost lines, which load separately and are
        // waited for.
        detail.findViewById(R.id.btn_submit).performClick();
        final Activity cost = Host.next(detail);
        assertEquals(RefuelHistoryOilCostDetailActivity.class, cost.getClass());
        Host.settle(() -> Host.visibleTexts(cost).contains("文三路储油卡"));
        assertTrue(Host.visibleTexts(cost).toString(), Host.visibleTexts(cost).contains("190.00元"));

        // the other tab: refuels at non-partner stations paid by cross-site withdraw
        Host.tap(history, "非联盟油站");
        Host.settle();
        Host.tap(history, "20.00升");
        assertEquals(CrossSiteWithdrawRecordDetailActivity.class, Host.next(history).getClass());
    }
}
