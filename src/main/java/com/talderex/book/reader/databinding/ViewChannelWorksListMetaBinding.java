/*
 * Base class for the works list meta binding, which exposes no child views and one bindable
 * ChannelWorksListMetaEntity. The subclass's setMeta stores the entity and schedules a rebind, and
 * getMeta returns whatever was last stored, null by default. The static factories differ only in
 * whether a parent and a binding component are given, and all of them resolve to the
 * view_channel_works_list_meta layout.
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
import com.talderex.book.reader.entity.ChannelWorksListMetaEntity;

public abstract class ViewChannelWorksListMetaBinding extends ViewDataBinding {
  @Bindable
  protected ChannelWorksListMetaEntity mMeta;

  /**
   * The constructor takes no views, because the layout's only bound view is held privately by the
   * subclass.
   */
  protected ViewChannelWorksListMetaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the entity and request a rebind; the text changes on the next binding
   * pass, not during this call.
   */
  public abstract void setMeta(@Nullable ChannelWorksListMetaEntity meta);

  @Nullable
  public ChannelWorksListMetaEntity getMeta() {
    return mMeta;
  }

  /**
   * Supplies DataBindingUtil's default component, so callers need not pass one.
   */
  @NonNull
  public static ViewChannelWorksListMetaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelWorksListMetaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChannelWorksListMetaBinding>inflateInternal(inflater, R.layout.view_channel_works_list_meta, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ViewChannelWorksListMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelWorksListMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChannelWorksListMetaBinding>inflateInternal(inflater, R.layout.view_channel_works_list_meta, null, false, component);
  }

  /**
   * The cast in the overload below assumes view was inflated from view_channel_works_list_meta.
   */
  public static ViewChannelWorksListMetaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelWorksListMetaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewChannelWorksListMetaBinding)bind(component, view, R.layout.view_channel_works_list_meta);
  }
}
