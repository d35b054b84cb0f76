/*
 * Hosts two pages, the oil-news list for category "1" and the price quiz, in a ViewPager tied to a
 * tab bar. Tabs and pages share indexes, so tabTitles and the fragment list must stay in the same
 * order. fromTabClick keeps the two views from each driving the other when one changes. The
 * activity registers with EventBus in initView and unregisters in onDestroy. An action-bar button
 * opens either the login screen or the purchased-articles screen, depending on whether a login is
 * stored.
 */
package com.evtaza.okoildemo.market_trends.view;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.base.client.TabEntity;
import com.evtaza.okoildemo.databinding.TabLayoutBinding;
import com.evtaza.okoildemo.login.view.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketForecastActivity extends BaseActivity {

    private TabLayoutBinding binding;
    /**
     * Set to true when a tab tap moves the pager, so the next onPageSelected does not set the tab
     * a second time.
     */
    private boolean fromTabClick;
    /**
     * Index i titles fragment i in initViewPager.
     */
    private String[] tabTitles = new String[]{"成品油", "油价竞猜"};


    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ArticleListFragment().setCategoryId("1"));
        fragments.add(new PrizesQuizFragment());

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // Keeps every non-current page alive. With 2 fragments the limit is 1, so both the list
        // and the quiz keep their state when the user switches between them.
        binding.viewPager.setOffscreenPageLimit(fragments.size() > 1 ? fragments.size() - 1 : 1); //最多保存多少个非当前 Fragment 在将其销毁前
        binding.viewPager.setAdapter(adapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Only a swipe updates the tab bar. A tab tap has already selected its tab.
                if (!fromTabClick) {
                    //滑动切换 ViewPager
                    binding.tabLayout.setCurrentTab(pos);
                }

                // Reset after every page change, so the flag only covers the change that one tap
                // caused.
                fromTabClick = false;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化 Tab
     */
    private void initTabs() {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        for (String it : tabTitles) {
            tabList.add(new TabEntity(it, 0, 0));
        }

        binding.tabLayout.setTabData(tabList);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Must be set before setCurrentItem, because the page listener may run during that
                // call.
                fromTabClick = true;
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Initial views and other
     */
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_layout);

        setActionBarTitle("油讯头条");
        binding.viewDivider.setVisibility(View.GONE);

        initViewPager();
        initTabs();

        // With no stored login the button opens the login screen instead.
        setActionBarRight2(R.drawable.icon_purchased, "已购", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppApplication.getInstance().getLoginEntity() == null) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(PurchasedArticleActivity.class);
                }
            }
        });

        // Must be paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this); //注册当前类为事件监听者
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event is delivered after teardown.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //表明当前为主线程
    public void onMessageEvent(MessageEvent messageEvent) {
        messageEvent.getIndex();
    }
}
