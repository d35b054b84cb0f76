/*
 * Contract for the transfer market's three dropdown filters (sort, owner, type): each one exposes
 * its items and a select method, and reload fetches data with loading and reset chosen separately.
 */
package com.evtaza.okoildemo.transfer.presenter;

import com.evtaza.okoildemo.view.dropdown.TextDropdownMenuEntity;

import java.util.List;

/**
 * 描述：用于转让市场的筛选操作
 */
public interface TransferFilter {

    List<TextDropdownMenuEntity> getSortItems();

    void selectSort(TextDropdownMenuEntity item);

    /**
     * @param loading 是否显示排版的loading
     * @param reset   是否重置列表
     */
    void reload(boolean loading, boolean reset);

    List<TextDropdownMenuEntity> getOwnerItems();

    void selectOwner(TextDropdownMenuEntity item);

    List<TextDropdownMenuEntity> getTypeItems();

    void selectType(TextDropdownMenuEntity item);
}
