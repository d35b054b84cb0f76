/*
 * Binds a new licence plate and unbinds a seeded one, then checks the plate list after each step.
 * openList opens a fresh list screen each time and waits until either plate is visible. That way
 * one helper serves both before and after the seeded plate is removed.
 */
package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.license_plate.view.LicensePlateBindingActivity;
import com.evtaza.okoildemo.mine.license_plate.view.LicensePlateListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J31: the licence-plate list, binding a plate and unbinding one. */
@RunWith(RobolectricTestRunner.class)
public class LicensePlateTest {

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
    public void bindThenUnbindChangesTheListedPlates() throws Exception {
        final Activity list = openList();
        list.findViewById(R.id.btn_add).performClick();
        final Activity bind = Host.next(list);
        assertEquals(LicensePlateBindingActivity.class, bind.getClass());
        // Both oil grades must already be offered on the binding screen before anything is
        // entered.
        assertTrue(Host.visibleTexts(bind).containsAll(java.util.Arrays.asList("92#汽油", "95#汽油")));

        ((TextView) bind.findViewById(R.id.et_number)).setText("b88888");
        ((CompoundButton) bind.findViewById(R.id.rb_oil_type_1)).setChecked(true);
        ((CompoundButton) bind.findViewById(R.id.cb_agree)).setChecked(true);
        // The plate, the oil type and the agreement box are all set before submitting. The plate
        // is typed as b88888, and the later list check expects it as B88888.
        bind.findViewById(R.id.btn_submit).performClick();
        Host.settle(bind::isFinishing);
        assertTrue(bind.isFinishing());

        final Activity listed = openList();
        assertTrue(Host.visibleTexts(listed).toString(), Host.visibleTexts(listed).contains("B88888"));
        // The unbind control is the fourth child of the row that holds the plate's text. Clicking
        // it raises a confirm dialog.
        View row = (View) Host.find(listed, "浙A12345").getParent();
        ((ViewGroup) row).getChildAt(3).performClick();
        Host.tap(Ui.dialog(), "确认");
        Host.settle(() -> !Host.visibleTexts(listed).contains("浙A12345"));
        assertFalse(Host.visibleTexts(listed).contains("浙A12345"));
        assertTrue(Host.visibleTexts(openList()).contains("B88888"));
    }

    private Activity openList() throws Exception {
        final Activity list = Host.open(new Intent(RuntimeEnvironment.getApplication(), LicensePlateListActivity.class));
        // Either plate is enough to count as loaded, since after the unbind the list may hold only
        // B88888.
        Host.settle(() -> Host.find(list, "浙A12345") != null
                || Host.find(list, "B88888") != null);
        return list;
    }
}
