/*
 * Binds view_review_detail, which places a competition badge image and text, a ReviewOperationView
 * and a ReviewSummaryView directly into a parent the caller supplies. inflate attaches the layout
 * content to that parent and binds against it, so getRoot returns the parent. bind resolves the
 * four children in field order and throws on the first one missing, so callers never see a partly
 * filled binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ReviewOperationView;
import com.talderex.book.reader.view.ReviewSummaryView;
import com.talderex.book.reader.widget.TextView;

public final class ViewReviewDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView competitionBadgeImage;

  @NonNull
  public final TextView competitionBadgeText;

  @NonNull
  public final ReviewOperationView operationView;

  @NonNull
  public final ReviewSummaryView reviewSummary;

  private ViewReviewDetailBinding(@NonNull View rootView,
      @NonNull ImageView competitionBadgeImage, @NonNull TextView competitionBadgeText,
      @NonNull ReviewOperationView operationView, @NonNull ReviewSummaryView reviewSummary) {
    this.rootView = rootView;
    this.competitionBadgeImage = competitionBadgeImage;
    this.competitionBadgeText = competitionBadgeText;
    this.operationView = operationView;
    this.reviewSummary = reviewSummary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout content is added to it; a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag attaches the content and returns parent.
    // bind then runs on parent, not on a separate layout root.
    inflater.inflate(R.layout.view_review_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReviewDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // If the badge image and text resolve but operation_view does not, the break leaves id at
    // R.id.operation_view. review_summary is never looked up, and the message names
    // operation_view.
    missingId: {
      id = R.id.competition_badge_image;
      ImageView competitionBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (competitionBadgeImage == null) {
        break missingId;
      }

      id = R.id.competition_badge_text;
      TextView competitionBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (competitionBadgeText == null) {
        break missingId;
      }

      id = R.id.operation_view;
      ReviewOperationView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.review_summary;
      ReviewSummaryView reviewSummary = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummary == null) {
        break missingId;
      }

      return new ViewReviewDetailBinding(rootView, competitionBadgeImage, competitionBadgeText,
          operationView, reviewSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
