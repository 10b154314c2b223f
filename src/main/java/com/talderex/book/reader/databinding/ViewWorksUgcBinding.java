/*
 * Declares the views of the view_works_ugc layout for the data binding library. These are a note
 * area with a count, a rating area with a title and a rating bar, a download status view and a
 * root LinearLayout. The class is abstract: a concrete subclass fills these fields from the
 * layout, and the static inflate and bind methods delegate to ViewDataBinding, which picks that
 * subclass by layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksDownloadStatusView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewWorksUgcBinding extends ViewDataBinding {
  /**
   * note uses the app's TextView widget class, while noteCount below uses android.widget.TextView.
   */
  @NonNull
  public final TextView note;

  @NonNull
  public final android.widget.TextView noteCount;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final LinearLayout rateLayout;

  /**
   * A LinearLayout field named root, separate from getRoot. The implementation fills it from the
   * layout's top-level view, bindings[0].
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleRate;

  @NonNull
  public final WorksDownloadStatusView worksDownloadStatus;

  @NonNull
  public final RatingBar worksRating;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The implementation
   * passes 0 because this layout declares no variables.
   */
  protected ViewWorksUgcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView note, android.widget.TextView noteCount, LinearLayout noteLayout, LinearLayout rateLayout,
      LinearLayout root, TextView titleRate, WorksDownloadStatusView worksDownloadStatus,
      RatingBar worksRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.note = note;
    this.noteCount = noteCount;
    this.noteLayout = noteLayout;
    this.rateLayout = rateLayout;
    this.root = root;
    this.titleRate = titleRate;
    this.worksDownloadStatus = worksDownloadStatus;
    this.worksRating = worksRating;
  }

  @NonNull
  public static ViewWorksUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<ViewWorksUgcBinding>inflateInternal(inflater, R.layout.view_works_ugc, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorksUgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWorksUgcBinding>inflateInternal(inflater, R.layout.view_works_ugc, null, false, component);
  }

  public static ViewWorksUgcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorksUgcBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view of this layout. The result is cast because the library's
    // bind returns a general ViewDataBinding.
    return (ViewWorksUgcBinding)bind(component, view, R.layout.view_works_ugc);
  }
}
