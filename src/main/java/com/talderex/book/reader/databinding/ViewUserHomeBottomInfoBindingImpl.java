/*
 * Binds a UserHomeBottomInfoView.ViewModel to a layout of avatar, name, cancel and follow views,
 * and keeps the follow state in sync. Calls to setViewModel and changes of the follow button's
 * followedByMe field set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the same lock and only touches the views whose inputs changed. Bit 0x1
 * means followedByMe changed, 0x2 means a new view model and 0x4 means a full invalidation, which
 * the constructor triggers once. Click handling goes through two reusable listener objects that
 * forward to the current view models.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewUserHomeBottomInfoBindingImpl extends ViewUserHomeBottomInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tells mapBindings to fill slot 7 with the view found by R.id.desc; the other slots come
        // from mapBindings' own lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.desc, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout extraLayout;
    // listeners
    private OnClickListenerImpl1 followClickListener;
    private OnClickListenerImpl cancelClickListener;

    public ViewUserHomeBottomInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 8 views, indexes 0 to 7, which the private constructor
        // reads by position; sIncludes is null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewUserHomeBottomInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field, the followedByMe
        // registration at index 0 used in executeBindings.
        super(bindingComponent, root, 1
            , (com.talderex.book.reader.view.UserAvatarView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.view.FollowButton) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings matched, so the views end up carrying
        // no tag.
        this.avatar.setTag(null);
        this.cancel.setTag(null);
        this.followBtn.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.extraLayout = (android.widget.LinearLayout) bindings[6];
        this.extraLayout.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last: it sets the full-refresh bit 0x4 and requests the first bind only after
        // every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes every check in executeBindings
                // (0x4 & 0x6, 0x4 & 0x7 and 0x4 & 0x4 are all non-zero).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a lone 0x1 from a followedByMe change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the variable id this binding answers to, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.view.UserHomeBottomInfoView.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.view.UserHomeBottomInfoView.ViewModel ViewModel) {
        // The field is written outside the lock; the 0x2 bit set next makes executeBindings
        // re-read it, including both listeners and the followedByMe registration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the followedByMe field registered in executeBindings; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFollowedByMe((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollowedByMe(androidx.databinding.ObservableField<java.lang.Boolean> FollowedByMe, int fieldId) {
        // Only fieldId 0 marks the binding dirty with 0x1 and returns true, which lets the base
        // class schedule a rebind; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving during the bind
        // sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both booleans default to false; they keep that value if the block below is skipped.
        boolean androidxDatabindingViewDataBindingSafeUnboxFollowButtonViewModelFollowedByMeValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFollowButtonViewModelFollowedByMeValueInverse = false;
        java.lang.String viewModelName = null;
        com.talderex.book.reader.view.UserHomeBottomInfoView.ViewModel viewModel = mViewModel;
        java.lang.String viewModelAvatarFrame = null;
        java.lang.String viewModelAvatar = null;
        OnClickListenerImpl viewModelOnClickCancelAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> followButtonViewModelFollowedByMeAndroidxDatabindingObservableFieldJavaLangBoolean = null;
        com.talderex.book.reader.view.FollowButton.ViewModel followButtonViewModel = null;
        OnClickListenerImpl1 followButtonViewModelOnClickFollowAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for bits 0x2 or 0x4 and re-reads avatar, frame, name and the cancel listener; a
            // followedByMe change alone (0x1) skips it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // One listener object is created lazily and reused across binds. With a null
                    // view model this branch is skipped, the local stays null, and the cancel view
                    // loses its handler below.
                    if (cancelClickListener == null) {
                        cancelClickListener = new OnClickListenerImpl();
                    }
                    // read viewModel::onClickCancel
                    viewModelOnClickCancelAndroidViewViewOnClickListener = cancelClickListener.setValue(viewModel);
                    viewModelAvatarFrame = viewModel.getAvatarFrame();
                    viewModelAvatar = viewModel.getAvatar();
                    viewModelName = viewModel.getName();
                }
            }

            // Read on every pass, including 0x1-only ones, because the followedByMe value below
            // depends on the current follow button view model.
            if (viewModel != null) {
                followButtonViewModel = viewModel.getFollowButtonViewModel();
            }
            if (followButtonViewModel != null) {
                // read followButtonViewModel.followedByMe
                followButtonViewModelFollowedByMeAndroidxDatabindingObservableFieldJavaLangBoolean = followButtonViewModel.getFollowedByMe();
            }

            // Registers the field as local field 0 so its changes reach onFieldChange. A null
            // field drops the previous registration, so swapping view models stops observing the
            // old field.
            updateRegistration(0, followButtonViewModelFollowedByMeAndroidxDatabindingObservableFieldJavaLangBoolean);

            // read ViewDataBinding.safeUnbox(followButtonViewModel.followedByMe)
            androidxDatabindingViewDataBindingSafeUnboxFollowButtonViewModelFollowedByMeValue = androidx.databinding.ViewDataBinding.safeUnbox(followButtonViewModelFollowedByMeAndroidxDatabindingObservableFieldJavaLangBoolean != null ? followButtonViewModelFollowedByMeAndroidxDatabindingObservableFieldJavaLangBoolean.get() : null);
            // read ViewDataBinding.safeUnbox(!followButtonViewModel.followedByMe)
            androidxDatabindingViewDataBindingSafeUnboxFollowButtonViewModelFollowedByMeValueInverse = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxFollowButtonViewModelFollowedByMeValue));

            // The follow listener is only retargeted on 0x2 or 0x4. On a 0x1-only pass this local
            // stays null, but the setOnClickListener call that would use it is skipped too.
            if ((dirtyFlags & 0x6L) != 0 && followButtonViewModel != null) {
                if (followClickListener == null) {
                    followClickListener = new OnClickListenerImpl1();
                }
                followButtonViewModelOnClickFollowAndroidViewViewOnClickListener = followClickListener.setValue(followButtonViewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // These four use values read under the 0x6 branch, so they run under the same
            // condition; null locals clear the name text and the listeners.
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, viewModelAvatar, null, viewModelAvatarFrame, null);
            this.cancel.setOnClickListener(viewModelOnClickCancelAndroidViewViewOnClickListener);
            this.followBtn.setOnClickListener(followButtonViewModelOnClickFollowAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when 0x4 is set, as after construction, because its arguments are
            // constants that never depend on the view model.
            ViewCustomBindingAdapterKt.bindExtendTouchArea(this.cancel, 10);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: followedByMe true sends true to contentLayout and false to extraLayout; a
            // null field or null value unboxes to false, giving false and true.
            com.talderex.book.reader.view.FollowButtonKt.setTextColorRes(this.followBtn, androidxDatabindingViewDataBindingSafeUnboxFollowButtonViewModelFollowedByMeValue);
            ViewCustomBindingAdapterKt.bindIsGone(this.contentLayout, androidxDatabindingViewDataBindingSafeUnboxFollowButtonViewModelFollowedByMeValue);
            ViewCustomBindingAdapterKt.bindIsGone(this.extraLayout, androidxDatabindingViewDataBindingSafeUnboxFollowButtonViewModelFollowedByMeValueInverse);
        }
    }
    // callback impls
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The follow button view model that clicks are forwarded to; it is retargeted on each
         * rebind that sets the listener.
         */
        private com.talderex.book.reader.view.FollowButton.ViewModel value;
        public OnClickListenerImpl1 setValue(com.talderex.book.reader.view.FollowButton.ViewModel value) {
            this.value = value;
            // Returning null for a null value lets executeBindings pass null to setOnClickListener
            // instead of a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFollow(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The main view model that cancel clicks are forwarded to.
         */
        private com.talderex.book.reader.view.UserHomeBottomInfoView.ViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.view.UserHomeBottomInfoView.ViewModel value) {
            this.value = value;
            // Same null rule as the follow listener, so a missing view model clears the cancel
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCancel(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followButtonViewModel.followedByMe
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
