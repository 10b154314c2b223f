/*
 * Binds the search widget title layout, a LinearLayout root containing an ImageView
 * widget_action_btn and a TextView widget_name, and refuses to bind when either child is missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewSearchWidgetTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView widgetActionBtn;

  @NonNull
  public final TextView widgetName;

  private ViewSearchWidgetTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView widgetActionBtn, @NonNull TextView widgetName) {
    this.rootView = rootView;
    this.widgetActionBtn = widgetActionBtn;
    this.widgetName = widgetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchWidgetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchWidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent only when asked, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.view_search_widget_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchWidgetTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // widget_action_btn is checked first; if it is missing, widget_name is never looked up and
      // the error names the button.
      id = R.id.widget_action_btn;
      ImageView widgetActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetActionBtn == null) {
        break missingId;
      }

      // Reassigning id before this lookup makes the error name widget_name when only the text view
      // is missing.
      id = R.id.widget_name;
      TextView widgetName = ViewBindings.findChildViewById(rootView, id);
      if (widgetName == null) {
        break missingId;
      }

      // Success path; the root must be a LinearLayout or the cast throws ClassCastException.
      return new ViewSearchWidgetTitleBinding((LinearLayout) rootView, widgetActionBtn, widgetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
