/*
 * Binds a rally-stage view model to a column layout whose views are a title label, an icon, an
 * info container and a title container. A bitmask records which inputs are stale: setting the view
 * model or calling invalidateAll marks all of them, and an observable field change marks only its
 * own bit through onFieldChange. executeBindings takes and clears that mask under the instance
 * lock, re-reads only the view-model observables whose groups are dirty, and pushes their values
 * into the views. Each read also calls updateRegistration with a local field id from 0 to 7, and
 * that id is what routes the observable's later change callbacks back into onFieldChange.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

/**
 * Concrete binding for the S4 rally column; the superclass holds the public view fields and
 * mViewModel that this class fills and reads.
 */
public class ViewColumnRallyS4BindingImpl extends ViewColumnRallyS4Binding {

    /**
     * No included layouts exist here, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings puts the three rally child
     * views at indexes 5, 6 and 7, where the constructor reads them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rally_finished_stage_view, 5);
        sViewsWithIds.put(R.id.rally_vote_view, 6);
        sViewsWithIds.put(R.id.rally_watchlist_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Cached across binds so one listener object is reused and only its target model changes.
     */
    private OnClickListenerImpl mViewModelOnClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;;

    public ViewColumnRallyS4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the bindings array size: slots 0 to 4 hold tagged views and slots 5 to 7 hold
        // the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewColumnRallyS4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 8 is the count of observable slots, matching local field ids 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.view.ColumnRallyFinishedStageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.talderex.book.reader.view.ColumnRallyVoteView) bindings[6]
            , (com.talderex.book.reader.view.ColumnRallyWatchlistView) bindings[7]
            );
        // Once a view is held in a field its tag is cleared; the constructor does this for each
        // bound view it holds.
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rallyInfoContainer.setTag(null);
        this.rallyTitleContainer.setTag(null);
        // Ties this binding to the root view so a later lookup on that view can find this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because bit 0x200 is part of every group mask in
                // executeBindings, so every property is re-read anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a lone view-model or invalidate bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; for any other id it returns false, so the caller
        // learns this layout has no such variable.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.RallyS4ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.RallyS4ViewModel ViewModel) {
        // Bit 0x100 is in every group mask, so the next bind re-reads every observable from the
        // new model and moves registrations off the old one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Reuses the variable id that setVariable accepts, so observers of this binding's view
        // model property are told it changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so each case casts object back to
        // the observable type registered under that id.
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
        // Unknown ids return false and mark nothing dirty, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelGroupTextIsBold(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGroupTextIsBold, int fieldId) {
        // ObservableField and ObservableInt report a new value with field id 0; any other id is
        // ignored. The same check appears in each handler below.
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
        // The mask is copied and zeroed under the lock, so a change arriving during this bind sets
        // a fresh bit and is handled on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence ViewModelGroupTitleGet = null;
        boolean ViewModelGroupTextIsBoldGet = false;
        int ViewModelGroupTextColorResIdGet = 0;
        OnClickListenerImpl ViewModelOnClickListener = null;
        java.lang.String ViewModelRallyIconGet = null;
        android.graphics.drawable.Drawable ViewModelRallyInfoBgGet = null;
        int ViewModelErrorRallyIconGet = 0;
        boolean ViewModelVoteIsGoneGet = false;
        // Read once so every group below uses the same model even if setViewModel runs
        // concurrently.
        com.talderex.book.reader.viewmodel.profile.RallyS4ViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable ViewModelBackgroundGet = null;

        // 0x3ff covers bits 0 to 9; with nothing set all reads are skipped, though the view
        // updates below are still tested one by one.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each group mask is its own field bit plus 0x300. Example: if only groupTitle
            // changed, the mask is 0x80 and 0x80 & 0x301 is 0, so this group is skipped.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGroupTextIsBold = null;
                if (viewModel != null) {
                    // read viewModel.groupTextIsBold
                    ViewModelGroupTextIsBold = viewModel.getGroupTextIsBold();
                }
                // With a null field this drops any earlier subscription at id 0, so an old model's
                // changes stop marking this binding.
                updateRegistration(0, ViewModelGroupTextIsBold);
                // read viewModel.groupTextIsBold.get()
                ViewModelGroupTextIsBoldGet = safeUnbox(ViewModelGroupTextIsBold != null ? ViewModelGroupTextIsBold.get() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground = null;
                if (viewModel != null) {
                    // read viewModel.background
                    ViewModelBackground = viewModel.getBackground();
                }
                updateRegistration(1, ViewModelBackground);
                if (ViewModelBackground != null) {
                    // read viewModel.background.get()
                    ViewModelBackgroundGet = ViewModelBackground.get();
                }
            }
            // 0x324 joins bits 2 and 5 because the icon URL and the fallback icon feed one adapter
            // call; a change to either re-reads both.
            if ((dirtyFlags & 0x324L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> ViewModelRallyIcon = null;
                androidx.databinding.ObservableField<java.lang.Integer> ViewModelErrorRallyIcon = null;
                if (viewModel != null) {
                    // read viewModel.rallyIcon
                    ViewModelRallyIcon = viewModel.getRallyIcon();
                    // read viewModel.errorRallyIcon
                    ViewModelErrorRallyIcon = viewModel.getErrorRallyIcon();
                }
                updateRegistration(2, ViewModelRallyIcon);
                // A null or unset fallback value unboxes to 0 below.
                updateRegistration(5, ViewModelErrorRallyIcon);
                // read viewModel.rallyIcon.get()
                ViewModelRallyIconGet = ViewModelRallyIcon != null ? ViewModelRallyIcon.get() : null;
                // read viewModel.errorRallyIcon.get()
                ViewModelErrorRallyIconGet = safeUnbox(ViewModelErrorRallyIcon != null ? ViewModelErrorRallyIcon.get() : null);
            }
            // Bit 3 drives the info container's visibility, not the vote view itself.
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVoteIsGone = null;
                if (viewModel != null) {
                    // read viewModel.voteIsGone
                    ViewModelVoteIsGone = viewModel.getVoteIsGone();
                }
                updateRegistration(3, ViewModelVoteIsGone);
                // read viewModel.voteIsGone.get()
                ViewModelVoteIsGoneGet = safeUnbox(ViewModelVoteIsGone != null ? ViewModelVoteIsGone.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableInt ViewModelGroupTextColorResId = null;
                if (viewModel != null) {
                    // read viewModel.groupTextColorResId
                    ViewModelGroupTextColorResId = viewModel.getGroupTextColorResId();
                }
                updateRegistration(4, ViewModelGroupTextColorResId);
                if (ViewModelGroupTextColorResId != null) {
                    // read viewModel.groupTextColorResId.get()
                    ViewModelGroupTextColorResIdGet = ViewModelGroupTextColorResId.get();
                }
            }
            // The click listener depends only on which model is bound, so just bits 8 and 9
            // trigger it.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    if (mViewModelOnClickListener == null) {
                        // Created lazily on the first bind with a model and kept afterwards.
                        mViewModelOnClickListener = new OnClickListenerImpl();
                    }
                    // Left null when there is no model, so the click listeners are removed below.
                    ViewModelOnClickListener = mViewModelOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRallyInfoBg = null;
                if (viewModel != null) {
                    // read viewModel.rallyInfoBg
                    ViewModelRallyInfoBg = viewModel.getRallyInfoBg();
                }
                updateRegistration(6, ViewModelRallyInfoBg);
                if (ViewModelRallyInfoBg != null) {
                    // read viewModel.rallyInfoBg.get()
                    ViewModelRallyInfoBgGet = ViewModelRallyInfoBg.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelGroupTitle = null;
                if (viewModel != null) {
                    // read viewModel.groupTitle
                    ViewModelGroupTitle = viewModel.getGroupTitle();
                }
                updateRegistration(7, ViewModelGroupTitle);
                if (ViewModelGroupTitle != null) {
                    // read viewModel.groupTitle.get()
                    ViewModelGroupTitleGet = ViewModelGroupTitle.get();
                }
            }
        }
        // A null listener clears click handling on both the label and the title container.
        if ((dirtyFlags & 0x300L) != 0) {

            this.label.setOnClickListener(ViewModelOnClickListener);
            this.rallyTitleContainer.setOnClickListener(ViewModelOnClickListener);
        }
        // A null title reaches the adapter as null.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, ViewModelGroupTitleGet);
        }
        // If no color field exists the default 0 is passed on.
        if ((dirtyFlags & 0x310L) != 0) {

            this.label.setTextColor(ViewModelGroupTextColorResIdGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.setBold(this.label, ViewModelGroupTextIsBoldGet);
        }
        if ((dirtyFlags & 0x324L) != 0) {

            // The icon adapter gets the URL, possibly null, and the fallback value, 0 when
            // missing.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindImageUrl(this.mboundView3, ViewModelRallyIconGet, ViewModelErrorRallyIconGet);
        }
        // rallyInfoContainer takes its background from bit 6 and its visibility from bit 3; the
        // two are set independently.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rallyInfoContainer, ViewModelRallyInfoBgGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.rallyInfoContainer, ViewModelVoteIsGoneGet);
        }
        // The title container's background comes from a different field than the info container's.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rallyTitleContainer, ViewModelBackgroundGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each bind that reaches
         * setValue.
         */
        private com.talderex.book.reader.viewmodel.profile.RallyS4ViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.RallyS4ViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller use the result directly as "no
            // listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the model can tell the label from the title
            // container.
            this.value.onClick(arg0); 
        }
    }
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
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
