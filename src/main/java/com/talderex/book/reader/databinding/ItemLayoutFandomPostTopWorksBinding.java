/*
 * Declares the typed handle for the top-works item card: eight child views passed in once through
 * the constructor and a bindable Fandom.EventSummary.TopWork entity. inflate and bind resolve
 * item_layout_fandom_post_top_works through ViewDataBinding, and the subclass's setEntity fills
 * the views from the entity.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.Fandom;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemLayoutFandomPostTopWorksBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  /**
   * Receives an image resource taken from the entity; badgeBg below is only located by id and is
   * never filled from the entity.
   */
  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView badgeBg;

  @NonNull
  public final TextView content;

  /**
   * Located by id for direct use by callers; no entity value is bound to it.
   */
  @NonNull
  public final LinearLayoutCompat detailContainer;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Returned as-is by getEntity; null until setEntity runs.
   */
  @Bindable
  protected Fandom.EventSummary.TopWork mEntity;

  /**
   * The argument order here must match the slot order the subclass passes from its bindings array.
   * Swapping two TextViews would still compile but show text in the wrong place.
   */
  protected ItemLayoutFandomPostTopWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, ImageView badge,
      ImageView badgeBg, TextView content, LinearLayoutCompat detailContainer, TextView info,
      TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.badge = badge;
    this.badgeBg = badgeBg;
    this.content = content;
    this.detailContainer = detailContainer;
    this.info = info;
    this.time = time;
    this.title = title;
  }

  public abstract void setEntity(@Nullable Fandom.EventSummary.TopWork entity);

  @Nullable
  public Fandom.EventSummary.TopWork getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemLayoutFandomPostTopWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit component variant; the newer overloads route here with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutFandomPostTopWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutFandomPostTopWorksBinding>inflateInternal(inflater, R.layout.item_layout_fandom_post_top_works, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutFandomPostTopWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutFandomPostTopWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutFandomPostTopWorksBinding>inflateInternal(inflater, R.layout.item_layout_fandom_post_top_works, null, false, component);
  }

  /**
   * The view must be the root of this layout, since the base result is cast to this type.
   */
  public static ItemLayoutFandomPostTopWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutFandomPostTopWorksBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLayoutFandomPostTopWorksBinding)bind(component, view, R.layout.item_layout_fandom_post_top_works);
  }
}
