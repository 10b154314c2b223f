/*
 * Abstract binding for view_biggie_rec_list_author_header. It exposes an avatar view and two text
 * views, month rec and name, as final public fields, and holds one nullable RecBiggieAuthor
 * variable. Each static inflate and bind overload passes the layout id to inflateInternal or bind,
 * using DataBindingUtil's default component when none is given. The concrete class fills the
 * fields from its mapped slots and implements setAuthor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewBiggieRecListAuthorHeaderBinding extends ViewDataBinding {

    /**
     * The order is avatar, month rec, name; the concrete class passes slots 1, 3, 2 in that order.
     */
    protected ViewBiggieRecListAuthorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.talderex.book.reader.view.UserAvatarView authorAvatar, android.widget.TextView authorMonthRec, android.widget.TextView authorName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorAvatar = authorAvatar;
        this.authorMonthRec = authorMonthRec;
        this.authorName = authorName;
    }

    public final com.talderex.book.reader.view.UserAvatarView authorAvatar;
    /**
     * Held like the other views, but executeBindings in the concrete class never writes to it.
     */
    public final android.widget.TextView authorMonthRec;
    public final android.widget.TextView authorName;

    /**
     * root is non-null in this form; with attachToRoot true the view is added to it.
     */
    public static ViewBiggieRecListAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieRecListAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewBiggieRecListAuthorHeaderBinding)inflateInternal(inflater, R.layout.view_biggie_rec_list_author_header, root, attachToRoot, bindingComponent);
    }

    public static ViewBiggieRecListAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieRecListAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must add the returned root.
        return (ViewBiggieRecListAuthorHeaderBinding)inflateInternal(inflater, R.layout.view_biggie_rec_list_author_header, null, false, bindingComponent);
    }

    public static ViewBiggieRecListAuthorHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieRecListAuthorHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from view_biggie_rec_list_author_header.
        return (ViewBiggieRecListAuthorHeaderBinding)bind(bindingComponent, view, R.layout.view_biggie_rec_list_author_header);
    }

    /**
     * The concrete class stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setAuthor(@Nullable com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity.RecBiggieAuthor author);

    @Nullable
    public com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity.RecBiggieAuthor getAuthor() {
        return mAuthor;
    }

  /**
   * Null is allowed; it makes the next bind write null to the avatar and name.
   */
  @Bindable
  @Nullable
  protected com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity.RecBiggieAuthor mAuthor;
}
