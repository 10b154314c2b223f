/*
 * Binds an EssayAcknowledgeEntity to a layout whose ConstraintLayout root holds one ParagraphView,
 * and puts the entity's acknowledge text into that view. Setting the entity through setVariable or
 * setAcknowledge sets a dirty bit and requests a rebind. executeBindings later reads and clears
 * the bits under the object lock, then runs the paragraph adapter when either the variable bit or
 * the full-invalidate bit is set. The setters, invalidateAll and executeBindings all share
 * mDirtyFlags, so each read or write of it happens inside synchronized(this).
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewEssayAcknowledgeBindingImpl extends ViewEssayAcknowledgeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewEssayAcknowledgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the bound views into a 2-slot array: slot 0 is the root layout and
        // slot 1 is the paragraph view. No view needs an extra id lookup, so both static tables
        // stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewEssayAcknowledgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.ParagraphView) bindings[1]
            );
        // Tags are cleared once the views have been found, so the views keep no lookup marker.
        this.acknowledgeContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the view is filled even if no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; it replaces the all-ones start value, so
                // executeBindings sees a defined mask.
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
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setAcknowledge((com.talderex.book.reader.entity.EssayAcknowledgeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcknowledge(@Nullable com.talderex.book.reader.entity.EssayAcknowledgeEntity Acknowledge) {
        this.mAcknowledge = Acknowledge;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed, and OR keeps a pending 0x2 in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Flags are copied and zeroed under the lock, so a setter that runs during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Field
        com.talderex.book.reader.entity.EssayAcknowledgeEntity acknowledge = mAcknowledge;
        // String
        String acknowledgeAcknowledge = null;
        // Mask 0x3 tests both the entity bit and the full-invalidate bit. A null entity leaves the
        // text null, and bindParagraphText still runs with that null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (acknowledge != null) {
                    // read acknowledge.acknowledge
                    acknowledgeAcknowledge = acknowledge.getAcknowledge();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindParagraphText(this.acknowledgeContainer, acknowledgeAcknowledge);
        }
    }
}
