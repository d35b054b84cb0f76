/*
 * Shows two history lists, cash-out records and reimbursement records, as pager pages with a
 * matching tab strip. Tabs and pages stay in sync in both directions. The isClick flag stops a tab
 * tap from coming back as a second tab change when the pager reports the new page.
 */
package com.evtaza.okoildemo.cash_oil.view;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.base.client.TabEntity;
import com.evtaza.okoildemo.databinding.TabLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class CashHistoryActivity extends BaseActivity {

    private TabLayoutBinding binding;

    /**
     * The order must match the fragments in setupViewPager: index 0 is CashRecordFragment and
     * index 1 is ReimburseRecordFragment.
     */
    private String[] tabTitles = new String[]{"兑现记录", "报销记录"};

    /**
     * True from a tab tap until the onPageSelected call that the tap triggers.
     */
    private boolean isClick;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_layout);
        setActionBarTitle(getResources().getString(R.string.cash_history));
        setupViewPager();
        setupTabs();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CashRecordFragment());
        fragments.add(new ReimburseRecordFragment());
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // With two fragments the limit is 1, so both pages stay created.
        binding.viewPager.setOffscreenPageLimit(fragments.size() > 1 ? fragments.size() - 1 : 1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On a swipe, isClick is false and the tab follows the page. After a tap the tab
                // has already moved, so only the flag is cleared.
                if (!isClick) {
                    binding.tabLayout.setCurrentTab(position);
                }
                isClick = false;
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
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : tabTitles) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        binding.tabLayout.setTabData(tabs);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Set before setCurrentItem so that the onPageSelected it triggers does not move
                // the tab again.
                isClick = true;
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
