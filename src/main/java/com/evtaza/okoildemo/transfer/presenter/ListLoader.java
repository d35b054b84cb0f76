package com.evtaza.okoildemo.transfer.presenter;

/**
 * 描述：分页加载列表，updateListUI = true 时显示 loading 并从第一页重新加载
 */
public interface ListLoader {
    /**
     * With false, the next page is appended to the current items and no loading is shown.
     */
    void reload(boolean updateListUI);
}
