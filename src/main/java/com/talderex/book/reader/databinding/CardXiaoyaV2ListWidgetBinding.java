/*
 * Binds the single WidgetRecyclerView of the card_xiaoya_v2_list_widget layout under a
 * BorderLayout root. The inflate overloads create the view and pass it to bind, and bind can also
 * be applied to an existing view. If the list is missing, bind throws a NullPointerException
 * naming its ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.BorderLayout;
import com.talderex.book.reader.view.home.WidgetRecyclerView;

public final class CardXiaoyaV2ListWidgetBinding implements ViewBinding {
  @NonNull
  private final BorderLayout rootView;

  @NonNull
  public final WidgetRecyclerView list;

  private CardXiaoyaV2ListWidgetBinding(@NonNull BorderLayout rootView,
      @NonNull WidgetRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public BorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardXiaoyaV2ListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardXiaoyaV2ListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters. addView is called only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.card_xiaoya_v2_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardXiaoyaV2ListWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is found by the platform ID android.R.id.list, not by an application ID, so the
      // layout must give the list that platform ID.
      id = android.R.id.list;
      WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a BorderLayout, or this cast throws ClassCastException.
      return new CardXiaoyaV2ListWidgetBinding((BorderLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
