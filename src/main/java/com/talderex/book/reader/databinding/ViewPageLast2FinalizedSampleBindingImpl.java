/*
 * Connects a LastPageViewModel's observable fields to a layout with a title text, a description
 * text, a blue button and an included series card binding. Setting the view model, or any
 * registered ObservableField changing, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads and re-registers only the fields
 * whose bits are set, and writes those values to the views. Bit 8 (view model replaced) and bit 9
 * (full invalidate) are in every field's mask, so either one refreshes everything. The nested card
 * binding shares invalidation, lifecycle owner and execution with this one.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talderex.book.reader.R;

public class ViewPageLast2FinalizedSampleBindingImpl extends ViewPageLast2FinalizedSampleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six view slots: index 0 is the root, which includes view_series_card into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_series_card"},
            new int[] {4},
            new int[] {R.layout.view_series_card});
        sViewsWithIds = new SparseIntArray();
        // The VipView is found by its id rather than a binding tag and fills slot 5.
        sViewsWithIds.put(R.id.last_chapter_vip_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPageLast2FinalizedSampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array from the inflated tree using sIncludes and
        // sViewsWithIds, in the slot order the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPageLast2FinalizedSampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching onFieldChange cases 0 to 7; the casts
        // follow the base constructor's parameter order.
        super(bindingComponent, root, 8
            , (com.talderex.book.reader.view.ReaderBlueButton) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.view.item.VipView) bindings[5]
            , (com.talderex.book.reader.databinding.ViewSeriesCardBinding) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        // The tags served only to locate these views during mapBindings, so they are cleared here.
        this.btnAddToShelf.setTag(null);
        this.desc.setTag(null);
        // Registers the included card binding as a child of this binding.
        setContainedBinding(this.lastPageSeriesCardView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to take every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask in executeBindings contains 0x200,
                // so this one bit refreshes all fields and also runs the setup that depends on bit
                // 9 alone.
                mDirtyFlags = 0x200L;
        }
        // The card binding is executed from executeBindings, so it must be invalidated together
        // with this one.
        lastPageSeriesCardView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either this binding's own dirty bits or the child card's.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lastPageSeriesCardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 (the same id notifyPropertyChanged uses in setViewModel) is accepted; any
        // other id leaves the binding unchanged and returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.reader.LastPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.reader.LastPageViewModel ViewModel) {
        // The field is stored before bit 8 is raised, so the next executeBindings reads and
        // re-registers every observable against the new model, or against nothing if it is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included card observes with the same lifecycle owner.
        lastPageSeriesCardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n sets dirty bit 1 << n;
        // an unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelSerialWorksVisibility((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelSerialWorks((ObservableField<com.talderex.book.reader.viewmodel.SeriesCardViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelButtonEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLastPageSeriesCardView((com.talderex.book.reader.databinding.ViewSeriesCardBinding) object, fieldId);
            case 6 :
                return onChangeViewModelOnButtonClick((ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 7 :
                return onChangeViewModelDescText((ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: only field id 0, which a whole ObservableField
     * change reports, sets that slot's bit and returns true to request a rebind; any other id is
     * ignored.
     */
    private boolean onChangeViewModelTitleText(ObservableField<java.lang.CharSequence> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSerialWorksVisibility(ObservableField<java.lang.Integer> ViewModelSerialWorksVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<java.lang.CharSequence> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSerialWorks(ObservableField<com.talderex.book.reader.viewmodel.SeriesCardViewModel> ViewModelSerialWorks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(ObservableField<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastPageSeriesCardView(com.talderex.book.reader.databinding.ViewSeriesCardBinding LastPageSeriesCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnButtonClick(ObservableField<android.view.View.OnClickListener> ViewModelOnButtonClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescText(ObservableField<java.lang.CharSequence> ViewModelDescText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTitleTextGet = null;
        com.talderex.book.reader.viewmodel.SeriesCardViewModel viewModelSerialWorksGet = null;
        int viewModelSerialWorksVisibilityGet = 0;
        java.lang.CharSequence viewModelDescTextGet = null;
        java.lang.CharSequence viewModelButtonTextGet = null;
        android.view.View.OnClickListener viewModelOnButtonClickGet = null;
        java.lang.Boolean viewModelButtonEnabledGet = null;
        // The model is read once, so every field in this pass comes from the same instance.
        com.talderex.book.reader.viewmodel.reader.LastPageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSerialWorksVisibility = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelButtonText = null;
        androidx.databinding.ObservableField<com.talderex.book.reader.viewmodel.SeriesCardViewModel> viewModelSerialWorks = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelButtonEnabled = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelOnButtonClick = null;
        boolean viewModelButtonEnabledBoolean = false;

        // 0x3df covers bits 0 to 4 and 6 to 9; if only bit 5 is set, nothing is read.
        if ((dirtyFlags & 0x3dfL) != 0) {


            // Example: a titleText change sets 0x1, and 0x1 & 0x301 is non-zero, so only the title
            // is read; a model swap (0x100) or invalidate (0x200) also matches.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel != null ? viewModel.titleText : null
                    viewModelTitleText = viewModel != null ? viewModel.getTitleText() : null;
                    // Moves slot 0's listener onto the current observable, or drops it when null,
                    // so later set() calls reach onFieldChange case 0.
                    updateRegistration(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel != null ? viewModel.titleText.get() : null
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel != null ? viewModel.serialWorksVisibility : null
                    viewModelSerialWorksVisibility = viewModel != null ? viewModel.getSerialWorksVisibility() : null;
                    updateRegistration(1, viewModelSerialWorksVisibility);


                    // read viewModel != null ? viewModel.serialWorksVisibility.get() : null
                    viewModelSerialWorksVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSerialWorksVisibility != null ? viewModelSerialWorksVisibility.get() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel != null ? viewModel.buttonText : null
                    viewModelButtonText = viewModel != null ? viewModel.getButtonText() : null;
                    updateRegistration(2, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel != null ? viewModel.buttonText.get() : null
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel != null ? viewModel.serialWorks : null
                    viewModelSerialWorks = viewModel != null ? viewModel.getSerialWorks() : null;
                    updateRegistration(3, viewModelSerialWorks);


                    if (viewModelSerialWorks != null) {
                        // read viewModel != null ? viewModel.serialWorks.get() : null
                        viewModelSerialWorksGet = viewModelSerialWorks.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel != null ? viewModel.buttonEnabled : null
                    viewModelButtonEnabled = viewModel != null ? viewModel.getButtonEnabled() : null;
                    updateRegistration(4, viewModelButtonEnabled);


                    // read viewModel != null ? viewModel.buttonEnabled.get() : null
                    viewModelButtonEnabledGet = viewModelButtonEnabled != null ? viewModelButtonEnabled.get() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.buttonEnabled.get() : null)
                    viewModelButtonEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel != null ? viewModel.onButtonClick : null
                    viewModelOnButtonClick = viewModel != null ? viewModel.getOnButtonClick() : null;
                    updateRegistration(6, viewModelOnButtonClick);


                    if (viewModelOnButtonClick != null) {
                        // read viewModel != null ? viewModel.onButtonClick.get() : null
                        viewModelOnButtonClickGet = viewModelOnButtonClick.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel != null ? viewModel.descText : null
                    viewModelDescText = viewModel != null ? viewModel.getDescText() : null;
                    updateRegistration(7, viewModelDescText);


                    if (viewModelDescText != null) {
                        // read viewModel != null ? viewModel.descText.get() : null
                        viewModelDescTextGet = viewModelDescText.get();
                    }
            }
        }
        // Each view write uses the same mask as its read, so a view is only touched when its
        // source was re-read in this pass.
        if ((dirtyFlags & 0x310L) != 0) {

            this.btnAddToShelf.setEnabled(viewModelButtonEnabledBoolean);
        }
        // Bit 9 is set only by invalidateAll here, so this constant-argument adapter runs on the
        // first bind and after each full invalidation, not on field changes.
        if ((dirtyFlags & 0x200L) != 0) {

            ViewCustomBindingAdapterKt.setDisableTouchTheft(this.btnAddToShelf, true);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.btnAddToShelf.setOnClickListener(viewModelOnButtonClickGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.talderex.book.reader.view.ReaderBlueButtonKt.bindReaderSelectedButton(this.btnAddToShelf, viewModelButtonTextGet, 16.0f);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, viewModelDescTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The card receives its own view model, while its root's visibility is driven
            // separately below.
            this.lastPageSeriesCardView.setViewModel(viewModelSerialWorksGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.lastPageSeriesCardView.getRoot().setVisibility(viewModelSerialWorksVisibilityGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleTextGet);
        }
        // Runs last so the card's bindings see the view model set earlier in this same pass.
        executeBindingsOn(lastPageSeriesCardView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.serialWorksVisibility
        flag 2 (0x4L): viewModel.buttonText
        flag 3 (0x8L): viewModel.serialWorks
        flag 4 (0x10L): viewModel.buttonEnabled
        flag 5 (0x20L): lastPageSeriesCardView
        flag 6 (0x40L): viewModel.onButtonClick
        flag 7 (0x80L): viewModel.descText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
