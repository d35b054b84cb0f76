/*
 * Shows two tabbed pages of order history in a ViewPager kept in step with a tab strip. Both pages
 * are OilHistoryFragment instances, told apart only by a "type" argument of 0 or 1. Pages and tabs
 * are built in initFromBundle, which needs the binding created in onCreateView. Tab taps move the
 * pager and pager swipes move the tabs. The shared suppressTabSync flag stops a tab tap from being
 * echoed back to the tab strip when the pager reports the page change.
 */
package com.evtaza.okoildemo.mine.view;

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
import com.evtaza.okoildemo.mine.hold_oil.OilHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class MineTabFragment extends BaseFragment {

  private TabLayoutBinding binding;
  /**
   * Set by a tab tap just before moving the pager and cleared by the next onPageSelected, so that
   * page change does not set the tab a second time.
   */
  private boolean suppressTabSync;
  private String[] tabTitles = new String[] { "发售市场", "二手市场" };

  private void initPages() {
    List<Fragment> fragmentList = new ArrayList<>();
    Bundle agencyTypeBundle = new Bundle();
    agencyTypeBundle.putInt("type", 0);
    OilHistoryFragment agencyTypeFragment = new OilHistoryFragment();
    agencyTypeFragment.setArguments(agencyTypeBundle);
    fragmentList.add(agencyTypeFragment);

    Bundle businessTypeBundle = new Bundle();
    businessTypeBundle.putInt("type", 1);
    OilHistoryFragment businessTypeFragment = new OilHistoryFragment();
    businessTypeFragment.setArguments(businessTypeBundle);
    fragmentList.add(businessTypeFragment);

    FragmentListAdapter pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragmentList);
    // Keeps every other page alive off screen: with two pages the limit is 1, and a single page
    // also gives 1.
    int pageLimit = fragmentList.size() > 1 ? (fragmentList.size() - 1) : 1;
    binding.viewPager.setOffscreenPageLimit(pageLimit);
    binding.viewPager.setAdapter(pagerAdapter);
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        if (!suppressTabSync) {
          binding.tabLayout.setCurrentTab(position);
        }
        suppressTabSync = false;
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  private void initTabs() {
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    // One tab per title, in the same order as the pages, so tab position n selects page n.
    for (String title : tabTitles) {
      tabEntities.add(new TabEntity(title, 0, 0));
    }
    binding.tabLayout.setTabData(tabEntities);
    binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

      @Override public void onTabSelect(int position) {
        suppressTabSync = true;
        binding.viewPager.setCurrentItem(position);
      }

      @Override public void onTabReselect(int position) {

      }
    });
  }

  @Override public void initFromBundle(Bundle extras) {
    // The no-data overlay is hidden up front because initPages always adds both pages.
    binding.flNoData.setVisibility(View.GONE);
    initPages();
    initTabs();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.activity_tab_layout, container, false);
    return binding.getRoot();
  }
}
