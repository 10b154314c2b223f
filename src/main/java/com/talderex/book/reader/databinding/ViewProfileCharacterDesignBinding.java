/*
 * Holds the character design layout's list container and its shimmer placeholder. The binding is
 * created by inflating R.layout.view_profile_character_design or by finding the binding of an
 * existing view of that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the one that takes only an inflater inflates with no
 * parent and without attaching.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ViewProfileCharacterDesignBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout characterList;

  @NonNull
  public final ShimmerFrameLayout placeHolder;

  /**
   * The views are fixed at construction, and _localFieldCount is passed on to the base class
   * unchanged.
   */
  protected ViewProfileCharacterDesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout characterList, ShimmerFrameLayout placeHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterList = characterList;
    this.placeHolder = placeHolder;
  }

  @NonNull
  public static ViewProfileCharacterDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileCharacterDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation route ends here or in the detached variant below, so both use the same
    // layout id.
    return ViewDataBinding.<ViewProfileCharacterDesignBinding>inflateInternal(inflater, R.layout.view_profile_character_design, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileCharacterDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileCharacterDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProfileCharacterDesignBinding>inflateInternal(inflater, R.layout.view_profile_character_design, null, false, component);
  }

  @NonNull
  public static ViewProfileCharacterDesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileCharacterDesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for view under this layout id, and the cast throws if that binding
    // is of a different type.
    return (ViewProfileCharacterDesignBinding)bind(component, view, R.layout.view_profile_character_design);
  }
}
