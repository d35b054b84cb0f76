/*
 * Binds one item_banner_article row by setting padding and a click listener on its root
 * RelativeLayout; the image and text children are only exposed as fields. backgroundRes becomes
 * right and end padding, and tintRes becomes left and start padding. Setters store the value, set
 * a bit and request a rebind. executeBindings() takes and clears the bits and writes only the
 * matching blocks.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

/**
 * Binding for layout item_banner_article. Dirty bits as read in executeBindings(): 0x1 is backgroundRes, 0x2 is
 * the click listener, 0x4 is tintRes, and 0x8 forces every block.
 */
public class ItemBannerArticleBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;
    public final ImageView maskImage;
    public final ImageView topicImage;
    private final RelativeLayout rootLayout;
    public final TextView energyBeanText;
    public final TextView textView;
    private Integer backgroundRes;
    private View.OnClickListener clickListener;
    private Integer tintRes;

    public ItemBannerArticleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: slot 0 is the tagged root and slots 1 to 4 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.maskImage = (ImageView)bindings[2];
        this.topicImage = (ImageView)bindings[1];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.energyBeanText = (TextView)bindings[3];
        this.textView = (TextView)bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies inside masks 0xa, 0x9 and 0xc, so a full pass runs all three blocks.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static ItemBannerArticleBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_banner_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBannerArticleBinding(component, view);}

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setBackgroundRes(Integer backgroundRes) {
        this.backgroundRes = backgroundRes;
        synchronized(this) {
                // Bit 0x1 drives only the right and end padding block.
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock keeps bits set by a setter during this pass for the next.
            this.dirtyFlags = 0;
        }
        final Integer backgroundRes = this.backgroundRes;
        final android.view.View.OnClickListener clickListener = this.clickListener;
        final Integer tintRes = this.tintRes;
        if ((dirtyFlags & 0xa) != 0) {
            // The listener is attached to the root only; none of the child views receive it.
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Example: setBackgroundRes(12) alone leaves flags at 0x1. Since 0x1 & 0x9 is 1, right and
        // end padding become 12; 0x1 & 0xa and 0x1 & 0xc are 0, so the listener and the left
        // padding stay.
        if ((dirtyFlags & 0x9) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.rootLayout, backgroundRes.intValue());
            android.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.rootLayout, backgroundRes.intValue());
        }
        if ((dirtyFlags & 0xc) != 0) {
            // Left and start get tintRes, mirroring the right and end pair above.
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.rootLayout, tintRes.intValue());
            android.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.rootLayout, tintRes.intValue());

        }
    }

    /**
     * Bit 0x4 feeds the tintRes block in executeBindings().
     */
    public void setTintRes(Integer tintRes) {
        this.tintRes = tintRes;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        // Id 15 is the id that setVariable() routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    static {
        // All four child views come from this map, and none of them has its tag cleared. Only
        // rootLayout is written by executeBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_topic, 1);
        sViewsWithIds.put(R.id.iv_mask, 2);
        sViewsWithIds.put(R.id.tv_energy_bean, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12, 16 and 15 match the setters' notifyPropertyChanged ids; other ids return false.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 16:
                setBackgroundRes((Integer) variable);
                return true;
            case 15:
                setTintRes((Integer) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
