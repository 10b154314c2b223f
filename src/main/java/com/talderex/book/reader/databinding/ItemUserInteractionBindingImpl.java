/*
 * Concrete binding for the user interaction item: it maps the layout's views, watches six
 * observable fields of UserInteractionItemViewModel plus the included works-info binding, and
 * copies their values into the avatar, name, time, flower and vote views. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. The included
 * binding is invalidated, given its works model and run together with this one.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemUserInteractionBindingImpl extends ItemUserInteractionBinding {

    /**
     * Describes one include inside the root view (index 0): view_list_works_info fills binding
     * slot 6, which the constructor casts to ViewListWorksInfoBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the number of binding slots, matching the mapBindings call below (indices 0 to 6).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_list_works_info"},
            new int[] {6},
            new int[] {com.talderex.book.reader.R.layout.view_list_works_info});
        // No views are mapped by id alone, so every slot comes from a layout tag or from the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root view tree and fills a 7-element array in the order the
     * constructor casts it: 0 root LinearLayout, 1 avatar, 2 user name, 3 flower, 4 vote, 5 time,
     * 6 included binding.
     */
    public ItemUserInteractionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemUserInteractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 7 is the number of observable slots, ids 0 to 6, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 7
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (com.talderex.book.reader.databinding.ViewListWorksInfoBinding) bindings[6]
            , (com.talderex.book.reader.view.CommentFlowerView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.view.CommentVoteView) bindings[4]
            );
        // Clears the tags that mapping used to locate each view.
        this.avatar.setTag(null);
        // Marks commentWorksMeta as contained in this binding; the overrides below forward
        // invalidation, pending checks, the lifecycle owner and execution to it explicitly.
        setContainedBinding(this.commentWorksMeta);
        this.flowerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.userName.setTag(null);
        this.voteView.setTag(null);
        setRootTag(root);
        // Starts from the 0x200 flag, so the first executeBindings sets every view, including the
        // one-time link movement setup on time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. 0x200 alone is enough because every refresh mask in
        // executeBindings includes it, and this replaces the field's initial all-ones value before
        // any binding runs.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        commentWorksMeta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then the included one; if either has work,
        // executePendingBindings would change views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentWorksMeta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so callers can tell that the variable does not belong to this
        // layout; a model of the wrong type fails at the cast.
        boolean variableSet = true;
        if (64 == variableId) {
            setViewModelWorks((com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.UserInteractionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 7 (0x80). In executeBindings only the 0x280 mask contains that bit, so only
     * setWorks on the included binding is reapplied.
     */
    public void setViewModelWorks(@Nullable com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel ViewModelWorks) {
        this.mViewModelWorks = ViewModelWorks;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Sets bit 8 (0x100), which every viewModel mask includes, so the next pass reads all six
     * observable fields again from the new model and moves the listeners to them. Example: 0x100 &
     * 0x301 is nonzero, so time is refreshed, but 0x100 & 0x280 is zero, so the works info is left
     * alone.
     */
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.UserInteractionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commentWorksMeta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeString((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNotShowFlower((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNotShowVote((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCommentWorksMeta((com.talderex.book.reader.databinding.ViewListWorksInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeString(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTimeString, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField sends) sets the bit;
        // notifications for other property ids are ignored and return false. The handlers below
        // follow the same rule for their own bits.
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotShowFlower(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotShowFlower, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotShowVote(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotShowVote, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAmount, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentWorksMeta(com.talderex.book.reader.databinding.ViewListWorksInfoBinding CommentWorksMeta, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so changes that arrive during the pass
        // set fresh bits and cause another run instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTimeStringGet = null;
        // Read once, so every block below uses the same works model.
        com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel viewModelWorks = mViewModelWorks;
        java.lang.String viewModelAvatarUrlGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNotShowFlower = null;
        java.lang.Boolean viewModelIsNotShowFlowerGet = null;
        com.talderex.book.reader.viewmodel.UserInteractionItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNotShowVote = null;
        java.lang.Integer viewModelAmountGet = null;
        int viewModelAmountGetUnbox = 0;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTimeString = null;
        java.lang.Boolean viewModelIsNotShowVoteGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAmount = null;

        // 0x33f is bits 0 to 5 plus bits 8 and 9, which covers any field change, a new viewModel
        // or invalidateAll. Each inner block tests its own field bit together with 0x300.
        if ((dirtyFlags & 0x33fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeString
                        viewModelTimeString = viewModel.getTimeString();
                    }
                    // Runs even when the field is null, so a replaced or removed ObservableField
                    // stops being observed in slot 0 and the new one takes its place.
                    updateRegistration(0, viewModelTimeString);


                    // A null model or a null field leaves the value null, and null is passed to
                    // setText.
                    if (viewModelTimeString != null) {
                        // read viewModel.timeString.get()
                        viewModelTimeStringGet = viewModelTimeString.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    updateRegistration(1, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNotShowFlower
                        viewModelIsNotShowFlower = viewModel.isNotShowFlower();
                    }
                    updateRegistration(2, viewModelIsNotShowFlower);


                    if (viewModelIsNotShowFlower != null) {
                        // read viewModel.isNotShowFlower.get()
                        viewModelIsNotShowFlowerGet = viewModelIsNotShowFlower.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNotShowVote
                        viewModelIsNotShowVote = viewModel.isNotShowVote();
                    }
                    updateRegistration(3, viewModelIsNotShowVote);


                    if (viewModelIsNotShowVote != null) {
                        // read viewModel.isNotShowVote.get()
                        viewModelIsNotShowVoteGet = viewModelIsNotShowVote.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateRegistration(4, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }


                    // read safeUnbox(viewModel.amount.get())
                    viewModelAmountGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAmountGet);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(5, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
        }
        // In the writing phase each view is touched only when its own mask matches; for example,
        // if only timeString changed (0x1), only the time text is set.
        if ((dirtyFlags & 0x302L) != 0) {

            // Only the URL is bound; the adapter's other three arguments are passed as null.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindAvatar(this.avatar, viewModelAvatarUrlGet, null, null, null);
        }
        // Only invalidateAll sets 0x200, so the link movement setup on time runs on the first pass
        // and after later invalidations, not on ordinary model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindHasLinkMovementMethod(this.time, true);
        }
        // The flower view and the vote view both show the same amount field.
        if ((dirtyFlags & 0x310L) != 0) {

            com.talderex.book.reader.view.CommentFlowerViewKt.bindAmount(this.flowerView, viewModelAmountGetUnbox);
            com.talderex.book.reader.view.CommentVoteViewKt.bindAmount(this.voteView, viewModelAmountGet);
        }
        // 0x280 covers a new works model or invalidateAll; a new viewModel does not reach this
        // block.
        if ((dirtyFlags & 0x280L) != 0) {

            this.commentWorksMeta.setWorks(viewModelWorks);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // A null flag field or value unboxes to false, so bindIsGone receives false.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.flowerView, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotShowFlowerGet));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeStringGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.voteView, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotShowVoteGet));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGet);
        }
        // Runs the included binding's pending work after setWorks, so it shows the works model set
        // in this pass.
        executeBindingsOn(commentWorksMeta);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeString
        flag 1 (0x2L): viewModel.avatarUrl
        flag 2 (0x4L): viewModel.isNotShowFlower
        flag 3 (0x8L): viewModel.isNotShowVote
        flag 4 (0x10L): viewModel.amount
        flag 5 (0x20L): viewModel.userName
        flag 6 (0x40L): commentWorksMeta
        flag 7 (0x80L): viewModelWorks
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
