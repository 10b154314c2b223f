/*
 * Declares the data-binding type for one rally attention works row, exposing its desc text, title
 * container and works title views. Two bindable values drive it, a WorksClickedHandler and a
 * WorksListItem, each set through an abstract setter the implementation supplies. Every inflate
 * overload ends in inflateInternal with view_rally_attention_v2_list_item and each bind overload
 * casts the library's result, defaulting the component to DataBindingUtil.getDefaultComponent()
 * when none is given.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity;

public abstract class ViewRallyAttentionV2ListItemBinding extends ViewDataBinding {
  /**
   * Desc text
   */
  @NonNull
  public final TextView desc;

  /**
   * Works Title Container
   */
  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Works Title
   */
  @NonNull
  public final TextView worksTitle;

  /**
   * Handler called when the row is clicked; the implementation reads it at click time, not during
   * binding.
   */
  @Bindable
  protected WorksClickedHandler mClickedHandler;

  /**
   * Row data whose desc, desc color, tag visibility and works title the implementation copies onto
   * the views.
   */
  @Bindable
  protected RallyAttentionV2WidgetCardEntity.WorksListItem mWorksItem;

  /**
   * The three view arguments arrive already looked up by the implementation's constructor, which
   * takes them from its bindings array.
   */
  protected ViewRallyAttentionV2ListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, LinearLayout titleContainer, TextView worksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.titleContainer = titleContainer;
    this.worksTitle = worksTitle;
  }

  public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

  @Nullable
  public WorksClickedHandler getClickedHandler() {
    return mClickedHandler;
  }

  public abstract void setWorksItem(@Nullable RallyAttentionV2WidgetCardEntity.WorksListItem worksItem);

  @Nullable
  public RallyAttentionV2WidgetCardEntity.WorksListItem getWorksItem() {
    return mWorksItem;
  }

  @NonNull
  public static ViewRallyAttentionV2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAttentionV2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewRallyAttentionV2ListItemBinding.<ViewRallyAttentionV2ListItemBinding>inflateInternal(inflater, R.layout.view_rally_attention_v2_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRallyAttentionV2ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAttentionV2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewRallyAttentionV2ListItemBinding.<ViewRallyAttentionV2ListItemBinding>inflateInternal(inflater, R.layout.view_rally_attention_v2_list_item, null, false, component);
  }

  @NonNull
  public static ViewRallyAttentionV2ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAttentionV2ListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewRallyAttentionV2ListItemBinding)bind(component, view, R.layout.view_rally_attention_v2_list_item);
  }
}
