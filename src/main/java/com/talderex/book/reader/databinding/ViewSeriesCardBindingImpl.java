/*
 * Binds a SeriesCardViewModel to the series card: the cover image, avatar, title, label, link
 * text, description, and a click handler on the card root. setViewModel sets dirty flag 0x1 and
 * requests a rebind; executeBindings then reads every value from the model in one pass and writes
 * all of them to the views. The values are read once per pass and are not observed, so later
 * changes inside the model appear only after setViewModel or invalidateAll. The constructor's
 * invalidateAll sets flag 0x2, which is the only flag that also turns on setDisableTouchTheft for
 * the root.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewSeriesCardBindingImpl extends ViewSeriesCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three views that have ids but no expressions take slots 7 to 9.
        sViewsWithIds.put(R.id.series_cover_layout, 7);
        sViewsWithIds.put(R.id.iv_series_cover_bg1, 8);
        sViewsWithIds.put(R.id.iv_series_cover_bg2, 9);
    }
    /**
     * Created on the first pass that has a non-null model, then kept for the life of the binding.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ViewSeriesCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns ten views: 0 is the root, 1 the cover image, 2 the avatar, 3 the
        // label, 4 the link, 5 the title, 6 the description, 7 the cover layout, and 8 and 9 the
        // two background texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewSeriesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.ivSeriesCover.setTag(null);
        this.seriesAvatar.setTag(null);
        this.seriesCardRootView.setTag(null);
        this.tvSeriesCardDesc.setTag(null);
        this.tvSeriesCardLabel.setTag(null);
        this.tvSeriesCardLink.setTag(null);
        this.tvSeriesCardTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is both the full-invalidation marker and the only trigger for
                // setDisableTouchTheft. That call therefore runs on the first pass and after each
                // invalidateAll, but not on a plain model change.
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
        // Only id 62, the id that setViewModel passes to notifyPropertyChanged, is handled; any
        // other id returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.SeriesCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.SeriesCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Either bit in mask 0x3 causes a full rewrite of the bound views, so any model swap
            // redraws the whole card.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatar = null;
        java.lang.CharSequence viewModelDesc = null;
        java.lang.CharSequence viewModelTitle = null;
        com.talderex.book.reader.viewmodel.SeriesCardViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence viewModelLinkText = null;
        java.lang.String viewModelCoverUrl = null;
        java.lang.CharSequence viewModelSeriesLabel = null;

        // Mask 0x3 covers the model bit and the full-invalidation bit. If the model is null,
        // nothing is read and every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // reuse the cached click listener, bound to the current view model
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null only for a null model, and this branch runs only for a
                    // non-null one, so here it returns the cached listener itself.
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.linkText
                    viewModelLinkText = viewModel.getLinkText();
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.getCoverUrl();
                    // read viewModel.seriesLabel
                    viewModelSeriesLabel = viewModel.getSeriesLabel();
                }
        }
        // This also runs for a null model, in which case the texts receive null, the cover and
        // avatar adapters receive null urls, and the root's click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewCustomBindingAdapterKt.bindImageUrl(this.ivSeriesCover, viewModelCoverUrl, 0);
            ViewCustomBindingAdapterKt.bindAvatar(this.seriesAvatar, viewModelAvatar, null, null, null);
            this.seriesCardRootView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesCardDesc, viewModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesCardLabel, viewModelSeriesLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesCardLink, viewModelLinkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesCardTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewCustomBindingAdapterKt.setDisableTouchTheft(this.seriesCardRootView, true);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue reassigns this on every pass that has a model, so clicks reach whichever model
         * was bound most recently.
         */
        private com.talderex.book.reader.viewmodel.SeriesCardViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's own onClick, passing the clicked view.
            this.value.onClick(arg0); 
        }

        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.SeriesCardViewModel value) {
            this.value = value;
            // Returning null lets the caller pass the result straight to setOnClickListener, which
            // clears the listener for a null model.
            if (value == null) {
                return null;
            }
            return this;}
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
