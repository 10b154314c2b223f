/*
 * Exposes the three text views of the reading-record layout and a bindable ReadingSession
 * variable, together with static factories that inflate or bind view_reading_record through the
 * data binding library. The session setter is abstract, so the concrete subclass decides how a new
 * session marks the views for refresh. getSession returns whatever mSession last held, which may
 * be null.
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
import com.talderex.book.reader.entity.ReadingSession;

public abstract class ViewReadingRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView worksId;

  /**
   * The subclass setter writes this field. A null session is allowed: the concrete binding then
   * shows no begin or end time and a works id of "0".
   */
  @Bindable
  protected ReadingSession mSession;

  protected ViewReadingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTime, TextView startTime, TextView worksId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTime = endTime;
    this.startTime = startTime;
    this.worksId = worksId;
  }

  /**
   * Implementations store the value, set its dirty bit and schedule a rebind, so the views update
   * on a later pass and not inside this call.
   */
  public abstract void setSession(@Nullable ReadingSession session);

  @Nullable
  public ReadingSession getSession() {
    return mSession;
  }

  @NonNull
  public static ViewReadingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is passed so the layout can take its layout parameters, and attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<ViewReadingRecordBinding>inflateInternal(inflater, R.layout.view_reading_record, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReadingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReadingRecordBinding>inflateInternal(inflater, R.layout.view_reading_record, null, false, component);
  }

  public static ViewReadingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the view to this layout's binding, and the cast depends on that mapping.
    return (ViewReadingRecordBinding)bind(component, view, R.layout.view_reading_record);
  }
}
