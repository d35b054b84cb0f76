/*
 * Shows the user's task list in a pull-to-refresh RecyclerView and acts on the presenter's results
 * through the TaskView callbacks. initView sets up the binding, a registered WeChat API, the
 * presenter, the refresh listeners and the EventBus registration, in that order. Every resume
 * reloads the list with presenter.loadTasks(false). The presenter answers through showTasks,
 * finishRefresh, showEmpty, onTaskCompleted and closePage. A row click branches on the task's
 * status and mission type: it opens WeChat, starts WeChat authorization, opens another screen or
 * claims the task. A WeChat auth result arrives as a WxRespEvent, and a success passes its code to
 * presenter.fetchWxToken.
 */
package com.evtaza.okoildemo.integral_mall.MyTask.view;

import android.databinding.DataBindingUtil;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.evtaza.okoildemo.databinding.ActivityTaskRecyclerViewBinding;
import com.evtaza.okoildemo.integral_mall.MyTask.MyTaskAdapter;
import com.evtaza.okoildemo.integral_mall.MyTask.entity.MyTaskEntity;
import com.evtaza.okoildemo.integral_mall.MyTask.presenter.MyTaskPresenter;
import com.evtaza.okoildemo.integral_mall.MyTask.presenter.MyTaskPresenterImpl;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Task list screen. It is also the adapter's item listener, so every row action comes back to
 * onItemClick.
 */
public class MyTaskActivity extends BaseActivity
        implements MyTaskAdapter.OnItemClickListener, TaskView {
    /**
     * Set in initView, and every other method reaches the views through it, so none of them can
     * run before initView.
     */
    private ActivityTaskRecyclerViewBinding binding;
    /**
     * Null until the first showTasks call, which builds a new adapter each time. finishRefresh
     * dereferences it, so showTasks must come first.
     */
    private MyTaskAdapter adapter;
    private MyTaskPresenter presenter;
    /**
     * Created and registered in initView. authWeChat builds and registers its own instance rather
     * than using this one.
     */
    public IWXAPI wxApi;

    /**
     * Gives the inner RecyclerView a vertical linear layout. Each pull direction stamps the
     * current time on its own loading layout and then reloads through the presenter.
     */
    private void initRefreshList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(manager);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // 更新显示下拉刷新时间
                String label = DateUtils.formatDateTime(MyTaskActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // getLoadingLayoutProxy(true, false) addresses only the start (pull-down) layout,
                // so the footer label stays untouched.
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                presenter.loadTasks(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(MyTaskActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // The (false, true) proxy addresses only the end (pull-up) layout. This reload
                // also calls loadTasks(false).
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadTasks(false);
            }
        });
    }

    // 跳转到微信界面
    private void launchWeChat() {
        // Opens WeChat's launcher activity by explicit component. FLAG_ACTIVITY_NEW_TASK starts it
        // in its own task. Any failure, such as the activity not being found, is only logged, and
        // the user sees nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("startWX", e.getMessage());
        }
    }

    @Override
    public void onItemClick(MyTaskEntity ent) {
        // Only status "00" and "01" do anything; a row with any other status ignores the click.
        // Under "00", both WeChat mission types first check that the com.tencent.mm package is
        // installed, and show a toast if it is not.
        if (ent.getStatus().equals("00")) {              //待完成
            if (ent.getMissionType().equals("firstFollow")) {                   //关注公众号
                if (isAppInstalled(this, "com.tencent.mm")) {
                    launchWeChat();
                } else {
                    ToastUtils.show("未安装微信");
                }
            } else if (ent.getMissionType().equals("wechatBinding")) {          //微信授权
                if (isAppInstalled(this, "com.tencent.mm")) {
                    authWeChat();
                } else {
                    ToastUtils.show("未安装微信");
                }
            } else {                                                //跳转页面
                // The jump happens only when the jump object exists and its Android target is
                // non-empty. Otherwise the click does nothing.
                if (ent.getJumpClassJson() != null && !StringUtils2.isEmpty(ent.getJumpClassJson().getAndroidTarget())) {
                    try {
                        Intent intent = new Intent();
                        // The class is resolved inside the package "com.evtaza". If it cannot be
                        // started, the exception message is toasted.
                        intent.setClassName("com.evtaza", ent.getJumpClassJson().getAndroidTarget());
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show(e.getMessage());
                    }

                }
            }

        } else if (ent.getStatus().equals("01")) {
            // Claims the task by mission id. The presenter's success reply comes back through
            // onTaskCompleted, which reloads the list.
            presenter.completeTask(ent.getMissionId());
        }
    }

    @Override
    public void showTasks(List<Object> items) {
        // Each list gets a fresh adapter with this activity as its item listener, so row clicks
        // land in onItemClick.
        adapter = new MyTaskAdapter(this, items);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void finishRefresh(boolean remain) {
        // With remain true the mode becomes BOTH, so pulling up can load more. With false only
        // pull-down stays enabled. onRefreshComplete then hides whichever refresh indicator is
        // showing.
        adapter.notifyDataSetChanged();
        binding.recyclerView.setMode(remain ? PullToRefreshBase.Mode.BOTH :
                PullToRefreshBase.Mode.PULL_FROM_START);
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void initView() {
        // The binding must exist before initRefreshList touches binding.recyclerView. The
        // presenter must exist before a refresh listener or onResume can call it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_recycler_view);
        setActionBarTitle("我的任务");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        presenter = new MyTaskPresenterImpl(this);
        initRefreshList();
        // Paired with the unregister in onDestroy. Without that pairing, a destroyed activity
        // would keep receiving WxRespEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onTaskCompleted() {
        ToastUtils.show("领取成功");
        // Reloads after a claim so the row shows its new status.
        presenter.loadTasks(false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, so no event reaches a finishing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The presenter is null until initView has run, and the guard skips loading in that case.
        // Reloading on every resume also refreshes the list after returning from WeChat or a
        // jumped-to screen.
        if (presenter != null) {
            presenter.loadTasks(false);
        }
        super.onResume();
    }

    /**
     * Delivered on the main thread, so toasts and presenter calls are made there. Error code -2
     * and -1 each show a toast, 0 forwards the auth code to fetchWxToken, and any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxRespEvent(WxRespEvent event) {
        // 微信授权结果码
        switch (event.getErrCode()) {
            case -2:
                showToast("取消授权");
                break;
            case -1:
                showToast("授权失败，稍后再试");
                break;
            case 0:
                if (presenter != null) {
                    presenter.fetchWxToken(event.getCode());
                }
                break;

        }
    }

    @Override
    public void showEmpty() {
        // Disables pulling in both directions and reveals the no-data layout. Nothing in this
        // class hides that layout again.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.noDataLayout.messageText.setText("你还没有任务~");
        binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void closePage() {
        // An expired session closes the activity.
        finish();
    }


    /**
     * 跳转微信授权页面
     */
    public void authWeChat() {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");

            // Builds a SendAuth request with the snsapi_userinfo scope and the state "send_auth".
            // onWxRespEvent handles the WxRespEvent that carries the authorization result.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "send_auth";
            api.sendReq(req);
        } catch (Exception e) {
            // Appending "" turns a null exception message into the text "null", so the toast
            // always receives a string.
            ToastUtils.show(e.getMessage() + "");
            Log.e("weixinAuth", e.getMessage());
        }

    }
}
