/*
 * Binds the count text and the click listener onto the works-count layout, using a set of
 * dirty-flag bits. Each setter stores its value, sets its own bit, announces the change and asks
 * for a rebind. executeBindings later takes and clears the flags under the lock, then updates only
 * the views whose bits are set. Bit 0x4 stands for a full invalidation and matches every view.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public class ViewProfileAuthorWorksCountBindingImpl extends ViewProfileAuthorWorksCountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only name needs an id lookup; the root and the count TextView, held in mboundView0 and
        // mboundView1, take slots 0 and 1, so name takes slot 2.
        sViewsWithIds.put(R.id.name, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ViewProfileAuthorWorksCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewProfileAuthorWorksCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x4, which both masks in executeBindings
                // include, so the next pass rebinds both the listener and the text.
                mDirtyFlags = 0x4L;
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
        // 18 and 45 are the ids that setCount and setOnClick report through notifyPropertyChanged.
        // Any other id returns false, and a value of the wrong type for a known id throws
        // ClassCastException.
        if (18 == variableId) {
            setCount((String) variable);
        }
        else if (45 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized(this) {
            // Or-ing keeps bits already set by the other setter, so two changes made before one
            // rebind are both applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
        public void setOnClick(@Nullable View.OnClickListener OnClick) {
            this.mOnClick = OnClick;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(45);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means that a setter running during
        // binding sets a fresh bit for the next pass, and that change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String count = mCount;
        View.OnClickListener onClick = mOnClick;

        // 0x5 is the count bit 0x1 plus the invalidation bit 0x4. For example, after only setCount
        // the flags are 0x1: 0x1 & 0x6 is 0, so the listener is left alone, while 0x1 & 0x5 is 1,
        // so the text is set.
        long dirtyFlagsMask = dirtyFlags & 0x5L;

        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        if (dirtyFlagsMask != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): onClick
    flag mapping end*/
}
