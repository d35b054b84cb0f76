/*
 * Checks the update flow in two phases against one server. First, the settings version row reports
 * that the app is current. Then the server's version record is edited in place, and a fresh start
 * of MainActivity opens the download dialog. Its "立即更新" button must end in an installer intent.
 * The server is started before each test and stopped after it, so the edit made by publish does
 * not outlive the test.
 */
package com.evtaza.okoildemo.base;

import android.content.Intent;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.okoildemo.mine.setting.SettingActivity;
import com.evtaza.okoildemo.utils.app_update.DownloadActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J09: settings finds the app up to date; once the server publishes a newer version, the start
 * offers it, downloads the package and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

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
    public void newerServerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        SettingActivity settings = Host.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // Tapping the version row starts the update check; with the seeded version record the app
        // answers with a toast rather than a dialog.
        settings.findViewById(R.id.ll_version).performClick();
        Host.settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您已经是最新版本了", ShadowToast.getTextOfLatestToast());

        // The Java literal "\\n" puts a backslash and an n into the record's text, and the
        // assertion below expects the dialog to show a real line break in their place.
        publish("1.9.0", "新增车牌加油\\n修复已知问题", "private-web/app/okoil-1.9.0.apk");
        MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Nothing is tapped on the main screen: starting MainActivity after publish is what
        // launches the download dialog.
        final DownloadActivity dialog = Host.next(main);
        List<String> texts = Host.visibleTexts(dialog);
        assertTrue(texts.toString(), texts.contains("新增车牌加油\n修复已知问题"));
        assertTrue(texts.toString(), texts.contains("以后再说"));

        Host.tap(dialog, "立即更新");
        // The download is observed only through the activity the dialog starts, so the wait ends
        // once an intent is queued on the dialog's shadow.
        Host.settle(() -> shadowOf(dialog).peekNextStartedActivity() != null);
        Intent install = shadowOf(dialog).getNextStartedActivity();
        // ACTION_VIEW with the package-archive MIME type is the intent that hands an APK file to
        // the system installer.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(dialog.isFinishing());
    }

    /** The server's release of a new version (its version record, which the stand-in keeps in its seed). */
    private void publish(String version, String remark, String url) {
        JsonObject record = server.seed.getAsJsonObject("version");
        record.addProperty("versionName", version);
        // versionCode receives the same string as versionName, so "1.9.0" is also the code the app
        // compares.
        record.addProperty("versionCode", version);
        record.addProperty("remark", remark);
        record.addProperty("obtainUrl", url);
    }
}
