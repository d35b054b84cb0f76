/*
 * Two-tab screen whose tabs and pager pages are paired by index: the first title with
 * RefuelRecordFragment, the second with RefuelRecordListFragment. Selecting a tab moves the pager,
 * and swiping the pager moves the tab indicator. The pageSwitching flag stops a tab-driven page
 * change from being pushed back to the tab layout. initView inflates the layout, sets the title
 * from resources, then wires the pager and the tabs.
 */
package com.evtaza.okoildemo.mine.refuel_record.view;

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

/**
 * * 加油记录
 * * 联盟油站与非联盟油站两个标签页
 */
public class RefuelHistoryActivity extends BaseActivity {

    private TabLayoutBinding binding;
    /**
     * Set when a tab tap drives the pager, so the resulting onPageSelected skips setCurrentTab;
     * onPageSelected always clears it again.
     */
    private boolean pageSwitching;
    /**
     * Must stay in the same order as the fragments added in initViewPager, since tabs and pages
     * are matched by position.
     */
    private String[] tabTitles = {"联盟油站", "非联盟油站"};

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RefuelRecordFragment());
        fragments.add(new RefuelRecordListFragment());
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // Keeps every page other than the visible one alive offscreen, e.g. two pages give a limit
        // of 1; a single page still gets 1.
        binding.viewPager.setOffscreenPageLimit(fragments.size() > 1 ? fragments.size() - 1 : 1);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without the flag check, a tab tap would move the pager and the pager would then
                // set the same tab again.
                if (!pageSwitching)
                    binding.tabLayout.setCurrentTab(position);
                pageSwitching = false;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle, 0, 0));
        }
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pageSwitching = true;
                // ViewPager calls onPageSelected only when the page actually changes, so tapping
                // the current tab leaves pageSwitching set until the next selection.
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView
                (this, R.layout.activity_tab_layout);
        setActionBarTitle(getResources().getString(R.string.refuel_record));
        initViewPager();
        initTabLayout();
    }
}
