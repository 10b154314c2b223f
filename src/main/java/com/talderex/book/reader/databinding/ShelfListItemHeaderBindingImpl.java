/*
 * Binds a shelf list header layout to a BookShelfViewModel by keeping one bit per input in
 * mDirtyFlags and re-reading only the inputs whose bits are set. Bits 0x1 to 0x20 stand for the
 * six observable fields (local ids 0 to 5), 0x40 for the view model itself and 0x80 for
 * invalidateAll, while 0x100 and 0x200 are set only inside executeBindings. onFieldChange and
 * setViewModel set bits and lead to requestRebind, which schedules executeBindings.
 * executeBindings takes and clears the bits, registers listeners on the current fields and pushes
 * their values into the views. Every read and write of the flags holds the lock on this.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShelfListItemHeaderBindingImpl extends ShelfListItemHeaderBinding {

    /**
     * Both tables are null, so mapBindings finds no included layouts and looks up no view by id;
     * all nine views are reached through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ShelfListItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 9-slot array; slot 0 is the root
        // ConstraintLayout and the other slots are cast to their view types below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShelfListItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding registers, matching local field ids
        // 0 to 5 in onFieldChange; the array slots are handed over in the order the superclass
        // constructor expects.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[6]
            , (com.talderex.book.reader.view.HighLightCheckableTextView) bindings[1]
            , (com.talderex.book.reader.view.HighLightCheckableTextView) bindings[2]
            , (com.talderex.book.reader.view.HighLightCheckableTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talderex.book.reader.view.IndicatedTextView) bindings[8]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find each view, so the views' tags no longer
        // hold binding markers.
        this.divider.setTag(null);
        this.filterAll.setTag(null);
        this.filterGroup.setTag(null);
        this.filterHistory.setTag(null);
        this.shelfBookListHeaderContainer.setTag(null);
        this.shelfBookListHeaderFilter.setTag(null);
        this.shelfBookListHeaderTitle.setTag(null);
        this.shelfBookManage.setTag(null);
        this.shelfHistoryManage.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x80 is part of every mask tested in
                // executeBindings, so it alone forces every branch to run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means a pass is due; the bits are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted, and it routes to setViewModel; any other id returns false so the
        // caller knows nothing was set.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel ViewModel) {
        // Setting 0x40, which is part of every mask, makes the next pass re-read and re-register
        // all six fields from the new model, or unregister them when the model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id 62 that setVariable accepts, so callbacks registered on this binding
        // for that property learn of the new model.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 isHistory,
        // 1 inGroupView, 2 filterPanelOpened, 3 filterCountText, 4 isGroupTab, 5
        // filterWorksCountString.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInGroupView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFilterPanelOpened((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFilterCountText((androidx.databinding.ObservableField<com.talderex.book.reader.util.RichText>) object, fieldId);
            case 4 :
                return onChangeViewModelIsGroupTab((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFilterWorksCountString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHistory(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHistory, int fieldId) {
        // An ObservableField change is reported with field id 0; only that id sets the bit and
        // returns true, which makes the base class request a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInGroupView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInGroupView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterPanelOpened(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFilterPanelOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterCountText(androidx.databinding.ObservableField<com.talderex.book.reader.util.RichText> ViewModelFilterCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGroupTab(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGroupTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterWorksCountString(androidx.databinding.ObservableField<java.lang.String> ViewModelFilterWorksCountString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets a fresh bit and gets a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its fields is
        // null: false for the flags and null for the texts.
        boolean ViewModelFilterPanelOpened = false;
        boolean ViewModelIsHistory = false;
        boolean viewModelIsHistoryGetInverse = false;
        boolean viewModelInGroupViewUnboxed = false;
        boolean viewModelInGroupViewGetInverse = false;
        boolean ViewModelIsGroupTab = false;
        // the filter is hidden on the group tab and in history
        boolean viewModelIsGroupTabOrIsHistory = false;
        com.talderex.book.reader.util.RichText viewModelFilterCountTextGet = null;
        java.lang.Boolean viewModelFilterPanelOpenedJavaLangBooleanGet = null;
        java.lang.Boolean viewModelIsHistoryJavaLangBooleanGet = null;
        java.lang.Boolean viewModelInGroupViewGet = null;
        java.lang.String viewModelFilterWorksCountStringJavaLangObjectNull = null;
        java.lang.Boolean viewModelIsGroupTabJavaLangBooleanGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGroupTab = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterWorksCountString = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInGroupView = null;
        com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFilterPanelOpened = null;
        androidx.databinding.ObservableField<com.talderex.book.reader.util.RichText> viewModelFilterCountText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHistory = null;

        // 0xff covers all eight bits that can be set from outside this method.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is isHistory, the view model or a full refresh.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHistory
                        viewModelIsHistory = viewModel.isHistory();
                    }
                    // Attaches this binding's listener to the current field at slot 0 and drops
                    // the one attached earlier; a null field leaves the slot unregistered.
                    updateRegistration(0, viewModelIsHistory);


                    if (viewModelIsHistory != null) {
                        // read viewModel.isHistory.get()
                        viewModelIsHistoryJavaLangBooleanGet = viewModelIsHistory.get();
                    }

                     // safeUnbox turns a null Boolean into false.
                     ViewModelIsHistory = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHistoryJavaLangBooleanGet);

                    // read !ViewDataBinding.safeUnbox(viewModelIsHistory.get())
                    viewModelIsHistoryGetInverse = !ViewModelIsHistory;
            }

            // 0xc2 is inGroupView, the view model or a full refresh.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inGroupView
                        viewModelInGroupView = viewModel.getInGroupView();
                    }
                    updateRegistration(1, viewModelInGroupView);


                    if (viewModelInGroupView != null) {
                        // read viewModel.inGroupView.get()
                        viewModelInGroupViewGet = viewModelInGroupView.get();
                    }
                    // The unboxed value drives the three filter buttons and its inverse drives the
                    // title, so the two groups always get opposite values.
                    viewModelInGroupViewUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInGroupViewGet);
                    // read !ViewDataBinding.safeUnbox(viewModelInGroupView.get())
                    viewModelInGroupViewGetInverse = !viewModelInGroupViewUnboxed;
            }

            // 0xc4 is filterPanelOpened, the view model or a full refresh.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterPanelOpened
                        viewModelFilterPanelOpened = viewModel.getFilterPanelOpened();
                    }
                    updateRegistration(2, viewModelFilterPanelOpened);


                    if (viewModelFilterPanelOpened != null) {
                        // read viewModel.filterPanelOpened.get()
                        viewModelFilterPanelOpenedJavaLangBooleanGet = viewModelFilterPanelOpened.get();
                    }

                     ViewModelFilterPanelOpened = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterPanelOpenedJavaLangBooleanGet);
            }

            // 0xc8 is filterCountText, the view model or a full refresh; the RichText is passed on
            // without conversion.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterCountText
                        viewModelFilterCountText = viewModel.getFilterCountText();
                    }
                    updateRegistration(3, viewModelFilterCountText);


                    if (viewModelFilterCountText != null) {
                        // read viewModel.filterCountText.get()
                        viewModelFilterCountTextGet = viewModelFilterCountText.get();
                    }
            }

            // 0xd1 includes the isHistory bit, so a change to isHistory alone also re-reads
            // isGroupTab, which the combined filter flag needs.
            if ((dirtyFlags & 0xd1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGroupTab
                        viewModelIsGroupTab = viewModel.isGroupTab();
                    }
                    updateRegistration(4, viewModelIsGroupTab);


                    if (viewModelIsGroupTab != null) {
                        // read viewModel.isGroupTab.get()
                        viewModelIsGroupTabJavaLangBooleanGet = viewModelIsGroupTab.get();
                    }

                     ViewModelIsGroupTab = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGroupTabJavaLangBooleanGet);

                // Choosing 0x100 when not on the group tab makes the block after this one read
                // isHistory even if the isHistory branch above did not run.
                if((dirtyFlags & 0xd1L) != 0) {
                    if(ViewModelIsGroupTab) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            // 0xe0 is filterWorksCountString, the view model or a full refresh.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterWorksCountString
                        viewModelFilterWorksCountString = viewModel.getFilterWorksCountString();
                    }
                    updateRegistration(5, viewModelFilterWorksCountString);


                    if (viewModelFilterWorksCountString != null) {
                        // read viewModel.filterWorksCountString.get()
                        viewModelFilterWorksCountStringJavaLangObjectNull = viewModelFilterWorksCountString.get();
                    }
            }
        }

        // isHistory is only needed for the filter when not on the group tab
        if ((dirtyFlags & 0x100L) != 0) {

                // read viewModel.isHistory
                viewModelIsHistory = ((viewModel != null) ? viewModel.isHistory() : viewModelIsHistory);
                // Example: only isGroupTab changed to false (bits 0x10), so the isHistory branch
                // above was skipped and ViewModelIsHistory is still false; 0x100 was added, this
                // block reads isHistory as true, and the filter flag becomes true. When the model
                // is null, the value from above is kept.
                updateRegistration(0, viewModelIsHistory);


                if (viewModelIsHistory != null) {
                    // read viewModel.isHistory.get()
                    viewModelIsHistoryJavaLangBooleanGet = viewModelIsHistory.get();
                }

                 ViewModelIsHistory = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHistoryJavaLangBooleanGet);

        }

        // Both tests come down to the 0xd1 bits; on the group tab the result is true without
        // reading isHistory, otherwise it equals ViewModelIsHistory.
        if (((dirtyFlags & 0xd0L) != 0) || ((dirtyFlags & 0xd1L) != 0)) {

                if((dirtyFlags & 0xd1L) != 0) {
                    if(ViewModelIsGroupTab) {
                            viewModelIsGroupTabOrIsHistory = true;
                    }
                    else {
                            viewModelIsGroupTabOrIsHistory = ViewModelIsHistory;
                    }
                }
        }
        // 0xd0 leaves out the isHistory bit, so divider and shelfBookManage are re-bound only for
        // group-tab, model or full changes, and both receive the group-tab flag.
        if ((dirtyFlags & 0xd0L) != 0) {

                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.divider, ViewModelIsGroupTab);
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookManage, ViewModelIsGroupTab);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.filterAll, viewModelInGroupViewUnboxed);
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.filterGroup, viewModelInGroupViewUnboxed);
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.filterHistory, viewModelInGroupViewUnboxed);
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookListHeaderTitle, viewModelInGroupViewGetInverse);
        }
        // The filter receives the combined group-tab-or-history flag computed above.
        if ((dirtyFlags & 0xd1L) != 0) {

                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookListHeaderFilter, viewModelIsGroupTabOrIsHistory);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Text and checked state of the filter depend on separate bits (0x8 and 0x4), so each
            // can be updated without touching the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfBookListHeaderFilter, viewModelFilterCountTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shelfBookListHeaderFilter, ViewModelFilterPanelOpened);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The title text is null when the model or its filterWorksCountString field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfBookListHeaderTitle, viewModelFilterWorksCountStringJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // shelfHistoryManage receives the inverse of isHistory, which is true when the model
            // is null.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfHistoryManage, viewModelIsHistoryGetInverse);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
