/*
 * Abstract data-binding holder for the view_rally_award_v2_list_item layout. It keeps typed
 * references to the award icon, cover, description, score and title views, plus two bindable
 * variables: an award item and a click handler. Callers get an instance through the static inflate
 * or bind methods, which resolve the layout resource and hand off to ViewDataBinding. They then
 * call setAwardItem and setClickedHandler; the concrete subclass implements these to record the
 * change and schedule a rebind. The getters return only the stored fields, so they reflect the
 * last value set and never read anything back from the views.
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
import com.talderex.book.reader.widget.TextView;

public abstract class ViewRallyAwardV2ListItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView awardIcon;

  @NonNull
  public final com.talderex.book.reader.view.WorksCoverView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final android.widget.TextView score;

  @NonNull
  public final TextView title;

  /**
   * Holds the last award item passed to setAwardItem; the subclass reads it on each rebind, and
   * getAwardItem returns it unchanged.
   */
  @Bindable
  protected com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem mAwardItem;

  /**
   * Receives taps on the item; a tap is forwarded only while both this handler and mAwardItem are
   * non-null.
   */
  @Bindable
  protected WorksClickedHandler mClickedHandler;

  protected ViewRallyAwardV2ListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView awardIcon,
      com.talderex.book.reader.view.WorksCoverView cover, TextView desc, android.widget.TextView score,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardIcon = awardIcon;
    this.cover = cover;
    this.desc = desc;
    this.score = score;
    this.title = title;
  }

  /**
   * The concrete subclass stores the value, sets dirty bit 0x2 and requests a rebind, so the views
   * change on the next binding pass rather than immediately.
   */
  public abstract void setAwardItem(@Nullable com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem awardItem);

  @Nullable
  public com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem getAwardItem() {
    return mAwardItem;
  }

  public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

  @Nullable
  public WorksClickedHandler getClickedHandler() {
    return mClickedHandler;
  }

  @NonNull
  public static ViewRallyAwardV2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAwardV2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRallyAwardV2ListItemBinding>inflateInternal(inflater, R.layout.view_rally_award_v2_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRallyAwardV2ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAwardV2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the layout attributes on the root element are not
    // turned into LayoutParams, so the caller must supply them when adding the view.
    return ViewDataBinding.<ViewRallyAwardV2ListItemBinding>inflateInternal(inflater, R.layout.view_rally_award_v2_list_item, null, false, component);
  }

  public static ViewRallyAwardV2ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRallyAwardV2ListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding create the matching binding class for a view that was
    // already inflated from this layout.
    return (ViewRallyAwardV2ListItemBinding)bind(component, view, R.layout.view_rally_award_v2_list_item);
  }
}
