/*
 * Binds the user-info screen to one variable, a click listener. executeBindings attaches it to the
 * avatar, nickname, email, certification and address rows and to the logout text. The avatar image
 * and the nickname, email and status texts are exposed for callers to fill and are never written
 * here. Bit 0x1 marks a new listener and 0x2 a full refresh, and either one rewires all six
 * clickable views.
 */
package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class UserInfoBinding extends ViewDataBinding {

    private View.OnClickListener clickListener;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public final CircleImageView civHead;

    public final LinearLayout llAddress;

    public final LinearLayout llAvatar;

    public final LinearLayout llCertification;

    public final LinearLayout llEmail;

    public final LinearLayout llNickname;

    public final TextView tvCertificationStatus;

    public final TextView tvEmail;


    public final TextView tvLogout;

    public final TextView tvNickname;

    private final LinearLayout llRoot;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Fills an 11-slot array. Slots 0 to 6 are found through binding tags, and slots 7 to 10
        // through the id table in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        // civHead and the three text views reached by id keep their tags. The tagged rows and the
        // logout text get setTag(null).
        this.civHead = (CircleImageView) bindings[7];

        this.llAddress = (LinearLayout) bindings[6];

        this.llAddress.setTag(null);

        this.llAvatar = (LinearLayout) bindings[3];

        this.llAvatar.setTag(null);

        this.llCertification = (LinearLayout) bindings[4];

        this.llCertification.setTag(null);


        this.llEmail = (LinearLayout) bindings[2];

        this.llEmail.setTag(null);

        this.llNickname = (LinearLayout) bindings[1];

        this.llNickname.setTag(null);

        this.llRoot = (LinearLayout) bindings[0];

        this.llRoot.setTag(null);

        this.tvCertificationStatus = (TextView) bindings[10];

        this.tvEmail = (TextView) bindings[9];

        this.tvLogout = (TextView) bindings[5];

        this.tvLogout.setTag(null);

        this.tvNickname = (TextView) bindings[8];

        setRootTag(root);

        invalidateAll();

    }

    public static UserInfoBinding bind(View root, DataBindingComponent bindingComponent) {

        if (!"layout/activity_user_info_0".equals(root.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new UserInfoBinding(bindingComponent, root);
    }

    /**
     * Stores the listener, sets bit 0x1 under the lock, notifies id 12 (the id setVariable routes
     * here) and schedules a pass. Calling it again with a new listener replaces the old one on all
     * six views.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // The bits are cleared under the lock, so a listener set after this point raises its own
        // bit and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 covers the listener bit 0x1 and the full-refresh bit 0x2. For example, after
        // setClickListener dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all six views are
        // rewired. A null listener is passed straight through to each view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llAvatar.setOnClickListener(clickListener);
            this.llNickname.setOnClickListener(clickListener);
            this.llEmail.setOnClickListener(clickListener);
            this.llCertification.setOnClickListener(clickListener);
            this.llAddress.setOnClickListener(clickListener);
            this.tvLogout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so a full refresh rewires the listener even if it was
            // never set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 7 to 10 and are found by id rather than by tag.
        sViewsWithIds.put(R.id.civ_head, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
        sViewsWithIds.put(R.id.tv_email, 9);
        sViewsWithIds.put(R.id.tv_certification_status, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted. Any other id returns false.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so rebinds come only from setClickListener or
        // invalidateAll.
        return false;
    }
}
