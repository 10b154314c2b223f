/*
 * Implements the bottom panel binding. It shows or hides the root and the two bottom panels from
 * the view model's multi-select and history flags, and wires six click listeners from the view
 * model. setViewModel, invalidateAll and the two observed fields each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views they affect. Bit 0x1 stands for the multi-select field, 0x2 for the history field, 0x4 for
 * a new view model and 0x8 for a full refresh.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.BR;

public class LayoutBookShelfBottomViewBindingImpl extends LayoutBookShelfBottomViewBinding  {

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
    private final android.widget.FrameLayout mboundView0;

    public LayoutBookShelfBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps nine views from the layout at indexes 0 to 8, with index 0 the root FrameLayout;
        // the private constructor casts them into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutBookShelfBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 holds the multi-select field and slot 1 the
        // history field.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views.
        this.bookShelfBottomMultiSelectPanel.setTag(null);
        this.bookShelfHistoryBottomPanel.setTag(null);
        this.bottomPanelAddToShelf.setTag(null);
        this.bottomPanelClearCache.setTag(null);
        this.bottomPanelDelete.setTag(null);
        this.bottomPanelDownload.setTag(null);
        this.bottomPanelGroupTo.setTag(null);
        this.bottomPanelHistoryDelete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing: 0x8 alone passes the 0xf, 0xd and 0xc
                // tests in executeBindings, so every view is recomputed.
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
        // 62 is the variable id this class routes to setViewModel; any other id is ignored and
        // reported as not set.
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
            // 0x4 makes the next rebind re-read both observables and all six listeners from the
            // new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the multi-select field and slot 1 the history field, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInMultiSelectMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInMultiSelectMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInMultiSelectMode, int fieldId) {
        switch (fieldId) {
            // Only a whole-field change (BR._all) marks the binding dirty; any other field id
            // returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsHistory(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHistory, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetValueBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInMultiSelectMode = null;
        android.view.View.OnClickListener viewModelOnPanelGroupToClick = null;
        boolean rootIsGone = false;
        android.view.View.OnClickListener viewModelOnPanelHistoryDeleteClick = null;
        android.view.View.OnClickListener viewModelOnPanelDownloadClick = null;
        android.view.View.OnClickListener viewModelOnPanelClearCacheClicked = null;
        boolean historyPanelIsGone = false;
        android.view.View.OnClickListener viewModelOnPanelDeleteClicked = null;
        boolean inMultiSelectModeGet = false;
        boolean multiSelectPanelIsGone = false;
        com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHistory = null;
        android.view.View.OnClickListener viewModelOnPanelHistoryAddToShelfClick = null;
        boolean isHistoryGet = false;

        // Any of the four low bits means the multi-select state may have changed, so it is re-read
        // and re-registered; a missing model or field unboxes to false.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.InMultiSelectMode
                    ViewModelInMultiSelectMode = viewModel.getInMultiSelectMode();
                }
                // Registers slot 0 on the current field, or on null when there is no model, so
                // later changes reach onFieldChange.
                updateRegistration(0, ViewModelInMultiSelectMode);

                // read safeUnbox(ViewModel.InMultiSelectMode.get())
                inMultiSelectModeGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelInMultiSelectMode != null ? ViewModelInMultiSelectMode.get() : null);
                // read !safeUnbox(ViewModel.InMultiSelectMode.get())
                viewModelGetValueBoolean = !inMultiSelectModeGet;
            // 0x10 and 0x40 mark multi-select mode, 0x20 and 0x80 its absence
            if((dirtyFlags & 0xfL) != 0) {
                // The derived bits let later tests depend on the computed state: multi-select on
                // adds 0x50, which enables the history read below, and off adds 0xa0.
                if(inMultiSelectModeGet) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    rootIsGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetValueBoolean);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelOnPanelGroupToClick = viewModel.getOnPanelGroupToClick();
                    viewModelOnPanelHistoryDeleteClick = viewModel.getOnPanelHistoryDeleteClick();
                    viewModelOnPanelDownloadClick = viewModel.getOnPanelDownloadClick();
                    viewModelOnPanelClearCacheClicked = viewModel.getOnPanelClearCacheClicked();
                    viewModelOnPanelDeleteClicked = viewModel.getOnPanelDeleteClicked();
                    viewModelOnPanelHistoryAddToShelfClick = viewModel.getOnPanelHistoryAddToShelfClick();
                }
            }
        }
        // History is read and observed only in multi-select mode; otherwise isHistoryGet stays
        // false and the result below ignores it.
        if ((dirtyFlags & 0x50L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isHistory
                    ViewModelIsHistory = viewModel.isHistory();
                }
                updateRegistration(1, ViewModelIsHistory);

                // read safeUnbox(ViewModel.isHistory.get())
                isHistoryGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsHistory != null ? ViewModelIsHistory.get() : null);
            if ((dirtyFlags & 0x10L) != 0) {
                    historyPanelIsGone = !isHistoryGet;
            }
        }
        // Example: multi-select on with history true hides the multi-select panel and shows the
        // history panel; history false swaps them; multi-select off hides both panels and the
        // root.
        if ((dirtyFlags & 0xfL) != 0) {
                // outside multi-select mode both panels are gone, otherwise the history flag picks one
                multiSelectPanelIsGone = viewModelGetValueBoolean ? true : isHistoryGet;
                historyPanelIsGone = viewModelGetValueBoolean ? true : historyPanelIsGone;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.bookShelfBottomMultiSelectPanel, multiSelectPanelIsGone);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.bookShelfHistoryBottomPanel, historyPanelIsGone);
        }
        // Listeners change only with a new model or a full refresh; with no model all six are set
        // to null, removing earlier handlers.
        if ((dirtyFlags & 0xcL) != 0) {
            this.bottomPanelAddToShelf.setOnClickListener(viewModelOnPanelHistoryAddToShelfClick);
            this.bottomPanelClearCache.setOnClickListener(viewModelOnPanelClearCacheClicked);
            this.bottomPanelDelete.setOnClickListener(viewModelOnPanelDeleteClicked);
            this.bottomPanelDownload.setOnClickListener(viewModelOnPanelDownloadClick);
            this.bottomPanelGroupTo.setOnClickListener(viewModelOnPanelGroupToClick);
            this.bottomPanelHistoryDelete.setOnClickListener(viewModelOnPanelHistoryDeleteClick);
        }
        // The root FrameLayout uses the same 0xd mask as rootIsGone, so a change to history alone
        // leaves it untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.mboundView0, rootIsGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
