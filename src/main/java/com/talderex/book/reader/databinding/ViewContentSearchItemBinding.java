/*
 * Declares the typed view handles for one content-search result row: a cover view, text fields for
 * title, author, tags, abstract and match count, a RoundedLinearLayout for the match area, and the
 * ConstraintLayout that holds them. Each static inflate and bind method hands off to a
 * ViewDataBinding helper keyed by view_content_search_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the final fields through the
 * protected constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewContentSearchItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView abstractContent;

  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView matchCount;

  @NonNull
  public final RoundedLinearLayout matchResult;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout worksProfile;

  /**
   * Callers must keep this parameter order. Five arguments are TextViews, so a swapped pair such
   * as title and tags compiles but points each field at the other view.
   */
  protected ViewContentSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractContent, TextView author, WorksCoverView cover, TextView matchCount,
      RoundedLinearLayout matchResult, TextView tags, TextView title,
      ConstraintLayout worksProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractContent = abstractContent;
    this.author = author;
    this.cover = cover;
    this.matchCount = matchCount;
    this.matchResult = matchResult;
    this.tags = tags;
    this.title = title;
    this.worksProfile = worksProfile;
  }

  @NonNull
	public static ViewContentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
	@Deprecated
  public static ViewContentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_content_search_item and returns the binding made for that
    // tree, typed as this class.
    return ViewDataBinding.<ViewContentSearchItemBinding>inflateInternal(inflater, R.layout.view_content_search_item, root, attachToRoot, component);
  }

  @NonNull
	public static ViewContentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
	@Deprecated
  public static ViewContentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row whose root has no parent-derived layout params.
    return ViewDataBinding.<ViewContentSearchItemBinding>inflateInternal(inflater, R.layout.view_content_search_item, null, false, component);
  }

  @NonNull
	public static ViewContentSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
	@Deprecated
  public static ViewContentSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view by this layout id; the cast holds
    // only if the view came from view_content_search_item.
    return (ViewContentSearchItemBinding)bind(component, view, R.layout.view_content_search_item);
  }
}
