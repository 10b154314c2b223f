/*
 * Binds view_redeem, a confirm Button, an EditText input and a userName TextView, inflated
 * directly into a parent the caller supplies. inflate attaches the layout content to parent and
 * binds against parent, so the parent becomes the binding's root. bind fills the fields only if
 * all three ids resolve; otherwise it throws, naming the first id missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewRedeemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView userName;

  private ViewRedeemBinding(@NonNull View rootView, @NonNull Button btnConfirm,
      @NonNull EditText input, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.input = input;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content has no other place to go, so a missing parent stops here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so bind searches parent's
    // children for the three ids.
    inflater.inflate(R.layout.view_redeem, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRedeemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ViewRedeemBinding(rootView, btnConfirm, input, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
