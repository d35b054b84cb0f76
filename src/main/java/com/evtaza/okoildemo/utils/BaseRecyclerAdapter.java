package com.evtaza.okoildemo.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类. Subclasses create and bind their holders in onCreateHolder and
 * onBindHolder; the list is kept by reference, so subclasses may change dataList in place.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    protected List<T> dataList;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.dataList = list != null ? list : new ArrayList<T>();
    }

    /**
     * 加载更多: appends the items after the current ones.
     */
    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected abstract BaseViewHolder onCreateHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHolder(BaseViewHolder holder, int position);
}
