package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity;

/**
 * Binds layout item_class_voice. Dirty bits are 0x1 for the click listener, 0x2 for data, and 0x4
 * for the full rebind set by markDirty.
 */
public class ItemClassVoiceBinding extends android.a.j {

    private static final android.a.j.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView animationVoice;
    public final LinearLayout llContent;
    public final RelativeLayout rlRoot;
    private final TextView tvVoiceText;
    public final TextView tvUnread;
    // variables
    private View.OnClickListener mClickListener;
    private LiveMessageEntity mItem;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.animation_voice, 3);
        sViewsWithIds.put(R.id.tv_unread, 4);
    }

    public ItemClassVoiceBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.animationVoice = (ImageView) bindings[3];
        this.tvVoiceText = (TextView) bindings[2];
        this.tvVoiceText.setTag(null);
        this.llContent = (LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.tvUnread = (TextView) bindings[4];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);

        a(root);
        markDirty();
    }

    public static ItemClassVoiceBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_class_voice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassVoiceBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(12);
        super.f();
    }

    /**
     * The value is stored in mItem under bit 0x2, which b() tests through the mask 0x6.
     */
    public void setData(LiveMessageEntity item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(4);
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.evtaza.okoildemo.live.entity.LiveMessageEntity item = mItem;
        java.lang.String itemDescription = null;

        // 0x6 is the data bit or the full rebind. A null item writes null to tvVoiceText.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.a.a.c_2.a(this.tvVoiceText, itemDescription);
        }
        // 0x5 is the listener bit or the full rebind. Only llContent receives the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llContent.setOnClickListener(clickListener);
        }
    }


    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // 0x4 makes both the 0x6 and 0x5 tests true, so the first pass sets every bound view.
            mDirtyFlags = 0x4L;
        }
        f();
    }
}
