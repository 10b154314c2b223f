/*
 * Binds a layout whose views are inflated straight into a supplied parent, with the parent itself
 * serving as the binding's root. It exposes the single tag TextView found inside that parent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewWorksRoundTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tagText;

  private ViewWorksRoundTagBinding(@NonNull View rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksRoundTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the inflate call below attaches into parent and this
    // binding has no other root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so bind receives the parent and the
    // root is the parent rather than a new view.
    inflater.inflate(R.layout.view_works_round_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWorksRoundTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tag_text is missing, id keeps this value and the exception after the block reports its
      // resource name.
      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new ViewWorksRoundTagBinding(rootView, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
