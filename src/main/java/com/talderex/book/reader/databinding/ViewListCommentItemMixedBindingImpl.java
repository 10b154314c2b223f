/*
 * Binds one comment row's views to a CommentItemViewModel and a like-bar view model, and keeps
 * them in step as the data changes. Setters and changes in observable fields set bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings then takes a snapshot of the bits
 * and clears them. It re-reads only the affected properties, moves its listeners onto the current
 * ObservableField objects, and pushes the values into the views whose masks match. Last, it runs
 * the included like-bar binding. Bits 0–22 track observable slots, bit 24 the like-bar model, bit
 * 25 the row model and bit 26 a full refresh.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The fields adminOnlyHint, avatar, title, commentLikeBar, mViewModel and the others used without
 * a declaration here are inherited. This class adds the views that have no such field, the
 * dirty-bit state and the logic that moves values into the views.
 */
public class ViewListCommentItemMixedBindingImpl extends ViewListCommentItemMixedBinding {

    /**
     * Describes the one included layout. Its binding is placed in the bindings array instead of a
     * plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The argument 16 is the size of the bindings array that mapBindings fills. It gives
        // indices 0–15, the same indices the private constructor casts from.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The include sits under the view at index 0, the root LinearLayout. Its binding goes into
        // slot 15, which the constructor casts to ViewListCommentLikeBarBinding.
        sIncludes.setIncludes(0,
            new String[] {"view_list_comment_like_bar"},
            new int[] {15},
            new int[] {com.talderex.book.reader.R.layout.view_list_comment_like_bar});
        // With no id-only views, every view in the array is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView12 takes the same commentQuoteIsGone flag as commentQuote, so the two are always
     * passed the same value in one pass.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * mboundView13 gets its visibility from worksTitleVisibility and its click listener from
     * openWorksCallback.
     */
    @NonNull
    private final com.talderex.book.reader.view.RoundedLinearLayout mboundView13;
    /**
     * mboundView14 shows viewModel.worksTitle.
     */
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView14;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnUserInfoClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and returns the 16-slot array that the private
     * constructor below unpacks.
     */
    @SuppressWarnings("unchecked")
    public ViewListCommentItemMixedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the tag index that mapBindings used. The 23 passed to super is
     * the number of observable slots, which are ids 0–22 in updateRegistration and onFieldChange.
     */
    private ViewListCommentItemMixedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.AuthorTag) bindings[4]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (com.talderex.book.reader.widget.VipTag) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[10]
            , (com.talderex.book.reader.databinding.ViewListCommentLikeBarBinding) bindings[15]
            , (com.talderex.book.reader.view.QuoteTextView) bindings[11]
            , (com.talderex.book.reader.view.CommentFlowerView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            , (com.talderex.book.reader.widget.TextView) bindings[9]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clearing the tags that mapBindings used to find each view leaves those tags free for
        // other code.
        this.adminOnlyHint.setTag(null);
        this.allPurchase.setTag(null);
        this.authorLabel.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.commentContent.setTag(null);
        // Links the included like-bar binding to this one, so rebind requests from the include are
        // routed through this binding.
        setContainedBinding(this.commentLikeBar);
        this.commentQuote.setTag(null);
        this.flowerView.setTag(null);
        // Index 0 is the row's root view. Its click callback is bound in executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.talderex.book.reader.view.RoundedLinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.talderex.book.reader.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.userName.setTag(null);
        // Ties this binding to the root view, so it can be looked up from the view later.
        setRootTag(root);
        // This runs last, after every view field is assigned, because the first binding pass
        // touches all of them.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this row and of the included like bar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 26 (0x4000000) is part of every mask in
                // executeBindings, so it alone makes every read block and every view update run.
                // The 0x4000000-only check for the time view runs in no other case.
                mDirtyFlags = 0x4000000L;
        }
        // The include has its own dirty bits, so it must be invalidated separately.
        commentLikeBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit set or when the included like bar
     * has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentLikeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. A wrong object type for a matched id fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Id 64 goes to setViewModelWorks, 63 to setViewModelLikeBar and 62 to setViewModel.
        if (64 == variableId) {
            setViewModelWorks((com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel) variable);
            variableSet = true;
        }
        else if (63 == variableId) {
            setViewModelLikeBar((com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel) variable);
            variableSet = true;
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.CommentItemViewModel) variable);
            variableSet = true;
        }
        // Any other id returns false. A null variable for a matched id still counts as set.
        return variableSet;
    }

    /**
     * Only stores the reference. Unlike the other two setters, it sets no dirty bit and requests
     * no rebind, so this call by itself refreshes no view.
     */
    @Override
    public void setViewModelWorks(@Nullable com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel ViewModelWorks) {
        this.mViewModelWorks = ViewModelWorks;
    }
    /**
     * Marks only bit 24. In executeBindings that bit appears only in mask 0x5000000, so a new
     * like-bar model just reaches commentLikeBar.setViewModel and re-reads nothing from the row
     * model.
     */
    @Override
    public void setViewModelLikeBar(@Nullable com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel ViewModelLikeBar) {
        this.mViewModelLikeBar = ViewModelLikeBar;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Notifies observers of this binding that the variable with id 63 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Replaces the row model and schedules a pass that re-reads every property of it.
     */
    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.CommentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 25 is in every read mask (0x60xxxxx, 0x6000000), so each observable is re-read
            // and re-registered against the new model. The like-bar update (0x5000000) and the
            // time link setup (0x4000000) are the only steps it skips.
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Passes the owner on to the include as well, so observers inside the like bar follow the same
     * lifecycle as this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commentLikeBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object in slot localFieldId reports a change. The slot numbers are
     * the same ones passed to updateRegistration in executeBindings, and each maps to the bit of
     * the same position. Returning true marks a rebind as needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentQuote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCommentContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeString((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelAdminHintIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBadgeIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsWorksAuthor((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelContentMaxLines((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsNotShowFlower((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsNotPurchaseAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelWorksTitleVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeCommentLikeBar((com.talderex.book.reader.databinding.ViewListCommentLikeBarBinding) object, fieldId);
            case 12 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 13 :
                return onChangeViewModelUserInfoClickable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelAvatarFrame((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelCommentQuoteIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelEnableQuote((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelLabelIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelTitleVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelWorksTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 21 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelAdminHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot changes no bit and reports no change.
        return false;
    }
    /**
     * Slot 0 maps to bit 0x1. The handlers below follow the same pattern, and slot n maps to bit 1
     * << n.
     */
    private boolean onChangeViewModelCommentQuote(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentQuote, int fieldId) {
        // Only fieldId 0, the whole-value change that an ObservableField reports on set, marks the
        // bit. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentContent(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeString(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdminHintIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAdminHintIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBadgeIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWorksAuthor(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWorksAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentMaxLines(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContentMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotShowFlower(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotShowFlower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotPurchaseAll(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotPurchaseAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorksTitleVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWorksTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the included like-bar binding. Its bit 0x800 appears in no mask in
     * executeBindings, so setting it only causes a pass, and that pass ends with executeBindingsOn
     * on the include.
     */
    private boolean onChangeCommentLikeBar(com.talderex.book.reader.databinding.ViewListCommentLikeBarBinding CommentLikeBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfoClickable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUserInfoClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (avatar frame) shares mask 0x6044020 with bit 5 (works author) and bit 18 (avatar
     * URL). A change to any one of them re-reads all three and calls bindAvatar again.
     */
    private boolean onChangeViewModelAvatarFrame(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentQuoteIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCommentQuoteIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableQuote(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnableQuote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLabelIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorksTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelWorksTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 drives flowerView through bindAmount.
     */
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdminHint(androidx.databinding.ObservableField<java.lang.String> ViewModelAdminHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass that requestRebind schedules. It reads the dirty bits once, recomputes only
     * what they cover, then writes into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock. A change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel viewModelLikeBar = mViewModelLikeBar;
        // The model fields may be replaced by a setter while this pass runs, so they are read once
        // into locals.
        com.talderex.book.reader.viewmodel.profile.CommentItemViewModel viewModel = mViewModel;
        // These defaults (null, false, 0) are what the views receive when the model or one of its
        // fields is null.
        java.lang.String viewModelCommentQuoteGet = null;
        java.lang.String viewModelCommentContentGet = null;
        java.lang.CharSequence viewModelTimeStringGet = null;
        boolean viewModelAdminHintIsGoneGet = false;
        boolean viewModelBadgeIsGoneGet = false;
        java.lang.Boolean viewModelIsWorksAuthorGet = null;
        java.lang.String viewModelAvatarFrameGet = null;
        java.lang.String viewModelAvatarUrlGet = null;
        int viewModelContentMaxLinesGet = 0;
        boolean viewModelIsNotShowFlowerGet = false;
        boolean viewModelIsNotPurchaseAllGet = false;
        int viewModelWorksTitleVisibilityGet = 0;
        java.lang.String viewModelUserNameGet = null;
        java.lang.CharSequence viewModelTitleGet = null;
        boolean viewModelUserInfoClickableGet = false;
        android.view.View.OnClickListener viewModelOnUserInfoClick = null;
        boolean viewModelCommentQuoteIsGoneGet = false;
        boolean viewModelEnableQuoteGet = false;
        boolean viewModelLabelIsGoneGet = false;
        int viewModelTitleVisibilityGet = 0;
        java.lang.String viewModelAllPurchase = null;
        android.view.View.OnClickListener viewModelOnClickCallback = null;
        android.view.View.OnClickListener viewModelOpenWorksCallback = null;
        boolean viewModelOnClickCallbackIsNotNull = false;
        java.lang.CharSequence viewModelWorksTitleGet = null;
        int viewModelAmountGet = 0;
        java.lang.String viewModelAdminHintGet = null;

        // This outer mask covers bits 0–10, 12–22, 25 and 26. Bits 11 (the include) and 24
        // (like-bar model) need no reads from the row model, so they skip all of this.
        if ((dirtyFlags & 0x67ff7ffL) != 0) {
                // Each read block runs when its own bit, bit 25 or bit 26 is set. For example, a
                // new commentQuote value sets 0x1, so only this block and the matching setText on
                // commentQuote run.
                if((dirtyFlags & 0x6000001L) != 0) {

                        // read viewModel.commentQuote
                        androidx.databinding.ObservableField<java.lang.String> viewModelCommentQuote = ((viewModel != null) ? viewModel.getCommentQuote() : null);
                        // Moves the listener in slot 0 to the current field object, or drops it
                        // when the field or the model is null. Without this, a replaced model's
                        // old field would keep triggering rebinds.
                        updateRegistration(0, viewModelCommentQuote);

                        if(viewModelCommentQuote != null) {
                            viewModelCommentQuoteGet = viewModelCommentQuote.get();
                        }
                }
                if((dirtyFlags & 0x6000002L) != 0) {

                        // read viewModel.commentContent
                        androidx.databinding.ObservableField<java.lang.String> viewModelCommentContent = ((viewModel != null) ? viewModel.getCommentContent() : null);
                        updateRegistration(1, viewModelCommentContent);

                        if(viewModelCommentContent != null) {
                            viewModelCommentContentGet = viewModelCommentContent.get();
                        }
                }
                if((dirtyFlags & 0x6000004L) != 0) {

                        // read viewModel.timeString
                        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTimeString = ((viewModel != null) ? viewModel.getTimeString() : null);
                        updateRegistration(2, viewModelTimeString);

                        if(viewModelTimeString != null) {
                            viewModelTimeStringGet = viewModelTimeString.get();
                        }
                }
                if((dirtyFlags & 0x6000008L) != 0) {

                        // read viewModel.adminHintIsGone
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAdminHintIsGone = ((viewModel != null) ? viewModel.getAdminHintIsGone() : null);
                        updateRegistration(3, viewModelAdminHintIsGone);
                        // safeUnbox turns a null Boolean into false, so a missing model or field
                        // passes false to bindIsGone.
                        viewModelAdminHintIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelAdminHintIsGone != null) ? viewModelAdminHintIsGone.get() : null);
                }
                if((dirtyFlags & 0x6000010L) != 0) {

                        // read viewModel.badgeIsGone
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBadgeIsGone = ((viewModel != null) ? viewModel.getBadgeIsGone() : null);
                        updateRegistration(4, viewModelBadgeIsGone);
                        viewModelBadgeIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelBadgeIsGone != null) ? viewModelBadgeIsGone.get() : null);
                }
                // The mask is 0x20 + 0x4000 + 0x40000 plus bits 25 and 26, the three values that
                // bindAvatar needs together.
                if((dirtyFlags & 0x6044020L) != 0) {

                        // read viewModel.worksAuthor, viewModel.avatarFrame and viewModel.avatarUrl
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWorksAuthor = ((viewModel != null) ? viewModel.isWorksAuthor() : null);
                        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarFrame = ((viewModel != null) ? viewModel.getAvatarFrame() : null);
                        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = ((viewModel != null) ? viewModel.getAvatarUrl() : null);
                        updateRegistration(5, viewModelIsWorksAuthor);
                        updateRegistration(14, viewModelAvatarFrame);
                        updateRegistration(18, viewModelAvatarUrl);

                        if(viewModelIsWorksAuthor != null) {
                            viewModelIsWorksAuthorGet = viewModelIsWorksAuthor.get();
                        }
                        if(viewModelAvatarFrame != null) {
                            viewModelAvatarFrameGet = viewModelAvatarFrame.get();
                        }
                        if(viewModelAvatarUrl != null) {
                            viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                        }
                }
                if((dirtyFlags & 0x6000040L) != 0) {

                        // read viewModel.contentMaxLines
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelContentMaxLines = ((viewModel != null) ? viewModel.getContentMaxLines() : null);
                        updateRegistration(6, viewModelContentMaxLines);
                        // With no model or a null value, this yields 0, which later goes into
                        // setMaxLines.
                        viewModelContentMaxLinesGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelContentMaxLines != null) ? viewModelContentMaxLines.get() : null);
                }
                if((dirtyFlags & 0x6000080L) != 0) {

                        // read viewModel.isNotShowFlower
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNotShowFlower = ((viewModel != null) ? viewModel.isNotShowFlower() : null);
                        updateRegistration(7, viewModelIsNotShowFlower);
                        viewModelIsNotShowFlowerGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsNotShowFlower != null) ? viewModelIsNotShowFlower.get() : null);
                }
                if((dirtyFlags & 0x6000100L) != 0) {

                        // read viewModel.isNotPurchaseAll
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNotPurchaseAll = ((viewModel != null) ? viewModel.isNotPurchaseAll() : null);
                        updateRegistration(8, viewModelIsNotPurchaseAll);
                        viewModelIsNotPurchaseAllGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsNotPurchaseAll != null) ? viewModelIsNotPurchaseAll.get() : null);
                }
                if((dirtyFlags & 0x6000200L) != 0) {

                        // read viewModel.worksTitleVisibility
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelWorksTitleVisibility = ((viewModel != null) ? viewModel.getWorksTitleVisibility() : null);
                        updateRegistration(9, viewModelWorksTitleVisibility);
                        viewModelWorksTitleVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelWorksTitleVisibility != null) ? viewModelWorksTitleVisibility.get() : null);
                }
                if((dirtyFlags & 0x6000400L) != 0) {

                        // read viewModel.userName
                        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = ((viewModel != null) ? viewModel.getUserName() : null);
                        updateRegistration(10, viewModelUserName);

                        if(viewModelUserName != null) {
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
                if((dirtyFlags & 0x6001000L) != 0) {

                        // read viewModel.title
                        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitle = ((viewModel != null) ? viewModel.getTitle() : null);
                        updateRegistration(12, viewModelTitle);

                        if(viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if((dirtyFlags & 0x6002000L) != 0) {

                        // read viewModel.userInfoClickable
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelUserInfoClickable = null;
                        // The click listener is only built when a model exists. Otherwise
                        // viewModelOnUserInfoClick stays null, and the avatar and name views lose
                        // their listener.
                        if(viewModel != null) {
                            viewModelUserInfoClickable = viewModel.getUserInfoClickable();

                            // read viewModel::onUserInfoClick
                            if(mViewModelOnUserInfoClickAndroidViewViewOnClickListener == null) {
                                mViewModelOnUserInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            // setValue returns the listener itself here, because viewModel is
                            // known to be non-null.
                            viewModelOnUserInfoClick = mViewModelOnUserInfoClickAndroidViewViewOnClickListener.setValue(viewModel);
                        }
                        // Registration also runs with a null field, which removes the listener on
                        // the old model's field.
                        updateRegistration(13, viewModelUserInfoClickable);
                        viewModelUserInfoClickableGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelUserInfoClickable != null) ? viewModelUserInfoClickable.get() : null);
                }
                if((dirtyFlags & 0x6008000L) != 0) {

                        // read viewModel.commentQuoteIsGone
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCommentQuoteIsGone = ((viewModel != null) ? viewModel.getCommentQuoteIsGone() : null);
                        updateRegistration(15, viewModelCommentQuoteIsGone);
                        viewModelCommentQuoteIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelCommentQuoteIsGone != null) ? viewModelCommentQuoteIsGone.get() : null);
                }
                if((dirtyFlags & 0x6010000L) != 0) {

                        // read viewModel.enableQuote
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnableQuote = ((viewModel != null) ? viewModel.getEnableQuote() : null);
                        updateRegistration(16, viewModelEnableQuote);
                        viewModelEnableQuoteGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelEnableQuote != null) ? viewModelEnableQuote.get() : null);
                }
                if((dirtyFlags & 0x6020000L) != 0) {

                        // read viewModel.labelIsGone
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLabelIsGone = ((viewModel != null) ? viewModel.getLabelIsGone() : null);
                        updateRegistration(17, viewModelLabelIsGone);
                        viewModelLabelIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLabelIsGone != null) ? viewModelLabelIsGone.get() : null);
                }
                if((dirtyFlags & 0x6080000L) != 0) {

                        // read viewModel.titleVisibility
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitleVisibility = ((viewModel != null) ? viewModel.getTitleVisibility() : null);
                        updateRegistration(19, viewModelTitleVisibility);
                        viewModelTitleVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelTitleVisibility != null) ? viewModelTitleVisibility.get() : null);
                }
                // allPurchase and the two callbacks are plain getters, not observable fields. They
                // are refreshed only when the whole model changes or on a full refresh.
                if((dirtyFlags & 0x6000000L) != 0) {

                        if(viewModel != null) {
                            // read viewModel.allPurchase, viewModel.onClickCallback and viewModel.openWorksCallback
                            viewModelAllPurchase = viewModel.getAllPurchase();
                            viewModelOnClickCallback = viewModel.getOnClickCallback();
                            viewModelOpenWorksCallback = viewModel.getOpenWorksCallback();
                        }

                        // the root is only clickable when a click callback is set
                        viewModelOnClickCallbackIsNotNull = (viewModelOnClickCallback != null);
                }
                // Slot 20 and bit 0x100000 are for worksTitle. The text goes to mboundView14.
                if((dirtyFlags & 0x6100000L) != 0) {

                        // read viewModel.worksTitle
                        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelWorksTitle = ((viewModel != null) ? viewModel.getWorksTitle() : null);
                        updateRegistration(20, viewModelWorksTitle);

                        if(viewModelWorksTitle != null) {
                            viewModelWorksTitleGet = viewModelWorksTitle.get();
                        }
                }
                // A null amount becomes 0 before it reaches bindAmount.
                if((dirtyFlags & 0x6200000L) != 0) {

                        // read viewModel.amount
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelAmount = ((viewModel != null) ? viewModel.getAmount() : null);
                        updateRegistration(21, viewModelAmount);
                        viewModelAmountGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelAmount != null) ? viewModelAmount.get() : null);
                }
                if((dirtyFlags & 0x6400000L) != 0) {

                        // read viewModel.adminHint
                        androidx.databinding.ObservableField<java.lang.String> viewModelAdminHint = ((viewModel != null) ? viewModel.getAdminHint() : null);
                        updateRegistration(22, viewModelAdminHint);

                        if(viewModelAdminHint != null) {
                            viewModelAdminHintGet = viewModelAdminHint.get();
                        }
                }
        }

        // Each view update uses the same mask as the read block that fills its value, so a local
        // keeps its default only when the matching update is skipped as well.
        if ((dirtyFlags & 0x6400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminOnlyHint, viewModelAdminHintGet);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            // adminOnlyHint takes its text and its visibility flag from two separate observables,
            // so each can change without redoing the other.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.adminOnlyHint, viewModelAdminHintIsGoneGet);
        }
        if ((dirtyFlags & 0x6000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allPurchase, viewModelAllPurchase);
            // viewModelOnUserInfoClick is filled in the 0x6002000 block. This block only runs when
            // bit 25 or 26 is set, and both are also in that mask, so the listener is always
            // current here.
            this.authorLabel.setOnClickListener(viewModelOnUserInfoClick);
            // Sets the root's click listener, with clickability equal to whether a callback
            // exists.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, viewModelOnClickCallback, viewModelOnClickCallbackIsNotNull);
            this.mboundView13.setOnClickListener(viewModelOpenWorksCallback);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.allPurchase, viewModelIsNotPurchaseAllGet);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.authorLabel, viewModelLabelIsGoneGet);
        }
        // The avatar and the user name share one listener. Whether they are clickable and
        // focusable follows userInfoClickable. For example, a null model gives a null listener and
        // false for both.
        if ((dirtyFlags & 0x6002000L) != 0) {
            this.avatar.setFocusable(viewModelUserInfoClickableGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.avatar, viewModelOnUserInfoClick, viewModelUserInfoClickableGet);
            this.userName.setFocusable(viewModelUserInfoClickableGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.userName, viewModelOnUserInfoClick, viewModelUserInfoClickableGet);
        }
        if ((dirtyFlags & 0x6044020L) != 0) {
            // The three values come from one read block. The fourth argument is always null in
            // this binding.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindAvatar(this.avatar, viewModelAvatarUrlGet, viewModelIsWorksAuthorGet, viewModelAvatarFrameGet, null);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.badge, viewModelBadgeIsGoneGet);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            // This receives 0 when contentMaxLines or the model is null, as traced in the read
            // block above.
            this.commentContent.setMaxLines(viewModelContentMaxLinesGet);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentContent, viewModelCommentContentGet);
        }
        // Runs when the like-bar model changes (bit 24) or on a full refresh (bit 26), not when
        // the row model changes.
        if ((dirtyFlags & 0x5000000L) != 0) {
            this.commentLikeBar.setViewModel(viewModelLikeBar);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            // Only clickability and focus follow enableQuote. No click listener is set on
            // commentQuote in this binding.
            this.commentQuote.setClickable(viewModelEnableQuoteGet);
            this.commentQuote.setFocusable(viewModelEnableQuoteGet);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentQuote, viewModelCommentQuoteGet);
        }
        // The quote and view 12 always receive the same flag in the same pass.
        if ((dirtyFlags & 0x6008000L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.commentQuote, viewModelCommentQuoteIsGoneGet);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.mboundView12, viewModelCommentQuoteIsGoneGet);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            com.talderex.book.reader.view.CommentFlowerViewKt.bindAmount(this.flowerView, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.flowerView, viewModelIsNotShowFlowerGet);
        }
        // The Integer goes straight to setVisibility. A null field or model gives 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x6000200L) != 0) {
            this.mboundView13.setVisibility(viewModelWorksTitleVisibilityGet);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelWorksTitleGet);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeStringGet);
        }
        // Only bit 26 reaches this, so the link movement setup on time happens on the first pass
        // and on later invalidateAll calls, not on other changes.
        if ((dirtyFlags & 0x4000000L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindHasLinkMovementMethod(this.time, true);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            // This works like mboundView13 above: a missing titleVisibility value gives 0 and
            // leaves title visible.
            this.title.setVisibility(viewModelTitleVisibilityGet);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGet);
        }
        // Runs the include's pending bindings last, so a like-bar model set just above is bound in
        // this same pass.
        executeBindingsOn(commentLikeBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the row model that clicks are forwarded to. It is reassigned on every pass that
         * rebuilds the user-info listener.
         */
        private com.talderex.book.reader.viewmodel.profile.CommentItemViewModel value;
        /**
         * Returns null for a null model, so the listener is never handed out without a target.
         * Views then get a null listener instead.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.CommentItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUserInfoClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentQuote
        flag 1 (0x2L): viewModel.commentContent
        flag 2 (0x4L): viewModel.timeString
        flag 3 (0x8L): viewModel.adminHintIsGone
        flag 4 (0x10L): viewModel.badgeIsGone
        flag 5 (0x20L): viewModel.worksAuthor
        flag 6 (0x40L): viewModel.contentMaxLines
        flag 7 (0x80L): viewModel.isNotShowFlower
        flag 8 (0x100L): viewModel.isNotPurchaseAll
        flag 9 (0x200L): viewModel.worksTitleVisibility
        flag 10 (0x400L): viewModel.userName
        flag 11 (0x800L): commentLikeBar
        flag 12 (0x1000L): viewModel.title
        flag 13 (0x2000L): viewModel.userInfoClickable
        flag 14 (0x4000L): viewModel.avatarFrame
        flag 15 (0x8000L): viewModel.commentQuoteIsGone
        flag 16 (0x10000L): viewModel.enableQuote
        flag 17 (0x20000L): viewModel.labelIsGone
        flag 18 (0x40000L): viewModel.avatarUrl
        flag 19 (0x80000L): viewModel.titleVisibility
        flag 20 (0x100000L): viewModel.worksTitle
        flag 21 (0x200000L): viewModel.amount
        flag 22 (0x400000L): viewModel.adminHint
        flag 24 (0x1000000L): viewModelLikeBar
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): null
    flag mapping end*/
}
