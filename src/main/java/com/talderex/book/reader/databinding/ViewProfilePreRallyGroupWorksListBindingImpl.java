/*
 * Implements the pre-rally group-works list binding: a root LinearLayout with an included module
 * title, an optional divider, a TextView that acts as a more link, and the RecyclerView. Two
 * variables feed it: the header model goes to the included title binding, and the list model
 * supplies the link text and its click handler. Setters and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears those bits under the lock, updates
 * only the views whose masks match, then runs the child's bindings. One reusable click listener
 * wraps the current list model.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.profile.ColumnPreRallyGroupWorksListViewModel;

public class ViewProfilePreRallyGroupWorksListBindingImpl extends ViewProfilePreRallyGroupWorksListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the TextView, 2 the divider, 3 the title binding included
        // in the root, and 4 the list found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {3},
            new int[] {R.layout.view_profile_module_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by its id rather than a binding tag, so it is mapped to slot 4
        // explicitly and passed to the superclass constructor.
        sViewsWithIds.put(R.id.list, 4);
    }
    // views
    private final ViewProfileModuleDividerMarginBottom10Binding moduleDivider;
    private final android.widget.LinearLayout mboundView0;
    private final ViewProfileModuleTitleBinding moduleTitle;
    private final android.widget.TextView mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnClickListener;

    public ViewProfilePreRallyGroupWorksListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewProfilePreRallyGroupWorksListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Slot 2 may be empty, in which case moduleDivider stays null.
        this.moduleDivider = (bindings[2] != null) ? com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding.bind((android.view.View) bindings[2]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moduleTitle = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[3];
        setContainedBinding(this.moduleTitle);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate bit 0x4, so the first pass
        // updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks, 0x5 and 0x6, so an invalidate refreshes both
                // the header and the more link.
                mDirtyFlags = 0x4L;
        }
        moduleTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (moduleTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 routes to the header model and id 62 to the list model; any other id returns
        // false.
        if (28 == variableId) {
            setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.ColumnPreRallyGroupWorksListViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnPreRallyGroupWorksListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass refreshes the more link and leaves the header
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moduleTitle.setLifecycleOwner(lifecycleOwner);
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
        com.talderex.book.reader.util.RichText viewModelRelateWorksMore = null;
        com.talderex.book.reader.viewmodel.profile.ColumnPreRallyGroupWorksListViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickListener = null;

        // Example: after setViewModel the flags are 0x2. 0x2 & 0x6 is non-zero, so the text and
        // listener are recomputed, while 0x2 & 0x5 is zero, so the header block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model both locals stay null, so the TextView's text is set to null
                // and its click listener is removed.
                if (viewModel != null) {
                    // read viewModel.relateWorksMore
                    viewModelRelateWorksMore = viewModel.getRelateWorksMore();
                }


                if (viewModel != null) {
                    if (mViewModelOnClickListener == null) {
                        mViewModelOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null model, so a click handler is installed only
                    // when there is a model for it to call.
                    viewModelOnClickListener = mViewModelOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Header changes go into the child binding, which shows them when executeBindingsOn
            // runs below.
            this.moduleTitle.setHeaderViewModel(headerViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRelateWorksMore);
        }
        executeBindingsOn(moduleTitle);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ColumnPreRallyGroupWorksListViewModel value;

        /**
         * Calling this again on the same instance swaps the model it calls, so the previous model
         * is no longer referenced.
         */
        public OnClickListenerImpl setValue(ColumnPreRallyGroupWorksListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the click, together with the clicked view, to the model's onClickMore.
            this.value.onClickMore(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
