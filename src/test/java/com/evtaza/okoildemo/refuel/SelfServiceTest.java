/*
 * Walks the self-service order screen through its checks before an order is made: no pump chosen,
 * an amount that is only a decimal point, then a valid order. The order that reaches the confirm
 * screen is read back from the intent's "serializable_data" extra and checked field by field.
 */
package com.evtaza.okoildemo.refuel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.refuel.entity.PayInfoEntity;
import com.evtaza.okoildemo.refuel.view.ConfirmToPayActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39 self-service refuel: pump, amount, order. */
@RunWith(RobolectricTestRunner.class)
public class SelfServiceTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickPumpAndAmountThenTheOrderGoesToConfirmation() throws Exception {
        Host.signIn("13800000000", "123456");
        // As the station screens open it for a self-service station.
        SelfServiceActivity screen = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                SelfServiceActivity.class).putExtra("str", "S440100-02"));
        final RecyclerView pumps = (RecyclerView) screen.findViewById(R.id.rv_oil_gun);
        // The pump rows load after the station does; four children means all of them are laid out.
        Host.settle(() -> pumps.getChildCount() == 4);
        assertTrue(Host.visibleTexts(screen).containsAll(Arrays.asList("欧科珠江新城加油站", "1", "2", "3", "4")));

        screen.findViewById(R.id.btn_submit).performClick();
        // Submitting before a pump is chosen is refused with a toast, and nothing is started.
        assertEquals("请选择油枪编号", ShadowToast.getTextOfLatestToast());

        // Index 2 is the third row, pump "3", which the order must carry.
        pumps.getChildAt(2).performClick();
        // "0." with its 0 deleted leaves a lone point, which is no amount.
        EditText amount = (EditText) screen.findViewById(R.id.et_refuel_kilolitre);
        amount.setText("0.");
        // Deleting the leading 0 leaves ".", which the screen must treat as no amount, not parse
        // as a number.
        amount.getText().delete(0, 1);
        assertEquals(".", amount.getText().toString());
        screen.findViewById(R.id.btn_submit).performClick();
        Host.settle();
        assertEquals("请输入加油金额", ShadowToast.getTextOfLatestToast());
        // Nothing was started for the rejected amount.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        amount.setText("200");
        screen.findViewById(R.id.btn_submit).performClick();
        Host.settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmToPayActivity.class.getName(), confirm.getComponent().getClassName());
        PayInfoEntity order = (PayInfoEntity) confirm.getSerializableExtra("serializable_data");
        assertEquals("S440100-02", order.getStationId());
        assertEquals("3", order.getPumpNo());
        // The oil type comes from the chosen pump: 95# for pump 3 at this station.
        assertEquals("95#", order.getOilType());
        assertEquals(200.0, order.getPayMoney(), 0.001);
        // The order carries two figures, the 200 paid and 26.01 worked out from it, each compared
        // within 0.001.
        assertEquals(26.01, order.getAmount(), 0.001);
    }
}
