/*
 * Keeps the views of a rally column layout in step with a RallyS3ViewModel: the title label, an
 * icon image, an info container and a title container. setViewModel and the eight change handlers
 * set bits in the shared mDirtyFlags mask under the instance lock and ask for a rebind.
 * executeBindings then takes and clears that mask, re-reads only the observables whose bits are
 * set, re-registers listeners on them and pushes their values into the views. Bits 0x1 to 0x80
 * stand for observable slots 0 to 7, 0x100 marks a newly set view model and 0x200 a full
 * invalidation. A single click-listener object is kept across rebinds and forwards clicks to the
 * view model.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.BR;
import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.profile.RallyS3ViewModel;

public class ViewColumnRallyS3BindingImpl extends ViewColumnRallyS3Binding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by their id, each placed at the given index of the array mapBindings returns;
     * the other indexes, 0 to 4, hold the views the constructor casts from their own slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rally_finished_stage_view, 5);
        sViewsWithIds.put(R.id.rally_vote_view, 6);
        sViewsWithIds.put(R.id.rally_watchlist_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The icon image at index 3, which has no public field in the base class; only executeBindings
     * touches it, through bindImageUrl.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // OnClickListener
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills an 8-slot array (indexes 0 to 7), which the
     * private constructor then casts into typed view fields.
     */
    public ViewColumnRallyS3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewColumnRallyS3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 8 is the count of observable registration slots, 0 to 7, that updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[4]
            , (com.talderex.book.reader.view.ColumnRallyFinishedStageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.talderex.book.reader.view.ColumnRallyVoteView) bindings[6]
            , (com.talderex.book.reader.view.ColumnRallyWatchlistView) bindings[7]
            );
        // Tags that marked bound views in the layout are cleared once each view has been located.
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rallyInfoContainer.setTag(null);
        this.rallyTitleContainer.setTag(null);
        // Links this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        // Schedules a first pass that reads every observable, since no view has been filled yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x200 is contained in every mask executeBindings tests, so this one bit forces every
        // read and every view update; overwriting rather than OR-ing loses nothing for that
        // reason.
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // 62 is the only variable id this binding accepts; any other id leaves state unchanged and
        // returns false so the caller knows it was not handled.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.RallyS3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.RallyS3ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every block mask, so a new view model re-reads all eight
            // observables and rebuilds the click listener on the next pass.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that the view-model variable changed, before the rebind
        // is requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, and each slot n sets dirty bit 1 << n;
     * for example slot 5 (errorRallyIcon) sets 0x20. A true result tells the base class a rebind
     * is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only a whole-value change (BR._all), which is what ObservableField.set and ObservableInt.set
     * send, marks the field dirty; any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelGroupTextIsBold(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGroupTextIsBold, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRallyIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelRallyIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoteIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVoteIsGone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupTextColorResId(androidx.databinding.ObservableInt ViewModelGroupTextColorResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 shares the 0x324 mask with rallyIcon's 0x4, so a change to either one re-reads
     * both.
     */
    private boolean onChangeViewModelErrorRallyIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelErrorRallyIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRallyInfoBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRallyInfoBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelGroupTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the mask under the lock, so a change that arrives while views are being
     * set leaves fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its fields is
        // null: false flags, zero ints and null text, drawables and URL.
        java.lang.Boolean viewModelGroupTextIsBoldGet = false;
        boolean viewModelGroupTextIsBold = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGroupTextIsBold1 = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRallyIcon = null;
        java.lang.Boolean viewModelVoteIsGoneGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVoteIsGone1 = null;
        androidx.databinding.ObservableInt viewModelGroupTextColorResId = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelErrorRallyIcon = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelRallyInfoBg = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelGroupTitle = null;
        com.talderex.book.reader.viewmodel.profile.RallyS3ViewModel viewModel = mViewModel;
        boolean viewModelVoteIsGone = false;
        android.graphics.drawable.Drawable viewModelRallyInfoBgGet = null;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        java.lang.String viewModelRallyIconGet = null;
        int viewModelErrorRallyIconGet = 0;
        int viewModelGroupTextColorResIdGet = 0;
        java.lang.CharSequence viewModelGroupTitleGet = null;

        // 0x3ff covers all ten bits; when none is set there is nothing to read or update.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is this field's bit 0x1 together with the new-view-model and full-invalidation
            // bits.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.groupTextIsBold
                        viewModelGroupTextIsBold1 = viewModel.getGroupTextIsBold();
                    }
                    // Runs even when the field is null, so switching view models drops the
                    // listener on the old observable in slot 0.
                    updateRegistration(0, viewModelGroupTextIsBold1);


                    if (viewModelGroupTextIsBold1 != null) {
                        // read viewModel.groupTextIsBold.get()
                        viewModelGroupTextIsBoldGet = viewModelGroupTextIsBold1.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.groupTextIsBold.get())
                    viewModelGroupTextIsBold = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGroupTextIsBoldGet);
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
            // 0x324 is 0x4 (rallyIcon) plus 0x20 (errorRallyIcon) plus 0x300; for example a lone
            // errorRallyIcon change (0x20) still enters this block and re-reads the URL, because
            // bindImageUrl needs both values together.
            if ((dirtyFlags & 0x324L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rallyIcon
                        viewModelRallyIcon = viewModel.getRallyIcon();
                    }
                    updateRegistration(2, viewModelRallyIcon);


                    if (viewModelRallyIcon != null) {
                        // read viewModel.rallyIcon.get()
                        viewModelRallyIconGet = viewModelRallyIcon.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voteIsGone
                        viewModelVoteIsGone1 = viewModel.getVoteIsGone();
                    }
                    updateRegistration(3, viewModelVoteIsGone1);


                    if (viewModelVoteIsGone1 != null) {
                        // read viewModel.voteIsGone.get()
                        viewModelVoteIsGoneGet = viewModelVoteIsGone1.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.voteIsGone.get())
                    viewModelVoteIsGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoteIsGoneGet);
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
            // Same 0x324 mask as the rally icon block, so the fallback value is read whenever the
            // URL is.
            if ((dirtyFlags & 0x324L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorRallyIcon
                        viewModelErrorRallyIcon = viewModel.getErrorRallyIcon();
                    }
                    updateRegistration(5, viewModelErrorRallyIcon);


                    if (viewModelErrorRallyIcon != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorRallyIcon.get())
                        viewModelErrorRallyIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorRallyIcon.get());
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
        // The listener only changes when the view model is replaced or everything is invalidated,
        // not when one of its fields changes.
        if ((dirtyFlags & 0x300L) != 0) {
                // without a view model no click listener is bound
                OnClickListenerImpl viewModelOnClickListener = null;
                if (viewModel != null) {


                    OnClickListenerImpl tmpMViewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener;
                    // Reuses the cached listener object and only re-points it at the current view
                    // model.
                    mViewModelOnClickAndroidViewViewOnClickListener = tmpMViewModelOnClickAndroidViewViewOnClickListener == null ? new OnClickListenerImpl() : tmpMViewModelOnClickAndroidViewViewOnClickListener;
                    viewModelOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);

                }
                // Both views share one listener; with no view model they get null, which removes
                // any earlier click handling.
                this.label.setOnClickListener(viewModelOnClickListener);
                this.rallyTitleContainer.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelGroupTitleGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                this.label.setTextColor(viewModelGroupTextColorResIdGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.setBold(this.label, viewModelGroupTextIsBold);
        }
        if ((dirtyFlags & 0x324L) != 0) {
                // URL and fallback value are passed together, which is why both are read under the
                // shared 0x324 mask.
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindImageUrl(this.mboundView3, viewModelRallyIconGet, viewModelErrorRallyIconGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rallyInfoContainer, viewModelRallyInfoBgGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                // rallyInfoContainer is driven by two fields: its background (0x40) and its
                // visibility from voteIsGone (0x8).
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.rallyInfoContainer, viewModelVoteIsGone);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rallyTitleContainer, viewModelBackgroundGet);
        }
    }

    /**
     * Forwards clicks to the view model it was last given.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RallyS3ViewModel value;

        /**
         * Returns null for a null view model, so views receive no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(RallyS3ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null here because this object is attached to views only when setValue
            // returned it.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
