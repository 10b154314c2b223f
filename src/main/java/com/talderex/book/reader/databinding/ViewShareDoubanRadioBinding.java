/*
 * Gives typed access to the two views of the view_share_douban_radio layout through the data
 * binding base class, and declares no bindable variables of its own. The static inflate and bind
 * methods inflate or bind R.layout.view_share_douban_radio through ViewDataBinding and return the
 * result as this type. The overloads without a component supply DataBindingUtil's default
 * component to the deprecated overloads that take one explicitly.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewShareDoubanRadioBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVoteBottomView;

  @NonNull
  public final SwitchCompat voteBottomSwitchAddToShelf;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the constructor
   * itself only stores the container and the switch.
   */
  protected ViewShareDoubanRadioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llVoteBottomView, SwitchCompat voteBottomSwitchAddToShelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVoteBottomView = llVoteBottomView;
    this.voteBottomSwitchAddToShelf = voteBottomSwitchAddToShelf;
  }

  @NonNull
  public static ViewShareDoubanRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShareDoubanRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewShareDoubanRadioBinding>inflateInternal(inflater, R.layout.view_share_douban_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShareDoubanRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShareDoubanRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewShareDoubanRadioBinding>inflateInternal(inflater, R.layout.view_share_douban_radio, null, false, component);
  }

  public static ViewShareDoubanRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShareDoubanRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from view_share_douban_radio, because the base
    // bind selects the binding by that layout id.
    return (ViewShareDoubanRadioBinding)bind(component, view, R.layout.view_share_douban_radio);
  }
}
