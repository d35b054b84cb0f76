/*
 * Holds the transfer market's filter state and its paged list. The three request parameters start
 * from fixed or app-wide defaults. Each select method marks one dropdown item and reloads from
 * page 0 only when its parameter changes. reload sends the current sort, owner and type with the
 * next page index and appends the results to the list the view received at construction. The owner
 * and type dropdowns stay empty until the first successful response fills them, so their getters
 * return nothing before then.
 */
package com.evtaza.okoildemo.transfer.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.transfer.model.TransferMarketEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.view.TransferRecordListView;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenuEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 描述：油卡转让市场筛选
 */
public class TransferFilterPresenter implements TransferFilter {
    // 请求需要的参数
    private String sortKey;
    /**
     * Carries the selected owner item's type string, which reload sends as the second query
     * parameter.
     */
    private String userId;
    /**
     * Initialised so it matches the type items that onSuccess preselects by the 92# marker.
     */
    private String typeFilter;

    // 查询后返回的数据
    private TransferMarketEntity.Price summary;


    /**
     * An option's position in this array becomes its item type string, so the first option is "0",
     * which is the initial sortKey.
     */
    private String[] sortOptions = {"默认排序", "单价由低到高", "单价由高到低",
            "天数由短倒长", "天数由长到短"};
    private List<TextDropdownMenuEntity> sortItems = new ArrayList<>();
    private List<TextDropdownMenuEntity> ownerItems = new ArrayList<>();
    private List<TextDropdownMenuEntity> typeItems = new ArrayList<>();
    /**
     * The same object passed to view.showTransfers, so it is cleared and appended in place and
     * never reassigned.
     */
    private List<VendCardEntity> transfers = new ArrayList<>();

    private TransferRecordListView view;
    /**
     * Zero-based index of the page to request next; it advances only when a response carries
     * items.
     */
    private int nextPage;

    public TransferFilterPresenter(TransferRecordListView view) {
        this.view = view;
        this.nextPage = 0;
        initOptions();
        // The view gets the list before any data exists; later loads fill it and notify through
        // onTransferLoaded or showEmpty.
        view.showTransfers(transfers);
    }

    private void initOptions() {
        // 初始化默认数据
        sortKey = "0";
        // The owner filter is a region code: it starts at the region the app currently shows.
        userId = AppApplication.getInstance().getRegionCode();
        typeFilter = "92#";
        //初始化排序选项
        int index = 0;
        for (String s : sortOptions) {
            TextDropdownMenuEntity item = new TextDropdownMenuEntity();
            // Only the first option starts selected, which agrees with sortKey "0".
            if (index == 0) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            item.setItemName(s);
            // Example: the third option gets type "2", and selectSort later copies this string
            // into sortKey.
            item.setItemType(index + "");
            sortItems.add(item);
            index++;
        }
    }

    @Override
    public List<TextDropdownMenuEntity> getSortItems() {
        return sortItems;
    }

    @Override
    public void selectSort(final TextDropdownMenuEntity selected) {
        // Walks every item synchronously and matches by display name; the match is marked selected
        // and all others are cleared.
        Observable.fromIterable(sortItems)
                .subscribe(new Consumer<TextDropdownMenuEntity>() {
                    @Override
                    public void accept(TextDropdownMenuEntity item) throws Exception {
                        if (item.getItemName().equals(selected.getItemName())) {
                            item.setSelected(true);
                            // Picking the sort that is already active only updates the marks and
                            // sends no request.
                            if (!sortKey.equals(selected.getItemType())) {
                                sortKey = selected.getItemType();
                                reload(true, true);
                            }
                        } else {
                            item.setSelected(false);
                        }
                    }
                });
    }

    /**
     * 加载市场数据，可重置分页条件
     *
     * @param loading 是否显示排版的loading
     * @param reset   是否重置列表
     */
    @Override
    public void reload(boolean loading, boolean reset) {
        // The flag only decides showLoading; hideLoading still runs in onFinish for every call.
        if (loading) {
            view.showLoading();
        }
        // Without reset the request asks for nextPage and the results append to the list, which is
        // how later pages load.
        if (reset) {
            nextPage = 0;
            transfers.clear();
        }
        // The page size is fixed at 10. The parameters are read when this runs, so a select method
        // must set them before it calls reload.
        ApiClient.INSTANCE.getService().getTransferIndex(
                sortKey, userId, typeFilter, nextPage, 10)
                .enqueue(new ApiCallback<TransferMarketEntity>() {
                    @Override
                    protected void onSuccess(TransferMarketEntity response, PageInfo pageInfo) {
                        // Owner items are built once, from the first successful response; later
                        // region lists are ignored while this list is non-empty.
                        if (ownerItems.size() == 0) {
                            Observable.fromIterable(response.getRegionList())
                                    .subscribe(new Consumer<TransferMarketEntity.RegionInfo>() {
                                        @Override
                                        public void accept(TransferMarketEntity.RegionInfo item) throws Exception {
                                            TextDropdownMenuEntity ownerItem = new TextDropdownMenuEntity();
                                            ownerItem.setItemName(item.getRegionName());
                                            ownerItem.setItemType(item.getRegionCode());
                                            // 将服务器的地区编码与当前所选地区对比，如果一样，那么默认选中当前地区
                                            ownerItem.setSelected(item.getRegionCode().equals(AppApplication.getInstance().getRegionCode()));
                                            ownerItems.add(ownerItem);
                                        }
                                    });
                        }
                        // Type items also come only from the first response, and every type whose
                        // name contains 92# starts selected.
                        if (typeItems.size() == 0) {
                            Observable.fromIterable(response.getOilTypeMapList())
                                    .subscribe(new Consumer<TransferMarketEntity.GasType>() {
                                        @Override
                                        public void accept(TransferMarketEntity.GasType item) throws Exception {
                                            TextDropdownMenuEntity typeItem = new TextDropdownMenuEntity();
                                            typeItem.setItemName(item.getDesc());
                                            typeItem.setItemType(item.getName());
                                            // 名称包含92#的油品默认选中
                                            typeItem.setSelected(item.getName().contains("92#"));
                                            typeItems.add(typeItem);
                                        }
                                    });
                        }
                        // 返回的转让的订单汇总详情
                        summary = response.getPrice();

                        // An empty page leaves nextPage and the list unchanged and skips
                        // onTransferLoaded. Example: page 0 returns items with current 0, so
                        // nextPage becomes 1 and the next load asks for page 1.
                        if (response.getTransferSellList().size() > 0) {
                            nextPage = pageInfo.getCurrent() + 1;
                            transfers.addAll(response.getTransferSellList());
                            view.onTransferLoaded(summary, pageInfo.getHasNext());
                        }
                        // Checked against the whole list, so an empty later page after earlier
                        // results does not show the empty state.
                        if (transfers.size() == 0) {
                            view.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(String errMsg) {
                        view.showToast(errMsg);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public List<TextDropdownMenuEntity> getOwnerItems() {
        return ownerItems;
    }

    @Override
    public void selectOwner(final TextDropdownMenuEntity selected) {
        Observable.fromIterable(ownerItems)
                .subscribe(new Consumer<TextDropdownMenuEntity>() {
                    @Override
                    public void accept(TextDropdownMenuEntity item) throws Exception {
                        // Uses the same name matching as selectSort; a reload follows only when
                        // the chosen item's type differs from userId.
                        if (item.getItemName().equals(selected.getItemName())) {
                            item.setSelected(true);
                            if (!selected.getItemType().equals(userId)) {
                                userId = selected.getItemType();
                                reload(true, true);
                            }
                        } else {
                            item.setSelected(false);
                        }
                    }
                });
    }

    @Override
    public List<TextDropdownMenuEntity> getTypeItems() {
        return typeItems;
    }

    @Override
    public void selectType(final TextDropdownMenuEntity selected) {
        Observable.fromIterable(typeItems)
                .subscribe(new Consumer<TextDropdownMenuEntity>() {
                    @Override
                    public void accept(TextDropdownMenuEntity item) throws Exception {
                        if (item.getItemName().equals(selected.getItemName())) {
                            item.setSelected(true);
                            // A new type reloads from page 0 with loading shown; choosing the
                            // current type again sends nothing.
                            if (!typeFilter.equals(selected.getItemType())) {
                                typeFilter = selected.getItemType();
                                reload(true, true);
                            }
                        } else {
                            item.setSelected(false);
                        }
                    }
                });
    }
}
