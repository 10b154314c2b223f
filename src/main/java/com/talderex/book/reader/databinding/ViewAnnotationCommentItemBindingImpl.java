/*
 * Pushes one AnnotationComment into a comment row. Setting the comment or calling invalidateAll
 * marks bits in mDirtyFlags and requests a rebind. executeBindings then hands the user, pretty
 * date and work-author flag to bindCommentInfoView on the info view. Bit 1 tracks a comment change
 * and bit 2 a full refresh; the content, date and button views are only looked up by id.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.AnnotationComment;
import com.talderex.book.reader.entity.UserInfo;
import com.talderex.book.reader.view.CommentItemInfoView;

public class ViewAnnotationCommentItemBindingImpl extends ViewAnnotationCommentItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are reached by id only; they go into slots 2, 3 and 4 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.comment_content, 2);
        sViewsWithIds.put(R.id.create_date, 3);
        sViewsWithIds.put(R.id.comment_operation_btn, 4);
    }

    public ViewAnnotationCommentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 slots are the root at 0, the info view at 1, then content, date and button at 2 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewAnnotationCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (View) bindings[3], (CommentItemInfoView) bindings[1]);
        // This value is replaced by 2 in invalidateAll, called at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.infoView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Forces a full rebind; the pending comment bit is dropped, but the rebind reads the
            // current comment anyway.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a setter or from invalidateAll, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 68 is the comment's variable id; any other id returns false.
        if (68 == variableId) {
            setAnnotationComment((AnnotationComment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.talderex.book.reader.databinding.ViewAnnotationCommentItemBinding
    public void setAnnotationComment(AnnotationComment AnnotationComment) {
        this.mAnnotationComment = AnnotationComment;
        synchronized (this) {
            // The bit is OR-ed in so an invalidate already pending is not lost.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnnotationComment AnnotationComment = this.mAnnotationComment;
        // These defaults, false and null, are what reach the info view when the comment is null.
        boolean isWorkAuthor = false;
        UserInfo user = null;
        String prettyDate = null;
        // For example, flags of 2 after invalidateAll give 2 & 3, which is nonzero, so a non-null
        // comment is read again.
        if ((dirtyFlags & 3) != 0 && AnnotationComment != null) {
            prettyDate = AnnotationComment.getPrettyDate();
            isWorkAuthor = AnnotationComment.isWorkAuthor();
            user = AnnotationComment.getUser();
        }
        // The adapter runs even for a null comment, so the info view is reset instead of keeping
        // old data.
        if ((dirtyFlags & 3) != 0) {
            ViewCustomBindingAdapterKt.bindCommentInfoView(this.infoView, user, prettyDate, isWorkAuthor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields, there are no field changes to react to.
        return false;
    }
}
