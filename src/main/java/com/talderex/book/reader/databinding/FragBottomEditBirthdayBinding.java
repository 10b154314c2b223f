/*
 * Binds the frag_bottom_edit_birthday layout: a LinearLayout root holding a DateWheelLayout from
 * the wheelpicker library, a cancel text and a go button. inflate builds the layout and passes its
 * root to bind, which finds the three children by id. If any child is absent, bind throws a
 * NullPointerException naming it. The binding only references the date wheel; it sets no date
 * range or selection.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public final class FragBottomEditBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateWheelLayout dateWl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ButtonBlue90 tvGo;

  private FragBottomEditBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull DateWheelLayout dateWl, @NonNull TextView tvCancel, @NonNull ButtonBlue90 tvGo) {
    this.rootView = rootView;
    this.dateWl = dateWl;
    this.tvCancel = tvCancel;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching is done afterwards so the returned
    // view is the layout root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_bottom_edit_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomEditBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date_wl, tv_cancel, tv_go, and the first miss ends the block with id set to that
    // view. If date_wl is missing, neither button is looked up.
    missingId: {
      id = R.id.date_wl;
      DateWheelLayout dateWl = ViewBindings.findChildViewById(rootView, id);
      if (dateWl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go;
      ButtonBlue90 tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragBottomEditBirthdayBinding((LinearLayout) rootView, dateWl, tvCancel, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
