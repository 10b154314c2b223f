/*
 * Binds one works list item to a FanfictionFandomWorksListViewModel, putting the works' title,
 * author, abstract and cover URL, the model's tag string and its click listener into six views
 * mapped from the layout. invalidateAll, setViewModel and onFieldChange record changes as bits in
 * mDirtyFlags. The first two request a rebind themselves, while onFieldChange returns true so its
 * caller can schedule one. executeBindings later takes and clears those bits under the same lock
 * and refreshes only the views whose inputs are dirty. Only tagString is observed, so the other
 * values reach the views only after setViewModel or invalidateAll.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewFandomWorksItemBindingImpl extends ViewFandomWorksItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewFandomWorksItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot per bound view, and the private constructor
        // reads slots 0 to 5 by index, with slot 0 the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewFandomWorksItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which executeBindings registers for
        // the view model's tagString.
        super(bindingComponent, root, 1
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the tag each mapped view carried in the layout, now that every view is held in a
        // field.
        this.abstractText.setTag(null);
        this.author.setTag(null);
        this.cover.setTag(null);
        this.infoText.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no model is
        // ever set, in which case all texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped, since 0x4 alone
                // passes both masks in executeBindings (0x4 & 0x6 = 0x4, 0x4 & 0x7 = 0x4).
                mDirtyFlags = 0x4L;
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
        // 62 is the id setViewModel passes to notifyPropertyChanged, and any other id is rejected
        // with false without changing anything.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.FanfictionFandomWorksListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.FanfictionFandomWorksListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 passes both masks, so a new model refreshes every view and moves the tagString
            // registration onto the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, holding the observable that executeBindings last
                // registered, the model's tagString.
                return onChangeViewModelTagString((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTagString(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTagString, int fieldId) {
        // Only a whole-field notification, id 0, marks tagString dirty, and other ids return false
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a change arriving mid-binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTagStringGet = null;
        com.talderex.book.reader.viewmodel.FanfictionFandomWorksListViewModel viewModel = mViewModel;
        java.lang.String viewModelWorksAbstractText = null;
        java.lang.String viewModelWorksAuthor = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTagString = null;
        com.talderex.book.reader.entity.WorksV1 viewModelWorks = null;
        java.lang.String viewModelWorksCoverUrl = null;
        android.view.View.OnClickListener viewModelOnClick = null;
        java.lang.String viewModelWorksTitle = null;

        // Mask 0x7 covers all three bits, so tagString is re-read on any change, while a
        // tagString-only change (0x1) skips both 0x6 blocks.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tagString
                    viewModelTagString = viewModel.getTagString();
                }
                // This runs even when viewModelTagString is null, which drops the listener on a
                // previous model's field.
                updateRegistration(0, viewModelTagString);


                if (viewModelTagString != null) {
                    // read viewModel.tagString.get()
                    viewModelTagStringGet = viewModelTagString.get();
                }
        }
        // works and onClick are plain reads, refreshed only when the model is replaced or
        // everything is invalidated, so edits inside the same works object are not seen until
        // then.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.works
                    viewModelWorks = viewModel.getWorks();
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();
                }


                // A null works or model leaves all four values null, so the texts are cleared and
                // the cover receives a null URL.
                if (viewModelWorks != null) {
                    // read viewModel.works.abstractText
                    viewModelWorksAbstractText = viewModelWorks.getAbstractText();
                    // read viewModel.works.author
                    viewModelWorksAuthor = viewModelWorks.author;
                    // read viewModel.works.coverUrl
                    viewModelWorksCoverUrl = viewModelWorks.getCoverUrl();
                    // read viewModel.works.title
                    viewModelWorksTitle = viewModelWorks.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, viewModelWorksAbstractText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, viewModelWorksAuthor);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, viewModelWorksCoverUrl);
            // A null listener removes click handling from the root.
            this.root.setOnClickListener(viewModelOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelWorksTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelTagStringGet);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tagString
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
