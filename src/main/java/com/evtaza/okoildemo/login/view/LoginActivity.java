/*
 * Login screen that pre-fills the phone and password fields from the "USER_NAME" and "PASS_WORD"
 * preference entries, hands the trimmed input to a LoginPresenterImpl, and links to the
 * registration and password-recovery screens. It closes itself when the presenter calls
 * finishWithResult or when an EventBus MessageEvent with index 0 arrives. For that reason it
 * registers with EventBus in initView, and the matching unregister must stay in onDestroy.
 */
package com.evtaza.okoildemo.login.view;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.manyit.mitbase.utils.PreferencesHelper;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivityLoginBinding;
import com.evtaza.okoildemo.login.ForgotPwdActivity;
import com.evtaza.okoildemo.login.presenter.LoginPresenter;
import com.evtaza.okoildemo.login.presenter.LoginPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity
        implements View.OnClickListener, LoginView{

    private LoginPresenter presenter;
    private ActivityLoginBinding binding;

    @Override
    public void finishWithResult() {
        // Result code 666 is handed to whichever activity started this one for a result, and only
        // then does the screen close.
        setResult(666);
        finish();
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setActionBarTitle(getResources().getString(R.string.login));
        binding.setClickListener(this);
        // The presenter receives this activity as its LoginView, so it can call back into
        // finishWithResult and the LoadingView methods.
        presenter = new LoginPresenterImpl(this);
        PreferencesHelper cache = new PreferencesHelper(this);
        binding.etPhone.setText(cache.getString("USER_NAME",""));
        binding.etPwd.setText(cache.getString("PASS_WORD",""));
        binding.etPhone.setText(cache.getString("USER_NAME",""));
        binding.etPwd.setText(cache.getString("PASS_WORD",""));
        // Both inputs share one listener, so touching either field schedules the same delayed
        // scroll.
        binding.etPhone.setOnTouchListener(touchListener);
        binding.etPwd.setOnTouchListener(touchListener);

        //注册eventbus
        EventBus.getDefault().register(this);
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forgot_pwd:
                openActivity(ForgotPwdActivity.class);
                break;
            case R.id.btn_login:
                // Both values are trimmed here, so leading or trailing spaces never reach the
                // presenter.
                presenter.login(
                        binding.etPhone.getText().toString().trim(),
                        binding.etPwd.getText().toString().trim()
                );
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // 解除注册
        EventBus.getDefault().unregister(this);
        // Unregistering before super.onDestroy pairs with the register call in initView. Without
        // it, EventBus would keep a reference to the destroyed activity and keep delivering events
        // to it.
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only index 0 is acted on; every other event index is ignored by this screen.
        switch (event.getIndex()) {
            case 0: //登录成功，关闭当前页面
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 触摸输入框后延迟滚动到底部
     * */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            // A new Handler is created on each touch on the UI thread that delivers the touch, so
            // the scroll also runs on that thread 300 ms later.
            Handler mHeader = new Handler();
            mHeader.postDelayed(new Runnable() {
                public void run() {
                    binding.scrollView.scrollTo(0, binding.scrollView.getHeight());
                }
            }, 300);
                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and places the cursor.
                return false;
        }
    };
}
