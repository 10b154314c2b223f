/*
 * Binds one recommendation item to the widget row. setItem stores the item, marks a dirty bit and
 * asks for a rebind; executeBindings later copies the item's cover, cover label, title, author and
 * abstract into the views. The constructor maps the inflated hierarchy into a bindings array,
 * clears lookup tags and calls invalidateAll, so the first pass binds every view. mDirtyFlags is
 * shared by the setters and executeBindings and is touched under the object's lock there. No
 * observable fields are tracked, so views refresh only when the item is set again or everything is
 * invalidated.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ItemTailoredRecWidgetBindingImpl extends ItemTailoredRecWidgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by resource id instead of by binding tag, each with its slot in the
        // bindings array: rank info goes to 5 and reason to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_info_rec, 5);
        sViewsWithIds.put(R.id.reason, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTailoredRecWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 7 slots. Slot 0 is the root ConstraintLayout, and per
        // the casts below, 1 to 4 are cover, title, author and abstract.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTailoredRecWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.WorksRankInfoView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find tagged views; rank info and reason were found by
        // id, so they are left alone.
        this.abstractText.setTag(null);
        this.author.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the invalidate bit, so every view is written even before
        // an item exists, with null text at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, discarding the all-ones starting value; 0x2 still
                // matches the 0x3 mask in executeBindings.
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
        // Only variable id 36 is accepted; any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.store.TailoredRecWidgetCardEntity.RecData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talderex.book.reader.entity.store.TailoredRecWidgetCardEntity.RecData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 36 that setVariable accepts, so property observers of this binding see
        // the item change.
        notifyPropertyChanged(36);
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
        synchronized(this) {
            // Snapshot and clear under the lock: a setItem that arrives after this point sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recDataJavaLangObjectNullCover = null;
        java.lang.String recDataJavaLangObjectNullAbstract = null;
        java.lang.String recDataJavaLangObjectNullTitle = null;
        java.lang.String recDataJavaLangObjectNullAuthor = null;
        com.talderex.book.reader.entity.store.TailoredRecWidgetCardEntity.RecData item = mItem;
        java.lang.String coverLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every value null, so the text views are cleared and both
                // cover adapters receive null.
                if (item != null) {
                    // read item.cover
                    recDataJavaLangObjectNullCover = item.getCover();
                    // read item.abstract
                    recDataJavaLangObjectNullAbstract = item.getAbstract();
                    // read item.title
                    recDataJavaLangObjectNullTitle = item.getTitle();
                    // read item.author
                    recDataJavaLangObjectNullAuthor = item.getAuthor();
                    // read item.cover_label
                    coverLabel = item.getCover_label();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, recDataJavaLangObjectNullAbstract);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, recDataJavaLangObjectNullAuthor);
            // The label is applied to the cover view before its URL.
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, coverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, recDataJavaLangObjectNullCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, recDataJavaLangObjectNullTitle);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
