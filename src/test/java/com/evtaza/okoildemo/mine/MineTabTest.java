/*
 * Checks the Mine tab, the fourth child of the tab bar, first signed out and then signed in.
 * Signed out, tapping the balance starts LoginActivity. After Host.signIn the tab is selected
 * again, the test waits for the balance, and it checks the account's figures. It then opens the
 * balance history and reads its amount. The server is started inside the test rather than in a
 * setup method, so stop() depends on the test having set it.
 */
package com.evtaza.okoildemo.mine;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.okoildemo.mine.view.TransactionHistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {

    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** J19: the Mine tab asks for login first, then shows the account's figures; the balance opens its history. */
    @Test
    public void mineTabShowsTheAccountAndOpensBalanceHistory() throws Exception {
        server = Host.start();
        MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        tabs.getChildAt(3).performClick();
        Host.settle();
        main.findViewById(R.id.ll_balance).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Host.signIn("13800000000", "123456");
        tabs.getChildAt(3).performClick();
        // The tab is clicked again after sign-in, and the wait ends only when the signed-in
        // balance of 752.10 appears.
        Host.settle(() -> Host.visibleTexts(main).contains("752.10"));
        List<String> texts = Host.visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("演示用户", "500.00", "120", "2", "752.10", "浙A12345")));

        main.findViewById(R.id.ll_balance).performClick();
        TransactionHistoryActivity history = Host.next(main);
        // The history screen shows 500.00, a figure the tab also listed, not the 752.10 balance.
        assertEquals("500.00", ((TextView) history.findViewById(R.id.tv_price)).getText().toString());
    }
}
