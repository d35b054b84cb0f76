/*
 * Shows one filtered list of transfer records in a pull-to-refresh RecyclerView, with the filter
 * string taken from the "type" argument. TransferRecordPresenter does the loading and calls back
 * through TransferListView. showTransfers installs a fresh adapter, onLoadComplete refreshes that
 * adapter and chooses the pull modes, and showEmpty shows the empty layout instead. Only the
 * "0,1,2,3,4" instance loads when it is created; the others wait for loadIfNeeded. A
 * VendCardEntity posted on the EventBus reloads the list with the same arguments a pull-down uses.
 */
package com.evtaza.okoildemo.transfer.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.databinding.FragmentRecyclerViewBinding;
import com.evtaza.okoildemo.transfer.adapter.VendCardAdapter;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.presenter.TransferRecordPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferListFragment extends BaseFragment implements TransferListView {

    private TransferRecordPresenter presenter;
    private FragmentRecyclerViewBinding binding;
    /**
     * Filter string from the "type" argument, passed unchanged to every presenter.loadRecords
     * call.
     */
    private String type;
    /**
     * Set by the first loadIfNeeded call, so later calls do not start another initial load.
     */
    private boolean loaded;
    private VendCardAdapter adapter;

    private void setupRefresh() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);
        // Pulling stays off until onLoadComplete enables it, so no refresh can start before the
        // first result arrives.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                // Pull-down passes true as the second argument and pull-up passes false; both pass
                // false as the first, which only loadIfNeeded sets to true.
                presenter.loadRecords(false, true, type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadRecords(false, false, type);
            }

        });
    }

    @Override
    public void initFromBundle(Bundle args) {
        // The "type" argument must be present, or the equals call below throws
        // NullPointerException.
        type = getArguments().getString("type");
        presenter = new TransferRecordPresenter(this);
        // Only this type loads at once; the other instances load when TransferTabFragment selects
        // their page and calls loadIfNeeded.
        if (type.equals("0,1,2,3,4")) {
            loadIfNeeded();
        }
        // Registered here and unregistered in onDestroy, so onVendCardEntity receives posted
        // entities for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        // setupRefresh uses binding, which onCreateView assigns.
        setupRefresh();
    }

    @Override
    public void openTransferDetail(VendCardEntity transferOrder) {
        openActivityWithSerializable(TransferDetailActivity.class, transferOrder);//传递转让的对象
    }

    @Override
    public void showTransfers(List<VendCardEntity> entities) {
        // Each call builds a new adapter over the given list; onLoadComplete notifies it, so
        // showTransfers has to run before the first onLoadComplete or adapter is still null.
        adapter = new VendCardAdapter(this, entities);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void onLoadComplete(boolean hasMore) {
        binding.noDataLayout.getRoot().setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        // With more pages both directions are enabled so a pull-up can fetch the next page;
        // otherwise only pull-down refresh remains.
        if (hasMore) {
            binding.recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            binding.recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // Stops the refresh indicator for whichever direction started the load.
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void finishPage() {
        getActivity().finish();
    }

    @Override
    public void confirmCancel(final VendCardEntity record) {
        showConfirmCancelDialog("确认取消转让吗?", "确认", "再想想",
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        dismissDialog();
                        // The cancel runs only after the user confirms, and it is keyed by the
                        // record's transfer sell uid.
                        presenter.cancelTransfer(record.getTransferSellUid());
                    }
                });
    }

    /**
     * Starts the first load at most once; selecting the same tab again only sets the flag, which
     * is already true.
     */
    public void loadIfNeeded() {
        if (!loaded) {
            presenter.loadRecords(true, true, type);
        }
        loaded = true;
    }

    @Override
    public void showEmpty() {
        // Pulling is turned off while the empty layout is shown.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.noDataLayout.messageText.setText("你还没有此转让记录~");
        binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);//对于嵌套布局显示
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVendCardEntity(VendCardEntity entity) {
        // Delivered on the main thread; the posted entity's content is ignored and the list is
        // reloaded with the same arguments as a pull-down, e.g. after TransferQuickActivity posts
        // a newly created listing.
        presenter.loadRecords(false, true, type);
    }
}
