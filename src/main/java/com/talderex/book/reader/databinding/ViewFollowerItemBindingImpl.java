/*
 * Binds a follower row to a FollowButton.ViewModel. The avatar, user name and author tag are only
 * located by id. The follow button takes its text color, mutual follower state, click handler and
 * enabled state from the model. Each of the model's three observable booleans and the model
 * reference own one bit of mDirtyFlags (0x1 disable, 0x2 followedByMe, 0x4 mutual_followed, 0x8
 * model, 0x10 full refresh). Setters and field callbacks set bits and request a rebind, and
 * executeBindings reads the bits once to update just the affected properties. Slot numbers in
 * updateRegistration and onFieldChange must agree for a change to reach its bit.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewFollowerItemBindingImpl extends ViewFollowerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id instead of by binding tag and go into slots 2 to 4 of the
        // bindings array. Slot 0 is the root and slot 1 is the follow button, both found through
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talderex.book.reader.R.id.avatar, 2);
        sViewsWithIds.put(com.talderex.book.reader.R.id.user_name, 3);
        sViewsWithIds.put(com.talderex.book.reader.R.id.author_tag, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnClickFollowAndroidViewViewOnClickListener;

    public ViewFollowerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the follow button and the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFollowerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots. The bindings array order differs from the
        // constructor's parameter order, so each cast reads its own index.
        super(bindingComponent, root, 3
            , (com.talderex.book.reader.widget.AuthorTag) bindings[4]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[2]
            , (com.talderex.book.reader.view.FollowButton) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find the follow button.
        this.follow.setTag(null);
        // The root ConstraintLayout is kept only so its tag can be cleared. No value is bound to
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask in executeBindings includes 0x10. This
                // also replaces the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id this binding treats as viewModel. Other ids return false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.view.FollowButton.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.view.FollowButton.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Each mask in executeBindings includes 0x8, so a new model rereads every value and
            // moves every registration to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots here are 0 disable, 1 followedByMe and 2 mutual_followed. Unknown slots return
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFollowedByMe((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMutualFollowed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDisable, int fieldId) {
        // Only a set value (fieldId 0) counts. Bit 0x1 updates just the disabled look and the
        // enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowedByMe(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollowedByMe, int fieldId) {
        // Bit 0x2 updates just the text color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMutualFollowed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMutualFollowed, int fieldId) {
        // Bit 0x4 updates just the mutual follower state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change arriving during this pass
        // sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.view.FollowButton.ViewModel viewModel = mViewModel;
        com.talderex.book.reader.databinding.ViewFollowerItemBindingImpl.OnClickListenerImpl viewModelOnClickFollowAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDisable = null;
        // Defaults of false apply whenever the model, field or value is null.
        java.lang.Boolean viewModelDisableGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisableGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisableGetViewModelDisableGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFollowedByMe = null;
        java.lang.Boolean viewModelFollowedByMeGet = false;
        boolean viewModelMutualFollowedGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMutualFollowed = null;

        // 0x1f covers all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The listener depends only on the model reference (bits 0x8 and 0x10). A null model
            // leaves it null, which clears the button's listener below.
            if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                // read viewModel::onClickFollow
                if (this.mViewModelOnClickFollowAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnClickFollowAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The same listener object is reused and repointed at the current model.
                viewModelOnClickFollowAndroidViewViewOnClickListener = this.mViewModelOnClickFollowAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // Both the disable value and its negation are computed here. A null model, field or
            // value gives disable false and enabled true, while disable true gives disableFollow
            // true and setEnabled false.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disable
                        viewModelDisable = viewModel.getDisable();
                    }
                    // Registering even a null field drops the previous model's field from slot 0.
                    updateRegistration(0, viewModelDisable);


                    if (viewModelDisable != null) {
                        // read viewModel.disable.get()
                        viewModelDisableGet = viewModelDisable.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.disable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDisableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisableGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.disable.get()) ^ true
                androidxDatabindingViewDataBindingSafeUnboxViewModelDisableGetViewModelDisableGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelDisableGet;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followedByMe
                        viewModelFollowedByMe = viewModel.getFollowedByMe();
                    }
                    // Slot 1 must match the followedByMe case in onFieldChange.
                    updateRegistration(1, viewModelFollowedByMe);


                    if (viewModelFollowedByMe != null) {
                        // read viewModel.followedByMe.get()
                        viewModelFollowedByMeGet = viewModelFollowedByMe.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mutual_followed
                        viewModelMutualFollowed = viewModel.getMutual_followed();
                    }
                    // Slot 2 must match the mutual_followed case in onFieldChange.
                    updateRegistration(2, viewModelMutualFollowed);


                    if (viewModelMutualFollowed != null) {
                        // read viewModel.mutual_followed.get()
                        viewModelMutualFollowedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMutualFollowed.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // followedByMe selects the text color, and a null value is passed as false.
            com.talderex.book.reader.view.FollowButtonKt.setTextColorRes(this.follow, androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowedByMeGet));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The listener is null when the model is null.
            this.follow.setOnClickListener(viewModelOnClickFollowAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.talderex.book.reader.view.FollowButtonKt.setMutualFollower(this.follow, viewModelMutualFollowedGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // disableFollow gets the value and setEnabled gets its negation, so the two always
            // change together on bit 0x1, 0x8 or 0x10.
            com.talderex.book.reader.view.FollowButtonKt.disableFollow(this.follow, androidxDatabindingViewDataBindingSafeUnboxViewModelDisableGet);
            this.follow.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelDisableGetViewModelDisableGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.view.FollowButton.ViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.view.FollowButton.ViewModel value) {
            this.value = value;
            // A null model yields a null listener instead of one that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the model last given to setValue.
            this.value.onClickFollow(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
