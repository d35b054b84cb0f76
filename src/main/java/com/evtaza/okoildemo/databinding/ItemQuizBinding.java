package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity;

/**
 * Binding for layout/item_quiz: one question of the live room with its asker, text and time. The
 * click listener serves the reply label and the look-reply text; the adapter tells them apart by
 * id. Dirty bits: 0x1 is the item, 0x2 the click listener and 0x4 a full invalidate.
 */
public class ItemQuizBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Set up by the adapter itself (avatar, replies, bottom bar), so found by id.
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.ll_bottom, 8);
    }
    // views
    private final LinearLayout layoutRoot;
    private final TextView tvNickname;
    private final TextView tvContent;
    private final TextView tvTime;
    public final TextView tvLabel;
    public final TextView tvLookReply;
    public final ImageView ivHead;
    public final RecyclerView recyclerView;
    public final LinearLayout llBottom;
    // variables
    private LiveMessageEntity item;
    private View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1;

    public ItemQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 the root, 1 to 5 the bound views, 6 to 8 from the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvNickname = (TextView) bindings[1];
        this.tvNickname.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvLabel = (TextView) bindings[4];
        this.tvLabel.setTag(null);
        this.tvLookReply = (TextView) bindings[5];
        this.tvLookReply.setTag(null);
        this.ivHead = (ImageView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[7];
        this.llBottom = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveMessageEntity item = this.item;
        View.OnClickListener clickListener = this.clickListener;
        String nickname = null;
        String content = null;
        String createdTime = null;

        // 0x6 is the listener bit or the full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvLabel.setOnClickListener(clickListener);
            this.tvLookReply.setOnClickListener(clickListener);
        }
        // 0x5 is the item bit or the full invalidate. A null item, or one without user info,
        // leaves the matching texts blank.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                content = item.getContent();
                createdTime = item.getCreatedTime();
                if (item.getUserInfo() != null) {
                    nickname = item.getUserInfo().getNickName();
                }
            }
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
            TextViewBindingAdapter.setText(this.tvContent, content);
            TextViewBindingAdapter.setText(this.tvTime, createdTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setItem(LiveMessageEntity item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static ItemQuizBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_quiz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuizBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setItem((LiveMessageEntity) variable);
                return true;
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
