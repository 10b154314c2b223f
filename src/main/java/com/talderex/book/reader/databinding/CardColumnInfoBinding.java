/*
 * Binds the card_column_info layout, which holds a subscribe button rendered as a TextView, an
 * info text and a progress bar. bind looks up all three in order and either builds the holder or
 * throws, naming the first id it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class CardColumnInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final TextView columnInfo;

  @NonNull
  public final ProgressBar progressBar;

  private CardColumnInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubscribe,
      @NonNull TextView columnInfo, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.columnInfo = columnInfo;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardColumnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardColumnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params come from it. When attaching is requested, the
    // explicit addView call below attaches the view, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.card_column_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardColumnInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, R.id.btn_subscribe);
      if (btnSubscribe == null) {
        id = R.id.btn_subscribe;
        break missingId;
      }

      TextView columnInfo = ViewBindings.findChildViewById(rootView, R.id.column_info);
      if (columnInfo == null) {
        id = R.id.column_info;
        break missingId;
      }

      // progress_bar is checked last, so the error names it only when both text views were found.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      // Reaching the constructor means all three lookups returned non-null views, which matches
      // the NonNull annotations on its parameters.
      return new CardColumnInfoBinding((LinearLayout) rootView, btnSubscribe, columnInfo,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
