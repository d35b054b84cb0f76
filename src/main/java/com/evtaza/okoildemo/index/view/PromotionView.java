/*
 * Hosts the home screen's promotion entries and opens a screen for whichever one is tapped. The
 * layout receives two click listeners: one handles the course and invite entries, the other the
 * welfare entry. Before opening, invite and welfare check AppApplication for a login entity and
 * open the login screen when there is none. The course entry opens directly.
 */
package com.evtaza.okoildemo.index.view;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.ViewPromotionBinding;
import com.evtaza.okoildemo.live.course.view.CourseActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.share.ShareActivity;
import com.evtaza.okoildemo.storage_card.view.StorageOilCardListActivity;

/**
 * @Description: 推广活动入口View
 */

public class PromotionView extends GridLayout {

    private Context context;
    private ViewPromotionBinding binding;

    public PromotionView(Context context) {
        this(context, null);
    }

    public PromotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_promotion, this,
                        true);
        // The two listener fields are declared further down but are already set here. Field
        // initializers run right after super() in the three-argument constructor, before init is
        // called.
        binding.setSecondClickListener(mainClickListener);
        binding.setFirstClickListener(welfareClickListener);
    }

    private OnClickListener mainClickListener = new OnClickListener() {
        @Override public void onClick(View view) {
            switch (view.getId()) {
                // Opens without a login check.
                case R.id.ll_course:
                    navigate(CourseActivity.class);
                    break;
                case R.id.ll_invite:
                    if (AppApplication.getInstance().getLoginEntity() == null) {
                        navigate(LoginActivity.class);
                    } else {
                        navigate(ShareActivity.class);
                    }
                    break;
            }
        }
    };

    private OnClickListener welfareClickListener = new OnClickListener() {
        @Override public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_welfare:
                    if (AppApplication.getInstance().getLoginEntity() == null) {
                        navigate(LoginActivity.class);
                    } else {
                        navigate(StorageOilCardListActivity.class);
                    }

                    break;

            }
        }
    };

    /**
     * Starts pClass from the stored context with no extras.
     */
    public void navigate(Class<?> pClass) {
        Intent intent = new Intent(context, pClass);
        context.startActivity(intent);
    }
}
