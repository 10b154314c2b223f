/*
 * Binds a page-empty hint entity to its layout: setHint (or setVariable) stores the entity and
 * sets a dirty bit, requestRebind schedules a pass, and executeBindings reads the entity's
 * empty-text hint and hands it to bindCustomLineHeight for the text view. One long of dirty bits,
 * guarded by synchronized(this), is shared by the setters and the binding pass; bit 0x1 marks a
 * new hint and bit 0x2 a full invalidation.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewPageEmptyHintBindingImpl extends ViewPageEmptyHintBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The views listed here fill slots 2 and 3 of the bindings array; the text view in slot 1
        // has no entry, so it is located through its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 2);
        sViewsWithIds.put(R.id.button, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPageEmptyHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root at 0, text at 1, image at 2 and button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPageEmptyHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // The first pass binds the text even before any hint is set, and passes a null hint text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x2 on its own still passes the
                // 0x3 mask in executeBindings.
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
        // Any other id leaves the binding unchanged and returns false, so the caller knows the
        // variable was not taken.
        if (29 == variableId) {
            setHint((com.talderex.book.reader.entity.PageEmptyHintEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHint(@Nullable com.talderex.book.reader.entity.PageEmptyHintEntity Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // Reading and zeroing the flags under one lock means a setHint that arrives during the
            // pass sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence hintEmptyTextHint = null;
        com.talderex.book.reader.entity.PageEmptyHintEntity hint = mHint;

        // Example: after setHint the flags are 0x1 and after invalidateAll they are 0x2, and
        // either gives a nonzero result with 0x3, so the text is rebound; with a null hint the
        // text value stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (hint != null) {
                    // read hint.emptyTextHint
                    hintEmptyTextHint = hint.getEmptyTextHint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.text, hintEmptyTextHint, 0xffffffff & 18);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): null
      flag mapping end*/
}
