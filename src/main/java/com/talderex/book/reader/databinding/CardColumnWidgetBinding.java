/*
 * Binds the column card layout to its four required child views under a LinearLayout root. The
 * inflate overloads create the view tree and defer to bind, which resolves the children in
 * declaration order and returns a binding only when every one is present, otherwise throwing with
 * the missing ID's name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ForegroundImageView;

public final class CardColumnWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ForegroundImageView columnBanner;

  @NonNull
  public final LinearLayout columnChaptersContainer;

  @NonNull
  public final TextView columnInfo;

  @NonNull
  public final TextView columnTitle;

  private CardColumnWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ForegroundImageView columnBanner,
      @NonNull LinearLayout columnChaptersContainer, @NonNull TextView columnInfo,
      @NonNull TextView columnTitle) {
    this.rootView = rootView;
    this.columnBanner = columnBanner;
    this.columnChaptersContainer = columnChaptersContainer;
    this.columnInfo = columnInfo;
    this.columnTitle = columnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardColumnWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, so
    // whoever adds getRoot() to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardColumnWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_column_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardColumnWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.column_banner;
      // The generic return of findChildViewById is cast to ForegroundImageView at this assignment,
      // so a view of another type under this ID throws ClassCastException instead of breaking out.
      ForegroundImageView columnBanner = ViewBindings.findChildViewById(rootView, id);
      if (columnBanner == null) {
        break missingId;
      }

      id = R.id.column_chapters_container;
      LinearLayout columnChaptersContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnChaptersContainer == null) {
        break missingId;
      }

      id = R.id.column_info;
      TextView columnInfo = ViewBindings.findChildViewById(rootView, id);
      if (columnInfo == null) {
        break missingId;
      }

      id = R.id.column_title;
      TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      return new CardColumnWidgetBinding((LinearLayout) rootView, columnBanner,
          columnChaptersContainer, columnInfo, columnTitle);
    }
    // Reached only via a break; id names the first missing view, e.g. column_info when the banner
    // and chapters container were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
