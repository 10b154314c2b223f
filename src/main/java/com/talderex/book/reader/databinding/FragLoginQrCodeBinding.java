/*
 * Binds the frag_login_qr_code layout, a ConstraintLayout root with a LinearLayoutCompat and an
 * ImageView. inflate creates the tree, and bind looks up both children by ID, throwing a
 * NullPointerException naming the first one absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragLoginQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat moreLoginMethod;

  @NonNull
  public final ImageView qrCode;

  private FragLoginQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat moreLoginMethod, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.moreLoginMethod = moreLoginMethod;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: the parent supplies layout parameters only, and attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_login_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginQrCodeBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when qr_code is absent but more_login_method is
    // present, the message names qr_code.
    int id;
    missingId: {
      id = R.id.more_login_method;
      LinearLayoutCompat moreLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (moreLoginMethod == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new FragLoginQrCodeBinding((ConstraintLayout) rootView, moreLoginMethod, qrCode);
    }
    // The resource name gives a readable ID in the message instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
