/*
 * Opens the message centre from the main screen's message button as a signed-in account. The first
 * page must list 10 messages. A push at the bottom of the list then loads the second page. The
 * result is checked both by the adapter's item count and by the last request in the server log.
 */
package com.evtaza.okoildemo.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.index.news.MyNewsActivity;
import com.evtaza.okoildemo.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J06: the message centre lists the server's messages a page at a time; a push at the bottom loads the next page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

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
    public void messagesPageInAsTheUserPushesUp() throws Exception {
        final MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Sign-in happens after the main screen is already open; the message screen is opened only
        // afterwards.
        Host.signIn("13800000000", "123456");
        main.findViewById(R.id.tv_message).performClick();
        final MyNewsActivity news = Host.next(main);
        final RecyclerView list = news.findViewById(R.id.recler_news);
        Host.settle(() -> list.getAdapter() != null);
        // 10 items is one full first page.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(Host.visibleTexts(news).contains("系统升级通知"));

        // Position 9 is the last of the 10 loaded items, so the drag that follows happens at the
        // bottom of the list.
        list.scrollToPosition(9);
        Host.settle();
        android.view.View refresh = news.findViewById(R.id.data_fresh);
        Ui.drag(refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.1f);
        Host.settle(() -> list.getAdapter().getItemCount() > 10);
        // 12 items means the second page added 2 messages to the 10 already loaded.
        assertEquals(12, list.getAdapter().getItemCount());
        // Only the last logged request is checked, so the page request must be the final call the
        // screen makes.
        assertTrue(server.log().toString(), server.log().get(server.log().size() - 1).contains("pageIndex=2"));
    }
}
