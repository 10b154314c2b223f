/*
 * Binds a ReadingInfoViewModel to two text views, sending titleText to tvTotal and detailText to
 * tvInfo. Both are ObservableFields watched through local listener slots 0 and 1. Dirty bits track
 * the title field (0x1), the detail field (0x2), the model itself (0x4) and a full invalidate
 * (0x8). executeBindings takes and clears the bits under a lock. It re-registers listeners and
 * rewrites only the text whose mask matches, so setting one observable field refreshes only its
 * own view. setViewModel swaps the model, and the registration step then moves both listeners to
 * the new model's fields.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewReadingTimeInfoBindingImpl extends ViewReadingTimeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow has no binding expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewReadingTimeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root (0), tvTotal (1), tvInfo (2) and the arrow (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewReadingTimeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves listener slots 0 and 1 for the title and detail
        // observables.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInfo.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass reads both fields and registers both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in both masks, 0xd and 0xe, so an invalidate refreshes both
                // texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 matches the id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel.ReadingInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel.ReadingInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both masks, so a new model refreshes both texts and moves both
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration: 0 for titleText, 1 for
        // detailText. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelDetailText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleText, int fieldId) {
        // Only fieldId 0 marks the title dirty and returns true; any other id leaves the bits
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailText(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDetailText, int fieldId) {
        // Mirrors the title handler but sets bit 0x2, which only mask 0xe includes.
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
        // Takes and clears the bits in one locked step, so a change that arrives during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDetailText = null;
        com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel.ReadingInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleText = null;
        java.lang.CharSequence viewModelDetailTextGet = null;

        // 0xf covers every bit. The two inner masks then split the work between the two texts.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. For example, a detail-only change leaves bits at 0x2, 0x2 &
            // 0xd is 0, and the title is neither read nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // Moves listener slot 0 onto the current title field. A null field drops the
                    // old listener, so a replaced model's field no longer triggers updates.
                    updateRegistration(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, so a title-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailText
                        viewModelDetailText = viewModel.getDetailText();
                    }
                    // Moves slot 1 onto the current detail field, or clears it when the model or
                    // the field is null.
                    updateRegistration(1, viewModelDetailText);


                    if (viewModelDetailText != null) {
                        // read viewModel.detailText.get()
                        viewModelDetailTextGet = viewModelDetailText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Detail text goes to tvInfo under the same mask that was used to read it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, viewModelDetailTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Title text goes to tvTotal. A null model or null field writes null, which clears the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelTitleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.detailText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
