/*
 * Binds the frag_bottom_edit_gender layout, whose LinearLayout root holds three RadioButtons named
 * female, hide and male, plus a cancel text and a go button. inflate builds the layout and passes
 * its root to bind. bind looks up the five children by id in a fixed order and returns the binding
 * only if every one is found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomEditGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioButton hide;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ButtonBlue90 tvGo;

  private FragBottomEditGenderBinding(@NonNull LinearLayout rootView, @NonNull RadioButton female,
      @NonNull RadioButton hide, @NonNull RadioButton male, @NonNull TextView tvCancel,
      @NonNull ButtonBlue90 tvGo) {
    this.rootView = rootView;
    this.female = female;
    this.hide = hide;
    this.male = male;
    this.tvCancel = tvCancel;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomEditGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for its layout params but not attached there, so bind
    // receives the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_bottom_edit_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomEditGenderBinding bind(@NonNull View rootView) {
    int id;
    // The order is female, hide, male, tv_cancel, tv_go, and id is set before each lookup. If
    // several views are missing, only the first in this order is reported; for example, a layout
    // lacking both hide and tv_go names hide.
    missingId: {
      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.hide;
      RadioButton hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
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

      // The cast requires a LinearLayout as the layout root.
      return new FragBottomEditGenderBinding((LinearLayout) rootView, female, hide, male, tvCancel,
          tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
