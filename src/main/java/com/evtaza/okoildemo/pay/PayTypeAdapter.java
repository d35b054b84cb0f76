/*
 * Lists payment options in the dialog's RecyclerView, marking the one whose code equals
 * selectedCode and disabling rows that cannot pay. Account balance (code 03) is disabled when the
 * user's balance is below payAmount, and storage oil (code 04) when oilEnabled is false or the
 * stock cannot cover oilVolume; rows with other codes are always enabled. Tapping a row reports
 * its name and code to the PayTypeListener, then moves the check mark by rebinding every row.
 */
package com.evtaza.okoildemo.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.utils.BaseRecyclerAdapter;
import com.evtaza.okoildemo.utils.BaseViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class PayTypeAdapter extends BaseRecyclerAdapter<PayBean> {
    PayTypeListener listener;
    double payAmount;  //支付金额
    BigDecimal oilVolume; //需要油量
    /**
     * -1 marks a stock that was not given; it shows as 0.00 litres and leaves storage oil
     * disabled.
     */
    BigDecimal remainingOil = BigDecimal.valueOf(-1); //剩余储油
    DecimalFormat priceFormat = new DecimalFormat("######0.00");
    String selectedCode = "03";       //选中的id，默认选择账户余额支付
    private boolean oilEnabled;  //根据当天消费次数控制是否允许使用存油支付


    public static interface PayTypeListener {
        void onPayTypeSelected(String str, String payId);
    }

    /**
     * For lists without a storage-oil row: the stock stays -1 and oilEnabled is true.
     */
    public PayTypeAdapter(Context context, List<PayBean> list, double price, BigDecimal oil) {
        super(context, list);
        this.payAmount = price;
        this.oilVolume = oil;
        this.oilEnabled = true;
    }

    public PayTypeAdapter(Context context, List<PayBean> list, double price, BigDecimal oil, BigDecimal oilMount, boolean oilEnabled) {
        super(context, list);
        this.payAmount = price;
        this.oilVolume = oil;
        // A null stock keeps the -1 default instead of storing null, so onBindHolder can call
        // compareTo on it.
        if (oilMount != null) {
            this.remainingOil = oilMount;
        }
        this.oilEnabled = oilEnabled;
    }

    @Override
    protected BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createPayTypeHolder(parent, viewType);
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position) {
        PayTypeViewHolder viewHolder = (PayTypeViewHolder) holder;

        // Holders are reused, so every branch below sets visibility, enabled state and colour both
        // ways; without the reset a disabled look would carry over to another row.
        if (dataList.get(position).getPayType().equals(selectedCode)) {
            viewHolder.checkImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkImage.setVisibility(View.GONE);
        }
        // The row's own icon first; the branches below swap in the "_no" icon of a disabled row.
        viewHolder.iconImage.setImageResource(dataList.get(position).getIconId());
        if (dataList.get(position).getPayType().equals("03")) {     //账户余额支付
            viewHolder.detailText.setVisibility(View.VISIBLE);
            viewHolder.detailText.setText(" (剩余" + priceFormat.format(AppApplication.getInstance().getLoginEntity().getExpendableMoney()) + "元)");

            // Compares the two doubles as BigDecimals: a balance of 30.00 against 45.6 gives -1
            // and disables the row.
            if (BigDecimal.valueOf(AppApplication.getInstance().getLoginEntity().getExpendableMoney()).compareTo(BigDecimal.valueOf(payAmount)) == -1) { //金额不足
                viewHolder.itemLayout.setEnabled(false);
                viewHolder.typeNameText.setTextColor(context.getResources().getColor(R.color.color_text_nocheck));
                viewHolder.unavailableText.setText("余额不足");
                viewHolder.iconImage.setImageResource(R.drawable.icon_paytoye_no);
                viewHolder.unavailableText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemLayout.setEnabled(true);
                viewHolder.typeNameText.setTextColor(context.getResources().getColor(R.color.text_color_3));
                viewHolder.unavailableText.setVisibility(View.GONE);
            }

        } else if (dataList.get(position).getPayType().equals("04")) {    //存油支付

            viewHolder.detailText.setVisibility(View.VISIBLE);
            // A negative stock, such as the -1 default, is shown as 0.00 litres.
            if (remainingOil.compareTo(BigDecimal.valueOf(0)) != -1) {
                viewHolder.detailText.setText(" (剩余" + priceFormat.format(remainingOil) + "升)");
            } else {
                viewHolder.detailText.setText(" (剩余" + priceFormat.format(0) + "升)");
            }

            // The daily-limit flag is checked first, so its message wins even when the stock would
            // cover the volume.
            if (!oilEnabled) {
                viewHolder.iconImage.setImageResource(R.drawable.icon_paytocy_no);
                viewHolder.itemLayout.setEnabled(false);
                viewHolder.typeNameText.setTextColor(context.getResources().getColor(R.color.color_text_nocheck));
                viewHolder.unavailableText.setVisibility(View.VISIBLE);
                viewHolder.unavailableText.setText("今日储油支付次数已用完");
            } else if (remainingOil.compareTo(BigDecimal.valueOf(0)) != -1     //查看是否符合储油支付条件
                    && oilVolume.compareTo(remainingOil) != 1) {
                // Enabled only when the stock is non-negative and covers the volume: 15 litres
                // needed with 15 stored passes, 15.5 fails.
                viewHolder.itemLayout.setEnabled(true);
                viewHolder.typeNameText.setTextColor(context.getResources().getColor(R.color.text_color_3));
                viewHolder.unavailableText.setVisibility(View.GONE);
            } else {
                viewHolder.iconImage.setImageResource(R.drawable.icon_paytocy_no);
                viewHolder.itemLayout.setEnabled(false);
                viewHolder.typeNameText.setTextColor(context.getResources().getColor(R.color.color_text_nocheck));
                viewHolder.unavailableText.setVisibility(View.VISIBLE);
                viewHolder.unavailableText.setText("储油不足");
            }
        } else {
            // Other codes get no limit check and no detail text.
            viewHolder.itemLayout.setEnabled(true);
            viewHolder.typeNameText.setTextColor(context.getResources().getColor(R.color.text_color_3));
            viewHolder.unavailableText.setVisibility(View.GONE);
            viewHolder.detailText.setVisibility(View.GONE);
        }

        viewHolder.typeNameText.setText(dataList.get(position).getPayTypeName());
        // A fresh listener per bind captures this position; rows disabled above get one too, but a
        // disabled view does not fire onClick.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set through setListener before a tap. It runs before
                // selectedCode changes, and notifyDataSetChanged then rebinds all rows so only the
                // new code shows the check.
                listener.onPayTypeSelected(dataList.get(position).getPayTypeName(), dataList.get(position).getPayType());
                selectedCode = dataList.get(position).getPayType();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Does not rebind, so it must be called before the list is shown or be followed by
     * notifyDataSetChanged.
     */
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    protected PayTypeViewHolder createPayTypeHolder(ViewGroup parent, int viewType) {
        return new PayTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_paytype, parent, false));
    }

    /**
     * Holds the views of one inflated adapter_paytype row, looked up once; itemLayout is the part
     * that takes clicks and is enabled or disabled.
     */
    class PayTypeViewHolder extends BaseViewHolder {

        TextView typeNameText;
        TextView unavailableText;
        ImageView iconImage;
        ImageView checkImage;
        TextView detailText;
        RelativeLayout itemLayout;

        public PayTypeViewHolder(View itemView) {
            super(itemView);

            typeNameText = (TextView) itemView.findViewById(R.id.tv_typecontent);
            unavailableText = (TextView) itemView.findViewById(R.id.tv_notcheck);
            iconImage = (ImageView) itemView.findViewById(R.id.img_icon);
            checkImage = (ImageView) itemView.findViewById(R.id.img_check);
            detailText = (TextView) itemView.findViewById(R.id.tv_content);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.re_balance_gh);
        }
    }
}
