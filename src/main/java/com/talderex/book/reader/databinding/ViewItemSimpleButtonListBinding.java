/*
 * Wraps the view_item_simple_button_list layout, a LinearLayout holding an icon and a text, as a
 * plain view binding with no data or observers. Both inflate methods go through bind, which looks
 * up the two children by id and throws if either is absent, so a returned binding always holds
 * non-null views.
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

/**
 * Final and immutable: every view reference is set once in the private constructor, which is
 * reachable only through bind.
 */
public final class ViewItemSimpleButtonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ViewItemSimpleButtonListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, the type that bind casts it to.
    return rootView;
  }

  @NonNull
  public static ViewItemSimpleButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view that the caller must add to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSimpleButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachment off, so inflate returns the layout's own root rather than
    // the parent, and bind searches the right view.
    View root = inflater.inflate(R.layout.view_item_simple_button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSimpleButtonListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves the
    // id of the first missing view for the error message.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewItemSimpleButtonListBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is used, rather than the raw id number, so the exception names the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
