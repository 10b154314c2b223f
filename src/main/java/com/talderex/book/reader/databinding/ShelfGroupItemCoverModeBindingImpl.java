/*
 * Binds a shelf group item shown in cover mode to its ShelfGroupItemViewModel by copying the
 * model's observable title, count, visibility, checked and multi-select values onto the item's
 * views. Each observed field change or new view model sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits, re-reads only the values whose
 * masks match, and pushes them to the views. The constructor must finish with invalidateAll so
 * that the first pass fills every view.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ShelfGroupItemCoverModeBindingImpl extends ShelfGroupItemCoverModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shelf_group_cover, 6);
    }
    // views
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView2;

    public ShelfGroupItemCoverModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, indices 0 to 6, matching the largest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShelfGroupItemCoverModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 reserves one listener slot for each observable field, ids 0 to 5, and
        // these match the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talderex.book.reader.view.shelf.ShelfGroupCoverView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.mboundView2 = (com.talderex.book.reader.widget.TextView) bindings[2];
        // Each bound view has the tag that mapBindings used to find it cleared, so the tag no
        // longer holds that lookup value.
        this.mboundView2.setTag(null);
        this.shelfBookItemCheck.setTag(null);
        this.shelfBookItemMore.setTag(null);
        this.shelfBookListModeLayout.setTag(null);
        this.shelfGroupItemCount.setTag(null);
        this.shelfGroupItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask tested in executeBindings, so this one bit makes
                // the next pass refresh every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, whether from invalidateAll, setViewModel or
            // a field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 62 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // rejected with false, and nothing is stored.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 also appears in every mask, so a new view model, including null, makes all
            // values be read again from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration in executeBindings, for example
        // slot 5 for groupTitle, and it picks which dirty bit to set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupCount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelMoreVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDefaultInfoVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShelfViewModelInMultiSelectMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelGroupTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupCount(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelGroupCount, int fieldId) {
        // An ObservableField reports a change to its value with id 0. Any other id returns false
        // and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMoreVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultInfoVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDefaultInfoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShelfViewModelInMultiSelectMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShelfViewModelInMultiSelectMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelGroupTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a title change arrives as slot 5 and sets 0x20. In
                    // executeBindings, only the 0xe0 mask matches 0x20, so only the title text is
                    // read and set again.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelGroupCountGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMoreVisibility = null;
        com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel viewModel = mViewModel;
        int viewModelDefaultInfoVisibilityInt = 0;
        boolean viewModelShelfViewModelInMultiSelectModeGetInverse = false;
        java.lang.CharSequence viewModelGroupTitleGet = null;
        boolean viewModelIsChecked = false;
        boolean viewModelShelfViewModelInMultiSelectModeGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelGroupCount = null;
        android.view.View.OnClickListener viewModelOnMoreClick = null;
        int viewModelMoreVisibilityInt = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDefaultInfoVisibility = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShelfViewModelInMultiSelectMode = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelGroupTitle = null;
        com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel viewModelShelfViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChecked1 = null;
        java.lang.Boolean viewModelIsCheckedBoolean = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 (groupCount) together with the viewModel bit and the full-refresh bit;
            // the masks below follow the same pattern for their own bits.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupCount
                        viewModelGroupCount = viewModel.getGroupCount();
                    }
                    // Calling this with a null field, as happens when the view model is null,
                    // drops any listener held on a previous field in slot 0.
                    updateRegistration(0, viewModelGroupCount);

                    if (viewModelGroupCount != null) {
                        // read viewModel.groupCount.get()
                        viewModelGroupCountGet = viewModelGroupCount.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupTitle
                        viewModelGroupTitle = viewModel.getGroupTitle();
                    }
                    updateRegistration(5, viewModelGroupTitle);

                    if (viewModelGroupTitle != null) {
                        // read viewModel.groupTitle.get()
                        viewModelGroupTitleGet = viewModelGroupTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreVisibility
                        viewModelMoreVisibility = viewModel.getMoreVisibility();
                    }
                    updateRegistration(1, viewModelMoreVisibility);

                    if (viewModelMoreVisibility != null) {
                        // read viewModel.moreVisibility.get()
                        viewModelMoreVisibilityInt = ViewDataBinding.safeUnbox(viewModelMoreVisibility.get());
                    }
            }
            // The click listener is not observable, so it is read again only when a new view model
            // is set or after a full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onMoreClick
                        viewModelOnMoreClick = viewModel.getOnMoreClick();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultInfoVisibility
                        viewModelDefaultInfoVisibility = viewModel.getDefaultInfoVisibility();
                    }
                    updateRegistration(2, viewModelDefaultInfoVisibility);

                    if (viewModelDefaultInfoVisibility != null) {
                        // read viewModel.defaultInfoVisibility.get()
                        viewModelDefaultInfoVisibilityInt = ViewDataBinding.safeUnbox(viewModelDefaultInfoVisibility.get());
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // Only the inMultiSelectMode field is observed. If a different shelf view
                    // model is swapped in, this goes unnoticed until the view model is set again
                    // or the binding is fully invalidated.
                    if (viewModel != null) {
                        // read viewModel.shelfViewModel
                        viewModelShelfViewModel = viewModel.getShelfViewModel();
                    }

                    if (viewModelShelfViewModel != null) {
                        // read viewModel.shelfViewModel.inMultiSelectMode
                        viewModelShelfViewModelInMultiSelectMode = viewModelShelfViewModel.getInMultiSelectMode();
                    }
                    updateRegistration(4, viewModelShelfViewModelInMultiSelectMode);


                    if (viewModelShelfViewModelInMultiSelectMode != null) {
                        // read viewModel.shelfViewModel.inMultiSelectMode.get()
                        viewModelShelfViewModelInMultiSelectModeGet = ViewDataBinding.safeUnbox(viewModelShelfViewModelInMultiSelectMode.get());
                    }

                    // read !viewModel.shelfViewModel.inMultiSelectMode.get()
                    viewModelShelfViewModelInMultiSelectModeGetInverse = !viewModelShelfViewModelInMultiSelectModeGet;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChecked
                        viewModelIsChecked1 = viewModel.isChecked();
                    }
                    updateRegistration(3, viewModelIsChecked1);

                    if (viewModelIsChecked1 != null) {
                        // read viewModel.isChecked.get()
                        viewModelIsCheckedBoolean = viewModelIsChecked1.get();
                    }


                // read viewModel.isChecked.get()
                viewModelIsChecked = ViewDataBinding.safeUnbox(viewModelIsCheckedBoolean);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.setVisibility(viewModelDefaultInfoVisibilityInt);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The checkbox gets the inverse of the multi-select flag and the more button gets the
            // flag itself, so the two views are always driven in opposite directions.
            ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookItemCheck, viewModelShelfViewModelInMultiSelectModeGetInverse);
            ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookItemMore, viewModelShelfViewModelInMultiSelectModeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shelfBookItemCheck, viewModelIsChecked);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // This runs after the bindIsGone call above, so when both masks match in one pass, the
            // model's moreVisibility value is the last one written to the more button.
            this.shelfBookItemMore.setVisibility(viewModelMoreVisibilityInt);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.shelfBookItemMore.setOnClickListener(viewModelOnMoreClick);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfGroupItemCount, viewModelGroupCountGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfGroupItemTitle, viewModelGroupTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupCount
        flag 1 (0x2L): viewModel.moreVisibility
        flag 2 (0x4L): viewModel.defaultInfoVisibility
        flag 3 (0x8L): viewModel.isChecked
        flag 4 (0x10L): viewModel.shelfViewModel.inMultiSelectMode
        flag 5 (0x20L): viewModel.groupTitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
