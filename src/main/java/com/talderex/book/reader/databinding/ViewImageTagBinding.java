/*
 * View binding for view_image_tag, a FrameLayout root holding a tag image and tag text. inflate
 * creates the layout detached, optionally adds it to a parent, then calls bind. bind fails with
 * NullPointerException naming the first absent child.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewImageTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tagImg;

  @NonNull
  public final TextView tagText;

  /**
   * Private, so the fields are set only by bind after both lookups succeed.
   */
  private ViewImageTagBinding(@NonNull FrameLayout rootView, @NonNull ImageView tagImg,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagImg = tagImg;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the FrameLayout root. addView attaches it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_image_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the error below names the view that was missing.
      id = R.id.tag_img;
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, and any other root type throws ClassCastException.
      return new ViewImageTagBinding((FrameLayout) rootView, tagImg, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed text with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
