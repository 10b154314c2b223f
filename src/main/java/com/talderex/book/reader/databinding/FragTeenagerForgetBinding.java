/*
 * Binds the frag_teenager_forget layout: a ConstraintLayout root with a title, three dot views,
 * three sub-info texts, a description container, a guideline, a toolbar and a start button.
 * inflate creates the view tree and calls bind. bind resolves eleven required children in
 * declaration order and builds the instance only if all are found. Any missing child stops the
 * lookup and ends in a NullPointerException that names it, so callers either get a complete
 * binding or none.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragTeenagerForgetBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's root has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlue90 btnStart;

  /**
   * Found as a descendant of the root, not the root itself, although both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clDescription;

  /**
   * dot1, dot2 and dot3 are separate lookups of R.id.dot1, R.id.dot2 and R.id.dot3, and each must
   * exist.
   */
  @NonNull
  public final RoundedConstraintLayout dot1;

  @NonNull
  public final RoundedConstraintLayout dot2;

  @NonNull
  public final RoundedConstraintLayout dot3;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView subInfo1;

  @NonNull
  public final TextView subInfo2;

  @NonNull
  public final TextView subInfo3;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the eleven found views plus the root. It is private, so only bind constructs it.
   */
  private FragTeenagerForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBlue90 btnStart, @NonNull ConstraintLayout clDescription,
      @NonNull RoundedConstraintLayout dot1, @NonNull RoundedConstraintLayout dot2,
      @NonNull RoundedConstraintLayout dot3, @NonNull Guideline guideLine,
      @NonNull TextView subInfo1, @NonNull TextView subInfo2, @NonNull TextView subInfo3,
      @NonNull OverlayToolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.clDescription = clDescription;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.guideLine = guideLine;
    this.subInfo1 = subInfo1;
    this.subInfo2 = subInfo2;
    this.subInfo3 = subInfo3;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTeenagerForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with null and false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTeenagerForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it here only for the root's layout params. Adding
    // the root to parent is left to attachToParent below.
    View root = inflater.inflate(R.layout.frag_teenager_forget, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTeenagerForgetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    // Checks run top to bottom. With dot2 and tv_title both missing, the exception names dot2,
    // since it is checked fifth and tv_title last.
    missingId: {
      id = R.id.btn_start;
      ButtonBlue90 btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cl_description;
      ConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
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

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new FragTeenagerForgetBinding((ConstraintLayout) rootView, btnStart, clDescription,
          dot1, dot2, dot3, guideLine, subInfo1, subInfo2, subInfo3, toolbar, tvTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
