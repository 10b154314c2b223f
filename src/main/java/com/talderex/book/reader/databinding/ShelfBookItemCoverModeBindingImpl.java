/*
 * Keeps the cover-mode shelf item views in step with a ShelfItemViewModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and the model's observable fields
 * report changes through onFieldChange, which sets one bit per field. executeBindings later takes
 * and clears all bits at once, reads only the model values that the set bits need, and pushes them
 * into the views. The six ObservableField slots are registered during executeBindings, so
 * replacing the model also swaps which objects are watched.
 */
package com.talderex.book.reader.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talderex.book.reader.entity.shelf.ShelfItem;
import com.talderex.book.reader.entity.shelf.ShelfItemWork;
import com.talderex.book.reader.view.ShelfWorksTitleView;
import com.talderex.book.reader.view.ShelfWorksTitleViewKt;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksStatusView;
import com.talderex.book.reader.view.WorksStatusViewKt;
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel;
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel;
import com.talderex.book.reader.widget.CountTextView;
import com.talderex.book.reader.widget.TextView;

public class ShelfBookItemCoverModeBindingImpl extends ShelfBookItemCoverModeBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings locates all ten views through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ShelfBookItemCoverModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a ten-slot array indexed by each view's
        // binding tag; the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShelfBookItemCoverModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching registration ids 0 to 5 used in
        // executeBindings and onFieldChange. The array slots follow the layout's tag numbering,
        // e.g. slot 0 is shelfBookListModeLayout and slot 9 is coverRallyLogo.
        super(bindingComponent, root, 6
            , (ImageView) bindings[9]
            , (CountTextView) bindings[6]
            , (CheckBox) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ShelfWorksTitleView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (WorksCoverView) bindings[1]
            , (TextView) bindings[2]
            , (WorksStatusView) bindings[3]
            );
        // Clears the binding tags that mapBindings read, so these views no longer carry layout
        // markers.
        this.coverRallyLogo.setTag(null);
        this.limitTime.setTag(null);
        this.shelfBookItemCheck.setTag(null);
        this.shelfBookItemMore.setTag(null);
        this.shelfBookItemReadState.setTag(null);
        this.shelfBookItemTitle.setTag(null);
        this.shelfBookListModeLayout.setTag(null);
        this.shelfBookWorksCover.setTag(null);
        this.shelfBookWorksHasUpdate.setTag(null);
        this.shelfBookWorksStatus.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // root.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pushes a value to every view,
        // even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is matched by every mask in executeBindings, so
                // keeping the other bits would add nothing. In the constructor this also replaces
                // the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setViewModel reports through notifyPropertyChanged; any other
        // id changes nothing and returns false, telling the caller the variable is not used here.
        if (62 == variableId) {
            setViewModel((ShelfItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShelfItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask, so a new model refreshes all views and re-registers
            // all six observable slots.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's own viewModel property before the rebind runs.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each slot is registered in
        // executeBindings with an ObservableField of the element type cast here. An unknown slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoverLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNewlyUpdateGone((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsChecked((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShelfViewModelInMultiSelectMode((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVipLimited((ObservableField<CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelCopyRightLabel((ObservableField<WorksCoverView.CopyRightLabel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoverLabel(ObservableField<String> ViewModelCoverLabel, int fieldId) {
        // fieldId 0 is what an ObservableField reports when set() changes its value. A true result
        // makes the base class schedule a rebind; other ids are ignored. The five handlers below
        // follow the same pattern, each setting its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewlyUpdateGone(ObservableField<Boolean> ViewModelIsNewlyUpdateGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(ObservableField<Boolean> ViewModelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShelfViewModelInMultiSelectMode(ObservableField<Boolean> ViewModelShelfViewModelInMultiSelectMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipLimited(ObservableField<CharSequence> ViewModelVipLimited, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCopyRightLabel(ObservableField<WorksCoverView.CopyRightLabel> ViewModelCopyRightLabel, int fieldId) {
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
        // Copies and clears the bits under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at the value the views receive when the model or a field is null: null
        // text and labels, false flags and worksId 0.
        String viewModelCoverLabelGet = null;
        boolean shelfViewModelInMultiSelectModeGet = false;
        boolean viewModelIsNewlyUpdateGoneGet = false;
        // Read once into a local so every block in this pass uses the same model.
        ShelfItemViewModel viewModel = mViewModel;
        CharSequence moreBtnTextShelfGetContext = null;
        String worksCoverUrl = null;
        boolean viewModelIsCheckedGet = false;
        BookShelfViewModel shelfViewModel = null;
        ObservableField<Boolean> shelfViewModelInMultiSelectMode = null;
        ObservableField<String> viewModelCoverLabel = null;
        boolean shelfViewModelInMultiSelectModeGetBooleanFalse = false;
        Drawable viewModelVipLimitedBgGet = null;
        CharSequence viewModelVipLimitedGet = null;
        boolean viewModelVipLimitedGetNull = false;
        ObservableField<CharSequence> viewModelVipLimited = null;
        WorksCoverView.CopyRightLabel viewModelCopyRightLabelGet1 = null;
        String viewModelRallyLogoGet = null;
        View.OnClickListener viewModelOnMoreClickListener = null;
        CharSequence viewModelStatus = null;
        ShelfItem viewModelShelfItem = null;
        int viewModelWorksId = 0;
        ObservableField<Boolean> viewModelIsChecked = null;
        View.OnLongClickListener viewModelOnItemLongClickListener = null;
        View.OnClickListener viewModelOnItemClickListener = null;
        ObservableField<Boolean> viewModelIsNewlyUpdateGone = null;
        ObservableField<WorksCoverView.CopyRightLabel> viewModelCopyRightLabel = null;
        ShelfItemWork viewModelShelfItemWork = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask combines one field bit with 0x40 and 0x80, e.g. 0xc1 = 0x80 | 0x40 | 0x1,
            // so a block reruns when its own field changes, when the model is replaced, or when
            // everything is invalidated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverLabel
                        viewModelCoverLabel = viewModel.getCoverLabel();
                    }
                    // Called even when the field is null. This moves slot 0 off the previous
                    // model's field and onto the current one, so an old model stops triggering
                    // rebinds.
                    updateRegistration(0, viewModelCoverLabel);


                    if (viewModelCoverLabel != null) {
                        // read viewModel.coverLabel.get()
                        viewModelCoverLabelGet = viewModelCoverLabel.get();
                    }
            }
            // Reads shelfViewModel again on every pass, because the watched field belongs to it
            // and not to the item model.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shelfViewModel
                        shelfViewModel = viewModel.getShelfViewModel();
                    }

                    if (shelfViewModel != null) {
                        // read viewModel.shelfViewModel.inMultiSelectMode
                        shelfViewModelInMultiSelectMode = shelfViewModel.getInMultiSelectMode();
                    }
                    updateRegistration(3, shelfViewModelInMultiSelectMode);


                    // safeUnbox turns a null Boolean into false, so a missing or unset flag counts
                    // as not being in multi-select mode.
                    if (shelfViewModelInMultiSelectMode != null) {
                        // read viewModel.shelfViewModel.inMultiSelectMode.get()
                        shelfViewModelInMultiSelectModeGet = ViewDataBinding.safeUnbox(shelfViewModelInMultiSelectMode.get());
                    }
                // read !viewModel.shelfViewModel.inMultiSelectMode.get()
                shelfViewModelInMultiSelectModeGetBooleanFalse = !shelfViewModelInMultiSelectModeGet;
            }
            // These plain properties have no observable wrapper and are read only for a new model
            // or a full invalidation; changes inside them are not seen until one of those happens.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shelfItem
                    viewModelShelfItem = viewModel.getShelfItem();
                    // read viewModel.moreBtnText(getRoot().getContext())
                    moreBtnTextShelfGetContext = viewModel.moreBtnText(getRoot().getContext());
                    // read viewModel.OnItemLongClickListener
                    viewModelOnItemLongClickListener = viewModel.getOnItemLongClickListener();
                    // read viewModel.OnMoreClickListener
                    viewModelOnMoreClickListener = viewModel.getOnMoreClickListener();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.vipLimitedBg
                    viewModelVipLimitedBgGet = viewModel.getVipLimitedBg();
                    // read viewModel.worksId
                    viewModelWorksId = viewModel.getWorksId();
                    // read viewModel.OnItemClickListener
                    viewModelOnItemClickListener = viewModel.getOnItemClickListener();
                    // read viewModel.rallyLogo
                    viewModelRallyLogoGet = viewModel.getRallyLogo();
                }


                    // The null check at each step means a missing shelfItem or works leaves
                    // worksCoverUrl null.
                    if (viewModelShelfItem != null) {
                        // read viewModel.shelfItem.works
                        viewModelShelfItemWork = viewModelShelfItem.works;
                    }


                    if (viewModelShelfItemWork != null) {
                        // read viewModel.shelfItem.works.coverUrl
                        worksCoverUrl = viewModelShelfItemWork.coverUrl;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNewlyUpdateGone
                        viewModelIsNewlyUpdateGone = viewModel.isNewlyUpdateGone();
                    }
                    updateRegistration(1, viewModelIsNewlyUpdateGone);


                    if (viewModelIsNewlyUpdateGone != null) {
                        // read viewModel.isNewlyUpdateGone.get()
                        viewModelIsNewlyUpdateGoneGet = ViewDataBinding.safeUnbox(viewModelIsNewlyUpdateGone.get());
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChecked
                        viewModelIsChecked = viewModel.isChecked();
                    }
                    updateRegistration(2, viewModelIsChecked);


                    if (viewModelIsChecked != null) {
                        // read viewModel.isChecked.get()
                        viewModelIsCheckedGet = ViewDataBinding.safeUnbox(viewModelIsChecked.get());
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipLimited
                        viewModelVipLimited = viewModel.getVipLimited();
                    }
                    updateRegistration(4, viewModelVipLimited);


                    // The text's null-ness is computed in the same block as the text itself, so
                    // limitTime's visibility and text are always updated together under 0xd0.
                    if (viewModelVipLimited != null) {
                        // read viewModel.vipLimited.get()
                        viewModelVipLimitedGet = viewModelVipLimited.get();
                    }
                // read viewModel.vipLimited.get() == null
                viewModelVipLimitedGetNull = viewModelVipLimitedGet == null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.copyRightLabel
                        viewModelCopyRightLabel = viewModel.getCopyRightLabel();
                    }
                    updateRegistration(5, viewModelCopyRightLabel);


                    if (viewModelCopyRightLabel != null) {
                        // read viewModel.copyRightLabel.get()
                        viewModelCopyRightLabelGet1 = viewModelCopyRightLabel.get();
                    }
            }
        }
        // This block updates the views fed by plain properties, listeners and the model itself.
        // With a null model the locals stay null, so the click listeners are cleared.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewCustomBindingAdapterKt.bindImageUrl2(this.coverRallyLogo, viewModelRallyLogoGet, 0);
            ViewBindingAdapter.setBackground(this.limitTime, viewModelVipLimitedBgGet);
            TextViewBindingAdapter.setText(this.shelfBookItemMore, moreBtnTextShelfGetContext);
            this.shelfBookItemMore.setOnClickListener(viewModelOnMoreClickListener);
            TextViewBindingAdapter.setText(this.shelfBookItemReadState, viewModelStatus);
            // Receives the whole model, possibly null, rather than a single value read from it.
            ShelfWorksTitleViewKt.bindShelfWorksTitleView(this.shelfBookItemTitle, viewModel);
            this.shelfBookListModeLayout.setOnClickListener(viewModelOnItemClickListener);
            this.shelfBookListModeLayout.setOnLongClickListener(viewModelOnItemLongClickListener);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.shelfBookWorksCover, worksCoverUrl);
            WorksStatusViewKt.bindWorksStatusViewId(this.shelfBookWorksStatus, viewModelWorksId);
        }
        // Example: when vipLimited.get() returns null, limitTime gets null text and bindIsGone
        // receives true; a non-null text gives false. Its background is set separately, under
        // 0xc0.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.limitTime, viewModelVipLimitedGet);
            ViewCustomBindingAdapterKt.bindIsGone(this.limitTime, viewModelVipLimitedGetNull);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.shelfBookItemCheck, viewModelIsCheckedGet);
        }
        // The two views get opposite values from the same flag: in multi-select mode the check box
        // gets false and the more button true, and the reverse outside that mode.
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookItemCheck, shelfViewModelInMultiSelectModeGetBooleanFalse);
            ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookItemMore, shelfViewModelInMultiSelectModeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewCustomBindingAdapterKt.bindCoverLabel(this.shelfBookWorksCover, viewModelCoverLabelGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewCustomBindingAdapterKt.bindCopyRightLabel(this.shelfBookWorksCover, viewModelCopyRightLabelGet1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // isNewlyUpdateGone is passed through unchanged, with a null value already unboxed to
            // false above.
            ViewCustomBindingAdapterKt.bindIsGone(this.shelfBookWorksHasUpdate, viewModelIsNewlyUpdateGoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coverLabel
        flag 1 (0x2L): viewModel.isNewlyUpdateGone
        flag 2 (0x4L): viewModel.isChecked
        flag 3 (0x8L): viewModel.shelfViewModel.inMultiSelectMode
        flag 4 (0x10L): viewModel.vipLimited
        flag 5 (0x20L): viewModel.copyRightLabel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
