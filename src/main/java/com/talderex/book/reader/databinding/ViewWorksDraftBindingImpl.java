/*
 * Binds one draft row to an AgentChapterItemViewModel: the title text and colour, the description,
 * the clock icon and its visibility, the row background, and two click targets. Each observable
 * the view model exposes is registered in a numbered slot, and a change in slot n sets bit 1<<n in
 * mDirtyFlags. A new view model sets 0x20, a full invalidate sets 0x40, and each of these
 * schedules a rebind. executeBindings takes and clears the flags under the lock, re-reads only the
 * values whose bits are set, and pushes them to the views. Clicks on the row and on the more
 * button reach the current view model through _internalCallbackOnClick.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the listener interface lets both click callbacks, built with source ids 1 and 2,
 * call back into _internalCallbackOnClick on this instance.
 */
public class ViewWorksDraftBindingImpl extends ViewWorksDraftBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id map, so mapBindings finds every view by its tag alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback21 is for the root row and mCallback22 is for the more button; both are created
     * once in the constructor and never replaced.
     */
    private final android.view.View.OnClickListener mCallback22;
    // runtime
    private long mDirtyFlags = -1L;

    public ViewWorksDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views; the casts below show their slots: 0 is the root, 1 the
        // title, 2 the description, 3 the clock icon and 4 the more button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWorksDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second 5 matches the five observable slots 0–4 that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Each view's tag is cleared once mapBindings has found it through that tag.
        this.draftClockIcon.setTag(null);
        this.draftDescribe.setTag(null);
        this.draftItemTitle.setTag(null);
        this.draftMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 2);
        // This runs last so the first pass sees flag 0x40 and binds every view and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: every mask in executeBindings contains 0x40, so
                // this single bit reruns every block, including the listener block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable id accepted; any other id returns false without casting the
        // value.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.agentcenter.AgentChapterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.agentcenter.AgentChapterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every value mask (0x61, 0x62, 0x64, 0x68, 0x60, 0x70), so a new
            // view model refreshes every field but leaves the listener block, which needs 0x40,
            // alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the updateRegistration calls in
        // executeBindings; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleTextColorResId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelDescribe((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelShowIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelClockIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextColorResId(androidx.databinding.ObservableInt ViewModelTitleTextColorResId, int fieldId) {
        // Only field id 0 marks the bit and returns true; any other id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescribe(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescribe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIcon(androidx.databinding.ObservableBoolean ViewModelShowIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClockIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelClockIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTitleTextGet = null;
        androidx.databinding.ObservableInt viewModelTitleTextColorResId = null;
        android.graphics.drawable.Drawable viewModelClockIconGet = null;
        java.lang.CharSequence viewModelDescribeGet = null;
        int viewModelBackgroundColorResId = 0;
        int viewModelTitleTextColorResIdInt = 0;
        // A local copy keeps one view model for the whole pass even if setViewModel runs
        // concurrently.
        com.talderex.book.reader.viewmodel.agentcenter.AgentChapterItemViewModel viewModel = mViewModel;
        boolean viewModelShowIconGet = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelClockIcon = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleText = null;
        androidx.databinding.ObservableBoolean viewModelShowIcon = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescribe = null;

        // 0x7f is the union of all seven bits, so the read phase is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a colour change sets 0x1, and 0x1 & 0x61 is nonzero, so only this read and
            // the matching title-colour write run; the other masks miss 0x1.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextColorResId
                        viewModelTitleTextColorResId = viewModel.getTitleTextColorResId();
                    }
                    // The registration is renewed even when the observable is null, so the slot
                    // tracks whichever instance the current view model holds.
                    updateRegistration(0, viewModelTitleTextColorResId);


                    // If the view model or its observable is null, the colour stays 0 and is still
                    // passed to the adapter.
                    if (viewModelTitleTextColorResId != null) {
                        // read viewModel.titleTextColorResId.get()
                        viewModelTitleTextColorResIdInt = viewModelTitleTextColorResId.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    updateRegistration(1, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.describe
                        viewModelDescribe = viewModel.getDescribe();
                    }
                    updateRegistration(2, viewModelDescribe);


                    if (viewModelDescribe != null) {
                        // read viewModel.describe.get()
                        viewModelDescribeGet = viewModelDescribe.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showIcon
                        viewModelShowIcon = viewModel.getShowIcon();
                    }
                    updateRegistration(3, viewModelShowIcon);


                    if (viewModelShowIcon != null) {
                        // read viewModel.showIcon.get()
                        viewModelShowIconGet = viewModelShowIcon.get();
                    }
            }
            // The background colour is not observable, so it is reread only on a new view model
            // (0x20) or a full invalidate (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColorResId
                        viewModelBackgroundColorResId = viewModel.getBackgroundColorResId();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clockIcon
                        viewModelClockIcon = viewModel.getClockIcon();
                    }
                    updateRegistration(4, viewModelClockIcon);


                    if (viewModelClockIcon != null) {
                        // read viewModel.clockIcon.get()
                        viewModelClockIconGet = viewModelClockIcon.get();
                    }
            }
        }
        // With no view model, a null drawable is applied, which clears the icon.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.draftClockIcon, viewModelClockIconGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The clock icon's visibility follows showIcon and falls back to false when the view
            // model or observable is null.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindVisibility(this.draftClockIcon, viewModelShowIconGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.draftDescribe, viewModelDescribeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindTextColorArray(this.draftItemTitle, viewModelTitleTextColorResIdInt);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The title text goes through the custom adapter together with the fixed value 24
            // rather than a plain setText.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCustomLineHeight(this.draftItemTitle, viewModelTitleTextGet, 24);
        }
        // Listeners do not depend on view-model data, so they are attached only on a full
        // invalidate and not on each field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.draftMore.setOnClickListener(mCallback22);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindExtendTouchArea(this.draftMore, 15);
            this.mboundView0.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindBackgroundColorArray(this.mboundView0, viewModelBackgroundColorResId);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids fall through with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.talderex.book.reader.viewmodel.agentcenter.AgentChapterItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local; a null one makes the row click do
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickItem(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.talderex.book.reader.viewmodel.agentcenter.AgentChapterItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A null view model here drops the more-button click.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickMoreButton(callbackArg_0);
                }
                break;
            }
        }
    }
}
