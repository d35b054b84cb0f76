/*
 * Shows the home screen: a pull-to-refresh list of index data from IndexPresenterImpl, plus
 * region, message and nearby-station controls. initFromBundle creates the presenter, wires click
 * listeners into the binding and adapter, and registers with EventBus. A 402 MessageEvent reloads
 * the data, while first setup and pull-down post 401. When data reaches showIndexData, the region
 * is copied into AppApplication, the list is redrawn and pull-down is enabled. A nearby station in
 * the data is offered once per station id through StationSwitchDialog, and afterwards a switch
 * button opens that station's detail screen.
 */
package com.evtaza.okoildemo.index.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.FragmentIndexBinding;
import com.evtaza.okoildemo.index.adapter.IndexAdapter;
import com.evtaza.okoildemo.index.model.BannerEntity;
import com.evtaza.okoildemo.index.model.IndexEntity;
import com.evtaza.okoildemo.index.presenter.IndexPresenter;
import com.evtaza.okoildemo.index.presenter.IndexPresenterImpl;
import com.evtaza.okoildemo.index.news.MyNewsActivity;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.market_trends.view.MarketForecastActivity;
import com.evtaza.okoildemo.market_trends.view.PrizesQuizActivity;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.station.view.SingleStationDetailActivity;
import com.evtaza.okoildemo.station.view.StationDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment implements IndexView {

    /**
     * Inflated in onCreateView; every other method reads it, so it must exist before
     * initFromBundle runs.
     */
    private FragmentIndexBinding binding;
    /**
     * Created in initFromBundle; the no-data retry click and the 402 event both call it to reload.
     */
    private IndexPresenter presenter;
    /**
     * Receives each IndexEntity in showIndexData, which then forces a full redraw.
     */
    private IndexAdapter adapter;

    private View.OnClickListener messageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_message) {
                // A null login entity in AppApplication sends the user to LoginActivity, otherwise
                // to MyNewsActivity.
                if (AppApplication.getInstance().getLoginEntity() == null) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(MyNewsActivity.class);
                }
            }
        }
    };

    /**
     * Shared by the region label and the no-data view; clicks on any other id are ignored.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_region:
                    openActivity(RegionSelectorActivity.class);
                    break;
                case R.id.tv_no_data:
                    // Tapping the no-data view retries by showing loading and calling the
                    // presenter directly, not through an event.
                    showLoading();
                    presenter.loadIndexData();
                    break;
            }
        }
    };

    /**
     * The clicked position is ignored, so every item of the switching text opens the same forecast
     * screen.
     */
    private IndexAdapter.SwitchTextClickListener forecastClickListener = new IndexAdapter.SwitchTextClickListener() {
        @Override
        public void onSwitchTextItemClick(Integer position) {
            openActivity(MarketForecastActivity.class);
        }
    };

    private IndexAdapter.BannerClickListener entryClickListener = new IndexAdapter.BannerClickListener() {
        @Override
        public void onBannerItemClick(BannerEntity banner) {
            // A banner with exactly this title opens PrizesQuizActivity. Any other banner loads in
            // LoadWebActivity, with its url appended to the app base URL. For example, base B plus
            // url "news/1" gives "Bnews/1".
            if (banner.getTitle().equals("油价竞猜")) {
                openActivity(PrizesQuizActivity.class);
            } else {
                Intent intent = new Intent(getActivity(), LoadWebActivity.class);
                intent.putExtra("mTitle", banner.getTitle());
                intent.putExtra("mLoadUrl", AppApplication.getInstance().getBaseUrl() + banner.getUrl());
                getActivity().startActivity(intent);
            }
        }
    };

    /**
     * Pull starts DISABLED so the user cannot refresh before the first data arrives; showIndexData
     * switches it to PULL_FROM_START.
     */
    private void initPullToRefresh() {
        // 设置刷新模式，可以设置下拉头，上拉尾，或者同时设置两者
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        // 设置监听
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            // Pull-up is never enabled for this list, so this handler stays empty.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 设置更新时间便签
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                // Refresh goes through an EventBus 401 post rather than the presenter; the spinner
                // stops when showIndexData calls onRefreshComplete.
                EventBus.getDefault().post(new MessageEvent(401));
            }
        });
    }

    @Override
    public void initFromBundle(Bundle savedInstanceState) {
        // The presenter must exist before a 402 event or a retry click can arrive, since both call
        // it.
        presenter = new IndexPresenterImpl(this);
        showLoading();
        // Posted before this fragment registers below, so the fragment does not receive its own
        // 401. It only reacts to 402 in any case.
        EventBus.getDefault().post(new MessageEvent(401));
        binding.setSwitchClickHandler(messageClickListener);
        binding.setClickHandler(actionClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);
        adapter = new IndexAdapter();
        adapter.setSwitchTextListener(forecastClickListener);
        adapter.setBannerListener(entryClickListener);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
        initPullToRefresh();
        // Registered last, after the presenter and adapter exist, so a 402 delivered on the main
        // thread finds no null fields; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showIndexData(IndexEntity response) {
        // Region and account values are kept in the AppApplication singleton, not in this
        // fragment.
        AppApplication.getInstance().setRegionCode(response.getRegionCode());
        AppApplication.getInstance().setRegionName(response.getRegionName());
        AppApplication.getInstance().setStationAccountId(response.getStationAccountId());
        // Undoes showLoading2 once data arrives.
        binding.tvTab2.setVisibility(View.GONE);
        adapter.setIndexData(response);
        adapter.notifyDataSetChanged();
        binding.setTitle(response.getRegionName());
        // The first data enables pull-down, which starts DISABLED, and ends any refresh in
        // progress.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        binding.recyclerView.onRefreshComplete();
        final StationEntity station = response.getGasStation();
        // A station qualifies only when it is non-null, has a distance below 5000 and has a use
        // range of exactly "01". For example, distance 4200 with "01" shows the switch, while
        // distance 5000 or a null range hides it.
        if (station != null && station.getDistance() != null && station.getDistance() < 5000 && station.getUseRange() != null && station.getUseRange().equals("01")) {
            binding.tvSwitch.setText("切换至" + station.getName());
            // The listener is replaced on each load, so it always captures this load's station.
            binding.tvSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (station.getUseRange() != null && station.getUseRange().equals("01")) {
                        openActivityWithSerializable(SingleStationDetailActivity.class, station);
                    } else {
                        openActivityWithSerializable(StationDetailActivity.class, station);
                    }
                }
            });
            // the switch dialog is shown only once per nearby station
            if (AppApplication.getPreferences().getString("switch_station_id", "").equals(station.getStationId())) {
                binding.tvSwitch.setVisibility(View.VISIBLE);
            } else {
                // The id is saved before the dialog shows. A later load for the same station
                // therefore skips the dialog and shows the switch button directly, even if the
                // dialog was never answered.
                AppApplication.getPreferences().putString("switch_station_id", station.getStationId());
                new StationSwitchDialog(getActivity(), station).show();
            }
        } else {
            // With no qualifying station the switch is hidden, so a button from an earlier load
            // does not linger.
            binding.tvSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading2() {
        // Only shows the second tab view; showIndexData hides it again.
        binding.tvTab2.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置透明状态栏部分
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initFromBundle, so EventBus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 402 is handled; other codes, including the 401 this fragment posts, are
        // ignored.
        switch (event.getIndex()) {
            case 402:
                // reload the index data
                presenter.loadIndexData();
                break;
        }
    }

    /**
     * A non-static inner class, so its buttons can reach the enclosing fragment's binding and
     * openActivityWithSerializable.
     */
    class StationSwitchDialog extends Dialog {

        private StationEntity station;

        StationSwitchDialog(Context context, StationEntity station) {
            super(context, R.style.dialog_common);
            this.station = station;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_switch_station);
            // The user must pick a button; each one dismisses the dialog and reveals the switch
            // button.
            setCanceledOnTouchOutside(false);
            ((TextView) findViewById(R.id.tv_title)).setText("切换至" + station.getName());
            ((TextView) findViewById(R.id.tv_content)).setText("检测到你在" + station.getName() + "附近，请确认是否切换至该加油站？");

            findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    binding.tvSwitch.setVisibility(View.VISIBLE);
                }
            });
            findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    binding.tvSwitch.setVisibility(View.VISIBLE);
                    // Same routing as the switch button: a use range of "01" opens the
                    // single-station screen, and anything else opens the general station detail.
                    if (station.getUseRange() != null && station.getUseRange().equals("01")) {
                        openActivityWithSerializable(SingleStationDetailActivity.class, station);
                    } else {
                        openActivityWithSerializable(StationDetailActivity.class, station);
                    }
                }
            });
        }
    }
}
