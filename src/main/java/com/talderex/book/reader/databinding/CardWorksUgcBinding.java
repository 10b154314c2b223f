/*
 * Binds the info layout, note count, note layout and rating bar of the card_works_ugc layout under
 * a LinearLayout root. Each inflate overload creates the layout and passes the new view to bind.
 * bind can also wrap a view inflated elsewhere. bind requires all four children and throws a
 * NullPointerException naming the first one it fails to find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class CardWorksUgcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView noteCount;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final RatingBar worksRating;

  private CardWorksUgcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull TextView noteCount,
      @NonNull LinearLayout noteLayout, @NonNull RatingBar worksRating) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.noteCount = noteCount;
    this.noteLayout = noteLayout;
    this.worksRating = worksRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorksUgcBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view inflated without a parent, so no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWorksUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to obtain fitting layout parameters. Attachment
    // happens separately, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.card_works_ugc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorksUgcBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the ID of the missing view. For
    // example, if note_layout is missing, info_layout and note_count have already been found, and
    // the lookup for works_rating never runs.
    missingId: {
      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.note_count;
      TextView noteCount = ViewBindings.findChildViewById(rootView, id);
      if (noteCount == null) {
        break missingId;
      }

      id = R.id.note_layout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.works_rating;
      RatingBar worksRating = ViewBindings.findChildViewById(rootView, id);
      if (worksRating == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the root itself to be a
      // LinearLayout.
      return new CardWorksUgcBinding((LinearLayout) rootView, infoLayout, noteCount, noteLayout,
          worksRating);
    }
    // Turns the ID of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
