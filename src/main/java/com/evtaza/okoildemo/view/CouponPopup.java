/*
 * A full-screen PopupWindow whose content is popup_new_coupon. For each coupon, in list order, one
 * data-bound row is added to ll_new_coupon_list. One close listener is shared by the root and the
 * close text.
 */
package com.evtaza.okoildemo.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;
import com.evtaza.okoildemo.databinding.NewCouponItemBinding;

import java.util.List;

/**
 * 新优惠券提醒: a card over the dimmed screen listing the coupons just received (one
 * item_new_coupon row each: value and unit, type, threshold, scope, end date). 我知道了 or the
 * dimmed part closes it.
 */
public class CouponPopup extends PopupWindow {

    public CouponPopup(Context context, List<CouponEntity> coupons) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.popup_new_coupon, null);

        LinearLayout couponList = (LinearLayout) root.findViewById(R.id.ll_new_coupon_list);
        // A null list leaves the card without rows instead of failing. An empty list does the
        // same.
        if (coupons != null) {
            for (CouponEntity coupon : coupons) {
                NewCouponItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_new_coupon,
                        couponList, false);
                binding.setItem(coupon);
                // Binds immediately instead of on the next frame, so the row already holds its
                // values when it is added and measured.
                binding.executePendingBindings();
                couponList.addView(binding.getRoot());
            }
        }

        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // The root fills the screen, so a tap anywhere outside the clickable card lands here and
        // closes the popup.
        root.setOnClickListener(closeListener);
        root.findViewById(R.id.tv_new_coupon_close).setOnClickListener(closeListener);
        // 卡片本身的点击不关闭
        root.findViewById(R.id.ll_new_coupon_card).setClickable(true);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable lets the back key dismiss the popup, and outside-touchable lets touches beyond
        // the window do the same.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimFade);
    }
}
