/*
 * Declares the data-binding contract for the view_works_reading_record_snap_shot layout. It has
 * six typed child views and one bindable Entity variable. The generated subclass supplies
 * setEntity and the binding logic, and this class provides the inflate and bind factories. Every
 * factory ends in a ViewDataBinding helper keyed by the layout id, which picks the concrete
 * binding class. The overloads without a component argument delegate using DataBindingUtil's
 * default component.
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

public abstract class ViewWorksReadingRecordSnapShotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final TextView content;

  @NonNull
  public final WorksCoverView cover;

  /**
   * Declared as the platform TextView, unlike title and content, which use the app's own TextView
   * widget.
   */
  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView worksTitle;

  /**
   * Holds the last value passed to setEntity. getEntity returns it as is, and it stays null until
   * set.
   */
  @Bindable
  protected WorksReadingRecordSnapShotView.Entity mEntity;

  protected ViewWorksReadingRecordSnapShotBinding(Object _bindingComponent, View _root,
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
   * The subclass in this document stores the entity, marks it dirty, notifies listeners and
   * requests a rebind. The views change only when the pending bindings execute.
   */
  public abstract void setEntity(@Nullable WorksReadingRecordSnapShotView.Entity entity);

  @Nullable
  public WorksReadingRecordSnapShotView.Entity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewWorksReadingRecordSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksReadingRecordSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the data-binding runtime
    // creates for it. The generic argument fixes the returned type.
    return ViewDataBinding.<ViewWorksReadingRecordSnapShotBinding>inflateInternal(inflater, R.layout.view_works_reading_record_snap_shot, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorksReadingRecordSnapShotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the deprecated overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksReadingRecordSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWorksReadingRecordSnapShotBinding>inflateInternal(inflater, R.layout.view_works_reading_record_snap_shot, null, false, component);
  }

  /**
   * This overload carries no nullness annotation on its return, unlike the inflate methods.
   */
  public static ViewWorksReadingRecordSnapShotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorksReadingRecordSnapShotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding bind helper selects the binding class registered for this layout id. The
    // cast requires it to be this type or a subclass.
    return (ViewWorksReadingRecordSnapShotBinding)bind(component, view, R.layout.view_works_reading_record_snap_shot);
  }
}
