/*
 * Implements the top multi-select bar binding. The bar is hidden unless the view model's
 * multi-select flag is true, the title text follows the model's title field, and the dismiss and
 * option views get the model's cancel and select-all listeners. setViewModel, invalidateAll and
 * changes to the two observed fields OR bits into mDirtyFlags and request a rebind.
 * executeBindings then clears them and updates only the affected views. Bit 0x1 stands for the
 * multi-select field, 0x2 for the title, 0x4 for a new model and 0x8 for a full refresh.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.BR;

public class LayoutBookShelfTopMultiSelectViewBindingImpl extends LayoutBookShelfTopMultiSelectViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutBookShelfTopMultiSelectViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views, with index 0 the root ConstraintLayout, which is also the bar field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBookShelfTopMultiSelectViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for multi-select and slot 1 for the title.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.bookShelfTopMultiSelectPanel.setTag(null);
        this.topPanelDismiss.setTag(null);
        this.topPanelOption.setTag(null);
        this.topPanelTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings, so all views are reset.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id routed to setViewModel; any other id returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes the 0xd, 0xc and 0xe tests, so the new model's observables and listeners
            // are all read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInMultiSelectMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMultiselectTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInMultiSelectMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInMultiSelectMode, int fieldId) {
        switch (fieldId) {
            // Only whole-field changes mark the binding dirty; other field ids cause no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMultiselectTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiselectTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so later changes schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetValueBoolean = false;
        com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnCancelMultiselectClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInMultiSelectMode = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelMultiselectTitle = null;
        android.view.View.OnClickListener viewModelOnSelectAllClick = null;
        java.lang.String viewModelMultiselectTitleGet = null;
        java.lang.Boolean viewModelInMultiSelectModeGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Skipped on a change to the title alone (0x2), since the visibility depends only on
            // multi-select.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.InMultiSelectMode
                        ViewModelInMultiSelectMode = viewModel.getInMultiSelectMode();
                    }
                    updateRegistration(0, ViewModelInMultiSelectMode);


                    // A null model or field leaves the Boolean null and safeUnbox turns it into
                    // false; for example, with no model viewModelGetValueBoolean is true and the
                    // bar is hidden.
                    if (ViewModelInMultiSelectMode != null) {
                        // read ViewModel.InMultiSelectMode.get()
                        viewModelInMultiSelectModeGet = ViewModelInMultiSelectMode.get();
                    }


                    // read !safeUnbox(ViewModel.InMultiSelectMode.get())
                    viewModelGetValueBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelInMultiSelectModeGet);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        viewModelOnCancelMultiselectClick = viewModel.getOnCancelMultiselectClick();
                        viewModelOnSelectAllClick = viewModel.getOnSelectAllClick();
                    }
            }
            // Skipped on a change to multi-select alone (0x1); the title field is re-registered in
            // slot 1 otherwise.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.MultiselectTitle
                        ViewModelMultiselectTitle = viewModel.getMultiselectTitle();
                    }
                    updateRegistration(1, ViewModelMultiselectTitle);


                    // The title stays null when the model or the field is missing.
                    if (ViewModelMultiselectTitle != null) {
                        // read ViewModel.MultiselectTitle.get()
                        viewModelMultiselectTitleGet = ViewModelMultiselectTitle.get();
                    }
            }
        }
        // viewModelGetValueBoolean is true when multi-select is off, so the bar is gone outside
        // multi-select mode.
        if ((dirtyFlags & 0xdL) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.bookShelfTopMultiSelectPanel, viewModelGetValueBoolean);
        }
        // A null model passes null listeners, which removes any earlier handlers.
        if ((dirtyFlags & 0xcL) != 0) {
            this.topPanelDismiss.setOnClickListener(viewModelOnCancelMultiselectClick);
            this.topPanelOption.setOnClickListener(viewModelOnSelectAllClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The title is applied on a new model, a full refresh or a title change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topPanelTitle, viewModelMultiselectTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
