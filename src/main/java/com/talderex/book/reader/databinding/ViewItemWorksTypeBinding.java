/*
 * Gives typed access to the eight named children of a ConstraintLayout-rooted item layout: three
 * images, a LinearLayout and a FrameLayout container, the app's own TextView widget for title and
 * worksNumber, and a WorksCoverView. inflate builds the hierarchy, and bind looks the children up
 * once in a fixed order, so later code reads the fields without further ID searches. A missing
 * child aborts binding with a NullPointerException naming that child's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ViewItemWorksTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agency;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout icContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconCover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView worksNumber;

  @NonNull
  public final WorksCoverView worksTypeCover;

  private ViewItemWorksTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agency,
      @NonNull LinearLayout container, @NonNull FrameLayout icContainer, @NonNull ImageView icon,
      @NonNull ImageView iconCover, @NonNull TextView title, @NonNull TextView worksNumber,
      @NonNull WorksCoverView worksTypeCover) {
    this.rootView = rootView;
    this.agency = agency;
    this.container = container;
    this.icContainer = icContainer;
    this.icon = icon;
    this.iconCover = iconCover;
    this.title = title;
    this.worksNumber = worksNumber;
    this.worksTypeCover = worksTypeCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemWorksTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemWorksTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_works_type, parent, false);
    // attachToParent true requires a non-null parent; a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemWorksTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // Lookups run agency, container, ic_container, icon, icon_cover, title, works_number,
    // works_type_cover. Each break leaves id at the ID just tried, so the message names the first
    // one absent. A layout lacking icon, for example, reports icon even if later views are also
    // missing.
    missingId: {
      id = R.id.agency;
      ImageView agency = ViewBindings.findChildViewById(rootView, id);
      if (agency == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ic_container;
      FrameLayout icContainer = ViewBindings.findChildViewById(rootView, id);
      if (icContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      ImageView iconCover = ViewBindings.findChildViewById(rootView, id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById is generic in its return type. A view with this ID but of another class
      // therefore fails here with ClassCastException rather than the missing-view error.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.works_number;
      TextView worksNumber = ViewBindings.findChildViewById(rootView, id);
      if (worksNumber == null) {
        break missingId;
      }

      id = R.id.works_type_cover;
      WorksCoverView worksTypeCover = ViewBindings.findChildViewById(rootView, id);
      if (worksTypeCover == null) {
        break missingId;
      }

      // The root cast comes last, after all eight children are known to exist.
      return new ViewItemWorksTypeBinding((ConstraintLayout) rootView, agency, container,
          icContainer, icon, iconCover, title, worksNumber, worksTypeCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
