/*
 * Walks the task list as a signed-in user reaches it from the Mine tab, against the stub server.
 * The test signs in, opens the fourth tab and then the task screen, claims the reward of a
 * finished task and taps the WeChat binding task. It starts the server itself and keeps it in the
 * field, so the @After method can stop it. action() finds a row's button by climbing two parents
 * from the task's name, which ties it to the row layout.
 */
package com.evtaza.okoildemo.integral_mall;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.integral_mall.MyTask.view.MyTaskActivity;
import com.evtaza.okoildemo.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode lets PointsMallTest.shot draw the task screen into a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTaskTest {

    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** The action button of the task row with this name. */
    static View action(MyTaskActivity tasks, String name, String action) {
        // Two levels up from the name's view is the row that holds both the name and its button,
        // so the search below stays within that row.
        View row = (View) Host.find(tasks, name).getParent().getParent();
        return Host.find(row, action);
    }

    /** J52: tasks from the Mine tab; a finished task's reward is claimed; WeChat binding needs WeChat. */
    @Test
    public void claimRewardAndWeChatBindingWithoutWeChat() throws Exception {
        server = Host.start();
        MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.signIn("13800000000", "123456");
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(3).performClick();
        Host.settle(() -> Host.visibleTexts(main).contains("演示用户"));
        Host.tap(main, "我的任务");
        MyTaskActivity tasks = Host.next(main);
        Host.settle(() -> Host.visibleTexts(tasks).contains("首次加油"));
        PointsMallTest.shot(tasks, "my_task");
        // The message lists every visible text, so a failure shows what the screen held.
        assertTrue(Host.visibleTexts(tasks).toString(), Host.visibleTexts(tasks).contains("已领完"));

        action(tasks, "首次加油", "立即领取").performClick();
        // The claim goes to the server, so the test waits until the same row shows "已完成" in place
        // of the claim button.
        Host.settle(() -> action(tasks, "首次加油", "已完成") != null);
        // The server's own account record shows the points after the claim, not just the screen.
        assertEquals(150, server.account("13800000000").get("ucoinAmount").getAsInt());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        action(tasks, "绑定微信", "去完成").performClick();
        // With no WeChat on the device, the task only shows a toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // The binding task opens no other screen.
        assertNull(shadowOf(tasks).getNextStartedActivity());
    }
}
