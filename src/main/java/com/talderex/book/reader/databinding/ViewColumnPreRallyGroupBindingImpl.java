/*
 * Binds a ColumnPreRallyGroupViewModel to a group header. The arrow text, title, icon URL, text
 * color, background drawable and click handler are all read through plain getters. There are two
 * dirty bits: 0x1 for the view model and 0x2 for a full rebind. Because no observables are
 * registered, the views change only after setViewModel or invalidateAll, and either one reapplies
 * all seven setters in executeBindings. Clicks reach the model through a reused
 * OnClickListenerImpl.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewColumnPreRallyGroupBindingImpl extends ViewColumnPreRallyGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. All four slots come from binding tags.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ViewColumnPreRallyGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, one per view: 0 container, 1 icon, 2 text and 3 arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewColumnPreRallyGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.arrow.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the mask 0x3, so the next pass redoes every view.
                mDirtyFlags = 0x2L;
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
        // Only id 62 is accepted. Any other id returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.ColumnPreRallyGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.ColumnPreRallyGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in the mask 0x3, so any new model, null included, reapplies every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together keeps a swap made during the pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelArrow = null;
        int viewModelTextColor = 0;
        java.lang.String viewModelIcon = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence viewModelTitle = null;
        android.graphics.drawable.Drawable viewModelBackgroundDrawable = null;
        com.talderex.book.reader.viewmodel.ColumnPreRallyGroupViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null model the texts, icon and drawable stay null, the text color
                    // stays 0 (transparent) and no listener is made.
                    if (viewModel != null) {
                        // read viewModel.getTextColor()
                        viewModelTextColor = viewModel.getTextColor();


                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = ((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.backgroundDrawable
                        viewModelBackgroundDrawable = viewModel.getBackgroundDrawable();
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();


                        // read viewModel.arrow
                        viewModelArrow = viewModel.getArrow();
                    }
        }
        // This uses the same mask as the read block, so all seven setters use values read in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrow, viewModelArrow);
            this.arrow.setTextColor(viewModelTextColor);
            // The model's drawable is used as is. A null drawable clears the container background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, viewModelBackgroundDrawable);
            // A null listener removes one left by an earlier model.
            this.container.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            ViewCustomBindingAdapterKt.bindImageUrl(this.icon, viewModelIcon, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelTitle);
            // The arrow and title share one text color from getTextColor.
            this.text.setTextColor(viewModelTextColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced by setValue on each rebind.
         */
        private com.talderex.book.reader.viewmodel.ColumnPreRallyGroupViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.ColumnPreRallyGroupViewModel value) {
            this.value = value;
            // Returns null for a null model, so the container gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
