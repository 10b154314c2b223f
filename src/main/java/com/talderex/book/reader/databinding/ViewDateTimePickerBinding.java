/*
 * Binds the view_date_time_picker layout: a LinearLayout root with a platform CalendarView and the
 * app's DateHourMinPicker. Callers get the typed fields datePicker and dateTimePicker from either
 * inflate or bind. bind requires both ids and throws, naming the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.DateHourMinPicker;

public final class ViewDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView datePicker;

  @NonNull
  public final DateHourMinPicker dateTimePicker;

  private ViewDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView datePicker, @NonNull DateHourMinPicker dateTimePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.dateTimePicker = dateTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root; attaching is done by hand, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateTimePickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.date_picker;
      // Checked first, so when both views are missing the message names date_picker.
      CalendarView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_time_picker;
      // A view found under date_time_picker but of another class throws ClassCastException on this
      // assignment, because the generic lookup is cast here.
      DateHourMinPicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewDateTimePickerBinding((LinearLayout) rootView, datePicker, dateTimePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
