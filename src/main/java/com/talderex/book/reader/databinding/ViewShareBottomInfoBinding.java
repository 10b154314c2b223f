/*
 * Holds direct references to the views of the view_share_bottom_info layout, with no data binding
 * involved. inflate creates the layout and hands its root to bind, which casts the root to
 * ConstraintLayout and looks up four required child views by id. If any of those children is
 * absent, bind throws a NullPointerException naming the first missing resource, so a layout edit
 * that drops or renames one of these ids fails at bind time. The root appears twice: as rootView
 * behind getRoot, and as the public bottomInfoContainer field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class ViewShareBottomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomInfoContainer;

  @NonNull
  public final ImageView doubanReadText;

  @NonNull
  public final RoundedLinearLayout logo;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrCodeDesc;

  private ViewShareBottomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomInfoContainer, @NonNull ImageView doubanReadText,
      @NonNull RoundedLinearLayout logo, @NonNull ImageView qrCode, @NonNull TextView qrCodeDesc) {
    this.rootView = rootView;
    this.bottomInfoContainer = bottomInfoContainer;
    this.doubanReadText = doubanReadText;
    this.logo = logo;
    this.qrCode = qrCode;
    this.qrCodeDesc = qrCodeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout parameters; the
    // view is then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_share_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareBottomInfoBinding bind(@NonNull View rootView) {
    // The container is the root itself, so it is cast rather than looked up; a root that is not a
    // ConstraintLayout fails here with ClassCastException.
    ConstraintLayout bottomInfoContainer = (ConstraintLayout) rootView;

    // Leaving the block means the child view with the current id is missing.
    int id;
    missingId: {
      // The lookups run in a fixed sequence, so when several ids are missing, the exception names
      // the earliest one in that sequence.
      id = R.id.douban_read_text;
      ImageView doubanReadText = ViewBindings.findChildViewById(rootView, id);
      if (doubanReadText == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundedLinearLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_desc;
      TextView qrCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDesc == null) {
        break missingId;
      }

      return new ViewShareBottomInfoBinding((ConstraintLayout) rootView, bottomInfoContainer,
          doubanReadText, logo, qrCode, qrCodeDesc);
    }
    // id still holds the value from the failed lookup, so getResourceName returns that view's full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
