/*
 * Checks that the stored-oil card list shows the card the server holds, with its market value, for
 * a signed-in user. Tapping that card opens its detail, which must show available and frozen
 * litres and its station limit. Each test starts its own server and signs in before opening the
 * list.
 */
package com.evtaza.okoildemo.storage_card;

import android.content.Intent;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.storage_card.view.StorageOilCardActivity;
import com.evtaza.okoildemo.storage_card.view.StorageOilCardListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertTrue;

/** J50: the stored oil cards the server holds, and one card's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageOilCardTest {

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
    public void listShowsTheCardsAndOpensOne() throws Exception {
        // MineFragment's "我的油卡" entry opens the list
        final StorageOilCardListActivity list = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                StorageOilCardListActivity.class));
        // The list fills after the screen opens, so the test settles until the card name shows
        // before it asserts on the value line.
        Host.settle(() -> Host.visibleTexts(list).contains("OK加油·南山大道站"));
        assertTrue(Host.visibleTexts(list).contains("储油市值: 752.10元"));

        // Host.tap finds the view by its text, so the card is opened the way a user would tap it.
        Host.tap(list, "OK加油·南山大道站");
        final StorageOilCardActivity card = Host.next(list);
        // The detail loads in its turn, so the oil product line is awaited before the litres are
        // read.
        Host.settle(() -> Host.visibleTexts(card).contains("92#汽油储油"));
        List<String> texts = Host.visibleTexts(card);
        // the 40 L held back for the listing on sale stay on the card, frozen
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("可用40.00升", "冻结40.00升")));
        assertTrue(texts.toString(), texts.contains("仅限南山大道站使用"));
    }
}
