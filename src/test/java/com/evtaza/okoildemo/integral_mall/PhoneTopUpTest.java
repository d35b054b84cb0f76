/*
 * Opens the phone top-up screen by its class name and the manifest entry alone, then checks how it
 * validates the number typed twice: the confirm button is off while the fields are empty, and each
 * kind of bad input gives its own toast.
 */
package com.evtaza.okoildemo.integral_mall;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.integral_mall.view.PhoneTopUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhoneTopUpTest {

    /** J57: nothing in the app starts it; from its manifest entry it checks the number typed twice. */
    @Test
    public void phoneNumberIsCheckedTwice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The class is named as a string, as an outside caller would, and resolveActivity proves
        // the manifest declares it.
        Intent intent = new Intent().setClassName(app, "com.evtaza.okoildemo.integral_mall.view.PhoneTopUpActivity");
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        PhoneTopUpActivity topUp = Host.open(intent);
        TextView first = topUp.findViewById(R.id.et_phone_number);
        TextView again = topUp.findViewById(R.id.et_phone_number_again);
        TextView button = Host.find(topUp, "确定");
        // Both fields start empty, so the button starts disabled.
        assertFalse(button.isEnabled());

        // Ten digits in both fields enable the button but fail the number check.
        first.setText("2380000000");
        again.setText("2380000000");
        assertTrue(button.isEnabled());
        button.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Two valid eleven-digit numbers that differ pass the format check and fail only on the
        // match.
        first.setText("13900000000");
        again.setText("13900000001");
        button.performClick();
        assertEquals("两次输入手机号不一致，请重新确认", ShadowToast.getTextOfLatestToast());
    }
}
