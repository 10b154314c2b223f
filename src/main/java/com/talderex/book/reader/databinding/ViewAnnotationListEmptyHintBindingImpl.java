/*
 * Implements the empty-hint binding for view_annotation_list_empty_hint, whose layout holds a
 * ConstraintLayout root and a single TextView. A long of dirty flags, guarded by
 * synchronized(this), records what changed. Bit 0 is set by setHint, and bit 1 is set by
 * invalidateAll. Each change requests a rebind. executeBindings later copies the flags, clears
 * them, and writes the hint's content into the TextView when either bit was set. The constructor
 * sets up the views and calls invalidateAll, so the first binding pass always writes the text,
 * even before any hint is given.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewAnnotationListEmptyHintBindingImpl extends ViewAnnotationListEmptyHintBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewAnnotationListEmptyHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 tells mapBindings to collect two views: index 0 is the root and index 1 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewAnnotationListEmptyHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags makes sure the bound views keep no tag from the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This sets bit 1 alone, so the first binding pass writes hintContent, which is null until
        // a hint is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of OR-ing into them; any pending bit
                // 0 is dropped, yet bit 1 alone still triggers the text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set, meaning executeBindings has not yet run since the
            // last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the same property id that setHint passes to notifyPropertyChanged; any other id is
        // rejected.
        if (29 == variableId) {
            // A variable that is not an EmptyHint fails this cast with a ClassCastException.
            setHint((com.talderex.book.reader.viewbinder.AnnotationListEmptyHintViewBinder.EmptyHint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable com.talderex.book.reader.viewbinder.AnnotationListEmptyHintViewBinder.EmptyHint Hint) {
        this.mHint = Hint;
        synchronized(this) {
            // Bit 0 is OR-ed in, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 29 are told before the view is rebound.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding observes no local fields, matching the 0 passed to the
        // superclass constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setHint that arrives
            // during the rest of this method sets new bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence hintContent = null;
        com.talderex.book.reader.viewbinder.AnnotationListEmptyHintViewBinder.EmptyHint hint = mHint;

        // The mask 0x3 covers both bits. For example, after a setHint the flags are 0x1, and 0x1 &
        // 0x3 = 0x1, which is not 0, so the content is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null hint leaves hintContent null, so the text is set to null instead of
                // throwing.
                if (hint != null) {
                    // read hint.content
                    hintContent = hint.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText writes hintContent into the TextView, so a null hint
            // leaves it with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hintContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): null
    flag mapping end*/
}
