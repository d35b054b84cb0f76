/*
 * Hosts the product market screen: a segmented tab bar in the action bar above a ViewPager of
 * fragments. initView reads the starting position, sets up the pager and then the tabs, and the
 * two listeners keep the tab and the page in step. fromTabClick stops a tab tap from echoing back.
 * The tab listener sets it before moving the pager, and the page listener skips updating the tab
 * while it is set, then clears it.
 */
package com.evtaza.okoildemo.product_detail.view;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.databinding.ActivityActionBarWithTabLayoutBinding;
import com.evtaza.okoildemo.index.view.ProductListFragment;

import java.util.ArrayList;
import java.util.List;

//产品页面
public class ProductActivity extends BaseActivity {

  private ActivityActionBarWithTabLayoutBinding binding;
  //控制当前点击状态
  private boolean fromTabClick;
  private String[] tabTitles = {"发售市场", "二手市场"};

  //当前显示的页面位置
  int position;

  private void setupViewPager() {
    //设置发售市场页面
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(new ProductListFragment());

    FragmentListAdapter fragmentAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
    // n pages keep n-1 neighbours alive, but never fewer than 1, so a single page gives 1.
    binding.viewPager.setOffscreenPageLimit(fragments.size() > 1 ? fragments.size() - 1 : 1);
    binding.viewPager.setAdapter(fragmentAdapter);

    //设置当前/默认显示的页面状态
    binding.includedActionBar.segmentTabLayout.setCurrentTab(position);
    binding.viewPager.setCurrentItem(position);


    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // For example, tapping tab 1 sets the flag, the pager selects page 1, and this call leaves
      // the tab alone. A swipe to page 1 finds the flag false and moves the tab to 1. The flag is
      // cleared in both cases.
      @Override public void onPageSelected(int i) {
        if (!fromTabClick) {
          binding.includedActionBar.segmentTabLayout.setCurrentTab(i);
        }
        fromTabClick = false;
      }

      @Override public void onPageScrolled(int i, float v, int i1) {

      }

      @Override public void onPageScrollStateChanged(int i) {

      }
    });
  }

  private void setupTabs() {
    binding.includedActionBar.segmentTabLayout.setTabData(tabTitles);

    binding.includedActionBar.segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        // The flag is set before setCurrentItem, because that call can fire onPageSelected
        // straight away.
        fromTabClick = true;
        binding.viewPager.setCurrentItem(position);
      }

      @Override public void onTabReselect(int position) {

      }
    });
  }

  @Override public void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_action_bar_with_tab_layout);
    setActionBarTitle("发售市场");

    // Starting tab, defaulting to 0. It must be read before setupViewPager applies it.
    position=getIntent().getIntExtra("position",0);

    setupViewPager();

    setupTabs();
  }

}
