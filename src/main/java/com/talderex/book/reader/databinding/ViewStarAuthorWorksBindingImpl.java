/*
 * Binds one works entity onto a rounded card by filling its title, abstract text and cover image.
 * setWorks or invalidateAll marks dirty bits and requests a rebind. executeBindings reads the
 * three strings from the entity and writes them out. The rank info and tag views are only resolved
 * by id and exposed through the superclass fields.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewStarAuthorWorksBindingImpl extends ViewStarAuthorWorksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are the views without binding expressions, placed by id into slots 4 and 5.
        sViewsWithIds.put(R.id.rank_info_rec, 4);
        sViewsWithIds.put(R.id.rec_tags, 5);
    }

    public ViewStarAuthorWorksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root card itself, slots 1 to 3 are the tagged cover, title and
        // abstract, and slots 4 and 5 are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewStarAuthorWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.WorksRankInfoView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the bound views and the root card.
        this.abstractText.setTag(null);
        this.cover.setTag(null);
        this.roundCl.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and asks for the first bind, so the views are written once even
        // without a works value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 66 maps to setWorks; other ids leave the binding unchanged and return
        // false.
        if (66 == variableId) {
            setWorks((com.talderex.book.reader.entity.store.StarAuthorWorks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorks(@Nullable com.talderex.book.reader.entity.store.StarAuthorWorks Works) {
        this.mWorks = Works;
        synchronized(this) {
            // The bit is ORed under the instance lock shared with executeBindings, so it is never
            // cleared before being read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields exist (count 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setWorks call that races with this pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String worksAbstract = null;
        java.lang.String worksCover = null;
        com.talderex.book.reader.entity.store.StarAuthorWorks works = mWorks;
        java.lang.String worksTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null works leaves title, abstract and cover as null; the texts are then set to
                // null, and the cover adapter receives null.
                if (works != null) {
                    // read works.abstract
                    worksAbstract = works.getAbstract();
                    // read works.cover
                    worksCover = works.getCover();
                    // read works.title
                    worksTitle = works.getTitle();
                }
        }
        // Any of the bits 0x1 or 0x2 triggers all three writes; for example, flags 0x2 after
        // invalidateAll give 0x2 & 0x3, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, worksAbstract);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, worksCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, worksTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): works
        flag 1 (0x2L): null
    flag mapping end*/
}
