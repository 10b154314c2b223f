/*
 * Holds nine typed views from the view_speech_sample_toc_item2 layout under the data binding base
 * class: a ConstraintLayout, a FrameLayout, three ImageViews, a RoundedLinearLayout and three of
 * the app's own TextView widgets. It declares no bindable variable, so it only gives access to
 * views. All inflation and binding go through ViewDataBinding with this layout's id. Callers pick
 * inflate to build a new tree or bind to wrap one already inflated.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewSpeechSampleTocItem2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fkId;

  @NonNull
  public final FrameLayout fkRec;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedLinearLayout ivSelected;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView title;

  /**
   * The base constructor runs first with the component, root and local field count. The view
   * arguments then arrive in field order and each is stored as given.
   */
  protected ViewSpeechSampleTocItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fkId, FrameLayout fkRec, ImageView icon,
      ImageView ivLock, ImageView ivPlay, RoundedLinearLayout ivSelected, TextView time,
      TextView time2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fkId = fkId;
    this.fkRec = fkRec;
    this.icon = icon;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.ivSelected = ivSelected;
    this.time = time;
    this.time2 = time2;
    this.title = title;
  }

  @NonNull
  public static ViewSpeechSampleTocItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument inflate uses the default component from DataBindingUtil. Passing
    // attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSpeechSampleTocItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSpeechSampleTocItem2Binding>inflateInternal(inflater, R.layout.view_speech_sample_toc_item2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSpeechSampleTocItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSpeechSampleTocItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and its root gets no layout params from a parent.
    return ViewDataBinding.<ViewSpeechSampleTocItem2Binding>inflateInternal(inflater, R.layout.view_speech_sample_toc_item2, null, false, component);
  }

  @NonNull
  public static ViewSpeechSampleTocItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSpeechSampleTocItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // bind is for a view already inflated from this layout; the cast narrows the base result.
    return (ViewSpeechSampleTocItem2Binding)bind(component, view, R.layout.view_speech_sample_toc_item2);
  }
}
