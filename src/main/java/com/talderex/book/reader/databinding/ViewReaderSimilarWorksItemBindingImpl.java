/*
 * Binds a SimilarWorksViewModel to one similar-works item: the author and title text, the
 * same-author tag visibility, the cover and a touch setting on the root. setWorks records the
 * model, sets dirty bit 0x1 and requests a rebind, and executeBindings then reads all four values
 * from the model and writes them to the views. No observable fields are watched, so later changes
 * inside the model appear only after setWorks or invalidateAll is called again.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewReaderSimilarWorksItemBindingImpl extends ViewReaderSimilarWorksItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.promotion_text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewReaderSimilarWorksItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 root, 1 cover, 2 title, 3 author, 4 author tag and 5 promotion text,
        // matching the casts passed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewReaderSimilarWorksItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local field slots nothing is registered for field changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.author.setTag(null);
        this.authorTag.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // promotionText is the only bound view whose tag is not cleared, because it was found by
        // id rather than by a binding tag.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and it also passes the 0x3 test, so a full pass
                // rebinds the model values as well as the root setting.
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
        // Only variable id 66 is accepted and routed to setWorks; any other id returns false.
        if (66 == variableId) {
            setWorks((com.talderex.book.reader.view.reader.ReaderSimilarWorksView.SimilarWorksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorks(@Nullable com.talderex.book.reader.view.reader.ReaderSimilarWorksView.SimilarWorksViewModel Works) {
        this.mWorks = Works;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int worksSameAuthorTagVisibility = 0;
        java.lang.String worksAuthor = null;
        com.talderex.book.reader.entity.WorksV1 worksWork = null;
        com.talderex.book.reader.view.reader.ReaderSimilarWorksView.SimilarWorksViewModel works = mWorks;
        java.lang.String worksTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults in place: null text for author and title,
                // visibility 0 (VISIBLE) for the tag, and a null work passed to bindWorks.
                if (works != null) {
                    // read works.sameAuthorTagVisibility
                    worksSameAuthorTagVisibility = works.getSameAuthorTagVisibility();
                    // read works.author
                    worksAuthor = works.getAuthor();
                    // read works.work
                    worksWork = works.getWork();
                    // read works.title
                    worksTitle = works.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, worksAuthor);
            this.authorTag.setVisibility(worksSameAuthorTagVisibility);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindWorks(this.cover, worksWork);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, worksTitle);
        }
        // The root's setDisableTouchTheft call runs only on a full invalidation, such as the first
        // bind, and not when setWorks alone sets 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.setDisableTouchTheft(this.mboundView0, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): works
        flag 1 (0x2L): null
    flag mapping end*/
}
