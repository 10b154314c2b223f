/*
 * Declares the binding for a column item of the widget card. It exposes the views a caller uses
 * directly, holds the bound item, and offers static factories that inflate the
 * view_xiaoya_v2_widget_item_column layout or attach to an existing view. Pushing values into the
 * views is left to the subclass through setItem. Each factory without a component argument
 * forwards to its counterpart, passing DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;

public abstract class ViewXiaoyaV2WidgetItemColumnBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  /**
   * Uses the app's own TextView class, unlike the other text fields, which are platform TextViews.
   */
  @NonNull
  public final com.talderex.book.reader.widget.TextView desc;

  @NonNull
  public final TextView issue;

  @NonNull
  public final TextView title;

  /**
   * This view and desc carry no binding expression. They are looked up by view id rather than by
   * tag.
   */
  @NonNull
  public final ConstraintLayout worksContainer;

  /**
   * The item last passed to setItem. getItem returns it, and the subclass reads it when it
   * rebinds.
   */
  @Bindable
  protected XiaoyaV2WidgetCardEntity.XiaoyaV2Data mItem;

  protected ViewXiaoyaV2WidgetItemColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, WorksCoverView cover,
      com.talderex.book.reader.widget.TextView desc, TextView issue, TextView title,
      ConstraintLayout worksContainer) {
    // _localFieldCount tells the base class how many observable fields it may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.desc = desc;
    this.issue = issue;
    this.title = title;
    this.worksContainer = worksContainer;
  }

  /**
   * The subclass stores the item and schedules a rebind. Passing null makes every bound view
   * receive null.
   */
  public abstract void setItem(@Nullable XiaoyaV2WidgetCardEntity.XiaoyaV2Data item);

  @Nullable
  public XiaoyaV2WidgetCardEntity.XiaoyaV2Data getItem() {
    return mItem;
  }

  @NonNull
  public static ViewXiaoyaV2WidgetItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time. Whatever was set through
    // DataBindingUtil.setDefaultComponent before this call is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewXiaoyaV2WidgetItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters, and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<ViewXiaoyaV2WidgetItemColumnBinding>inflateInternal(inflater, R.layout.view_xiaoya_v2_widget_item_column, root, attachToRoot, component);
  }

  @NonNull
  public static ViewXiaoyaV2WidgetItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewXiaoyaV2WidgetItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root view.
    return ViewDataBinding.<ViewXiaoyaV2WidgetItemColumnBinding>inflateInternal(inflater, R.layout.view_xiaoya_v2_widget_item_column, null, false, component);
  }

  public static ViewXiaoyaV2WidgetItemColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewXiaoyaV2WidgetItemColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed along with the view so the binding is checked against and built for
    // this layout before the cast.
    return (ViewXiaoyaV2WidgetItemColumnBinding)bind(component, view, R.layout.view_xiaoya_v2_widget_item_column);
  }
}
