/*
 * Declares the data-binding type for the reading-preference layout, exposing its views as fields
 * and a bindable model of type ReadPreferenceManageFragment.ViewModel. The class is abstract: the
 * data binding library creates a concrete subclass for the layout, which implements setModel and
 * pushes model values into the views. Every inflate and bind overload ends in ViewDataBinding's
 * own routines with this layout's id, and overloads without a component argument use the default
 * component from DataBindingUtil. Callers set the model after obtaining the binding; until then
 * getModel returns null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.fragment.ReadPreferenceManageFragment;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.TextView;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so besides holding view references
 * it also takes part in data binding and expression updates.
 */
public abstract class FragReadPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout ebookContainer;

  @NonNull
  public final ImageView ebookIcon;

  @NonNull
  public final LinearLayout ebookMark;

  @NonNull
  public final ImageView ebookMarkIcon;

  @NonNull
  public final TextView ebookTitle;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ConstraintLayout originContainer;

  @NonNull
  public final LinearLayout originMark;

  @NonNull
  public final ImageView originalIcon;

  @NonNull
  public final TextView originalTitle;

  @NonNull
  public final ButtonBlue saveBt;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final OverlayToolbar toolbar;

  @Bindable
  protected ReadPreferenceManageFragment.ViewModel mModel;

  /**
   * Called by the concrete subclass. The three leading arguments go to the base class, which uses
   * them for the binding component, the root view and the count of tracked observable fields.
   */
  protected FragReadPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, LinearLayout container, ConstraintLayout ebookContainer,
      ImageView ebookIcon, LinearLayout ebookMark, ImageView ebookMarkIcon, TextView ebookTitle,
      TextView nextBtn, ConstraintLayout originContainer, LinearLayout originMark,
      ImageView originalIcon, TextView originalTitle, ButtonBlue saveBt, TextView subTitle,
      TextView title, OverlayToolbar toolbar) {
    // The base class must be set up before the view fields are assigned; Java requires super to
    // run first anyway.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.container = container;
    this.ebookContainer = ebookContainer;
    this.ebookIcon = ebookIcon;
    this.ebookMark = ebookMark;
    this.ebookMarkIcon = ebookMarkIcon;
    this.ebookTitle = ebookTitle;
    this.nextBtn = nextBtn;
    this.originContainer = originContainer;
    this.originMark = originMark;
    this.originalIcon = originalIcon;
    this.originalTitle = originalTitle;
    this.saveBt = saveBt;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Abstract because how the model's values reach the views is defined in the concrete subclass
   * for this layout.
   */
  public abstract void setModel(@Nullable ReadPreferenceManageFragment.ViewModel model);

  @Nullable
  public ReadPreferenceManageFragment.ViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragReadPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this is the same as the deprecated overload with an explicit
    // null-or-default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragReadPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragReadPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation goes through the library rather than LayoutInflater alone, so the returned object
    // is the concrete subclass matched to this layout id and attaching to parent is handled inside
    // the library.
    return ViewDataBinding.<FragReadPreferenceBinding>inflateInternal(inflater, R.layout.frag_read_preference, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragReadPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attaching, so the root has no container layout params.
    return ViewDataBinding.<FragReadPreferenceBinding>inflateInternal(inflater, R.layout.frag_read_preference, null, false, component);
  }

  public static FragReadPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragReadPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id; the cast then narrows the result to
    // this abstract type, which callers use without knowing the subclass.
    return (FragReadPreferenceBinding)bind(component, view, R.layout.frag_read_preference);
  }
}
