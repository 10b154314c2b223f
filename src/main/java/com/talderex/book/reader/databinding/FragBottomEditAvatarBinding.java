/*
 * Binds the frag_bottom_edit_avatar layout, whose LinearLayout root holds a text for choosing a
 * photo, a text for taking one, and a close image. inflate creates the view tree and then calls
 * bind. bind resolves the three children by id in order and returns the binding, or throws a
 * NullPointerException naming the first id not found. The binding adds no listeners or state of
 * its own.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomEditAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionSelectPhoto;

  @NonNull
  public final TextView actionTakePhoto;

  @NonNull
  public final ImageView ivClose;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private FragBottomEditAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionSelectPhoto, @NonNull TextView actionTakePhoto,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.actionSelectPhoto = actionSelectPhoto;
    this.actionTakePhoto = actionTakePhoto;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root proper layout params, while attachToRoot false
    // keeps the returned view the layout root; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.frag_bottom_edit_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomEditAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so breaking out reports exactly that one. For
    // example, a layout lacking action_take_photo fails on the second lookup with that name.
    missingId: {
      id = R.id.action_select_photo;
      TextView actionSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectPhoto == null) {
        break missingId;
      }

      id = R.id.action_take_photo;
      TextView actionTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new FragBottomEditAvatarBinding((LinearLayout) rootView, actionSelectPhoto,
          actionTakePhoto, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
