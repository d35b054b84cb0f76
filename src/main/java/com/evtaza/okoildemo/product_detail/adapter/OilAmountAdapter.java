/*
 * Turns a list of liter amounts into selectable oil-amount cells in a RecyclerView. Preset cells
 * show liters and a price of liters times pricePerLiter, while a cell holding 0 or 1 serves as the
 * custom-amount cell. Binding reads the shared selectedIndex, customAmount and remainingLimit
 * fields to style each cell. Clicks change those fields, rewrite the custom cell's marker, call
 * notifyDataSetChanged so every cell is rebound, and report the chosen liters through
 * OnAmountSelectListener. Choosing the custom cell needs a logged-in user and opens a dialog that
 * checks the typed amount before accepting it.
 */
package com.evtaza.okoildemo.product_detail.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.utils.BaseRecyclerAdapter;
import com.evtaza.okoildemo.utils.BaseViewHolder;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OilAmountAdapter extends BaseRecyclerAdapter<Integer> {

    OnAmountSelectListener listener;

    /**
     * Always shows at least one integer digit and exactly two decimals, e.g. 20 liters at 7.5 per
     * liter gives 150.0, shown as 150.00.
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");
    double pricePerLiter;

    /**
     * Liters accepted from the custom dialog; only the cell whose marker is 1 displays it.
     */
    long customAmount = 0;

    /**
     * Liters still allowed: cells whose value is above it are disabled, and the dialog rejects
     * typed amounts above it.
     */
    double remainingLimit;

    /**
     * Adapter position of the highlighted cell; -1 means nothing is highlighted.
     */
    int selectedIndex = -1;
    /**
     * Position of the custom cell, recorded whenever a cell holding 0 is bound; until that happens
     * it stays 0, so marker writes go to index 0.
     */
    int selectedPosition;

    public OilAmountAdapter(Context context, List<Integer> list, double pricePerLiter, double remainingLimit) {
        super(context, list);
        this.pricePerLiter = pricePerLiter;
        this.remainingLimit = remainingLimit;
    }

    @Override
    protected BaseViewHolder onCreateHolder(final ViewGroup parent, int viewType) {
        return createOilViewHolder(parent, viewType);
    }

    /**
     * Rebinds every cell so the enabled or disabled styling follows the new limit.
     */
    public void setLimit(double remainingLimit) {
        this.remainingLimit = remainingLimit;
        notifyDataSetChanged();
    }

    public interface OnAmountSelectListener {
        void onAmountSelected(long amount);
    }

    /**
     * The listener is called without a null check, so it has to be set before any cell can be
     * chosen.
     */
    public void setOnAmountSelectListener(OnAmountSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder baseHolder, final int position) {
        final OilViewHolder holder = (OilViewHolder) baseHolder;

        // 处理自定义金额的显示
        if (dataList.get(position) == 0) {
            // Remembered so later clicks can switch this cell's marker between 0 and 1.
            selectedPosition = position;
            holder.oilText.setText("自定义");
            holder.priceText.setVisibility(View.GONE); // 隐藏价格显示
        } else if (dataList.get(position) == 1) {
            // 当customAmount被赋值后显示
            holder.oilText.setText(customAmount + "升");
            // Marker 1 means a custom amount was accepted, so this cell shows that amount in place
            // of the custom label.
            holder.priceText.setVisibility(View.VISIBLE);
            // e.g. 15 liters at 7.5 per liter is formatted as 112.50.
            holder.priceText.setText(priceFormat.format(customAmount * pricePerLiter) + "元");
        } else {
            // 显示预设金额
            holder.oilText.setText(String.valueOf(dataList.get(position)) + "升");
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(priceFormat.format(dataList.get(position) * pricePerLiter) + "元");
        }

        // 处理选中状态的样式
        if (selectedIndex >= 0 && position == selectedIndex) {
            // 选中的样式
            holder.oilText.setTextColor(context.getResources().getColor(R.color.white));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.white));
            holder.container.setBackgroundResource(R.drawable.bg_round_3dp_blue);
        } else {
            // 未选中的样式
            holder.oilText.setTextColor(context.getResources().getColor(R.color.primary_blue));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.primary_blue));
            holder.container.setBackgroundResource(R.drawable.bt_shapeblue3dp);
        }

        // 处理不可用状态的样式
        if (dataList.get(position) > remainingLimit) {
            // 设置不可点击结果的样式
            holder.oilText.setTextColor(context.getResources().getColor(R.color.not_onclik));
            // Runs after the selection styling, so a disabled cell loses any highlight; for the
            // custom cell the compared value is its marker 0 or 1, so it is disabled only when the
            // limit is below that marker.
            holder.priceText.setTextColor(context.getResources().getColor(R.color.not_onclik));
            holder.container.setBackgroundResource(R.drawable.bg_noclick_radius3dp);
            // Holders are recycled, so the listener from an earlier bind is removed to keep a
            // disabled cell from reacting to taps.
            holder.container.setOnClickListener(null);
        } else {

            // The captured position stays current because every change calls notifyDataSetChanged,
            // which rebinds and re-creates this listener.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataList.get(position) == 0 || dataList.get(position) == 1) {
                        // Without a logged-in user the login screen opens and nothing is selected.
                        if (AppApplication.getInstance().getLoginEntity() == null) {
                            /*登录界面*/
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {

                            final AlertDialog dialog = new AlertDialog.Builder(context).create();//创建对话框
                            View inflate = View.inflate(context, R.layout.dialog_edit, null);
                            // The dialog closes only through its own cancel or confirm buttons.
                            dialog.setCancelable(false);

                            TextView titleView = inflate.findViewById(R.id.tv_title);
                            EditText editText = inflate.findViewById(R.id.tv_msg);
                            TextView cancleView = inflate.findViewById(R.id.tv_cancle);
                            TextView sureView = inflate.findViewById(R.id.tv_sure);

                            titleView.setText("请填写购买储油量");
                            // Reads dataList entries 0 and 4, so the list must hold at least five
                            // amounts; the upper bound is entry 4 or the remaining limit,
                            // whichever is lower, and when the limit equals entry 0 no hint is
                            // set.
                            if (remainingLimit > dataList.get(4)) {
                                editText.setHint("购买范围" + String.valueOf(dataList.get(0)) + "升-" + priceFormat.format(dataList.get(4)) + "升");
                            } else if (remainingLimit > dataList.get(0)) {
                                editText.setHint("购买范围" + String.valueOf(dataList.get(0)) + "升-" + priceFormat.format(remainingLimit) + "升");
                            } else if (remainingLimit < dataList.get(0)) {
                                editText.setHint("剩余可购额度不足");
                            }
                            editText.setMaxLines(4);//最大行数
                            sureView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Empty input is ignored and the dialog stays open; text that
                                    // is not a whole number fitting a long makes Long.parseLong
                                    // throw NumberFormatException.
                                    if (!StringUtils2.isEmpty(editText.getText().toString().trim())) {
                                        long amount = Long.parseLong(editText.getText().toString().trim());
                                        // The limit is checked before the 10-liter minimum, so
                                        // with a limit of 6 an entry of 8 reports the overrun, not
                                        // the minimum.
                                        if (amount > remainingLimit) {
                                            ToastUtils.show("购买油量已超额，请重新选择");
                                        } else if (amount < 10) {
                                            ToastUtils.show("购买油量最少为10升");
                                        } else if (amount > remainingLimit) {
                                            ToastUtils.show("购买油量已超过最大购买额度");
                                        } else {
                                            // On acceptance the amount is stored, the custom
                                            // cell's marker becomes 1 so rebinding shows liters
                                            // and price, and this cell is highlighted.
                                            customAmount = amount;
                                            dataList.set(selectedPosition, 1);
                                            holder.oilText.setText(customAmount + "升");
                                            holder.priceText.setVisibility(View.VISIBLE);
                                            holder.priceText.setText(priceFormat.format(customAmount * pricePerLiter) + "元");
                                            selectedIndex = position;
                                            notifyDataSetChanged();
                                            listener.onAmountSelected(customAmount);
                                        }
                                        // Reached for accepted and rejected entries alike, so a
                                        // rejected value closes the dialog after its toast.
                                        dialog.dismiss();
                                    }
                                }
                            });
                            cancleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setView(inflate);
                            // A transparent window background lets the inflated layout's own shape
                            // show.
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                        }
                    } else {
                        // Choosing a preset sets the custom cell's marker back to 0, so it shows
                        // the custom label again, and reports the preset liters.
                        selectedIndex = position; // 记录选中的位置
                        dataList.set(selectedPosition, 0);
                        notifyDataSetChanged(); // 通知适配器刷新
                        listener.onAmountSelected(dataList.get(position));
                    }
                }
            });
        }
    }

    // 设置油量列表
    public void setAmounts(List<Integer> amounts) {
        // Replaces the old amounts with the given ones; null leaves the list empty, and
        // selectedIndex and customAmount keep their values.
        this.dataList.clear();
        if (amounts != null) {
            this.dataList.addAll(amounts);
        }
        notifyDataSetChanged();
    }

    /**
     * Inflates item_oil without attaching it, leaving attachment to RecyclerView.
     */
    protected OilViewHolder createOilViewHolder(ViewGroup parent, int viewType) {
        return new OilViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil, parent, false));
    }

    /**
     * Caches the container and both labels so each bind avoids repeated view lookups.
     */
    class OilViewHolder extends BaseViewHolder {
        LinearLayout container;
        private TextView oilText;
        private TextView priceText;

        public OilViewHolder(View view) {
            super(view);
            oilText = (TextView) view.findViewById(R.id.tv_oil);
            priceText = (TextView) view.findViewById(R.id.tv_oil_price);
            container = view.findViewById(R.id.ll_oil);
        }
    }
}
