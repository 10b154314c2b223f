/*
 * Binds the store card's title block: a LinearLayout root holding a RelativeLayout header, two
 * TextViews and a LinearLayout. bind resolves the four children in order and throws on the first
 * that is missing, naming it in the message.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class CardStoreWidgetTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topViews;

  private CardStoreWidgetTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout topViews) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.topViews = topViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStoreWidgetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStoreWidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as a layout-params source; the explicit addView attaches the card
    // when asked, and bind gets the card's own root either way.
    View root = inflater.inflate(R.layout.card_store_widget_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStoreWidgetTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      // findChildViewById checks descendants only, so an ID placed on the root LinearLayout itself
      // would not be found.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The title ID is taken from another package's resource class rather than the app's R, so
      // the layout's title TextView must be declared with that ID.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_views;
      LinearLayout topViews = ViewBindings.findChildViewById(rootView, id);
      if (topViews == null) {
        break missingId;
      }

      return new CardStoreWidgetTitleBinding((LinearLayout) rootView, headerLayout, subtitle, title,
          topViews);
    }
    // For example, if header_layout and subtitle are found but the title is not, id holds the
    // title's ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
