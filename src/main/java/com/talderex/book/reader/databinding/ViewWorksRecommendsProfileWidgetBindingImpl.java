/*
 * Binds a ProfileWorksRecommendViewModel and a header model to the profile recommend widget. The
 * view model sets the create-or-show button's text and click handler. The header model is passed
 * to the included title binding. Setters mark bits 0x2 (header) and 0x4 (view model), and
 * executeBindings applies each group under the masks 0xa and 0xc. Every pass also runs the title's
 * own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the title,
 * so the two bindings stay in step.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewWorksRecommendsProfileWidgetBindingImpl extends ViewWorksRecommendsProfileWidgetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes view_profile_module_title, whose binding goes in slot 3. The
        // 7 is the total slot count, which mapBindings also receives.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {3},
            new int[] {R.layout.view_profile_module_title});
        // Views known only by id fill slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.recommend_list, 5);
        sViewsWithIds.put(R.id.empty_container, 6);
    }
    // views
    @Nullable
    private final com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnCreateOrShowMineClickAndroidViewViewOnClickListener;

    public ViewWorksRecommendsProfileWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewWorksRecommendsProfileWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the included title binding, which is watched through
        // onChangeTitle.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.talderex.book.reader.widget.ButtonWhite) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[3]
            );
        this.createOrShowButton.setTag(null);
        Object dividerView = bindings[2];
        // Slot 2 may be empty. In that case no divider binding is created and the field stays
        // null.
        this.mboundView0 = dividerView != null ? com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding.bind((View) dividerView) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Registers title as a child binding so that its changes are reported to this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included title is invalidated too, so a full refresh reaches both layouts.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending work for this binding.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is headerViewModel and 62 is viewModel, the same ids their setters notify with.
        if (28 == variableId) {
            setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same lifecycle owner, so the included layout observes with it as
        // well.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding Title, int fieldId) {
        // A change notice from the title under BR._all sets bit 0x1 and returns true to report
        // that it mattered.
        if (fieldId == com.talderex.book.reader.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel = mHeaderViewModel;
        java.lang.String viewModelCreateOrShowMineText = null;
        com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel viewModel = mViewModel;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // 0xc is 0x4 | 0x8. With a null model the text and listener stay null, so the button shows
        // null text and its click listener is removed.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.createOrShowMineText
                    viewModelCreateOrShowMineText = viewModel.getCreateOrShowMineText();
                    // read viewModel::onCreateOrShowMineClick
                    androidViewViewOnClickListener = (((mViewModelOnCreateOrShowMineClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCreateOrShowMineClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCreateOrShowMineClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createOrShowButton, viewModelCreateOrShowMineText);
            this.createOrShowButton.setOnClickListener(androidViewViewOnClickListener);
        }
        // 0xa is 0x2 | 0x8: the header model goes to the title binding, which binds it itself.
        if ((dirtyFlags & 0xaL) != 0) {

            this.title.setHeaderViewModel(headerViewModel);
        }
        // This runs on every pass, whatever the flags, so a header model set just above takes
        // effect now.
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel value;
        /**
         * Returns null for a null model, so a listener with no target is never handed out.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue with a non-null model before attaching this listener,
            // so value is set by the time a click arrives.
            this.value.onCreateOrShowMineClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): headerViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
