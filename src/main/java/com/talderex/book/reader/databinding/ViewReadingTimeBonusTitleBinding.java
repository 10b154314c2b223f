/*
 * Inflates or attaches the view_reading_time_bonus_title layout and exposes its one title TextView
 * as a public field. Each overload that takes no component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling. Every path ends in the ViewDataBinding
 * inflate or bind helpers with the same layout id, so all of them return a binding whose root is
 * that layout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewReadingTimeBonusTitleBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the concrete subclass located in the layout.
   * This class declares no bindable variable, so callers set the title text on this view directly.
   */
  @NonNull
  public final TextView readingTimeBonusModuleTitle;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observable
   * listeners from it.
   */
  protected ViewReadingTimeBonusTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView readingTimeBonusModuleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readingTimeBonusModuleTitle = readingTimeBonusModuleTitle;
  }

  @NonNull
  public static ViewReadingTimeBonusTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the inflated view is not added to root, but root can still
    // supply its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeBonusTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReadingTimeBonusTitleBinding>inflateInternal(inflater, R.layout.view_reading_time_bonus_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReadingTimeBonusTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeBonusTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view has no parent
    // and gets no layout parameters from a container.
    return ViewDataBinding.<ViewReadingTimeBonusTitleBinding>inflateInternal(inflater, R.layout.view_reading_time_bonus_title, null, false, component);
  }

  public static ViewReadingTimeBonusTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadingTimeBonusTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout and narrows it to this type.
    return (ViewReadingTimeBonusTitleBinding)bind(component, view, R.layout.view_reading_time_bonus_title);
  }
}
