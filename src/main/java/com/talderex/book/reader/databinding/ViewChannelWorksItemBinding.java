/*
 * Base class for the works list item binding: it exposes the item's ten child views and one
 * bindable ChannelWorksEntity. The subclass implements setItem, storing the entity and scheduling
 * a rebind, while getItem returns the last stored value. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with the view_channel_works_item layout; the overloads
 * without a component use DataBindingUtil's default one.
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
import com.talderex.book.reader.entity.ChannelWorksEntity;
import com.talderex.book.reader.view.IconTextRoundCornerLabelView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRoundTagView;
import com.talderex.book.reader.view.WorksTagViewGroup;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewChannelWorksItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final IconTextRoundCornerLabelView rating;

  @NonNull
  public final WorksRoundTagView recVoteCount;

  @NonNull
  public final WorksRoundTagView recentlyPublish;

  @NonNull
  public final WorksRoundTagView series;

  @NonNull
  public final WorksRoundTagView tag;

  @NonNull
  public final WorksTagViewGroup tagsGroup;

  @NonNull
  public final TextView title;

  @Bindable
  protected ChannelWorksEntity mItem;

  /**
   * The view arguments arrive already located by the subclass, and _localFieldCount is the number
   * of observable fields it tracks.
   */
  protected ViewChannelWorksItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, TextView author, WorksCoverView cover,
      IconTextRoundCornerLabelView rating, WorksRoundTagView recVoteCount,
      WorksRoundTagView recentlyPublish, WorksRoundTagView series, WorksRoundTagView tag,
      WorksTagViewGroup tagsGroup, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.rating = rating;
    this.recVoteCount = recVoteCount;
    this.recentlyPublish = recentlyPublish;
    this.series = series;
    this.tag = tag;
    this.tagsGroup = tagsGroup;
    this.title = title;
  }

  /**
   * Implementations store the item and request a rebind, so the views change on the next binding
   * pass rather than inside this call.
   */
  public abstract void setItem(@Nullable ChannelWorksEntity item);

  /**
   * Returns null until an item has been set, or after setItem(null).
   */
  @Nullable
  public ChannelWorksEntity getItem() {
    return mItem;
  }

  /**
   * root and attachToRoot are forwarded unchanged, with the default binding component filled in.
   */
  @NonNull
  public static ViewChannelWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChannelWorksItemBinding>inflateInternal(inflater, R.layout.view_channel_works_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ViewChannelWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChannelWorksItemBinding>inflateInternal(inflater, R.layout.view_channel_works_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_channel_works_item; the cast in the overload below
   * assumes the returned binding has this type.
   */
  public static ViewChannelWorksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelWorksItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChannelWorksItemBinding)bind(component, view, R.layout.view_channel_works_item);
  }
}
