/*
 * Binds the frag_session_detail layout: a delete button, a rounded detail panel, and three text
 * views for location, session and time. inflate builds the tree, optionally attaches it, and
 * passes it to bind. bind finds the five children in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.ButtonWhite90;

public final class FragSessionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonWhite90 btnDelete;

  @NonNull
  public final RoundedLinearLayout roundLlDetail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; only bind constructs it, after all five lookups returned non-null.
   */
  private FragSessionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWhite90 btnDelete, @NonNull RoundedLinearLayout roundLlDetail,
      @NonNull TextView tvLocation, @NonNull TextView tvSession, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.roundLlDetail = roundLlDetail;
    this.tvLocation = tvLocation;
    this.tvSession = tvSession;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null only with attachToParent false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_session_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSessionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // With btn_delete absent, the block breaks at once and no later view is searched, so a
      // layout missing several views reports only btn_delete.
      id = R.id.btn_delete;
      ButtonWhite90 btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.round_ll_detail;
      RoundedLinearLayout roundLlDetail = ViewBindings.findChildViewById(rootView, id);
      if (roundLlDetail == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new FragSessionDetailBinding((ConstraintLayout) rootView, btnDelete, roundLlDetail,
          tvLocation, tvSession, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
