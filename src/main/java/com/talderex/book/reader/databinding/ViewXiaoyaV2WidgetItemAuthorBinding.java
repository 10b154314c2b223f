/*
 * Base data binding for the view_xiaoya_v2_widget_item_author layout, exposing an author name
 * view, a description view and an avatar view. It has one bindable variable, item, of type
 * XiaoyaV2WidgetCardEntity.XiaoyaV2Data. That is the same type the list binding reads from its
 * entity with getData(). A concrete subclass implements setItem and fills the view fields. The
 * static inflate and bind methods delegate to ViewDataBinding with the default component when none
 * is given.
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
import com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity;
import com.talderex.book.reader.view.AdvancedAvatarView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewXiaoyaV2WidgetItemAuthorBinding extends ViewDataBinding {
  /**
   * authDesc uses the app's TextView widget class, while author below is a plain
   * android.widget.TextView.
   */
  @NonNull
  public final TextView authDesc;

  @NonNull
  public final android.widget.TextView author;

  @NonNull
  public final AdvancedAvatarView authorAvatar;

  /**
   * Protected so the subclass's setItem can store it. It stays null until setItem is called.
   */
  @Bindable
  protected XiaoyaV2WidgetCardEntity.XiaoyaV2Data mItem;

  /**
   * The subclass passes the views it mapped from the layout, and this constructor keeps them in
   * the public final fields.
   */
  protected ViewXiaoyaV2WidgetItemAuthorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authDesc, android.widget.TextView author, AdvancedAvatarView authorAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authDesc = authDesc;
    this.author = author;
    this.authorAvatar = authorAvatar;
  }

  /**
   * Implementations store the value in mItem and schedule a rebind, so callers should use this
   * rather than writing the field.
   */
  public abstract void setItem(@Nullable XiaoyaV2WidgetCardEntity.XiaoyaV2Data item);

  public XiaoyaV2WidgetCardEntity.XiaoyaV2Data getItem() {
    return mItem;
  }

  @NonNull
  public static ViewXiaoyaV2WidgetItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewXiaoyaV2WidgetItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given parent and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<ViewXiaoyaV2WidgetItemAuthorBinding>inflateInternal(inflater, R.layout.view_xiaoya_v2_widget_item_author, root, attachToRoot, component);
  }

  @NonNull
  public static ViewXiaoyaV2WidgetItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewXiaoyaV2WidgetItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewXiaoyaV2WidgetItemAuthorBinding>inflateInternal(inflater, R.layout.view_xiaoya_v2_widget_item_author, null, false, component);
  }

  public static ViewXiaoyaV2WidgetItemAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewXiaoyaV2WidgetItemAuthorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding.
    return (ViewXiaoyaV2WidgetItemAuthorBinding)bind(component, view, R.layout.view_xiaoya_v2_widget_item_author);
  }
}
