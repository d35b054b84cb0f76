/*
 * Binds notification items to rows inflated from itme_mynews, filling each row's time, title and
 * content text. The holder looks up its three text views once, so binding only sets text. The base
 * adapter holds the item list, which MyNewsActivity fills on creation and extends for later pages.
 */
package com.evtaza.okoildemo.index.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.utils.BaseRecyclerAdapter;
import com.evtaza.okoildemo.utils.BaseViewHolder;

import java.util.List;

public class NewsAdapter extends BaseRecyclerAdapter {


    /**
     * Holds only the item bound most recently. Each bind overwrites it, so it does not identify
     * any particular row.
     */
    NewsItem currentItem;

    @Override
    protected BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_mynews, parent, false);

        return new NewsViewHolder(view);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position) {

        NewsViewHolder viewHolder = (NewsViewHolder) holder;

        // The list given to the constructor must hold only NewsItem objects, or this cast fails.
        currentItem = (NewsItem) dataList.get(position);
        viewHolder.timeView.setText(currentItem.getTime());
        viewHolder.contentView.setText(currentItem.getContent());
        viewHolder.titleView.setText(currentItem.getTitle());



    }

    public NewsAdapter(Context context, List list) {
        super(context, list);
    }


    class NewsViewHolder extends BaseViewHolder {

        TextView timeView;
        TextView titleView;
        TextView contentView;


        public NewsViewHolder(View view) {
            super(view);

            timeView = view.findViewById(R.id.tv_time);
            titleView = view.findViewById(R.id.tv_contenttitle);
            contentView = view.findViewById(R.id.tv_contents);

        }


    }
}
