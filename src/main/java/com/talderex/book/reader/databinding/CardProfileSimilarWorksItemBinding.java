/*
 * Gives typed access to the cover, title and promotion views of the similar-works card and to its
 * works variable; the static inflate and bind factories return the concrete binding, and setting
 * works later refreshes the views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

/**
 * Data-binding base for a similar-works card: the cover with its label, the title, and a promotion
 * line the holder fills.
 */
public abstract class CardProfileSimilarWorksItemBinding extends ViewDataBinding {
  @NonNull
  public final com.talderex.book.reader.view.WorksCoverView cover;

  @NonNull
  public final android.widget.TextView promotionText;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Read by getWorks; stored by the subclass's setWorks, which also marks the views for refresh.
   */
  @Bindable
  protected com.talderex.book.reader.entity.WorksV1 mWorks;

  /**
   * Takes views the subclass already found in the layout; _localFieldCount is how many observable
   * fields the binding tracks, 0 for this card.
   */
  protected CardProfileSimilarWorksItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.talderex.book.reader.view.WorksCoverView cover, android.widget.TextView promotionText, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.promotionText = promotionText;
    this.title = title;
  }

  public abstract void setWorks(@Nullable com.talderex.book.reader.entity.WorksV1 works);

  @Nullable
  public com.talderex.book.reader.entity.WorksV1 getWorks() {
    return mWorks;
  }

  @NonNull
  public static CardProfileSimilarWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardProfileSimilarWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card layout and wraps it in its binding; with attachToRoot true
    // the view is also added to root.
    return ViewDataBinding.<CardProfileSimilarWorksItemBinding>inflateInternal(inflater, R.layout.card_profile_similar_works_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardProfileSimilarWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardProfileSimilarWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view stays detached and its layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<CardProfileSimilarWorksItemBinding>inflateInternal(inflater, R.layout.card_profile_similar_works_item, null, false, component);
  }

  public static CardProfileSimilarWorksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardProfileSimilarWorksItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for the card layout id; view must be the root of that
    // layout for the cast to hold.
    return (CardProfileSimilarWorksItemBinding)bind(component, view, R.layout.card_profile_similar_works_item);
  }
}
