/*
 * Binds the comment card layout to a CommentCardViewModel, and binds a ColumnModuleTitleViewModel
 * to the header, which sits in an included title layout with its own binding. The two setters mark
 * dirty bits and request a rebind. Three ObservableFields of the card view model (the comment list
 * and two visibility flags) are registered, so their changes also set bits through onFieldChange.
 * executeBindings recomputes only the groups whose bits are set: it pushes the list into the
 * RecyclerView, visibility into four views and click listeners into two. It then forwards the
 * header model and runs the included binding's pending work.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewProfileCommentCardBindingSw600dpImpl extends ViewProfileCommentCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: indices 0 to 5 are tagged views of this layout, and index 6
        // receives the included title binding that root index 0 contains.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {6},
            new int[] {com.talderex.book.reader.R.layout.view_profile_module_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView2;
    @NonNull
    private final com.talderex.book.reader.widget.ButtonWhite mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelWriteCommentsAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickAllCommentAndroidViewViewOnClickListener;

    public ViewProfileCommentCardBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewProfileCommentCardBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields watched, matching local ids 0 to 2 used by
        // onFieldChange and updateRegistration; slot 1 becomes itemContainer and the nulls fill
        // constructor parameters this layout does not map.
        super(bindingComponent, root, 3
            , null, (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , null
            , null
            , null
            , null
            , null
            );
        this.itemContainer.setTag(null);
        this.mboundView0 = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[6];
        // setContainedBinding links the child so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (com.talderex.book.reader.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.talderex.book.reader.widget.ButtonWhite) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.talderex.book.reader.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit and appears in every mask tested in
                // executeBindings, so a full invalidation redoes every group; the included binding
                // is invalidated too.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, since executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 selects the header view model and 62 the card view model; any other id is rejected
        // with false.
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

    @Override
    public void setHeaderViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            // 0x8 is tested only by the 0x28 mask, so a new header model touches nothing but the
            // included binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.CommentCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls in the 0x30, 0x31, 0x32 and 0x34 masks, so replacing the view model
            // rereads every field and listener it supplies.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding is given the same lifecycle owner so it observes under the
        // same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // allCommentIsGone, 1 dataList, 2 noCommentIsGone; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllCommentIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDataList((androidx.databinding.ObservableField<java.util.List<com.talderex.book.reader.viewmodel.profile.CommentItemViewModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelNoCommentIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllCommentIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAllCommentIsGone, int fieldId) {
        // ObservableField.set notifies with field id 0, so only a whole-value change sets the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataList(androidx.databinding.ObservableField<java.util.List<com.talderex.book.reader.viewmodel.profile.CommentItemViewModel>> ViewModelDataList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoCommentIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoCommentIsGone, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel = mHeaderViewModel;
        androidx.databinding.ObservableField<java.util.List<com.talderex.book.reader.viewmodel.profile.CommentItemViewModel>> viewModelDataList = null;
        java.lang.Boolean viewModelAllCommentIsGoneGet = null;
        java.lang.Boolean viewModelNoCommentIsGoneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAllCommentIsGone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoCommentIsGone = null;
        com.talderex.book.reader.viewmodel.profile.CommentCardViewModel viewModel = mViewModel;
        boolean viewModelAllCommentIsGoneGetBoolean = false;
        java.util.List<com.talderex.book.reader.viewmodel.profile.CommentItemViewModel> viewModelDataListGet = null;
        boolean viewModelNoCommentIsGoneGetBoolean = false;

        OnClickListenerImpl viewModelWriteCommentsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickAllCommentAndroidViewViewOnClickListener = null;
        // 0x37 covers every bit except the header's 0x8, so a header-only change skips all view
        // model reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // Listeners are built only when the view model or a full invalidation is dirty and the
            // model is non-null; each stub is created once and then retargeted, so rebinding
            // allocates no new listeners.
            if (((dirtyFlags & 0x30L) != 0) && (viewModel != null)) {
                    // read (viewModel::writeComments)
                    viewModelWriteCommentsAndroidViewViewOnClickListener = ((mViewModelWriteCommentsAndroidViewViewOnClickListener == null) ? (mViewModelWriteCommentsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelWriteCommentsAndroidViewViewOnClickListener).setValue(viewModel);
                    // read (viewModel::onClickAllComment)
                    viewModelOnClickAllCommentAndroidViewViewOnClickListener = ((mViewModelOnClickAllCommentAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAllCommentAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickAllCommentAndroidViewViewOnClickListener).setValue(viewModel);
            }
            // With no view model or an unset field the value is null, and safeUnbox turns it into
            // false.
            if ((dirtyFlags & 0x31L) != 0) {


                    // read viewModel.allCommentIsGone
                    viewModelAllCommentIsGone = (viewModel != null) ? viewModel.getAllCommentIsGone() : null;
                    // updateRegistration moves the watch for slot 0 to the field now held by the
                    // view model, dropping any previous one, or stops watching when it is null.
                    updateRegistration(0, viewModelAllCommentIsGone);


                    // read viewModel.allCommentIsGone.get()
                    viewModelAllCommentIsGoneGet = (viewModelAllCommentIsGone != null) ? viewModelAllCommentIsGone.get() : null;


                    // read safeUnbox(viewModel.allCommentIsGone.get())
                    viewModelAllCommentIsGoneGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllCommentIsGoneGet);
            }
            // A null view model or an unset field leaves the list null, and bindDataList receives
            // that null as is.
            if ((dirtyFlags & 0x32L) != 0) {


                    // read viewModel.dataList
                    viewModelDataList = (viewModel != null) ? viewModel.getDataList() : null;
                    updateRegistration(1, viewModelDataList);


                    // read viewModel.dataList.get()
                    viewModelDataListGet = (viewModelDataList != null) ? viewModelDataList.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel.noCommentIsGone
                    viewModelNoCommentIsGone = (viewModel != null) ? viewModel.getNoCommentIsGone() : null;
                    updateRegistration(2, viewModelNoCommentIsGone);


                    // read viewModel.noCommentIsGone.get()
                    viewModelNoCommentIsGoneGet = (viewModelNoCommentIsGone != null) ? viewModelNoCommentIsGone.get() : null;


                    // read safeUnbox(viewModel.noCommentIsGone.get())
                    viewModelNoCommentIsGoneGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoCommentIsGoneGet);
            }
        }
        // Example: when only dataList fires, bit 0x2 matches this block and the read above, while
        // the other groups are skipped and their views keep their values.
        if ((dirtyFlags & 0x32L) != 0) {

            com.talderex.book.reader.viewmodel.profile.CommentCardViewModelKt.bindDataList(this.itemContainer, viewModelDataListGet);
        }
        // The header model is forwarded even when null; the included binding's own setter applies
        // it.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView0.setHeaderViewModel(headerViewModel);
        }
        // noCommentIsGone drives both the text at index 2 and the write-comments button at index
        // 3.
        if ((dirtyFlags & 0x34L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView2, viewModelNoCommentIsGoneGetBoolean);
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView3, viewModelNoCommentIsGoneGetBoolean);
        }
        // When the view model is null the locals stay null, so both views lose their click
        // listeners.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView3.setOnClickListener(viewModelWriteCommentsAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnClickAllCommentAndroidViewViewOnClickListener);
        }
        // allCommentIsGone applies to both the plain View at index 4 and the view at index 5 that
        // opens all comments.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView4, viewModelAllCommentIsGoneGetBoolean);
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView5, viewModelAllCommentIsGoneGetBoolean);
        }
        // Runs after setHeaderViewModel so the included binding applies the new header in the same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.CommentCardViewModel value;
        /**
         * Returning null for a null value lets the result go straight to setOnClickListener to
         * clear the listener.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.CommentCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever the last setValue stored; executeBindings only stores a non-null
            // model.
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
            // Forwards the clicked view to onClickAllComment on the last stored view model.
            this.value.onClickAllComment(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.allCommentIsGone
        flag 1 (0x2L): viewModel.dataList
        flag 2 (0x4L): viewModel.noCommentIsGone
        flag 3 (0x8L): headerViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
