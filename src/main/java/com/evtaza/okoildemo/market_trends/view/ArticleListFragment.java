/*
 * Shows one news category as a pull-to-refresh list that combines market price data, recommended
 * expert articles and paged category news. Loading runs as a chain: initFromBundle sets up the
 * list, then loadMarketInfo fetches prices, its success calls loadArticleList for the recommended
 * articles, and that success calls loadArticles(true) for page 1. The fragment fields marketInfo,
 * articles and items hold the results and are handed to one adapter. Pull-down restarts the chain
 * from loadArticleList, so prices are not fetched again. Pull-up calls loadArticles(false) alone
 * to append the next page.
 */
package com.evtaza.okoildemo.market_trends.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.api.SslApiClient;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.databinding.FragmentRecyclerViewBinding;
import com.evtaza.okoildemo.market_trends.adapter.ArticleListAdapter;
import com.evtaza.okoildemo.market_trends.entity.Article;
import com.evtaza.okoildemo.market_trends.entity.ArticleDetail;
import com.evtaza.okoildemo.market_trends.entity.ArticleListData;
import com.evtaza.okoildemo.market_trends.entity.MarketPriceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 油讯头条 - 列表
 */

public class ArticleListFragment extends BaseFragment {

    /**
     * Next page number to request. Refresh resets it to 1 and each successful load adds 1, so
     * after page 1 loads it is 2 and a pull-up asks for page 2.
     */
    private int page;
    private String categoryId;
    private FragmentRecyclerViewBinding binding;
    /**
     * The adapter gets these two list objects once, when it is created. Later loads therefore
     * clear and refill these same lists and then notify the adapter, instead of replacing the
     * lists.
     */
    private List<Article> articles = new ArrayList<>();
    private List<ArticleDetail> items = new ArrayList<>();
    private ArticleListAdapter adapter;
    /**
     * Set in loadMarketInfo before any list request is sent, so it is filled in by the time the
     * adapter is built.
     */
    private MarketPriceEntity marketInfo;

    /**
     * 加载油讯资讯列表
     */
    private void loadArticles(final boolean refresh) {
        if (refresh) {
            page = 1;
        }

        // Asks for 10 items from the current page of this category.
        SslApiClient.INSTANCE.getService().getNewsByCategory(categoryId, page, 10).enqueue(new ApiCallback<List<ArticleDetail>>() {
            @Override
            protected void onFinish() {
                // Stops the pull indicator when the request ends.
                binding.recyclerView.onRefreshComplete();
                super.onFinish();
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }

            @Override
            protected void onSuccess(List<ArticleDetail> data, PageInfo pageInfo) {
                if (refresh) {
                    items.clear();
                }

                // Advances after every success, even when fewer than 10 items come back.
                page++;
                items.addAll(data);

                // On the first success the adapter is created and attached. Later loads only
                // refresh it, because the lists it holds were changed in place.
                if (adapter == null) {
                    adapter = new ArticleListAdapter(categoryId, marketInfo, articles, items);
                    ((RecyclerView) binding.recyclerView.getRefreshableView()).setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                // Pull-up for more is enabled only while the server reports another page.
                // Otherwise only pull-down stays available.
                binding.recyclerView.setMode(pageInfo.getHasNext() ? Mode.BOTH : Mode.PULL_FROM_START);
            }
        });
    }

    /**
     * initial pull refresh view
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) binding.recyclerView.getRefreshableView()).setLayoutManager(layoutManager);

        // Pulls stay disabled until the first page has loaded and the success handler sets the
        // mode.
        binding.recyclerView.setMode(Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //下拉刷新
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);

                // Reloads the recommended articles first, which then resets to page 1.
                loadArticleList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //上拉加载更多
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);

                // Appends the next page and keeps the recommended articles as they are.
                loadArticles(false);
            }
        });
    }

    /**
     * 获得行情信息
     */
    private void loadMarketInfo() {
        // Start of the load chain. On error only a toast is shown, so the lists are never
        // requested and pulling stays disabled.
        ApiClient.INSTANCE.getService().getMarketPrice(AppApplication.getInstance().getRegionCode()).enqueue(new ApiCallback<MarketPriceEntity>() {
            @Override
            protected void onSuccess(MarketPriceEntity marketInfo, PageInfo pageInfo) {
                ArticleListFragment.this.marketInfo = marketInfo;

                loadArticleList();
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }
        });
    }

    private void loadArticleList() {
        ApiClient.INSTANCE.getService().getRecommendExpertNews().enqueue(new ApiCallback<ArticleListData>() {
            @Override
            protected void onSuccess(ArticleListData data, PageInfo pageInfo) {
                // Cleared before refilling so that repeated pull-downs do not duplicate entries.
                articles.clear();
                articles.addAll(data.getExpertNewsList());

                // Passing true resets page to 1 and replaces the category items.
                loadArticles(true);
            }

            @Override
            protected void onError(String message) {
                // This callback does not override onFinish, so it stops the pull indicator itself
                // when the request fails.
                binding.recyclerView.onRefreshComplete();
                showToast(message);
            }
        });
    }

    /**
     * @param categoryId 资讯分类
     */
    public ArticleListFragment setCategoryId(String categoryId) {
        this.categoryId = categoryId;

        // Returns this so the call can be chained on the constructor when the fragment is created.
        return this;
    }

    /**
     * Initial views and other
     */
    @Override
    public void initFromBundle(Bundle bundle) {
        // The layout manager and refresh listener are set before the first load, and the list mode
        // stays disabled until data arrives.
        initRecyclerView();
        loadMarketInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);

        return binding.getRoot();
    }
}
