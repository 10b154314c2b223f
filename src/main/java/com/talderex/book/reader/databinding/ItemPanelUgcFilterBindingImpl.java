/*
 * Keeps one filter row's views in step with a PanelUgcFilterItemViewModel. setViewModel and the
 * two observable-field callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and reapplies only the view groups whose mask
 * they hit. The text and isChecked fields are watched through updateRegistration, so a later set
 * on either comes back through onFieldChange under local id 0 or 1. The 0x8 bit from invalidateAll
 * and the 0x4 bit from a new view model fall in every mask.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel;

/**
 * Binding for one filter row of the note filter panel: the icon, the count text and the check state
 * follow the item view model; a click on the row toggles isChecked, which the check box reflects.
 */
public class ItemPanelUgcFilterBindingImpl extends ItemPanelUgcFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPanelUgcFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: slot 0 for the root layout, 1 for the icon, 2
        // for the check box. No id table is passed, so mapBindings locates these views by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPanelUgcFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable fields this binding may register,
        // matching local ids 0 (text) and 1 (isChecked) in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings read to locate each view, leaving the views' tag slot
        // empty.
        this.checkbox.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a first full pass even before any view model is set: with a null view model the box
        // is unchecked, the text is null and no listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which every mask in executeBindings (0xd, 0xe, 0xc) contains, so
                // all three view groups are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means executeBindings still has work to do.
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
        // Only the view model variable is accepted, under the same id that setViewModel announces.
        // Any other id returns false and leaves the binding untouched.
        if (62 == variableId) {
            setViewModel((UgcNoteFilterViewModel.PanelUgcFilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UgcNoteFilterViewModel.PanelUgcFilterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three masks, so a new view model, or null, rebinds text, check
            // state, icon and listeners together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for text, 1
        // for isChecked. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // ObservableField.set reports its change with BR._all. A notification for any other
        // property id returns false, and no rebind follows.
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    // Example: after text.set(...), only 0x1 is set. In executeBindings 0x1 & 0xd
                    // is nonzero, so the text is reread and put on the check box. 0x1 & 0xe and
                    // 0x1 & 0xc are zero, so the check state, icon and listeners stay as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0xe, so an isChecked change rereads the flag and
                    // calls setChecked without touching text, icon or listeners.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChecked = null;
        java.lang.Boolean viewModelIsCheckedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGet = false;
        int viewModelIcon = 0;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckChanged = null;
        android.view.View.OnClickListener viewModelOnClick = null;
        UgcNoteFilterViewModel.PanelUgcFilterItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the text bit 0x1 plus the view model bit 0x4 plus the invalidate-all bit 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    // Registers on the current text field under local id 0, replacing any field
                    // registered earlier. With a null view model the field is null and the text
                    // stays null.
                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            // 0xe is the isChecked bit 0x2 plus 0x4 and 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChecked
                        viewModelIsChecked = viewModel.isChecked();
                    }
                    updateRegistration(1, viewModelIsChecked);


                    // safeUnbox below turns a null Boolean, from a null view model or a field
                    // holding null, into false, so the box ends up unchecked.
                    if (viewModelIsChecked != null) {
                        // read viewModel.isChecked.get()
                        viewModelIsCheckedGet = viewModelIsChecked.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChecked.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckedGet);
            }
            // 0xc is 0x4 | 0x8 only. Icon and listeners are read through plain getters with no
            // observable behind them, so they refresh only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                        // read viewModel.onCheckChanged
                        viewModelOnCheckChanged = viewModel.getOnCheckChanged();
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.getOnClick();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGet);
        }
        // The null InverseBindingListener means check changes reach only the view model's own
        // listener, and nothing writes back into isChecked. With a null view model the icon
        // resource is 0 and both listeners are null.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, viewModelOnCheckChanged, (androidx.databinding.InverseBindingListener)null);
            this.icon.setImageResource(viewModelIcon);
            this.mboundView0.setOnClickListener(viewModelOnClick);
        }
        // The text goes on the check box itself, since CheckBox is a TextView and this binding has
        // no separate text view.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, viewModelTextGet);
        }
    }
    // Mark 0: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.isChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
