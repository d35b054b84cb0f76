/*
 * Hosts two pages in a ViewPager, MineTabFragment then TransferTabFragment, switched either by
 * swiping or through the segment tab layout in the included action bar. tabTitles must stay in the
 * same order as the fragment list, since both are addressed by position. The tabClicked flag keeps
 * the two controls in step without each one driving the other in a loop.
 */
package com.evtaza.okoildemo.mine.view;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.databinding.ActivityActionBarWithTabLayoutBinding;
import com.evtaza.okoildemo.transfer.view.TransferTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 储油记录
 */
public class GasHistoryActivity extends BaseActivity {

    private ActivityActionBarWithTabLayoutBinding binding;
    //点击Tab切换页面时，翻页回调不再反向设置Tab
    private boolean tabClicked;

    private String[] tabTitles = new String[]{"储油记录", "余油转让记录"};

    /**
     * The included action bar's back text closes the screen.
     */
    private void setBackButton() {
        binding.includedActionBar.tvActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MineTabFragment());
        fragments.add(new TransferTabFragment());
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // With two fragments this gives 1, enough to keep the other page alive. A single fragment
        // still gets the ViewPager minimum of 1.
        binding.viewPager.setOffscreenPageLimit(fragments.size() > 1 ? fragments.size() - 1 : 1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // After a tab click the tab is already correct, so only a swipe copies the
                // position to the tab. The flag is cleared after every selection.
                if (!tabClicked) {
                    binding.includedActionBar.segmentTabLayout.setCurrentTab(position);
                }
                tabClicked = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTabLayout() {
        binding.includedActionBar.segmentTabLayout.setTabData(tabTitles);
        binding.includedActionBar.segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Set before setCurrentItem because that call reports the new page to
                // onPageSelected, which checks the flag.
                tabClicked = true;
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initView() {
        // setBackButton and the init methods use the binding, so the content view must be set
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_action_bar_with_tab_layout);
        setBackButton();
        initViewPager();
        initTabLayout();
    }
}
