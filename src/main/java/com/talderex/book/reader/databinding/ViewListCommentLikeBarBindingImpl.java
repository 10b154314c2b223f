/*
 * Binds the comment like bar layout to a BaseLikeBarViewModel. Setting the view model, or any of
 * its five observable fields changing, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then reads and clears those bits and updates only the views the set bits affect.
 * Bits 0x1 to 0x10 follow local field ids 0 to 4 (reply text, like count, lock visibility, liked
 * state, enabled state), 0x20 marks a new view model and 0x40 marks a full invalidation. After
 * construction every read or write of mDirtyFlags holds the instance lock, and three reusable
 * listener classes forward clicks to the view model.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewListCommentLikeBarBindingImpl extends ViewListCommentLikeBarBinding  {

    /**
     * Both lookup tables stay null, so mapBindings locates the seven views without include or id
     * tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * likeIcon only has its enabled state bound; it gets no click listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView likeIcon;
    /**
     * replyText gets both its enabled state and the reply text.
     */
    @NonNull
    private final com.talderex.book.reader.widget.TextView replyText;
    // variables
    private OnClickListenerImpl mViewModelOnClickLikeAndroidViewViewOnClickListener;
    /**
     * One cached listener per click action, created on the first bind with a non-null view model
     * and repointed through setValue on later binds.
     */
    private OnClickListenerImpl1 mViewModelOnClickReplyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickMoreAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills an array of seven views, indices 0 to 6, which the
     * private constructor casts into fields.
     */
    public ViewListCommentLikeBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewListCommentLikeBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding can register, matching local ids 0 to 4
        // in onFieldChange; array indices 3, 6, 2 and 1 are handed to the superclass as its views.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.commentCount.setTag(null);
        this.commentLike.setTag(null);
        this.lockIv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.likeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.likeIcon.setTag(null);
        this.replyText = (com.talderex.book.reader.widget.TextView) bindings[5];
        this.replyText.setTag(null);
        this.moreBtn.setTag(null);
        // setRootTag links the root view to this binding before invalidateAll schedules the first
        // full bind, replacing the all-ones initial flags with 0x40.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 falls inside every mask tested in executeBindings
                // (0x60 through 0x7f), so this single bit makes the next pass read every value and
                // set every view, which covers any bits that were pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings; this binding has no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted and routed to setViewModel; an object of another type
        // makes the cast throw ClassCastException, and any other id changes nothing and returns
        // false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel ViewModel) {
        // Stored before bit 0x20 is set, so the rebind reads the new model; 0x20 lies in every
        // read mask, so each observable field is re-read and re-registered. With null, every value
        // resolves to null, false or 0 and the click listeners are removed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the view model changed, then schedules
        // executeBindings.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReplyString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLikeCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLockVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLiked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReplyString(androidx.databinding.ObservableField<java.lang.String> ViewModelReplyString, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; bit 0x1 is 1 << 0
        // for slot 0, and returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeCount(androidx.databinding.ObservableField<java.lang.String> ViewModelLikeCount, int fieldId) {
        // Slot 1, bit 0x2, read under mask 0x62 to refresh the like count text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLockVisibility, int fieldId) {
        // Slot 2, bit 0x4, read under mask 0x64 to refresh the lock icon visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLiked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLiked, int fieldId) {
        // Slot 3, bit 0x8, read under mask 0x68 to refresh the liked checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Slot 4, bit 0x10, read under mask 0x70 to refresh the enabled state of four views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReplyString = null;
        java.lang.String viewModelLikeCount = null;
        // The model is read once into a local, so every read in this pass uses the same model even
        // if setViewModel runs meanwhile.
        com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel viewModel = mViewModel;
        boolean isLiked = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLockVisibility = null;
        java.lang.Integer viewModelLockVisibilityGet = null;
        boolean viewModelEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLockVisibilityGet = 0;
        OnClickListenerImpl viewModelOnClickLikeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickReplyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnClickMoreAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven bits; with none set, nothing is read, and the view updates below
        // find no matching bit either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is reply change 0x1, new model 0x20 and full invalidation 0x40; after
            // setViewModel only 0x20 is set, and 0x20 & 0x61 = 0x20, so the reply text is
            // reloaded.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.replyString : null
                    androidx.databinding.ObservableField<java.lang.String> viewModelReplyString1 = null;
                if (viewModel != null) {
                    // read viewModel.replyString
                    viewModelReplyString1 = viewModel.getReplyString();
                }
                // Registering slot 0 on the current field replaces the watch on any earlier field;
                // with a null field the slot stays unwatched and the reply text stays null.
                updateRegistration(0, viewModelReplyString1);

                    // read viewModel.replyString.get()
                if (viewModelReplyString1 != null) {
                    viewModelReplyString = viewModelReplyString1.get();
                }
            }
            // listeners are reused and bound to the current view model
            if ((dirtyFlags & 0x60L) != 0) {
                // Listeners change only on a new model or a full invalidation (0x60); with a null
                // model these locals stay null and the views below lose their click listeners.
                if (viewModel != null) {
                    // setValue returns the listener itself for a non-null model, so each instance
                    // is created once and reused.
                    viewModelOnClickLikeAndroidViewViewOnClickListener = (((mViewModelOnClickLikeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickLikeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickLikeAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnClickReplyAndroidViewViewOnClickListener = (((mViewModelOnClickReplyAndroidViewViewOnClickListener == null) ? (mViewModelOnClickReplyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickReplyAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnClickMoreAndroidViewViewOnClickListener = (((mViewModelOnClickMoreAndroidViewViewOnClickListener == null) ? (mViewModelOnClickMoreAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickMoreAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // read viewModel.likeCount
            androidx.databinding.ObservableField<java.lang.String> viewModelLikeCount1 = null;
            // Like count is reloaded on bit 0x2, 0x20 or 0x40 and re-registered in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.likeCount
                    viewModelLikeCount1 = viewModel.getLikeCount();
                }
                updateRegistration(1, viewModelLikeCount1);

                    // read viewModel.likeCount.get()
                if (viewModelLikeCount1 != null) {
                    viewModelLikeCount = viewModelLikeCount1.get();
                }
            }

            // safeUnbox turns a missing model, field or value into 0, which is View.VISIBLE, so
            // the lock icon shows by default.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.lockVisibility
                    viewModelLockVisibility = null;
                if (viewModel != null) {
                    // read viewModel.lockVisibility
                    viewModelLockVisibility = viewModel.getLockVisibility();
                }
                updateRegistration(2, viewModelLockVisibility);


                // read viewModel.lockVisibility.get()
                if (viewModelLockVisibility != null) {
                    viewModelLockVisibilityGet = viewModelLockVisibility.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lockVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLockVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLockVisibilityGet);
            }
            // read safeUnbox(viewModel.isLiked.get())
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLikedGet = false;

            // A missing model, field or value unboxes to false, leaving the like view unchecked.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.isLiked
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLiked = null;
                if (viewModel != null) {
                    // read viewModel.isLiked
                    viewModelIsLiked = viewModel.isLiked();
                }
                updateRegistration(3, viewModelIsLiked);


                // read viewModel.isLiked.get()
                java.lang.Boolean viewModelIsLikedGet = null;
                if (viewModelIsLiked != null) {
                    viewModelIsLikedGet = viewModelIsLiked.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLiked.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLikedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLikedGet);
                // isLiked is the only value the checked-state update below uses.
                isLiked = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLikedGet;
            }
            // read safeUnbox(viewModel.enabled.get())
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = false;

            // A missing enabled value unboxes to false, which disables all four views it drives.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.enabled
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled1 = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled1 = viewModel.getEnabled();
                }
                updateRegistration(4, viewModelEnabled1);


                // read viewModel.enabled.get()
                java.lang.Boolean viewModelEnabled1Get = null;
                if (viewModelEnabled1 != null) {
                    viewModelEnabled1Get = viewModelEnabled1.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled1Get);
                viewModelEnabled = androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet;
            }
        }
        // View updates run after all reads, each under the same mask as its read, so a like-count
        // change (0x2) touches only commentLike's text.
        if ((dirtyFlags & 0x70L) != 0) {

            this.commentCount.setEnabled(viewModelEnabled);
            this.commentLike.setEnabled(viewModelEnabled);
            this.likeIcon.setEnabled(viewModelEnabled);
            this.replyText.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // commentCount goes to the reply action, commentLike to like and moreBtn to more.
            this.commentCount.setOnClickListener(viewModelOnClickReplyAndroidViewViewOnClickListener);
            this.commentLike.setOnClickListener(viewModelOnClickLikeAndroidViewViewOnClickListener);
            this.moreBtn.setOnClickListener(viewModelOnClickMoreAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.commentLike.setChecked(isLiked);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentLike, viewModelLikeCount);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Receives the unboxed visibility int computed under the same mask.
            this.lockIv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLockVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, viewModelReplyString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel value;
        /**
         * Returns null for a null model so the view gets no listener; otherwise returns this for
         * reuse.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the model captured by the most recent setValue.
            this.value.onClickLike(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks to onClickReply; it is bound to
     * commentCount.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel value;
        public OnClickListenerImpl1 setValue(com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickReply(arg0); 
        }
    }
    /**
     * Same shape again, forwarding to onClickMore; it is bound to moreBtn.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel value;
        public OnClickListenerImpl2 setValue(com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMore(arg0); 
        }
    }
}
