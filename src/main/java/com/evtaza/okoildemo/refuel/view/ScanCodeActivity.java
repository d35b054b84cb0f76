/*
 * Scans a QR code with the camera view. When the text splits into exactly two parts on '|', it
 * opens RefuelPayActivity with the whole text as its extra. The camera runs only between onStart
 * and onStop, and the view is released in onDestroy. Every scan result, valid or not, stops the
 * scan, vibrates and closes the screen.
 */
package com.evtaza.okoildemo.refuel.view;

import android.app.Service;
import android.databinding.DataBindingUtil;
import android.os.Vibrator;
import android.util.Log;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityScanCodeBinding;

public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    private ActivityScanCodeBinding binding;
    private final String tag = getClass().getSimpleName();

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(tag, "打开相机出错");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.d(tag, "result:" + result);
        binding.zxingView.stopSpot();
        // The pipe is escaped because split takes a regex, and trailing empty parts are dropped.
        // So "a|b" opens the pay screen, while "a|" gives one part and "a|b|c" gives three, and
        // both show the toast.
        String[] params = result.split("\\|");
        if (params.length == 2) {
            //打开加油页面
            openActivityWithString(RefuelPayActivity.class, result);
        } else {
            showToast("无法识别");
        }
        vibrate();
        finish();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_code);
        binding.zxingView.setDelegate(this);
        setActionBarTitle("扫描加油");
    }

    @Override
    protected void onDestroy() {
        binding.zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        binding.zxingView.startCamera();

        binding.zxingView.showScanRect();

        binding.zxingView.startSpot();
    }

    @Override
    protected void onStop() {
        binding.zxingView.stopCamera();
        super.onStop();
    }
}
