/*
 * Binds a column profile preview screen to a ColumnProfilePreviewViewModel and keeps the views in
 * step with it. The constructor finds every view once through mapBindings, using the include and
 * id tables built in the static block, and then calls invalidateAll so the first pass binds
 * everything. Each observable field of the view model is watched under a local id from 0 to 11,
 * and a change to it sets one bit in mDirtyFlags and asks for a rebind. executeBindings takes a
 * snapshot of those bits, clears them, reads only the values whose bits are set, and pushes them
 * to the views. The included judge card binding receives the same invalidation, lifecycle owner
 * and nested execution, so it is always rebound in the same pass as this screen.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every public entry point that touches mDirtyFlags does so inside synchronized(this), while the
 * view writes happen in executeBindings outside the lock.
 */
public class FragColumnProfilePreviewBindingImpl extends FragColumnProfilePreviewBinding  {

    /**
     * sIncludes and sViewsWithIds together tell mapBindings how to fill the 22-slot bindings array
     * that the constructor then reads by index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 22 must match the count passed to mapBindings and cover the highest slot
        // index used, 21. The include rule places the view_mine_judge_card layout inside the view
        // at slot 6 and stores its binding in slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(6, 
            new String[] {"view_mine_judge_card"},
            new int[] {13},
            new int[] {com.talderex.book.reader.R.layout.view_mine_judge_card});
        // These views carry no binding expressions, so they are found by their resource id and not
        // by layout tag. They fill slots 14 through 21, which the constructor hands to the
        // superclass in its fixed argument order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talderex.book.reader.R.id.header_layout, 14);
        sViewsWithIds.put(com.talderex.book.reader.R.id.column_badge, 15);
        sViewsWithIds.put(com.talderex.book.reader.R.id.column_profile_title_bar, 16);
        sViewsWithIds.put(com.talderex.book.reader.R.id.column_profile_scroll_view, 17);
        sViewsWithIds.put(com.talderex.book.reader.R.id.avatar_list, 18);
        sViewsWithIds.put(com.talderex.book.reader.R.id.recommend_list_title, 19);
        sViewsWithIds.put(com.talderex.book.reader.R.id.recommend_list, 20);
        sViewsWithIds.put(com.talderex.book.reader.R.id.column_bottom_background, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The root view lives in slot 0. The three TextViews below it, in slots 11, 8 and 9, have no
     * id, so this class keeps them as its own fields: slot 11 shows the share text, slot 8 shows
     * the announcement, and slot 9 acts as the add-to-shelf button.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl1 mViewModelAddToShelfAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelJumpRecommendMoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelGoShareAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelGotoAgentProfileAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's view tree once and returns the filled slot array, which the
     * private constructor unpacks.
     */
    public FragColumnProfilePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragColumnProfilePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 here is the number of local observable ids, 0 to 11, which is the range that
        // onFieldChange switches on. The casts must follow the superclass constructor's parameter
        // order exactly, because a slot passed in the wrong position would fail its cast or wire
        // the wrong view.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[10]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.ForegroundImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.talderex.book.reader.databinding.ViewMineJudgeCardBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (com.talderex.book.reader.view.OverlayToolbar) bindings[16]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, which leaves each view's tag free for other use.
        this.addCount.setTag(null);
        this.authorAvatar.setTag(null);
        this.authorName.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.columnAbstract.setTag(null);
        this.columnAbstractContainer.setTag(null);
        this.columnAnchorTitle.setTag(null);
        this.columnBackground.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recommendListMore.setTag(null);
        // setRootTag links this binding to the root view, so the binding can be looked up later
        // from the view alone.
        setRootTag(root);
        // This invalidates every bit before any view model exists. The first executeBindings then
        // writes null or default values to all bound views and clears their listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is bit 13, which maps to no field. Every mask in executeBindings includes
                // it (for example 0x2000 & 0x3020 is nonzero), so this one bit forces every block
                // to run. Plain assignment is enough here because any bits it overwrites would be
                // covered anyway.
                mDirtyFlags = 0x2000L;
        }
        // The included card keeps its own flags, so invalidating only this binding would leave the
        // card's views stale.
        profileRallyGroupCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked first under the lock, and the card is asked only when this
        // binding has nothing pending. Either source of pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileRallyGroupCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the generated id for the viewModel variable; any other id is rejected by returning
        // false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is bit 12, and every executeBindings mask includes it. Replacing the view
            // model therefore re-reads every field, re-registers every observable under its local
            // id, and re-targets all four listeners.
            mDirtyFlags |= 0x1000L;
        }
        // Notifying id 62 lets observers of this binding see that viewModel changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the card's lifecycle-aware observation tied to the same owner
        // as this screen.
        profileRallyGroupCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that updateRegistration or the superclass gave to the observed
        // object, and fieldId 0 means the whole object changed. Returning true tells the base
        // class that a bit was set and a rebind is needed, while unknown ids return false and are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRallyGroupViewModel((androidx.databinding.ObservableField<com.talderex.book.reader.viewmodel.MineJudgeCardViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelAddShelfText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelElevation((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                // Bit 0x8 is left out of the 0x3ff7 gate and every view mask. A change in the card
                // therefore updates none of this layout's views, and the card's own views are
                // refreshed by executeBindingsOn at the end of the pass.
                return onChangeProfileRallyGroupCard((com.talderex.book.reader.databinding.ViewMineJudgeCardBinding) object, fieldId);
            case 4 :
                return onChangeViewModelWorksAbstract((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPeopleAddToShelfCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAuthorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelWorksTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsInShelf((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelAuthorIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTopBackgroundUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelWorksAnnouncement((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows the same pattern: it reacts only to fieldId 0 and sets the single bit
     * named in the flag mapping. For example, a set() on rallyGroupViewModel ORs in 0x1, which
     * later matches the 0x3001 mask so the card gets its new view model.
     */
    private boolean onChangeViewModelRallyGroupViewModel(androidx.databinding.ObservableField<com.talderex.book.reader.viewmodel.MineJudgeCardViewModel> ViewModelRallyGroupViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A set() on addShelfText ORs in 0x2, which matches 0x3002, so only the button text in slot 9
     * is rewritten.
     */
    private boolean onChangeViewModelAddShelfText(androidx.databinding.ObservableField<java.lang.String> ViewModelAddShelfText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches 0x3004 and leads to a call to setElevation on the slot 9 button, which
     * happens only on API 21 or newer.
     */
    private boolean onChangeViewModelElevation(androidx.databinding.ObservableField<java.lang.Integer> ViewModelElevation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileRallyGroupCard(com.talderex.book.reader.databinding.ViewMineJudgeCardBinding ProfileRallyGroupCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorksAbstract(androidx.databinding.ObservableField<java.lang.String> ViewModelWorksAbstract, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeopleAddToShelfCount(androidx.databinding.ObservableField<java.lang.String> ViewModelPeopleAddToShelfCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorName(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorksTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelWorksTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 matches 0x3100, which recomputes whether the slot 9 button is enabled.
     */
    private boolean onChangeViewModelIsInShelf(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInShelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthorIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 matches 0x3400. That mask also re-reads topErrorRes, so the error image refreshes
     * together with the URL.
     */
    private boolean onChangeViewModelTopBackgroundUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelTopBackgroundUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorksAnnouncement(androidx.databinding.ObservableField<java.lang.String> ViewModelWorksAnnouncement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock. A field that changes while the
        // views are being written sets a fresh bit and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses a single instance even
        // if setViewModel runs at the same time.
        com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelJumpRecommendMoreAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelAddToShelfAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelGotoAgentProfileAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelGoShareAndroidViewViewOnClickListener = null;
        com.talderex.book.reader.util.RichText viewModelShareText = null;
        com.talderex.book.reader.util.RichText viewModelRecommendMore = null;
        androidx.databinding.ObservableField<com.talderex.book.reader.viewmodel.MineJudgeCardViewModel> viewModelRallyGroupViewModel = null;
        com.talderex.book.reader.viewmodel.MineJudgeCardViewModel viewModelRallyGroupViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddShelfText = null;
        java.lang.String viewModelAddShelfTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelElevation = null;
        int viewModelElevationGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelWorksAbstract = null;
        java.lang.String viewModelWorksAbstractGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPeopleAddToShelfCount = null;
        java.lang.String viewModelPeopleAddToShelfCountGet = null;
        int viewModelTopErrorRes = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTopBackgroundUrl = null;
        java.lang.String viewModelTopBackgroundUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthorName = null;
        java.lang.String viewModelAuthorNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWorksTitle = null;
        java.lang.String viewModelWorksTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsInShelf = null;
        boolean viewModelIsInShelfNot = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthorIconUrl = null;
        java.lang.String viewModelAuthorIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWorksAnnouncement = null;
        java.lang.String viewModelWorksAnnouncementGet = null;

        // 0x3ff7 is every used bit except 0x8. When only the card changed, nothing is read from
        // the view model, all locals keep their null or zero defaults, and no view block matches.
        if ((dirtyFlags & 0x3ff7L) != 0) {

            // Share text, recommend-more text and the four listeners come from plain getters, so
            // they depend only on which view model is bound and refresh only on bits 12 or 13.
            if ((dirtyFlags & 0x3000L) != 0) {

                if (viewModel != null) {
                    viewModelShareText = viewModel.getShareText();
                    // Each listener is created on first use and stored in its field, and setValue
                    // then points it at this view model and returns it. When viewModel is null
                    // these locals stay null, and the views below get their click listeners
                    // cleared.
                    viewModelJumpRecommendMoreAndroidViewViewOnClickListener = ((mViewModelJumpRecommendMoreAndroidViewViewOnClickListener == null) ? (mViewModelJumpRecommendMoreAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelJumpRecommendMoreAndroidViewViewOnClickListener).setValue(viewModel);
                    viewModelAddToShelfAndroidViewViewOnClickListener = ((mViewModelAddToShelfAndroidViewViewOnClickListener == null) ? (mViewModelAddToShelfAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelAddToShelfAndroidViewViewOnClickListener).setValue(viewModel);
                    viewModelRecommendMore = viewModel.getRecommendMore();
                    viewModelGotoAgentProfileAndroidViewViewOnClickListener = ((mViewModelGotoAgentProfileAndroidViewViewOnClickListener == null) ? (mViewModelGotoAgentProfileAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelGotoAgentProfileAndroidViewViewOnClickListener).setValue(viewModel);
                    viewModelGoShareAndroidViewViewOnClickListener = ((mViewModelGoShareAndroidViewViewOnClickListener == null) ? (mViewModelGoShareAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelGoShareAndroidViewViewOnClickListener).setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x3001L) != 0) {

                if (viewModel != null) {
                    // The ObservableField object is fetched so its registration can be updated,
                    // and its value is read separately with get().
                    viewModelRallyGroupViewModel = viewModel.getRallyGroupViewModel();
                }
                // Registering under id 0 swaps which object is observed. When the view model is
                // null, a null is passed, which drops observation of the previous field.
                updateRegistration(0, viewModelRallyGroupViewModel);

                if (viewModelRallyGroupViewModel != null) {
                    viewModelRallyGroupViewModelGet = viewModelRallyGroupViewModel.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                if (viewModel != null) {
                    viewModelAddShelfText = viewModel.getAddShelfText();
                }
                updateRegistration(1, viewModelAddShelfText);

                if (viewModelAddShelfText != null) {
                    viewModelAddShelfTextGet = viewModelAddShelfText.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                if (viewModel != null) {
                    viewModelElevation = viewModel.getElevation();
                }
                updateRegistration(2, viewModelElevation);

                // safeUnbox turns a missing field or a null Integer into 0, so the elevation
                // written is 0 instead of causing an unboxing failure.
                viewModelElevationGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelElevation != null ? viewModelElevation.get() : null);
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                if (viewModel != null) {
                    viewModelWorksAbstract = viewModel.getWorksAbstract();
                }
                updateRegistration(4, viewModelWorksAbstract);

                if (viewModelWorksAbstract != null) {
                    viewModelWorksAbstractGet = viewModelWorksAbstract.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                if (viewModel != null) {
                    viewModelPeopleAddToShelfCount = viewModel.getPeopleAddToShelfCount();
                }
                updateRegistration(5, viewModelPeopleAddToShelfCount);

                if (viewModelPeopleAddToShelfCount != null) {
                    viewModelPeopleAddToShelfCountGet = viewModelPeopleAddToShelfCount.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                if (viewModel != null) {
                    // topErrorRes is a plain int with no observable of its own, so it is re-read
                    // only when bit 10, 12 or 13 is set. A change to it alone does not refresh the
                    // background.
                    viewModelTopErrorRes = viewModel.getTopErrorRes();
                    viewModelTopBackgroundUrl = viewModel.getTopBackgroundUrl();
                }
                updateRegistration(10, viewModelTopBackgroundUrl);

                if (viewModelTopBackgroundUrl != null) {
                    viewModelTopBackgroundUrlGet = viewModelTopBackgroundUrl.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                if (viewModel != null) {
                    viewModelAuthorName = viewModel.getAuthorName();
                }
                updateRegistration(6, viewModelAuthorName);

                if (viewModelAuthorName != null) {
                    viewModelAuthorNameGet = viewModelAuthorName.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                if (viewModel != null) {
                    viewModelWorksTitle = viewModel.getWorksTitle();
                }
                updateRegistration(7, viewModelWorksTitle);

                if (viewModelWorksTitle != null) {
                    viewModelWorksTitleGet = viewModelWorksTitle.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                if (viewModel != null) {
                    viewModelIsInShelf = viewModel.isInShelf();
                }
                // isInShelf is observed under id 8, the same id whose onFieldChange case sets bit
                // 0x100.
                updateRegistration(8, viewModelIsInShelf);

                // the add-to-shelf button is enabled only while the column is not in the shelf
                viewModelIsInShelfNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInShelf != null ? viewModelIsInShelf.get() : null)));
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                if (viewModel != null) {
                    viewModelAuthorIconUrl = viewModel.getAuthorIconUrl();
                }
                updateRegistration(9, viewModelAuthorIconUrl);

                if (viewModelAuthorIconUrl != null) {
                    viewModelAuthorIconUrlGet = viewModelAuthorIconUrl.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                if (viewModel != null) {
                    viewModelWorksAnnouncement = viewModel.getWorksAnnouncement();
                }
                updateRegistration(11, viewModelWorksAnnouncement);

                if (viewModelWorksAnnouncement != null) {
                    viewModelWorksAnnouncementGet = viewModelWorksAnnouncement.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addCount, viewModelPeopleAddToShelfCountGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The three trailing nulls fill the adapter's optional parameters, and only the icon
            // URL is bound from the view model.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindAvatar(this.authorAvatar, viewModelAuthorIconUrlGet, null, null, null);
        }
        // Both authorAvatar and authorName share the same listener, so a click on either one calls
        // gotoAgentProfile.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.authorAvatar.setOnClickListener(viewModelGotoAgentProfileAndroidViewViewOnClickListener);
            this.authorName.setOnClickListener(viewModelGotoAgentProfileAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelShareText);
            this.mboundView11.setOnClickListener(viewModelGoShareAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelAddToShelfAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendListMore, viewModelRecommendMore);
            this.recommendListMore.setOnClickListener(viewModelJumpRecommendMoreAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, viewModelAuthorNameGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // The works title feeds two views from one read: the collapsing toolbar's title and
            // the anchor title TextView.
            this.collapsingToolbar.setTitle(viewModelWorksTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnAnchorTitle, viewModelWorksTitleGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The literal 27 is passed unchanged as the adapter's line height argument for the
            // abstract text.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCustomLineHeight(this.columnAbstract, viewModelWorksAbstractGet, 27);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindImageUrl(this.columnBackground, viewModelTopBackgroundUrlGet, viewModelTopErrorRes);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelWorksAnnouncementGet);
        }
        // The slot 9 button is written by four separate masks for text, enabled state, elevation
        // and click listener, so each property refreshes independently.
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelAddShelfTextGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.mboundView9.setEnabled(viewModelIsInShelfNot);
        }
        // The elevation is applied only on API 21 or newer because View.setElevation does not
        // exist below it. On older devices the value is read but never used.
        if ((dirtyFlags & 0x3004L) != 0 && getBuildSdkInt() >= 21) {

            this.mboundView9.setElevation(viewModelElevationGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The card receives the current value of the rallyGroupViewModel field, which is null
            // when either the field or the view model is missing.
            this.profileRallyGroupCard.setViewModel(viewModelRallyGroupViewModelGet);
        }
        // This runs last so the card binds with the view model set just above in the same pass. It
        // runs on every pass, whatever bits were set, and it is the only path by which a card-only
        // change reaches the card's views.
        executeBindingsOn(profileRallyGroupCard);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is passed with its view to jumpRecommendMore on the view model held at the
            // last setValue.
            this.value.jumpRecommendMore(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel value;
        public OnClickListenerImpl1 setValue(com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel value) {
            // This follows the same rule as the other listeners: a non-null value returns this,
            // and a null value returns null.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The add-to-shelf button in slot 9 is the only view that uses this listener.
            this.value.addToShelf(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel value;
        public OnClickListenerImpl2 setValue(com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the author avatar and the author name both arrive here.
            this.value.gotoAgentProfile(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel value;
        public OnClickListenerImpl3 setValue(com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only the share TextView in slot 11 is wired to this listener.
            this.value.goShare(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rallyGroupViewModel
        flag 1 (0x2L): viewModel.addShelfText
        flag 2 (0x4L): viewModel.elevation
        flag 3 (0x8L): profileRallyGroupCard
        flag 4 (0x10L): viewModel.worksAbstract
        flag 5 (0x20L): viewModel.peopleAddToShelfCount
        flag 6 (0x40L): viewModel.authorName
        flag 7 (0x80L): viewModel.worksTitle
        flag 8 (0x100L): viewModel.isInShelf
        flag 9 (0x200L): viewModel.authorIconUrl
        flag 10 (0x400L): viewModel.topBackgroundUrl
        flag 11 (0x800L): viewModel.worksAnnouncement
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
