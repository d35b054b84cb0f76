/*
 * Shows a list of transfer cards that can be filtered through three dropdown menus and refreshed
 * by pulling, with a presenter doing the loading. initFromBundle creates the presenter and asks it
 * for a first load. Results arrive through the TransferRecordListView callbacks: showTransfers
 * builds the adapter, onTransferLoaded redraws it and sets which pull directions are allowed, and
 * showEmpty shows the empty layout. Dropdown picks go back to the presenter as filters, and a
 * trade event from the event bus triggers a reload.
 */
package com.evtaza.okoildemo.transfer.view;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.databinding.FragmentTransferBinding;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.transfer.adapter.TransferAdapter;
import com.evtaza.okoildemo.transfer.model.TransferMarketEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.presenter.TransferFilter;
import com.evtaza.okoildemo.transfer.presenter.TransferFilterPresenter;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenu;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenuEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferFragment extends BaseFragment implements View.OnClickListener, TransferRecordListView {
    /**
     * Inflated in onCreateView; every method that touches views reads them from here, so it must
     * be set first.
     */
    private FragmentTransferBinding binding;
    private TransferFilter presenter;
    /**
     * Null until showTransfers creates it; onTransferLoaded dereferences it, so showTransfers must
     * be called before onTransferLoaded.
     */
    private TransferAdapter adapter;

    private View.OnClickListener transferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (AppApplication.getInstance().getLoginEntity() == null) {
                openActivity(LoginActivity.class);
            } else {
                openActivity(TransferHoldCardActivity.class);
            }
        }
    };

    /**
     * The arrow is reset to point down on every call, but the presenter filter and the label
     * change only when selectedItem is not null.
     */
    private TextDropdownMenu.OnMenuItemSelectedListener sortTypeListener = new TextDropdownMenu.OnMenuItemSelectedListener() {
        @Override
        public void onItemSelected(TextDropdownMenuEntity selectedItem) {
            setArrowDrawable(binding.footerText, R.drawable.icon_more_down_arrow);
            if (selectedItem != null) {
                presenter.selectSort(selectedItem);
                binding.footerText.setText(selectedItem.getItemName());
            }
        }
    };

    /**
     * Same pattern as the sort listener, feeding the region choice to presenter.selectOwner and
     * subtitleText.
     */
    private TextDropdownMenu.OnMenuItemSelectedListener regionListener = new TextDropdownMenu.OnMenuItemSelectedListener() {
        @Override
        public void onItemSelected(TextDropdownMenuEntity selectedItem) {
            setArrowDrawable(binding.subtitleText, R.drawable.icon_more_down_arrow);
            if (selectedItem != null) {
                presenter.selectOwner(selectedItem);
                binding.subtitleText.setText(selectedItem.getItemName());
            }
        }
    };

    /**
     * Same pattern again, feeding the gas type choice to presenter.selectType and titleText.
     */
    private TextDropdownMenu.OnMenuItemSelectedListener gasTypeListener = new TextDropdownMenu.OnMenuItemSelectedListener() {
        @Override
        public void onItemSelected(TextDropdownMenuEntity selectedItem) {
            setArrowDrawable(binding.titleText, R.drawable.icon_more_down_arrow);
            if (selectedItem != null) {
                presenter.selectType(selectedItem);
                binding.titleText.setText(selectedItem.getItemName());
            }
        }
    };

    /**
     * Puts the arrow in the right-hand compound slot and clears the other three slots of the view.
     */
    private void setArrowDrawable(TextView v, int resId) {
        Drawable drawable = ContextCompat.getDrawable(getActivity(), resId);
        // This is the important part, otherwise our image is not going to show
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * A new menu is built on each call from the presenter's current item list; showing it flips
     * the arrow up, and the menu's listener flips it back down on selection.
     */
    private void showDropDown(TextView v, TextDropdownMenu.OnMenuItemSelectedListener listener, List<TextDropdownMenuEntity> items) {
        final TextDropdownMenu textDropdownMenu = new TextDropdownMenu(getActivity(), items);
        textDropdownMenu.setListener(listener);
        textDropdownMenu.showAsDropDown(v, 0, 0);
        setArrowDrawable(v, R.drawable.icon_more_up_arrow);
    }

    private void initPullToRefresh() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(mLayoutManager);
        // Pulling stays off until a load reports back through onTransferLoaded, so no gesture
        // refresh can start before the presenter has data.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(
                        getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // getLoadingLayoutProxy(true, false) targets only the top loader, so the pull-down
                // label leaves the bottom one untouched.
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);

                // Pull-down passes true as the second argument and pull-up passes false; that is
                // the only difference between the two reload calls here.
                presenter.reload(false, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(
                        getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // getLoadingLayoutProxy(false, true) changes only the bottom loader's label.
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);

                presenter.reload(false, false);
            }
        });
    }

    @Override
    public void initFromBundle(Bundle bundle) {
        // Default labels shown before any menu pick; the region label comes from the region name
        // stored in the application.
        binding.footerText.setText("默认排序");
        binding.subtitleText.setText(AppApplication.getInstance().getRegionName());
        binding.titleText.setText("92#汽油");
        presenter = new TransferFilterPresenter(this);
        // The only reload call with true as the first argument, made once when the fragment is set
        // up.
        presenter.reload(true, true);
        // Registered here and unregistered in onDestroy, so trade events reach the fragment from
        // setup until destruction.
        EventBus.getDefault().register(this);
        binding.setClickListener(this);
        initPullToRefresh();
    }

    @Override
    public void onTransferLoaded(TransferMarketEntity.Price price, boolean canLoadMore) {
        binding.noDataLayout.getRoot().setVisibility(View.GONE);
        adapter.setHeaderListener(price);
        adapter.notifyDataSetChanged();
        // Example: canLoadMore true allows pulling both ways; false leaves only pull-down refresh,
        // so the list cannot page past its end.
        binding.recyclerView.setMode(canLoadMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        // Ends the refresh animation started by whichever pull triggered the load.
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void openTransferDetail(VendCardEntity cardEntity) {
        openActivityWithSerializable(TransferCardDetailActivity.class, cardEntity);
    }

    @Override
    public void showTransfers(List<VendCardEntity> cardEntityList) {
        // A fresh adapter is built for each list handed over; onTransferLoaded later redraws it
        // with the price header.
        adapter = new TransferAdapter(this, cardEntityList);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // With pulling off, the empty screen cannot be refreshed by gesture, but a trade event can
        // still reload it, and the next onTransferLoaded turns pulling back on.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.noDataLayout.messageText.setText("还没有转让卡~");
        binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each id opens its menu under the matching text view; views with other ids fall through
        // with no action.
        switch (v.getId()) {
            case R.id.tv_region:
                showDropDown(binding.subtitleText, regionListener, presenter.getOwnerItems());
                break;
            case R.id.tv_gas_type:
                showDropDown(binding.titleText, gasTypeListener, presenter.getTypeItems());
                break;
            case R.id.tv_sort_type:
                showDropDown(binding.footerText, sortTypeListener, presenter.getSortItems());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transfer, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // EventBus keeps a reference to registered subscribers, so unregistering here stops it
        // from holding or calling into a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Only type 1 events reload, using the same arguments as a
     * pull-down refresh; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessfulTradeEntity(SuccessfulTradeEntity entity) {
        // 更新数据
        if (entity.getType() == 1) {
            presenter.reload(false, true);
        }
    }

}
