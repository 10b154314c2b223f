/*
 * Holds the new-works widget content view inside a LinearLayout root. inflate creates the layout
 * without attaching it, adds it to the parent when asked, and hands the root to bind. bind returns
 * a binding only when the view with ID new_works_widget is found; otherwise it throws a
 * NullPointerException naming that ID's resource.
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
import com.talderex.book.reader.view.store.card.content.NewWorksWidgetContentView;

public final class ViewNewWorksWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewWorksWidgetContentView newWorksWidget;

  private ViewNewWorksWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull NewWorksWidgetContentView newWorksWidget) {
    this.rootView = rootView;
    this.newWorksWidget = newWorksWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewWorksWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewWorksWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_new_works_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewWorksWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_works_widget;
      NewWorksWidgetContentView newWorksWidget = ViewBindings.findChildViewById(rootView, id);
      if (newWorksWidget == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a missing child is reported before a
      // wrong root type is.
      return new ViewNewWorksWidgetBinding((LinearLayout) rootView, newWorksWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
