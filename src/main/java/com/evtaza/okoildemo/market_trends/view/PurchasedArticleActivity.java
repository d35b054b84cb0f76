/*
 * Lists the articles the user has bought, 10 at a time, with pull-down to reload and pull-up to
 * append. initView sets up the list and then loads page 1. Each result either replaces or extends
 * the articles list, updates an empty-state message, and builds the adapter once or updates it
 * later. The adapter keeps the articles list and gets the amount value returned with each page as
 * its title. Pull modes are disabled until the first response and then follow whether the server
 * reports another page.
 */
package com.evtaza.okoildemo.market_trends.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.market_trends.adapter.PurchasedArticleAdapter;
import com.evtaza.okoildemo.market_trends.entity.Article;
import com.evtaza.okoildemo.market_trends.entity.ArticleListData;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购资讯
 */

public class PurchasedArticleActivity extends BaseActivity {

    /**
     * Next page to request. It is set to 1 on refresh and afterwards comes from the server's
     * current page plus one.
     */
    private int page;
    private ActivityRecyclerViewBinding binding;
    private PurchasedArticleAdapter adapter;
    /**
     * Given to the adapter once, so it is cleared and refilled in place instead of being replaced.
     */
    private List<Article> articles = new ArrayList<>();

    private void loadArticles(final boolean refresh) {
        if (refresh) {
            page = 1;
        }

        // Requests 10 purchased articles from the current page.
        ApiClient.INSTANCE.getService().getBuyNewsPage(page, 10).enqueue(new ApiCallback<ArticleListData>() {
            @Override
            protected void onFinish() {
                // Stops the pull indicator when the request ends.
                binding.recyclerView.onRefreshComplete();
                super.onFinish();
            }

            @Override
            protected void onSuccess(ArticleListData data, PageInfo pageInfo) {
                if (refresh) {
                    articles.clear();
                }

                if (data.getExpertNewsList() != null) {
                    // Follows the server's page number, so current 2 makes the next pull-up ask
                    // for page 3. If the list comes back null, page stays the same and the next
                    // pull-up asks for that page again.
                    page = pageInfo.getCurrent() + 1;
                    articles.addAll(data.getExpertNewsList());
                }

                // The no-data view reflects the whole accumulated list, not only the last page.
                // After a refresh that returns nothing, the list is empty and the message shows.
                if (articles.size() == 0) {
                    binding.layoutNoData.messageText.setText("你还没有购买记录~");
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                }

                // Built once with the first response's amount. Later responses only update that
                // title and refresh the adapter.
                if (adapter == null) {
                    adapter = new PurchasedArticleAdapter(data.getSugarBeanAmount(), articles, true);
                    ((RecyclerView) binding.recyclerView.getRefreshableView()).setAdapter(adapter);
                } else {
                    adapter.setTitle(data.getSugarBeanAmount());
                    adapter.notifyDataSetChanged();
                }

                // Pull-up is allowed only while another page exists. Pull-down always stays
                // available.
                binding.recyclerView.setMode(pageInfo.getHasNext() ? Mode.BOTH : Mode.PULL_FROM_START);
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }
        });
    }

    /**
     * initial pull refresh view
     */
    private void initRefreshView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) binding.recyclerView.getRefreshableView()).setLayoutManager(layoutManager);

        // No pulling until the first response sets the mode.
        binding.recyclerView.setMode(Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //下拉刷新
                String label = DateUtils.formatDateTime(PurchasedArticleActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);

                // Reloads from page 1 and replaces the current list.
                loadArticles(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //上拉加载更多
                String label = DateUtils.formatDateTime(PurchasedArticleActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);

                // Appends the page stored in page.
                loadArticles(false);
            }
        });
    }

    /**
     * Initial views and other
     */
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);

        setActionBarTitle("已购资讯");

        // The list and the pull listener must be set up before the first load, because its result
        // is attached to this view.
        initRefreshView();
        loadArticles(true);
    }
}
