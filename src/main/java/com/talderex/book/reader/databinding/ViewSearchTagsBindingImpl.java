/*
 * Connects a SearchSerpFeaturesTagsViewModel to the tags layout: setEntity stores the model and
 * marks it dirty, a rebind is requested, and executeBindings copies the model's title, click
 * listener and works list into a text view, a container and the RecyclerView. One mDirtyFlags
 * word, guarded by synchronizing on this, records pending changes between calls.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSearchTagsBindingImpl extends ViewSearchTagsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ViewSearchTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 4 views; indices 0 to 2 become the private
        // fields and index 3 the public list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSearchTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings binds all views, even before an
        // entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x2, the bit tied to no variable; it alone
                // satisfies the 0x3 mask in executeBindings.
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
        // 22 is the only variable id this binding answers to; any other id is refused by returning
        // false.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.viewmodel.SearchSerpFeaturesTagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.talderex.book.reader.viewmodel.SearchSerpFeaturesTagsViewModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // mEntity is written before this flag is set, so a pass that clears the flag reads the
            // new entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Flags are copied and cleared under the lock; a setEntity arriving during binding
            // sets a new flag and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence androidxDatabindingViewDataBindingSafeUnboxEntityTitle = null;
        com.talderex.book.reader.entity.search.TagWorksList entityData = null;
        java.util.List<com.talderex.book.reader.entity.search.SearchSerpFeatureWorks> entityWorksList = null;
        android.view.View.OnClickListener entityOnClick = null;
        com.talderex.book.reader.viewmodel.SearchSerpFeaturesTagsViewModel entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves every value null, so the list, click listener and title all
                // receive null rather than keeping old values.
                if (entity != null) {
                    // read entity.title
                    androidxDatabindingViewDataBindingSafeUnboxEntityTitle = entity.getTitle();
                    // read entity.onClick
                    entityOnClick = entity.getOnClick();
                    // read entity.data
                    entityData = entity.getData();
                }


                // works_list is read only through a non-null data object; a null entity or null
                // data both give a null list.
                if (entityData != null) {
                    // read entity.data.works_list
                    entityWorksList = entityData.getWorks_list();
                }
        }
        // Example: after construction dirtyFlags is 0x2, after setEntity it includes 0x1; either
        // matches 0x3, so every view is rebound on each pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.talderex.book.reader.viewbinder.SearchSerpFeaturesWorksItemViewBinderKt.bindDataList(this.list, entityWorksList);
            this.mboundView1.setOnClickListener(entityOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxEntityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
