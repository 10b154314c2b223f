/*
 * Fills a fanfiction original-works profile item from a FanfictionEntity: setData stores the
 * entity, marks bit 0x1 and requests a rebind, and executeBindings then writes the entity's title
 * into the title view. The binding watches no observable fields, so later changes inside the
 * entity reach the screen only when setData is called again. The image and arrow views are found
 * by id and are never written by this class.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewbinder.profile.ProfileHeaderFanfictionOriginalWorksItemViewBinder;

public class ViewItemProfileFanfictionOriginalWorksBindingImpl extends ViewItemProfileFanfictionOriginalWorksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and arrow carry no binding expressions, so they are located by id and placed
        // in slots 2 and 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ViewItemProfileFanfictionOriginalWorksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayoutCompat at 0, the title at 1, and the two id-only views
        // at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemProfileFanfictionOriginalWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Only views found through binding tags get their tag cleared; the image and arrow were
        // found by id instead.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit, and it falls inside the 0x3 mask in executeBindings, so the
                // first pass sets the title even before any data is given.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id that setData also notifies; for any other id the method returns
        // false to say it was not handled.
        if (19 == variableId) {
            setData((ProfileHeaderFanfictionOriginalWorksItemViewBinder.FanfictionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ProfileHeaderFanfictionOriginalWorksItemViewBinder.FanfictionEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that the data variable changed, before the views
        // are rebound.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.talderex.book.reader.viewbinder.profile.ProfileHeaderFanfictionOriginalWorksItemViewBinder.FanfictionEntity data = mData;

        // 0x3 is the data bit 0x1 or the all bit 0x2, so either a new entity or invalidateAll
        // re-reads the title.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the title stays null and the view is set to show no text.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.title.setText(dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
    flag mapping end*/
}
