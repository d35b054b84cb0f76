/*
 * Keeps the views of one item_class row in step with a live message, its sender and one shared
 * click listener. The constructor finds the views through mapBindings and then calls
 * invalidateAll, so the first pass writes every bound view. Each setter stores its value, ORs in
 * its dirty bit under the object lock and requests a rebind. executeBindings later takes a
 * snapshot of the bits and writes only the views whose group mask overlaps them. setVariable sends
 * the numeric ids 4, 2 and 27 to the matching setters.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity.UserInfoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds layout item_class to a LiveMessageEntity, its UserInfoEntity and a click listener. Dirty
 * bits are 0x1 for item, 0x2 for data, 0x4 for the click listener, and 0x8 for the full rebind set
 * by invalidateAll.
 */
public class ItemClassBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots in the
     * bindings array. The static block below fills it once.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView animationVoice;
    public final CircleImageView civHead;
    public final ImageView ivPlay;
    public final LinearLayout llContent;
    private final RelativeLayout rlRoot;
    public final RecyclerView recycleQuestionVoice;
    public final TextView tvDuration;
    private final TextView tvLabel;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvTv1;
    public final TextView tvUnread;
    public final RelativeLayout typeQuestion;
    public final FrameLayout typeImge;
    public final RelativeLayout typeVoice;
    // variables
    private LiveMessageEntity mData;
    private View.OnClickListener mClickListener;
    private UserInfoEntity mItem;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x8 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {

        // Slots 7 to 14 hold views reached only by id. Slots 0 to 6 are the views with binding
        // expressions, and the constructor clears their tags.
        sViewsWithIds.put(R.id.civ_head, 7);
        sViewsWithIds.put(R.id.type_imge, 8);
        sViewsWithIds.put(R.id.type_voice, 9);
        sViewsWithIds.put(R.id.animation_voice, 10);
        sViewsWithIds.put(R.id.tv_unread, 11);
        sViewsWithIds.put(R.id.type_question, 12);
        sViewsWithIds.put(R.id.tv_tv1, 13);
        sViewsWithIds.put(R.id.recycle_question_voice, 14);
    }

    public ItemClassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size of 15 has to cover the highest slot used below, which is 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.animationVoice = (ImageView) bindings[10];
        this.civHead = (CircleImageView) bindings[7];
        this.ivPlay = (ImageView) bindings[2];
        // Clearing the tag removes the marker that mapBindings used to find this view, so the
        // view's tag is left empty for other code.
        this.ivPlay.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvLabel = (TextView) bindings[5];
        this.tvLabel.setTag(null);
        this.recycleQuestionVoice = (RecyclerView) bindings[14];
        this.llContent = (LinearLayout) bindings[4];
        this.llContent.setTag(null);
        this.tvTitle = (TextView) bindings[6];
        this.tvTitle.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        this.tvTv1 = (TextView) bindings[13];
        this.tvUnread = (TextView) bindings[11];
        this.typeImge = (FrameLayout) bindings[8];
        this.typeQuestion = (RelativeLayout) bindings[12];
        this.typeVoice = (RelativeLayout) bindings[9];
        this.tvDuration = (TextView) bindings[3];
        this.tvDuration.setTag(null);

        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes every bound view, even when
        // no variable has been set yet.
        invalidateAll();
    }

    public static ItemClassBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_class carries this root tag. Any other view, including
        // one with no tag, throws here before the constructor's casts run.
        if (!"layout/item_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassBinding(bindingComponent, view);
    }

    /**
     * For example, setData alone sets 0x2. The next pass then matches mask 0xa and rewrites
     * tvLabel, tvTitle and tvDuration, while masks 0x9 and 0xc do not match, so tvTime and both
     * listeners stay as they are.
     */
    public void setData(LiveMessageEntity data) {
        this.mData = data;
        // Only the flag write is locked. executeBindings() reads and clears the flags under the same lock, so a
        // setter that runs after the snapshot keeps its bit for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is the variable id for data, the same id setVariable maps back to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * One listener serves both ivPlay and llContent. The View passed to onClick tells the caller
     * which of the two was tapped.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is tested only through mask 0x9, which covers tvTime alone.
     */
    public void setItem(UserInfoEntity item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived local starts as null, so a missing item or data writes null text rather
        // than a value left from an earlier pass.
        java.lang.String dataDescription = null;
        // Each variable is read into a local once, so a setter that runs in the middle of this
        // pass cannot mix old and new values within it.
        com.evtaza.okoildemo.live.entity.LiveMessageEntity data = mData;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.evtaza.okoildemo.live.entity.LiveMessageEntity.UserInfoEntity item = mItem;
        java.lang.String itemAvatar = null;
        java.lang.String dataDisplayVoiceDurationToString = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // The sender's nickname. A null item leaves it null, and that null is still
                // written to tvTime below.
                if (item != null) {
                    itemAvatar = item.getNickName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // tvLabel in the voice bubble shows the voice length; tvTitle (question) and
                // tvDuration (text message) show the message content.
                if (data != null) {
                    dataDescription = data.getVoiceLengthText();
                    dataDisplayVoiceDurationToString = data.getContent();
                }
        }
        // 0xc is the listener bit or the full rebind. A null listener is passed straight through,
        // which removes the earlier listener from both views.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivPlay.setOnClickListener(clickListener);
            this.llContent.setOnClickListener(clickListener);
        }
        // Views are written only after all values are computed, and the same mask as the read step
        // guards this group.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, dataDescription);
            TextViewBindingAdapter.setText(this.tvTitle, dataDisplayVoiceDurationToString);
            TextViewBindingAdapter.setText(this.tvDuration, dataDisplayVoiceDurationToString);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, itemAvatar);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * This assigns rather than ORs, so earlier pending bits are dropped, but 0x8 satisfies every
     * group tested in executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setData((LiveMessageEntity) variable);
                return true;
            case 2:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 27:
                setItem((UserInfoEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
