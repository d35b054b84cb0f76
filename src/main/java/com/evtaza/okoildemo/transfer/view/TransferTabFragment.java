/*
 * Hosts one TransferListFragment per entry of tabTypes in a ViewPager and keeps it in step with a
 * tab bar built from tabTitles. Each child receives its type string as the "type" argument, and a
 * page starts its first load when it is selected, through loadIfNeeded. Tab taps and page swipes
 * update each other, and tabSelectedByUser stops the pager callback from setting the tab bar again
 * after a tap has already moved it.
 */
package com.evtaza.okoildemo.transfer.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.base.client.TabEntity;
import com.evtaza.okoildemo.databinding.TabLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment用来放TabLayout+viewPager.
 *
 */
public class TransferTabFragment extends BaseFragment {

    private TabLayoutBinding binding;
    /**
     * Set in onTabSelect just before setCurrentItem, then read and cleared in onPageSelected.
     */
    private boolean tabSelectedByUser;
    /**
     * Parallel to tabTypes: the title at index i labels the page filtered by tabTypes[i], so both
     * arrays need the same length.
     */
    private String[] tabTitles = {"全部", "转让中", "转让成功", "转让失败"};
    private String[] tabTypes = {"0,1,2,3,4", "0,1", "2", "3,4"};

    private void setupPager() {
        final List<Fragment> fragments = new ArrayList<>();
        for (String type : tabTypes) {
            Bundle args = new Bundle();
            args.putString("type", type);
            TransferListFragment fragment = new TransferListFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        // Keeps every other page alive: with four fragments the limit is 3, so swiping never
        // destroys a child and each one keeps its loaded flag and list.
        binding.viewPager.setOffscreenPageLimit(fragments.size() > 1 ? fragments.size() - 1 : 1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((TransferListFragment) fragments.get(position)).loadIfNeeded();
                // After a swipe the tab bar is moved to match; after a tap it already shows the
                // right tab, so the move is skipped and the flag is reset.
                if (!tabSelectedByUser) {
                    binding.tabLayout.setCurrentTab(position);
                }
                tabSelectedByUser = false;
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
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : tabTitles) {
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The flag must be set before setCurrentItem, because onPageSelected runs from
                // that call when the page changes.
                tabSelectedByUser = true;
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initFromBundle(Bundle args) {
        // The no-data frame is hidden because each child list shows its own empty layout.
        binding.flNoData.setVisibility(View.GONE);//隐藏布局
        setupPager();
        setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tab_layout, container, false);//动态加载布局
        return binding.getRoot();
    }

}
