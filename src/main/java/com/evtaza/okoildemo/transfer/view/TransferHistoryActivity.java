/*
 * Shows transfer history as four tabs over a ViewPager, each page a TransferListFragment whose
 * "type" argument is a comma-separated list of status codes. The tab strip and the pager follow
 * each other: picking a tab moves the pager, and a page change moves the tab and asks that
 * fragment to load if needed. skipTabSync stops a page change that a tab started from being
 * written back to the tab strip.
 */
package com.evtaza.okoildemo.transfer.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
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

public class TransferHistoryActivity extends BaseActivity {

  private TabLayoutBinding binding;
  /**
   * Parallel to typeFilters: tabs are built from this array and pages from the other in the same
   * order, so entry i of each must describe the same tab and both arrays need the same length.
   */
  private String[] tabTitles = {"全部", "转让中", "转让成功", "转让失败"};
  private String[] typeFilters = {"0,1,2,3,4", "0,1", "2", "3,4"};
  private boolean skipTabSync;

  private void initFragments() {
    List<Fragment> fragments = new ArrayList<>();
    for (String filter : typeFilters) {

      Bundle args = new Bundle();
      args.putString("type", filter);
      TransferListFragment fragment = new TransferListFragment();
      fragment.setArguments(args);

      fragments.add(fragment);
    }

    FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
    // A limit of size minus one keeps every page alive; with 4 fragments the limit is 3, so no
    // list is destroyed while swiping. 1 is the smallest limit used.
    binding.viewPager.setOffscreenPageLimit(fragments.size() > 1 ? fragments.size() - 1 : 1);
    binding.viewPager.setAdapter(adapter);
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        ((TransferListFragment) fragments.get(position)).loadIfNeeded();

        if (!skipTabSync) {
          binding.tabLayout.setCurrentTab(position);
        }
        // The flag is cleared after each selection, so only the one page change caused by
        // onTabSelect skips the tab update.
        skipTabSync = false;
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  private void initTabs() {
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    for (String tabTitle : tabTitles) {
      tabEntities.add(new TabEntity(tabTitle, 0, 0));
    }
    binding.tabLayout.setTabData(tabEntities);
    binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Set before setCurrentItem because ViewPager reports onPageSelected during that call.
        skipTabSync = true;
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
    setActionBarTitle(getResources().getString(R.string.transfer_history));
    initFragments();
    initTabs();
  }
}
