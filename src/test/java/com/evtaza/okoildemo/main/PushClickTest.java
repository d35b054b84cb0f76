/*
 * Calls the notification-click handler that MainActivity registered with PushAgent directly,
 * reading it from the private notificationClickHandler field. Each call passes a UMessage whose
 * custom JSON holds a messageType. Type "1" must start LndexLicensePayActivity with the message
 * text as "str". Type "0" starts MyNewsActivity, which, with no user signed in, first starts
 * LoginActivity for a result. The test completes that login by hand and passes its result back,
 * after which the news list must hold 10 rows. A type "9" message must start nothing.
 */
package com.evtaza.okoildemo.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.Umeng.View.LndexLicensePayActivity;
import com.evtaza.okoildemo.index.news.MyNewsActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13: a clicked push message opens the licence payment ("1", its text the pay id) or the message
 * centre ("0"); a logged-out user logs in first and the messages then load.
 */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {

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
    public void pushClickOpensLicencePayOrMessagesAfterLogin() throws Exception {
        MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        UmengNotificationClickHandler handler = clickHandler();

        handler.dealWithCustomAction(main, push("{\"messageType\":\"1\",\"title\":\"车牌加油\",\"text\":\"LP-1\"}"));
        // getNextStartedActivity also removes the intent from the queue, so later reads see only
        // what the following pushes start.
        Intent licence = shadowOf(main).getNextStartedActivity();
        assertEquals(LndexLicensePayActivity.class.getName(), licence.getComponent().getClassName());
        assertEquals("LP-1", licence.getStringExtra("str"));

        handler.dealWithCustomAction(main, push("{\"messageType\":\"0\",\"title\":\"油价调整\"}"));
        final MyNewsActivity news = Host.next(main);
        // logged out: the login screen comes first, for a result
        ShadowActivity.IntentForResult forLogin = shadowOf(news).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
        // The login screen is opened from the exact intent MyNewsActivity started for a result, so
        // that same intent can be matched when the result is handed back.
        final LoginActivity login = Host.open(forLogin.intent);
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Host.settle(login::isFinishing);
        assertEquals(666, shadowOf(login).getResultCode());
        // Hands LoginActivity's result code 666 and result intent to MyNewsActivity as if the
        // login had returned; the list is only expected to fill after this.
        shadowOf(news).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        final RecyclerView list = news.findViewById(R.id.recler_news);
        Host.settle(() -> list.getAdapter() != null);
        // Ten rows is the message count expected for this account once the list has loaded.
        assertEquals(10, list.getAdapter().getItemCount());

        // Empties the queue of started activities, so a null after the type "9" push means that
        // push started nothing, not that an older intent was left over.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens started so far
        }
        handler.dealWithCustomAction(main, push("{\"messageType\":\"9\"}"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Only the custom field is filled; each case in the test is chosen by the JSON placed in it.
     */
    private static UMessage push(String custom) {
        UMessage message = new UMessage();
        message.custom = custom;
        return message;
    }

    /** The handler MainActivity gave the push SDK, which calls it when a notification is clicked. */
    private static UmengNotificationClickHandler clickHandler() throws Exception {
        // The handler sits in a private field named notificationClickHandler, so it is reached by
        // reflection. A different field name makes getDeclaredField throw NoSuchFieldException.
        Field field = PushAgent.class.getDeclaredField("notificationClickHandler");
        field.setAccessible(true);
        // Called only after MainActivity is opened, because the handler read here is the one that
        // activity gave the push SDK.
        return (UmengNotificationClickHandler) field.get(PushAgent.getInstance(AppApplication.getInstance()));
    }
}
