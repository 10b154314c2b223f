/*
 * Binds a UgcNoteFilterViewModel to the note list screen: the filter indicator's text, checked
 * state and click listener, the filter panel's visibility, whether the filter row is gone, and the
 * total count text. Each observable field of the model is registered in its own slot, so a change
 * reaches onFieldChange, which sets one dirty bit and requests a rebind. executeBindings takes the
 * dirty bits and clears them, then for each mask re-reads only the affected model properties and
 * updates only the dependent views. Replacing the model or calling invalidateAll sets a bit that
 * is present in every mask, which forces a full pass.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class FragNoteBindingImpl extends FragNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the note list and hint view are located by id, into slots 5 and 6 of the bindings
        // array. mapBindings fills slots 0 to 4 from the views that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.note_list, 5);
        sViewsWithIds.put(R.id.hint_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.talderex.book.reader.widget.TextView totalCountView;

    public FragNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots cover the root layout, the four bound views and the two id-only views.
        // The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the registration slots 0 to 4 that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 5
            , (com.talderex.book.reader.view.IndicatedTextView) bindings[3]
            , (com.talderex.book.reader.view.UgcNoteFilterPanel) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.filterIndicator.setTag(null);
        this.filterPanel.setTag(null);
        this.filterView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalCountView = (com.talderex.book.reader.widget.TextView) bindings[2];
        this.totalCountView.setTag(null);
        setRootTag(root);
        // The field initializer left every dirty bit set. invalidateAll narrows that to the
        // full-refresh bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses no work, because 0x40 is included in every
                // mask tested in executeBindings. For example, 0x40 & 0x68 is nonzero, so the
                // filter count text is re-read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with every write to mDirtyFlags, so a bit set by a field change on
        // another thread is seen here.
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
        // Only variable id 25 is accepted, the same id setFilterViewModel notifies with. Any other
        // id returns false, so the caller knows the variable is not part of this layout.
        if (25 == variableId) {
            setFilterViewModel((com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterViewModel(@Nullable com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel FilterViewModel) {
        this.mFilterViewModel = FilterViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every mask in executeBindings, so a new model, or null, makes
            // every view re-read. With null, the registrations are cleared and the views get
            // default values: false for the booleans, null for the texts and the listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, from slot 0 for filterPanelVisible
        // to slot 4 for totalCountText. An unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterViewModelFilterPanelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFilterViewModelIsInMultiselectMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFilterViewModelNoData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFilterViewModelFilterCountText((androidx.databinding.ObservableField<com.talderex.book.reader.util.RichText>) object, fieldId);
            case 4 :
                return onChangeFilterViewModelTotalCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterViewModelFilterPanelVisible(androidx.databinding.ObservableField<java.lang.Boolean> FilterViewModelFilterPanelVisible, int fieldId) {
        // Only fieldId 0, a change to the whole observable value, marks the bit. Returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterViewModelIsInMultiselectMode(androidx.databinding.ObservableField<java.lang.Boolean> FilterViewModelIsInMultiselectMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterViewModelNoData(androidx.databinding.ObservableField<java.lang.Boolean> FilterViewModelNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterViewModelFilterCountText(androidx.databinding.ObservableField<com.talderex.book.reader.util.RichText> FilterViewModelFilterCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterViewModelTotalCountText(androidx.databinding.ObservableField<java.lang.String> FilterViewModelTotalCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are copied and cleared under the lock, a field change that arrives
            // while the views are updating sets a fresh bit and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean filterPanelVisible = false;
        boolean isInMultiselectMode = false;
        com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel filterViewModel = mFilterViewModel;
        java.lang.Boolean filterViewModelIsInMultiselectModeGet = null;
        boolean noData = false;
        androidx.databinding.ObservableField<com.talderex.book.reader.util.RichText> filterViewModelFilterCountText = null;
        androidx.databinding.ObservableField<java.lang.String> filterViewModelTotalCountText = null;
        com.talderex.book.reader.util.RichText filterViewModelFilterCountTextGet = null;
        java.lang.Boolean filterViewModelFilterPanelVisibleGet = null;
        java.lang.String filterViewModelTotalCountTextGet = null;
        android.view.View.OnClickListener filterViewModelOnClickFilter = null;
        androidx.databinding.ObservableField<java.lang.Boolean> filterViewModelNoData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> filterViewModelIsInMultiselectMode = null;
        androidx.databinding.ObservableField<java.lang.Boolean> filterViewModelFilterPanelVisible = null;
        java.lang.Boolean filterViewModelNoDataGet = null;

        // 0x7f covers flags 0 to 6. The noData read sits outside this block because it depends on
        // bit 0x80, which is only computed inside it.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the panel-visible bit plus the model and full-refresh bits, so visibility is
            // re-read when that field or the whole model changes.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (filterViewModel != null) {
                        // read filterViewModel.filterPanelVisible
                        filterViewModelFilterPanelVisible = filterViewModel.getFilterPanelVisible();
                    }
                    // Registers a listener on the current field in slot 0 so later changes reach
                    // onFieldChange. Passing null clears the slot's previous registration.
                    updateRegistration(0, filterViewModelFilterPanelVisible);


                    if (filterViewModelFilterPanelVisible != null) {
                        // read filterViewModel.filterPanelVisible.get()
                        filterViewModelFilterPanelVisibleGet = filterViewModelFilterPanelVisible.get();
                    }


                    // read safeUnbox(filterViewModel.filterPanelVisible.get())
                    filterPanelVisible = androidx.databinding.ViewDataBinding.safeUnbox(filterViewModelFilterPanelVisibleGet);
            }
            // The click listener is a plain property rather than an observable, so it is re-read
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (filterViewModel != null) {
                        // read filterViewModel.onClickFilter
                        filterViewModelOnClickFilter = filterViewModel.getOnClickFilter();
                    }
            }
            // 0x66 includes the noData bit because filterViewGone combines both values. A noData
            // change therefore re-reads the multiselect mode so the decision below can be redone.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (filterViewModel != null) {
                        // read filterViewModel.isInMultiselectMode
                        filterViewModelIsInMultiselectMode = filterViewModel.isInMultiselectMode();
                    }
                    updateRegistration(1, filterViewModelIsInMultiselectMode);


                    if (filterViewModelIsInMultiselectMode != null) {
                        // read filterViewModel.isInMultiselectMode.get()
                        filterViewModelIsInMultiselectModeGet = filterViewModelIsInMultiselectMode.get();
                    }


                    // read safeUnbox(filterViewModel.isInMultiselectMode.get())
                    isInMultiselectMode = androidx.databinding.ViewDataBinding.safeUnbox(filterViewModelIsInMultiselectModeGet);
                // Sets 0x100 or 0x80 in the local copy only. 0x80 is what makes the noData field
                // get read later, so in multiselect mode noData is neither read nor re-registered.
                if((dirtyFlags & 0x66L) != 0) {
                    if(isInMultiselectMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (filterViewModel != null) {
                        // read filterViewModel.filterCountText
                        filterViewModelFilterCountText = filterViewModel.getFilterCountText();
                    }
                    updateRegistration(3, filterViewModelFilterCountText);


                    if (filterViewModelFilterCountText != null) {
                        // read filterViewModel.filterCountText.get()
                        filterViewModelFilterCountTextGet = filterViewModelFilterCountText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (filterViewModel != null) {
                        // read filterViewModel.totalCountText
                        filterViewModelTotalCountText = filterViewModel.getTotalCountText();
                    }
                    updateRegistration(4, filterViewModelTotalCountText);


                    if (filterViewModelTotalCountText != null) {
                        // read filterViewModel.totalCountText.get()
                        filterViewModelTotalCountTextGet = filterViewModelTotalCountText.get();
                    }
            }
        }
        // Reached only when the branch above set 0x80, that is, when multiselect mode is false.
        if ((dirtyFlags & 0x80L) != 0) {

                if (filterViewModel != null) {
                    // read filterViewModel.noData
                    filterViewModelNoData = filterViewModel.getNoData();
                }
                updateRegistration(2, filterViewModelNoData);


                if (filterViewModelNoData != null) {
                    // read filterViewModel.noData.get()
                    filterViewModelNoDataGet = filterViewModelNoData.get();
                }


                // read safeUnbox(filterViewModel.noData.get())
                noData = androidx.databinding.ViewDataBinding.safeUnbox(filterViewModelNoDataGet);
        }
        boolean filterViewGone = false;
        // Example: multiselect false with noData true gives true, which hides the filter row.
        // Multiselect true gives true regardless of noData, which was not read in that case.
        if ((dirtyFlags & 0x66L) != 0) {

            // read (isInMultiselectMode) ? (true) : (safeUnbox(filterViewModel.noData.get()))
            filterViewGone = (isInMultiselectMode) ? (true) : (noData);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterIndicator, filterViewModelFilterCountTextGet);
        }
        // The indicator's checked state and the panel's visibility follow the same boolean, which
        // keeps them in step.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterIndicator, filterPanelVisible);
            com.talderex.book.reader.view.UgcNoteFilterPanelKt.showUgcNoteFilterPanel(this.filterPanel, filterPanelVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.filterIndicator.setOnClickListener(filterViewModelOnClickFilter);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            // bindIsGone receives the combined value from above, so the filter row is hidden in
            // multiselect mode or when there is no data.
            ViewCustomBindingAdapterKt.bindIsGone(this.filterView, filterViewGone);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountView, filterViewModelTotalCountTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterViewModel.filterPanelVisible
        flag 1 (0x2L): filterViewModel.isInMultiselectMode
        flag 2 (0x4L): filterViewModel.noData
        flag 3 (0x8L): filterViewModel.filterCountText
        flag 4 (0x10L): filterViewModel.totalCountText
        flag 5 (0x20L): filterViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): isInMultiselectMode is false
        flag 8 (0x100L): isInMultiselectMode is true
    flag mapping end*/
}
