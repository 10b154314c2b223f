/*
 * Binds the bundle card: a constraint layout with title, abstract and count text views plus an
 * included serial cover. The card model is read only through plain getters, not observables, so
 * the views change only when setViewModel or invalidateAll sets a dirty bit. executeBindings then
 * reads the cover, title, discount text, price and click handler together and writes all of them
 * in one block. The cover binding is registered as a contained binding and is rebound at the end
 * of each pass.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewProfileEbookBundleCardBindingImpl extends ViewProfileEbookBundleCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The root at index 0 includes view_serial_cover, stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_serial_cover"},
            new int[] {4},
            new int[] {R.layout.view_serial_cover});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private ViewProfileEbookBundleCardBindingImpl.OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewProfileEbookBundleCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five-entry array that the private constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewProfileEbookBundleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the contained cover. Index 3 becomes seriesCount, index 4
        // seriesCover, index 2 worksAbstract and index 1 worksTitle.
        super(bindingComponent, root, 1
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.databinding.ViewSerialCoverBinding) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seriesCount.setTag(null);
        // Makes the cover a child of this binding, sharing invalidation, pending checks and the
        // lifecycle owner. Its changes also arrive through onFieldChange in slot 0.
        setContainedBinding(this.seriesCover);
        this.worksAbstract.setTag(null);
        this.worksTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask executeBindings tests, so this forces the whole
                // card to rebind.
                mDirtyFlags = 0x4L;
        }
        // The cover keeps its own dirty state, so it is invalidated as well.
        seriesCover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seriesCover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.BundleCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.BundleCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also falls inside the 0x6 mask. Because the getters are not observed, calling
            // this again is how new card values reach the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        seriesCover.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, and it carries the cover binding.
                return onChangeSeriesCover((com.talderex.book.reader.databinding.ViewSerialCoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeriesCover(com.talderex.book.reader.databinding.ViewSerialCoverBinding SeriesCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so a change reported by the cover alone
                    // rewrites none of this card's views. The cover still runs its own pass
                    // through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewmodel.view.SerialCoverViewModel viewModelCover = null;
        com.talderex.book.reader.viewmodel.profile.BundleCardViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.CharSequence viewModelDiscountText = null;
        java.lang.CharSequence viewModelPrice = null;
        ViewProfileEbookBundleCardBindingImpl.OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null model every value stays null, so each view below is cleared.
            if (viewModel != null) {
                // read viewModel.cover
                viewModelCover = viewModel.getCover();
            }
            if (viewModel != null) {

                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAndroidViewViewOnClickListener = new ViewProfileEbookBundleCardBindingImpl.OnClickListenerImpl();
                    }
                // The cached listener is re-pointed at the current model instead of being
                // reallocated; it stays null without a model.
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.discountText
                viewModelDiscountText = viewModel.getDiscountText();
                // read viewModel.price
                viewModelPrice = viewModel.getPrice();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The whole card is clickable. A null listener, set when there is no model, removes
            // the handler.
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // The discount text goes to seriesCount, and the price goes to worksAbstract on the
            // line below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesCount, viewModelDiscountText);
            this.seriesCover.setData(viewModelCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksAbstract, viewModelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksTitle, viewModelTitle);
        }
        // Runs after setData, so the cover shows the new data in this same pass.
        executeBindingsOn(seriesCover);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.BundleCardViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.BundleCardViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener is installed that would call a method
            // on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): seriesCover
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
