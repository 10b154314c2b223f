/*
 * Declares a binding for the view_essay_reader_widget_title layout that holds one bindable title
 * entity and no public views. Callers inflate or bind through the static methods, then pass an
 * entity to setTitle. ViewEssayReaderWidgetTitleBindingImpl copies that entity's title text into
 * the layout's text view. The overloads without a component argument delegate to the deprecated
 * ones and pass the default binding component.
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
import com.talderex.book.reader.entity.EssayReaderWidgetTitleEntity;

public abstract class ViewEssayReaderWidgetTitleBinding extends ViewDataBinding {
  /**
   * Set only through setTitle in the subclass; null is allowed and leads to null text being handed
   * to the view.
   */
  @Bindable
  protected EssayReaderWidgetTitleEntity mTitle;

  /**
   * Takes no views, so the subclass keeps its own references to the views it writes.
   */
  protected ViewEssayReaderWidgetTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable EssayReaderWidgetTitleEntity title);

  @Nullable
  public EssayReaderWidgetTitleEntity getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewEssayReaderWidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEssayReaderWidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEssayReaderWidgetTitleBinding>inflateInternal(inflater, R.layout.view_essay_reader_widget_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEssayReaderWidgetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEssayReaderWidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<ViewEssayReaderWidgetTitleBinding>inflateInternal(inflater, R.layout.view_essay_reader_widget_title, null, false, component);
  }

  @NonNull
  public static ViewEssayReaderWidgetTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEssayReaderWidgetTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_essay_reader_widget_title.
    return (ViewEssayReaderWidgetTitleBinding)bind(component, view, R.layout.view_essay_reader_widget_title);
  }
}
