/*
 * Binds the card_search_chart_list layout to fields for its container, help icon, title and top
 * title row; inflate creates the views and bind looks up all four, throwing a NullPointerException
 * with the name of the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class CardSearchChartListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; a layout with another root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView help;

  /**
   * Typed as the app's own TextView widget; a plain view under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topTitle;

  private CardSearchChartListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView help, @NonNull TextView title, @NonNull LinearLayout topTitle) {
    this.rootView = rootView;
    this.container = container;
    this.help = help;
    this.title = title;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSearchChartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSearchChartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; the view is attached on the next lines when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_search_chart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchChartListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks out with id holding the missing view, so the error path after the
    // block reports it.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_title;
      LinearLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so all fields are non-null as annotated.
      return new CardSearchChartListBinding((LinearLayout) rootView, container, help, title, topTitle);
    }
    // The resource name, such as package:id/help, replaces the bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
