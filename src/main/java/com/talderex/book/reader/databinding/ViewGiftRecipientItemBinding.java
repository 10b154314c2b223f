/*
 * Abstract data-binding base for a gift recipient row with an avatar, a received-time label and a
 * username label, driven by a Gift variable. Subclasses implement setGift to store the value in
 * mGift and schedule the view updates. The static inflate and bind overloads all target this row
 * layout's resource id through ViewDataBinding helpers. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.Gift;
import com.talderex.book.reader.view.UserAvatarView;

public abstract class ViewGiftRecipientItemBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView receivedTime;

  @NonNull
  public final TextView username;

  @Bindable
  protected Gift mGift;

  /**
   * The view fields are assigned once here from the views the subclass found, so they stay fixed
   * for the life of the binding.
   */
  protected ViewGiftRecipientItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatar, TextView receivedTime, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.receivedTime = receivedTime;
    this.username = username;
  }

  public abstract void setGift(@Nullable Gift gift);

  @Nullable
  public Gift getGift() {
    return mGift;
  }

  @NonNull
  public static ViewGiftRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent is null unless a component was set globally on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewGiftRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout with the given parent and attach flag and returns
    // its binding, cast to this type.
    return ViewDataBinding.<ViewGiftRecipientItemBinding>inflateInternal(inflater, R.layout.view_gift_recipient_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGiftRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewGiftRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the row comes back detached and must be added by the
    // caller.
    return ViewDataBinding.<ViewGiftRecipientItemBinding>inflateInternal(inflater, R.layout.view_gift_recipient_item, null, false, component);
  }

  @NonNull
  public static ViewGiftRecipientItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ViewGiftRecipientItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the row layout id. Passing a view inflated
    // from a different layout would break the cast.
    return (ViewGiftRecipientItemBinding)bind(component, view, R.layout.view_gift_recipient_item);
  }
}
