/*
 * Concrete binding that copies the title text of a GiftPackTitle into the title TextView.
 * setTitleData stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears those bits under the lock, then reads getTitle
 * when the value is non-null and sets the text. A null value clears the text.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewGiftPackTitleBindingImpl extends ViewGiftPackTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit starts set, so a pending binding is reported before the constructor's
     * invalidateAll call narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewGiftPackTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root LinearLayout, index 1 the title
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewGiftPackTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which is harmless because the 0x3 mask in
                // executeBindings treats either bit alike.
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
        // 58 is the variable id for titleData, the same id that setTitleData reports through
        // notifyPropertyChanged.
        if (58 == variableId) {
            setTitleData((com.talderex.book.reader.viewbinder.gift.GiftPackTitleViewBinder.GiftPackTitle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(@Nullable com.talderex.book.reader.viewbinder.gift.GiftPackTitleViewBinder.GiftPackTitle TitleData) {
        this.mTitleData = TitleData;
        synchronized(this) {
            // The OR keeps a pending invalidateAll bit alongside this one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock lets a setter that runs mid-binding set
            // a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewbinder.gift.GiftPackTitleViewBinder.GiftPackTitle titleData = mTitleData;
        java.lang.CharSequence titleDataTitle = null;

        // Either bit selects a refresh. After construction the flags are 0x2, 0x2 & 0x3 = 2, so
        // the text is set to null until title data arrives.
        if ((dirtyFlags & 0x3L) != 0) {
                if (titleData != null) {
                    // read titleData.title
                    titleDataTitle = titleData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text is set from a CharSequence, so styled text from getTitle keeps its spans.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleDataTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleData
        flag 1 (0x2L): null
    flag mapping end*/
}
