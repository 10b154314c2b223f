/*
 * Binds a ShelfGroupItemViewModel to one shelf group row in list mode, which holds a check box, a
 * "more" button and count and status text views. Changes arrive two ways: setViewModel sets flag
 * 0x20, and five observed ObservableFields set flags 0x1 to 0x10 through onFieldChange; both then
 * request a rebind. executeBindings takes a snapshot of mDirtyFlags and clears it under the lock.
 * It reads only the view-model values whose flags are set, moves its field listeners to the
 * current fields, and pushes each result to its view under the same mask it was read with. All
 * reads and writes of mDirtyFlags happen inside synchronized(this).
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ShelfGroupItemListModeBindingImpl extends ShelfGroupItemListModeBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the two views that have ids but no binding expressions, keyed to slots 5 and 6 of the
     * bindings array; the tagged views fill slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shelf_group_cover, 5);
        sViewsWithIds.put(R.id.shelf_group_item_title, 6);
    }

    public ShelfGroupItemListModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 7 slots: 0 is the root layout, 1 to 4 are the tagged text, more
        // and check views, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShelfGroupItemListModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching ids 0 to 4 in onFieldChange; each
        // slot is cast to the widget type the superclass constructor expects in that position.
        super(bindingComponent, root, 5
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.talderex.book.reader.view.shelf.ShelfGroupCoverListModeView) bindings[5]
                , (com.talderex.book.reader.widget.TextView) bindings[1]
                , (com.talderex.book.reader.widget.TextView) bindings[2]
                , (com.talderex.book.reader.widget.TextView) bindings[6]
        );
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then links this binding to the root view.
        this.shelfBookItemCheck.setTag(null);
        this.shelfBookItemMore.setTag(null);
        this.shelfBookListModeLayout.setTag(null);
        this.shelfGroupItemCount.setTag(null);
        this.shelfGroupItemStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every mask tested in executeBindings includes 0x40, so
            // this one bit makes the next pass read every value and update every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the generated id of the viewModel variable
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel) variable);
        } else {
            // Any id other than 62 returns false, which tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask in executeBindings also includes 0x20, so a new view model re-reads all
            // values and moves each listener onto the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 groupCount,
        // 1 moreVisibility, 2 isChecked, 3 status, 4 shelfViewModel.inMultiSelectMode. Unknown ids
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGroupCount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1:
                return onChangeViewModelMoreVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4:
                return onChangeViewModelShelfViewModelInMultiSelectMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGroupCount(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelGroupCount, int fieldId) {
        // Only fieldId 0, the change of the whole field value, marks flag 0x1. Other property ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMoreVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMoreVisibility, int fieldId) {
        // Flag 0x2 re-runs only the moreVisibility read and the setVisibility call on the more
        // button.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
        // Flag 0x4 re-runs only the isChecked read and the check box state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelStatus, int fieldId) {
        // Flag 0x8 re-runs only the status read and its setText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShelfViewModelInMultiSelectMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShelfViewModelInMultiSelectMode, int fieldId) {
        // Flag 0x10 re-runs both bindIsGone calls for the check box and the more button, because
        // both depend on multi-select mode.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a change that arrives during this
        // pass sets fresh bits for the next rebind instead of being wiped at the end.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelInMultiSelectMode = false;
        java.lang.CharSequence viewModelStatusGet = null;
        int viewModelMoreVisibilityInt = 0;
        com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel viewModel = mViewModel;
        boolean viewModelGroupItemIsCreateGroupItem = false;
        java.lang.CharSequence viewModelGroupCountGet = null;
        boolean viewModelGroupItemIsInGroupToView = false;
        boolean viewModelShelfViewModelInMultiSelectModeViewModelIsMoreGoneBoolean = false;
        android.view.View.OnClickListener viewModelOnMoreClick = null;
        boolean viewModelIsCheckedBoolean = false;
        com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel.ShelfGroupItem viewModelGroupItem = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShelfViewModelInMultiSelectMode = false;

        // 0x7f covers flags 0 to 6. Bits 0x80 and 0x100 are only ever set on the local copy
        // further down.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is groupCount, viewModel and invalidate-all. Example: a groupCount change alone
            // gives dirtyFlags 0x1, which passes only this test and the setText at the end.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.groupCount
                    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelGroupCount = null;
                    if (viewModel != null) {
                        // read viewModel.groupCount
                        viewModelGroupCount = viewModel.getGroupCount();
                    }
                // Moves listener slot 0 to the current field, or drops it when the field is null,
                // so a later set() on the field reaches onFieldChange with id 0.
                updateRegistration(0, viewModelGroupCount);


                    // read ((viewModel.groupCount)).get()
                    viewModelGroupCountGet = (viewModelGroupCount != null) ? viewModelGroupCount.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.shelfViewModel
                    com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel viewModelShelfViewModel = null;
                    // read viewModel.shelfViewModel.inMultiSelectMode
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShelfViewModelInMultiSelectMode = null;
                if (viewModel != null) {
                    // read viewModel.shelfViewModel
                    viewModelShelfViewModel = viewModel.getShelfViewModel();
                }
                if (viewModelShelfViewModel != null) {
                    // read viewModel.shelfViewModel.inMultiSelectMode
                    viewModelShelfViewModelInMultiSelectMode = viewModelShelfViewModel.getInMultiSelectMode();
                }
                // safeUnbox turns a missing shelfViewModel, a null field or a null value into
                // false. The check box then receives the negation and the more button the raw
                // value, so the two always get opposite gone flags.
                updateRegistration(4, viewModelShelfViewModelInMultiSelectMode);


                // read ((viewModel.shelfViewModel).inMultiSelectMode).get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelShelfViewModelInMultiSelectMode = androidx.databinding.ViewDataBinding.safeUnbox((viewModelShelfViewModelInMultiSelectMode != null) ? viewModelShelfViewModelInMultiSelectMode.get() : null);
                // read !(((viewModel.shelfViewModel).inMultiSelectMode).get())
                viewModelInMultiSelectMode = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelShelfViewModelInMultiSelectMode);
            }
            // 0x60 fires only for a new view model or a full invalidate. groupItem and onMoreClick
            // are plain reads with no listener, so changing them inside the same view model shows
            // only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupItem
                    viewModelGroupItem = viewModel.getGroupItem();
                }


                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModelGroupItem != null) {
                            // read viewModel.groupItem.isCreateGroupItem
                            viewModelGroupItemIsCreateGroupItem = viewModelGroupItem.isCreateGroupItem();
                        }
                    if((dirtyFlags & 0x60L) != 0) {
                        // Bits 0x100 and 0x80 record which side of the isCreateGroupItem test is
                        // live, and 0x80 enables the isInGroupToView read below. Example: a
                        // create-group item sets 0x100 and skips that read.
                        if(viewModelGroupItemIsCreateGroupItem) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                if (viewModel != null) {
                    // read viewModel.onMoreClick
                    viewModelOnMoreClick = viewModel.getOnMoreClick();
                }
            }
            // 0x62 is moreVisibility, viewModel or invalidate-all.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.moreVisibility
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelMoreVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.moreVisibility
                        viewModelMoreVisibility = viewModel.getMoreVisibility();
                    }
                updateRegistration(1, viewModelMoreVisibility);


                    // read ((viewModel.moreVisibility)).get()
                    viewModelMoreVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox((viewModelMoreVisibility != null) ? viewModelMoreVisibility.get() : null);
            }
            // 0x64 is isChecked, viewModel or invalidate-all; a null field or value unboxes to
            // false.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.isChecked
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChecked = null;
                    if (viewModel != null) {
                        // read viewModel.isChecked
                        viewModelIsChecked = viewModel.isChecked();
                    }
                updateRegistration(2, viewModelIsChecked);


                    // read ((viewModel.isChecked)).get()
                    viewModelIsCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsChecked != null) ? viewModelIsChecked.get() : null);
            }
            // 0x68 is status, viewModel or invalidate-all; the status text is left null when the
            // field is missing.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.status
                    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelStatus = null;
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                updateRegistration(3, viewModelStatus);


                    // read ((viewModel.status)).get()
                    viewModelStatusGet = (viewModelStatus != null) ? viewModelStatus.get() : null;
            }
        }

            // read ((dirtyFlags & 0x80L) != 0) ? ((viewModel.groupItem != null) ? viewModel.groupItem.isInGroupToView : false) : false
            viewModelGroupItemIsInGroupToView = (((dirtyFlags & 0x80L) != 0)) ? ((viewModelGroupItem != null) ? viewModelGroupItem.isInGroupToView() : false) : false;


        // The status view is hidden for a create-group item, and otherwise when isInGroupToView is
        // true. Example: a normal item with isInGroupToView true sets 0x80, reads true, and passes
        // true to bindIsGone. On a pass without 0x60 neither value is read and this block is
        // skipped.
        if ((dirtyFlags & 0x60L) != 0) {

                // read viewModelGroupItemIsCreateGroupItem ? true : viewModelGroupItemIsInGroupToView
                viewModelShelfViewModelInMultiSelectModeViewModelIsMoreGoneBoolean = viewModelGroupItemIsCreateGroupItem ? true : viewModelGroupItemIsInGroupToView;
        }


        // Each view update is guarded by the same mask as its read, so a default left by a skipped
        // read is never pushed to a view. Example: 0x8 alone updates only the status text.
        if ((dirtyFlags & 0x70L) != 0) {
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookItemCheck, viewModelInMultiSelectMode);
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookItemMore, androidxDatabindingViewDataBindingSafeUnboxViewModelShelfViewModelInMultiSelectMode);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shelfBookItemCheck, viewModelIsCheckedBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // safeUnbox maps a null visibility to 0, which is View.VISIBLE.
            this.shelfBookItemMore.setVisibility(viewModelMoreVisibilityInt);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null onMoreClick, for example with no view model, clears the click handler.
            this.shelfBookItemMore.setOnClickListener(viewModelOnMoreClick);
            // The count view is hidden only for the create-group item.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfGroupItemCount, viewModelGroupItemIsCreateGroupItem);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfGroupItemStatus, viewModelShelfViewModelInMultiSelectModeViewModelIsMoreGoneBoolean);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfGroupItemCount, viewModelGroupCountGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfGroupItemStatus, viewModelStatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupCount
        flag 1 (0x2L): viewModel.moreVisibility
        flag 2 (0x4L): viewModel.isChecked
        flag 3 (0x8L): viewModel.status
        flag 4 (0x10L): viewModel.shelfViewModel.inMultiSelectMode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.groupItem.isCreateGroupItem is false
        flag 8 (0x100L): viewModel.groupItem.isCreateGroupItem is true
    flag mapping end*/
}
