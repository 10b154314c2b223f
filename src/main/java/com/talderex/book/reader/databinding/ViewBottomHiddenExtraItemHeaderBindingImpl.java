/*
 * Fills the hidden-extra header: foldHint shows the title, and expandHandler shows one of two
 * string resources chosen by isExpanded. setIsExpanded sets bit 0x1 and setTitle sets 0x2; both
 * request a rebind. invalidateAll sets 0x4, which both masks include. executeBindings snapshots
 * and clears the flags, then updates only the text view whose input changed. No observable fields
 * are registered, so onFieldChange never asks for a rebind.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewBottomHiddenExtraItemHeaderBindingImpl extends ViewBottomHiddenExtraItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // question_mark and bottom_divider carry ids but no bindings, so mapBindings finds them by
        // id and places them in slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_mark, 3);
        sViewsWithIds.put(R.id.bottom_divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewBottomHiddenExtraItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 is foldHint, 2 is expandHandler, 3 is
        // questionMark and 4 is bottomDivider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewBottomHiddenExtraItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views found by binding tag have tags to clear; questionMark and bottomDivider
        // were found by id.
        this.expandHandler.setTag(null);
        this.foldHint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both the 0x5 and 0x6 masks, so the first pass sets both texts even
                // while both variables are null.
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
        // 35 and 57 are the ids the two setters report through notifyPropertyChanged. Any other id
        // returns false.
        if (35 == variableId) {
            setIsExpanded((java.lang.Boolean) variable);
        }
        else if (57 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsExpanded(@Nullable java.lang.Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            // Bit 0x1 selects only the expand-handler text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 selects only the fold-hint text, so changing the title never re-reads the
            // string resources.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable is registered, so no callback arrives that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isExpanded = mIsExpanded;
        java.lang.String title = mTitle;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsExpanded = false;
        java.lang.String expandHandlerText = null;

        // Entered for an isExpanded change or invalidateAll. A title-only pass (0x2) skips it,
        // because 0x2 & 0x5 is 0. safeUnbox maps a null isExpanded to false.
        if ((dirtyFlags & 0x5L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isExpanded)
                androidxDatabindingViewDataBindingSafeUnboxIsExpanded = androidx.databinding.ViewDataBinding.safeUnbox(isExpanded);


                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsExpanded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isExpanded) ? @string/text_click_to_hide_hidden_comment : @string/text_click_to_show_hidden_comment
                expandHandlerText = androidxDatabindingViewDataBindingSafeUnboxIsExpanded ? expandHandler.getResources().getString(R.string.text_click_to_hide_hidden_comment) : expandHandler.getResources().getString(R.string.text_click_to_show_hidden_comment);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The text comes from expandHandler's resources: true gives
            // text_click_to_hide_hidden_comment, while false or null gives
            // text_click_to_show_hidden_comment.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandHandler, expandHandlerText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged; a null
            // title leaves the fold hint empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foldHint, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isExpanded
        flag 1 (0x2L): title
        flag 2 (0x4L): null
        flag 3 (0x8L): @string/text_click_to_show_hidden_comment
        flag 4 (0x10L): @string/text_click_to_hide_hidden_comment
    flag mapping end*/
}
