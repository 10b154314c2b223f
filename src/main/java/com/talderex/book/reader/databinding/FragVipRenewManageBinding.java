/*
 * Wraps the frag_vip_renew_manage layout, rooted at a ConstraintLayout, in typed references to
 * twelve children: a cancelAction button, a close image and ten text views. inflate builds the
 * tree unattached, optionally adds it to a parent, and passes the root to bind. bind resolves
 * every id in a fixed order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, so no field is ever null on a returned
 * instance.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonWhite;
import com.talderex.book.reader.widget.TextView;

public final class FragVipRenewManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonWhite cancelAction;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView manageHint;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView nextAmount;

  @NonNull
  public final TextView nextTime;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipEndTime;

  @NonNull
  public final TextView vipNextAmount;

  @NonNull
  public final TextView vipNextTime;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private FragVipRenewManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWhite cancelAction, @NonNull ImageView close, @NonNull TextView endTime,
      @NonNull TextView manageHint, @NonNull TextView method, @NonNull TextView nextAmount,
      @NonNull TextView nextTime, @NonNull TextView paymentMethod, @NonNull TextView title,
      @NonNull TextView vipEndTime, @NonNull TextView vipNextAmount,
      @NonNull TextView vipNextTime) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.close = close;
    this.endTime = endTime;
    this.manageHint = manageHint;
    this.method = method;
    this.nextAmount = nextAmount;
    this.nextTime = nextTime;
    this.paymentMethod = paymentMethod;
    this.title = title;
    this.vipEndTime = vipEndTime;
    this.vipNextAmount = vipNextAmount;
    this.vipNextTime = vipNextTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVipRenewManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVipRenewManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root and not the
    // parent; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.frag_vip_renew_manage, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVipRenewManageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found. For
    // example, if the first eight views resolve but title does not, id is R.id.title, the message
    // names title, and vip_end_time, vip_next_amount and vip_next_time are never searched.
    missingId: {
      id = R.id.cancel_action;
      // findChildViewById searches the views beneath rootView rather than rootView itself; null
      // means the id is absent from the inflated tree.
      ButtonWhite cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.manage_hint;
      TextView manageHint = ViewBindings.findChildViewById(rootView, id);
      if (manageHint == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.next_amount;
      TextView nextAmount = ViewBindings.findChildViewById(rootView, id);
      if (nextAmount == null) {
        break missingId;
      }

      id = R.id.next_time;
      TextView nextTime = ViewBindings.findChildViewById(rootView, id);
      if (nextTime == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_end_time;
      TextView vipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vipEndTime == null) {
        break missingId;
      }

      id = R.id.vip_next_amount;
      TextView vipNextAmount = ViewBindings.findChildViewById(rootView, id);
      if (vipNextAmount == null) {
        break missingId;
      }

      id = R.id.vip_next_time;
      TextView vipNextTime = ViewBindings.findChildViewById(rootView, id);
      if (vipNextTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragVipRenewManageBinding((ConstraintLayout) rootView, cancelAction, close,
          endTime, manageHint, method, nextAmount, nextTime, paymentMethod, title, vipEndTime,
          vipNextAmount, vipNextTime);
    }
    // getResourceName converts the int id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
