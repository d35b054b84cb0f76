/*
 * Screen for a live session: it holds a chat tab and a question tab in a pager that cannot be
 * swiped, and acts as the view that a ChatPresenterImpl drives. initView sets up the window,
 * creates the presenter from the "liveId" extra, asks for microphone access and registers with
 * EventBus and the WeChat API. showChatInfo creates both fragments and wires them to the shared
 * presenter. showQuizInfo, updateQuizInfo, showError and the input callbacks all use those
 * fragments, so showChatInfo must run before them. ivTab3 serves as a full-screen image viewer,
 * and Back closes it before leaving the screen.
 */
package com.evtaza.okoildemo.live.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sylavel.baselibrary.util.StatusBarUtil;
import com.manyit.mitbase.config.AppConfig;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivityLiveBroadcastBinding;
import com.evtaza.okoildemo.live.course.view.SharePopupWindow;
import com.evtaza.okoildemo.live.entity.LiveBroadcastEntity;
import com.evtaza.okoildemo.live.entity.RoleEntity;
import com.evtaza.okoildemo.live.presenter.ChatPresenter;
import com.evtaza.okoildemo.live.presenter.ChatPresenterImpl;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.share.BitmapUtils;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveBroadcastActivity extends BaseActivity implements View.OnClickListener, LiveQuizView {

    private ChatFragment chatFragment;
    private QuizFragment quizFragment;

    private ActivityLiveBroadcastBinding binding;
    /**
     * Created once in initView and passed to both fragments; onDestroy stops its recording and
     * playback.
     */
    private ChatPresenter presenter;

    /**
     * Set by showChatInfo; the info button and ShareThread read the title, site, profile and image
     * URL from it.
     */
    private RoleEntity liveInfo;
    /**
     * Holds the status value: first RoleEntity.getStatus(), then getLiveStatus() from updates.
     * Both fragments receive it as their live type and question status.
     */
    private String liveId;
    private IWXAPI wxApi;


    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent), 0.0F);

        StatusBarUtil.setTranslucent(this, 0.0F);

        StatusBarUtil.setLightMode(this, false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_broadcast);
        // The header keeps a 375:175 ratio to screen width. For example, a width of 1080 gives
        // 1080*175/375 = 504 px.
        binding.ivHeader.getLayoutParams().height = AppConfig.Screen.width * 175 / 375;
        // The recording bar starts hidden; showRecordingBar shows it and btn_complete hides it
        // again.
        binding.setVisible(false);

        binding.setClickListener(this);
        presenter = new ChatPresenterImpl(this, getIntent().getStringExtra("liveId"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the user denies this, onRequestPermissionsResult closes the screen.
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
        }

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Paired with unregister in onDestroy; see onMessageEvent for the events handled.
        EventBus.getDefault().register(this);
    }


    @Override
    public void showRecordingBar() {
        binding.setVisible(true);
    }


    @Override
    protected void onDestroy() {
        // Recording and playback are stopped before unregistering, so neither keeps running after
        // the screen is gone.
        presenter.stopRecording();
        presenter.stopPlayback();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the image viewer is showing, Back only hides it; if it is already hidden, Back
        // finishes the activity. Both branches return false once Back is handled.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(binding.ivTab3.getVisibility() == View.GONE || binding.ivTab3.getVisibility() == View.INVISIBLE) {
                finish();
                return false;
            }

            binding.ivTab3.setVisibility(View.GONE);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread. Only index 1 is handled, and it closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getIndex()) {
            case 1:
                finish();
                break;
        }
    }


    /**
     * 检查录音权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 0 is the RECORD_AUDIO request from initView. A denial finishes the activity, while
        // an empty result array leaves it open.
        if (requestCode == 0) {
            boolean isDenied = grantResults.length >= 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED;

            if (isDenied) finish();
        }
    }


    @Override
    public void clearChatInput() {
        ((ChatFragment)chatFragment).clearChatInput();

        quizFragment.onShow();
    }


    /**
     * After a question is sent, this clears the question box, moves to the question tab and
     * restyles the tabs the same way a tv_quiz tap does.
     */
    @Override
    public void clearQuizInputAndShowQuizTab() {
        ((ChatFragment)chatFragment).clearQuizInput();

        quizFragment.onHide();

        binding.viewPager.setCurrentItem(1);
        updateTabStyles(false, 16, 18);
    }


    @Override
    public void showQuizInfo(LiveBroadcastEntity entity) {
        // setMessages appends after its first call, so this and updateQuizInfo both add to the
        // same chat list.
        chatFragment.setMessages(entity.getLiveMessageList());
        quizFragment.setData(entity.getQuestionList());

        // The second tab's label ends with the current question count from
        // quizFragment.getDataSize().
        binding.tvTab2.setText("提问·" + quizFragment.getDataSize());
    }


    @Override
    public void showChatInfo(RoleEntity entity) {
        liveInfo = entity;

        liveId = entity.getStatus();

        Glide.with(this).load(liveInfo.getBanner()).into(binding.ivHeader);

        List<Fragment> fragments = new ArrayList<>();

        // The role id becomes the chat fragment's mode and the quiz fragment's type, so it decides
        // which input row appears. The status becomes their live type and question status.
        chatFragment = new ChatFragment().setMode(entity.getRoleId()).setLiveType(liveId).setPresenter(presenter);

        quizFragment = new QuizFragment().setType(entity.getRoleId()).setQuestionStatus(liveId).setPresenter(presenter);

        fragments.add(chatFragment);

        fragments.add(quizFragment);

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);

        // Pages change only through tv_class, tv_quiz and clearQuizInputAndShowQuizTab, because
        // swiping is switched off.
        binding.viewPager.setNoScroll(true);

        binding.viewPager.setAdapter(adapter);
    }


    /**
     * Clears the selected playing item in both fragments.
     */
    @Override
    public void showError() {
        ((ChatFragment)chatFragment).resetSelection();

        quizFragment.resetSelection();
    }


    /**
     * iv_review or Back hides this viewer again.
     */
    @Override
    public void showMessage(String url) {
        Glide.with(this).load(url).into(binding.ivTab3);

        binding.ivTab3.setVisibility(View.VISIBLE);
    }


    @Override
    public void updateQuizInfo(LiveBroadcastEntity entity) {
        // Only a non-empty status that differs from the current one is pushed to the fragments, so
        // repeated updates with the same status skip the visibility changes.
        if(!TextUtils.isEmpty(entity.getLiveStatus()) && !liveId.equals(entity.getLiveStatus())){
            liveId = entity.getLiveStatus();

            ((ChatFragment)chatFragment).setLiveType(liveId);

            quizFragment.setQuestionStatus(liveId);
        }

        chatFragment.setMessages(entity.getLiveMessageList());
        quizFragment.setData(entity.getQuestionList());

        binding.tvTab2.setText("提问·" + quizFragment.getDataSize());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_info:
                Intent intent = new Intent(this, LoadWebActivity.class);
                intent.putExtra("mTitle", liveInfo.getTitle());
                intent.putExtra("mLoadUrl", liveInfo.getSite());
                startActivity(intent);
                break;
            case R.id.tv_class:
                binding.viewPager.setCurrentItem(0);
                updateTabStyles(true, 18, 16);
                break;
            case R.id.tv_quiz:
                binding.viewPager.setCurrentItem(1);
                updateTabStyles(false, 16, 18);
                break;
            case R.id.btn_complete:
                binding.setVisible(false);
                presenter.stopRecording();
                break;
            case R.id.iv_review:
                binding.ivTab3.setVisibility(View.GONE);
                break;
            case R.id.iv_share:
                SharePopupWindow sharePopupWindow = new SharePopupWindow(this);

                sharePopupWindow.setListener(new SharePopupWindow.OnShareListener() {
                    @Override
                    public void onShare(int scene) {
                        if (!isAppInstalled(LiveBroadcastActivity.this, "com.tencent.mm")) {
                            ToastUtils.show("未安装微信");

                            return;
                        }

                        // Below this reported API level a toast is shown and nothing is sent.
                        if (!(wxApi.getWXAppSupportAPI() >= 0x22000001)) {
                            ToastUtils.show("微信版本过低");

                            return;
                        }

                        // Building the message downloads the thumbnail, so the work runs on its
                        // own thread instead of the UI thread.
                        new ShareThread(scene).start();
                    }
                });

                sharePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }


    /**
     * When flag is true the chat tab is highlighted: tab 1 is black and tab 2 uses the hint color,
     * and the reverse when false. size1 and size2 are sp sizes for tab 1 and tab 2, for example
     * (true, 18, 16) after tv_class.
     */
    private void updateTabStyles(boolean flag, int size1, int size2) {
        binding.tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, size1);
        binding.tvTab1.setTextColor(ContextCompat.getColor(this, flag ? R.color.text_black : R.color.text_hint));
        binding.tvTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, size2);
        binding.tvTab2.setTextColor(ContextCompat.getColor(this, !flag ? R.color.text_black : R.color.text_hint));
    }


    /**
     * Appends the current time in milliseconds, so each request gets its own transaction, for
     * example "webpage" followed by the millisecond count.
     */
    private String createUniqueId(String text) {
        return text == null ? String.valueOf(System.currentTimeMillis()) : (text + System.currentTimeMillis());
    }



    /**
     * Builds a WeChat webpage message from liveInfo and sends it. Scene 1 goes to a chat session
     * and any other value goes to the timeline.
     */
    public class ShareThread extends Thread {
        private int shareScene;

        private ShareThread(int scene) {
            shareScene = scene;
        }

        @Override
        public void run() {
            try {
                WXWebpageObject mediaObject = new WXWebpageObject();
                mediaObject.webpageUrl = liveInfo.getSite();

                WXMediaMessage message = new WXMediaMessage(mediaObject);
                message.title = liveInfo.getTitle();
                message.description = liveInfo.getProfile();

                // The cover image is fetched over the network, and the stream is closed even if
                // decoding throws.
                InputStream input = new URL(liveInfo.getImageUrl()).openStream();
                Bitmap raw;
                try {
                    raw = BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
                // The thumbnail is scaled to 120x150 and the full bitmap is recycled at once.
                // compressToPng turns the thumbnail into the thumbData bytes.
                Bitmap thumb = Bitmap.createScaledBitmap(raw, 120, 150, true);
                raw.recycle();
                message.thumbData = BitmapUtils.compressToPng(thumb, true);

                SendMessageToWX.Req request = new SendMessageToWX.Req();
                request.transaction = createUniqueId("webpage");
                request.message = message;

                if (shareScene == 1) {
                    request.scene = SendMessageToWX.Req.WXSceneSession;
                    wxApi.sendReq(request);
                } else {
                    request.scene = SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(request);
                }
            } catch (Exception e) {
                // Any failure in download, decoding or sending is only printed to the error
                // stream.
                e.printStackTrace();
            }
        }
    }
}
