/*
 * Fills the pre-rally library view from its view model and keeps it current: the constructor takes
 * the views that mapBindings placed in an eight-slot array, and then schedules a first pass.
 * Setting the model raises one dirty bit, and a set() on any of the model's four observable fields
 * raises that field's own bit through onFieldChange. executeBindings takes the pending bits, reads
 * only the model values whose group is dirty, moves its observers onto the current fields, and
 * writes only the views tied to those groups. The two listener classes pass clicks on the button
 * and on the share text to the model.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewColumnPreRallyLibraryBindingImpl extends ViewColumnPreRallyLibraryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get their slot from this table, so user_list
        // lands in slot 6 and avatar_list in slot 7, which the constructor passes on as userList
        // and avatarList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_list, 6);
        sViewsWithIds.put(R.id.avatar_list, 7);
    }
    // views
    @Nullable
    private final ViewProfileModuleDividerMarginBottom10Binding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView1;
    @NonNull
    private final com.talderex.book.reader.widget.ButtonBlue mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelGoShareAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelAddToShelfAndroidViewViewOnClickListener;

    public ViewColumnPreRallyLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: slot 0 is the root LinearLayout, slots 1 to 4
        // are the tips text, the button, the count text and the share text, slot 5 is the included
        // divider, and slots 6 and 7 are the lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewColumnPreRallyLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields watched, and it matches local field ids 0 to 3
        // used by updateRegistration and by onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.addCount.setTag(null);
        // Slot 5 may be empty, so the divider binding is built only when its view exists and the
        // field stays null otherwise.
        this.mboundView0 = (bindings[5] != null) ? ViewProfileModuleDividerMarginBottom10Binding.bind((android.view.View) bindings[5]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (com.talderex.book.reader.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.talderex.book.reader.widget.ButtonBlue) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The field's all-ones starting value is replaced by the single 0x20 bit, and a rebind is
        // requested, so every view is written once even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies inside every mask used in executeBindings (0x30, 0x31, 0x32, 0x34,
                // 0x38), so this one bit makes every group re-read; for example 0x20 & 0x31 =
                // 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as pending, including one set by
            // a field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false so the caller can tell this layout has no such variable, while a null
        // value for 62 is accepted and clears the model.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel ViewModel) {
        // The field is written before the flag so that the rebind reads the new model; bit 0x10 is
        // inside every mask, so a new model, or null, refreshes all views and re-registers all
        // four observable fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and each slot raises its
        // own bit: 0 gives 0x1, 1 gives 0x2, 2 gives 0x4 and 3 gives 0x8; any unknown slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddShelfText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPeopleAddToShelfCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsInShelf((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddShelfText(androidx.databinding.ObservableField<java.lang.String> ViewModelAddShelfText, int fieldId) {
        // Only fieldId 0, the whole-value notice an ObservableField sends from set(), marks the
        // text dirty, and returning true lets the base class schedule a rebind; other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the text handler, but for the count field and bit 0x2.
     */
    private boolean onChangeViewModelPeopleAddToShelfCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPeopleAddToShelfCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for the tips field and bit 0x4.
     */
    private boolean onChangeViewModelTips(androidx.databinding.ObservableField<java.lang.String> ViewModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for the in-shelf field and bit 0x8.
     */
    private boolean onChangeViewModelIsInShelf(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInShelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddShelfTextGet = null;
        com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelTipsGet = null;
        java.lang.String viewModelPeopleAddToShelfCountText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsInShelf = null;
        com.talderex.book.reader.util.RichText viewModelShareText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddShelfText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTips = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPeopleAddToShelfCount = null;
        OnClickListenerImpl viewModelGoShareAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelAddToShelfAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewModelIsInShelfGet = null;
        java.lang.Integer viewModelPeopleAddToShelfCountGet = null;
        boolean viewModelIsInShelfGetNot = false;


        // 0x3f covers all six flag bits; when none is set every read is skipped, and every write
        // below is skipped too, since each write mask lies within 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                        // With a null model, the share text and both listeners stay null, and the
                        // 0x30 writes below then clear both click handlers and the share text; the
                        // cached listener objects are reused on each pass with the current model
                        // set into them.
                        if (viewModel != null) {
                            // read viewModel::shareText
                            viewModelShareText = viewModel.getShareText();


                            // read viewModel::goShare
                            viewModelGoShareAndroidViewViewOnClickListener = ((mViewModelGoShareAndroidViewViewOnClickListener == null) ? (mViewModelGoShareAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelGoShareAndroidViewViewOnClickListener).setValue(viewModel);


                            // read viewModel::addToShelf
                            viewModelAddToShelfAndroidViewViewOnClickListener = ((mViewModelAddToShelfAndroidViewViewOnClickListener == null) ? (mViewModelAddToShelfAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelAddToShelfAndroidViewViewOnClickListener).setValue(viewModel);
                        }
            }

            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel == null ? null : viewModel.addShelfText
                    viewModelAddShelfText = (viewModel != null) ? viewModel.getAddShelfText() : null;
                    // updateRegistration moves the observer for slot 0 from the previous field
                    // onto this one, or drops it when the field is null, so later set() calls on
                    // this field reach onFieldChange.
                    updateRegistration(0, viewModelAddShelfText);


                    if (viewModelAddShelfText != null) {
                        // read viewModel.addShelfText.get()
                        viewModelAddShelfTextGet = viewModelAddShelfText.get();
                    }
            }
            // For example, a count of 12 gives the text "12" followed by the fixed suffix, which
            // is then written to addCount.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel == null ? null : viewModel.peopleAddToShelfCount
                    viewModelPeopleAddToShelfCount = (viewModel != null) ? viewModel.getPeopleAddToShelfCount() : null;
                    updateRegistration(1, viewModelPeopleAddToShelfCount);


                    if (viewModelPeopleAddToShelfCount != null) {
                        // read viewModel.peopleAddToShelfCount.get()
                        viewModelPeopleAddToShelfCountGet = viewModelPeopleAddToShelfCount.get();
                    }


                    // read String.valueOf(viewModel.peopleAddToShelfCount.get()) + " 人已加入书架"
                    viewModelPeopleAddToShelfCountText = java.lang.String.valueOf(viewModelPeopleAddToShelfCountGet) + " 人已加入书架";
            }
            // The tips string is read as is and may be null when either the model or its field is
            // null.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel == null ? null : viewModel.tips
                    viewModelTips = (viewModel != null) ? viewModel.getTips() : null;
                    updateRegistration(2, viewModelTips);


                    if (viewModelTips != null) {
                        // read viewModel.tips.get()
                        viewModelTipsGet = viewModelTips.get();
                    }
            }
            // Example: after isInShelf is set to true, onFieldChange raises 0x8, and 0x8 & 0x38 is
            // nonzero, so the value true is read and negated to false; the groups that need 0x10
            // or 0x20 stay untouched.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel == null ? null : viewModel.isInShelf
                    viewModelIsInShelf = (viewModel != null) ? viewModel.isInShelf() : null;
                    updateRegistration(3, viewModelIsInShelf);


                    if (viewModelIsInShelf != null) {
                        // read viewModel.isInShelf.get()
                        viewModelIsInShelfGet = viewModelIsInShelf.get();
                    }
                // read !viewModel.isInShelf.get(), a missing value counts as false
                viewModelIsInShelfGetNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInShelfGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Each view write uses the same mask as the read that fed it, so a local variable
            // still at its null default is never written to a view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addCount, viewModelPeopleAddToShelfCountText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTipsGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The button is enabled only while the book is not in the shelf; a missing value
            // leaves it enabled, because it unboxes to false and negates to true.
            this.mboundView2.setEnabled(viewModelIsInShelfGetNot);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both listeners are null when the model is null, which removes any earlier click
            // handlers.
            this.mboundView2.setOnClickListener(viewModelAddToShelfAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelGoShareAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelShareText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The button's label comes from addShelfText and is written only when bit 0x1 or a
            // model-level bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAddShelfTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that onClick forwards to; executeBindings replaces it through setValue
         * on each model rebind while the listener object itself is kept.
         */
        private com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel value) {
            this.value = value;
            // For a null model the listener returns null, so a caller setting it on a view clears
            // the click instead of keeping one that points at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null, which holds whenever this listener was the one that
            // setValue returned.
            this.value.goShare(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same reuse rule as the share listener, here for the add-to-shelf button.
         */
        private com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel value;
        public OnClickListenerImpl1 setValue(com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's addToShelf.
            this.value.addToShelf(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addShelfText
        flag 1 (0x2L): viewModel.peopleAddToShelfCount
        flag 2 (0x4L): viewModel.tips
        flag 3 (0x8L): viewModel.isInShelf
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
