/*
 * Startup screen that first checks storage and location permissions, then shows either a guide
 * pager or a splash with an optional advertisement. The presenter delivers the ad through showAd,
 * while timerHandler drives the splash timing with messages 0, 1 and 2. The readyToLeave flag,
 * shared by showAd and message 1, decides whether the short splash timer or the ad's own 3-second
 * timer opens MainActivity. A SharedPreferences flag, written when the guide's last button is
 * tapped, selects which screen later launches show.
 */
package com.evtaza.okoildemo.main.view;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.WelcomeBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.okoildemo.main.entity.AdvertisementEntity;
import com.evtaza.okoildemo.main.presenter.WelcomePresenter;
import com.evtaza.okoildemo.main.presenter.WelcomePresenterImpl;
import com.evtaza.okoildemo.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements WelcomeView {

    private WelcomeBinding binding;
    private WelcomePresenter presenter;

    /**
     * Its length fixes the adapter's page count, how many page views are inflated, and which page
     * carries the start button.
     */
    private int[] guideImages = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3
            , R.drawable.guide_page_4};
    /**
     * Filled by showSplashOrGuide with one view per guide image and read by position in
     * SplashPagerAdapter, so it must be full before the adapter is set.
     */
    private List<View> pageViews = new ArrayList<>();

    // 显示广告时为 false，由广告的计时负责跳转到主页
    private boolean readyToLeave;

    @Override
    public void showAd(final AdvertisementEntity advertisement) {
        // A timer message may already have finished the activity before the ad arrives; in that
        // case no image is loaded.
        if (isFinishing()) return;
        Glide.with(this).load(advertisement.getImageUrl())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                        // Clearing the flag keeps message 1 on the splash and leaves the exit to
                        // message 2. Example: the image is ready at 1.5 s, message 1 at 2 s does
                        // nothing, and message 2 opens MainActivity at 4.5 s.
                        readyToLeave = false;
                        binding.tvSkip.setVisibility(View.VISIBLE);
                        binding.ivAdv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the main screen, then the ad's page with its title and
                                // link passed as mTitle and mLoadUrl, then closes the splash.
                                openActivity(MainActivity.class);
                                Intent intent = new Intent(WelcomeActivity.this, LoadWebActivity.class);
                                intent.putExtra("mTitle", advertisement.getTitle());
                                intent.putExtra("mLoadUrl", advertisement.getUrl());
                                startActivity(intent);
                                finish();
                            }
                        });
                        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openActivity(MainActivity.class);
                                finish();
                            }
                        });
                        // Message 2 leaves 3 seconds after the image appears unless skip or the ad
                        // is tapped first; onDestroy then removes the pending message.
                        timerHandler.sendEmptyMessageDelayed(2, 3000);
                        // Returning false lets Glide still put the image into ivAdv itself.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // A failed image load changes nothing, so readyToLeave stays true and
                        // message 1 leaves on its usual schedule.
                        return false;
                    }
                })
                .into(binding.ivAdv);
    }

    @Override
    public void initView() {
        // The binding must exist before initGuideListeners and showSplashOrGuide touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        // The start-up report goes out before the permission check, so it is sent even if
        // permissions are refused later.
        presenter = new WelcomePresenterImpl(this);
        presenter.pollAd();

        // Default state: message 1 may leave the splash unless a loaded ad image clears this
        // first.
        readyToLeave = true;

        initGuideListeners();

        final int version = Build.VERSION.SDK_INT;
        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // the screen is chosen straight away.
        if (version >= 23) {
            if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                showSplashOrGuide();
            } else {
                // Request code 0x00 and this permission order are what onRequestPermissionsResult
                // matches and indexes.
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
                                , ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION},
                        0x00);
            }
        } else {
            showSplashOrGuide();
        }
    }

    /**
     * Must run after the binding exists. The page listener does nothing, and ivClose, visible only
     * in the update-guide branch, closes this screen without opening MainActivity.
     */
    public void initGuideListeners() {

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Serves the prebuilt pageViews instead of creating pages, and uses each view itself as the
     * page object.
     */
    private class SplashPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position), 0);
            // Returning the same view that was added is what makes the identity check in
            // isViewFromObject match.
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending timer steps so that no message opens MainActivity or touches the
        // binding after the activity is destroyed.
        timerHandler.removeMessages(0);
        timerHandler.removeMessages(1);
        timerHandler.removeMessages(2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the results in the order requested in initView: storage read, storage write,
        // coarse location, fine location.
        if (requestCode == 0x00 && grantResults.length >= 1) {
            boolean isReadGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean isWriteGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean isCoarseGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean isFineGranted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            if (isReadGranted && isWriteGranted && isCoarseGranted && isFineGranted) {
                showSplashOrGuide();
            } else {
                String cause;
                // The storage message wins when both kinds are refused; for example, read denied
                // and fine location denied shows the storage text.
                if (!isReadGranted || !isWriteGranted) {
                    cause = "我们需要存储空间权限，为存储应用信息；否则，您将无法正常使用油E通";
                } else {
                    cause = "我们需要定位权限，为查询附近加油站；否则，您将无法正常使用油E通";
                }

                // Confirming the dialog closes the screen, and the app does not ask for the
                // permissions again.
                showConfirmDialog(cause, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        finish();
                    }
                });
            }
        }

    }

    /**
     * Picks the screen from the saved isFirstSplash flag, which is false until the guide's start
     * button is tapped, and the boolean intent extra "type". Both true shows the guide with a
     * close button. Only the flag true shows the splash with an ad. A false flag shows the guide
     * ending in the start button.
     */
    public void showSplashOrGuide() {

        Intent intent = getIntent();
        boolean isAppUpdate = intent.getBooleanExtra("type", false);

        final SharedPreferences preferences = getSharedPreferences("share", MODE_PRIVATE);
        boolean isFirstSplash = preferences.getBoolean("isFirstSplash", false);
        if (isFirstSplash && isAppUpdate) {
            // In this branch the pages get no start button; ivClose, wired in initGuideListeners,
            // is the way out.
            binding.ivLoading.setVisibility(View.GONE);
            binding.ivClose.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);

            LinearLayout linearLayout = new LinearLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            // Bottom-centred container, lifted by 10 dp converted to pixels for the screen's
            // density.
            layoutParams.bottomMargin = CommonUtils.dpToPx(this, 10);
            linearLayout.setLayoutParams(layoutParams);
            binding.flRoot.addView(linearLayout);
            // 加载ViewPager界面效果
            for (int i = 0; i < guideImages.length; i++) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_splash, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.item_img);
                imageView.setImageResource(guideImages[i]);

                pageViews.add(itemView);
            }

            SplashPagerAdapter mPagerAdapter = new SplashPagerAdapter();
            binding.viewPager.setAdapter(mPagerAdapter);
        } else if (isFirstSplash) {
            binding.ivLoading.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
            // The ad request races the timers: message 0 at 1 s reveals ivAdv, and message 1 at 2
            // s leaves unless showAd has cleared readyToLeave by then.
            presenter.loadAdvertisement();
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            binding.ivLoading.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);

            LinearLayout linearLayout = new LinearLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            layoutParams.bottomMargin = CommonUtils.dpToPx(this, 10);
            linearLayout.setLayoutParams(layoutParams);
            binding.flRoot.addView(linearLayout);
            // 加载ViewPager界面效果
            for (int i = 0; i < guideImages.length; i++) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_splash, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.item_img);
                View mView = itemView.findViewById(R.id.v_begin_experiencing);
                imageView.setImageResource(guideImages[i]);
                // Only the last page's button is made visible and given a click action.
                if (i == guideImages.length - 1) {
                    mView.setVisibility(View.VISIBLE);
                    mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // commit writes synchronously, so the flag is stored before
                            // MainActivity starts; later launches take the splash branch unless
                            // type is true.
                            preferences.edit().putBoolean("isFirstSplash", true).commit();
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            startActivity(intent);
                            WelcomeActivity.this.finish();
                        }
                    });
                }
                pageViews.add(itemView);
            }

            SplashPagerAdapter mPagerAdapter = new SplashPagerAdapter();
            binding.viewPager.setAdapter(mPagerAdapter);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Created while the activity object is built on the main thread, so its messages run there.
     * Message codes: 0 reveals the ad view and schedules 1, 1 leaves only if readyToLeave is set,
     * and 2 always leaves.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    binding.ivAdv.setVisibility(View.VISIBLE);
                    timerHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                }
                case 1: {
                    if (readyToLeave) {
                        openActivity(MainActivity.class);
                        WelcomeActivity.this.finish();
                    }
                    // Set after the check: when an ad has cleared the flag, this message hands the
                    // exit to message 2 and restores the default.
                    readyToLeave = true;
                    break;
                }
                case 2: {
                    openActivity(MainActivity.class);
                    WelcomeActivity.this.finish();
                    break;
                }
            }
        }
    };
}
