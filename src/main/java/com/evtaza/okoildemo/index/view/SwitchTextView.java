/*
 * Cycles through text entries one at a time in a ViewFlipper. Each entry is a row with main text,
 * an optional small label, a hint on the right and an optional second line. setEntities and
 * setEntitiesWithAnim copy the entries into the entities list and call rebuild. rebuild drops
 * every child, starts flipping only when there are two or more entries, and inflates one child per
 * entry through getOrCreateChild. Each child's tag holds its entry index, so getPosition reports
 * which entry is showing and the row click passes that index to OnItemClickListener. init reads
 * the flip interval, duration and animation style from XML attributes.
 */
package com.evtaza.okoildemo.index.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.index.model.SwitchTextEntity;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页文字轮播控件
 */
public class SwitchTextView extends ViewFlipper {

    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Flip interval in milliseconds; an XML value replaces it when one is given.
     */
    private int flipInterval = 3000;

    /**
     * True only when the XML sets a duration; otherwise the animation resources keep their own
     * durations.
     */
    private boolean hasDuration = false;

    private int animationDuration = 1000;

    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;

    private boolean hasAnimType = false;

    private int animType = 0;

    /**
     * Default pair: the new row enters from the bottom and the old one leaves at the top.
     */
    private int inAnimRes = R.anim.anim_bottom_in;

    private int outAnimRes = R.anim.anim_top_out;

    /**
     * Owned copy of the entries; setSwitchTextEntityList clears and refills it rather than keeping
     * the caller's list.
     */
    private List<SwitchTextEntity> entities = new ArrayList<>();

    /**
     * This is the only constructor, so the view is created from a layout with attributes; defStyle
     * is passed on as 0.
     */
    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * 获取或者生成ViewFlipper子view
     *
     * @param index 从0开始
     * @return 子VIEW
     */
    private View getOrCreateChild(int index) {
        // rebuild calls this right after removeAllViews, so getChildAt returns null and a new
        // child is inflated for each index.
        View child = getChildAt(index);
        if (child == null) {
            //生成布局
            child = LayoutInflater.from(context).inflate(R.layout.view_switch_text, null);
            //设置监听事件
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemClickListener != null) {
                        // Reports the index stored in the tag of the view currently on screen.
                        onItemClickListener.onItemClick(getPosition());
                    }
                }
            });
            //设置大标签文字内容
            TextView tvContent = child.findViewById(R.id.tv_content);
            // index must be below entities.size(); rebuild only passes indexes in that range.
            tvContent.setText(entities.get(index).getBarLeftHtml());
            //有小标签
            if (!StringUtils2.isEmpty(entities.get(index).getLable1())) {
                TextView tvLabel = child.findViewById(R.id.tv_lable);

                tvLabel.setVisibility(View.VISIBLE);

                tvLabel.setText(entities.get(index).getLable1());


                tvLabel.setText(entities.get(index).getLable1());
            }


            //设置右边提示文字
            TextView tvHint = child.findViewById(R.id.tv_hint);
            tvHint.setText(entities.get(index).getBarRightHtml());
            //有第二行
            if (!StringUtils2.isEmpty(entities.get(index).getBarLeftContent2())) {
                //动态设置第二行
                LinearLayout llContentTwo = child.findViewById(R.id.ll_content_two);
                llContentTwo.setVisibility(View.VISIBLE);

                //设置大标签文字内容
                TextView tvContentTwo = child.findViewById(R.id.tv_content_two);
                tvContentTwo.setVisibility(View.VISIBLE);
                tvContentTwo.setText(entities.get(index).getBarLeftContent2Html());
                //有小标签
                if (!StringUtils2.isEmpty(entities.get(index).getLable2())) {
                    TextView tvLabel = child.findViewById(R.id.tv_lable_two);

                    tvLabel.setVisibility(View.VISIBLE);

                    tvLabel.setText(entities.get(index).getLable2());
                }
            }
            // The index is stored as an Integer tag, and getPosition casts it back.
            child.setTag(index);
        }

        return child;
    }


    /**
     * 初始化,读取配置属性值
     *
     * @param context  上下文
     * @param attrs    属性
     * @param defStyle 默认风格
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        //读取配置属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchTextView, defStyle, 0);
        // Attributes are read by their position in the SwitchTextView styleable; missing ones fall
        // back to the field defaults.
        flipInterval = a.getInteger(0, flipInterval);
        // hasValue is checked so that a default duration is not forced onto animations that
        // already define their own.
        hasDuration = a.hasValue(1);
        animationDuration = a.getInteger(1, animationDuration);

        switch (a.getInt(2, 0)) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;

            case 1:
                gravity = Gravity.CENTER;
                break;

            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }

        hasAnimType = a.hasValue(3);
        animType = a.getInt(3, animType);
        // If the attribute is absent, or holds a value none of the cases match, the
        // bottom-in/top-out pair is used.
        if (hasAnimType) {
            switch (animType) {
                case 0:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case 1:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }

        // Recycled only after all values have been read; the TypedArray cannot be used afterwards.
        a.recycle();

        // Only applies the interval; flipping itself starts in rebuild.
        setFlipInterval(flipInterval);
    }

    /**
     * 重构ViewFlipper
     */
    private boolean rebuild(int inAnim, int outAnim) {
        removeAllViews();
        clearAnimation();

        //多于一条时才轮播
        if (entities.size() > 1) {
            applyAnimations(inAnim, outAnim);
            startFlipping();
        }

        //生成或更新视图
        for (int i = 0; i < entities.size(); i++) {
            addView(getOrCreateChild(i));
        }
        return true;
    }

    /**
     * 应用动画效果
     *
     * @param inAnim  进入动画效果
     * @param outAnim 出去动画效果
     */
    private void applyAnimations(int inAnim, int outAnim) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), inAnim);
        // The XML duration overrides the resource's own duration only when it was set.
        if (hasDuration) {

            anim.setDuration(animationDuration);
        }
        setInAnimation(anim);
        anim = AnimationUtils.loadAnimation(getContext(), outAnim);
        if (hasDuration) {

            anim.setDuration(animationDuration);
        }
        setOutAnimation(anim);
    }

    /**
     * 重设列表数据
     *
     * @param entities 集合
     */
    public void setEntities(List<SwitchTextEntity> entities) {
        setEntitiesWithAnim(entities, inAnimRes, outAnimRes);
    }

    public void setEntitiesWithAnim(List<SwitchTextEntity> entities, int inAnim, int outAnim) {

        // An empty list is ignored, so the previous entries keep showing; the list itself must not
        // be null.
        if (entities.size() != 0) {
            setSwitchTextEntityList(entities);
            rebuild(inAnim, outAnim);
        }

    }

    public int getPosition() {
        // Needs a current child, so this is meaningful only after non-empty entries have been set.
        return (int) getCurrentView().getTag();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSwitchTextEntityList(List<SwitchTextEntity> pSwitchTextEntityList) {
        entities.clear();
        entities.addAll(pSwitchTextEntityList);
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

}
