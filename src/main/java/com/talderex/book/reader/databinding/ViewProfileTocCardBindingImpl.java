/*
 * Fills the table-of-contents card from two models. The header model is forwarded to an included
 * module-title binding, and the card model supplies the time, the title and a click handler for
 * the inner constraint layout. The constructor maps seven slots, wraps the included title and an
 * optional divider, clears tags and invalidates everything. Each setter marks one dirty bit, and
 * executeBindings uses those bits to refresh only the parts that depend on what changed, then runs
 * the included binding's own pass. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the included title binding.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewProfileTocCardBindingImpl extends ViewProfileTocCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total; the root at slot 0 includes view_profile_module_title, which lands
        // in slot 5 as its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {5},
            new int[] {com.talderex.book.reader.R.layout.view_profile_module_title});
        sViewsWithIds = new SparseIntArray();
        // The loading view carries only an id, so it is found by id into slot 6.
        sViewsWithIds.put(R.id.loading_view, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding mboundView5;
    /**
     * One listener object is created lazily and reused on each pass; setValue just points it at
     * the current model.
     */
    @Nullable
    private com.talderex.book.reader.databinding.ViewProfileTocCardBindingImpl.OnClickListenerImpl viewModelOnClickListener;

    public ViewProfileTocCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewProfileTocCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The divider slot may be empty, so a binding is made only if a view was found there;
        // otherwise mboundView4 stays null.
        Object dividerView = bindings[4];
        this.mboundView4 = dividerView != null ? com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding.bind((View) dividerView) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[5];
        // Registers the included title binding as a child of this one.
        setContainedBinding(this.mboundView5);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full refresh; 0x1 is the header model and 0x2 is the card model.
                mDirtyFlags = 0x4L;
        }
        // The included title is invalidated too, so a full refresh reaches its views as well.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 selects the header model and 62 the card model; any other id returns false.
        if (28 == variableId) {
            setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.ColumnTocCardViewModel) variable);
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
            // Bit 0x1 alone matches only the 0x5 mask later, so setting the header leaves the
            // time, title and listener untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnTocCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title gets the same lifecycle owner as this binding.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        com.talderex.book.reader.viewmodel.profile.ColumnTocCardViewModel viewModel = mViewModel;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelTitle = null;
        com.talderex.book.reader.databinding.ViewProfileTocCardBindingImpl.OnClickListenerImpl viewModelOnClickListenerAndroidViewViewOnClickListenerViewModelOnClick = null;

        // 0x6 is the card-model bit plus the full-refresh bit. Example: after setViewModel the
        // flags are 0x2. Then 0x2 & 0x6 is nonzero, so the body is refreshed, while 0x2 & 0x5 is
        // zero, so the header step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null model leaves time and title null, which clears both texts, and the
                // listener below becomes null too.
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // read (viewModel) != null ? (viewModel::onClick) : null
                viewModelOnClickListenerAndroidViewViewOnClickListenerViewModelOnClick = ((viewModel) == null) ? null : ((viewModelOnClickListener == null) ? (viewModelOnClickListener = new com.talderex.book.reader.databinding.ViewProfileTocCardBindingImpl.OnClickListenerImpl()) : viewModelOnClickListener).setValue(viewModel);
        }
        // 0x5 is the header bit plus the full-refresh bit; the header model is handed over even
        // when it is null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView5.setHeaderViewModel(headerViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener goes on the inner constraint layout; null replaces the handler from an
            // earlier pass with none.
            this.mboundView1.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListenerViewModelOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Runs the included title's pending bindings now, so its header is applied in the same
        // pass as the body.
        executeBindingsOn(mboundView5);
    }
    /**
     * Forwards clicks to the card model it currently points at; a single instance is shared across
     * passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.ColumnTocCardViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.ColumnTocCardViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the model from the latest setValue; the listener is attached only when that
            // model was non-null.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
