/*
 * Binds the card_summit_streak layout. inflate creates the layout and passes it to bind, which
 * looks up six required child views by id and fails with the resource name of the first one
 * absent. The constructor is reached only after every lookup returned a view, so each field of a
 * finished binding holds a view. The root must be a RoundedConstraintLayout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.SummitTagsView;
import com.talderex.book.reader.view.WidgetMoreButton;
import com.talderex.book.reader.view.home.WidgetRecyclerView;
import com.talderex.book.reader.widget.TextView;

public final class CardSummitStreakBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView des;

  /**
   * Found under the framework id android.R.id.list rather than an app-defined id, unlike the other
   * children.
   */
  @NonNull
  public final WidgetRecyclerView list;

  @NonNull
  public final SummitTagsView tags;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final WidgetMoreButton titleLink;

  private CardSummitStreakBinding(@NonNull RoundedConstraintLayout rootView, @NonNull TextView des,
      @NonNull WidgetRecyclerView list, @NonNull SummitTagsView tags,
      @NonNull ConstraintLayout titleContainer, @NonNull ImageView titleIcon,
      @NonNull WidgetMoreButton titleLink) {
    this.rootView = rootView;
    this.des = des;
    this.list = list;
    this.tags = tags;
    this.titleContainer = titleContainer;
    this.titleIcon = titleIcon;
    this.titleLink = titleLink;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSummitStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSummitStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is added afterwards when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_summit_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSummitStreakBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order. When several views are missing, the message names the first in
    // this order; for example, des is reported before list.
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = android.R.id.list;
      WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tags;
      SummitTagsView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_link;
      WidgetMoreButton titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RoundedConstraintLayout.
      return new CardSummitStreakBinding((RoundedConstraintLayout) rootView, des, list, tags,
          titleContainer, titleIcon, titleLink);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
