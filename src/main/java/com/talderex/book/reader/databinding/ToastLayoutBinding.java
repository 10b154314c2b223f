/*
 * View binding for toast_layout: a CardView root with an action text, an icon and a message text.
 * bind looks up those three children in order, stops at the first one missing and throws with its
 * resource name. containerCard is not looked up: it is the root cast to CardView, so rootView and
 * containerCard are the same object. inflate creates the view unattached, adds it to parent when
 * asked, then binds it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final CardView containerCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textToast;

  private ToastLayoutBinding(@NonNull CardView rootView, @NonNull TextView btnAction,
      @NonNull CardView containerCard, @NonNull ImageView icon, @NonNull TextView textToast) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.containerCard = containerCard;
    this.icon = icon;
    this.textToast = textToast;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup and can never be missing.
      CardView containerCard = (CardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Example: if btn_action and icon exist but text_toast does not, id is left at
      // R.id.text_toast and the message names that id.
      id = R.id.text_toast;
      TextView textToast = ViewBindings.findChildViewById(rootView, id);
      if (textToast == null) {
        break missingId;
      }

      return new ToastLayoutBinding((CardView) rootView, btnAction, containerCard, icon,
          textToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
