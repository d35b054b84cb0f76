package com.evtaza.okoildemo.databinding;

import android.binding.d_2;
import android.binding.j;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

/**
 * Binding for layout item_banner_article. Dirty bits as read in b(): 0x1 is backgroundRes, 0x2 is
 * the click listener, 0x4 is tintRes, and 0x8 forces every block.
 */
public class ItemBannerArticleBinding extends j {

    private final static j.b_2 sIncludes = null;
    private final static SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the first pass enters all three blocks.
     */
    private long dirtyFlags = -1;
    public final ImageView maskImage;
    public final ImageView topicImage;
    private final RelativeLayout rootLayout;
    public final TextView energyBeanText;
    public final TextView textView;
    private Integer backgroundRes;
    private View.OnClickListener clickListener;
    private Integer tintRes;

    public ItemBannerArticleBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.maskImage = (ImageView)bindings[2];
        this.topicImage = (ImageView)bindings[1];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.energyBeanText = (TextView)bindings[3];
        this.textView = (TextView)bindings[4];
        a(root);
        invalidateAll();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies inside 0xa, 0x9 and 0xc, so a full pass unboxes both backgroundRes and
                // tintRes.
                dirtyFlags = 0x8L;
        }
        f();
    }

    public static ItemBannerArticleBinding bind(View view, d_2 component) {
        if (!"layout/item_banner_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBannerArticleBinding(component, view);}

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        a(12);
        super.f();
    }

    public void setBackgroundRes(Integer backgroundRes) {
        this.backgroundRes = backgroundRes;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        a(16);
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Integer backgroundRes = this.backgroundRes;
        final android.view.View.OnClickListener clickListener = this.clickListener;
        final Integer tintRes = this.tintRes;
        if ((dirtyFlags & 0xa) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9) != 0) {
            // Precondition: backgroundRes and tintRes must be non-null before any pass that
            // reaches these blocks, or intValue() throws NullPointerException. The constructor's
            // invalidateAll already reaches them.
            android.a.a.d_2.a(this.rootLayout, backgroundRes.intValue());
            android.a.a.d_2.c(this.rootLayout, backgroundRes.intValue());
        }
        if ((dirtyFlags & 0xc) != 0) {
            android.a.a.d_2.b(this.rootLayout, tintRes.intValue());
            android.a.a.d_2.d(this.rootLayout, tintRes.intValue());
        }
    }

    /**
     * Bit 0x4 feeds the tintRes block in b().
     */
    public void setTintRes(Integer tintRes) {
        this.tintRes = tintRes;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        a(15);
        super.f();
    }
    static {
        // All four child views come from this map, and none of them has its tag cleared. Only
        // rootLayout is written by b().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_topic, 1);
        sViewsWithIds.put(R.id.iv_mask, 2);
        sViewsWithIds.put(R.id.tv_energy_bean, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
    }
}
