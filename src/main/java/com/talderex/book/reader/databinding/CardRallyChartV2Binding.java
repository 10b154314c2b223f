/*
 * Binds the card_rally_chart_v2 layout to typed fields for its background, list, horizontal
 * scroller, tags container and title parts. inflate loads the layout and hands the root to bind,
 * which looks up all six children in order and fails with a NullPointerException on the first one
 * missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WidgetMoreButton;
import com.talderex.book.reader.view.home.WidgetRecyclerView;

public final class CardRallyChartV2Binding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final WidgetRecyclerView list;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final WidgetMoreButton titleLink;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private CardRallyChartV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView bg, @NonNull WidgetRecyclerView list, @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout tagsContainer, @NonNull ConstraintLayout titleContainer, @NonNull WidgetMoreButton titleLink) {
    this.rootView = rootView;
    this.bg = bg;
    this.list = list;
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
    this.titleContainer = titleContainer;
    this.titleLink = titleLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRallyChartV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRallyChartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only sets layout parameters; attaching happens below.
    View root = inflater.inflate(R.layout.card_rally_chart_v2, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRallyChartV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id set to the view not found.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The list lives under the platform id android.R.id.list.
      id = android.R.id.list;
      WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Lookups run in field order, so with both scroll_view and tags_container absent the message
      // names scroll_view.
      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_link;
      WidgetMoreButton titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new CardRallyChartV2Binding((LinearLayout) rootView, bg, list, scrollView, tagsContainer, titleContainer, titleLink);
    }
    // The resource name, such as package:id/tags_container, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
