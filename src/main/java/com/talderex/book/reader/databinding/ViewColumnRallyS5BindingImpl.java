/*
 * Binds a RallyS5ViewModel to a rally column layout. It maps eight views from the root, keeps a
 * bitmask of which observable view-model fields have changed, and on each rebind pushes only the
 * changed values into the label, the icon and the two containers. setViewModel, a field-change
 * callback or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears that mask under the instance lock, re-reads and re-registers each observable
 * whose bit is set, and applies the results. One click-listener wrapper is created lazily and
 * reused for every later view model.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

/**
 * Listens to eight observable fields of the view model. Each field's registration slot n (0 to 7)
 * maps to dirty bit 1 << n, bit 8 marks a new view model, and bit 9 forces a full rebind.
 */
public class ViewColumnRallyS5BindingImpl extends ViewColumnRallyS5Binding  {

    /**
     * Stays null because the layout has no included bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are found by id rather than by binding tag, together with the slot each one
     * takes in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5, 6 and 7 are the same indices the private constructor passes on for the
        // finished-stage, vote and watchlist views.
        sViewsWithIds.put(R.id.rally_finished_stage_view, 5);
        sViewsWithIds.put(R.id.rally_vote_view, 6);
        sViewsWithIds.put(R.id.rally_watchlist_view, 7);
    }
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first rebind that has a view model, then kept so later view models reuse the
     * same listener object.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ViewColumnRallyS5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 sizes the bindings array for slots 0 to 7. Any slot the layout does not
        // fill stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewColumnRallyS5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views at slots 4, 5, 1, 2, 6 and 7 in that order. Slots 0
        // and 3 are the root and the icon, which only this class keeps.
        super(bindingComponent, root, 8
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.view.ColumnRallyFinishedStageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.talderex.book.reader.view.ColumnRallyVoteView) bindings[6]
            , (com.talderex.book.reader.view.ColumnRallyWatchlistView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each bound view, because they are no
        // longer needed once the views are stored in fields.
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rallyInfoContainer.setTag(null);
        this.rallyTitleContainer.setTag(null);
        setRootTag(root);
        // Sets bit 9 so the first executeBindings runs every branch. Each branch mask includes
        // 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it. Bit 9 alone is enough, because every
                // branch in executeBindings also tests 0x200.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 8 from setViewModel or bit 9 from invalidateAll, means a
            // rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 62 is the only variable this binding accepts. Any other id returns false so the
        // caller knows the value was not taken.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.RallyS5ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.RallyS5ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is part of every branch mask, so a new view model makes the next pass
            // re-read and re-register all eight fields.
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id 62 that setVariable matches, so listeners on this binding see the
        // view-model change.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. A true result
        // tells the caller a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupTextIsBold((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelRallyIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVoteIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelGroupTextColorResId((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelErrorRallyIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelRallyInfoBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelGroupTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupTextIsBold(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGroupTextIsBold, int fieldId) {
        // Only fieldId 0, the id for a whole-object change, sets the bit. Any other property id
        // returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRallyIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelRallyIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoteIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVoteIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the ObservableField handlers but for an ObservableInt, marking bit 4 (0x10).
     */
    private boolean onChangeViewModelGroupTextColorResId(androidx.databinding.ObservableInt ViewModelGroupTextColorResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorRallyIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelErrorRallyIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRallyInfoBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRallyInfoBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelGroupTitle, int fieldId) {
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
        // Copies the mask and resets it inside the lock. A field that changes during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once so every branch in this pass uses the same instance, even if
        // setViewModel runs meanwhile.
        com.talderex.book.reader.viewmodel.profile.RallyS5ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGroupTextIsBold = null;
        java.lang.Boolean viewModelGroupTextIsBoldGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGroupTextIsBold = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRallyIcon = null;
        java.lang.String viewModelRallyIconGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelErrorRallyIcon = null;
        java.lang.Integer viewModelErrorRallyIconGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelErrorRallyIcon = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVoteIsGone = null;
        java.lang.Boolean viewModelVoteIsGoneGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVoteIsGone = false;
        androidx.databinding.ObservableInt viewModelGroupTextColorResId = null;
        int viewModelGroupTextColorResIdGet = 0;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelRallyInfoBg = null;
        android.graphics.drawable.Drawable viewModelRallyInfoBgGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelGroupTitle = null;
        java.lang.CharSequence viewModelGroupTitleGet = null;

        // 0x3ff covers all ten flags. Each inner test below adds bits 8 and 9 (0x300) to its own
        // field bit, for example 0x301 for bit 0.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.groupTextIsBold
                        viewModelGroupTextIsBold = viewModel.getGroupTextIsBold();
                    }
                    // Runs even when the field is null, so the listener moves off the previous
                    // observable. Slot 0 matches case 0 in onFieldChange.
                    updateRegistration(0, viewModelGroupTextIsBold);
                    if (viewModelGroupTextIsBold != null) {
                        // read viewModel.groupTextIsBold.get()
                        viewModelGroupTextIsBoldGet = viewModelGroupTextIsBold.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.groupTextIsBold.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGroupTextIsBold = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGroupTextIsBoldGet);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.getBackground();
                    }
                    updateRegistration(1, viewModelBackground);


                    if (viewModelBackground != null) {
                        // read viewModel.background.get()
                        viewModelBackgroundGet = viewModelBackground.get();
                    }
            }
            // 0x324 joins bits 2 and 5 because rallyIcon and errorRallyIcon feed the same
            // bindImageUrl call. A change to either one re-reads both.
            if ((dirtyFlags & 0x324L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rallyIcon
                        viewModelRallyIcon = viewModel.getRallyIcon();
                        // read viewModel.errorRallyIcon
                        viewModelErrorRallyIcon = viewModel.getErrorRallyIcon();
                    }
                    updateRegistration(2, viewModelRallyIcon);
                    updateRegistration(5, viewModelErrorRallyIcon);


                    if (viewModelRallyIcon != null) {
                        // read viewModel.rallyIcon.get()
                        viewModelRallyIconGet = viewModelRallyIcon.get();
                    }
                    if (viewModelErrorRallyIcon != null) {
                        // read viewModel.errorRallyIcon.get()
                        viewModelErrorRallyIconGet = viewModelErrorRallyIcon.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorRallyIcon.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelErrorRallyIcon = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorRallyIconGet);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voteIsGone
                        viewModelVoteIsGone = viewModel.getVoteIsGone();
                    }
                    updateRegistration(3, viewModelVoteIsGone);


                    if (viewModelVoteIsGone != null) {
                        // read viewModel.voteIsGone.get()
                        viewModelVoteIsGoneGet = viewModelVoteIsGone.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.voteIsGone.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVoteIsGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoteIsGoneGet);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupTextColorResId
                        viewModelGroupTextColorResId = viewModel.getGroupTextColorResId();
                    }
                    updateRegistration(4, viewModelGroupTextColorResId);


                    if (viewModelGroupTextColorResId != null) {
                        // read viewModel.groupTextColorResId.get()
                        viewModelGroupTextColorResIdGet = viewModelGroupTextColorResId.get();
                    }
            }
            // Tests only bits 8 and 9 because the listener depends on the view-model instance
            // alone, not on any observable field.
            if ((dirtyFlags & 0x300L) != 0) {



                    // Inside this branch viewModel is non-null, so setValue returns the wrapper
                    // itself. When the view model is null the local stays null, and the listeners
                    // below are cleared.
                    if (viewModel != null) {
                        // read (viewModel)::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rallyInfoBg
                        viewModelRallyInfoBg = viewModel.getRallyInfoBg();
                    }
                    updateRegistration(6, viewModelRallyInfoBg);


                    if (viewModelRallyInfoBg != null) {
                        // read viewModel.rallyInfoBg.get()
                        viewModelRallyInfoBgGet = viewModelRallyInfoBg.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupTitle
                        viewModelGroupTitle = viewModel.getGroupTitle();
                    }
                    updateRegistration(7, viewModelGroupTitle);


                    if (viewModelGroupTitle != null) {
                        // read viewModel.groupTitle.get()
                        viewModelGroupTitleGet = viewModelGroupTitle.get();
                    }
            }
        }
        // The label and the title container share one listener, so a tap on either is forwarded to
        // the view model's onClick.
        if ((dirtyFlags & 0x300L) != 0) {

            this.label.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.rallyTitleContainer.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // A null title, from a missing view model or an empty field, reaches setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelGroupTitleGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.label.setTextColor(viewModelGroupTextColorResIdGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Receives the unboxed flag, so a null value arrives as false.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.setBold(this.label, androidxDatabindingViewDataBindingSafeUnboxViewModelGroupTextIsBold);
        }
        if ((dirtyFlags & 0x324L) != 0) {

            // Passes the icon string together with the unboxed fallback value, for example null
            // and 0 when there is no view model.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindImageUrl(this.mboundView3, viewModelRallyIconGet, androidxDatabindingViewDataBindingSafeUnboxViewModelErrorRallyIcon);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // rallyInfoContainer takes both a background and a visibility from two separate
            // fields. Each is applied only when its own bit (0x40 or 0x08) or bit 8 or 9 is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rallyInfoContainer, viewModelRallyInfoBgGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.rallyInfoContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelVoteIsGone);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The title container's background comes from the background field, which is separate
            // from rallyInfoBg.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rallyTitleContainer, viewModelBackgroundGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupTextIsBold
        flag 1 (0x2L): viewModel.background
        flag 2 (0x4L): viewModel.rallyIcon
        flag 3 (0x8L): viewModel.voteIsGone
        flag 4 (0x10L): viewModel.groupTextColorResId
        flag 5 (0x20L): viewModel.errorRallyIcon
        flag 6 (0x40L): viewModel.rallyInfoBg
        flag 7 (0x80L): viewModel.groupTitle
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that onClick forwards to. It is replaced on each rebind that has a
         * view model.
         */
        private com.talderex.book.reader.viewmodel.profile.RallyS5ViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.RallyS5ViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener instead of
            // one that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value here is always non-null, because executeBindings only installs this
            // listener after setValue receives a non-null view model.
            this.value.onClick(arg0); 
        }
    }
}
