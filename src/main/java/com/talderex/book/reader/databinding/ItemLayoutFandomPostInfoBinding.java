/*
 * Declares the typed handle for the post-info item layout: one count TextView fixed at
 * construction and a bindable FandomEventSummaryViewModel.Achievement entity. The inflate and bind
 * overloads hand the item_layout_fandom_post_info layout id to ViewDataBinding, and the subclass
 * applies whatever setEntity receives.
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
import com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemLayoutFandomPostInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  /**
   * Read back by getEntity; null until setEntity stores a value.
   */
  @Bindable
  protected FandomEventSummaryViewModel.Achievement mEntity;

  /**
   * Only count is exposed here; the unit and description views stay private to the subclass.
   */
  protected ItemLayoutFandomPostInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
  }

  public abstract void setEntity(@Nullable FandomEventSummaryViewModel.Achievement entity);

  @Nullable
  public FandomEventSummaryViewModel.Achievement getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemLayoutFandomPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutFandomPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutFandomPostInfoBinding>inflateInternal(inflater, R.layout.item_layout_fandom_post_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutFandomPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutFandomPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the returned root is not yet in any view hierarchy.
    return ViewDataBinding.<ItemLayoutFandomPostInfoBinding>inflateInternal(inflater, R.layout.item_layout_fandom_post_info, null, false, component);
  }

  public static ItemLayoutFandomPostInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutFandomPostInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, so the view must come from item_layout_fandom_post_info.
    return (ItemLayoutFandomPostInfoBinding)bind(component, view, R.layout.item_layout_fandom_post_info);
  }
}
