/*
 * Declares the data-binding holder for the latest-chapter layout. It exposes the publish-date,
 * title and label views plus a bindable chapter variable, while leaving setChapter to a subclass.
 * The static inflate and bind overloads all pass the layout id to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default one. The object they return is the
 * binding subclass the library associates with that layout, cast to this type.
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
import com.talderex.book.reader.view.store.card.WidgetLabelView;
import com.talderex.book.reader.viewbinder.ColumnLatestChapterItemViewBinder;

public abstract class ViewProfileColumnLatestChapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterPublishDate;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final WidgetLabelView label;

  /**
   * Holds the chapter last stored by the subclass's setChapter. getChapter returns it as is, null
   * until one is set, and does not trigger any binding.
   */
  @Bindable
  protected ColumnLatestChapterItemViewBinder.LatestColumnChapter mChapter;

  protected ViewProfileColumnLatestChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chapterPublishDate, TextView chapterTitle,
      WidgetLabelView label) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the
    // implementation in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterPublishDate = chapterPublishDate;
    this.chapterTitle = chapterTitle;
    this.label = label;
  }

  /**
   * The implementation stores the chapter, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setChapter(@Nullable ColumnLatestChapterItemViewBinder.LatestColumnChapter chapter);

  @Nullable
  public ColumnLatestChapterItemViewBinder.LatestColumnChapter getChapter() {
    return mChapter;
  }

  @NonNull
  public static ViewProfileColumnLatestChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the same path as the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewProfileColumnLatestChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewProfileColumnLatestChapterBinding>inflateInternal(inflater, R.layout.view_profile_column_latest_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileColumnLatestChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewProfileColumnLatestChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ViewProfileColumnLatestChapterBinding>inflateInternal(inflater, R.layout.view_profile_column_latest_chapter, null, false, component);
  }

  public static ViewProfileColumnLatestChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewProfileColumnLatestChapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the library to build this binding type.
    return (ViewProfileColumnLatestChapterBinding)bind(component, view, R.layout.view_profile_column_latest_chapter);
  }
}
