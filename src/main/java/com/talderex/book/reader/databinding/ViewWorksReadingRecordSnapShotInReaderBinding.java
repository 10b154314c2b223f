/*
 * Declares the data-binding contract for the view_works_reading_record_snap_shot_in_reader layout.
 * It exposes the same six view fields and the same bindable Entity type as
 * ViewWorksReadingRecordSnapShotBinding but is tied to a different layout id. A concrete subclass
 * must supply setEntity. Every inflate and bind factory resolves through ViewDataBinding helpers
 * keyed by this layout id, and overloads without a component pass DataBindingUtil's default
 * component. Fields are final and set once by the protected constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksReadingRecordSnapShotView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewWorksReadingRecordSnapShotInReaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final TextView content;

  @NonNull
  public final WorksCoverView cover;

  /**
   * Uses the platform TextView, while title and content use the app's TextView widget.
   */
  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView worksTitle;

  /**
   * The last entity handed to the subclass's setEntity, returned unchanged by getEntity and null
   * until one is set.
   */
  @Bindable
  protected WorksReadingRecordSnapShotView.Entity mEntity;

  protected ViewWorksReadingRecordSnapShotInReaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView author, TextView content, WorksCoverView cover,
      android.widget.TextView date, TextView title, AppCompatTextView worksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.content = content;
    this.cover = cover;
    this.date = date;
    this.title = title;
    this.worksTitle = worksTitle;
  }

  /**
   * The views reflect a new entity only after the subclass has run its bindings, not when this
   * method returns.
   */
  public abstract void setEntity(@Nullable WorksReadingRecordSnapShotView.Entity entity);

  @Nullable
  public WorksReadingRecordSnapShotView.Entity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewWorksReadingRecordSnapShotInReaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksReadingRecordSnapShotInReaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout id, optionally attaching it to root, and returns the
    // binding type the runtime maps to it.
    return ViewDataBinding.<ViewWorksReadingRecordSnapShotInReaderBinding>inflateInternal(inflater, R.layout.view_works_reading_record_snap_shot_in_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorksReadingRecordSnapShotInReaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksReadingRecordSnapShotInReaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ViewWorksReadingRecordSnapShotInReaderBinding>inflateInternal(inflater, R.layout.view_works_reading_record_snap_shot_in_reader, null, false, component);
  }

  /**
   * Returns no nullness annotation, unlike the inflate factories.
   */
  public static ViewWorksReadingRecordSnapShotInReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorksReadingRecordSnapShotInReaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding helper picks the binding registered for this layout id. The cast
    // requires that binding to be of this type.
    return (ViewWorksReadingRecordSnapShotInReaderBinding)bind(component, view, R.layout.view_works_reading_record_snap_shot_in_reader);
  }
}
