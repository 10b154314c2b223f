/*
 * Gives typed access to the view_purchase_packages layout, whose LinearLayout root holds three
 * plain TextViews and a CheckBox. The inflate overloads create the tree and pass the root to bind,
 * and bind can also wrap a tree inflated elsewhere. bind finds each child by id and either returns
 * a full binding or throws naming the first id it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewPurchasePackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final CheckBox checkIcon;

  /**
   * The same object as rootView, because bind takes it from the root by a cast instead of looking
   * it up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  private ViewPurchasePackagesBinding(@NonNull LinearLayout rootView, @NonNull TextView arrow,
      @NonNull CheckBox checkIcon, @NonNull LinearLayout container, @NonNull TextView hint,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkIcon = checkIcon;
    this.container = container;
    this.hint = hint;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchasePackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchasePackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so parent only contributes layout parameters. The
    // addView below attaches it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_purchase_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchasePackagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id at the first absent view. Missing
    // both arrow and title, for example, reports arrow.
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.check_icon;
      CheckBox checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // There is no lookup or null check for container, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewPurchasePackagesBinding((LinearLayout) rootView, arrow, checkIcon, container,
          hint, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
