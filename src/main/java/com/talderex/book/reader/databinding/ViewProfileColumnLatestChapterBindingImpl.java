/*
 * Copies a LatestColumnChapter's table-of-contents entry into the title and publish-date views.
 * setChapter stores the chapter, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings later takes and clears the flags under the instance lock; if
 * either bit is set, it reads the toc's display title and publish time and pushes them to the
 * views. mDirtyFlags is the state shared between setters and the binding pass, and each read or
 * write of it after construction happens inside synchronized(this).
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewProfileColumnLatestChapterBindingImpl extends ViewProfileColumnLatestChapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the label is located by id, into slot 3 of the bindings array. The other slots are
        // filled by mapBindings from views the layout marks with tags.
        sViewsWithIds.put(R.id.label, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewProfileColumnLatestChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the title, 2 the publish date and 3 the
        // label, matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewProfileColumnLatestChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.talderex.book.reader.view.store.card.WidgetLabelView) bindings[3]
            );
        // Clears the marker tags once the views have been mapped, so they carry no binding data
        // afterwards.
        this.chapterPublishDate.setTag(null);
        this.chapterTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first binding pass runs even if setChapter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which can drop a pending 0x1. Nothing is lost, because
                // executeBindings tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count here, since sIncludes is null and there are no
            // nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same variable id that setChapter passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (10 == variableId) {
            // A value of another type throws ClassCastException here.
            setChapter((com.talderex.book.reader.viewbinder.ColumnLatestChapterItemViewBinder.LatestColumnChapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChapter(@Nullable com.talderex.book.reader.viewbinder.ColumnLatestChapterItemViewBinder.LatestColumnChapter Chapter) {
        this.mChapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners before scheduling the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so no field change ever causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock means a setChapter arriving during this
            // pass sets a fresh bit and triggers another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String chapterTitle = null;
        com.talderex.book.reader.viewbinder.ColumnLatestChapterItemViewBinder.LatestColumnChapter chapter = mChapter;
        com.talderex.book.reader.location.TocItem chapterTitleToc = null;
        java.util.Date chapterPublishDatePublishTime = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so the
        // views are bound. After setChapter alone the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // read chapter.toc
                chapterTitleToc = ((chapter != null) ? chapter.getToc() : null);


                // If the chapter or its toc is null, the title and date stay null and are still
                // pushed, so the views are cleared rather than keeping older text.
                if (chapterTitleToc != null) {
                    // read chapter.toc.publishTime
                    chapterPublishDatePublishTime = chapterTitleToc.getPublishTime();
                    // read chapter.toc.displayTitle
                    chapterTitle = chapterTitleToc.getDisplayTitle();
                }

            ViewCustomBindingAdapterKt.bindPrettyDate(this.chapterPublishDate, chapterPublishDatePublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterTitle, chapterTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapter
        flag 1 (0x2L): null
    flag mapping end*/
}
