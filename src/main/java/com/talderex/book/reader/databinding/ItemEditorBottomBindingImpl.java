/*
 * Drives a single TextView root from an EditorItemViewModel: its text comes from the model's
 * observable text field, and clicks and long clicks go to the model. setViewModel sets dirty bit
 * 0x2, a change in the observed text field sets 0x1 through onFieldChange, and invalidateAll sets
 * 0x4. executeBindings reads and clears these bits, re-registers the observer on the current text
 * field, sets the text, and attaches the listeners only on a full invalidation. The two listener
 * objects are created once and route back to the _internalCallback methods, which read mViewModel
 * when the event fires.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEditorBottomBindingImpl extends ItemEditorBottomBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener, com.talderex.book.reader.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * These wrappers are built with source IDs 1 and 2. The callback methods below ignore
     * sourceId, since each one serves a single listener.
     */
    private final android.view.View.OnLongClickListener mCallback24;

    public ItemEditorBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEditorBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model's text field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the first pass attaches non-null
        // listeners.
        mCallback24 = new com.talderex.book.reader.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the listeners, and it also lies inside the 0x7
                // mask, so the text is refreshed as well.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the variable ID for viewModel. Any other ID returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.editor.EditorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.editor.EditorItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the viewModel.text field that executeBindings registered.
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelText, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports changes with field ID 0. Any other ID returns false and
            // schedules no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true makes the base class schedule a rebind, which picks up bit 0x1.
                return true;
            }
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
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelText = null;
        com.talderex.book.reader.viewmodel.editor.EditorItemViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelTextGet = null;

        // A change to the text, a new view model or a full refresh (any bit in 0x7) all cause the
        // text to be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                // This runs even when viewModelText is null. The listener on a previous model's
                // field is then dropped, and a new field starts being observed, so later set calls
                // come back through onFieldChange.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are set only on a full refresh. They never need replacing, because
            // they look up mViewModel each time they fire.
            this.mboundView0.setOnClickListener(mCallback23);
            this.mboundView0.setOnLongClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelTextGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talderex.book.reader.viewmodel.editor.EditorItemViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.talderex.book.reader.viewmodel.editor.EditorItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(callbackArg_0)
        boolean viewModelOnLongClickCallbackArg0 = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, the result stays false, so the long click is not consumed.
        if (viewModelJavaLangObjectNull) {


            // callback: viewModel.onLongClick(callbackArg_0)
            viewModelOnLongClickCallbackArg0 = viewModel.onLongClick(callbackArg_0);
        }
        return viewModelOnLongClickCallbackArg0;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
