/*
 * Keeps a settings row (icon, title, status text and clickable root) in step with a
 * ReaderMoreSettingItemViewModel. setViewModel and the field-change handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock. For each dirty group it re-reads the matching observable, moves its listener onto
 * it and pushes the value into the views. Eight observable fields use registration slots 0 to 7,
 * which are also the low eight flag bits; bit 0x100 (new view model) and bit 0x200 (full
 * invalidation) are part of every mask, so either one refreshes every view.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.reader.ReaderMoreSettingItemViewModel;

public class ViewItemMoreSettingBindingImpl extends ViewItemMoreSettingBinding  {

    /**
     * No included layouts, so mapBindings gets null and resolves nothing through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id item goes to slot 4 of the bindings array; the root and the three other
        // views fill slots 0 to 3, which is why mapBindings is sized for 5.
        sViewsWithIds.put(R.id.item, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ViewItemMoreSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 5-slot array, placing the view with id item by
        // sViewsWithIds, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemMoreSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observables this binding can watch, matching slots 0 to 7 used by
        // updateRegistration and onFieldChange; the order of the views passed here has to match
        // the parameter order of ViewItemMoreSettingBinding's constructor.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Resets the tags of the bound views to null; the root's tag is later overwritten with the
        // item's data tag in executeBindings.
        this.icon.setTag(null);
        this.itemStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x200 and schedules the first
        // pass, which then fills every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending bits are dropped, but 0x200 lies inside every mask in
     * executeBindings (for example 0x305 & 0x200 is non-zero), so all views are rebound anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock the writers use makes the check see flags set on other
        // threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 62, the same id setViewModel announces through
     * notifyPropertyChanged; any other id returns false and changes nothing, and a value of
     * another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ReaderMoreSettingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReaderMoreSettingItemViewModel ViewModel) {
        // Written outside the lock; executeBindings copies it into a local once, so a single pass
        // binds against one view model even if this field changes meanwhile.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask, so the next pass re-reads and re-registers all eight
            // observables of the new view model, or drops the registrations when it is null.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; each slot has one handler that sets
     * the flag bit of the same number (slot 3 sets 0x8). Unknown slots return false and schedule
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconTintColorArrayPressed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelIconTintColorArrayNormal((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIconRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelIconMarginTop((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelTitleTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to property id 0, which ObservableField.set reports; returning true makes the
     * base class schedule a rebind, and the bit set here limits that pass to the blocks whose mask
     * includes it. The seven handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelIconTintColorArrayPressed(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIconTintColorArrayPressed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both the status text and its emptiness check in executeBindings.
     */
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares mask 0x305 with the pressed tint, so a change here re-reads both tint values.
     */
    private boolean onChangeViewModelIconTintColorArrayNormal(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIconTintColorArrayNormal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStatusTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconRes(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleName(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconMarginTop(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIconMarginTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: for each dirty group it first reads the observable from the view model,
     * moves the listener registration to it and unboxes the value, then it writes the values into
     * the views group by group. Each mask is 0x300 plus the group's own bits, so a single field
     * change touches only its views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0, so with no view model or a null field the views get null text
        // and 0 for colors, padding and the icon resource.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextColorGet = 0;
        com.talderex.book.reader.viewmodel.reader.ReaderMoreSettingItemViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIconTintColorArrayPressedGet = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleName = null;
        java.lang.String viewModelDataTag = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIconTintColorArrayNormalGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIconTintColorArrayPressed = null;
        int iconAndroidxDatabindingViewDataBindingSafeUnboxViewModelIconResGet = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelStatusText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIconTintColorArrayNormal = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStatusTextColor = null;
        com.talderex.book.reader.viewmodel.reader.ReaderMoreSettingItem viewModelData = null;
        int iconViewModelIconMarginTopAndroidxDatabindingViewDataBindingSafeUnboxViewModelIconMarginTopGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIconRes = null;
        int itemStatusViewModelStatusTextColorAndroidxDatabindingViewDataBindingSafeUnboxViewModelStatusTextColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitleTextColor = null;
        boolean androidTextTextUtilsIsEmptyItemStatusViewModelStatusText = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIconMarginTop = null;
        java.lang.Integer viewModelIconTintColorArrayPressedGet = null;
        java.lang.Integer viewModelIconTintColorArrayNormalGet = null;
        java.lang.CharSequence viewModelStatusTextGet = null;
        java.lang.Integer viewModelStatusTextColorGet = null;
        java.lang.Integer viewModelIconResGet = null;
        java.lang.CharSequence viewModelTitleNameGet = null;
        java.lang.Integer viewModelIconMarginTopGet = null;
        java.lang.Integer viewModelTitleTextColorGet = null;

        // 0x3ff covers all ten flag bits; with none set, neither phase does any work.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Both tint values are read together because bindTintColorArray takes both; a change
            // to bit 0x1 or 0x4 refreshes the pair.
            if ((dirtyFlags & 0x305L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconTintColorArrayPressed
                        viewModelIconTintColorArrayPressed = viewModel.getIconTintColorArrayPressed();
                        // read viewModel.iconTintColorArrayNormal
                        viewModelIconTintColorArrayNormal = viewModel.getIconTintColorArrayNormal();
                    }
                    // Called even when the observable is null, so the listener left on the
                    // previous view model's field is dropped and cannot trigger further rebinds.
                    updateRegistration(0, viewModelIconTintColorArrayPressed);
                    updateRegistration(2, viewModelIconTintColorArrayNormal);


                    // safeUnbox further down turns a null Integer into 0, so a missing tint
                    // becomes color 0.
                    if (viewModelIconTintColorArrayPressed != null) {
                        // read viewModel.iconTintColorArrayPressed.get()
                        viewModelIconTintColorArrayPressedGet = viewModelIconTintColorArrayPressed.get();
                    }
                    if (viewModelIconTintColorArrayNormal != null) {
                        // read viewModel.iconTintColorArrayNormal.get()
                        viewModelIconTintColorArrayNormalGet = viewModelIconTintColorArrayNormal.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.iconTintColorArrayPressed.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIconTintColorArrayPressedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconTintColorArrayPressedGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.iconTintColorArrayNormal.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIconTintColorArrayNormalGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconTintColorArrayNormalGet);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    updateRegistration(1, viewModelStatusText);


                    // TextUtils.isEmpty is true for null and for empty text, so a status of null
                    // or "" yields true, which goes to bindIsGone along with the text.
                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }


                // read android.text.TextUtils.isEmpty(viewModel.statusText.get())
                androidTextTextUtilsIsEmptyItemStatusViewModelStatusText = android.text.TextUtils.isEmpty(viewModelStatusTextGet);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusTextColor
                        viewModelStatusTextColor = viewModel.getStatusTextColor();
                    }
                    updateRegistration(3, viewModelStatusTextColor);


                    if (viewModelStatusTextColor != null) {
                        // read viewModel.statusTextColor.get()
                        viewModelStatusTextColorGet = viewModelStatusTextColor.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.statusTextColor.get())
                itemStatusViewModelStatusTextColorAndroidxDatabindingViewDataBindingSafeUnboxViewModelStatusTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusTextColorGet);
            }
            // The click listener and data tag have no observable of their own, so they refresh
            // only when the view model is replaced or everything is invalidated; changes inside
            // the data object alone do not reach the view.
            if ((dirtyFlags & 0x300L) != 0) {

                    // The view model is non-null here, so setValue returns the shared listener,
                    // created on first use and reused on later passes. With no view model this
                    // branch is skipped, the local stays null and the root loses its click
                    // listener.
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }


                // A null data object leaves the tag null, which clears the root's tag.
                if (viewModelData != null) {
                    // read viewModel.data.tag
                    viewModelDataTag = viewModelData.getTag();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconRes
                        viewModelIconRes = viewModel.getIconRes();
                    }
                    updateRegistration(4, viewModelIconRes);


                    if (viewModelIconRes != null) {
                        // read viewModel.iconRes.get()
                        viewModelIconResGet = viewModelIconRes.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.iconRes.get())
                iconAndroidxDatabindingViewDataBindingSafeUnboxViewModelIconResGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconResGet);
            }
            // The title stays a CharSequence and needs no unboxing; a null field or value leaves
            // the title text null.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleName
                        viewModelTitleName = viewModel.getTitleName();
                    }
                    updateRegistration(5, viewModelTitleName);


                    if (viewModelTitleName != null) {
                        // read viewModel.titleName.get()
                        viewModelTitleNameGet = viewModelTitleName.get();
                    }
            }
            // Unboxed to 0 when absent, so the icon's top padding falls back to 0.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconMarginTop
                        viewModelIconMarginTop = viewModel.getIconMarginTop();
                    }
                    updateRegistration(6, viewModelIconMarginTop);


                    if (viewModelIconMarginTop != null) {
                        // read viewModel.iconMarginTop.get()
                        viewModelIconMarginTopGet = viewModelIconMarginTop.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.iconMarginTop.get())
                iconViewModelIconMarginTopAndroidxDatabindingViewDataBindingSafeUnboxViewModelIconMarginTopGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconMarginTopGet);
            }
            // Bit 0x80 refreshes only the title color.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextColor
                        viewModelTitleTextColor = viewModel.getTitleTextColor();
                    }
                    updateRegistration(7, viewModelTitleTextColor);


                    if (viewModelTitleTextColor != null) {
                        // read viewModel.titleTextColor.get()
                        viewModelTitleTextColorGet = viewModelTitleTextColor.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleTextColor.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleTextColorGet);
            }
        }
        // Second phase: each block repeats the mask of its read block, so a view is written only
        // when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x340L) != 0) {

            // The iconMarginTop value is applied as the icon's top padding, in pixels as
            // setPaddingTop takes them.
            ViewBindingAdapter.setPaddingTop(this.icon, iconViewModelIconMarginTopAndroidxDatabindingViewDataBindingSafeUnboxViewModelIconMarginTopGet);
        }
        if ((dirtyFlags & 0x305L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindTintColorArray(this.icon, androidxDatabindingViewDataBindingSafeUnboxViewModelIconTintColorArrayNormalGet, androidxDatabindingViewDataBindingSafeUnboxViewModelIconTintColorArrayPressedGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Passes no URL, only the unboxed resource id, which is 0 when iconRes or its value is
            // null.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindImageUrl(this.icon, (java.lang.String) null, iconAndroidxDatabindingViewDataBindingSafeUnboxViewModelIconResGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStatus, viewModelStatusTextGet);
            // Text and visibility share bit 0x2, so they always change together.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.itemStatus, androidTextTextUtilsIsEmptyItemStatusViewModelStatusText);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Status and title colors go through the same adapter, each with its own unboxed
            // value.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindTextColorArrayInReader(this.itemStatus, itemStatusViewModelStatusTextColorAndroidxDatabindingViewDataBindingSafeUnboxViewModelStatusTextColorGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The root carries the item's data tag, or null when there is no view model or data.
            this.mboundView0.setTag(viewModelDataTag);
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleNameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindTextColorArrayInReader(this.title, androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextColorGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks; it is rewritten on each full pass, so the single
         * listener forwards to the current view model.
         */
        private com.talderex.book.reader.viewmodel.reader.ReaderMoreSettingItemViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.reader.ReaderMoreSettingItemViewModel value) {
            this.value = value;
            // Returns null instead of this for a null argument, so the result can be set straight
            // onto a view to remove its click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view unchanged to the view model's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconTintColorArrayPressed
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel.iconTintColorArrayNormal
        flag 3 (0x8L): viewModel.statusTextColor
        flag 4 (0x10L): viewModel.iconRes
        flag 5 (0x20L): viewModel.titleName
        flag 6 (0x40L): viewModel.iconMarginTop
        flag 7 (0x80L): viewModel.titleTextColor
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
