/*
 * Implements the latest-update item binding. It maps the layout's views into fields, tracks which
 * variables changed in a bit set, and applies those changes to the views when executeBindings
 * runs. Setting works marks the cover and title for refresh, while setting the click handler only
 * records it, because clicks read the handler at the moment they happen. The root layout's click
 * listener is installed on the full-invalidation pass, and each click passes the current works and
 * the clicked view to the handler when one is set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksV1;
import com.talderex.book.reader.generated.callback.OnClickListener;
import com.talderex.book.reader.view.WorksCoverView;

public class ViewLatestUpdateItemBindingImpl extends ViewLatestUpdateItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener callback;
    /* flag mapping:
        flag 0 (0x1L): works
        flag 1 (0x2L): clickedHandler
        flag 2 (0x4L): invalidate all
    */
    private long mDirtyFlags = -1L;

    public ViewLatestUpdateItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewLatestUpdateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots hold the root at 0, the cover at 1, the title at 2 and info at 3, the last
        // found by its ID through sViewsWithIds. The 0 before them means no observable fields are
        // tracked, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (WorksCoverView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.cover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // One listener object serves the whole item. It is created with this binding as its
        // listener and source ID 1.
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone makes executeBindings take both
                // branches, since 0x4 & 0x5 and 0x4 & 0x4 are both non-zero.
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
        // Variable ID 66 goes to setWorks and 15 to setClickedHandler. Any other ID returns false,
        // and a value of the wrong type throws ClassCastException.
        if (66 == variableId) {
            setWorks((WorksV1) variable);
        }
        else if (15 == variableId) {
            setClickedHandler((WorksClickedHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorks(@Nullable WorksV1 Works) {
        this.mWorks = Works;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
        this.mClickedHandler = ClickedHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one synchronized step means a setter running meanwhile either
        // lands in this pass or leaves its bit for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String worksCoverUrl = null;
        String worksCoverLabel = null;
        String worksTitle = null;
        WorksV1 works = mWorks;
        WorksClickedHandler clickedHandler = mClickedHandler;

        // Mask 0x5 matches a works change or a full invalidation. With works null, the three
        // strings stay null and are passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (works != null) {
                    // read works.cover
                    worksCoverUrl = works.getCover();
                    // read works.cover_label
                    worksCoverLabel = works.getCover_label();
                    // read works.title
                    worksTitle = works.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, worksCoverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, worksCoverUrl);
            TextViewBindingAdapter.setText(this.title, worksTitle);
        }
        // Only a full invalidation touches the listener. A handler change alone (flags 0x2)
        // matches neither mask, so it updates no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(callback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the fields at click time, so a handler or works set after the last rebind is still
        // used. works may be null when handed to the handler.
        WorksV1 works = mWorks;
        WorksClickedHandler clickedHandler = mClickedHandler;
        // clickedHandler != null
        boolean clickedHandlerJavaLangObjectNull = false;

        clickedHandlerJavaLangObjectNull = (clickedHandler) != (null);
        if (clickedHandlerJavaLangObjectNull) {
            clickedHandler.performClick(works, callbackArg_0);
        }
    }
}
