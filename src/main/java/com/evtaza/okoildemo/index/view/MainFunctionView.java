/*
 * Shows the home screen's shortcut entries as a four-column grid and turns a tap on an entry into
 * an activity launch. init inflates the layout and attaches the inner adapter. The adapter sizes
 * the list from FunctionType and asks FunctionType for each position's icon and label. A tap
 * passes the adapter position to handleItemClick, which picks the target by that position. For the
 * first, third and fourth entries, a user with no login entity in AppApplication is sent to the
 * login screen instead. Every launch goes through navigate, using the context captured at
 * construction.
 */
package com.evtaza.okoildemo.index.view;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemMainFunctionBinding;
import com.evtaza.okoildemo.index.model.FunctionType;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.mine.view.StorageMoneyCardActivity;
import com.evtaza.okoildemo.refuel.view.CrossSiteWithdrawActivity;
import com.evtaza.okoildemo.transfer.view.TransferHoldCardActivity;

/**
 * @Description: 主页功能集合
 */

public class MainFunctionView extends RelativeLayout {

    /**
     * Context passed to the constructor; navigate builds and starts intents with it.
     */
    private Context context;

    public MainFunctionView(Context context) {
        this(context, null);
    }

    public MainFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainFunctionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // attachToRoot is true, so this view becomes the parent of the inflated layout and
        // findViewById on the next line can reach the recycler.
        LayoutInflater.from(context).inflate(R.layout.view_main_function, this, true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Four columns, so for example the first four FunctionType positions fill one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(new MainFunctionAdapter());
    }

    /**
     * The position is the grid index, so these cases must stay in the same order FunctionType uses
     * for labels and icons. Any index past 3 falls to default and does nothing.
     */
    private void handleItemClick(int position) {
        switch (position) {
            case 0:
                //储油卡
                if (AppApplication.getInstance().getLoginEntity() == null) {
                    navigate(LoginActivity.class);
                } else {
                    navigate(ProductListActivity.class);
                }
                break;
            // Unlike the other entries, this one opens without checking for a login entity.
            case 1:
                //充值中心
                navigate(StorageMoneyCardActivity.class);
                break;
            case 2:
                //异地加油
                if (AppApplication.getInstance().getLoginEntity() == null) {
                    navigate(LoginActivity.class);
                } else {
                    navigate(CrossSiteWithdrawActivity.class);
                }
                break;
            case 3:
                //过户
                if (AppApplication.getInstance().getLoginEntity() == null) {
                    navigate(LoginActivity.class);
                } else {
                    navigate(TransferHoldCardActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts pClass from the stored context with a plain intent that carries no extras.
     */
    public void navigate(Class<?> pClass) {
        Intent intent = new Intent(context, pClass);
        context.startActivity(intent);
    }

    private class MainFunctionAdapter extends RecyclerView.Adapter {

        /**
         * The position is captured as final so the click listener later reports the index this
         * holder was bound for. The icon goes above the text as the top compound drawable.
         */
        private void bindItem(ItemMainFunctionBinding binding, final int position) {
            Drawable iconDrawable = ContextCompat.getDrawable(getContext(),
                    FunctionType.findIconRes(position).intValue());
            binding.tvMainFunction.setCompoundDrawablesWithIntrinsicBounds(null,
                    iconDrawable, null,null);
            binding.tvMainFunction.setText(FunctionType.findLabel(position));
            binding.tvMainFunction.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleItemClick(position);
                }
            });
            // Applies the binding now rather than on the next frame, so a recycled holder does not
            // briefly show the previous item's data.
            binding.executePendingBindings();
        }

        /**
         * Inflates item_main_function without attaching it; the cast in bindHolder relies on every
         * holder coming from here.
         */
        public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
            ItemMainFunctionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_main_function, parent, false);
            return new BindingViewHolder(binding);
        }

        public void bindHolder(BindingViewHolder holder, int position) {
            bindItem((ItemMainFunctionBinding) holder.getBinding(), position);
        }

        @Override
        public int getItemCount() {
            // One cell per FunctionType constant; a new constant adds a cell, but a tap on it does
            // nothing unless handleItemClick gets a matching case.
            return FunctionType.values().length;
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((BindingViewHolder) holder, position);
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }
}
