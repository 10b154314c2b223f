/*
 * Implements the hot annotations binding over a LinearLayout root, a RecyclerView, an all-comments
 * view and text, an optional divider and an included title layout. Setting either view model, or a
 * change in the view model's observable allCommentIsGone field, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings reads and clears the bits, re-subscribes to the observable, then
 * updates only the views whose inputs changed: the annotation list and click listener, the header
 * passed to the title binding, and the visibility of the all-comments views. The title binding
 * follows this one through invalidation, pending checks, lifecycle owner and execution.
 */
package com.talderex.book.reader.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewProfileEbookHotAnnotationsBindingImpl extends ViewProfileEbookHotAnnotationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the root includes the title layout at slot 5, which the constructor casts to
        // ViewProfileModuleTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {5},
            new int[] {R.layout.view_profile_module_title});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final android.view.View allCommentView;
    @Nullable
    private final com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding dividerBinding;
    @NonNull
    private final com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding titleBinding;
    /**
     * One listener object is kept and reused across passes; only the view model it calls is
     * swapped.
     */
    private OnClickListenerImpl mViewModelOnClickAllCommentAndroidViewViewOnClickListener;
    @NonNull
    private final com.talderex.book.reader.widget.TextView allCommentText;

    public ViewProfileEbookHotAnnotationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewProfileEbookHotAnnotationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field: slot 0 holds the allCommentIsGone observable that executeBindings
        // registers, and its changes arrive in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.list.setTag(null);
        // Slot 4 may be absent, leaving dividerBinding null.
        this.dividerBinding = (bindings[4] != null) ? com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding.bind((android.view.View) bindings[4]) : null;
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleBinding = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[5];
        setContainedBinding(this.titleBinding);
        this.allCommentView = (android.view.View) bindings[2];
        this.allCommentView.setTag(null);
        this.allCommentText = (com.talderex.book.reader.widget.TextView) bindings[3];
        this.allCommentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; every mask tested in executeBindings (0xd,
                // 0xc, 0xa) contains it, so a full pass refreshes all views.
                mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.HotAnnotationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0xa, so a header change only updates the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.HotAnnotationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in masks 0xd and 0xc, so a new view model refreshes the list, the
            // listener and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllCommentIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllCommentIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAllCommentIsGone, int fieldId) {
        // ObservableField.set notifies with field id 0; marking bit 0x1 and returning true makes
        // the framework schedule a rebind that refreshes only the visibility.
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
        // Bits are copied and cleared under the setters' lock, so a change during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAllCommentIsGoneUnboxed = false;
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel = mHeaderViewModel;
        java.lang.Boolean viewModelAllCommentIsGoneGet = null;
        java.util.List<com.talderex.book.reader.entity.HotAnnotation> viewModelAnnotations = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAllCommentIsGone = null;
        com.talderex.book.reader.viewmodel.profile.HotAnnotationsViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAllCommentAndroidViewViewOnClickListener = null;

        // 0xd is allCommentIsGone 0x1, view model 0x4 and full 0x8; a header-only change (0x2)
        // skips all of this.
        if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.allCommentIsGone
                        viewModelAllCommentIsGone = viewModel.getAllCommentIsGone();
                    }
                    // updateRegistration moves slot 0's listener to the current observable, or
                    // drops it when null, so an old view model's field no longer triggers rebinds.
                    updateRegistration(0, viewModelAllCommentIsGone);


                    // If the observable or its value is null, the Boolean stays null and safeUnbox
                    // turns it into false.
                    if (viewModelAllCommentIsGone != null) {
                        // read viewModel.allCommentIsGone.get()
                        viewModelAllCommentIsGoneGet = viewModelAllCommentIsGone.get();
                    }
                    // read safeUnbox(viewModel.allCommentIsGone.get())
                    viewModelAllCommentIsGoneUnboxed = ViewDataBinding.safeUnbox(viewModelAllCommentIsGoneGet);

                    // Narrows to a view model change or full invalidation; a change of
                    // allCommentIsGone alone (0x1) reads neither the annotations nor the listener.
                    if ((dirtyFlags & 0xcL) != 0) {



                                if (viewModel != null) {
                                    // read viewModel.annotations
                                    viewModelAnnotations = viewModel.getAnnotations();
                                }

                        // Inside this check setValue gets a non-null view model and returns the
                        // listener; with a null view model the local stays null and the click
                        // listener is cleared below.
                        if (viewModel != null) {
                            // read viewModel::onClickAllComment
                            viewModelOnClickAllCommentAndroidViewViewOnClickListener = (((mViewModelOnClickAllCommentAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAllCommentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAllCommentAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                    }
        }
        // The same 0xc guard as the read, so on an allCommentIsGone-only pass the still-null
        // annotations never reach the list.
        if ((dirtyFlags & 0xcL) != 0) {

            com.talderex.book.reader.viewbinder.profile.HotAnnotationsViewBinderKt.bindHotAnnotations(this.list, viewModelAnnotations);
            this.allCommentText.setOnClickListener(viewModelOnClickAllCommentAndroidViewViewOnClickListener);
        }
        // 0xa is header 0x2 plus full 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleBinding.setHeaderViewModel(headerViewModel);
        }
        // Same mask as the block that computed the value, so the flag applied here is always the
        // one just read.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.allCommentView, viewModelAllCommentIsGoneUnboxed);
            ViewCustomBindingAdapterKt.bindIsGone(this.allCommentText, viewModelAllCommentIsGoneUnboxed);
        }
        // The title executes after it received the header, so the new header shows in this pass.
        executeBindingsOn(titleBinding);
    }
    /**
     * Forwards clicks on the all-comments text to the stored view model's onClickAllComment.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.HotAnnotationsViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.HotAnnotationsViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value was non-null when this listener was installed, because setValue returns null
            // otherwise.
            this.value.onClickAllComment(arg0); 
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.allCommentIsGone
        flag 1 (0x2L): headerViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
