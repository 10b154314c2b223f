/*
 * Binds the card_chart_v2_list_view layout, which has six required children: a list, a horizontal
 * scroller with a tag container, and a title row holding a title and a link button. bind looks
 * them up one at a time inside a labeled block. Any lookup that comes back null records its id and
 * breaks out to a single throw. Control reaches the constructor only when every lookup succeeds,
 * so a returned binding never holds a null view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.WidgetMoreButton;
import com.talderex.book.reader.view.home.WidgetRecyclerView;
import com.talderex.book.reader.widget.TextView;

public final class CardChartV2ListViewBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final WidgetRecyclerView list;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final WidgetMoreButton titleLink;

  private CardChartV2ListViewBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull WidgetRecyclerView list, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout tagsContainer, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer, @NonNull WidgetMoreButton titleLink) {
    this.rootView = rootView;
    this.list = list;
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleLink = titleLink;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardChartV2ListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardChartV2ListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_chart_v2_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardChartV2ListViewBinding bind(@NonNull View rootView) {
    // id is assigned only on the paths that break out of the block. The success path returns
    // inside the block, so the code after it runs only when a view is missing.
    int id;
    // Lookups run in field order and the first miss wins. If both scroll_view and title were
    // absent, the break at scroll_view sets id to it and title is never checked, so the exception
    // names only scroll_view.
    missingId: {
      WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, android.R.id.list);
      if (list == null) {
        id = android.R.id.list;
        break missingId;
      }

      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        id = R.id.scroll_view;
        break missingId;
      }

      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, R.id.tags_container);
      if (tagsContainer == null) {
        id = R.id.tags_container;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, R.id.title_container);
      if (titleContainer == null) {
        id = R.id.title_container;
        break missingId;
      }

      WidgetMoreButton titleLink = ViewBindings.findChildViewById(rootView, R.id.title_link);
      if (titleLink == null) {
        id = R.id.title_link;
        break missingId;
      }

      return new CardChartV2ListViewBinding((RoundedConstraintLayout) rootView, list, scrollView,
          tagsContainer, title, titleContainer, titleLink);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message, using the Resources of the view's own context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
