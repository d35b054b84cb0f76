package com.sylavel.baselibrary.b;

import android.a.a.c_2;
import android.binding.d_2;
import android.binding.j;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemSelectBinding extends j {
    private static final j.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public final TextView textView;
    private final LinearLayout rootLayout;
    private String text;
    private android.view.View.OnClickListener clickListener;

    public ItemSelectBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout =  ((LinearLayout) bindings[0] );
        this.rootLayout.setTag(null);
        this.textView =  ((TextView) bindings[1] );
        this.textView.setTag(null);
        a(root);
        markDirty();
    }
    /**
     * Dirty bits: 0x1 text, 0x2 click listener, 0x4 full rebind. Starting at -1 sets every bit, so
     * c() reports pending work before markDirty runs.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x4 instead of OR-ing it in. Both masks in b(), 0x5 and 0x6, include 0x4, so text
     * and listener are both reapplied.
     */
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        f();
    }



    public static ItemSelectBinding bind(View view, d_2 bindingComponent) {
        // The root must carry exactly this tag. Any other value, including null, throws.
        if (!"layout/item_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectBinding( bindingComponent, view);
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        a(12);
        super.f();
    }
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(24);
        super.f();
    }
    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a setter racing with this pass marks its bit for the
        // next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Runs when the listener changed (0x2) or on a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.textView.setOnClickListener(clickListener);
        }
        // Runs when the text changed (0x1) or on a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            c_2.a(this.textView, text);
        }
    }
}
