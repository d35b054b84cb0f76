/*
 * Main host screen. It restores the cached login into AppApplication, initialises the Baidu map
 * SDK, Fresco, EventBus and the Umeng push click handler, and builds a four-tab bar. Tabs share
 * one container: switching hides the old fragment and then adds or shows the new one. The version
 * check runs when the tabs are built; a newer version opens a download dialog, and otherwise
 * usable coupons are fetched and shown in a popup. EventBus MessageEvent indexes drive logout,
 * re-login, download retry, self-service refuelling and a one-shot location request, whose result
 * is stored in AppApplication and announced as event 402.
 */
package com.evtaza.okoildemo.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.Umeng.View.LndexLicensePayActivity;
import com.evtaza.okoildemo.Umeng.model.PushItem;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.base.client.VersionEntity;
import com.evtaza.okoildemo.base.view.ReLoginDialogActivity;
import com.evtaza.okoildemo.base.view.VersionView;
import com.evtaza.okoildemo.base.presenter.ClientInfoLoader;
import com.evtaza.okoildemo.base.presenter.ClientInfoPresenter;
import com.evtaza.okoildemo.base.presenter.VersionCheckPresenter;
import com.evtaza.okoildemo.base.presenter.VersionChecker;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;
import com.evtaza.okoildemo.coupon.presenter.ClientCouponFetcher;
import com.evtaza.okoildemo.coupon.presenter.CouponFetcher;
import com.evtaza.okoildemo.coupon.view.CouponView;
import com.evtaza.okoildemo.index.news.MyNewsActivity;
import com.evtaza.okoildemo.index.view.IndexFragment;
import com.evtaza.okoildemo.live.course.view.CourseFragment;
import com.evtaza.okoildemo.login.model.LoginEntity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.mine.MineFragment;
import com.evtaza.okoildemo.mine.RealNameDialogActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;
import com.evtaza.okoildemo.station.view.StationFragment;
import com.evtaza.okoildemo.transfer.view.TransferFragment;
import com.evtaza.okoildemo.utils.SessionHelper;
import com.evtaza.okoildemo.utils.app_update.DownloadLauncher;
import com.evtaza.okoildemo.view.CouponPopup;
import com.evtaza.okoildemo.view.tablayout.TabChooser;
import com.evtaza.okoildemo.view.tablayout.TabInfo;
import com.evtaza.okoildemo.view.tablayout.TabSelectListener;
import com.taobao.sophix.SophixManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import cn.hugeterry.updatefun.UpdateFunGO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity
        implements View.OnClickListener, VersionView, CouponView {


    /**
     * Time of the last back press on the home tab that showed the exit toast; it is 0 until that
     * first press.
     */
    private long lastBackPressTime;
    /**
     * Titles and icons are paired by index, and the titles array's length of four sets how many
     * tabs initTabs builds.
     */
    private String[] tabTitles = {"", "", "", ""};
    private int[] tabIcons = {
            R.drawable.tab_index,
            R.drawable.tab_course,
            R.drawable.tab_transfer,
            R.drawable.tab_mine
    };


    /**
     * Kept so that a failed download (event 3) can reopen the same update dialog.
     */
    private VersionEntity pendingUpdate;
    private VersionChecker indexPresenter;
    private CouponFetcher couponPresenter;
    private ClientInfoLoader tradePresenter;
    //变量
    private LocationClient locationClient;

    private TabChooser tabBar;
    private IndexFragment homeFragment;
    private StationFragment stationFragment;
    private CourseFragment courseFragment;
    private TransferFragment transferFragment;
    private MineFragment mineFragment;
    private Fragment previousFragment;
    private Fragment currentFragment;

    /**
     * The callback ignores every message and returns false; this handler is used only to post the
     * delayed patch query.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * 友盟消息跳转处理
     */
    private void setupPushHandler() {
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler(){
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // The push's custom field is parsed as JSON into a PushItem. Message type "1"
                // opens the license pay screen with the item text as "str", "0" opens the news
                // list, and any other type opens nothing.
                PushItem pushItem = JSON.parseObject(msg.custom, PushItem.class);
                Intent intent = null;
                if (pushItem.getMessageType().equals("1")) {
                    intent = new Intent(MainActivity.this, LndexLicensePayActivity.class);
                    intent.putExtra("str", pushItem.getText());
                } else if (pushItem.getMessageType().equals("0")) {
                    intent = new Intent(MainActivity.this, MyNewsActivity.class);
                }
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        };
        // 使用自定义的NotificationHandler处理消息通知点击
        PushAgent.getInstance(this.getBaseContext()).setNotificationClickHandler(notificationClickHandler);
    }

    private void initTabs() {
        homeFragment = new IndexFragment();
        stationFragment = new StationFragment();
        courseFragment = new CourseFragment().withTag("");
        transferFragment = new TransferFragment();
        mineFragment = new MineFragment();

        // Only the home fragment is added up front; each other tab's fragment is added to the
        // container by switchFragment the first time it is selected.
        currentFragment = homeFragment;
        addFragment(currentFragment);

        List<TabInfo> tabInfoList = new ArrayList<>();;
        for (int i = 0; i < tabTitles.length; i++) {
            TabInfo info = new TabInfo();
            info.iconResId = tabIcons[i];
            info.title = tabTitles[i];
            tabInfoList.add(info);
        }

        tabBar = (TabChooser) findViewById(R.id.tab_bar);
        tabBar.setColorId(R.color.selector_main_tab_text);
        tabBar.setTabList(tabInfoList);
        tabBar.setTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int pos) {
                // Each case records the outgoing fragment before replacing currentFragment, so
                // switchFragment knows what to hide. Position 3 also refreshes the user info
                // before the mine tab is shown.
                switch (pos) {
                    case 0:
                        previousFragment = currentFragment;
                        currentFragment = homeFragment;
                        break;

                    case 1:
                        previousFragment = currentFragment;
                        currentFragment = courseFragment;
                        break;

                    case 2:
                        previousFragment = currentFragment;
                        currentFragment = transferFragment;
                        break;

                    case 3:
                        mineFragment.refreshUserInfo();
                        previousFragment = currentFragment;
                        currentFragment = mineFragment;
                        break;
                    default:
                        break;
                }
                switchFragment(previousFragment, currentFragment);
            }
        });

        // This call uses indexPresenter, so initView must create the presenters before calling
        // initTabs.
        indexPresenter.checkVersion(true);

        //Sophix 热修复：延迟查询并加载补丁
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SophixManager.getInstance().queryAndLoadNewPatch();
            }
        }, 1800000);
        /**
         * Test加油入口
         * */
        findViewById(R.id.tv_test).setOnClickListener(this);
        // The test refuel entry is wired to onClick but hidden, so it only reacts if it is made
        // visible.
        findViewById(R.id.tv_test).setVisibility(View.GONE);
    }

    /**
     * 自助加油
     * */
    private void openRefuelOrLogin() {
        // A null login entity means no user is signed in, so the login screen opens with request
        // code 0 instead of the refuel screen.
        if (AppApplication.getInstance().getLoginEntity() == null) {
            //跳转到登录
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 0);
        } else {
            openActivity(SelfServiceActivity.class);
        }
    }

    /**
     * 定位
     * */
    private void startLocation() {
        // The client and its options are built once and reused; later calls only start it again.
        if (locationClient == null) {
            locationClient = new LocationClient(this);    //声明LocationClient类
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);                      //打开GPS进行定位
            option.setCoorType("");
            // A scan span of 0 requests a single fix, and the listener stops the client after each
            // result.
            option.setScanSpan(0);                         //只发起一次定位
            option.setIgnoreKillProcess(false);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationListener);
        }
        locationClient.start();
    }

    /**
     * 定位响应，保存经纬度并发送事件
     * */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result clears both coordinates rather than keeping stale ones. Event 402 is
            // posted either way, so subscribers always hear back.
            if (bdLocation != null) {
                AppApplication.getInstance().setLongitude(bdLocation.getLongitude());
                AppApplication.getInstance().setLatitude(bdLocation.getLatitude());
            } else {
                AppApplication.getInstance().setLongitude(null);
                AppApplication.getInstance().setLatitude(null);
            }
            EventBus.getDefault().post(new MessageEvent(402));
            locationClient.stop();
        }
    };

    @Override
    public void showLatestVersion() {
        // Coupons are fetched only on this path, that is, when the version check reports no newer
        // version.
        couponPresenter.fetchUsableCoupons();
    }


    public void switchFragment(Fragment from, Fragment to) {
        FragmentManager manager = getSupportFragmentManager();
        // from must be non-null; currentFragment starts as homeFragment, so the first switch hides
        // the home tab. A fragment is added the first time it is shown and only shown afterwards,
        // so hidden tabs keep their state.
        if (!to.isAdded()) manager.beginTransaction().hide(from).add(R.id.fl_container, to).commit();
        else manager.beginTransaction().hide(from).show(to).commit();
    }


    @Override
    public void showNewVersion(VersionEntity entity) {
        pendingUpdate = entity;

        // The new version name is saved to preferences; initView resets it to "" on each creation.
        AppApplication.getPreferences().putString("NEW_VERSION_NAME",entity.getVersion().getVersionName());
        // Literal backslash-n pairs in the remark become real line breaks, and the update is
        // forced only when updateType equals "2".
        new DownloadLauncher.Builder(this)
                .setUrl(entity.getVersion().getObtainUrl())
                .setTitle("" + entity.getVersion().getVersionName())
                .setMessage(entity.getVersion().getRemark().replace("\\n","\n"))
                .setAppName("youEtong_v" +entity.getVersion().getVersionName())
                .setMd5(entity.getVersion().getMd5())
                .setDescription("")
                .setForce(entity.getVersion().getUpdateType().equals("2"))
                .build()
                .startDownloadActivity();
    }

    @Override
    public void showError(String error) {
        openActivityWithString(LndexLicensePayActivity.class,error);
    }

    @Override
    public void showCoupons(List<CouponEntity> entityList) {
        // The popup is anchored below the view_top view with no offset.
        new CouponPopup(this, entityList)
                .showAsDropDown(findViewById(R.id.view_top), 0, 0);
    }


    public void addFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, fragment).commit();
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        // Presenters are created first because initTabs calls checkVersion and onResume calls
        // loadMainData.
        indexPresenter = new VersionCheckPresenter(this);
        couponPresenter = new ClientCouponFetcher(this);
        tradePresenter = new ClientInfoPresenter();

        // The cached session is read before anything checks the login state, so onResume and
        // openRefuelOrLogin see the restored user.
        LoginEntity entity = (LoginEntity)SessionHelper.getInstance(this).readObject(AppApplication.getInstance().getLoginCacheKey());
        AppApplication.getInstance().setLoginEntity(entity);
        AppApplication.getPreferences().putString("NEW_VERSION_NAME","");
        // 初始化百度地图SDK
        SDKInitializer.initialize(getApplicationContext());
        Fresco.initialize(this); //图片加载初始化

        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setupPushHandler();
        initTabs();
        //检查定位权限
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                ) {
            //申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }

    @Override
    public void onClick(View v) {
        // In this class only the test entry registers this listener, so its clicks go to the
        // refuel-or-login flow.
        openRefuelOrLogin();
    }


    @Override
    protected void onDestroy() {
        // 解除注册
        EventBus.getDefault().unregister(this);
        /**
         * 保存登录信息
         * */
        SessionHelper.getInstance(this).saveObject(AppApplication.getInstance().getLoginCacheKey(),AppApplication.getInstance().getLoginEntity());
        // Before destruction, the current login entity, which is null after a logout, is written
        // back to the session cache so the next launch restores it.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on any other tab returns to home and moves the tab bar to position 0 instead of
            // leaving.
            if (currentFragment != homeFragment) {
                previousFragment = currentFragment;
                currentFragment = homeFragment;
                switchFragment(previousFragment, currentFragment);
                tabBar.setCurrentItem(0);
            } else {
                // On the home tab, a first press shows a toast and a second press within 2 000 ms
                // exits. For example, with presses at 10 000 and 11 500 ms, the first shows the
                // toast and the second comes 1 500 ms later and finishes.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else finish();
            }
            // Returning true consumes the back key so the default handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getIndex()) {
            case 0: //登录成功
                break;
            case 2:  //回话过期，重新登录
                // The re_login_status flag keeps the re-login dialog from opening again while it
                // is set; nothing in this class clears it.
                if (!AppApplication.getPreferences().getBoolean("re_login_status",false)) {
                    AppApplication.getPreferences().putBoolean("re_login_status", true);
                    openActivity(ReLoginDialogActivity.class);
                }
            // Case 2 has no break, so an expired session also falls into this branch. Here the
            // in-memory login is cleared and the null is persisted to the session cache.
            case 1:  //强制登出
                AppApplication.getInstance().setLoginEntity(null);
                SessionHelper.getInstance(this).saveObject(AppApplication.getInstance().getLoginCacheKey(),AppApplication.getInstance().getLoginEntity());
                break;
            case 3:  //安装包下载错误
                showToast("安装包下载错误, 请重新下载");
                // Reopens the dialog with the update saved by showNewVersion, which relies on
                // pendingUpdate having been set earlier.
                showNewVersion(pendingUpdate);
                break;
            case 100: //自助加油
                openRefuelOrLogin();
                break;
            case 200:
                openActivity(RealNameDialogActivity.class);
                break;
            case 401:  //定位
                startLocation();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessfulTradeEntity(SuccessfulTradeEntity entity) {
        // Client info is reloaded after a successful trade only when a user is logged in.
        if(AppApplication.getInstance().getLoginEntity() != null) {
            if(tradePresenter != null) tradePresenter.loadClientInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // UpdateFunGO is notified on resume and on stop so it follows this activity's lifecycle.
        UpdateFunGO.onResume(this);

        // Main data is reloaded on every resume, but only for a logged-in user.
        if(AppApplication.getInstance().getLoginEntity() != null)
            indexPresenter.loadMainData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        UpdateFunGO.onStop(this);
    }

}
