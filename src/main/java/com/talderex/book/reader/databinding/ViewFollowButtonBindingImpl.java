/*
 * Keeps a single follow button in step with a FollowButton.ViewModel. The three observable
 * booleans it reads, the view model reference and a full refresh each own one bit of mDirtyFlags:
 * 0x1 followedByMe, 0x2 showFollowButton, 0x4 mutual_followed, 0x8 the model and 0x10 everything.
 * Setters and field callbacks set bits and ask for a rebind. executeBindings then reads the bits
 * once and pushes only the affected values onto the button. Each observable is registered under
 * the slot number that onFieldChange switches on, which is how a field change reaches its own bit.
 * One click listener object is kept across rebinds and repointed at the current model.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewFollowButtonBindingImpl extends ViewFollowButtonBinding  {

    /**
     * Both lookups are null because this layout includes no other layout and has no views found by
     * id alone, so mapBindings finds views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private OnClickListenerImpl mViewModelOnClickFollowAndroidViewViewOnClickListener;

    public ViewFollowButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, because slot 0 holds the root view, which is itself the
        // FollowButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewFollowButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (0 to 2) that updateRegistration and onFieldChange
        // use in this class.
        super(bindingComponent, root, 3
            , (com.talderex.book.reader.view.FollowButton) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the button.
        this.btnFollow.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Schedules the first full bind, so the button gets its default state even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, and it drops the
                // all-ones start value. 0x10 alone is enough because every mask tested in
                // executeBindings includes 0x10, so all four view updates run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word means executeBindings still has work. This binding includes no
            // other bindings that would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the variable id this binding treats as viewModel. Any other id is ignored and
        // reported as false, so the caller can tell it was not handled. A value of the wrong type
        // throws ClassCastException at the cast.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.view.FollowButton.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.view.FollowButton.ViewModel ViewModel) {
        // The reference is stored before the bit is set, so the rebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x8. As a result, all values are reread from
            // the new model and every registration moves to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 62 changed.
        notifyPropertyChanged(62);
        // Schedules executeBindings instead of running it now, so several setter calls made
        // together lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the field was registered under in executeBindings: 0 is
        // followedByMe, 1 is showFollowButton and 2 is mutual_followed. Returning true makes the
        // base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowedByMe((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowFollowButton((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMutualFollowed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollowedByMe(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollowedByMe, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set, and any other id is
        // ignored. Only bit 0x1 is set, so the next pass updates just the text color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFollowButton(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowFollowButton, int fieldId) {
        // Sets only bit 0x2, so the next pass updates just the visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMutualFollowed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMutualFollowed, int fieldId) {
        // Sets only bit 0x4, so the next pass updates just the mutual follower state.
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
        // The flags are taken and cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works against the same model.
        com.talderex.book.reader.view.FollowButton.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFollowedByMe = null;
        // Locals start at false, so a null model or a null field produces false.
        java.lang.Boolean viewModelFollowedByMeGet = false;
        com.talderex.book.reader.databinding.ViewFollowButtonBindingImpl.OnClickListenerImpl viewModelOnClickFollowAndroidViewViewOnClickListener = null;
        boolean viewModelMutualFollowedGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMutualFollowed = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowFollowButton = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowFollowButtonGet = false;
        java.lang.Boolean viewModelShowFollowButtonGet = false;

        // 0x1f is the union of all five bits. With none of them set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The listener depends only on the model reference, so it is rebuilt only for bits 0x8
            // or 0x10. With a null model the local stays null, and the button's listener is
            // cleared below.
            if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                // read viewModel::onClickFollow
                if (this.mViewModelOnClickFollowAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnClickFollowAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue repoints the single listener held in the field and returns it, so no
                // new object is created on each rebind.
                viewModelOnClickFollowAndroidViewViewOnClickListener = this.mViewModelOnClickFollowAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followedByMe
                        viewModelFollowedByMe = viewModel.getFollowedByMe();
                    }
                    // This call is made even when the field is null, so slot 0 drops the previous
                    // model's field and stops reacting to it.
                    updateRegistration(0, viewModelFollowedByMe);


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
                    updateRegistration(2, viewModelMutualFollowed);


                    if (viewModelMutualFollowed != null) {
                        // read viewModel.mutual_followed.get()
                        viewModelMutualFollowedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMutualFollowed.get());
                    }
            }
            // Visibility is the negation of showFollowButton, stored back into
            // viewModelShowFollowButtonGet. For example, true gives gone false. A null model,
            // field or value unboxes to false and so gives gone true, which hides the button.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFollowButton
                        viewModelShowFollowButton = viewModel.getShowFollowButton();
                    }
                    updateRegistration(1, viewModelShowFollowButton);


                    if (viewModelShowFollowButton != null) {
                        // read viewModel.showFollowButton.get()
                        viewModelShowFollowButtonGet = viewModelShowFollowButton.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showFollowButton.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowFollowButtonGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFollowButtonGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showFollowButton.get()) ^ true
                viewModelShowFollowButtonGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowFollowButtonGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // followedByMe selects the text color. A null value is passed as false.
            com.talderex.book.reader.view.FollowButtonKt.setTextColorRes(this.btnFollow, androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowedByMeGet));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs for bit 0x4, 0x8 or 0x10.
            com.talderex.book.reader.view.FollowButtonKt.setMutualFollower(this.btnFollow, viewModelMutualFollowedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The listener is null when the model is null, which removes any earlier listener.
            this.btnFollow.setOnClickListener(viewModelOnClickFollowAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the negated showFollowButton computed above.
            ViewCustomBindingAdapterKt.bindIsGone(this.btnFollow, viewModelShowFollowButtonGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.view.FollowButton.ViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.view.FollowButton.ViewModel value) {
            this.value = value;
            // Returns null for a null model, so setOnClickListener gets null instead of a listener
            // that holds null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, together with the clicked view, to the model last given to
            // setValue.
            this.value.onClickFollow(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
