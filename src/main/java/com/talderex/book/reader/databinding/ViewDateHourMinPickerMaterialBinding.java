/*
 * Binds the view_date_hour_min_picker_material layout, a LinearLayout holding four NumberPicker
 * instances and a TextView divider. inflate produces the tree and hands its root to bind. bind
 * resolves amPm, divider, hour, minute and month_day in that order, then reuses the root itself as
 * timePickerLayout. Any missing id stops binding with a NullPointerException naming the first
 * absent one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewDateHourMinPickerMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker amPm;

  /**
   * A platform TextView, not a bare View, so text can be set on the divider directly.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  @NonNull
  public final NumberPicker monthDay;

  /**
   * Same object as rootView and getRoot; bind casts the root instead of searching for it among the
   * children.
   */
  @NonNull
  public final LinearLayout timePickerLayout;

  private ViewDateHourMinPickerMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker amPm, @NonNull TextView divider, @NonNull NumberPicker hour,
      @NonNull NumberPicker minute, @NonNull NumberPicker monthDay,
      @NonNull LinearLayout timePickerLayout) {
    this.rootView = rootView;
    this.amPm = amPm;
    this.divider = divider;
    this.hour = hour;
    this.minute = minute;
    this.monthDay = monthDay;
    this.timePickerLayout = timePickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateHourMinPickerMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateHourMinPickerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, is what bind receives;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_date_hour_min_picker_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateHourMinPickerMaterialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.amPm;
      // Lookups run in a fixed order, so if amPm is missing none of the other pickers are checked.
      NumberPicker amPm = ViewBindings.findChildViewById(rootView, id);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hour;
      NumberPicker hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      NumberPicker minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month_day;
      NumberPicker monthDay = ViewBindings.findChildViewById(rootView, id);
      if (monthDay == null) {
        break missingId;
      }

      // This cast runs only after all five children were found, so a root of the wrong type shows
      // up as a ClassCastException only when the children are present.
      LinearLayout timePickerLayout = (LinearLayout) rootView;

      return new ViewDateHourMinPickerMaterialBinding((LinearLayout) rootView, amPm, divider, hour,
          minute, monthDay, timePickerLayout);
    }
    // Example: with month_day absent, id is R.id.month_day, the last value assigned, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
