/*
 * Turns the frag_test_field layout into a holder of typed view references. inflate builds the view
 * tree, attaches it to a parent only when asked, and passes the root to bind. bind can also be
 * called on its own with a tree that already exists. bind finds six required children by ID in a
 * fixed order and hands them, with the ScrollView root, to the private constructor, so every field
 * is set exactly once and never re-read from the tree.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.ButtonWhite;
import com.talderex.book.reader.widget.TextView;

public final class FragTestFieldBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonBlue btnPrimary;

  @NonNull
  public final ButtonWhite btnSecondary;

  @NonNull
  public final ButtonBlue btnUpdate;

  @NonNull
  public final ParagraphView para;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView text;

  private FragTestFieldBinding(@NonNull ScrollView rootView, @NonNull ButtonBlue btnPrimary,
      @NonNull ButtonWhite btnSecondary, @NonNull ButtonBlue btnUpdate,
      @NonNull ParagraphView para, @NonNull ImageView qrcode, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnUpdate = btnUpdate;
    this.para = para;
    this.qrcode = qrcode;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTestFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTestFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which only uses parent to build the root's
    // layout params; the root is added by hand below instead, and asking to attach with a null
    // parent fails on that addView call.
    View root = inflater.inflate(R.layout.frag_test_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTestFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step writes id before searching, so on a null result id already names the failed view;
    // if btn_secondary and qrcode are both absent, the message names btn_secondary because it is
    // checked first.
    missingId: {
      id = R.id.btn_primary;
      ButtonBlue btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      ButtonWhite btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.btn_update;
      ButtonBlue btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.para;
      ParagraphView para = ViewBindings.findChildViewById(rootView, id);
      if (para == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast is reached only after all six lookups succeed, so a root that is not a ScrollView
      // ends in a ClassCastException rather than the missing-view message.
      return new FragTestFieldBinding((ScrollView) rootView, btnPrimary, btnSecondary, btnUpdate,
          para, qrcode, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
