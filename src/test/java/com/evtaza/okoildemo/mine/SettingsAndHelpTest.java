/*
 * Covers the Mine tab's settings, feedback and customer-service entries. Setup opens MainActivity,
 * signs in, selects the fourth tab and waits for the user's name, then clears the activities
 * started so far. Each test therefore reads only what its own taps start. The feedback test
 * switches to LEGACY graphics with a method-level annotation that overrides the class's NATIVE
 * mode.
 */
package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.okoildemo.mine.setting.AboutApplActivity;
import com.evtaza.okoildemo.mine.setting.SettingActivity;
import com.evtaza.okoildemo.mine.view.FeedbackActivity;
import com.evtaza.okoildemo.mine.view.FeedbackHistoryActivity;
import com.evtaza.okoildemo.view.photo_viewer.PhotoPagerActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.odysaxx.photograph.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's toolbar: settings, feedback and customer service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsAndHelpTest {

    private AppServer server;
    /**
     * Set in setup and shared by every test as the screen whose tab entries are tapped.
     */
    private MainActivity main;

    @Before
    public void openMineTabSignedIn() throws Exception {
        server = Host.start();
        main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.signIn("13800000000", "123456");
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(3).performClick();
        Host.settle(() -> Host.visibleTexts(main).contains("演示用户"));
        // Each call to getNextStartedActivity removes one recorded start, so this empty loop
        // throws away everything started during setup.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen opened before; not part of these jobs
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J22: settings shows the version and about page; logout ends the session and redraws the tab. */
    @Test
    public void settingsAboutAndLogout() throws Exception {
        main.findViewById(R.id.ib_setting).performClick();
        SettingActivity settings = Host.next(main);
        // The version string is read from the field's hint, not its text.
        assertEquals("v1.8.4正式版", ((TextView) settings.findViewById(R.id.tv_version)).getHint().toString());
        settings.findViewById(R.id.tv_about_us).performClick();
        AboutApplActivity about = Host.next(settings);
        assertTrue(Host.visibleTexts(about).toString(), Host.visibleTexts(about).contains("OK Oil v1.8.4正式版"));

        Host.tap(settings, "退出登录");
        Host.settle(settings::isFinishing);
        // After logout the application holds no login entity, the tab shows the sign-in prompt
        // again, and the server's log has the logout call.
        assertNull(AppApplication.getInstance().getLoginEntity());
        assertTrue(Host.visibleTexts(main).contains("登录/注册"));
        assertTrue(server.log().stream().anyMatch(line -> line.contains("api/client/logout")));
    }

    /** J23: feedback with a photo reaches the server, shows in the history and opens in the viewer. */
    // Decoding a picture file (BitmapFactory.decodeFile) under NATIVE graphics needs the test JVM
    // started with --add-opens java.base/java.io=ALL-UNNAMED; until the build passes it, this job
    // runs under the LEGACY graphics shadows.
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Test
    public void feedbackWithPhotoThenHistoryAndViewer() throws Exception {
        // The picture is written to the public Pictures directory before the picker opens, so the
        // picker has an image to list at position 0.
        Screens.pictureInGallery("pump.png");
        main.findViewById(R.id.tv_feedback).performClick();
        FeedbackActivity feedback = Host.next(main);
        ViewGroup photoRow = feedback.findViewById(R.id.fv_photo);
        ((ViewGroup) photoRow.getChildAt(0)).findViewById(R.id.iv_evaluate_camera).performClick();
        PhotoPickerActivity picker = Host.next(feedback);
        ListView photos = Screens.first(picker.getWindow().getDecorView(), ListView.class);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // The done button's label counts the picked photos against the limit, here 1 of 3.
        Host.tap(picker, "完成(1/3)");
        // The picker's result is handed to feedback by hand, paired with the intent that feedback
        // started for a result.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(2, photoRow.getChildCount());
        Screens.type(feedback, R.id.et_content, "加油站的洗手间没有纸");
        feedback.findViewById(R.id.rb_1).performClick();
        Host.tap(feedback, "提交");
        Host.settle(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", Screens.toast());

        Host.tap(feedback, "反馈记录");
        FeedbackHistoryActivity history = Host.next(feedback);
        Host.settle(() -> Host.visibleTexts(history).contains("加油站的洗手间没有纸"));
        RecyclerView list = Screens.first(history.getWindow().getDecorView(), RecyclerView.class);
        // The first picture of the first feedback row opens the viewer, whose counter reads 1/1
        // for a single image.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_picture_1).performClick();
        PhotoPagerActivity viewer = Host.next(history);
        assertTrue(Host.visibleTexts(viewer).toString(), Host.visibleTexts(viewer).contains("1/1"));
        // The viewer receives its URLs in the image_urls extra, and the first must lie under the
        // feedback path of the storage bucket.
        assertTrue(viewer.getIntent().getStringArrayListExtra("image_urls").get(0).contains("/cos/examplebucket/feedback/"));
    }

    /** J24: customer service opens the chat with the signed-in customer's id and name. */
    @Test
    public void customerServiceChat() throws Exception {
        main.findViewById(R.id.tv_custom_service).performClick();
        // peekNextStartedActivity leaves the recorded start in place for Host.next. The wait is
        // only for the chat to have been started.
        Host.settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        MQConversationActivity chat = Host.next(main);
        // The chat receives the customer's id 10001 as its customized id, and its visible text
        // joins the id and nickname as 10001-演示用户.
        assertEquals("10001", chat.getIntent().getStringExtra(MQConversationActivity.EXTRA_CUSTOMIZED_ID));
        assertTrue(Host.visibleTexts(chat).toString(), Host.visibleTexts(chat).toString().contains("10001-演示用户"));
    }
}
