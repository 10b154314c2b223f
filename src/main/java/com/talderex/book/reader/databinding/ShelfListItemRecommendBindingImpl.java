/*
 * Binds the shelf recommendation card to a ShelfRecommendCardViewModel. Three observable fields
 * (title, info, cover URL) feed worksTitle, info and cover, and three click methods on the model
 * are wired to the root, the setting text and the change icon. Dirty bits 0x1, 0x2 and 0x4 track
 * the fields, 0x8 the model and 0x10 a full refresh. onFieldChange and setViewModel set these
 * bits, and executeBindings takes and clears them under the lock on this. The click listeners are
 * cached objects whose target model is replaced on each rebind.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ShelfListItemRecommendBindingImpl extends ShelfListItemRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recommendTitle is found by its id in slot 6 instead of by a binding tag, which is why
        // its tag is not cleared and it gets no bound value.
        sViewsWithIds.put(R.id.recommend_title, 6);
    }
    /**
     * Each of the three listeners is created the first time a non-null model is bound and then
     * reused, with setValue pointing it at the current model.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnSettingClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnChangeClickAndroidViewViewOnClickListener;

    public ShelfListItemRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 is the root ConstraintLayout, slot 6 the id-mapped title, and the rest
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShelfListItemRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.change.setTag(null);
        this.cover.setTag(null);
        this.info.setTag(null);
        this.recommendSetting.setTag(null);
        this.shelfRecRootView.setTag(null);
        this.worksTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings and is the only bit that triggers
                // the touch-area setup.
                mDirtyFlags = 0x10L;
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
        // Only id 62 is accepted and routed to setViewModel; any other id returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in masks 0x18, 0x19, 0x1a and 0x1c, so a new model re-wires the
            // listeners and re-reads all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only field id 0, the id an ObservableField change carries, marks the title bit and makes
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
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
        // With a null model these stay null, so the texts and cover get null and the click
        // listeners are removed.
        java.lang.CharSequence viewModelInfoGet = null;
        com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverUrl = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnSettingClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnChangeClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The listeners depend only on which model is bound, so field changes (0x1 to 0x4)
            // never re-wire them.
            if ((dirtyFlags & 0x18L) != 0) {


                // Example: if the model becomes null, this block is skipped, the three locals stay
                // null and setOnClickListener(null) clears all three handlers.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onSettingClick
                    viewModelOnSettingClickAndroidViewViewOnClickListener = (((mViewModelOnSettingClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSettingClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSettingClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onChangeClick
                    viewModelOnChangeClickAndroidViewViewOnClickListener = (((mViewModelOnChangeClickAndroidViewViewOnClickListener == null) ? (mViewModelOnChangeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnChangeClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Attaches the listener to the current title field at slot 0 and drops any
                    // earlier one; a null field leaves slot 0 unregistered.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
                    updateRegistration(1, viewModelInfo);


                    if (viewModelInfo != null) {
                        // read viewModel.info.get()
                        viewModelInfoGet = viewModelInfo.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverUrl
                        viewModelCoverUrl = viewModel.getCoverUrl();
                    }
                    updateRegistration(2, viewModelCoverUrl);


                    if (viewModelCoverUrl != null) {
                        // read viewModel.coverUrl.get()
                        viewModelCoverUrlGet = viewModelCoverUrl.get();
                    }
            }
        }
        // The root view calls onClick, the setting text onSettingClick and the change icon
        // onChangeClick on the bound model.
        if ((dirtyFlags & 0x18L) != 0) {

            this.change.setOnClickListener(viewModelOnChangeClickAndroidViewViewOnClickListener);
            this.recommendSetting.setOnClickListener(viewModelOnSettingClickAndroidViewViewOnClickListener);
            this.shelfRecRootView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The constant 15 is applied only on a full refresh, since 0x10 is set only by
            // invalidateAll.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindExtendTouchArea(this.change, 15);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The cover receives the URL string, or null when the model or its coverUrl field is
            // null.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, viewModelCoverUrlGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, viewModelInfoGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksTitle, viewModelTitleGet);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel value;
        /**
         * Returning null for a null model lets the binding pass null to setOnClickListener instead
         * of a listener with no target.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel value;
        public OnClickListenerImpl1 setValue(com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel value;
        public OnClickListenerImpl2 setValue(com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeClick(arg0); 
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
