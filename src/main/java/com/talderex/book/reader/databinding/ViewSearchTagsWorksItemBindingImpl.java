/*
 * Binds one SearchSerpFeatureWorks to a row layout: setWorks stores the item and marks it dirty,
 * and executeBindings reads cover, cover label, base works, title, author and click handler from
 * it and applies them to a WorksCoverView, two text views and the row container. Clicks go through
 * a reusable OnClickListenerImpl that forwards to the item's own onClick. mDirtyFlags, guarded by
 * this, tracks what still needs binding.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSearchTagsWorksItemBindingImpl extends ViewSearchTagsWorksItemBinding  {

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
    private final com.talderex.book.reader.view.WorksCoverView mboundView1;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView2;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView3;
    // variables
    private OnClickListenerImpl mWorksOnClickAndroidViewViewOnClickListener;

    public ViewSearchTagsWorksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from root; all become private fields since this binding
        // exposes no public views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSearchTagsWorksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talderex.book.reader.view.WorksCoverView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.talderex.book.reader.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.talderex.book.reader.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ensures the first pass binds every view, even while mWorks is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it; setting it alone still satisfies the 0x3 check in
                // executeBindings.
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
        // Only variable id 66 is accepted, mapping to setWorks; other ids return false.
        if (66 == variableId) {
            setWorks((com.talderex.book.reader.entity.search.SearchSerpFeatureWorks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorks(@Nullable com.talderex.book.reader.entity.search.SearchSerpFeatureWorks Works) {
        this.mWorks = Works;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 66, then requests a rebind that picks up the 0x1 flag.
        notifyPropertyChanged(66);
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
            // Snapshot and clear under the lock: flags set while binding runs remain for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.search.SearchSerpFeatureWorks works = mWorks;
        java.lang.String worksCover = null;
        java.lang.String worksAuthor = null;
        java.lang.String worksTitle = null;
        java.lang.String worksCover_label = null;
        com.talderex.book.reader.entity.BaseWorks worksCreateBaseWorks = null;
        OnClickListenerImpl workDatabindingDefaultPresentersOnClickAndroidViewViewOnClickListenerValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null, so the row's click listener is removed
                // and the cover, label, works and texts receive null; with a non-null item
                // setValue returns the cached listener itself.
                if (works != null) {
                    // read works.cover
                    worksCover = works.getCover();
                    // read works.onClick
                    workDatabindingDefaultPresentersOnClickAndroidViewViewOnClickListenerValue = (((mWorksOnClickAndroidViewViewOnClickListener == null) ? (mWorksOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mWorksOnClickAndroidViewViewOnClickListener).setValue(works));
                    // read works.author
                    worksAuthor = works.getAuthor();
                    // read works.cover_label
                    worksCover_label = works.getCover_label();
                    // read works.createBaseWorks()
                    worksCreateBaseWorks = works.createBaseWorks();
                    // read works.title
                    worksTitle = works.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six setters run whenever 0x1 or 0x2 is set, so a new item fully replaces the
            // previous row's values.
            this.mboundView0.setOnClickListener(workDatabindingDefaultPresentersOnClickAndroidViewViewOnClickListenerValue);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.mboundView1, worksCover);
            ViewCustomBindingAdapterKt.bindCoverLabel(this.mboundView1, worksCover_label);
            ViewCustomBindingAdapterKt.bindWorks(this.mboundView1, worksCreateBaseWorks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, worksTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, worksAuthor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the item the last bind pointed this listener at; replaced by setValue on each
         * rebind.
         */
        private com.talderex.book.reader.entity.search.SearchSerpFeatureWorks value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.entity.search.SearchSerpFeatureWorks value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the row's click listener
            // instead of installing one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item; value is non-null whenever this listener is
            // installed, since setValue returns null otherwise.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): works
        flag 1 (0x2L): null
    flag mapping end*/
}
