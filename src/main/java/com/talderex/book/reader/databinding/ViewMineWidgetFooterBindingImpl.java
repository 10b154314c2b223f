/*
 * Binds a MineWidgetFooterViewBinder.Entity to the footer's text view, giving it the entity's text
 * and a click listener that forwards to the entity. Nothing is observed, so the view changes only
 * when setEntity is called or all bindings are invalidated. Each of these sets a dirty bit and
 * requests a rebind. executeBindings applies the text and the listener together whenever either
 * bit is set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewMineWidgetFooterBindingImpl extends ViewMineWidgetFooterBinding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mEntityOnClickAndroidViewViewOnClickListener;

    public ViewMineWidgetFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the FrameLayout root and index 1 is the custom text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewMineWidgetFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange can
        // return false in every case.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talderex.book.reader.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh and lies inside the 0x3 mask, so the first pass
                // after construction applies the text and listener even when there is no entity.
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
        // Only variable id 22 is accepted, the same id setEntity reports; any other id returns
        // false.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.viewbinder.MineWidgetFooterViewBinder.Entity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.talderex.book.reader.viewbinder.MineWidgetFooterViewBinder.Entity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0 marks the entity as replaced. A null entity then passes null text and no click
            // listener to the view.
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
            // Flags are copied and zeroed under the lock, so a setEntity call made during binding
            // is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityText = null;
        com.talderex.book.reader.viewbinder.MineWidgetFooterViewBinder.Entity entity = mEntity;
        OnClickListenerImpl entityOnClickViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    if (entity != null) {
                        // read entity.text
                        entityText = entity.getText();
                    }


                    // Repeats the outer mask and always holds at this point.
                    if ((dirtyFlags & 0x3L) != 0) {

                            if (entity == null) {
                                entityOnClickViewAndroidViewViewOnClickListener = null;
                            } else {
                                // A single listener is created lazily and re-pointed at each new
                                // entity. Because setValue returns null for a null entity, the
                                // view then loses its listener.
                                if (mEntityOnClickAndroidViewViewOnClickListener == null) {
                                    mEntityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                                entityOnClickViewAndroidViewViewOnClickListener = mEntityOnClickAndroidViewViewOnClickListener.setValue(entity);
                            }
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both bits use the same mask, so setting the entity or invalidating always rewrites
            // the listener and the text together.
            this.mboundView1.setOnClickListener(entityOnClickViewAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView1, entityText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewbinder.MineWidgetFooterViewBinder.Entity value;
        /**
         * Returning null for a null entity lets the caller hand the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewbinder.MineWidgetFooterViewBinder.Entity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the entity last given to setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
