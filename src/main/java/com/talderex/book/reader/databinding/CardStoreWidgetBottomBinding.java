/*
 * Binds the store card's bottom strip, a LinearLayout root holding a divider view and a Button.
 * inflate creates the layout and hands the root to bind, which requires both children or throws
 * naming the missing one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class CardStoreWidgetBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button moreBtn;

  private CardStoreWidgetBottomBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Button moreBtn) {
    this.rootView = rootView;
    this.divider = divider;
    this.moreBtn = moreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStoreWidgetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStoreWidgetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_store_widget_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStoreWidgetBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider ID is read from another package's resource class instead of the app's R, so
      // the layout's divider must carry that exact ID or the lookup fails.
      id = com.igexin.hwp.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.more_btn;
      Button moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new CardStoreWidgetBottomBinding((LinearLayout) rootView, divider, moreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
