/*
 * Hosts two OilHistoryFragment pages in a ViewPager under a two-tab bar. Each page gets a "type"
 * argument matching its tab index. Swipes and tab clicks are kept in sync through the
 * selectedByTab flag. initView inflates the layout first, then wires the pager and then the tabs.
 */
package com.evtaza.okoildemo.mine.hold_oil;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.base.client.TabEntity;
import com.evtaza.okoildemo.databinding.TabLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @see BaseActivity
 */
public class OrderHistoryActivity extends BaseActivity {
    private TabLayoutBinding binding;
    /**
     * True only between a tab click and the onPageSelected callback that the click causes. It
     * stops the pager from writing the tab back to the tab bar.
     */
    private boolean selectedByTab;
    /**
     * Same order as the fragments built in setupViewPager, so tab i shows the page whose type is
     * i.
     */
    private String[] tabTitles = new String[]{"发售市场", "二手市场"};

    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();

        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        OilHistoryFragment orderMain = new OilHistoryFragment();
        orderMain.setArguments(bundle1);
        fragmentList.add(orderMain);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        OilHistoryFragment secondhandMain = new OilHistoryFragment();
        secondhandMain.setArguments(bundle2);
        fragmentList.add(secondhandMain);

        final FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);
        // Keeps every other page alive. For example, 2 fragments give a limit of 1, so both stay
        // loaded and are not reloaded on switching. A single fragment still gives 1, because the
        // limit cannot go below 1.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe leaves the flag false, so the tab bar follows the pager. After a tab
                // click the tab bar is already correct, so the update is skipped and the flag is
                // cleared for the next change.
                if (!selectedByTab) {
                    binding.tabLayout.setCurrentTab(position);
                }
                selectedByTab = false;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void setupTabLayout() {
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<com.flyco.tablayout.listener.CustomTabEntity>();
        for (String title : tabTitles) {
            // The two zeros are passed as icon arguments; the tabs are built from titles only.
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Must be set before setCurrentItem, which triggers onPageSelected, so that
                // callback sees the click and does not move the tab again.
                selectedByTab = true;
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_layout);
        setActionBarTitle(getResources().getString(R.string.oil_storage_record));
        // The pager is set up before the tabs so binding.viewPager already has its adapter when
        // tab clicks can call setCurrentItem.
        setupViewPager();
        setupTabLayout();
    }
}
