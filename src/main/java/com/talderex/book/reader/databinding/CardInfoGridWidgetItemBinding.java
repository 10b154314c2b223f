package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * A view binding class for the layout <code>card_info_grid_widget_item.xml</code>.
 *
 * @see ViewBinding
 */
public final class CardInfoGridWidgetItemBinding implements ViewBinding {
  /**
   * Root of card_info_grid_widget_item, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view variable with name <strong>infoIntro</strong> in view layout file
   */
  @NonNull
  public final TextView infoIntro;

  /**
   * The view variable with name <strong>infoTitle</strong> in view layout file
   */
  @NonNull
  public final TextView infoTitle;

  /**
   * Both text views are required and checked by bind.
   */
  private CardInfoGridWidgetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoIntro, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.infoIntro = infoIntro;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind {@link CardInfoGridWidgetItemBinding} from layout file card_info_grid_widget_item.xml
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @return the CardInfoGridWidgetItemBinding object
   */
  @NonNull
  public static CardInfoGridWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return  inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@link CardInfoGridWidgetItemBinding} from layout file card_info_grid_widget_item.xml
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @param parent The parent view that the card_info_grid_widget_item.xml file will be a part of.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent view.
   * @return the CardInfoGridWidgetItemBinding object
   */
  @NonNull
  public static CardInfoGridWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.card_info_grid_widget_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@link CardInfoGridWidgetItemBinding} from layout file card_info_grid_widget_item.xml
   * @param rootView The view returned by LayoutInflater.inflate. Note that in some cases this may
   * be the root view of the inflated hierarchy.
   * @return the CardInfoGridWidgetItemBinding object
   */
  @NonNull
  public static CardInfoGridWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // info_intro is checked before info_title, and the first missing one is reported.
      id = R.id.info_intro;
      TextView infoIntro = ViewBindings.findChildViewById(rootView, id);
      if (infoIntro == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // Both views were found, so construction cannot receive null.
      return new CardInfoGridWidgetItemBinding((ConstraintLayout) rootView, infoIntro, infoTitle);
    }
    // Names the missing id through the root's resources for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
