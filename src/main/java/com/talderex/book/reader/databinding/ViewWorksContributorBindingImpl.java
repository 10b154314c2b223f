/*
 * Binds a WorksContributor to its layout. The constructor gathers twelve views through
 * mapBindings, passes them to the base class and marks the binding fully dirty. setContributor, or
 * setVariable with id 17, records the value, raises bit 0x1 and asks for a rebind. executeBindings
 * then swaps the flags out under the lock and writes the contributor's avatar and name into the
 * avatar view and name text. Bit 0x2 stands for a full invalidation, and hasPendingBindings is
 * true while either bit is set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewWorksContributorBindingImpl extends ViewWorksContributorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 11 come from these IDs; the root, avatar and name views at slots 0 to 2 are
        // not listed, and those three have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ava, 3);
        sViewsWithIds.put(R.id.name_bg, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.contributor_publish_count, 6);
        sViewsWithIds.put(R.id.btn_follow_contributor, 7);
        sViewsWithIds.put(R.id.divider_1, 8);
        sViewsWithIds.put(R.id.contributor_info, 9);
        sViewsWithIds.put(R.id.divider_bottom, 10);
        sViewsWithIds.put(R.id.sort, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewWorksContributorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve entries: root, avatar and name first, then the nine IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewWorksContributorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no observable is tracked; argument order must follow the base
        // constructor's parameters, as several share a type and a swap would not fail to compile.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (com.talderex.book.reader.widget.ButtonBlue90) bindings[7]
                , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
                , (com.talderex.book.reader.view.ProfileExpandTextView) bindings[9]
                , (com.talderex.book.reader.widget.TextView) bindings[2]
                , (com.talderex.book.reader.widget.TextView) bindings[6]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (com.talderex.book.reader.view.RoundedLinearLayout) bindings[4]
                , (com.talderex.book.reader.view.HighlightTagsContainerView) bindings[11]
        );
        this.contributorAvatar.setTag(null);
        this.contributorName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The field initializer has already set every flag bit; invalidateAll resets the flags to
        // 0x2 and requests the first bind only after all fields are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit, 0x1 from setContributor or 0x2 from invalidateAll, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only one handled; for anything else nothing is stored and false is
        // returned.
        if (17 == variableId) {
            setContributor((com.talderex.book.reader.entity.WorksContributor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContributor(@Nullable com.talderex.book.reader.entity.WorksContributor Contributor) {
        this.mContributor = Contributor;
        // The lock keeps this bit from being lost between executeBindings reading the flags and
        // zeroing them.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen together under the lock, so a change that arrives while views
        // are being updated leaves its own bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contributorAvatar = null;
        com.talderex.book.reader.entity.WorksContributor Contributor = this.mContributor;
        java.lang.String contributorName = null;

        // Example: setContributor on a fresh binding gives 0x2 | 0x1 = 0x3; masking with 0x3 is
        // nonzero, so both values are read and written, and later calls that raise only 0x1 still
        // pass the mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the contributor is null, both strings remain null and null still reaches the
                // avatar view and the name text.
                if (Contributor != null) {
                    // read Contributor.avatar
                    contributorAvatar = Contributor.avatar;
                    // read Contributor.name
                    contributorName = Contributor.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindAvatar(this.contributorAvatar, contributorAvatar, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contributorName, contributorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contributor
        flag 1 (0x2L): null
    flag mapping end*/
}
