/*
 * Binds the works-list view model to its block: a click handler on an inner row, the works list
 * handed to a RecyclerView binder, and a title built from the data. All four views carry binding
 * tags, so mapBindings fills four slots with no id map. setEntity and invalidateAll set dirty bits
 * and request a rebind. executeBindings clears the bits under the lock, reads the view model and
 * then its FandomWorksList, and writes to the views.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talderex.book.reader.entity.search.SearchSerpFeatureWorks;
import com.talderex.book.reader.viewmodel.SearchSerpFeaturesFandomWorksListViewModel;

import java.util.List;

public class ViewSearchFandomWorksListBindingImpl extends ViewSearchFandomWorksListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found by its tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public ViewSearchFandomWorksListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the inner LinearLayout at 1, the title at 2 and the
        // RecyclerView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSearchFandomWorksListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // Binding tags are cleared once mapped, and then the root is tagged with this binding.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, covered together with the entity bit by the 0x3
                // mask.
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
        // Only id 22 is handled; any other id returns false without changes.
        if (22 == variableId) {
            setEntity((SearchSerpFeaturesFandomWorksListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable SearchSerpFeaturesFandomWorksListViewModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The bit is set before the rebind request so the scheduled pass sees the new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear under the lock, so updates arriving mid-pass schedule another pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<SearchSerpFeatureWorks> dataWorksList = null;
        android.view.View.OnClickListener entityOnClick = null;
        SearchSerpFeaturesFandomWorksListViewModel entity = mEntity;
        com.talderex.book.reader.entity.search.FandomWorksList data = null;
        java.lang.CharSequence dataTitleTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.onClick
                    entityOnClick = entity.getOnClick();
                    // read entity.data
                    data = entity.getData();
                }


                // Both the works list and the title come from data, so a null view model or null
                // data sends null to the list binder and to the title.
                if (data != null) {
                    // read entity.data.worksList
                    dataWorksList = data.getWorks_list();
                    // read entity.data.titleString(title)
                    dataTitleTitle = data.getTitleString(title);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(entityOnClick);
            // The RecyclerView binder receives the list as is, which is null when there is no
            // data.
            com.talderex.book.reader.viewbinder.SearchSerpFeaturesWorksItemViewBinderKt.bindDataList(this.mboundView3, dataWorksList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
