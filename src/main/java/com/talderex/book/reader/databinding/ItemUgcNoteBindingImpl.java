/*
 * Drives a note list row from a NoteViewModel whose fields are ObservableFields. setViewModel
 * stores the model; executeBindings reads each field, registers a listener on it and pushes its
 * value into the matching view. When a registered field changes, onFieldChange maps its local id
 * to a dirty bit, and the next executeBindings pass refreshes only the views whose masks include
 * that bit. The included bottom-bar binding receives the same view model, lifecycle owner,
 * invalidation and pending-binding checks, and its bindings run after this row's own views.
 * Setters, change callbacks and executeBindings touch mDirtyFlags only under the object's lock.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ItemUgcNoteBindingImpl extends ItemUgcNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 9 matches the bindings array; the root at slot 0 includes view_item_note_bottom,
        // and that include's binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_item_note_bottom"},
            new int[] {7},
            new int[] {R.layout.view_item_note_bottom});
        sViewsWithIds = new SparseIntArray();
        // data_uuid carries no binding tag, so it is found by id and placed in slot 8.
        sViewsWithIds.put(R.id.data_uuid, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUgcNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, which the casts below hand to the base constructor by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUgcNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields, one for each onFieldChange case: slot 0 is the included binding and
        // slots 1 to 7 are the view model's observable fields.
        super(bindingComponent, root, 8
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.talderex.book.reader.databinding.ViewItemNoteBottomBinding) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.view.QuoteFrameLayout) bindings[3]
            );
        // dataUuid is skipped because it was found by id rather than by tag.
        this.abstractText.setTag(null);
        this.checkbox.setTag(null);
        this.icon.setTag(null);
        // Links the included binding to this one so that its rebind requests are routed through
        // this row.
        setContainedBinding(this.itemUgcNoteBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pricedHintText.setTag(null);
        this.quoteText.setTag(null);
        this.quoteTextContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 falls inside every mask in executeBindings, since each includes 0x300, so
                // the first pass reads every field of the model.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately.
        itemUgcNoteBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this row too.
        if (itemUgcNoteBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; other ids return false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every 0x3xx mask, so a new model rebinds all views and re-registers
            // every observable field against the new model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this row.
        itemUgcNoteBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each cast relies on slots 1 to 7
        // having been registered with the matching ObservableField in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUgcNoteBottom((com.talderex.book.reader.databinding.ViewItemNoteBottomBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsInMultiselectMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAbstractText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNoteIconRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsItemChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPricedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowQuote((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUgcNoteBottom(com.talderex.book.reader.databinding.ViewItemNoteBottomBinding ItemUgcNoteBottom, int fieldId) {
        // Bit 0x1 is not part of any mask in executeBindings. Its effect is to leave pending work,
        // and every pass ends by running the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInMultiselectMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInMultiselectMode, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change; any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAbstractText(androidx.databinding.ObservableField<java.lang.String> ViewModelAbstractText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteIconRes(androidx.databinding.ObservableField<java.lang.Integer> ViewModelNoteIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsItemChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsItemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: toggling isItemChecked sets 0x20, and only the 0x320 blocks run, so
                    // just the checkbox's checked state is rewritten.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPricedText(androidx.databinding.ObservableField<java.lang.String> ViewModelPricedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowQuote(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowQuote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives after this point sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAbstractTextGet = null;
        java.lang.Integer viewModelNoteIconResGet = null;
        boolean safeUnboxViewModelIsInMultiselectModeGetBoolean = false;
        java.lang.Boolean viewModelShowQuoteGet = null;
        android.view.View.OnClickListener viewModelOnItemClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelNoteIconRes = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowQuote = null;
        java.lang.Boolean viewModelIsItemCheckedGet = null;
        java.lang.String viewModelPricedTextGet = null;
        java.lang.Boolean viewModelIsInMultiselectModeGet = null;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsItemChecked = null;
        boolean safeUnboxViewModelIsInMultiselectModeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPricedText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsInMultiselectMode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAbstractText = null;
        boolean safeUnboxViewModelShowQuoteGetBoolean = false;
        boolean safeUnboxViewModelShowQuoteGet = false;
        com.talderex.book.reader.viewmodel.NoteViewModel viewModel = mViewModel;
        boolean safeUnboxViewModelIsItemCheckedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;

        // 0x3fe covers bits 1 to 9, so a pass with only bit 0 set skips all reads.
        if ((dirtyFlags & 0x3feL) != 0) {


            // The checkbox's visibility comes from the negated multiselect flag. A null model,
            // field or value unboxes to false, so bindIsGone then receives true.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInMultiselectMode
                        viewModelIsInMultiselectMode = viewModel.isInMultiselectMode();
                    }
                    // Registration runs even when the field is null, which drops any listener that
                    // a previous model left in slot 1.
                    updateRegistration(1, viewModelIsInMultiselectMode);


                    if (viewModelIsInMultiselectMode != null) {
                        // read viewModel.isInMultiselectMode.get()
                        viewModelIsInMultiselectModeGet = viewModelIsInMultiselectMode.get();
                    }
                // read safe unbox viewModel.isInMultiselectMode.get()
                safeUnboxViewModelIsInMultiselectModeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInMultiselectModeGet);


                // read !safeUnboxViewModelIsInMultiselectModeGet
                safeUnboxViewModelIsInMultiselectModeGetBoolean = !safeUnboxViewModelIsInMultiselectModeGet;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.abstractText
                        viewModelAbstractText = viewModel.getAbstractText();
                    }
                    updateRegistration(2, viewModelAbstractText);


                    if (viewModelAbstractText != null) {
                        // read viewModel.abstractText.get()
                        viewModelAbstractTextGet = viewModelAbstractText.get();
                    }
            }
            // content feeds quoteText, while abstractText feeds the abstract view.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateRegistration(3, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // A null field or value becomes 0 through safeUnbox, and the int is boxed back into
            // the Integer variable, so setImageResource never receives null.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noteIconRes
                        viewModelNoteIconRes = viewModel.getNoteIconRes();
                    }
                    updateRegistration(4, viewModelNoteIconRes);


                    if (viewModelNoteIconRes != null) {
                        // read viewModel.noteIconRes.get()
                        viewModelNoteIconResGet = viewModelNoteIconRes.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noteIconRes.get())
                viewModelNoteIconResGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoteIconResGet);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isItemChecked
                        viewModelIsItemChecked = viewModel.isItemChecked();
                    }
                    updateRegistration(5, viewModelIsItemChecked);


                    if (viewModelIsItemChecked != null) {
                        // read viewModel.isItemChecked.get()
                        viewModelIsItemCheckedGet = viewModelIsItemChecked.get();
                    }
                // read safe unbox viewModel.isItemChecked.get()
                safeUnboxViewModelIsItemCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsItemCheckedGet);
            }
            // onItemClick is a plain value, not an observable, so it is refreshed only when the
            // model is set or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemClick
                        viewModelOnItemClick = viewModel.getOnItemClick();
                    }
            }
            // pricedText feeds pricedHintText in its own block, so a price change touches only
            // that view.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pricedText
                        viewModelPricedText = viewModel.getPricedText();
                    }
                    updateRegistration(6, viewModelPricedText);


                    if (viewModelPricedText != null) {
                        // read viewModel.pricedText.get()
                        viewModelPricedTextGet = viewModelPricedText.get();
                    }
            }
            // Example: showQuote set to false becomes true after negation, and bindIsGone receives
            // true for the quote container.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showQuote
                        viewModelShowQuote = viewModel.getShowQuote();
                    }
                    updateRegistration(7, viewModelShowQuote);


                    if (viewModelShowQuote != null) {
                        // read viewModel.showQuote.get()
                        viewModelShowQuoteGet = viewModelShowQuote.get();
                    }
                // read safe unbox viewModel.showQuote.get()
                safeUnboxViewModelShowQuoteGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowQuoteGet);


                // read !safeUnboxViewModelShowQuoteGet
                safeUnboxViewModelShowQuoteGetBoolean = !safeUnboxViewModelShowQuoteGet;
            }
        }
        // The checkbox is written in two separate blocks, visibility here and checked state below,
        // each with its own mask, so a change to one flag does not redo the other.
        if ((dirtyFlags & 0x302L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.checkbox, safeUnboxViewModelIsInMultiselectModeGetBoolean);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, viewModelAbstractTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, safeUnboxViewModelIsItemCheckedGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ViewCustomBindingAdapterKt.setImageResource(this.icon, viewModelNoteIconResGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.quoteTextContainer, safeUnboxViewModelShowQuoteGetBoolean);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Passes the same model to the bottom bar, which runs only on a model change or
            // invalidation.
            this.itemUgcNoteBottom.setViewModel(viewModel);
            this.mboundView0.setOnClickListener(viewModelOnItemClick);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pricedHintText, viewModelPricedTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quoteText, viewModelContentGet);
        }
        // Runs the included binding's pending work after this row's views on every pass, whichever
        // bits were dirty.
        executeBindingsOn(itemUgcNoteBottom);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x200 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemUgcNoteBottom
        flag 1 (0x2L): viewModel.isInMultiselectMode
        flag 2 (0x4L): viewModel.abstractText
        flag 3 (0x8L): viewModel.content
        flag 4 (0x10L): viewModel.noteIconRes
        flag 5 (0x20L): viewModel.isItemChecked
        flag 6 (0x40L): viewModel.pricedText
        flag 7 (0x80L): viewModel.showQuote
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
