/*
 * Binds a module title row from its header view model: the title text, the arrow's visibility and
 * a click listener on the root linear layout. Setting the model raises flag 0x1, and invalidateAll
 * raises 0x2; both call requestRebind. executeBindings reads the model's onClick, title and
 * arrowIsGone when either flag is set and pushes them to the views. When the model is null, it
 * clears the listener and text and shows the arrow.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

/**
 * Binding for a profile module title: the header view model gives the title text, hides the arrow
 * when arrowIsGone, and its click listener goes on the whole row.
 */
public class ViewProfileModuleTitleBindingImpl extends ViewProfileModuleTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map. The title and arrow are found through the binding tags placed on
        // them in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewProfileModuleTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewProfileModuleTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is root 0, title 1 and arrow 2, so the arrow is read from slot 2 even
        // though it is the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the arrow, root and title once mapping is done.
        this.arrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means invalidate everything, and executeBindings treats it like a
                // changed model.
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
        // 28 is the id that this binding maps to the header view model. Other ids return false.
        if (28 == variableId) {
            setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            // The model is stored before the flag is raised, so the next pass reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are tracked, so changes inside the model need another
        // setHeaderViewModel call to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener headerViewModelOnClick = null;
        java.lang.String headerViewModelTitle = null;
        boolean headerViewModelArrowIsGone = false;
        int headerViewModelArrowIsGoneViewGONEViewVISIBLE = 0;
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel = mHeaderViewModel;

        // Mask 0x3 accepts either flag. For example, flags of 0x2 from invalidateAll give 0x2 &
        // 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the defaults stay in place: null listener, null title and
                // arrowIsGone false, which gives View.VISIBLE for the arrow.
                if (headerViewModel != null) {
                    // read headerViewModel.onClick
                    headerViewModelOnClick = headerViewModel.getOnClick();
                    // read headerViewModel.title
                    headerViewModelTitle = headerViewModel.getTitle();
                    // read headerViewModel.arrowIsGone
                    headerViewModelArrowIsGone = headerViewModel.getArrowIsGone();
                }
                // read headerViewModel.arrowIsGone ? View.GONE : View.VISIBLE
                headerViewModelArrowIsGoneViewGONEViewVISIBLE = ((headerViewModelArrowIsGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.arrow.setVisibility(headerViewModelArrowIsGoneViewGONEViewVISIBLE);
            // A null listener removes any earlier click handler from the row.
            this.mboundView0.setOnClickListener(headerViewModelOnClick);
            // The adapter leaves the view alone when the new text matches what it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, headerViewModelTitle);
        }
    }
    // Mark 0: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
