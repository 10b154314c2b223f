/*
 * Binds a meta entity's description into the single text view of the meta layout. The root and
 * that text view are both located by tag, with no id map. setMeta sets bit 0x1 and invalidateAll
 * sets 0x2, and executeBindings copies the description whenever either bit is set. The flags are
 * read and written under the object lock so that updates racing with a pass are kept.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewChannelWorksListMetaBindingImpl extends ViewChannelWorksListMetaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; both slots of the bindings array come from tags, hence the
        // array size of 2 in the constructor below.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewChannelWorksListMetaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewChannelWorksListMetaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were needed only to locate these views during mapBindings, so they are cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so the text is rewritten even
                // when no meta has been set.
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
        // 41 is the only variable id handled; any other id returns false without changing state.
        if (41 == variableId) {
            setMeta((com.talderex.book.reader.entity.ChannelWorksListMetaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeta(@Nullable com.talderex.book.reader.entity.ChannelWorksListMetaEntity Meta) {
        this.mMeta = Meta;
        // OR-ing keeps a pending invalidate bit, so both requests are served by the same pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            // The snapshot-and-clear happens under the lock, so a setMeta during the pass sets a
            // new bit and schedules another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String metaDescription = null;
        com.talderex.book.reader.entity.ChannelWorksListMetaEntity meta = mMeta;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null meta, metaDescription stays null, and the text view is cleared
                // instead of keeping the old description.
                if (meta != null) {
                    // read meta.description
                    metaDescription = meta.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, metaDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meta
        flag 1 (0x2L): null
    flag mapping end*/
}
