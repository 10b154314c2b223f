/*
 * Implements the competition title binding: a LinearLayout root whose only bound child is a
 * TextView showing info.getTitle(). setInfo, setVariable and invalidateAll only set bits in
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings later takes and
 * clears those bits in one locked step and rewrites the title if any relevant bit was set. When
 * info is null the text is set to null instead of failing.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewProfileWorksCompetitionTitleBindingImpl extends ViewProfileWorksCompetitionTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewProfileWorksCompetitionTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 2 views from the layout into an array; index 0 is the LinearLayout root and
        // index 1 the title TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewProfileWorksCompetitionTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because info is a plain object and no observable field inside it is
        // listened to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with the
        // catch-all bit and makes the first executeBindings write the title even before setInfo is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; executeBindings tests the mask 0x3, so this alone
                // forces the title to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setInfo or from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setInfo also reports through notifyPropertyChanged; any other
        // id returns false so a caller can tell this layout has no such variable.
        if (34 == variableId) {
            setInfo((com.talderex.book.reader.viewbinder.profile.WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.talderex.book.reader.viewbinder.profile.WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The info bit is set even when the same object is passed again, so every call leads
            // to a fresh read of the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ever dirty this binding.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setInfo that races with this pass sets a
            // new bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // info
        com.talderex.book.reader.viewbinder.profile.WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo info = mInfo;
        // info.title
        java.lang.CharSequence infoTitle = null;
        // info != null
        boolean infoJavaLangObjectNull = false;

        // Example: after setInfo(x) the flags are 0x1, and 0x1 & 0x3 is nonzero, so x.getTitle()
        // is read; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                infoTitle = info.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With info null, infoTitle stays null and the TextView is cleared rather than left
            // showing an older title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
