/*
 * Exercises the real ApiService through ApiClient against an AppServer started fresh for each
 * test. Before each test the server's base URL is stored under SERVER_URL and Retrofit is rebuilt,
 * so requests reach that server; after each test the server stops. call() enqueues a request with
 * a recording ApiCallback and pumps the main looper until onFinish has run. The tests cover
 * sign-up with the captcha the server logged, a following sign-in, and the reason text a wrong
 * password gets.
 */
package com.evtaza.okoildemo.api;

import android.os.Looper;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.login.model.LoginEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    private AppServer server;

    /** Records what ApiCallback hands on, and on which thread. */
    static class Result<T> extends ApiCallback<T> {
        T data;
        String error;
        boolean finished;
        boolean onMainThread;

        @Override
        protected void onSuccess(T data, PageInfo page) {
            this.data = data;
        }

        @Override
        protected void onError(String message) {
            error = message;
        }

        @Override
        protected void onFinish() {
            // This records whether the callback was delivered on the main thread, which the
            // sign-up test asserts.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            finished = true;
        }
    }

    static <T> Result<T> call(Call<ApiResponse<T>> call) throws InterruptedException {
        Result<T> result = new Result<>();
        call.enqueue(result);
        // The wait lasts at most 500 × 10 ms, which is 5 s. idle() runs whatever the callback has
        // posted to the Robolectric main looper, because nothing else runs those tasks in this
        // test.
        for (int i = 0; i < 500 && !result.finished; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the server", result.finished);
        return result;
    }

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServer.start();
        AppApplication.getPreferences().putString("SERVER_URL", server.baseUrl());
        // This must follow the putString call, so the rebuilt client reads the new server URL.
        ApiClient.INSTANCE.initRetrofit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String loggedCaptcha(String phone) {
        for (String line : server.log()) {
            // The server logs lines in the form "captcha <phone> <code>", and the text after the
            // last space is the code. The method returns null when no captcha was logged for that
            // phone.
            if (line.startsWith("captcha " + phone + " ")) {
                return line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return null;
    }

    @Test
    public void signUpWithLoggedCaptchaThenSignIn() throws Exception {
        ApiService service = ApiClient.INSTANCE.getService();
        String phone = "13900001111";
        // The captcha must be requested first so that loggedCaptcha finds its line in the server
        // log.
        assertNull(call(service.getRegisterCaptcha(phone)).error);

        Result<LoginEntity> signUp = call(service.signUp(phone, "pw123456", loggedCaptcha(phone), "", "dev", "01", "01"));
        assertEquals(phone, signUp.data.getPhone());
        assertTrue(signUp.onMainThread);

        Result<LoginEntity> signIn = call(service.signIn(phone, "pw123456", "dev", "01"));
        // An equal clientUid shows that the sign-in found the account the sign-up created.
        assertEquals(signUp.data.getClientUid(), signIn.data.getClientUid());
        assertNotNull(signIn.data.getAccessToken());
    }

    @Test
    public void wrongPasswordReachesOnErrorWithTheServersReason() throws Exception {
        Result<LoginEntity> signIn = call(ApiClient.INSTANCE.getService().signIn("13800000000", "wrong", "dev", "01"));
        assertNull(signIn.data);
        assertEquals("用户名或密码错误", signIn.error);
    }
}
