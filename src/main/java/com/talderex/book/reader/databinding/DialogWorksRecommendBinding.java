/*
 * Wraps the dialog_works_recommend layout: a LinearLayout root, a cancel Button and a nested
 * LinearLayout with id content_container. inflate builds the tree and delegates to bind. bind
 * resolves both children by id and returns a holder whose final fields always point at those
 * views.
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
import com.talderex.book.reader.widget.Button;

public final class DialogWorksRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout contentContainer;

  private DialogWorksRecommendBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorksRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_works_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // findChildViewById searches below the root and skips the root itself, so contentContainer
      // is always a different LinearLayout from the one getRoot returns.
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      return new DialogWorksRecommendBinding((LinearLayout) rootView, cancelButton, contentContainer);
    }
    // Runs only after a break, with id set to the missing view; when both views are absent,
    // cancel_button is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
