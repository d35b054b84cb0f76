/*
 * Hosts three CouponFragment pages, one for each status code 00, 01 and 02, in a ViewPager kept in
 * step with a tab strip. An action-bar button opens the coupon rule page in LoadWebActivity. Tab
 * titles and fragments are matched by index, so their order must agree. A flag records whether a
 * page change came from a tab click, so that the two widgets do not echo each other's selection.
 */
package com.evtaza.okoildemo.coupon.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.base.client.TabEntity;
import com.evtaza.okoildemo.databinding.TabLayoutBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    /**
     * The order must match the fragment order built in setupViewPager.
     */
    private String[] tabTitles = new String[]{"未使用", "已使用", "已过期"};
    private TabLayoutBinding binding;
    /**
     * Set just before a tab click moves the pager, and cleared by the next onPageSelected, which
     * then skips updating the tab strip.
     */
    private boolean isTabClicking;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_layout);
        setActionBarTitle(getResources().getString(R.string.coupon));
        setActionBarRight(R.drawable.icon_reflect, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouponActivity.this, LoadWebActivity.class);
                intent.putExtra("mTitle", "优惠券说明");
                // The title and the rule URL from AppConstants travel as intent extras.
                intent.putExtra("mLoadUrl", AppConstants.couponRuleUrl);
                startActivity(intent);
            }
        });
        setupViewPager();
        setupTabs();
    }

    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();

        //unused
        Bundle bundle = new Bundle();
        // Each fragment gets a type code, sends it with its coupon request and uses it to choose
        // its empty-state message.
        bundle.putString("type", "00");
        CouponFragment couponFragment = new CouponFragment();
        couponFragment.setArguments(bundle);
        fragmentList.add(couponFragment);

        //used
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "01");
        CouponFragment couponFragment2 = new CouponFragment();
        couponFragment2.setArguments(bundle2);
        fragmentList.add(couponFragment2);

        //expired
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "02");
        CouponFragment couponFragment3 = new CouponFragment();
        couponFragment3.setArguments(bundle3);
        fragmentList.add(couponFragment3);

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);
        // With three pages this gives 2, so every page stays alive and keeps its loaded list while
        // the user swipes. A single page would still get the minimum of 1.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // After a swipe the flag is false, so the tab strip follows the pager. After a tab
                // click the strip is already on the right tab.
                if (!isTabClicking) binding.tabLayout.setCurrentTab(position);
                isTabClicking = false;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupTabs() {

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
        for (String title : tabTitles) {
            // One TabEntity per title, with both icon ids set to 0.
            tabEntities.add(new TabEntity(title, 0, 0));
        }

        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                isTabClicking = true;
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
