/*
 * Gives typed access to the ten required views of the frag_teenager_mode layout under its
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id in a fixed order, gives up at the first one not found, and otherwise
 * constructs the binding. The view set matches FragTeenagerForgetBinding without its guideline, so
 * the lookup sequence is one step shorter.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragTeenagerModeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. A root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlue90 btnStart;

  @NonNull
  public final ConstraintLayout clDescription;

  /**
   * Three separately looked-up views, all required. Removing any of dot1 to dot3 from the layout
   * makes bind throw.
   */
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
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind is the only caller and passes views it has already null-checked.
   */
  private FragTeenagerModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBlue90 btnStart, @NonNull ConstraintLayout clDescription,
      @NonNull RoundedConstraintLayout dot1, @NonNull RoundedConstraintLayout dot2,
      @NonNull RoundedConstraintLayout dot3, @NonNull TextView subInfo1,
      @NonNull TextView subInfo2, @NonNull TextView subInfo3, @NonNull OverlayToolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.clDescription = clDescription;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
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
  public static FragTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params, and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. The
    // separate addView attaches only when attachToParent is true, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frag_teenager_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTeenagerModeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    // The order is btn_start, cl_description, dot1, dot2, dot3, sub_info1, sub_info2, sub_info3,
    // toolbar, tv_title. A root lacking only sub_info3 exits the block with id equal to
    // R.id.sub_info3.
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

      // All ten lookups succeeded, so every constructor argument is non-null.
      return new FragTeenagerModeBinding((ConstraintLayout) rootView, btnStart, clDescription, dot1,
          dot2, dot3, subInfo1, subInfo2, subInfo3, toolbar, tvTitle);
    }
    // Reached only through a break, this turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
