/*
 * Binds a RallyS2ViewModel to a column made of a clickable title row (label, icon image) and an
 * info container that holds three rally sub-views. A ten-bit dirty mask in mDirtyFlags records
 * what must be refreshed. setViewModel and invalidateAll set the two high bits, and onFieldChange
 * sets one low bit per observable slot. executeBindings takes and clears the mask, re-reads only
 * the observables whose bits are set, re-registers them in their slots, and writes the values into
 * the views. A change reaches the screen once a rebind requested through requestRebind runs
 * executeBindings.
 */
package com.talderex.book.reader.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewColumnRallyS2BindingImpl extends ViewColumnRallyS2Binding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressLint("UseSparseArrays")
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to binding-array slots 5, 6 and 7, which is where the constructor
        // reads the finished-stage, vote and watchlist views; slots 0 to 4 are filled by
        // mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rally_finished_stage_view, 5);
        sViewsWithIds.put(R.id.rally_vote_view, 6);
        sViewsWithIds.put(R.id.rally_watchlist_view, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Title container: receives the click listener and the background drawable.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Icon image: receives the rallyIcon string and the errorRallyIcon value together through
     * bindImageUrl.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Info container: its background comes from rallyInfoBg and its visibility from voteIsGone.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ViewColumnRallyS2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 8 views, indexed as
        // the private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewColumnRallyS2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 here is the local field count: observable slots 0 to 7, which match the
        // updateRegistration indexes and the cases in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.ColumnRallyFinishedStageView) bindings[5]
            , (com.talderex.book.reader.view.ColumnRallyVoteView) bindings[6]
            , (com.talderex.book.reader.view.ColumnRallyWatchlistView) bindings[7]
            );
        // Tags on the captured views are reset to null once each view has been taken from the
        // array.
        this.label.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root so the root view can later be mapped back to this binding.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 9 (0x200) is part of every mask tested in
                // executeBindings, so this one bit alone forces a full re-read and rewrite.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending rebind, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false so the caller can tell this
        // binding does not hold that variable.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.RallyS2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.RallyS2ViewModel ViewModel) {
        // Flag 8 (0x100) is in every read mask, so a new model causes every observable to be
        // fetched from it and re-registered, which detaches the slots from the previous model's
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies with the same id 62 that setVariable accepts, so listeners on this binding see
        // the new model.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n; for example, slot 4 (groupTextColorResId) sets 0x10. Each
        // slot number is the index passed to updateRegistration for that observable.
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
                return onChangeViewModelGroupTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelRallyInfoBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelGroupTextIsBold(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGroupTextIsBold, int fieldId) {
        // ObservableField and ObservableInt report a value change with field id 0. Other ids
        // return false, so they trigger no rebind.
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
    private boolean onChangeViewModelGroupTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelGroupTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRallyInfoBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRallyInfoBg, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRallyIconGet = null;
        // The model is read once so the whole pass uses a single instance even if setViewModel
        // runs meanwhile.
        com.talderex.book.reader.viewmodel.profile.RallyS2ViewModel viewModel = mViewModel;
        // These defaults (false, 0, null) are what reach the views when the model or one of its
        // observables is null.
        boolean viewModelGroupTextIsBoldGet = false;
        boolean viewModelVoteIsGoneGet = false;
        android.graphics.drawable.Drawable viewModelRallyInfoBgGet = null;
        java.lang.CharSequence viewModelGroupTitleGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;
        int viewModelGroupTextColorResIdGet = 0;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt viewModelGroupTextColorResId = null;
        int viewModelErrorRallyIconGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGroupTextIsBold = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelRallyInfoBg = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVoteIsGone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRallyIcon = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelGroupTitle = null;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelErrorRallyIcon = null;

        // 0x3ff covers all ten flags, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is bit 0 (groupTextIsBold) plus the model and invalidate bits: a lone change
            // to another field skips this block.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.groupTextIsBold
                        viewModelGroupTextIsBold = viewModel.getGroupTextIsBold();
                    }
                    // Registration runs even with null, which clears slot 0 so an old observable
                    // stops triggering onFieldChange.
                    updateRegistration(0, viewModelGroupTextIsBold);


                    // safeUnbox turns a null Boolean into false rather than throwing on unboxing.
                    if (viewModelGroupTextIsBold != null) {
                        // read viewModel.groupTextIsBold.get()
                        viewModelGroupTextIsBoldGet = ViewDataBinding.safeUnbox(viewModelGroupTextIsBold.get());
                    }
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
            // 0x324 joins rallyIcon (0x4) and errorRallyIcon (0x20) because bindImageUrl needs
            // both, so a change to either one re-reads and rebinds both.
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
                    // A null Integer unboxes to 0 here.
                    if (viewModelErrorRallyIcon != null) {
                        // read viewModel.errorRallyIcon.get()
                        viewModelErrorRallyIconGet = ViewDataBinding.safeUnbox(viewModelErrorRallyIcon.get());
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.voteIsGone
                        viewModelVoteIsGone = viewModel.getVoteIsGone();
                    }
                    updateRegistration(3, viewModelVoteIsGone);


                    if (viewModelVoteIsGone != null) {
                        // read viewModel.voteIsGone.get()
                        viewModelVoteIsGoneGet = ViewDataBinding.safeUnbox(viewModelVoteIsGone.get());
                    }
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
            // The listener depends only on the model itself, so only the model and invalidate bits
            // (0x300) select this block.
            if ((dirtyFlags & 0x300L) != 0) {



                    // One OnClickListenerImpl instance is reused across rebinds and pointed at the
                    // current model; with a null model the local stays null and the click
                    // listeners are cleared below.
                    if (viewModel != null) {
                        // read (viewModel)::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Trace: groupTitle.set(...) leads to onFieldChange(6, ..., 0), which sets 0x40. Here
            // 0x40 & 0x340 is nonzero, so only the title is re-read and only setText on the label
            // runs later.
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.groupTitle
                        viewModelGroupTitle = viewModel.getGroupTitle();
                    }
                    updateRegistration(6, viewModelGroupTitle);


                    if (viewModelGroupTitle != null) {
                        // read viewModel.groupTitle.get()
                        viewModelGroupTitleGet = viewModelGroupTitle.get();
                    }
            }
            // 0x380 selects the rallyInfoBg slot (bit 7) plus the model and invalidate bits.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rallyInfoBg
                        viewModelRallyInfoBg = viewModel.getRallyInfoBg();
                    }
                    updateRegistration(7, viewModelRallyInfoBg);


                    if (viewModelRallyInfoBg != null) {
                        // read viewModel.rallyInfoBg.get()
                        viewModelRallyInfoBgGet = viewModelRallyInfoBg.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // The same listener goes on the label and the title container, so a tap on either one
            // reaches the model's onClick.
            this.label.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The view writes use the same masks as the reads, so a view is touched only when the
            // values it shows were re-read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelGroupTitleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            ViewCustomBindingAdapterKt.setBold(this.label, viewModelGroupTextIsBoldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ViewCustomBindingAdapterKt.bindTextColorArray(this.label, viewModelGroupTextColorResIdGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // A null drawable is passed through when the model or its background field is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x324L) != 0) {

            // Runs when either icon bit is set, with the default null string or 0 for any value
            // that could not be read.
            ViewCustomBindingAdapterKt.bindImageUrl(this.mboundView2, viewModelRallyIconGet, viewModelErrorRallyIconGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // mboundView4 is written by two blocks: its background here and its visibility below,
            // each keyed to its own bit.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewModelRallyInfoBgGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // voteIsGone defaults to false when it is absent.
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView4, viewModelVoteIsGoneGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.RallyS2ViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.RallyS2ViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener instead of one
            // that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the tapped view to the model's onClick; the value is
            // non-null whenever this instance is installed.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupTextIsBold
        flag 1 (0x2L): viewModel.background
        flag 2 (0x4L): viewModel.rallyIcon
        flag 3 (0x8L): viewModel.voteIsGone
        flag 4 (0x10L): viewModel.groupTextColorResId
        flag 5 (0x20L): viewModel.errorRallyIcon
        flag 6 (0x40L): viewModel.groupTitle
        flag 7 (0x80L): viewModel.rallyInfoBg
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
