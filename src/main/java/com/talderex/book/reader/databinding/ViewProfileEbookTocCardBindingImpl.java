/*
 * Binds an EbookTocCardViewModel onto a FrameLayout root holding a ConstraintLayout header, a
 * title text and an arrow image. With no includes, no observables and one variable, one dirty bit
 * for the view model and one for full invalidation drive every update. executeBindings reads the
 * view model's nested title view model and copies its title, click listener and arrow flag onto
 * the views together.
 */
package com.talderex.book.reader.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewProfileEbookTocCardBindingImpl extends ViewProfileEbookTocCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id lookups; all four slots come from tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView arrowView;

    public ViewProfileEbookTocCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Slots: 0 the root frame, 1 the header, 2 the title, 3 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewProfileEbookTocCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.arrowView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.arrowView.setTag(null);
        // These fields were set in the superclass constructor, so their mapping tags can only be
        // cleared here.
        this.moduleHeaderRoot.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks full invalidation; mask 0x3 in executeBindings includes it.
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
        // Only this one variable id is accepted; any other returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.EbookTocCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.EbookTocCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; both it and the full bit are caught by mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the setters' lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleViewModelTitle = null;
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel viewModelTitleViewModel = null;
        com.talderex.book.reader.viewmodel.profile.EbookTocCardViewModel viewModel = mViewModel;
        boolean viewModelTitleViewModelArrowIsGone = false;
        android.view.View.OnClickListener viewModelTitleViewModelOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null view model or null title view model leaves the defaults: null title, null
                // listener and arrowIsGone false.
                if (viewModel != null) {
                    // read viewModel.titleViewModel
                    viewModelTitleViewModel = viewModel.getTitleViewModel();
                }


                if (viewModelTitleViewModel != null) {
                    // read viewModel.titleViewModel.title
                    viewModelTitleViewModelTitle = viewModelTitleViewModel.getTitle();
                    // read viewModel.titleViewModel.onClick
                    viewModelTitleViewModelOnClick = viewModelTitleViewModel.getOnClick();
                    // read viewModel.titleViewModel.arrowIsGone
                    viewModelTitleViewModelArrowIsGone = viewModelTitleViewModel.getArrowIsGone();
                }
        }
        // One mask guards every view, so all three are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.arrowView, viewModelTitleViewModelArrowIsGone);
            // A null listener removes any earlier one from the header.
            this.moduleHeaderRoot.setOnClickListener(viewModelTitleViewModelOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleViewModelTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
