/*
 * Implements the note filter panel binding: it wires twelve binding slots, covering the root, an
 * inner container, five text views and five included filter-item layouts, and keeps them in step
 * with a `UgcNoteFilterViewModel`. Changes arrive as bits in `mDirtyFlags`, which is read and
 * written only under `synchronized(this)`. The bits come from `setViewModel`, from change
 * callbacks on the view model's two observable texts and item list, and from `invalidateAll`.
 * `executeBindings` takes and clears those bits, reads only the affected view-model values,
 * re-registers the observables it read, and pushes text, click listeners and item view models to
 * the views before running the included bindings.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class PanelUgcNoteFilterBindingImpl extends PanelUgcNoteFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total. `setIncludes` records that the view in slot 1 holds five includes
        // of `item_panel_ugc_filter`, whose bindings go into slots 7 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_panel_ugc_filter", "item_panel_ugc_filter", "item_panel_ugc_filter", "item_panel_ugc_filter", "item_panel_ugc_filter"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {R.layout.item_panel_ugc_filter, R.layout.item_panel_ugc_filter,
                R.layout.item_panel_ugc_filter, R.layout.item_panel_ugc_filter,
                R.layout.item_panel_ugc_filter});
        // Null means no views are bound purely by ID. Every bound view is taken from the slots
        // that `mapBindings` fills.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * The included item bindings are numbered apart from their slots: `mboundView11` holds slot 7,
     * `mboundView12` slot 8, and so on up to `mboundView15` in slot 11.
     */
    @Nullable
    private final com.talderex.book.reader.databinding.ItemPanelUgcFilterBinding mboundView11;
    @Nullable
    private final com.talderex.book.reader.databinding.ItemPanelUgcFilterBinding mboundView12;
    @Nullable
    private final com.talderex.book.reader.databinding.ItemPanelUgcFilterBinding mboundView13;
    @Nullable
    private final com.talderex.book.reader.databinding.ItemPanelUgcFilterBinding mboundView14;
    @Nullable
    private final com.talderex.book.reader.databinding.ItemPanelUgcFilterBinding mboundView15;
    /**
     * Going by `executeBindings`, `mboundView2` shows the underline count text and `mboundView4`
     * the annotation count text. `mboundView3`, `mboundView5` and `mboundView6` receive the
     * select-all-underlines, reset and confirm click listeners.
     */
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView4;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView5;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView6;

    /**
     * This starts with all bits set. The constructor's call to `invalidateAll` replaces it with
     * 0x10, and each `executeBindings` pass clears it to zero.
     */
    private long mDirtyFlags = -1L;
    public PanelUgcNoteFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the root layout and fills a twelve-entry array in the slot order
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PanelUgcNoteFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields. It matches the IDs 0 to 2 that
        // `onFieldChange` and `updateRegistration` use.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag after the view has been found leaves the view's tag free once binding
        // setup is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talderex.book.reader.databinding.ItemPanelUgcFilterBinding) bindings[7];
        // This marks the included item binding as contained in this one. It is repeated for each
        // of the five item bindings.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.talderex.book.reader.databinding.ItemPanelUgcFilterBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.talderex.book.reader.databinding.ItemPanelUgcFilterBinding) bindings[9];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.talderex.book.reader.databinding.ItemPanelUgcFilterBinding) bindings[10];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.talderex.book.reader.databinding.ItemPanelUgcFilterBinding) bindings[11];
        setContainedBinding(this.mboundView15);
        this.mboundView2 = (com.talderex.book.reader.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.talderex.book.reader.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.talderex.book.reader.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.talderex.book.reader.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // `setRootTag` stores this binding on the root view, so the binding can later be recovered
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every mask tested in `executeBindings` (0x1f, 0x18,
                // 0x19, 0x1a, 0x1c) includes it, so the next pass refreshes every bound value.
                mDirtyFlags = 0x10L;
        }
        // The included item bindings are invalidated as well, so their own views are fully rebound
        // when `executeBindingsOn` runs them.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding has any dirty bit or any of the five included
            // bindings reports pending work. The checks stop at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable ID accepted here. It is the same ID `setViewModel` passes to
        // `notifyPropertyChanged`.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel) variable);
        }
        else {
            // Any other ID reports false, telling the caller this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is included in masks 0x18, 0x19, 0x1a and 0x1c, so a new view model causes
            // the click listeners, both texts and the item list to be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        // This schedules `executeBindings` rather than running it now, so several changes made in
        // a row are applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included item bindings get the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field IDs match the `updateRegistration` slots in `executeBindings`: 0 is the
        // underline text, 1 the item list and 2 the annotation text. Any other ID is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnderlineCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItemViewModelList((androidx.databinding.ObservableArrayList<com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel.PanelUgcFilterItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelAnnotationCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnderlineCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelUnderlineCountText, int fieldId) {
        // Only a change reported with field ID 0 marks the value dirty and returns true. Any other
        // ID leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemViewModelList(androidx.databinding.ObservableArrayList<com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel.PanelUgcFilterItemViewModel> ViewModelItemViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnnotationCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelAnnotationCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUnderlineCountText = null;
        androidx.databinding.ObservableArrayList<com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel.PanelUgcFilterItemViewModel> viewModelItemViewModelList = null;
        java.lang.String viewModelAnnotationCountText = null;
        com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel.PanelUgcFilterItemViewModel viewModelItemViewModelList0 = null;
        com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel.PanelUgcFilterItemViewModel viewModelItemViewModelList1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnderlineCountText0 = null;
        android.view.View.OnClickListener viewModelOnClickReset = null;
        com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel.PanelUgcFilterItemViewModel viewModelItemViewModelList2 = null;
        android.view.View.OnClickListener viewModelOnSelectAllUnderlines = null;
        com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickConfirm = null;
        com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel.PanelUgcFilterItemViewModel viewModelItemViewModelList3 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnnotationCountText0 = null;
        com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel.PanelUgcFilterItemViewModel viewModelItemViewModelList4 = null;

        // Mask 0x1f covers all five bits, so no value is read when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners are read again only when the view model itself changed or on a full
            // invalidate. With a null view model they stay null, which clears the listeners on the
            // three views.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClickReset
                        viewModelOnClickReset = viewModel.getOnClickReset();
                        // read viewModel.onSelectAllUnderlines
                        viewModelOnSelectAllUnderlines = viewModel.getOnSelectAllUnderlines();
                        // read viewModel.onClickConfirm
                        viewModelOnClickConfirm = viewModel.getOnClickConfirm();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.underlineCountText
                        viewModelUnderlineCountText0 = viewModel.getUnderlineCountText();
                    }
                    // The registration is pointed at the field object just read. If the view model
                    // or field is null, slot 0 observes nothing.
                    updateRegistration(0, viewModelUnderlineCountText0);


                    if (viewModelUnderlineCountText0 != null) {
                        // read viewModel.underlineCountText.get()
                        viewModelUnderlineCountText = viewModelUnderlineCountText0.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemViewModelList
                        viewModelItemViewModelList = viewModel.getItemViewModelList();
                    }
                    updateRegistration(1, viewModelItemViewModelList);


                    // Indexes 0 to 4 are read directly, so the list must hold at least five items.
                    // `get` on a shorter `ArrayList` throws `IndexOutOfBoundsException`.
                    if (viewModelItemViewModelList != null) {
                        // read viewModel.itemViewModelList.get(2)
                        viewModelItemViewModelList0 = viewModelItemViewModelList.get(2);
                        // read viewModel.itemViewModelList.get(1)
                        viewModelItemViewModelList1 = viewModelItemViewModelList.get(1);
                        // read viewModel.itemViewModelList.get(3)
                        viewModelItemViewModelList2 = viewModelItemViewModelList.get(3);
                        // read viewModel.itemViewModelList.get(0)
                        viewModelItemViewModelList3 = viewModelItemViewModelList.get(0);
                        // read viewModel.itemViewModelList.get(4)
                        viewModelItemViewModelList4 = viewModelItemViewModelList.get(4);
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.annotationCountText
                        viewModelAnnotationCountText0 = viewModel.getAnnotationCountText();
                    }
                    updateRegistration(2, viewModelAnnotationCountText0);


                    if (viewModelAnnotationCountText0 != null) {
                        // read viewModel.annotationCountText.get()
                        viewModelAnnotationCountText = viewModelAnnotationCountText0.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // List item 0 goes to the binding in slot 7. Items 1 to 4 follow in slots 8 to 11, so
            // item 2 lands in `mboundView13`.
            this.mboundView11.setViewModel(viewModelItemViewModelList3);
            this.mboundView12.setViewModel(viewModelItemViewModelList1);
            this.mboundView13.setViewModel(viewModelItemViewModelList0);
            this.mboundView14.setViewModel(viewModelItemViewModelList2);
            this.mboundView15.setViewModel(viewModelItemViewModelList4);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text becomes null when either the view model or its underline field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUnderlineCountText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // `mboundView4` is not given a click listener here. It only receives text, in the 0x1c
            // branch.
            this.mboundView3.setOnClickListener(viewModelOnSelectAllUnderlines);
            this.mboundView5.setOnClickListener(viewModelOnClickReset);
            this.mboundView6.setOnClickListener(viewModelOnClickConfirm);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAnnotationCountText);
        }
        // The included bindings run last, after their view models were set above, so each one
        // shows its new item in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.underlineCountText
        flag 1 (0x2L): viewModel.itemViewModelList
        flag 2 (0x4L): viewModel.annotationCountText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
