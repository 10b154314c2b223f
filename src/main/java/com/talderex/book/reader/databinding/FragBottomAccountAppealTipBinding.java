/*
 * Holds typed references to the views of the frag_bottom_account_appeal_tip layout: a cancel
 * button, three dot layouts with their three sub-info texts, and a title. Callers either use
 * inflate, which builds the layout and hands its root to bind, or call bind on a view that is
 * already inflated. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Apart from these view references the
 * object keeps no state.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.ButtonWhite90;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomAccountAppealTipBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ButtonWhite90 btnCancel;

  @NonNull
  public final RoundedConstraintLayout dot1;

  @NonNull
  public final RoundedConstraintLayout dot2;

  @NonNull
  public final RoundedConstraintLayout dot3;

  @NonNull
  public final TextView subInfo1;

  @NonNull
  public final TextView subInfo2;

  @NonNull
  public final TextView subInfo3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling it.
   */
  private FragBottomAccountAppealTipBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ButtonWhite90 btnCancel, @NonNull RoundedConstraintLayout dot1,
      @NonNull RoundedConstraintLayout dot2, @NonNull RoundedConstraintLayout dot3,
      @NonNull TextView subInfo1, @NonNull TextView subInfo2, @NonNull TextView subInfo3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.subInfo1 = subInfo1;
    this.subInfo2 = subInfo2;
    this.subInfo3 = subInfo3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomAccountAppealTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomAccountAppealTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot is false so
    // inflate returns the inflated root rather than the parent, which is what bind needs. A true
    // attachToParent requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.frag_bottom_account_appeal_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomAccountAppealTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view. For example, if btn_cancel and dot1 are found but dot2 is not, id is R.id.dot2 and the
    // message names dot2.
    missingId: {
      id = R.id.btn_cancel;
      ButtonWhite90 btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dot1;
      RoundedConstraintLayout dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      RoundedConstraintLayout dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      RoundedConstraintLayout dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.sub_info1;
      TextView subInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (subInfo1 == null) {
        break missingId;
      }

      id = R.id.sub_info2;
      TextView subInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (subInfo2 == null) {
        break missingId;
      }

      id = R.id.sub_info3;
      TextView subInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (subInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RoundedConstraintLayout; any other root
      // type throws ClassCastException here.
      return new FragBottomAccountAppealTipBinding((RoundedConstraintLayout) rootView, btnCancel,
          dot1, dot2, dot3, subInfo1, subInfo2, subInfo3, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
