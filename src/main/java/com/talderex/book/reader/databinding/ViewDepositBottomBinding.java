/*
 * Binds the view_deposit_bottom layout, a LinearLayout with two platform TextView children exposed
 * as amountToDeposit and btnDeposit. Either inflate overload ends in bind. bind looks up
 * amount_to_deposit and then btn_deposit, and throws with the resource name of the first missing
 * id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewDepositBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountToDeposit;

  @NonNull
  public final TextView btnDeposit;

  private ViewDepositBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountToDeposit, @NonNull TextView btnDeposit) {
    this.rootView = rootView;
    this.amountToDeposit = amountToDeposit;
    this.btnDeposit = btnDeposit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching is done by hand, so bind always gets the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.view_deposit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositBottomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.amount_to_deposit;
      TextView amountToDeposit = ViewBindings.findChildViewById(rootView, id);
      if (amountToDeposit == null) {
        break missingId;
      }

      id = R.id.btn_deposit;
      // Checked second, so it is reported as missing only when amount_to_deposit was found.
      TextView btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any type other than LinearLayout.
      return new ViewDepositBottomBinding((LinearLayout) rootView, amountToDeposit, btnDeposit);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
