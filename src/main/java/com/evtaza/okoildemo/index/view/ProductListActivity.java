/*
 * Lists storage-oil products in tabbed pages, with one tab and one ProductListFragment per entry
 * the presenter returns. initView starts a search using the launching intent's string extra, and
 * the presenter answers through showProducts. The first non-empty answer builds the tabs and
 * pages. Later answers, such as those after reloadProducts, only hand fresh product lists to the
 * existing pages. The tab strip and the pager keep each other in step through the fromTabClick
 * flag.
 */
package com.evtaza.okoildemo.index.view;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.base.client.TabEntity;
import com.evtaza.okoildemo.databinding.TabLayoutBinding;
import com.evtaza.okoildemo.index.model.ProductListEntity;
import com.evtaza.okoildemo.index.presenter.SearchPresenter;
import com.evtaza.okoildemo.index.presenter.SearchPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 储油产品
 */
public class ProductListActivity extends BaseActivity implements ProductListView {

    private TabLayoutBinding binding;

    private SearchPresenter presenter;

    /**
     * Filled once, on the first non-empty result; its size sets how many entries later results
     * must have.
     */
    private List<ProductListFragment> productPages = new ArrayList<>();

    /** 是否是通过点击Tab切换ViewPager */
    private boolean fromTabClick;

    @Override public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_layout);
        setActionBarTitle("储油卡");

        presenter = new SearchPresenterImpl(this);
        // Loading is shown after the request is sent; showProducts hides it.
        presenter.searchProducts(getExtraString());
        showLoading();
    }

    /**
     * Reruns the same search; once pages exist, the answer reaches them through showProducts and
     * bindPages.
     */
    public void reloadProducts() {
        presenter.searchProducts(getExtraString());
    }

    /**
     * Pairs page i with entry i, so productLists must hold at least as many entries as there are
     * pages; extra entries are ignored.
     */
    private void bindPages(List<ProductListEntity> productLists) {
        for (int i = 0; i < productPages.size(); i++) {
            ProductListFragment pProductListFragment = productPages.get(i);
            pProductListFragment.setProducts(productLists.get(i).getProductList());
        }
    }

    private void setupViewPager(List<ProductListEntity> productLists) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < productPages.size(); i++) {
            fragments.add(productPages.get(i));
            ProductListFragment pProductListFragment = productPages.get(i);
            pProductListFragment.setProducts(productLists.get(i).getProductList());
        }

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // Keeps every page alive off screen: for example, 3 pages give a limit of 2. With one page
        // the limit stays at 1, the smallest the pager accepts.
        binding.viewPager.setOffscreenPageLimit(fragments.size() > 1 ? fragments.size() - 1 : 1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrollStateChanged(int state) {
            }

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // A swipe moves the tab to match. After a tab click the tab is already correct, so the
            // flag skips the call and is then cleared for the next change.
            @Override public void onPageSelected(int position) {
                if (!fromTabClick) {
                    binding.tabLayout.setCurrentTab(position);
                }
                fromTabClick = false;
            }
        });
    }

    private void setupTabs(List<String> tabs) {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String tab : tabs) {
            mTabEntities.add(new TabEntity(tab, 0, 0));
        }

        // Tab data is set only when there is at least one tab.
        if (mTabEntities != null && mTabEntities.size() > 0) {
            binding.tabLayout.setTabData(mTabEntities);
        }

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                // The flag is set before setCurrentItem so the page change it triggers does not
                // set the tab again.
                fromTabClick = true;
                binding.viewPager.setCurrentItem(position);
            }

            @Override public void onTabReselect(int position) {
            }
        });
    }

    @Override public void showProducts(List<ProductListEntity> productLists) {
        hideLoading();
        if (productLists != null && productLists.size() > 0) {
            // The title comes from the first entry's card title.
            setActionBarTitle(productLists.get(0).getCardTitle());
            binding.llData.setVisibility(View.VISIBLE);
            binding.layoutNoData.getRoot().setVisibility(View.GONE);
            // The page count is fixed by the first non-empty result. Tabs and pages are built in
            // the same loop, so their counts match.
            if (productPages.size() == 0) {
                List<String> tabs = new ArrayList<>();
                //根据不同的建立不同的tab
                for (ProductListEntity product : productLists) {
                    tabs.add(product.getOilTypeCn());
                    productPages.add(new ProductListFragment());
                }
                setupTabs(tabs);
                setupViewPager(productLists);
            } else {
                bindPages(productLists);
            }
        } else {
            binding.llData.setVisibility(View.GONE);
            binding.layoutNoData.messageText.setText("没有储油产品~");
            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
