/*
 * Base binding for the view_annotation_comment_item layout. It holds the content text, operation
 * button, date view and info view, plus one AnnotationComment set through setAnnotationComment.
 * The static inflate and bind methods build the concrete binding from the layout resource or from
 * an existing view. The shorter overloads fall back to the default binding component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.AnnotationComment;
import com.talderex.book.reader.view.CommentItemInfoView;

public abstract class ViewAnnotationCommentItemBinding extends ViewDataBinding {
    public final TextView commentContent;
    public final TextView commentOperationBtn;
    /**
     * This is typed as a plain View, so callers cast it before using any subclass method.
     */
    public final View createDate;
    public final CommentItemInfoView infoView;
    /**
     * The comment is observable under the variable id that the implementation's setVariable
     * checks.
     */
    @Bindable
    protected AnnotationComment mAnnotationComment;

    /**
     * The subclass passes each view after mapping the layout tree.
     */
    protected ViewAnnotationCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commentContent, TextView commentOperationBtn, View createDate, CommentItemInfoView infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentContent = commentContent;
        this.commentOperationBtn = commentOperationBtn;
        this.createDate = createDate;
        this.infoView = infoView;
    }

    /**
     * Returns null until setAnnotationComment has been called.
     */
    public AnnotationComment getAnnotationComment() {
        return this.mAnnotationComment;
    }

    public static ViewAnnotationCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAnnotationCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewAnnotationCommentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_annotation_comment_item, root, attachToRoot, component);
    }

    public static ViewAnnotationCommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAnnotationCommentItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewAnnotationCommentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_annotation_comment_item, null, false, component);
    }

    public static ViewAnnotationCommentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAnnotationCommentItemBinding bind(View view, Object component) {
        return (ViewAnnotationCommentItemBinding) ViewDataBinding.bind(component, view, R.layout.view_annotation_comment_item);
    }

    /**
     * The implementation stores the comment and schedules a rebind of the info view.
     */
    public abstract void setAnnotationComment(AnnotationComment annotationComment);
}
