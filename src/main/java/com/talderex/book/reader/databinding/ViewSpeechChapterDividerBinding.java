/*
 * Exposes one TextView from the view_speech_chapter_divider layout through the data binding base
 * class, which handles inflation and binding. Because the class is abstract, instances come from
 * ViewDataBinding rather than a constructor call. Every factory here ends in inflateInternal or
 * the base bind with this layout's id, so each returns a binding tied to that one layout.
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

public abstract class ViewSpeechChapterDividerBinding extends ViewDataBinding {
  @NonNull
  public final TextView draftItemTitle;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding before the TextView is stored.
   */
  protected ViewSpeechChapterDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView draftItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draftItemTitle = draftItemTitle;
  }

  @NonNull
  public static ViewSpeechChapterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component and forward to the
    // deprecated ones, which take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSpeechChapterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSpeechChapterDividerBinding>inflateInternal(inflater, R.layout.view_speech_chapter_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSpeechChapterDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSpeechChapterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the inflated tree is returned detached.
    return ViewDataBinding.<ViewSpeechChapterDividerBinding>inflateInternal(inflater, R.layout.view_speech_chapter_divider, null, false, component);
  }

  @NonNull
  public static ViewSpeechChapterDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSpeechChapterDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result, which is looked up by this layout's id.
    return (ViewSpeechChapterDividerBinding)bind(component, view, R.layout.view_speech_chapter_divider);
  }
}
