/*
 * Drives the course screens and the live room against the stub server, started before and stopped
 * after each test. The list test scrolls the course list to one row, opens its detail and checks
 * the same list on the main screen's second tab. The sign-up test shares a course, stands in for
 * WeChat's reply through its callback activity, and then enters the live room. The live test sends
 * text and a picture and reads the server's messages back through the app's own API client.
 * scrollTo() and idle() move the main looper on so that layout, bindings and popups apply before
 * the test looks.
 */
package com.evtaza.okoildemo.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.SslApiClient;
import com.evtaza.okoildemo.live.course.view.CourseActivity;
import com.evtaza.okoildemo.live.course.view.CourseDetailsActivity;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity;
import com.evtaza.okoildemo.live.view.LiveBroadcastActivity;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.wxapi.WXEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J58 course list, J59 detail and sign-up by share, J60 the live room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveCourseTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The list scrolled to the given adapter position, as a user scrolls it; that row. */
    private static View scrollTo(Activity activity, int position) throws Exception {
        // The view with this id wraps the RecyclerView; getRefreshableView gives the list inside,
        // hence the unchecked cast.
        @SuppressWarnings("unchecked")
        RecyclerView list = ((PullToRefreshBase<RecyclerView>) activity.findViewById(R.id.recycler_view)).getRefreshableView();
        list.scrollToPosition(position);
        idle();
        // The holder exists only once layout has placed the row, which is why idle() runs first;
        // without it this call gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper a little past now: bindings and popups apply on the next frame. */
    private static void idle() throws Exception {
        // Moves the paused main looper 100 ms on so posted frame work runs, then lets Host settle
        // anything left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Host.settle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void courseListOpensCourseDetail() throws Exception {
        final CourseActivity courses = Host.open(new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class));
        Host.settle(() -> Host.visibleTexts(courses).contains("原油周报：OPEC减产后的油价走势"));

        // Scrolling makes the row at adapter position 2 laid out and visible, as a user would see
        // it.
        View second = scrollTo(courses, 2);
        assertTrue(Host.visibleTexts(courses).contains("加油省钱攻略：储油卡怎么买最划算"));
        assertTrue(Host.visibleTexts(courses).contains("报名中"));
        ((ViewGroup) second).getChildAt(0).performClick();
        // The click starts the detail screen; the intent is read back rather than run.
        Intent detail = shadowOf(courses).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the course by its id and title as string extras.
        assertEquals("102", detail.getStringExtra("liveId"));
        assertEquals("加油省钱攻略：储油卡怎么买最划算", detail.getStringExtra("mTitle"));

        // The same list is the main screen's second tab.
        final MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        Host.settle(() -> Host.visibleTexts(main).contains("原油周报：OPEC减产后的油价走势"));
        assertTrue(Host.visibleTexts(main).contains("能源课堂"));
    }

    @Test
    public void sharingTheCourseSignsUpAndOpensTheLiveRoom() throws Exception {
        Host.signIn("13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("mTitle", "国内成品油定价机制十问").putExtra("liveId", "103").putExtra("liveStatusCn", "02");
        final CourseDetailsActivity detail = Host.open(intent);
        final TextView button = (TextView) detail.findViewById(R.id.btn_comm);
        // For a course the user has not signed up to, the button reads 分享报名 once the state
        // arrives.
        Host.settle(() -> "分享报名".contentEquals(button.getText()));

        // Not signed up yet: the button asks for a share; the share sheet offers WeChat.
        button.performClick();
        // The first press shows the share area rather than sharing at once.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_share).getVisibility());
        click(detail, R.id.tv_action_bar_right);
        // The share sheet is a popup that appears on the next frame, so the looper must run before
        // it can be found.
        idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The WeChat entry shows a toast because WeChat is not installed here.
        sheet.getContentView().findViewById(R.id.ll_logo1).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat reports the share as sent: the course signs the user up.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendMessageToWX.Resp sent = new SendMessageToWX.Resp();
        // An error code of 0 is the WeChat SDK's success result for a sent share.
        sent.errCode = 0;
        // The reply handler signs the user up; the button text changes when the server confirms.
        wx.onResp(sent);
        Host.settle(() -> "进入直播间".contentEquals(button.getText()));
        assertEquals("进入直播间", button.getText().toString());

        // Once signed up, the same button opens the live room for this course.
        button.performClick();
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveBroadcastActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("103", room.getStringExtra("liveId"));
    }

    /**
     * LEGACY mode overrides the class's NATIVE mode for this test alone.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // native BitmapFactory.decodeFile needs java.io opened to Robolectric
    public void hostSendsTextAndPictureInTheLiveRoom() throws Exception {
        Host.signIn("13800000000", "123456");
        final LiveBroadcastActivity live = Host.open(new Intent(RuntimeEnvironment.getApplication(), LiveBroadcastActivity.class)
                .putExtra("liveId", "102"));
        Host.settle(() -> Host.visibleTexts(live).contains("欢迎来到储油卡省钱课，直播周六晚8点开始。"));
        // The room shows one question already held by the server.
        assertTrue(Host.visibleTexts(live).contains("提问·1"));

        // Text: typed and sent; the next poll shows it in the room.
        ((TextView) live.findViewById(R.id.et_message_img)).setText("今晚聊聊转让市场");
        click(live, R.id.btn_send_msg);
        // The field empties once the message is sent.
        Host.settle(() -> ((TextView) live.findViewById(R.id.et_message_img)).length() == 0);
        // Two seconds of looper time give the room's poll a chance to fetch the new message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.settle(() -> Host.visibleTexts(live).contains("今晚聊聊转让市场"));
        assertTrue(Host.visibleTexts(live).contains("今晚聊聊转让市场"));

        // Picture: chosen from the album, uploaded through COS, sent as an image message.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.jpg");
        // A small 64 by 48 solid blue JPEG at quality 90 is written to the cache directory as the
        // picture to send.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(jpeg.toByteArray());
        }
        // The image button opens a menu popup; idle() lets it appear before the test reads the
        // latest popup.
        click(live, R.id.img_send_img);
        idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // This menu entry starts the picker for a result rather than a plain start.
        menu.getContentView().findViewById(R.id.tv_settings_second).performClick();
        ShadowActivity shadow = shadowOf(live);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        // The result hands back the picture's path under picker_result, as the picker would.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", chosen));
        // Upload and send run in the background; the test waits until the server's newest message
        // is an image.
        Host.settle(() -> "image".equals(lastMessage("102").getMessageType()));

        LiveMessageEntity image = lastMessage("102");
        assertEquals("image", image.getMessageType());
        String url = image.getContent();
        // The stub sends the image as a file: URL whose path must be a real file.
        assertTrue(url, url.startsWith("file:") && new File(android.net.Uri.parse(url).getPath()).isFile());
    }

    /** The newest chat message the server holds for a live (all messages since time 0). */
    private static LiveMessageEntity lastMessage(String liveId) throws Exception {
        // A blocking call through the app's own client; time 0 asks for every message of the live.
        List<LiveMessageEntity> all = SslApiClient.INSTANCE.getService()
                .getLiveMessageRealtime(liveId, "0").execute().body().getResult().getLiveMessageList();
        // An empty list gives null, otherwise the last item, the newest message.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
