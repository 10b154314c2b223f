/*
 * Abstract data-binding base for a layout with one title TextView, driven by a GiftPackTitle
 * value. Subclasses implement setTitleData to store the value and schedule a rebind. The static
 * inflate and bind overloads all pass this layout's resource id to ViewDataBinding helpers. They
 * return the result cast to this type, and the overloads without a component pass the default
 * component from DataBindingUtil.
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
import com.talderex.book.reader.viewbinder.gift.GiftPackTitleViewBinder;

public abstract class ViewGiftPackTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected GiftPackTitleViewBinder.GiftPackTitle mTitleData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The generated
   * subclass passes 0 because it listens to none.
   */
  protected ViewGiftPackTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setTitleData(@Nullable GiftPackTitleViewBinder.GiftPackTitle titleData);

  @Nullable
  public GiftPackTitleViewBinder.GiftPackTitle getTitleData() {
    return mTitleData;
  }

  @NonNull
  public static ViewGiftPackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally on DataBindingUtil, or null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewGiftPackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given root and attach flag and returns its
    // binding. A layout id that does not match would break the cast to this type.
    return ViewDataBinding.<ViewGiftPackTitleBinding>inflateInternal(inflater, R.layout.view_gift_pack_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGiftPackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewGiftPackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no root and no attach, so the returned binding's root is
    // a detached view.
    return ViewDataBinding.<ViewGiftPackTitleBinding>inflateInternal(inflater, R.layout.view_gift_pack_title, null, false, component);
  }

  @NonNull
  public static ViewGiftPackTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ViewGiftPackTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind with the layout id. It returns the binding for that
    // id, which is then cast to this class.
    return (ViewGiftPackTitleBinding)bind(component, view, R.layout.view_gift_pack_title);
  }
}
