/*
 * Declares the data-binding holder for the view_profile_recommend_words layout, with a quote icon,
 * a quote text view and a bindable text string. Every static inflate and bind overload ends in the
 * ViewDataBinding inflateInternal or bind call for this layout and casts the result to this type.
 * When no component is given, the default binding component is supplied. Text goes in through the
 * abstract setText and is read back by getText from mText.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewProfileRecommendWordsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView quoteIcon;

  @NonNull
  public final TextView quoteText;

  /**
   * Holds the last string passed to setText and stays null until one is set.
   */
  @Bindable
  protected String mText;

  protected ViewProfileRecommendWordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView quoteIcon, TextView quoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quoteIcon = quoteIcon;
    this.quoteText = quoteText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ViewProfileRecommendWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this matches the four-argument overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileRecommendWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileRecommendWordsBinding>inflateInternal(inflater, R.layout.view_profile_recommend_words, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileRecommendWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileRecommendWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ViewProfileRecommendWordsBinding>inflateInternal(inflater, R.layout.view_profile_recommend_words, null, false, component);
  }

  public static ViewProfileRecommendWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileRecommendWordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library builds the binding class registered for this layout ID; a view
    // from another layout would not yield this type.
    return (ViewProfileRecommendWordsBinding)bind(component, view, R.layout.view_profile_recommend_words);
  }
}
