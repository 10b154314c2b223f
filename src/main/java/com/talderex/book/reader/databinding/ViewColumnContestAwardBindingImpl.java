/*
 * Binds a ColumnContestAwardViewModel to an award row. The model's observable icon URL is loaded
 * into the badge image, and its observable name becomes the text of the TextView in slot 2. Each
 * input owns one bit of mDirtyFlags. setViewModel, the observable callbacks and invalidateAll set
 * bits and request a rebind. executeBindings then takes and clears the bits under the object lock
 * and updates only the views whose bits were set. Both observable fields are registered again on
 * each pass, so later changes to them come back through onFieldChange.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewColumnContestAwardBindingImpl extends ViewColumnContestAwardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the review view is found by id, and it lands in slot 3 of the bindings array. The
        // other three slots are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Scans root once into a 4-slot array and hands it to the private constructor.
     */
    public ViewColumnContestAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewColumnContestAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches awardIcon and slot 1 watches
        // awardName, matching the cases in onFieldChange. View slots are 0 root container, 1
        // badge, 2 name text and 3 review.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talderex.book.reader.view.SimpleExpandTextView) bindings[3]
            );
        // Clears the tags used to locate the views now that they are captured. The root is tagged
        // with this binding instead.
        this.badge.setTag(null);
        this.contestAwardRoot.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass fills both views even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x8 alone reaches both update paths, because
                // the masks 0xd and 0xe in executeBindings both contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from a model swap, a field change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable id accepted, and any other id returns false so the caller knows
        // the value was not taken. A value of the wrong type for id 62 fails at the cast.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.ColumnContestAwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.ColumnContestAwardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new model, including null, refreshes the
            // icon and the name and registers both fields again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Unknown
        // slots are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAwardIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAwardName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAwardIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelAwardIcon, int fieldId) {
        // Only field id 0 marks the icon dirty. Any other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAwardName(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelAwardName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives mid-pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAwardIconGet = null;
        com.talderex.book.reader.viewmodel.ColumnContestAwardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAwardIcon = null;
        java.lang.CharSequence viewModelAwardNameGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelAwardName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The mask 0xd is icon 0x1, model 0x4 and full 0x8. For example, a name-only change
            // leaves flags at 0x2, which misses this mask and skips the icon.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.awardIcon
                        viewModelAwardIcon = viewModel.getAwardIcon();
                    }
                    // Runs even when the field is null, so slot 0 always tracks the field of the
                    // model bound right now.
                    updateRegistration(0, viewModelAwardIcon);


                    if (viewModelAwardIcon != null) {
                        // read viewModel.awardIcon.get()
                        viewModelAwardIconGet = viewModelAwardIcon.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.awardName
                        viewModelAwardName = viewModel.getAwardName();
                    }
                    updateRegistration(1, viewModelAwardName);


                    if (viewModelAwardName != null) {
                        // read viewModel.awardName.get()
                        viewModelAwardNameGet = viewModelAwardName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model or no field, a null URL is passed.
            ViewCustomBindingAdapterKt.bindImageUrl(this.badge, viewModelAwardIconGet, 0);
        }
        // The mask 0xe is name 0x2, model 0x4 and full 0x8. An icon-only change (0x1) skips the
        // text update.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAwardNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.awardIcon
        flag 1 (0x2L): viewModel.awardName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
