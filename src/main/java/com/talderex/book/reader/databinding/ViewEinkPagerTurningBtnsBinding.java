/*
 * Binds the view_eink_pager_turning_btns layout, whose root is a RoundedLinearLayout holding two
 * FrameLayout children found by id. inflate creates the tree and passes it to bind, which looks up
 * turning_down and then turning_up. If either is absent, bind throws NullPointerException naming
 * that id, so an instance always has both.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class ViewEinkPagerTurningBtnsBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final FrameLayout turningDown;

  @NonNull
  public final FrameLayout turningUp;

  /**
   * Private; bind is the only caller, so both children are non-null.
   */
  private ViewEinkPagerTurningBtnsBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull FrameLayout turningDown, @NonNull FrameLayout turningUp) {
    this.rootView = rootView;
    this.turningDown = turningDown;
    this.turningUp = turningUp;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEinkPagerTurningBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEinkPagerTurningBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_eink_pager_turning_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEinkPagerTurningBtnsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If turning_down is missing, the search stops there and turning_up is never looked up.
    missingId: {
      id = R.id.turning_down;
      FrameLayout turningDown = ViewBindings.findChildViewById(rootView, id);
      if (turningDown == null) {
        break missingId;
      }

      id = R.id.turning_up;
      FrameLayout turningUp = ViewBindings.findChildViewById(rootView, id);
      if (turningUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundedLinearLayout.
      return new ViewEinkPagerTurningBtnsBinding((RoundedLinearLayout) rootView, turningDown,
          turningUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
