package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.WidgetMoreButton;
import com.talderex.book.reader.view.home.WidgetRecyclerView;
import com.talderex.book.reader.widget.TextView;

/**
 * A view binding class for the layout <code>card_hot_tags_fast_selling.xml</code>.
 *
 * @see ViewBinding
 */
public final class CardHotTagsFastSellingBinding implements ViewBinding {
  /**
   * Root of card_hot_tags_fast_selling; bind casts the given view to RoundedConstraintLayout.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  /**
   * The view variable with name <strong>list</strong> in view layout file
   */
  @NonNull
  public final WidgetRecyclerView list;

  /**
   * The view variable with name <strong>scrollView</strong> in view layout file
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The view variable with name <strong>tagsContainer</strong> in view layout file
   */
  @NonNull
  public final LinearLayout tagsContainer;

  /**
   * The view variable with name <strong>title</strong> in view layout file
   */
  @NonNull
  public final TextView title;

  /**
   * The view variable with name <strong>titleContainer</strong> in view layout file
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * The view variable with name <strong>titleLink</strong> in view layout file
   */
  @NonNull
  public final WidgetMoreButton titleLink;

  /**
   * Receives views already checked non-null by bind.
   */
  private CardHotTagsFastSellingBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull WidgetRecyclerView list, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout tagsContainer, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer, @NonNull WidgetMoreButton titleLink) {
    this.rootView = rootView;
    this.list = list;
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleLink = titleLink;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind {@link CardHotTagsFastSellingBinding} from layout file card_hot_tags_fast_selling.xml
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @return the CardHotTagsFastSellingBinding object
   */
  @NonNull
  public static CardHotTagsFastSellingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return  inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@link CardHotTagsFastSellingBinding} from layout file card_hot_tags_fast_selling.xml
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @param parent The parent view that the card_hot_tags_fast_selling.xml file will be a part of.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent view.
   * @return the CardHotTagsFastSellingBinding object
   */
  @NonNull
  public static CardHotTagsFastSellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if given, but the view is attached only by the explicit
    // addView.
    View root = inflater.inflate(R.layout.card_hot_tags_fast_selling, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@link CardHotTagsFastSellingBinding} from layout file card_hot_tags_fast_selling.xml
   * @param rootView The view returned by LayoutInflater.inflate. Note that in some cases this may
   * be the root view of the inflated hierarchy.
   * @return the CardHotTagsFastSellingBinding object
   */
  @NonNull
  public static CardHotTagsFastSellingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is found through the platform list id; it must be a WidgetRecyclerView.
      id = android.R.id.list;
      WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        // Each lookup breaks out on the first absence, so later views are not searched.
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // Title is the app's TextView widget, not the platform one.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // title_link must be a WidgetMoreButton child of the root.
      id = R.id.title_link;
      WidgetMoreButton titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      // Only reached when all six views were found.
      return new CardHotTagsFastSellingBinding((RoundedConstraintLayout) rootView, list, scrollView,
          tagsContainer, title, titleContainer, titleLink);
    }
    // Reports the id that failed, named through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
