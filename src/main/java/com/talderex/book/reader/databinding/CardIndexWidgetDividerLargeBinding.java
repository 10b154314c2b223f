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

/**
 * A view binding class for the layout <code>card_index_widget_divider_large.xml</code>.
 *
 * @see ViewBinding
 */
public final class CardIndexWidgetDividerLargeBinding implements ViewBinding {
  /**
   * Root of card_index_widget_divider_large, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view variable with name <strong>divider</strong> in view layout file
   */
  @NonNull
  public final View divider;

  /**
   * The view variable with name <strong>widgetInfo</strong> in view layout file
   */
  @NonNull
  public final TextView widgetInfo;

  /**
   * Has the same two views as the small divider binding, from a separate layout.
   */
  private CardIndexWidgetDividerLargeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView widgetInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.widgetInfo = widgetInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind {@link CardIndexWidgetDividerLargeBinding} from layout file card_index_widget_divider_large.xml
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @return the CardIndexWidgetDividerLargeBinding object
   */
  @NonNull
  public static CardIndexWidgetDividerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return  inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@link CardIndexWidgetDividerLargeBinding} from layout file card_index_widget_divider_large.xml
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @param parent The parent view that the card_index_widget_divider_large.xml file will be a part of.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent view.
   * @return the CardIndexWidgetDividerLargeBinding object
   */
  @NonNull
  public static CardIndexWidgetDividerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the large divider layout; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.card_index_widget_divider_large, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@link CardIndexWidgetDividerLargeBinding} from layout file card_index_widget_divider_large.xml
   * @param rootView The view returned by LayoutInflater.inflate. Note that in some cases this may
   * be the root view of the inflated hierarchy.
   * @return the CardIndexWidgetDividerLargeBinding object
   */
  @NonNull
  public static CardIndexWidgetDividerLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is checked before widget_info, and the first missing one is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.widget_info;
      TextView widgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (widgetInfo == null) {
        break missingId;
      }

      // Both required views were found.
      return new CardIndexWidgetDividerLargeBinding((LinearLayout) rootView, divider, widgetInfo);
    }
    // Turns the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
