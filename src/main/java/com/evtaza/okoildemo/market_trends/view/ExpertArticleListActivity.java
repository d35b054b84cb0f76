/*
 * Lists the expert articles a purchase would include. The extra string (GetOilDropActivity passes
 * the selected article count) is sent to listBuyExpertNewsInfo. The returned articles fill a
 * vertical, non-refreshable list through PurchasedArticleAdapter, and an empty result shows a
 * no-data message.
 */
package com.evtaza.okoildemo.market_trends.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

public class ExpertArticleListActivity extends BaseActivity {

    private ActivityRecyclerViewBinding binding;
    /**
     * The adapter holds this same list, so responses clear and refill it in place rather than
     * replacing it.
     */
    private List<Article> articleList = new ArrayList<>();
    private PurchasedArticleAdapter adapter;

    @Override
    public void initView() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        setActionBarTitle("购买资讯清单");
        initRecyclerView();
        loadArticles();
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(manager);
        // Pull-to-refresh is disabled; the list is loaded once, from initView.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    private void loadArticles() {
        ApiClient.INSTANCE
                .getService()
                .listBuyExpertNewsInfo(this.getExtraString())
                .enqueue(new ApiCallback<ArticleListData>() {
                    @Override
                    protected void onSuccess(ArticleListData value, PageInfo pageInfo) {
                        // A null article list from the server leaves the list empty, which then
                        // shows the no-data message below.
                        articleList.clear();
                        if (value.getExpertNewsList() != null)
                            articleList.addAll(value.getExpertNewsList());

                        if (articleList.size() == 0) {
                            binding.layoutNoData.messageText.setText("暂无可购资讯~");
                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                        }
                        // The adapter is built on the first response and keeps that response's
                        // sugar bean amount; later responses only notify it that the shared list
                        // was refilled.
                        if (adapter == null) {
                            adapter = new PurchasedArticleAdapter(value.getSugarBeanAmount(), articleList, false);
                            binding.recyclerView.getRefreshableView().setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    protected void onFinish() {
                        // onRefreshComplete runs after both success and error, then the base
                        // onFinish runs.
                        binding.recyclerView.onRefreshComplete();
                        super.onFinish();
                    }
                });

    }

}
