/*
 * Renders task rows from a data-bound layout and passes row clicks to a listener.
 * onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and renderViewHolder,
 * which hand each row's binding to bindItem. bindItem styles the action button by the task's
 * status code. It gives the first finished row a top gap, using isFirstFinished to look at the row
 * above. The items list is held by reference, so whatever changes it must also notify the adapter.
 */
package com.evtaza.okoildemo.integral_mall.MyTask;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.sylavel.baselibrary.util.CommonUtils;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.MyTaskItemBinding;
import com.evtaza.okoildemo.integral_mall.MyTask.entity.MyTaskEntity;

import java.util.ArrayList;
import java.util.List;

public class MyTaskAdapter extends RecyclerView.Adapter{
    /**
     * Must be set through setOnItemClickListener before a row is clicked, since the click handler
     * in bindItem calls it directly.
     */
    OnItemClickListener listener;
    private Context context;
    /**
     * Every element must be a MyTaskEntity, because bindItem and isFirstFinished cast without
     * checking; the constructor replaces this empty default with the caller's list, which may be
     * null.
     */
    private List<Object> items = new ArrayList<>();

    public MyTaskAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Fills one row: loads the icon, resets the margin, styles the action button and top gap by
     * status, wires the click and pushes the entity into the binding. A status other than the four
     * handled codes leaves the button as the recycled view last had it.
     */
    private void bindItem(MyTaskItemBinding binding, int position) {
        final MyTaskEntity data = (MyTaskEntity) items.get(position);
        Glide.with(context).load(data.getMissionImage()).placeholder(R.drawable.icon_station).into(binding.iconTask);
        // Rows are recycled, so the top margin is cleared first; without this, a row that once got
        // the 15dp gap would keep it after being rebound to an open task.
        LinearLayout.LayoutParams openParams = new LinearLayout.LayoutParams(binding.layoutData.getLayoutParams());
        openParams.setMargins(0, 0, 0, 0);
        binding.layoutData.setLayoutParams(openParams);
        // A null status throws here; the branches match exact two-character codes.
        if (data.getStatus().equals("00")) {
            // 去完成
            binding.textAction.setEnabled(true);
            binding.textAction.setTextColor(context.getResources().getColor(R.color.primary_blue));
            binding.textAction.setTextColor(context.getResources().getColor(R.color.primary_blue));
            binding.textAction.setBackgroundResource(R.drawable.bt_shapeblue3dp);
        } else if (data.getStatus().equals("01")) {
            // 立即领取
            binding.textAction.setEnabled(true);
            binding.textAction.setTextColor(context.getResources().getColor(R.color.colorPrimaryTwo));
            binding.textAction.setTextColor(context.getResources().getColor(R.color.colorPrimaryTwo));
            binding.textAction.setBackgroundResource(R.drawable.bg_red_radius3dp);
        } else if (data.getStatus().equals("02")) {
            // 已完成
            if (isFirstFinished(position)) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(binding.layoutData.getLayoutParams());//创建当前View的LayoutParams对象
                linearParams.setMargins(0, CommonUtils.dp2px(context, 15), 0, 0);
                binding.layoutData.setLayoutParams(linearParams);
            } else {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(binding.layoutData.getLayoutParams());//创建当前View的LayoutParams对象
                linearParams.setMargins(0, CommonUtils.dp2px(context, 0), 0, 0);
                binding.layoutData.setLayoutParams(linearParams);
            }
            binding.textAction.setEnabled(false);
            binding.textAction.setTextColor(context.getResources().getColor(R.color.not_onclik));
            binding.textAction.setTextColor(context.getResources().getColor(R.color.not_onclik));
            binding.textAction.setBackgroundResource(R.drawable.bg_noclick_radius3dp);
        } else if (data.getStatus().equals("03")) {
            // 已领完
            if (isFirstFinished(position)) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(binding.layoutData.getLayoutParams());//创建当前View的LayoutParams对象
                linearParams.setMargins(0, CommonUtils.dp2px(context, 15), 0, 0);
                binding.layoutData.setLayoutParams(linearParams);
            } else {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(binding.layoutData.getLayoutParams());//创建当前View的LayoutParams对象
                linearParams.setMargins(0, CommonUtils.dp2px(context, 0), 0, 0);
                binding.layoutData.setLayoutParams(linearParams);
            }
            binding.textAction.setEnabled(false);
            binding.textAction.setTextColor(context.getResources().getColor(R.color.not_onclik));
            binding.textAction.setTextColor(context.getResources().getColor(R.color.not_onclik));
            binding.textAction.setBackgroundResource(R.drawable.bg_noclick_radius3dp);
        }
        // The click hands over the entity captured for this bind, so a recycled view reports the
        // task it now shows.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(data);
            }
        });
        binding.setItem(data);
        // Applies the bindings now instead of on the next frame, so the row has its data when
        // RecyclerView measures and draws it.
        binding.executePendingBindings();

    }

    /**
     * The first finished task ("02" or "03") after the open ones gets the gap above it; this
     * depends only on the list, not on the order rows are bound in.
     */
    private boolean isFirstFinished(int position) {
        // Position 0 counts as first finished, so a list that starts with a finished task still
        // gets the gap at the top.
        if (position == 0) {
            return true;
        }
        String previous = ((MyTaskEntity) items.get(position - 1)).getStatus();
        return !"02".equals(previous) && !"03".equals(previous);
    }

    public BindingViewHolder inflateViewHolder(ViewGroup parent,int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_task, parent, false);
        final BindingViewHolder holder = new BindingViewHolder(binding);
        return holder;
    }


    public void renderViewHolder(BindingViewHolder holder, int position) {
        MyTaskItemBinding binding = (MyTaskItemBinding) holder.getBinding();
        this.bindItem(binding, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.renderViewHolder((BindingViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent,viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(MyTaskEntity data);
    }
}
