/*
 * Shows the signed-in user's notifications as a paged list with pull-to-refresh and
 * push-to-load-more. Every load goes through loadNews, which requests the page in pageIndex. A
 * page-0 response replaces the adapter, and any later page is appended to it. An empty first page
 * shows the empty view, and an empty later page shows a "no more data" toast. The PageInfo from
 * the latest success decides whether load-more fires and which page it asks for. Without a login
 * entity, LoginActivity is opened first, and the list loads once it returns result 666.
 */
package com.evtaza.okoildemo.index.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.manyit.mitbase.view.MyRecyclerView;
import com.manyit.mitbase.view.SwipeRefreshLayout;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.superclass.OilActivity;
import com.evtaza.okoildemo.utils.ToastUtils;

import java.util.List;

public class MyNewsActivity extends OilActivity {

    MyRecyclerView newsList;

    NewsAdapter newsAdapter;

    SwipeRefreshLayout refreshLayout;

    LinearLayout emptyView;

    TextView summaryView;

    /**
     * Paging data from the most recent successful response. It stays null until the first success,
     * and load-more does nothing while it is null.
     */
    PageInfo pageInfo;
    /**
     * Page index sent with the next request. It starts at 0, refresh resets it to 0, and load-more
     * sets it to the current page plus one.
     */
    int pageIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);

        initTitle();
        initNewsList();


    }

    private void initTitle() {

        initActionBar("消息中心");

    }

    private void initNewsList() {

        emptyView = findViewById(R.id.layout_no_data);
        summaryView = findViewById(R.id.tv_summary);

        summaryView.setText("你还没有收到消息通知~");

        refreshLayout = findViewById(R.id.data_fresh);
        newsList = findViewById(R.id.recler_news);

        newsList.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.app_background));

        refreshLayout.setTargetScrollWithLayout(true);
        refreshLayout.setOdyDefaultView(true);
        refreshLayout.setOnPullRefreshListener(new SwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullDistance(int i) {

            }

            @Override
            public void onPullEnable(boolean b) {

            }

            @Override
            public void onRefresh() {

                // Going back to page 0 makes the response replace the adapter instead of appending
                // to the rows already shown.
                pageIndex = 0;
                loadNews(10);
            }
        });
        refreshLayout.setOnPushLoadMoreListener(new SwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onPushDistance(int i) {

            }

            @Override
            public void onPushEnable(boolean b) {

            }

            @Override
            public void onLoadMore() {

                // Load-more only fires if the server reported a next page. For example, current 2
                // with hasNext set requests page 3.
                if (pageInfo != null && pageInfo.getHasNext()) {

                    pageIndex = pageInfo.getCurrent() + 1;
                    loadNews(10);
                }
            }
        });

        // No list request is made before login. LoginActivity is started with request code 2, and
        // onActivityResult loads page 0 when it returns.
        if (AppApplication.getInstance().getLoginEntity() == null) {

            startActivityForResult(new Intent(this, LoginActivity.class),
                    2);
        } else {


            loadNews(10);
        }


    }

    public void loadNews(int pageSize) {


        // Captured so the callback chooses between replacing and appending by the page this
        // request was sent for, even if a later refresh or load-more changes pageIndex first.
        final int requestPageIndex = pageIndex;
        showLoading();
        ApiClient.INSTANCE.getService()
                .getNotifyList(0, pageIndex, pageSize)
                .enqueue(new ApiCallback<List<NewsItem>>() {
                    @Override
                    protected void onFinish() {
                        super.onFinish();

                        // Hides the loading indicator that loadNews showed before sending the
                        // request.
                        hideLoading();
                    }

                    @Override
                    protected void onUnauthorized() {
                        // An unauthorized response closes this screen, since finishPage
                        // only calls finish.
                        super.onUnauthorized();
                        finishPage();
                    }

                    @Override
                    protected void onSuccess(List<NewsItem> data, PageInfo pageInfo) {

                        if (data != null && data.size() > 0) {


                            emptyView.setVisibility(View.GONE);

                            // Page 0 builds a new adapter and drops the old rows. Later pages call
                            // addData on the adapter created by an earlier page-0 response.
                            if (requestPageIndex == 0) {


                                newsAdapter = new NewsAdapter(getBaseContext(), data);
                                newsList.setAdapter(newsAdapter);


                            } else
                                newsAdapter.addData(data);


                        } else {

                            // The empty view is only shown for an empty first page. An empty later
                            // page keeps the existing rows, hides the empty view and toasts
                            // instead.
                            if (requestPageIndex == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else if (requestPageIndex != 0) {

                                ToastUtils.show("暂无更多数据");
                                emptyView.setVisibility(View.GONE);

                            }

                        }

                        // Stored even when the page is empty, so the next load-more check uses the
                        // latest hasNext.
                        MyNewsActivity.this.pageInfo = pageInfo;
                    }

                    @Override
                    protected void onError(String message) {


                        ToastUtils.show(message);
                    }
                });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The action bar's home button behaves like the back key.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void finishPage() {
        finish();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result code sent back after a successful login
        if (resultCode == 666) {


            // Request code 2 is the login started from initNewsList, so the first page is loaded
            // now.
            switch (requestCode) {

                case 2: {

                    loadNews(10);
                    break;
                }

                default:

                    break;

            }
        }
    }
}
