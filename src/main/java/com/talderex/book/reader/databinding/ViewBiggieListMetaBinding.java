/*
 * Abstract binding for view_biggie_list_meta. It exposes five child views as final public fields:
 * an avatar, two text views, a label and a Space anchor. It also holds one nullable
 * BiggieMetaEntity as the author variable. The constructor takes the views in a fixed parameter
 * order, which the concrete class fills from its slot array. Each static inflate and bind overload
 * passes the layout id to inflateInternal or bind, and the short forms use DataBindingUtil's
 * default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBiggieListMetaBinding extends ViewDataBinding {

    /**
     * The parameter order is avatar, intro, name, label, anchor, and the concrete class passes
     * slots 1, 3, 2, 5, 4 in that order. Reordering here without the matching change there would
     * swap views.
     */
    protected ViewBiggieListMetaBinding(Object _bindingComponent, View _root, int _localFieldCount, com.talderex.book.reader.view.UserAvatarView authorAvatar, android.widget.TextView authorIntro, android.widget.TextView authorName, android.widget.TextView biggieLabel, androidx.legacy.widget.Space labelAnchor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorAvatar = authorAvatar;
        this.authorIntro = authorIntro;
        this.authorName = authorName;
        this.biggieLabel = biggieLabel;
        this.labelAnchor = labelAnchor;
    }

    /**
     * The fields are final and set once in the constructor, so callers can use them as soon as
     * inflation returns.
     */
    public final com.talderex.book.reader.view.UserAvatarView authorAvatar;
    public final android.widget.TextView authorIntro;
    public final android.widget.TextView authorName;
    public final android.widget.TextView biggieLabel;
    public final androidx.legacy.widget.Space labelAnchor;

    /**
     * With attachToRoot true the view is added to root, and the call still returns this binding.
     */
    public static ViewBiggieListMetaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieListMetaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewBiggieListMetaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.talderex.book.reader.R.layout.view_biggie_list_meta, root, attachToRoot, bindingComponent);
    }

    public static ViewBiggieListMetaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieListMetaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached with no parent, so the caller must add the root view itself.
        return (ViewBiggieListMetaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.talderex.book.reader.R.layout.view_biggie_list_meta, null, false, bindingComponent);
    }

    public static ViewBiggieListMetaBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieListMetaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for views inflated from view_biggie_list_meta.
        return (ViewBiggieListMetaBinding)bind(bindingComponent, view, com.talderex.book.reader.R.layout.view_biggie_list_meta);
    }

    @Nullable
    public com.talderex.book.reader.entity.BiggieMetaEntity getAuthor() {
        return mAuthor;
    }

    /**
     * The concrete class stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setAuthor(@Nullable com.talderex.book.reader.entity.BiggieMetaEntity author);

  /**
   * Read by executeBindings in the concrete class; a null value makes the next bind write nulls to
   * the avatar, name and intro.
   */
  @Bindable
  @Nullable
  protected com.talderex.book.reader.entity.BiggieMetaEntity mAuthor;
}
