/*
 * Keeps one shelf item row in step with a UserShelfItemModel. setViewModel and invalidateAll raise
 * bits in mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits
 * and pushes the model's cover URL, title, purchased-label visibility and click handler into the
 * four views captured by the constructor. The flag word is only read or written under the instance
 * lock, so a bit raised on one thread cannot be lost while a bind pass reads and clears it. One
 * OnClickListenerImpl is created lazily and reused, forwarding taps to whichever model was bound
 * last.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewUserShelfItemBindingImpl extends ViewUserShelfItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final com.talderex.book.reader.view.WorksCoverView cover;
    @NonNull
    private final com.talderex.book.reader.widget.TextView title;
    @NonNull
    private final com.talderex.book.reader.widget.TextView purchasedLabel;
    // variables
    @Nullable
    private OnClickListenerImpl clickListener;

    public ViewUserShelfItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the root into an array, and the private constructor
        // reads them from indices 0 to 3. No included layouts or id lookup table are involved,
        // since both statics are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewUserShelfItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field, leaving the tag free for
        // other uses.
        this.itemLayout.setTag(null);
        this.cover = (com.talderex.book.reader.view.WorksCoverView) bindings[1];
        this.cover.setTag(null);
        this.title = (com.talderex.book.reader.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.purchasedLabel = (com.talderex.book.reader.widget.TextView) bindings[3];
        this.purchasedLabel.setTag(null);
        // Associates this binding with the root view, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value with just the
                // invalidate bit. executeBindings tests 0x3L, so this bit triggers the same full
                // refresh as a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind pass is still owed. The read takes the same lock as the
            // writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. A value of another type throws ClassCastException, while any
        // other id changes nothing and returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.UserShelfItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.UserShelfItemModel ViewModel) {
        // The field is written before the dirty bit is raised, so the pass that the bit triggers
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // The flags are copied and reset in one locked step. A setViewModel that arrives after
        // this point raises a fresh bit and requests another pass instead of being absorbed into
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoverUrl = null;
        java.lang.CharSequence viewModelTitle = null;
        boolean viewModelShowAllPurchasedLabelViewGONEViewVISIBLE = false;
        com.talderex.book.reader.viewmodel.UserShelfItemModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelShowAllPurchasedLabel = false;

        // Bit 0x1 (model set) and bit 0x2 (invalidateAll) both force a full refresh. For example,
        // after construction the flags are 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: null listener, URL and title,
                // and false for the label flag. The views are therefore reset rather than left
                // showing the previous item.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(viewModel));
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.getCoverUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.showAllPurchasedLabel
                    viewModelShowAllPurchasedLabel = viewModel.getShowAllPurchasedLabel();
                }


                // read !viewModel.showAllPurchasedLabel
                viewModelShowAllPurchasedLabelViewGONEViewVISIBLE = !viewModelShowAllPurchasedLabel;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener goes on the whole row, so a tap anywhere on it reaches the model.
            // setValue yields null for a null model, and setting null removes any earlier
            // listener.
            this.itemLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, viewModelCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // The model's flag is negated before it reaches bindIsGone, so true from
            // getShowAllPurchasedLabel arrives as false.
            ViewCustomBindingAdapterKt.bindIsGone(this.purchasedLabel, viewModelShowAllPurchasedLabelViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Overwritten on every bind, so the single instance always forwards to the current model.
         */
        private com.talderex.book.reader.viewmodel.UserShelfItemModel value;
        /**
         * Returns itself so it can be handed straight to setOnClickListener. It returns null for a
         * null model, so no listener is installed rather than one with nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.UserShelfItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed through unchanged to the model's handler.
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
