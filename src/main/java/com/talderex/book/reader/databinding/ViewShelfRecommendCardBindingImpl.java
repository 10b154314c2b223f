/*
 * Pushes a ShelfRecommendCardViewModel's observable fields into the card's views. Setters and
 * field-change callbacks only OR bits into mDirtyFlags under a lock and request a rebind;
 * executeBindings later snapshots and clears those bits, re-reads only the view-model values whose
 * bits are set, re-registers listeners on the current observable fields and updates only the
 * affected views. Five observables are tracked by local field ids 0 to 4, the view model itself by
 * bit 0x20 and a full refresh by bit 0x40.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.util.RichText;

public class ViewShelfRecommendCardBindingImpl extends ViewShelfRecommendCardBinding  {

    /**
     * Both null, so mapBindings gets no table of included layouts and no table of views found by
     * id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created lazily in executeBindings and reused across rebinds; each one is repointed at the
     * current view model rather than replaced.
     */
    private OnClickListenerImpl1 changeClickListener;
    private OnClickListenerImpl clickListener;

    public ViewShelfRecommendCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into an array, which the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewShelfRecommendCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can watch, matching localFieldId 0 to
        // 4 in onFieldChange; array index 0 is the root layout, 1 the cover, and 2 to 5 the text
        // views.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags that mapBindings used to locate each view.
        this.author.setTag(null);
        this.change.setTag(null);
        this.cover.setTag(null);
        this.reason.setTag(null);
        this.shelfRecRootView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // touch-area setup that runs only on a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough, because every mask tested in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still pending.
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
        // 62 is the variable id of viewModel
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
        // Bit 0x20 is in every mask in executeBindings, so a new view model makes all values be
        // re-read; a null view model leaves the texts and cover URL null, the change flag false
        // and the click listeners null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateRegistration in executeBindings: 0
        // reason, 1 changeIsGone, 2 title, 3 authorName, 4 coverUrl; a true result means a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChangeIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAuthorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReason(androidx.databinding.ObservableField<java.lang.String> ViewModelReason, int fieldId) {
        // fieldId 0 means the ObservableField's value as a whole changed; any other id is ignored
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChangeIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorName(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so flags set by callbacks while this pass runs stay
        // for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReasonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.view.View.OnClickListener viewModelChangeViewModelOnChangeClickAndroidViewViewOnClickListenerNullViewModelOnChangeClickAndroidViewViewViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthorName = null;
        com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReason = null;
        java.lang.String viewModelTitleGet = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListenerNullViewModelOnClickAndroidViewViewViewModel = null;
        java.lang.String viewModelAuthorNameGet = null;
        boolean viewModelChangeIsGoneGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChangeIsGone = null;
        java.lang.String viewModelCoverUrlGet = null;
        RichText viewModelTextChange = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 joins the reason bit, the view-model bit and the full-refresh bit. A change to
            // reason alone sets 0x1: 0x1 & 0x61 is nonzero, so this block runs, while 0x1 & 0x62
            // is zero, so the changeIsGone block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reason
                        viewModelReason = viewModel.getReason();
                    }
                    // Called even when viewModelReason is null, so the listener on a previous view
                    // model's field is dropped and changes to the new field reach onFieldChange as
                    // id 0.
                    updateRegistration(0, viewModelReason);


                    if (viewModelReason != null) {
                        // read viewModel.reason.get()
                        viewModelReasonGet = viewModelReason.get();
                    }
            }
            // safeUnbox turns a null field or a null value into false, which is then passed to
            // bindIsGone.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeIsGone
                        viewModelChangeIsGone = viewModel.getChangeIsGone();
                    }
                    updateRegistration(1, viewModelChangeIsGone);


                    // read viewModel.changeIsGone.get()
                    viewModelChangeIsGoneGet = safeUnbox(viewModelChangeIsGone != null ? viewModelChangeIsGone.get() : null);
            }
            // The click listeners and textChange are not observed, so they refresh only when the
            // view model is replaced or everything is invalidated; with a null view model they
            // stay null.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListenerNullViewModelOnClickAndroidViewViewViewModel = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(viewModel));
                        // read viewModel.textChange
                        viewModelTextChange = viewModel.getTextChange();
                        // read viewModel::onChangeClick
                        viewModelChangeViewModelOnChangeClickAndroidViewViewOnClickListenerNullViewModelOnChangeClickAndroidViewViewViewModel = (((changeClickListener == null) ? (changeClickListener = new OnClickListenerImpl1()) : changeClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authorName
                        viewModelAuthorName = viewModel.getAuthorName();
                    }
                    updateRegistration(3, viewModelAuthorName);


                    if (viewModelAuthorName != null) {
                        // read viewModel.authorName.get()
                        viewModelAuthorNameGet = viewModelAuthorName.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverUrl
                        viewModelCoverUrl = viewModel.getCoverUrl();
                    }
                    updateRegistration(4, viewModelCoverUrl);


                    if (viewModelCoverUrl != null) {
                        // read viewModel.coverUrl.get()
                        viewModelCoverUrlGet = viewModelCoverUrl.get();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, viewModelAuthorNameGet);
        }
        // Bit 0x40 comes from invalidateAll, so the change view's extended touch area is applied
        // on the first bind and after full invalidation, not on field changes.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewCustomBindingAdapterKt.bindExtendTouchArea(this.change, 15);
        }
        // Both listeners are replaced together; with a null view model they are set to null, which
        // removes click handling.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.change, viewModelTextChange);
            this.change.setOnClickListener(viewModelChangeViewModelOnChangeClickAndroidViewViewOnClickListenerNullViewModelOnChangeClickAndroidViewViewViewModel);
            this.shelfRecRootView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNullViewModelOnClickAndroidViewViewViewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.change, viewModelChangeIsGoneGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, viewModelCoverUrlGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, viewModelReasonGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the view model that the change view's clicks are forwarded to.
         */
        private com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel viewModel;
        public OnClickListenerImpl1 setValue(com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model so that no listener gets installed;
            // executeBindings calls this only with a non-null one.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null view model before this listener was
            // attached.
            this.viewModel.onChangeClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks on the card's root layout are forwarded to.
         */
        private com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel viewModel;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reason
        flag 1 (0x2L): viewModel.changeIsGone
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.authorName
        flag 4 (0x10L): viewModel.coverUrl
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
