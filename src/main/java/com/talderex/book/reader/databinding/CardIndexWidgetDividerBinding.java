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
 * A view binding class for the layout <code>card_index_widget_divider.xml</code>.
 *
 * @see ViewBinding
 */
public final class CardIndexWidgetDividerBinding implements ViewBinding {
  /**
   * Root of card_index_widget_divider, cast to LinearLayout in bind.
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
   * divider is a plain View; only its presence is required.
   */
  private CardIndexWidgetDividerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
   * Inflate and bind {@link CardIndexWidgetDividerBinding} from layout file card_index_widget_divider.xml
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @return the CardIndexWidgetDividerBinding object
   */
  @NonNull
  public static CardIndexWidgetDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return  inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@link CardIndexWidgetDividerBinding} from layout file card_index_widget_divider.xml
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @param parent The parent view that the card_index_widget_divider.xml file will be a part of.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent view.
   * @return the CardIndexWidgetDividerBinding object
   */
  @NonNull
  public static CardIndexWidgetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; attaching is done below only on request.
    View root = inflater.inflate(R.layout.card_index_widget_divider, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@link CardIndexWidgetDividerBinding} from layout file card_index_widget_divider.xml
   * @param rootView The view returned by LayoutInflater.inflate. Note that in some cases this may
   * be the root view of the inflated hierarchy.
   * @return the CardIndexWidgetDividerBinding object
   */
  @NonNull
  public static CardIndexWidgetDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is looked up first, so its absence is reported before widget_info is checked.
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

      // Both views exist at this point.
      return new CardIndexWidgetDividerBinding((LinearLayout) rootView, divider, widgetInfo);
    }
    // id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
