/*
 * Binds a header view model and a bundle card list view model onto a layout made of a root
 * LinearLayout, a RecyclerView, an optional divider and an included title layout. Each setter
 * records which input changed as a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * reads and clears those bits, pushes the works list into the RecyclerView only when the list view
 * model changed or everything was invalidated, and hands the header view model to the included
 * title binding. The title binding is treated as a child: invalidation, pending checks, lifecycle
 * owner and execution all pass on to it.
 */
package com.talderex.book.reader.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewProfileEbookBundleListBindingImpl extends ViewProfileEbookBundleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots are mapped from the layout; the root (slot 0) includes
        // view_profile_module_title at slot 3, so that slot holds a binding object rather than a
        // view, which is why the constructor casts bindings[3] to ViewProfileModuleTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {3},
            new int[] {R.layout.view_profile_module_title});
        // No views are looked up by id, so only tagged views and the include get slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding dividerBinding;
    @NonNull
    private final com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding titleBinding;

    public ViewProfileEbookBundleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree and fills the four slots in the index order the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewProfileEbookBundleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.list.setTag(null);
        // Slot 2 may be absent, in which case dividerBinding stays null; otherwise the divider
        // view is wrapped with its own bind.
        this.dividerBinding = (bindings[2] != null) ? com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding.bind((android.view.View) bindings[2]) : null;
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleBinding = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[3];
        // Registering the title as a contained binding ties it to this binding as a child.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; assigning instead of OR-ing replaces any bits
                // already set, and both masks in executeBindings (0x6 and 0x5) contain 0x4, so
                // both branches run on the next pass.
                mDirtyFlags = 0x4L;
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
        // The child is asked too, so a pending change in the title counts as pending here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids route to the matching setter; any other id returns false and changes nothing,
        // and a value of the wrong type throws ClassCastException on the cast.
        if (28 == variableId) {
            setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.BundleCardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            // Bit 0x1 is only tested by the 0x5 mask, so a header change never touches the list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row end up in one pass.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.BundleCardListViewModel ViewModel) {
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
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the same lock the setters use, so a setter racing with
        // this pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel = mHeaderViewModel;
        java.util.List viewModelWorksModels = null;
        com.talderex.book.reader.viewmodel.profile.BundleCardListViewModel viewModel = mViewModel;

        // 0x6 is the view model bit 0x2 plus the full bit 0x4; setting only the header leaves
        // dirtyFlags at 0x1, so this block and the list update are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.worksModels
                        viewModelWorksModels = viewModel.getWorksModels();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the view model is null, the list receives a null works list.
            com.talderex.book.reader.viewbinder.profile.ProfileBundleListViewBinderKt.bindDataList(this.list, viewModelWorksModels);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleBinding.setHeaderViewModel(headerViewModel);
        }
        // Runs the child's pending bindings after the header was handed over, so the title shows
        // the new header in the same pass.
        executeBindingsOn(titleBinding);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
