/*
 * Declares the typed handle for the bowl-master item layout: three child views fixed at
 * construction plus one bindable Fandom.EventSummary.BowlMaster entity. Callers get an instance
 * through inflate or bind, which pass the item_layout_fandom_post_bowl_master layout id to
 * ViewDataBinding. They then hand the entity to setEntity, whose body lives in a subclass that
 * turns it into view content.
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
import com.talderex.book.reader.entity.Fandom;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemLayoutFandomPostBowlMasterBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView userName;

  /**
   * Stays null until setEntity stores an entity; getEntity returns this same reference.
   */
  @Bindable
  protected Fandom.EventSummary.BowlMaster mEntity;

  protected ItemLayoutFandomPostBowlMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserAvatarView avatar, TextView desc, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.desc = desc;
    this.userName = userName;
  }

  public abstract void setEntity(@Nullable Fandom.EventSummary.BowlMaster entity);

  @Nullable
  public Fandom.EventSummary.BowlMaster getEntity() {
    return mEntity;
  }

  /**
   * Uses the default binding component; passing attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static ItemLayoutFandomPostBowlMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutFandomPostBowlMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutFandomPostBowlMasterBinding>inflateInternal(inflater, R.layout.item_layout_fandom_post_bowl_master, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ItemLayoutFandomPostBowlMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutFandomPostBowlMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutFandomPostBowlMasterBinding>inflateInternal(inflater, R.layout.item_layout_fandom_post_bowl_master, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_layout_fandom_post_bowl_master layout, since the
   * base result is cast to this type.
   */
  public static ItemLayoutFandomPostBowlMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutFandomPostBowlMasterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLayoutFandomPostBowlMasterBinding)bind(component, view, R.layout.item_layout_fandom_post_bowl_master);
  }
}
