/*
 * Binds a profile comment card layout to a CommentCardViewModel and a ColumnModuleTitleViewModel
 * header. Setters and observable-field callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes a snapshot of those bits, clears them, reads only the view-model
 * parts whose bits are set and pushes the results into the views. Four ObservableFields of the
 * card model are watched through local field ids 0 to 3, and onFieldChange maps each id to one
 * dirty bit. The included title layout is a child binding: this binding forwards its invalidation,
 * pending state, lifecycle owner and execution to it. The two click listeners are cached objects
 * that each rebind points at the current view model.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewProfileCommentCardBindingImpl extends ViewProfileCommentCardBinding  {

    /**
     * Describes one include at the root (index 0): the module title layout, whose binding is
     * placed in slot 7 of the 14-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {7},
            new int[] {com.talderex.book.reader.R.layout.view_profile_module_title});
        // Maps view ids that carry no binding expression to slots 8 to 13, so mapBindings can
        // place them where the constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talderex.book.reader.R.id.content, 8);
        sViewsWithIds.put(com.talderex.book.reader.R.id.loading_view, 9);
        sViewsWithIds.put(com.talderex.book.reader.R.id.shimmer_avatar, 10);
        sViewsWithIds.put(com.talderex.book.reader.R.id.shimmer_line1, 11);
        sViewsWithIds.put(com.talderex.book.reader.R.id.shimmer_line2, 12);
        sViewsWithIds.put(com.talderex.book.reader.R.id.shimmer_line3, 13);
    }
    // views
    @Nullable
    private final com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding mboundView0;
    /**
     * Root LinearLayout from slot 0; it is cast unconditionally, so the layout must always produce
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Child binding for the included title layout; it receives headerViewModel and is executed at
     * the end of each executeBindings pass.
     */
    @Nullable
    private final com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding mboundView02;
    /**
     * mboundView2 and mboundView3 get opposite noCommentIsGone values; mboundView4 and mboundView5
     * each get a click listener and their own visibility flag.
     */
    @Nullable
    private final android.view.View mboundView2;
    @Nullable
    private final com.talderex.book.reader.widget.TextView mboundView3;
    @Nullable
    private final com.talderex.book.reader.widget.ButtonWhite mboundView4;
    @Nullable
    private final com.talderex.book.reader.widget.TextView mboundView5;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelWriteCommentsAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickAllCommentAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 14-slot array using sIncludes and sViewsWithIds; the
     * private constructor then casts the slots into fields.
     */
    public ViewProfileCommentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewProfileCommentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Clears the tag used to locate this view during mapping, so the view's tag is free again.
        this.itemContainer.setTag(null);
        // Slot 6 is wrapped in a divider binding only if the layout produced that view; otherwise
        // the field is null.
        this.mboundView0 = (bindings[6] != null) ? com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding.bind((android.view.View) bindings[6]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Slot 7 already holds the included binding; registering it as contained makes the base
        // class treat it as a child of this binding.
        this.mboundView02 = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[7];
        setContainedBinding(this.mboundView02);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.talderex.book.reader.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.talderex.book.reader.widget.ButtonWhite) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.talderex.book.reader.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the value. 0x40 is flag 6, which every mask tested in
            // executeBindings (0x6f, 0x60, 0x61, 0x62, 0x64, 0x68, 0x50) contains, so all branches
            // run.
            mDirtyFlags = 0x40L;
        }
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any local bit is set or if the included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 28 and 62 are the ones the setters report through notifyPropertyChanged. Any other
        // id returns false, so the caller can tell the variable was not accepted.
        if (28 == variableId) {
            setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.CommentCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel HeaderViewModel) {
        // Sets only bit 0x10, so a header change skips the 0x6f block and reaches only the 0x50
        // branch that feeds the included binding.
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.CommentCardViewModel ViewModel) {
        // Bit 0x20 lies in the masks 0x60, 0x61, 0x62, 0x64 and 0x68, so a new view model re-reads
        // all four fields and re-targets both listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its own observers follow this binding's lifecycle.
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the base class that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataList((androidx.databinding.ObservableField<java.util.List<com.talderex.book.reader.viewmodel.profile.CommentItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelNoCommentIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowCreateReview((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAllCommentIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataList(androidx.databinding.ObservableField<java.util.List<com.talderex.book.reader.viewmodel.profile.CommentItemViewModel>> ViewModelDataList, int fieldId) {
        // ObservableField reports a set() with field id 0, meaning the whole value changed; other
        // ids are ignored and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoCommentIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoCommentIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCreateReview(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCreateReview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllCommentIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAllCommentIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel = mHeaderViewModel;
        com.talderex.book.reader.viewmodel.profile.CommentCardViewModel viewModel = mViewModel;
        java.util.List<com.talderex.book.reader.viewmodel.profile.CommentItemViewModel> viewModelDataListGet = null;
        boolean viewModelNoCommentIsGoneGet = false;
        boolean viewModelAllCommentIsGoneGet = false;
        androidx.databinding.ObservableField<java.util.List<com.talderex.book.reader.viewmodel.profile.CommentItemViewModel>> viewModelDataList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAllCommentIsGone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCreateReview = null;
        boolean viewModelShowCreateReviewGet = false;
        OnClickListenerImpl viewModelWriteCommentsAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoCommentIsGone = null;
        boolean viewModelNoCommentIsGoneGetViewVISIBLEViewGONE = false;
        OnClickListenerImpl1 viewModelOnClickAllCommentAndroidViewViewOnClickListener = null;

        // 0x6f covers bits 0, 1, 2, 3, 5 and 6, which is everything except the header bit. A
        // header-only change (0x10) therefore reads nothing from the view model.
        if ((dirtyFlags & 0x6fL) != 0) {


            // With a null view model both locals stay null, so the views below lose their
            // listeners.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                            // read viewModel != null ? viewModel.writeComments(view) : null
                            if (mViewModelWriteCommentsAndroidViewViewOnClickListener == null) {
                                // reuse one cached listener instance
                                mViewModelWriteCommentsAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            // setValue returns this listener for a non-null model; it would return
                            // null for a null model.
                            viewModelWriteCommentsAndroidViewViewOnClickListener = mViewModelWriteCommentsAndroidViewViewOnClickListener.setValue(viewModel);

                            // read viewModel != null ? viewModel.onClickAllComment(view) : null
                            if (mViewModelOnClickAllCommentAndroidViewViewOnClickListener == null) {
                                // reuse one cached listener instance
                                mViewModelOnClickAllCommentAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            }
                            viewModelOnClickAllCommentAndroidViewViewOnClickListener = mViewModelOnClickAllCommentAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataList
                        viewModelDataList = viewModel.getDataList();
                    }
                    // Moves the observer to the current ObservableField, or drops it when the
                    // value is null, so later set() calls come back through onFieldChange case 0.
                    updateRegistration(0, viewModelDataList);


                    if (viewModelDataList != null) {
                        // read viewModel.dataList.get()
                        viewModelDataListGet = viewModelDataList.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noCommentIsGone
                        viewModelNoCommentIsGone = viewModel.getNoCommentIsGone();
                    }
                    updateRegistration(1, viewModelNoCommentIsGone);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noCommentIsGone.get())
                    viewModelNoCommentIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoCommentIsGone != null ? viewModelNoCommentIsGone.get() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noCommentIsGone.get())
                    viewModelNoCommentIsGoneGetViewVISIBLEViewGONE = !(viewModelNoCommentIsGoneGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCreateReview
                        viewModelShowCreateReview = viewModel.getShowCreateReview();
                    }
                    updateRegistration(2, viewModelShowCreateReview);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCreateReview.get())
                    viewModelShowCreateReviewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCreateReview != null ? viewModelShowCreateReview.get() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allCommentIsGone
                        viewModelAllCommentIsGone = viewModel.getAllCommentIsGone();
                    }
                    updateRegistration(3, viewModelAllCommentIsGone);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allCommentIsGone.get())
                    viewModelAllCommentIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllCommentIsGone != null ? viewModelAllCommentIsGone.get() : null);
            }
        }
        // Runs even when viewModel or its list is null, in which case bindDataList receives null.
        if ((dirtyFlags & 0x61L) != 0) {

            com.talderex.book.reader.viewmodel.profile.CommentCardViewModelKt.bindDataList(this.itemContainer, viewModelDataListGet);
        }
        // 0x50 means the header changed or everything was invalidated.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView02.setHeaderViewModel(headerViewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // For noCommentIsGone == true, mboundView2 receives false and mboundView3 receives
            // true.
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView2, viewModelNoCommentIsGoneGetViewVISIBLEViewGONE);
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView3, viewModelNoCommentIsGoneGet);
        }
        // Listeners and visibility for mboundView4 and mboundView5 use separate bits, so each can
        // change without the other.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView4.setOnClickListener(viewModelWriteCommentsAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnClickAllCommentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView4, viewModelShowCreateReviewGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView5, viewModelAllCommentIsGoneGet);
        }
        // Runs the child's pending bindings in the same pass, after its header was set above.
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.CommentCardViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener rather than one whose
         * onClick would call through null.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.CommentCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whatever model the last setValue stored, so a rebind changes the target
            // without replacing the listener on the view.
            this.value.writeComments(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.CommentCardViewModel value;
        public OnClickListenerImpl1 setValue(com.talderex.book.reader.viewmodel.profile.CommentCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAllComment(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataList
        flag 1 (0x2L): viewModel.noCommentIsGone
        flag 2 (0x4L): viewModel.showCreateReview
        flag 3 (0x8L): viewModel.allCommentIsGone
        flag 4 (0x10L): headerViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
