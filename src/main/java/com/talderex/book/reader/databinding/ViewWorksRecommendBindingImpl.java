/*
 * Binds a WorksRecommendBottomView.ViewModel to the recommend layout. The model's type field
 * decides the visibility of two containers, and its button-text field fills a checked text view.
 * Both fields are ObservableFields registered in local slots 0 and 1. A change to either one sets
 * its dirty bit through onFieldChange. Setting a new model sets bit 0x4, and invalidateAll sets
 * 0x8. executeBindings then uses the masks 0xd and 0xe to re-read and re-register only the
 * affected field before updating its views.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewWorksRecommendBindingImpl extends ViewWorksRecommendBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views known only by id go into slots 4 to 7 of the mapBindings array. Slots 0 to 3 hold the
     * root and the three views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_like, 4);
        sViewsWithIds.put(R.id.like_ctv, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.title_reply, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The checked text view in slot 3 has no public field. It is the view that shows the
     * recommend-list button text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckedTextView mboundView3;

    public ViewWorksRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWorksRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes viewModel.recommendListButtonText and slot 1 observes
        // viewModel.type, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.containerCreateMine.setTag(null);
        this.containerVote.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-fields bit and is part of both 0xd and 0xe, so a full invalidate
                // refreshes both the text and the visibility.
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
        // 62 is the view model's variable id, the same one setViewModel notifies with.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.view.WorksRecommendBottomView.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.view.WorksRecommendBottomView.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the model itself, so both of its fields are re-read and re-registered on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecommendListButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecommendListButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelRecommendListButtonText, int fieldId) {
        // Only a whole-field notice under BR._all sets the bit. Returning true tells the base
        // class the change matters so it can rebind.
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelType, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    // 0x2 is the type bit, which feeds the mask 0xe.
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
            // The flags are taken and cleared together, so a change that arrives during binding
            // stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelRecommendListButtonText = null;
        com.talderex.book.reader.view.WorksRecommendBottomView.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelType = null;
        boolean javaLangStringViewModelTypeGet0 = false;
        java.lang.String viewModelRecommendListButtonTextGet = null;
        java.lang.Integer viewModelTypeGet_1 = null;
        int javaLangObjectJavaLangObjectNullViewModelTypeGet = 0;
        boolean viewModelTypeGet = false;
        boolean viewModelTypeGet0 = false;
        boolean javaLangStringViewModelTypeGet0_1 = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the text is read again when its field fired, the model
            // changed, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recommendListButtonText
                        viewModelRecommendListButtonText = viewModel.getRecommendListButtonText();
                    }
                    // Points slot 0 at the current field, so a replaced model's old field no
                    // longer drives this binding.
                    updateRegistration(0, viewModelRecommendListButtonText);


                    if (viewModelRecommendListButtonText != null) {
                        // read viewModel.recommendListButtonText.get()
                        viewModelRecommendListButtonTextGet = viewModelRecommendListButtonText.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same rule applied to the type field.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    updateRegistration(1, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet_1 = viewModelType.get();
                    }


                    // safeUnbox turns a null Integer into 0, so a missing model or an empty type
                    // field counts as type 0.
                    javaLangObjectJavaLangObjectNullViewModelTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTypeGet_1);


                    // read viewModel.type.get() == 0
                    viewModelTypeGet = (javaLangObjectJavaLangObjectNullViewModelTypeGet) == (0);
                    // read viewModel.type.get() != 0
                    javaLangStringViewModelTypeGet0 = (javaLangObjectJavaLangObjectNullViewModelTypeGet) != (0);


                    // read viewModel.type.get() == 0 ? true : false
                    viewModelTypeGet0 = ((viewModelTypeGet) ? (true) : (false));
                    // read viewModel.type.get() != 0 ? true : false
                    javaLangStringViewModelTypeGet0_1 = ((javaLangStringViewModelTypeGet0) ? (true) : (false));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both calls share one block, so they always update together. Type 0 passes true for
            // containerCreateMine and false for containerVote, and type 1 passes false and true.
            ViewCustomBindingAdapterKt.bindIsGone(this.containerCreateMine, viewModelTypeGet0);
            ViewCustomBindingAdapterKt.bindIsGone(this.containerVote, javaLangStringViewModelTypeGet0_1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text updates independently of type changes. A null field or null model gives
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRecommendListButtonTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recommendListButtonText
        flag 1 (0x2L): viewModel.type
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
