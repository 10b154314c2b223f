/*
 * Binds the frag_bottom_general_inner layout, whose FrameLayout root holds a LinearLayout
 * container, a description text, a title image and a title text. inflate builds the layout and
 * hands its root to bind. bind finds the four children by id in a fixed order and returns the
 * binding, or throws a NullPointerException naming the first id it cannot find. The container is
 * held only as a reference; the binding itself adds no views to it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomGeneralInnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView title;

  private FragBottomGeneralInnerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView description, @NonNull ImageView ivTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.ivTitle = ivTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomGeneralInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomGeneralInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attachToRoot false keeps the return value
    // the layout root; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_bottom_general_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomGeneralInnerBinding bind(@NonNull View rootView) {
    int id;
    // The order is container, description, iv_title, title, and id is written before each lookup.
    // A break therefore reports the first absent view; if only iv_title is missing, the message
    // names iv_title.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast.
      return new FragBottomGeneralInnerBinding((FrameLayout) rootView, container, description,
          ivTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
