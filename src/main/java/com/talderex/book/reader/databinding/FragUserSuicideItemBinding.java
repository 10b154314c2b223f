/*
 * Binds a small LinearLayout-rooted layout that holds a single custom TextView named text. inflate
 * produces the view and bind resolves that one child, failing loudly if it is absent. The result
 * exposes the root through getRoot and the text view as a field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class FragUserSuicideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Private; bind is the only caller and passes a non-null text view it has already found.
   */
  private FragUserSuicideItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserSuicideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserSuicideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent gives no layout params, so the root's layout_ attributes in the XML go unused
    // until a container adds it.
    View root = inflater.inflate(R.layout.frag_user_suicide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserSuicideItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the label still gives the same failure path as the larger bindings: a
    // missing text view breaks here with id set to R.id.text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragUserSuicideItemBinding((LinearLayout) rootView, text);
    }
    // The resource name of the failing ID goes into the message so the absent view can be found in
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
