package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShelfBookItemListModeBindingImpl extends ShelfBookItemListModeBinding {

    /**
     * Both lookup tables are null because this layout has no included layouts and no extra id-only
     * views, so mapBindings collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ShelfBookItemListModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the ten tagged views in an array indexed 0 to 9;
        // the private constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShelfBookItemListModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching local field ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (com.talderex.book.reader.widget.CountTextView) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.view.ShelfWorksTitleView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.view.WorksStatusView) bindings[3]
            );
        // Tags are cleared once their views are captured, so later lookups do not mistake them for
        // unbound layout tags.
        this.limitTime.setTag(null);
        this.shelfBookItemCheck.setTag(null);
        this.shelfBookItemMeta.setTag(null);
        this.shelfBookItemMore.setTag(null);
        this.shelfBookItemReadState.setTag(null);
        this.shelfBookItemTitle.setTag(null);
        this.shelfBookListModeLayout.setTag(null);
        this.shelfBookWorksCover.setTag(null);
        this.shelfBookWorksHasUpdate.setTag(null);
        this.shelfBookWorksStatus.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the first pass in executeBindings finds all
        // views present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x100 alone is enough because every apply mask in
                // executeBindings includes 0x100, so each view is refreshed on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value of mDirtyFlags, counts as pending
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the same id that setViewModel reports through notifyPropertyChanged; for any other
        // id nothing is stored and false tells the caller the variable does not belong to this
        // layout.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel ViewModel) {
        // The field is assigned before the lock is taken; only the flag update is synchronized
        // against executeBindings reading and clearing it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 makes every block in executeBindings re-read from the new view model, since
            // each mask includes it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch cases match the local field ids passed to updateRegistration in
        // executeBindings; an unknown id returns false so the base class does not schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoverLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNewlyUpdateGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMetaInfo((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShelfViewModelInMultiSelectMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelVipLimited((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelCopyRightLabel((androidx.databinding.ObservableField<com.talderex.book.reader.view.WorksCoverView.CopyRightLabel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoverLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverLabel, int fieldId) {
        // ObservableField.set reports fieldId 0, so only a whole-value change marks bit 0x1 and
        // returns true to request a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewlyUpdateGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNewlyUpdateGone, int fieldId) {
        // Same rule as the cover label, marking bit 0x2 for the newly-updated observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMetaInfo(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelMetaInfo, int fieldId) {
        // Marks bit 0x4 so only the meta text view is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
        // Marks bit 0x8 so only the checkbox state is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShelfViewModelInMultiSelectMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShelfViewModelInMultiSelectMode, int fieldId) {
        // Marks bit 0x10, which drives the visibility of both the checkbox and the more button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipLimited(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelVipLimited, int fieldId) {
        // Marks bit 0x20, which drives the limitTime text and its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCopyRightLabel(androidx.databinding.ObservableField<com.talderex.book.reader.view.WorksCoverView.CopyRightLabel> ViewModelCopyRightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoverLabel = null;
        boolean viewModelVipLimitedIsNull = false;
        com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel viewModelShelfViewModel = null;
        // Read once into a local, so the whole pass uses the same view model even if setViewModel
        // runs meanwhile.
        com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelMetaInfoGet = null;
        boolean viewModelIsCheckedBoolean = false;
        boolean viewModelShelfViewModelInMultiSelectModeBoolean = false;
        boolean viewModelShelfViewModelInMultiSelectModeBooleanInverse = false;
        boolean viewModelIsNewlyUpdateGoneBoolean = false;
        com.talderex.book.reader.view.WorksCoverView.CopyRightLabel viewModelCopyRightLabelGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelVipLimited = null;
        java.lang.CharSequence viewModelVipLimitedCharSequence = null;
        android.graphics.drawable.Drawable viewModelVipLimitedBgGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNewlyUpdateGone = null;
        androidx.databinding.ObservableField<com.talderex.book.reader.view.WorksCoverView.CopyRightLabel> viewModelCopyRightLabel = null;
        com.talderex.book.reader.entity.shelf.ShelfItemWork viewModelShelfItemWorks = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShelfViewModelInMultiSelectMode = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChecked = null;
        android.view.View.OnClickListener viewModelOnMoreClickListenerGet = null;
        java.lang.CharSequence viewModelStatusGet = null;
        java.lang.String viewModelShelfItemWorksCoverUrl = null;
        android.view.View.OnLongClickListener viewModelOnItemLongClickListenerGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelMetaInfo = null;
        android.view.View.OnClickListener viewModelOnItemClickListenerGet = null;
        java.lang.CharSequence viewModelMoreBtnTextViewModelGetContext = null;
        int viewModelWorksId = 0;
        com.talderex.book.reader.entity.shelf.ShelfItem viewModelShelfItem = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverLabel1 = null;

        // 0x1ff covers all nine bits, so the read phase is skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is one field bit plus 0x180; for example 0x181 is true for a cover label
            // change (0x1), a new view model (0x80) or a full refresh (0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverLabel
                        viewModelCoverLabel1 = viewModel.getCoverLabel();
                    }
                    // Called even when the observable is null, so the listener moves from any
                    // previous view model's observable to the current one, or is dropped.
                    updateRegistration(0, viewModelCoverLabel1);


                    if (viewModelCoverLabel1 != null) {
                        // read viewModel.coverLabel.get()
                        viewModelCoverLabel = viewModelCoverLabel1.get();
                    }
            }
            // The multi-select flag is reached through the shelf-level view model, so a null view
            // model or null shelf view model leaves the flag false and its inverse true.
            if ((dirtyFlags & 0x190L) != 0) {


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
                        viewModelShelfViewModelInMultiSelectModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShelfViewModelInMultiSelectMode.get());
                    }
                // read !viewModel.shelfViewModel.inMultiSelectMode.get()
                viewModelShelfViewModelInMultiSelectModeBooleanInverse = !viewModelShelfViewModelInMultiSelectModeBoolean;
            }
            // No observable is read here, so these values refresh only when a new view model
            // arrives or all bindings are invalidated.
            if ((dirtyFlags & 0x180L) != 0) {


                    // moreBtnText receives the root view's context; the remaining reads are plain
                    // getters, and with a null view model all of them stay null and worksId stays
                    // 0.
                    if (viewModel != null) {
                        // read viewModel.shelfItem
                        viewModelShelfItem = viewModel.getShelfItem();
                        // read viewModel.moreBtnText(getRoot().getContext())
                        viewModelMoreBtnTextViewModelGetContext = viewModel.moreBtnText(getRoot().getContext());
                        // read viewModel.onItemLongClickListener
                        viewModelOnItemLongClickListenerGet = viewModel.getOnItemLongClickListener();
                        // read viewModel.onMoreClickListener
                        viewModelOnMoreClickListenerGet = viewModel.getOnMoreClickListener();
                        // read viewModel.status
                        viewModelStatusGet = viewModel.getStatus();
                        // read viewModel.vipLimitedBg
                        viewModelVipLimitedBgGet = viewModel.getVipLimitedBg();
                        // read viewModel.worksId
                        viewModelWorksId = viewModel.getWorksId();
                        // read viewModel.onItemClickListener
                        viewModelOnItemClickListenerGet = viewModel.getOnItemClickListener();
                    }


                    // The cover URL stays null when the shelf item or its works entry is missing.
                    if (viewModelShelfItem != null) {
                        // read viewModel.shelfItem.works
                        viewModelShelfItemWorks = viewModelShelfItem.works;
                    }


                    if (viewModelShelfItemWorks != null) {
                        // read viewModel.shelfItem.works.coverUrl
                        viewModelShelfItemWorksCoverUrl = viewModelShelfItemWorks.coverUrl;
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNewlyUpdateGone
                        viewModelIsNewlyUpdateGone = viewModel.isNewlyUpdateGone();
                    }
                    updateRegistration(1, viewModelIsNewlyUpdateGone);


                    // safeUnbox turns a null Boolean into false instead of throwing.
                    if (viewModelIsNewlyUpdateGone != null) {
                        // read viewModel.isNewlyUpdateGone.get()
                        viewModelIsNewlyUpdateGoneBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNewlyUpdateGone.get());
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.metaInfo
                        viewModelMetaInfo = viewModel.getMetaInfo();
                    }
                    updateRegistration(2, viewModelMetaInfo);


                    if (viewModelMetaInfo != null) {
                        // read viewModel.metaInfo.get()
                        viewModelMetaInfoGet = viewModelMetaInfo.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChecked
                        viewModelIsChecked = viewModel.isChecked();
                    }
                    updateRegistration(3, viewModelIsChecked);


                    if (viewModelIsChecked != null) {
                        // read viewModel.isChecked.get()
                        viewModelIsCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChecked.get());
                    }
            }
            // Mask 0x1a0 is bit 0x20 plus 0x180, limited to the VIP limit observable.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vipLimited
                        viewModelVipLimited = viewModel.getVipLimited();
                    }
                    updateRegistration(5, viewModelVipLimited);


                    if (viewModelVipLimited != null) {
                        // read viewModel.vipLimited.get()
                        viewModelVipLimitedCharSequence = viewModelVipLimited.get();
                    }


                // read viewModel.vipLimited.get() == null
                viewModelVipLimitedIsNull = (viewModelVipLimitedCharSequence) == (null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.copyRightLabel
                        viewModelCopyRightLabel = viewModel.getCopyRightLabel();
                    }
                    updateRegistration(6, viewModelCopyRightLabel);


                    if (viewModelCopyRightLabel != null) {
                        // read viewModel.copyRightLabel.get()
                        viewModelCopyRightLabelGet = viewModelCopyRightLabel.get();
                    }
            }
        }
        // The apply phase reuses the same masks, so a view is written only when one of its inputs
        // was re-read in this pass.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitTime, viewModelVipLimitedCharSequence);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.limitTime, viewModelVipLimitedIsNull);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The limitTime background comes from the 0x180 group, unlike its text, so it does not
            // follow changes to the vipLimited observable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.limitTime, viewModelVipLimitedBgGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfBookItemMore, viewModelMoreBtnTextViewModelGetContext);
            this.shelfBookItemMore.setOnClickListener(viewModelOnMoreClickListenerGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfBookItemReadState, viewModelStatusGet);
            // The title adapter receives the whole view model, not a single value, so it can
            // change only when the view model is replaced or everything is invalidated.
            com.talderex.book.reader.view.ShelfWorksTitleViewKt.bindShelfWorksTitleView(this.shelfBookItemTitle, viewModel);
            this.shelfBookListModeLayout.setOnClickListener(viewModelOnItemClickListenerGet);
            this.shelfBookListModeLayout.setOnLongClickListener(viewModelOnItemLongClickListenerGet);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverUrl(this.shelfBookWorksCover, viewModelShelfItemWorksCoverUrl);
            com.talderex.book.reader.view.WorksStatusViewKt.bindWorksStatusViewId(this.shelfBookWorksStatus, viewModelWorksId);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The checkbox gets the inverse of the multi-select flag and the more button gets the
            // flag itself, so exactly one of the two receives true on each pass.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookItemCheck, viewModelShelfViewModelInMultiSelectModeBooleanInverse);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookItemMore, viewModelShelfViewModelInMultiSelectModeBoolean);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shelfBookItemCheck, viewModelIsCheckedBoolean);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfBookItemMeta, viewModelMetaInfoGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverLabel(this.shelfBookWorksCover, viewModelCoverLabel);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCopyRightLabel(this.shelfBookWorksCover, viewModelCopyRightLabelGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The newly-updated flag goes straight to bindIsGone, and a null observable unboxes to
            // false.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookWorksHasUpdate, viewModelIsNewlyUpdateGoneBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
