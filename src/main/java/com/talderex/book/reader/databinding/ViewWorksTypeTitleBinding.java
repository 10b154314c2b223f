/*
 * Gives direct access to the title and sub-title views of the view_works_type_title layout. Both
 * views are the app's own TextView class from its widget package, not android.widget.TextView.
 * Both inflate overloads inflate unattached, optionally add the view to the parent, then call
 * bind. bind looks up sub_title and then title, and throws naming the first id it cannot find.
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

public final class ViewWorksTypeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because lookups are assigned to the app's TextView type, a view with this id of another class
   * makes bind throw a ClassCastException.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ViewWorksTypeTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the returned view is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.view_works_type_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksTypeTitleBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, the code breaks out of this block and id still holds the missing
    // view's id for the message below. Falling through to the return means both views were found.
    missingId: {
      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both children are confirmed, so a missing view is reported
      // before any cast failure.
      return new ViewWorksTypeTitleBinding((LinearLayout) rootView, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
