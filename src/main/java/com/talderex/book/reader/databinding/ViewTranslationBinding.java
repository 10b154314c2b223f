/*
 * Binds the view_translation layout, whose views are inflated directly into a caller-supplied
 * parent, and that parent becomes the binding's root. bind looks up eight children by id and fails
 * on the first one missing: the provider and query text, a spacer, a FlexibleScrollView with its
 * LinearLayout container, a title, and two pronunciation text views. inflate has no detached form,
 * so it needs a parent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.FlexibleScrollView;

public final class ViewTranslationBinding implements ViewBinding {
  /**
   * Plain View, since bind keeps whatever view it is given as the root; through inflate that view
   * is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView provider;

  @NonNull
  public final TextView query;

  @NonNull
  public final Space queryBottomMargin;

  @NonNull
  public final FlexibleScrollView translationResult;

  @NonNull
  public final LinearLayout translationResultContainer;

  @NonNull
  public final TextView translationTitle;

  @NonNull
  public final TextView ukPronounce;

  @NonNull
  public final TextView usPronounce;

  private ViewTranslationBinding(@NonNull View rootView, @NonNull TextView provider,
      @NonNull TextView query, @NonNull Space queryBottomMargin,
      @NonNull FlexibleScrollView translationResult,
      @NonNull LinearLayout translationResultContainer, @NonNull TextView translationTitle,
      @NonNull TextView ukPronounce, @NonNull TextView usPronounce) {
    this.rootView = rootView;
    this.provider = provider;
    this.query = query;
    this.queryBottomMargin = queryBottomMargin;
    this.translationResult = translationResult;
    this.translationResultContainer = translationResultContainer;
    this.translationTitle = translationTitle;
    this.ukPronounce = ukPronounce;
    this.usPronounce = usPronounce;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but a null is still rejected here with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind below searches
    // parent for them.
    inflater.inflate(R.layout.view_translation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTranslationBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in declaration order from provider to us_pronounce. id holds the last one
    // attempted, so the exception names the first missing view.
    missingId: {
      id = R.id.provider;
      TextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.query;
      TextView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.query_bottom_margin;
      Space queryBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (queryBottomMargin == null) {
        break missingId;
      }

      id = R.id.translation_result;
      FlexibleScrollView translationResult = ViewBindings.findChildViewById(rootView, id);
      if (translationResult == null) {
        break missingId;
      }

      id = R.id.translation_result_container;
      LinearLayout translationResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (translationResultContainer == null) {
        break missingId;
      }

      id = R.id.translation_title;
      TextView translationTitle = ViewBindings.findChildViewById(rootView, id);
      if (translationTitle == null) {
        break missingId;
      }

      id = R.id.uk_pronounce;
      TextView ukPronounce = ViewBindings.findChildViewById(rootView, id);
      if (ukPronounce == null) {
        break missingId;
      }

      id = R.id.us_pronounce;
      TextView usPronounce = ViewBindings.findChildViewById(rootView, id);
      if (usPronounce == null) {
        break missingId;
      }

      // The root is stored without a cast, so any view that holds all eight children can be bound.
      return new ViewTranslationBinding(rootView, provider, query, queryBottomMargin,
          translationResult, translationResultContainer, translationTitle, ukPronounce,
          usPronounce);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
