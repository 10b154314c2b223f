/*
 * Binds one comment list row to three view models: a comment item model, a like-bar model and a
 * works-meta model. Two included layouts are bound as child bindings. Setters and observable-field
 * callbacks only set bits in a shared dirty mask and ask for a rebind. executeBindings later takes
 * the mask, re-reads only the groups whose bits are set, and pushes their values into the views.
 * The mask is read and written only inside synchronized(this), so a change that arrives while
 * binding runs is kept for the next pass. The view slots, mask bits and registration ids are tied
 * together by index, so they must change together.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import com.talderex.book.reader.R;

/**
 * Row binding whose per-view updates are gated by bits in mDirtyFlags; the flag mapping comment at
 * the end of the class gives each bit's source.
 */
public class ViewListCommentItem2BindingImpl extends ViewListCommentItem2Binding  {

    /**
     * Describes the two included layouts placed inside the root view, so mapBindings can build
     * their child bindings into fixed slots.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than bound to data;
     * both slots are used only as constructor arguments.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen matches the slot count passed to mapBindings and covers indices 0 through 15 of
        // the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Index 0 is the root LinearLayout that contains both includes; their child bindings land
        // in slots 12 and 13, which the constructor casts to the include binding types.
        sIncludes.setIncludes(0, 
            new String[] {"view_list_works_info", "view_list_comment_like_bar"},
            new int[] {12, 13},
            new int[] {R.layout.view_list_works_info,
                R.layout.view_list_comment_like_bar});
        // Slots 14 and 15 follow the included layouts, so each of the 16 slots is filled by
        // exactly one tagged view, include or id lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        // The flexbox container and the badge image only reach the superclass fields;
        // executeBindings never writes to them.
        sViewsWithIds.put(R.id.tags_container, 14);
        sViewsWithIds.put(R.id.competition_badge_image, 15);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Plain View in slot 11, shown and hidden together with the quote text by the
     * commentQuoteIsGone flag.
     */
    private final android.view.View mboundView11;
    // listeners
    private OnClickListenerImpl mViewModelOnUserInfoClickAndroidViewViewOnClickListener;

    /**
     * Public entry point: it maps the inflated tree into a 16-slot array, then hands that array to
     * the private constructor.
     */
    public ViewListCommentItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot indices in the array must match the casts in the private constructor, or a
        // ClassCastException or a wrong view will result.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array, wires views to fields, and leaves the binding fully dirty so the
     * first executeBindings pass fills every view.
     */
    private ViewListCommentItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twenty is the count of local observable registration ids, 0 to 19, matching the cases
        // handled in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 20
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.AuthorTag) bindings[4]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (com.talderex.book.reader.widget.VipTag) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[9]
            , (com.talderex.book.reader.databinding.ViewListCommentLikeBarBinding) bindings[13]
            , (com.talderex.book.reader.view.QuoteTextView) bindings[10]
            , (com.talderex.book.reader.databinding.ViewListWorksInfoBinding) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Each bound view's mapping tag is cleared once the view has been located, so the tag is
        // free and the view is not matched again.
        this.adminOnlyHint.setTag(null);
        this.allPurchase.setTag(null);
        this.authorLabel.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.commentContent.setTag(null);
        // Registers the like-bar include as a contained binding of this one, so changes in it are
        // reported back here.
        setContainedBinding(this.commentLikeBar);
        this.commentQuote.setTag(null);
        setContainedBinding(this.commentWorksMeta);
        // The root LinearLayout has no public field; it is kept here because executeBindings
        // attaches the row click callback to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.userName.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Must run last, after every field is assigned, because it touches both included bindings
        // and schedules a full bind.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding, including the included layouts, and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent setters and field callbacks.
        synchronized(this) {
                // Assigns rather than ORs: bit 23 alone is enough, because every gating mask in
                // executeBindings contains 0x800000, so all blocks run. Any older bits are dropped
                // because they are covered.
                mDirtyFlags = 0x800000L;
        }
        // Included bindings track their own dirty state, so they are invalidated directly here as
        // well.
        commentWorksMeta.invalidateAll();
        commentLikeBar.invalidateAll();
        // Schedules executeBindings instead of binding inline.
        requestRebind();
    }

    /**
     * Reports work pending on this binding or on either include; the own mask is read under the
     * lock, and the includes are asked afterward.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include can be dirty while this mask is zero, for example after a change inside the
        // like bar, so both includes are checked.
        if (commentWorksMeta.hasPendingBindings()) {
            return true;
        }
        if (commentLikeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by numeric id to its typed setter and returns whether the id belongs to
     * this layout. The casts throw ClassCastException if the value has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Starts as true and is cleared only in the fallthrough branch for an unknown id.
        boolean variableSet = true;
        // Ids 64, 63 and 62 are the same ids each setter passes to notifyPropertyChanged.
        if (64 == variableId) {
            setViewModelWorks((com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel) variable);
        }
        else if (63 == variableId) {
            setViewModelLikeBar((com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.CommentItemViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported back as false rather than thrown.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the works-meta model and marks bit 20, which in executeBindings only gates
     * commentWorksMeta.setWorks under mask 0x900000.
     */
    @Override
    public void setViewModelWorks(com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel ViewModelWorks) {
        this.mViewModelWorks = ViewModelWorks;
        synchronized(this) {
            // OR keeps bits already set by other pending changes until the next pass clears them
            // all together.
            mDirtyFlags |= 0x100000L;
        }
        // Notifies observers of this binding that this variable changed; it does not rebind the
        // views itself.
        notifyPropertyChanged(64);
        // Schedules a pass; several setter calls before that pass merge into one bind.
        super.requestRebind();
    }
    @Override
    public void setViewModelLikeBar(com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel ViewModelLikeBar) {
        this.mViewModelLikeBar = ViewModelLikeBar;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.talderex.book.reader.viewmodel.profile.CommentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner to both includes so every level of this row observes with the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forwarding the included layouts would keep their earlier owner, or none.
        commentWorksMeta.setLifecycleOwner(lifecycleOwner);
        commentLikeBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the index given to
     * updateRegistration, 0 to 19, and the return value says whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type registered under that index, so this switch must
        // match the updateRegistration calls in executeBindings.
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
                return onChangeViewModelIsNotPurchaseAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeCommentLikeBar((com.talderex.book.reader.databinding.ViewListCommentLikeBarBinding) object, fieldId);
            case 10 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 11 :
                return onChangeViewModelUserInfoClickable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelAvatarFrame((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelCommentQuoteIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelEnableQuote((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelLabelIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelTitleVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelAdminHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeCommentWorksMeta((com.talderex.book.reader.databinding.ViewListWorksInfoBinding) object, fieldId);
        }
        // Any index outside 0 to 19 triggers no rebind.
        return false;
    }
    /**
     * Each handler in this group sets the single bit for its field and asks for a rebind.
     */
    private boolean onChangeViewModelCommentQuote(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentQuote, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField sends on set; any other
        // property id is ignored and returns false.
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
    private boolean onChangeViewModelIsNotPurchaseAll(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotPurchaseAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9 when the like-bar include reports a whole-object change; the include's own views
     * are refreshed by executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeCommentLikeBar(com.talderex.book.reader.databinding.ViewListCommentLikeBarBinding CommentLikeBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfoClickable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUserInfoClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarFrame(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentQuoteIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCommentQuoteIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableQuote(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnableQuote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLabelIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdminHint(androidx.databinding.ObservableField<java.lang.String> ViewModelAdminHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the works-meta include, setting bit 19.
     */
    private boolean onChangeCommentWorksMeta(com.talderex.book.reader.databinding.ViewListWorksInfoBinding CommentWorksMeta, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Performs one bind pass: snapshot the mask, read the dirty view-model fields, then apply them
     * to views. Example: if only adminHintIsGone changed, the mask is 0x8. Of the read masks only
     * 0xc00008 matches, and of the apply masks only the bindIsGone call on adminOnlyHint matches,
     * so no other view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock; a change during the rest of this pass
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are copied into locals once, so every block in this pass uses the
        // same instances.
        com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel viewModelWorks = mViewModelWorks;
        com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel viewModelLikeBar = mViewModelLikeBar;
        com.talderex.book.reader.viewmodel.profile.CommentItemViewModel viewModel = mViewModel;
        // Defaults below are what views receive when viewModel is null: null text, false flags and
        // 0 for numbers.
        java.lang.String viewModelCommentQuoteGet = null;
        java.lang.String viewModelCommentContentGet = null;
        java.lang.CharSequence viewModelTimeStringGet = null;
        boolean viewModelAdminHintIsGoneGet = false;
        boolean viewModelBadgeIsGoneGet = false;
        java.lang.Boolean viewModelIsWorksAuthorGet = null;
        java.lang.String viewModelAvatarFrameGet = null;
        java.lang.String viewModelAvatarUrlGet = null;
        int viewModelContentMaxLinesGet = 0;
        boolean viewModelIsNotPurchaseAllGet = false;
        java.lang.String viewModelUserNameGet = null;
        java.lang.CharSequence viewModelTitleGet = null;
        boolean viewModelUserInfoClickableGet = false;
        OnClickListenerImpl viewModelOnUserInfoClickListener = null;
        boolean viewModelCommentQuoteIsGoneGet = false;
        boolean viewModelEnableQuoteGet = false;
        boolean viewModelLabelIsGoneGet = false;
        int viewModelTitleVisibilityGet = 0;
        java.lang.String allPurchase = null;
        android.view.View.OnClickListener onClickCallback = null;
        boolean onClickCallbackIsNotNull = false;
        java.lang.String viewModelAdminHintGet = null;

        // 0xc7fdff covers the field bits 0 to 8 and 10 to 18 plus bits 22 and 23. It leaves out 9,
        // 19, 20 and 21, which never require reading from viewModel.
        if ((dirtyFlags & 0xc7fdffL) != 0) {

            // Every read mask includes 0xc00000, so replacing viewModel (bit 22) or invalidating
            // everything (bit 23) re-reads every field.
            if ((dirtyFlags & 0xc00001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCommentQuote = null;
                // read viewModel.commentQuote
                if (viewModel != null) {
                    viewModelCommentQuote = viewModel.getCommentQuote();
                }
                // Moves the listener at index 0 to the current field, or drops it when the field
                // is null, so an old view model's field no longer triggers rebinds.
                updateRegistration(0, viewModelCommentQuote);
                // read viewModel.commentQuote.get()
                if (viewModelCommentQuote != null) {
                    viewModelCommentQuoteGet = viewModelCommentQuote.get();
                }
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCommentContent = null;
                // read viewModel.commentContent
                if (viewModel != null) {
                    viewModelCommentContent = viewModel.getCommentContent();
                }
                updateRegistration(1, viewModelCommentContent);
                // read viewModel.commentContent.get()
                if (viewModelCommentContent != null) {
                    viewModelCommentContentGet = viewModelCommentContent.get();
                }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTimeString = null;
                // read viewModel.timeString
                if (viewModel != null) {
                    viewModelTimeString = viewModel.getTimeString();
                }
                updateRegistration(2, viewModelTimeString);
                // read viewModel.timeString.get()
                if (viewModelTimeString != null) {
                    viewModelTimeStringGet = viewModelTimeString.get();
                }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelAdminHintIsGone = null;
                // read viewModel.adminHintIsGone
                if (viewModel != null) {
                    viewModelAdminHintIsGone = viewModel.getAdminHintIsGone();
                }
                // safeUnbox on the next line turns a null field or null value into false, so the
                // hint is then not hidden by this flag.
                updateRegistration(3, viewModelAdminHintIsGone);
                // read viewModel.adminHintIsGone.get()
                viewModelAdminHintIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdminHintIsGone != null ? viewModelAdminHintIsGone.get() : null);
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelBadgeIsGone = null;
                // read viewModel.badgeIsGone
                if (viewModel != null) {
                    viewModelBadgeIsGone = viewModel.getBadgeIsGone();
                }
                updateRegistration(4, viewModelBadgeIsGone);
                // read viewModel.badgeIsGone.get()
                viewModelBadgeIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBadgeIsGone != null ? viewModelBadgeIsGone.get() : null);
            }
            // 0x11020 is bits 5, 12 and 16. A change to any of author status, avatar frame or
            // avatar URL re-reads all three, because bindAvatar needs them together.
            if ((dirtyFlags & 0xc11020L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWorksAuthor = null;
                androidx.databinding.ObservableField<java.lang.String> viewModelAvatarFrame = null;
                androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
                // read viewModel.isWorksAuthor, viewModel.avatarFrame, viewModel.avatarUrl
                if (viewModel != null) {
                    viewModelIsWorksAuthor = viewModel.isWorksAuthor();
                    viewModelAvatarFrame = viewModel.getAvatarFrame();
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                updateRegistration(5, viewModelIsWorksAuthor);
                updateRegistration(12, viewModelAvatarFrame);
                updateRegistration(16, viewModelAvatarUrl);
                // Kept boxed, unlike the other flags, so bindAvatar can receive null when the
                // field or its value is missing.
                viewModelIsWorksAuthorGet = viewModelIsWorksAuthor != null ? viewModelIsWorksAuthor.get() : null;
                if (viewModelAvatarFrame != null) {
                    viewModelAvatarFrameGet = viewModelAvatarFrame.get();
                }
                viewModelAvatarUrlGet = viewModelAvatarUrl != null ? viewModelAvatarUrl.get() : null;
            }
            // With no field or a null value, safeUnbox gives 0, and setMaxLines then receives 0.
            if ((dirtyFlags & 0xc00040L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelContentMaxLines = null;
                // read viewModel.contentMaxLines
                if (viewModel != null) {
                    viewModelContentMaxLines = viewModel.getContentMaxLines();
                }
                updateRegistration(6, viewModelContentMaxLines);
                // read viewModel.contentMaxLines.get()
                viewModelContentMaxLinesGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentMaxLines != null ? viewModelContentMaxLines.get() : null);
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNotPurchaseAll = null;
                // read viewModel.isNotPurchaseAll
                if (viewModel != null) {
                    viewModelIsNotPurchaseAll = viewModel.isNotPurchaseAll();
                }
                updateRegistration(7, viewModelIsNotPurchaseAll);
                // read viewModel.isNotPurchaseAll.get()
                viewModelIsNotPurchaseAllGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotPurchaseAll != null ? viewModelIsNotPurchaseAll.get() : null);
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
                // read viewModel.userName
                if (viewModel != null) {
                    viewModelUserName = viewModel.getUserName();
                }
                updateRegistration(8, viewModelUserName);
                // read viewModel.userName.get()
                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitle = null;
                // read viewModel.title
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(10, viewModelTitle);
                // read viewModel.title.get()
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Besides the clickable flag, this block builds the listener that the apply steps also
            // use for authorLabel. That is safe because bit 11's mask includes 0xc00000, so this
            // block runs whenever the authorLabel block does.
            if ((dirtyFlags & 0xc00800L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelUserInfoClickable = null;
                // One listener instance is reused across passes and only re-pointed at the current
                // viewModel. With a null viewModel it stays null, and the views get no listener.
                if (viewModel != null) {
                    // read viewModel.userInfoClickable
                    viewModelUserInfoClickable = viewModel.getUserInfoClickable();
                    // read viewModel::onUserInfoClick
                    viewModelOnUserInfoClickListener = ((mViewModelOnUserInfoClickAndroidViewViewOnClickListener == null) ? (mViewModelOnUserInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnUserInfoClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
                // Registration still runs with a null field, which removes any old listener at
                // index 11.
                updateRegistration(11, viewModelUserInfoClickable);
                // read viewModel.userInfoClickable.get()
                viewModelUserInfoClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserInfoClickable != null ? viewModelUserInfoClickable.get() : null);
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelCommentQuoteIsGone = null;
                // read viewModel.commentQuoteIsGone
                if (viewModel != null) {
                    viewModelCommentQuoteIsGone = viewModel.getCommentQuoteIsGone();
                }
                updateRegistration(13, viewModelCommentQuoteIsGone);
                // read viewModel.commentQuoteIsGone.get()
                viewModelCommentQuoteIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommentQuoteIsGone != null ? viewModelCommentQuoteIsGone.get() : null);
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnableQuote = null;
                // read viewModel.enableQuote
                if (viewModel != null) {
                    viewModelEnableQuote = viewModel.getEnableQuote();
                }
                updateRegistration(14, viewModelEnableQuote);
                // read viewModel.enableQuote.get()
                viewModelEnableQuoteGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableQuote != null ? viewModelEnableQuote.get() : null);
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLabelIsGone = null;
                // read viewModel.labelIsGone
                if (viewModel != null) {
                    viewModelLabelIsGone = viewModel.getLabelIsGone();
                }
                updateRegistration(15, viewModelLabelIsGone);
                // read viewModel.labelIsGone.get()
                viewModelLabelIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLabelIsGone != null ? viewModelLabelIsGone.get() : null);
            }
            // The Integer is passed straight to setVisibility. A missing value unboxes to 0, which
            // equals View.VISIBLE, so the title is shown in that case.
            if ((dirtyFlags & 0xc20000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelTitleVisibility = null;
                // read viewModel.titleVisibility
                if (viewModel != null) {
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                }
                updateRegistration(17, viewModelTitleVisibility);
                // read viewModel.titleVisibility.get()
                viewModelTitleVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleVisibility != null ? viewModelTitleVisibility.get() : null);
            }
            // allPurchase and onClickCallback are plain getters, not observables. They are re-read
            // only when viewModel is replaced or everything is invalidated, so a change made
            // inside the model alone is not shown.
            if ((dirtyFlags & 0xc00000L) != 0) {
                // read viewModel.allPurchase and viewModel.onClickCallback
                if (viewModel != null) {
                    allPurchase = viewModel.getAllPurchase();
                    onClickCallback = viewModel.getOnClickCallback();
                }
                // read (viewModel.onClickCallback) != (null)
                onClickCallbackIsNotNull = (onClickCallback) != (null);
            }
            // The admin hint text gates on bit 18, while its visibility uses the separate bit 3.
            if ((dirtyFlags & 0xc40000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAdminHint = null;
                // read viewModel.adminHint
                if (viewModel != null) {
                    viewModelAdminHint = viewModel.getAdminHint();
                }
                updateRegistration(18, viewModelAdminHint);
                // read viewModel.adminHint.get()
                if (viewModelAdminHint != null) {
                    viewModelAdminHintGet = viewModelAdminHint.get();
                }
            }
        }
        // From here on each view is written only when its mask matches, using the values read
        // above; a block that did not run leaves its view untouched.
        if ((dirtyFlags & 0xc40000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminOnlyHint, viewModelAdminHintGet);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            ViewCustomBindingAdapterKt.bindIsGone(this.adminOnlyHint, viewModelAdminHintIsGoneGet);
        }
        // Gated only on bits 22 and 23, which matches the non-observable reads of allPurchase and
        // onClickCallback.
        if ((dirtyFlags & 0xc00000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allPurchase, allPurchase);
            // Sets the listener only, leaving clickability unchanged; a null listener removes the
            // click handler.
            this.authorLabel.setOnClickListener(viewModelOnUserInfoClickListener);
            // The root row is clickable only when a callback exists, so a null callback makes the
            // row neither handle nor consume taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, onClickCallback, onClickCallbackIsNotNull);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            ViewCustomBindingAdapterKt.bindIsGone(this.allPurchase, viewModelIsNotPurchaseAllGet);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            ViewCustomBindingAdapterKt.bindIsGone(this.authorLabel, viewModelLabelIsGoneGet);
        }
        // Avatar and user name share one listener and one clickable flag, and become focusable
        // together with it.
        if ((dirtyFlags & 0xc00800L) != 0) {
            this.avatar.setFocusable(viewModelUserInfoClickableGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.avatar, viewModelOnUserInfoClickListener, viewModelUserInfoClickableGet);
            this.userName.setFocusable(viewModelUserInfoClickableGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.userName, viewModelOnUserInfoClickListener, viewModelUserInfoClickableGet);
        }
        // bindAvatar receives all three avatar inputs at once; the final argument is always null
        // here.
        if ((dirtyFlags & 0xc11020L) != 0) {
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, viewModelAvatarUrlGet, viewModelIsWorksAuthorGet, viewModelAvatarFrameGet, null);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            ViewCustomBindingAdapterKt.bindIsGone(this.badge, viewModelBadgeIsGoneGet);
        }
        // Max lines and text use separate bits, so changing one does not reset the other.
        if ((dirtyFlags & 0xc00040L) != 0) {
            this.commentContent.setMaxLines(viewModelContentMaxLinesGet);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentContent, viewModelCommentContentGet);
        }
        // 0xa00000 means the like-bar view model changed or everything was invalidated; viewModel
        // changes do not reach the like bar.
        if ((dirtyFlags & 0xa00000L) != 0) {
            this.commentLikeBar.setViewModel(viewModelLikeBar);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            this.commentQuote.setClickable(viewModelEnableQuoteGet);
            this.commentQuote.setFocusable(viewModelEnableQuoteGet);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentQuote, viewModelCommentQuoteGet);
        }
        // Quote text and the separator view in slot 11 share one visibility flag, so they always
        // appear or hide together.
        if ((dirtyFlags & 0xc02000L) != 0) {
            ViewCustomBindingAdapterKt.bindIsGone(this.commentQuote, viewModelCommentQuoteIsGoneGet);
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView11, viewModelCommentQuoteIsGoneGet);
        }
        // 0x900000 is bit 20 plus bit 23: the works model is pushed on its own setter or on a full
        // invalidation.
        if ((dirtyFlags & 0x900000L) != 0) {
            this.commentWorksMeta.setWorks(viewModelWorks);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeStringGet);
        }
        // Gated only on bit 23, so the link movement method is applied on the constructor's first
        // pass and after each invalidateAll, not on ordinary field changes.
        if ((dirtyFlags & 0x800000L) != 0) {
            ViewCustomBindingAdapterKt.bindHasLinkMovementMethod(this.time, true);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        // Receives the raw int; the value must be a View visibility constant such as VISIBLE,
        // INVISIBLE or GONE.
        if ((dirtyFlags & 0xc20000L) != 0) {
            this.title.setVisibility(viewModelTitleVisibilityGet);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGet);
        }
        // Runs after setWorks and setViewModel above, so each include binds the variables it
        // received in this pass.
        executeBindingsOn(commentWorksMeta);
        executeBindingsOn(commentLikeBar);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click; replaced on each pass through setValue, so clicks always reach the
         * view model of the latest bind.
         */
        private com.talderex.book.reader.viewmodel.profile.CommentItemViewModel value;
        /**
         * Returns this only when a view model is given. For null it returns null, so callers
         * install no listener, but the null is still stored.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.CommentItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the view model.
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
        flag 7 (0x80L): viewModel.isNotPurchaseAll
        flag 8 (0x100L): viewModel.userName
        flag 9 (0x200L): commentLikeBar
        flag 10 (0x400L): viewModel.title
        flag 11 (0x800L): viewModel.userInfoClickable
        flag 12 (0x1000L): viewModel.avatarFrame
        flag 13 (0x2000L): viewModel.commentQuoteIsGone
        flag 14 (0x4000L): viewModel.enableQuote
        flag 15 (0x8000L): viewModel.labelIsGone
        flag 16 (0x10000L): viewModel.avatarUrl
        flag 17 (0x20000L): viewModel.titleVisibility
        flag 18 (0x40000L): viewModel.adminHint
        flag 19 (0x80000L): commentWorksMeta
        flag 20 (0x100000L): viewModelWorks
        flag 21 (0x200000L): viewModelLikeBar
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): null
    flag mapping end*/
}
