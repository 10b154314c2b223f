/*
 * Binds the view_speech_sample_toc_item layout, exposing two ImageViews and a title TextView and
 * carrying one bindable TocItem in mToc. setToc is abstract, so the concrete subclass decides how
 * a new TocItem reaches the views, while getToc only reads back the last value stored. Inflation
 * and bind run through ViewDataBinding with this layout's id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.location.TocItem;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewSpeechSampleTocItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass's setter can store into it; it stays null until setToc runs.
   */
  @Bindable
  protected TocItem mToc;

  protected ViewSpeechSampleTocItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLock, ImageView ivSelected, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLock = ivLock;
    this.ivSelected = ivSelected;
    this.title = title;
  }

  /**
   * Accepts null. ViewSpeechSampleTocItemBindingImpl stores the value and requests a rebind rather
   * than updating views at once.
   */
  public abstract void setToc(@Nullable TocItem Toc);

  @Nullable
  public TocItem getToc() {
    return mToc;
  }

  @NonNull
  public static ViewSpeechSampleTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSpeechSampleTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSpeechSampleTocItemBinding>inflateInternal(inflater, R.layout.view_speech_sample_toc_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSpeechSampleTocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSpeechSampleTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSpeechSampleTocItemBinding>inflateInternal(inflater, R.layout.view_speech_sample_toc_item, null, false, component);
  }

  @NonNull
  public static ViewSpeechSampleTocItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSpeechSampleTocItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base bind result for this layout.
    return (ViewSpeechSampleTocItemBinding)bind(component, view, R.layout.view_speech_sample_toc_item);
  }
}
