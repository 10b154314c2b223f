/*
 * Declares the typed data-binding handle for the view_works_chapter_divider layout, exposing its
 * title text and the image view named draftMore as fields. Every static inflate and bind method
 * ends in the data-binding library, which builds the layout and returns the concrete binding; the
 * forms without a component argument fill in the library's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewWorksChapterDividerBinding extends ViewDataBinding {
  @NonNull
  public final TextView draftItemTitle;

  @NonNull
  public final AppCompatImageView draftMore;

  /**
   * Protected, so it is reached through a subclass; both views arrive already found, and the local
   * field count is handed on to the base class.
   */
  protected ViewWorksChapterDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView draftItemTitle, AppCompatImageView draftMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draftItemTitle = draftItemTitle;
    this.draftMore = draftMore;
  }

  @NonNull
  public static ViewWorksChapterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the three-argument form delegates here with the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ViewWorksChapterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWorksChapterDividerBinding>inflateInternal(inflater, R.layout.view_works_chapter_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorksChapterDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree itself.
   */
  @NonNull
  @Deprecated
  public static ViewWorksChapterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWorksChapterDividerBinding>inflateInternal(inflater, R.layout.view_works_chapter_divider, null, false, component);
  }

  public static ViewWorksChapterDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorksChapterDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_works_chapter_divider; bind receives that
    // layout id to find the matching binding.
    return (ViewWorksChapterDividerBinding)bind(component, view, R.layout.view_works_chapter_divider);
  }
}
