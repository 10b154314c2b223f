/*
 * Binds the card_title_card_strongly_rec layout. inflate creates it and passes it to bind, which
 * resolves the span title and the more button by id and throws with the resource name of the first
 * one missing. Both children are required, and the root is cast to RoundedConstraintLayout.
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
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.WidgetMoreButton;
import com.talderex.book.reader.widget.TextView;

public final class CardTitleCardStronglyRecBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView spanTitle;

  @NonNull
  public final WidgetMoreButton titleLink;

  private CardTitleCardStronglyRecBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TextView spanTitle, @NonNull WidgetMoreButton titleLink) {
    this.rootView = rootView;
    this.spanTitle = spanTitle;
    this.titleLink = titleLink;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTitleCardStronglyRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTitleCardStronglyRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; adding happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.card_title_card_strongly_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTitleCardStronglyRecBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // span_title is checked before title_link, so if both are absent the error names span_title.
      id = R.id.span_title;
      TextView spanTitle = ViewBindings.findChildViewById(rootView, id);
      if (spanTitle == null) {
        break missingId;
      }

      id = R.id.title_link;
      WidgetMoreButton titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      // Reached only when both views were found. A root of another type makes the cast throw
      // ClassCastException.
      return new CardTitleCardStronglyRecBinding((RoundedConstraintLayout) rootView, spanTitle,
          titleLink);
    }
    // id still holds the id of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
