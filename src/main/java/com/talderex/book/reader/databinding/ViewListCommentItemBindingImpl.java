/*
 * Binds one comment list row to a CommentItemViewModel and to a like-bar view model. The row's
 * views are filled from an included like-bar binding plus a 15-slot view array. Setters and
 * observable-field callbacks only set bits in the shared mDirtyFlags word, under a lock on this
 * binding, and request a rebind. executeBindings later takes and clears those bits in one step. It
 * then re-reads only the view-model fields whose bit, or the view-model bit 22, or the
 * full-refresh bit 23, is set; moves its change observers to those fields; and writes the
 * dependent views. Last, it runs the included like-bar binding's own pending work.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

/**
 * The view fields and the two view-model fields are inherited from ViewListCommentItemBinding.
 * This class fills them from the mapped slots and decides which of them to refresh on each pass.
 */
public class ViewListCommentItemBindingImpl extends ViewListCommentItemBinding  {

    /**
     * The layout has 15 binding slots, matching the count given to mapBindings. The like-bar
     * layout included under the root (slot 0) is placed in slot 13 as a binding object of its own,
     * not as a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag. The competition badge image lands
     * in slot 14. It has no bound expressions here, so it is only handed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_list_comment_like_bar"},
            new int[] {13},
            new int[] {R.layout.view_list_comment_like_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.competition_badge_image, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view in slot 12 has no inherited field. It is shown or hidden together with the quote
     * text, from the same commentQuoteIsGone value.
     */
    @NonNull
    private final android.view.View mboundView12;
    // listeners
    private OnClickListenerImpl mViewModelOnUserInfoClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the tree under root and returns an Object array of 15 entries indexed by
     * slot number. The private constructor below then casts those entries into typed fields.
     */
    public ViewListCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewListCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of local observable slots, ids 0 to 20, used by onFieldChange and
        // updateRegistration. The casts must follow the slot order of the mapping: index 13 holds
        // the like-bar binding object, and index 14 holds the ImageView found by id.
        super(bindingComponent, root, 21
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.AuthorTag) bindings[3]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (com.talderex.book.reader.widget.VipTag) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[10]
            , (com.talderex.book.reader.databinding.ViewListCommentLikeBarBinding) bindings[13]
            , (com.talderex.book.reader.view.QuoteTextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.talderex.book.reader.view.CommentFlowerView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            , (com.talderex.book.reader.widget.TextView) bindings[9]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is set to null once mapping has located it, so the tag no longer
        // carries the value mapBindings read.
        this.adminOnlyHint.setTag(null);
        this.allPurchase.setTag(null);
        this.authorLabel.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.commentContent.setTag(null);
        // Marks the like-bar binding as contained in this one. This is why invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to commentLikeBar.
        setContainedBinding(this.commentLikeBar);
        this.commentQuote.setTag(null);
        this.flowerView.setTag(null);
        // The root and slot-12 views are declared in this class rather than in the base class, so
        // they are assigned here instead of through the super call.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with bit 23 alone and schedules
        // the first pass. Every mask tested in executeBindings includes 0x800000, so that first
        // pass reads every field and writes every view.
        invalidateAll();
    }

    /**
     * Requests a full refresh of this row and of the included like-bar binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough here. Bit 23 alone already passes every
                // test in executeBindings, so any bits set earlier add nothing to the next pass.
                mDirtyFlags = 0x800000L;
        }
        // The like-bar binding keeps its own dirty flags, so it has to be invalidated separately
        // to refresh as well.
        commentLikeBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or the included like-bar binding reports
     * pending work. Otherwise returns false.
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
     * Sets a layout variable by its numeric id: 63 for the like-bar view model, 62 for the comment
     * view model. Any other id returns false and changes nothing. A value of the wrong type for 62
     * or 63 fails on the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63: viewModelLikeBar, 62: viewModel
        if (63 == variableId) {
            setViewModelLikeBar((com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.CommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the like-bar model and sets bit 21, then notifies observers of property 63 and
     * requests a rebind. Bit 21 is outside the read mask 0xdffbff and inside 0xa00000. A like-bar
     * change alone therefore skips every comment read and only pushes the model into
     * commentLikeBar.
     */
    @Override
    public void setViewModelLikeBar(@Nullable com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel ViewModelLikeBar) {
        this.mViewModelLikeBar = ViewModelLikeBar;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Stores the comment model and sets bit 22. Bit 22 sits in every comment-field mask, so the
     * next pass re-reads every field from the new model and moves each observer off the old
     * model's field. The like-bar push mask 0xa00000 lacks bit 22, so replacing this model does
     * not re-push the like bar.
     */
    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.CommentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the included like-bar binding, so both bindings run under
     * one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commentLikeBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot it was registered under, and case N sets bit 1 shifted left by N.
     * For example, slot 19, amount, sets 0x80000. A slot outside 0 to 20 returns false.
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
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeCommentLikeBar((com.talderex.book.reader.databinding.ViewListCommentLikeBarBinding) object, fieldId);
            case 11 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 12 :
                return onChangeViewModelUserInfoClickable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelAvatarFrame((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelCommentQuoteIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelEnableQuote((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelLabelIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelTitleVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelAdminHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a new value with field id 0. Only that id marks bit 0 and returns
     * true; any other id is ignored. Example: commentQuote set to a new string leaves dirtyFlags
     * at 0x1. That value passes 0xdffbff and 0xc00001, so the next pass re-reads only the quote
     * and calls setText on commentQuote.
     */
    private boolean onChangeViewModelCommentQuote(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentQuote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads only to the read of commentContent and its setText. The max-lines value for
     * the same view has its own bit, 0x40.
     */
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
    /**
     * Bit 0x8 reaches only the bindIsGone call on adminOnlyHint. The hint text itself follows bit
     * 0x100000.
     */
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
    /**
     * Bit 0x20 shares mask 0xc22020 with avatarFrame (0x2000) and avatarUrl (0x20000). A change to
     * any one of the three re-reads all three, because bindAvatar takes them together in one call.
     */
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
    /**
     * Bit 0x80 only toggles whether flowerView is gone. The flower amount follows bit 0x80000.
     */
    private boolean onChangeViewModelIsNotShowFlower(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotShowFlower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 only toggles whether allPurchase is gone. The allPurchase text is a plain property
     * that follows bits 22 and 23 only.
     */
    private boolean onChangeViewModelIsNotPurchaseAll(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotPurchaseAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 appears in none of the masks in executeBindings. Its only effect is to make
     * mDirtyFlags nonzero, so hasPendingBindings returns true and a pass runs that reaches
     * executeBindingsOn(commentLikeBar).
     */
    private boolean onChangeCommentLikeBar(com.talderex.book.reader.databinding.ViewListCommentLikeBarBinding CommentLikeBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads userInfoClickable and rebuilds the user-info listener. Both feed the
     * click setup of avatar and userName.
     */
    private boolean onChangeViewModelUserInfoClickable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUserInfoClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarFrame(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 hides or shows two views at once: commentQuote and the slot-12 view.
     */
    private boolean onChangeViewModelCommentQuoteIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCommentQuoteIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives both the clickable and the focusable state of commentQuote.
     */
    private boolean onChangeViewModelEnableQuote(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnableQuote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLabelIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 carries an Integer that is passed directly to setVisibility on title, not
     * through bindIsGone.
     */
    private boolean onChangeViewModelTitleVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 re-reads amount and passes it to bindAmount on flowerView. A null amount unboxes
     * to 0.
     */
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 falls under mask 0xd00000, which also holds bits 22 and 23. Only a hint change,
     * a new view model or a full refresh rewrites the adminOnlyHint text.
     */
    private boolean onChangeViewModelAdminHint(androidx.databinding.ObservableField<java.lang.String> ViewModelAdminHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads the new values from the view model,
     * only for the dirty bits. Then it writes views using the same masks, so a view is written
     * only when its value was freshly read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the dirty bits and clears them in one locked step. A change that
        // arrives while this pass runs sets fresh bits, and those schedule another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass on one pair of models even if a setter replaces a field
        // partway through.
        com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel viewModelLikeBar = mViewModelLikeBar;
        com.talderex.book.reader.viewmodel.profile.CommentItemViewModel viewModel = mViewModel;
        // These defaults are what the views receive when viewModel is null: null text, false for
        // boolean flags, and 0 for integers.
        java.lang.String viewModelCommentQuoteGet = null;
        java.lang.String viewModelCommentContentGet = null;
        java.lang.CharSequence viewModelTimeStringGet = null;
        boolean viewModelAdminHintIsGoneGetValue = false;
        boolean viewModelBadgeIsGoneGetValue = false;
        java.lang.Boolean viewModelIsWorksAuthorGet = null;
        java.lang.String viewModelAvatarFrameGet = null;
        java.lang.String viewModelAvatarUrlGet = null;
        int viewModelContentMaxLinesGetValue = 0;
        boolean viewModelIsNotShowFlowerGetValue = false;
        boolean viewModelIsNotPurchaseAllGetValue = false;
        java.lang.String viewModelUserNameGet = null;
        java.lang.CharSequence viewModelTitleGet = null;
        boolean viewModelUserInfoClickableGetValue = false;
        android.view.View.OnClickListener viewModelOnUserInfoClickAndroidViewViewOnClickListener = null;
        boolean viewModelCommentQuoteIsGoneGetValue = false;
        boolean viewModelEnableQuoteGetValue = false;
        boolean viewModelLabelIsGoneGetValue = false;
        int viewModelTitleVisibilityGetValue = 0;
        java.lang.String viewModelAllPurchase = null;
        android.view.View.OnClickListener viewModelOnClickCallback = null;
        boolean viewModelOnClickCallbackNotNull = false;
        int viewModelAmountGetValue = 0;
        java.lang.String viewModelAdminHintGet = null;

        // 0xdffbff covers bits 0 to 23 except bit 10 (the like-bar binding) and bit 21 (the
        // like-bar model). When only those two change, for example dirtyFlags 0x200000, the whole
        // read phase is skipped.
        if ((dirtyFlags & 0xdffbffL) != 0) {

            // Each read block runs when its own field bit, bit 22 or bit 23 is set. It fetches the
            // ObservableField from the model, registers it in its slot, then unwraps the value. A
            // null model leaves the field null.
            if ((dirtyFlags & 0xc00001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCommentQuote = null;
                if (viewModel != null) {
                    // read viewModel.commentQuote
                    viewModelCommentQuote = viewModel.getCommentQuote();
                }
                // updateRegistration moves slot 0's observer from the previously held field to
                // this one, or clears it when the field is null. Later set calls on the old
                // model's field therefore stop reaching this binding.
                updateRegistration(0, viewModelCommentQuote);
                if (viewModelCommentQuote != null) {
                    // read viewModel.commentQuote.get()
                    viewModelCommentQuoteGet = viewModelCommentQuote.get();
                }
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCommentContent = null;
                if (viewModel != null) {
                    // read viewModel.commentContent
                    viewModelCommentContent = viewModel.getCommentContent();
                }
                updateRegistration(1, viewModelCommentContent);
                if (viewModelCommentContent != null) {
                    // read viewModel.commentContent.get()
                    viewModelCommentContentGet = viewModelCommentContent.get();
                }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTimeString = null;
                if (viewModel != null) {
                    // read viewModel.timeString
                    viewModelTimeString = viewModel.getTimeString();
                }
                updateRegistration(2, viewModelTimeString);
                if (viewModelTimeString != null) {
                    // read viewModel.timeString.get()
                    viewModelTimeStringGet = viewModelTimeString.get();
                }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelAdminHintIsGone = null;
                if (viewModel != null) {
                    // read viewModel.adminHintIsGone
                    viewModelAdminHintIsGone = viewModel.getAdminHintIsGone();
                }
                // safeUnbox turns a null Boolean into false. With no model, or an empty field,
                // adminHintIsGone reads as false.
                updateRegistration(3, viewModelAdminHintIsGone);
                // read ViewDataBinding.safeUnbox(viewModel.adminHintIsGone.get())
                viewModelAdminHintIsGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdminHintIsGone != null ? viewModelAdminHintIsGone.get() : null);
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelBadgeIsGone = null;
                if (viewModel != null) {
                    // read viewModel.badgeIsGone
                    viewModelBadgeIsGone = viewModel.getBadgeIsGone();
                }
                updateRegistration(4, viewModelBadgeIsGone);
                // read ViewDataBinding.safeUnbox(viewModel.badgeIsGone.get())
                viewModelBadgeIsGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBadgeIsGone != null ? viewModelBadgeIsGone.get() : null);
            }
            // The three avatar inputs are registered in their own slots, 5, 13 and 17, but are
            // read as one group. This lets bindAvatar receive a consistent set of values.
            if ((dirtyFlags & 0xc22020L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWorksAuthor = null;
                androidx.databinding.ObservableField<java.lang.String> viewModelAvatarFrame = null;
                androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
                if (viewModel != null) {
                    // read viewModel.isWorksAuthor, viewModel.avatarFrame, viewModel.avatarUrl
                    viewModelIsWorksAuthor = viewModel.isWorksAuthor();
                    viewModelAvatarFrame = viewModel.getAvatarFrame();
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                updateRegistration(5, viewModelIsWorksAuthor);
                updateRegistration(13, viewModelAvatarFrame);
                updateRegistration(17, viewModelAvatarUrl);
                if (viewModelIsWorksAuthor != null) {
                    viewModelIsWorksAuthorGet = viewModelIsWorksAuthor.get();
                }
                if (viewModelAvatarFrame != null) {
                    viewModelAvatarFrameGet = viewModelAvatarFrame.get();
                }
                if (viewModelAvatarUrl != null) {
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
            }
            // A null Integer unboxes to 0, so with no model commentContent.setMaxLines receives 0.
            if ((dirtyFlags & 0xc00040L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelContentMaxLines = null;
                if (viewModel != null) {
                    // read viewModel.contentMaxLines
                    viewModelContentMaxLines = viewModel.getContentMaxLines();
                }
                updateRegistration(6, viewModelContentMaxLines);
                // read ViewDataBinding.safeUnbox(viewModel.contentMaxLines.get())
                viewModelContentMaxLinesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentMaxLines != null ? viewModelContentMaxLines.get() : null);
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNotShowFlower = null;
                if (viewModel != null) {
                    // read viewModel.isNotShowFlower
                    viewModelIsNotShowFlower = viewModel.isNotShowFlower();
                }
                updateRegistration(7, viewModelIsNotShowFlower);
                // read ViewDataBinding.safeUnbox(viewModel.isNotShowFlower.get())
                viewModelIsNotShowFlowerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotShowFlower != null ? viewModelIsNotShowFlower.get() : null);
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNotPurchaseAll = null;
                if (viewModel != null) {
                    // read viewModel.isNotPurchaseAll
                    viewModelIsNotPurchaseAll = viewModel.isNotPurchaseAll();
                }
                updateRegistration(8, viewModelIsNotPurchaseAll);
                // read ViewDataBinding.safeUnbox(viewModel.isNotPurchaseAll.get())
                viewModelIsNotPurchaseAllGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotPurchaseAll != null ? viewModelIsNotPurchaseAll.get() : null);
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                updateRegistration(9, viewModelUserName);
                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(11, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // The single OnClickListenerImpl instance is created on first use and then reused. Its
            // setValue call points it at the current model and returns null when the model is
            // null, which leaves the avatar and userName with no listener.
            if ((dirtyFlags & 0xc01000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelUserInfoClickable = null;
                if (viewModel != null) {
                    // read viewModel.userInfoClickable
                    viewModelUserInfoClickable = viewModel.getUserInfoClickable();
                    // read viewModel::onUserInfoClick
                    viewModelOnUserInfoClickAndroidViewViewOnClickListener = (((mViewModelOnUserInfoClickAndroidViewViewOnClickListener == null) ? (mViewModelOnUserInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnUserInfoClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
                updateRegistration(12, viewModelUserInfoClickable);
                // read ViewDataBinding.safeUnbox(viewModel.userInfoClickable.get())
                viewModelUserInfoClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserInfoClickable != null ? viewModelUserInfoClickable.get() : null);
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelCommentQuoteIsGone = null;
                if (viewModel != null) {
                    // read viewModel.commentQuoteIsGone
                    viewModelCommentQuoteIsGone = viewModel.getCommentQuoteIsGone();
                }
                updateRegistration(14, viewModelCommentQuoteIsGone);
                // read ViewDataBinding.safeUnbox(viewModel.commentQuoteIsGone.get())
                viewModelCommentQuoteIsGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommentQuoteIsGone != null ? viewModelCommentQuoteIsGone.get() : null);
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnableQuote = null;
                if (viewModel != null) {
                    // read viewModel.enableQuote
                    viewModelEnableQuote = viewModel.getEnableQuote();
                }
                updateRegistration(15, viewModelEnableQuote);
                // read ViewDataBinding.safeUnbox(viewModel.enableQuote.get())
                viewModelEnableQuoteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableQuote != null ? viewModelEnableQuote.get() : null);
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLabelIsGone = null;
                if (viewModel != null) {
                    // read viewModel.labelIsGone
                    viewModelLabelIsGone = viewModel.getLabelIsGone();
                }
                updateRegistration(16, viewModelLabelIsGone);
                // read ViewDataBinding.safeUnbox(viewModel.labelIsGone.get())
                viewModelLabelIsGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLabelIsGone != null ? viewModelLabelIsGone.get() : null);
            }
            if ((dirtyFlags & 0xc40000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelTitleVisibility = null;
                if (viewModel != null) {
                    // read viewModel.titleVisibility
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                }
                updateRegistration(18, viewModelTitleVisibility);
                // read ViewDataBinding.safeUnbox(viewModel.titleVisibility.get())
                viewModelTitleVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleVisibility != null ? viewModelTitleVisibility.get() : null);
            }
            // allPurchase and onClickCallback are plain properties with no observer. They are
            // re-read only when the model is replaced or on a full refresh, so changing them on
            // the same model does not show until one of those happens.
            if ((dirtyFlags & 0xc00000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.allPurchase, viewModel.onClickCallback
                    viewModelAllPurchase = viewModel.getAllPurchase();
                    viewModelOnClickCallback = viewModel.getOnClickCallback();
                }
                // read viewModel.onClickCallback != null
                viewModelOnClickCallbackNotNull = viewModelOnClickCallback != null;
            }
            // Integer unboxing follows the same rule as the other numeric fields: a missing value
            // becomes 0 before it reaches bindAmount.
            if ((dirtyFlags & 0xc80000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelAmount = null;
                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                }
                updateRegistration(19, viewModelAmount);
                // read ViewDataBinding.safeUnbox(viewModel.amount.get())
                viewModelAmountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAmount != null ? viewModelAmount.get() : null);
            }
            // The hint text is the last observable read. Its mask does not overlap with bit 0x8,
            // which drives the hint's visibility.
            if ((dirtyFlags & 0xd00000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAdminHint = null;
                if (viewModel != null) {
                    // read viewModel.adminHint
                    viewModelAdminHint = viewModel.getAdminHint();
                }
                updateRegistration(20, viewModelAdminHint);
                if (viewModelAdminHint != null) {
                    // read viewModel.adminHint.get()
                    viewModelAdminHintGet = viewModelAdminHint.get();
                }
            }
        }
        // Write phase. Each test repeats the mask of the read that produced the value.
        if ((dirtyFlags & 0xd00000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminOnlyHint, viewModelAdminHintGet);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.adminOnlyHint, viewModelAdminHintIsGoneGetValue);
        }
        // The user-info listener used for authorLabel here is computed in the 0xc01000 block. Any
        // dirty value that passes 0xc00000 also passes 0xc01000, so the listener is always fresh
        // when this line runs.
        if ((dirtyFlags & 0xc00000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allPurchase, viewModelAllPurchase);
            this.authorLabel.setOnClickListener(viewModelOnUserInfoClickAndroidViewViewOnClickListener);
            // The root row is marked clickable only when onClickCallback is non-null. For example,
            // a model without a callback gives (null, false).
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, viewModelOnClickCallback, viewModelOnClickCallbackNotNull);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.allPurchase, viewModelIsNotPurchaseAllGetValue);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.authorLabel, viewModelLabelIsGoneGetValue);
        }
        // bindAvatar receives the URL, the author flag and the frame read together above. The
        // fourth argument is passed as null.
        if ((dirtyFlags & 0xc22020L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindAvatar(this.avatar, viewModelAvatarUrlGet, viewModelIsWorksAuthorGet, viewModelAvatarFrameGet, null);
        }
        // avatar and userName share one listener and one clickable flag. A model whose
        // userInfoClickable is null gets false for both views.
        if ((dirtyFlags & 0xc01000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.avatar, viewModelOnUserInfoClickAndroidViewViewOnClickListener, viewModelUserInfoClickableGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.userName, viewModelOnUserInfoClickAndroidViewViewOnClickListener, viewModelUserInfoClickableGetValue);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.badge, viewModelBadgeIsGoneGetValue);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            // Max lines is written before the text for commentContent, but each of the two follows
            // its own bit.
            this.commentContent.setMaxLines(viewModelContentMaxLinesGetValue);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentContent, viewModelCommentContentGet);
        }
        // 0xa00000 is bit 21 plus bit 23. The like-bar model is pushed on its own setter or on a
        // full refresh, not when the comment model is replaced.
        if ((dirtyFlags & 0xa00000L) != 0) {
            this.commentLikeBar.setViewModel(viewModelLikeBar);
        }
        // Clickable and focusable are kept equal. A null enableQuote makes the quote neither
        // clickable nor focusable.
        if ((dirtyFlags & 0xc08000L) != 0) {
            this.commentQuote.setClickable(viewModelEnableQuoteGetValue);
            this.commentQuote.setFocusable(viewModelEnableQuoteGetValue);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentQuote, viewModelCommentQuoteGet);
        }
        // The slot-12 view is hidden or shown together with the quote text, using the same unboxed
        // flag.
        if ((dirtyFlags & 0xc04000L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.commentQuote, viewModelCommentQuoteIsGoneGetValue);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.mboundView12, viewModelCommentQuoteIsGoneGetValue);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            com.talderex.book.reader.view.CommentFlowerViewKt.bindAmount(this.flowerView, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.flowerView, viewModelIsNotShowFlowerGetValue);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeStringGet);
        }
        // Bit 23 alone reaches this call, so the link movement method on time is applied only on a
        // full refresh. A new model does not reapply it.
        if ((dirtyFlags & 0x800000L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindHasLinkMovementMethod(this.time, true);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        // The Integer is used as a raw visibility constant. A null value unboxes to 0, which
        // equals View.VISIBLE.
        if ((dirtyFlags & 0xc40000L) != 0) {
            this.title.setVisibility(viewModelTitleVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGet);
        }
        // Runs last so the like-bar binding sees the model pushed above during this same pass.
        executeBindingsOn(commentLikeBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The comment model that clicks are sent to. It is replaced on each bind of bit 12, 22 or
         * 23 when a model is present.
         */
        private com.talderex.book.reader.viewmodel.profile.CommentItemViewModel value;
        /**
         * Returns this listener for a non-null model. For a null model it returns null, so callers
         * attach no listener at all rather than one that holds null.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.CommentItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to onUserInfoClick on the model stored by the last setValue
         * call.
         */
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
        flag 5 (0x20L): viewModel.isWorksAuthor
        flag 6 (0x40L): viewModel.contentMaxLines
        flag 7 (0x80L): viewModel.isNotShowFlower
        flag 8 (0x100L): viewModel.isNotPurchaseAll
        flag 9 (0x200L): viewModel.userName
        flag 10 (0x400L): commentLikeBar
        flag 11 (0x800L): viewModel.title
        flag 12 (0x1000L): viewModel.userInfoClickable
        flag 13 (0x2000L): viewModel.avatarFrame
        flag 14 (0x4000L): viewModel.commentQuoteIsGone
        flag 15 (0x8000L): viewModel.enableQuote
        flag 16 (0x10000L): viewModel.labelIsGone
        flag 17 (0x20000L): viewModel.avatarUrl
        flag 18 (0x40000L): viewModel.titleVisibility
        flag 19 (0x80000L): viewModel.amount
        flag 20 (0x100000L): viewModel.adminHint
        flag 21 (0x200000L): viewModelLikeBar
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): null
    flag mapping end*/
}
