/*
 * Declares the single TextView handle and the bindable hasFav flag for the
 * view_essay_bottom_like_popup layout, plus factories that inflate or bind it through
 * ViewDataBinding with that layout id. Overloads without a component pass DataBindingUtil's
 * default component. Subclasses implement setHasFav to store the flag and schedule a rebind.
 * getHasFav reads the flag back and returns false until it is set, because mHasFav is a primitive.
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

@SuppressWarnings("unchecked")
public abstract class ViewEssayBottomLikePopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView viewPopup;

  @Bindable
  protected boolean mHasFav;

  /**
   * The label view is already located by the subclass; this constructor only stores it.
   */
  protected ViewEssayBottomLikePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView viewPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPopup = viewPopup;
  }

  public abstract void setHasFav(boolean hasFav);

  public boolean getHasFav() {
    return mHasFav;
  }

  @NonNull
  public static ViewEssayBottomLikePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEssayBottomLikePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root.
    return ViewDataBinding.<ViewEssayBottomLikePopupBinding>inflateInternal(inflater, R.layout.view_essay_bottom_like_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEssayBottomLikePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEssayBottomLikePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ViewEssayBottomLikePopupBinding>inflateInternal(inflater, R.layout.view_essay_bottom_like_popup, null, false, component);
  }

  public static ViewEssayBottomLikePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEssayBottomLikePopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the given view; the view is expected to belong to a
    // view_essay_bottom_like_popup layout.
    return (ViewEssayBottomLikePopupBinding)bind(component, view, R.layout.view_essay_bottom_like_popup);
  }
}
