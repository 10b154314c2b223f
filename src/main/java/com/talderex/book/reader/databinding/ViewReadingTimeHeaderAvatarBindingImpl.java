/*
 * Fills the avatar header layout from a UserInfo, sending userInfo.avatar to the avatar view and
 * userInfo.name to a text view. setUserInfo stores the value, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the bits
 * under a lock and refreshes both views if either bit is set. The constructor calls invalidateAll,
 * so the first binding pass fills the views even if setUserInfo is never called.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewReadingTimeHeaderAvatarBindingImpl extends ViewReadingTimeHeaderAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView2;

    public ViewReadingTimeHeaderAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 covers the root layout (0), the avatar view (1) and the name text view (2).
        // Both lookup tables are null because no view here is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewReadingTimeHeaderAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            );
        // Clears the tag on each bound view once mapBindings has located it, leaving the view's
        // tag free for other use.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.talderex.book.reader.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first pass writes the views even with a null UserInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2 rather than OR-ing it in. That is harmless
                // because executeBindings treats 0x2 and 0x1 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work left. The field starts at all ones,
            // so this is also true before construction finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is the id that setUserInfo reports through notifyPropertyChanged. Any other id
        // returns false, leaving the variable unset.
        if (61 == variableId) {
            setUserInfo((com.talderex.book.reader.entity.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.talderex.book.reader.entity.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // OR-ing the bit keeps any invalidate bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered here, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them in one locked step, so a setter racing with this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUserInfoAvatar = null;
        com.talderex.book.reader.entity.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoName = null;

        // Mask 0x3 joins bit 0x1 (userInfo set) and bit 0x2 (invalidateAll). For example, after
        // only setUserInfo the bits are 0x1, 0x1 & 0x3 is nonzero, and both views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null userInfo, both locals stay null, so the avatar adapter and the text
                // view both receive null.
                if (userInfo != null) {
                    // read userInfo.avatar
                    androidxDatabindingViewDataBindingSafeUnboxUserInfoAvatar = userInfo.avatar;
                    // read userInfo.name
                    userInfoName = userInfo.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string goes to bindAvatar together with the fixed arguments null, null
            // and true.
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, androidxDatabindingViewDataBindingSafeUnboxUserInfoAvatar, null, null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
