package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * A view binding class for the layout <code>card_hot_tags.xml</code>.
 *
 * @see ViewBinding
 */
public final class CardHotTagsBinding implements ViewBinding {
  /**
   * Root of card_hot_tags, expected to be a LinearLayout; bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view variable with name <strong>list</strong> in view layout file
   */
  @NonNull
  public final RecyclerView list;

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
   * All views are required and checked by bind before this runs.
   */
  private CardHotTagsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout tagsContainer) {
    this.rootView = rootView;
    this.list = list;
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind {@link CardHotTagsBinding} from layout file card_hot_tags.xml
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @return the CardHotTagsBinding object
   */
  @NonNull
  public static CardHotTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return  inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@link CardHotTagsBinding} from layout file card_hot_tags.xml
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @param parent The parent view that the card_hot_tags.xml file will be a part of.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent view.
   * @return the CardHotTagsBinding object
   */
  @NonNull
  public static CardHotTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent is only added to below when asked.
    View root = inflater.inflate(R.layout.card_hot_tags, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@link CardHotTagsBinding} from layout file card_hot_tags.xml
   * @param rootView The view returned by LayoutInflater.inflate. Note that in some cases this may
   * be the root view of the inflated hierarchy.
   * @return the CardHotTagsBinding object
   */
  @NonNull
  public static CardHotTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list uses the platform id android.R.id.list, not an app id.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        // The first missing id stops lookup and is reported by resource name below.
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

      return new CardHotTagsBinding((LinearLayout) rootView, list, scrollView, tagsContainer);
    }
    // id holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
