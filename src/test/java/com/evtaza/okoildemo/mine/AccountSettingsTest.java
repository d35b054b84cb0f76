/*
 * Each test signs in as 13800000000 and opens UserInfoActivity, then drives one of its rows:
 * password change, avatar upload, nickname edit, or inputs rejected on the device. Sub-screens are
 * reached with Host.next from that activity. Results are checked on the device, through
 * AppApplication's login entity, toasts and started intents, and on the server's account record.
 * badInputsStayOnTheDevice compares the server log's size before and after.
 */
package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.odysaxx.photograph.PhotoPickerActivity;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.mine.setting.RealNameActivity;
import com.evtaza.okoildemo.mine.setting.UserInfoActivity;
import com.evtaza.okoildemo.mine.setting.view.EditUserInfoActivity;
import com.evtaza.okoildemo.mine.setting.view.ResetPwdActivity;

import org.junit.After;
import org.junit.Before;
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

/** The account settings screen (UserInfoActivity) and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSettingsTest {

    private AppServer server;
    /**
     * Opened fresh in setup for each test.
     */
    private UserInfoActivity userInfo;

    @Before
    public void signInAndOpenAccountSettings() throws Exception {
        server = Host.start();
        Host.signIn("13800000000", "123456");
        userInfo = Host.open(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J17: the old password is checked by the server; a change signs the user out to login. */
    @Test
    public void changePasswordSignsOut() throws Exception {
        userInfo.findViewById(R.id.ll_reset_pwd).performClick();
        ResetPwdActivity reset = Host.next(userInfo);
        Screens.type(reset, R.id.et_old_password, "654321");
        Screens.type(reset, R.id.et_new_password, "abc12345");
        Screens.type(reset, R.id.et_confirm_password, "abc12345");
        // The old password typed first is 654321, not the account's 123456, so the server answers
        // 原密码错误 and the screen stays open.
        Host.tap(reset, "确认修改");
        Host.settle(() -> "原密码错误".equals(Screens.toast()));
        assertEquals("原密码错误", Screens.toast());

        // Only the old password is retyped; the new and confirm fields still hold abc12345.
        Screens.type(reset, R.id.et_old_password, "123456");
        Host.tap(reset, "确认修改");
        Host.settle(reset::isFinishing);
        assertEquals("修改密码成功", Screens.toast());
        assertNull(AppApplication.getInstance().getLoginEntity());
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        // Checked on the server record, so the change took effect there and not only on the
        // device.
        assertEquals("abc12345", server.account("13800000000").get("password").getAsString());
    }

    /** J20: a picture from the picker is uploaded and becomes the account's avatar. */
    // Decoding a picture file (BitmapFactory.decodeFile) under NATIVE graphics needs the test JVM
    // started with --add-opens java.base/java.io=ALL-UNNAMED; until the build passes it, this job
    // runs under the LEGACY graphics shadows.
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Test
    public void pickAndUploadAvatar() throws Exception {
        // The path returned here is what the picker's result must carry at index 0 of
        // picker_result.
        String picture = Screens.pictureInGallery("beach.png");
        userInfo.findViewById(R.id.ll_head).performClick();
        // The head row opens a PopupWindow of choices; its tv_settings_second entry leads to the
        // photo picker.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_settings_second).performClick();
        PhotoPickerActivity picker = Host.next(userInfo);
        ListView photos = Screens.first(picker.getWindow().getDecorView(), ListView.class);
        // Clicks the first photo row, after which the picker is expected to finish with its
        // result.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(picture, shadowOf(picker).getResultIntent().getStringArrayListExtra("picker_result").get(0));
        // Hands the picker's result to UserInfoActivity under the intent it started for a result,
        // with RESULT_OK.
        shadowOf(userInfo).receiveResult(shadowOf(userInfo).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The upload follows the result, and the settle condition is photoUrl being set on the
        // login entity.
        Host.settle(() -> AppApplication.getInstance().getLoginEntity().getPhotoUrl() != null);
        String url = server.account("13800000000").get("photoUrl").getAsString();
        // The server's URL must be a file: URL containing /cos/okoilbox/avatar/, and the device
        // must hold the same string.
        assertTrue(url, url.startsWith("file:") && url.contains("/cos/okoilbox/avatar/"));
        assertEquals(url, AppApplication.getInstance().getLoginEntity().getPhotoUrl());
    }

    /** J21: a new nickname reaches the server and shows on the account settings screen. */
    @Test
    public void editNickname() throws Exception {
        userInfo.findViewById(R.id.ll_nickname).performClick();
        EditUserInfoActivity edit = Host.next(userInfo);
        Screens.type(edit, R.id.et_content, "加油达人007");
        Host.tap(edit, "保存");
        Host.settle(edit::isFinishing);
        assertEquals("加油达人007", server.account("13800000000").get("clientNickname").getAsString());
        // A new UserInfoActivity is opened, so the nickname shown is read from saved data rather
        // than the edit screen.
        UserInfoActivity again = Host.open(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        assertTrue(Host.visibleTexts(again).contains("加油达人007"));
    }

    /** Inputs the screens refuse before asking the server: password rules, email form, ID form. */
    @Test
    public void badInputsStayOnTheDevice() throws Exception {
        // The log size is recorded first so the final assert can check it is unchanged.
        int before = server.log().size();
        userInfo.findViewById(R.id.ll_reset_pwd).performClick();
        ResetPwdActivity reset = Host.next(userInfo);
        Screens.type(reset, R.id.et_old_password, "123456");
        // abc12 is five characters, one short of the six the toast asks for.
        Screens.type(reset, R.id.et_new_password, "abc12");
        Screens.type(reset, R.id.et_confirm_password, "abc12");
        Host.tap(reset, "确认修改");
        assertEquals("密码至少六位", Screens.toast());
        // abc123 and abc124 are both six long, so the length rule passes and the mismatch is what
        // gets refused.
        Screens.type(reset, R.id.et_confirm_password, "abc123");
        Screens.type(reset, R.id.et_new_password, "abc124");
        Host.tap(reset, "确认修改");
        assertEquals("两次输入的新密码不同，请重新输入", Screens.toast());

        userInfo.findViewById(R.id.ll_email).performClick();
        EditUserInfoActivity email = Host.next(userInfo);
        Screens.type(email, R.id.et_content, "demo.example.com");
        Host.tap(email, "保存");
        assertEquals("请输入正确的邮箱地址", Screens.toast());
        // ShadowToast.reset clears the recorded toasts, so the same text seen next must come from
        // the second attempt.
        ShadowToast.reset();
        // This address has an @ but no dot after it, while the first had a dot but no @; both are
        // refused.
        Screens.type(email, R.id.et_content, "demo@examplecom");
        Host.tap(email, "保存");
        assertEquals("请输入正确的邮箱地址", Screens.toast());

        userInfo.findViewById(R.id.ll_real_name).performClick();
        RealNameActivity realName = Host.next(userInfo);
        Screens.type(realName, R.id.edit_user_name, "张三");
        // An 18-character number ending in a lowercase x, which the screen refuses.
        Screens.type(realName, R.id.edit_user_carId, "11010519491231002x");
        Host.tap(realName, "提交认证");
        assertEquals("请输入正确的身份号码", Screens.toast());
        // Settles before the count, so a request still in flight would have reached the log.
        Host.settle();
        assertEquals(before, server.log().size());
    }
}
