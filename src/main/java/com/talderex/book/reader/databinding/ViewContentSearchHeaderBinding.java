/*
 * Declares the typed view handles for the content-search header layout: a cover view, text fields
 * for title, author, abstract, tags and match count, a Barrier, and the ConstraintLayout that
 * holds them. Every static inflate and bind method resolves to a ViewDataBinding helper keyed by
 * this layout's resource id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the final fields through the
 * protected constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewContentSearchHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView abstractContent;

  @NonNull
  public final TextView author;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView matchCount;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout worksProfile;

  /**
   * Subclasses must pass views in exactly this parameter order; most of them are TextViews, so
   * swapping two arguments such as author and title still compiles but binds the wrong view.
   */
  protected ViewContentSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractContent, TextView author, Barrier barrier, WorksCoverView cover,
      TextView matchCount, TextView tags, TextView title, ConstraintLayout worksProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractContent = abstractContent;
    this.author = author;
    this.barrier = barrier;
    this.cover = cover;
    this.matchCount = matchCount;
    this.tags = tags;
    this.title = title;
    this.worksProfile = worksProfile;
  }

  @NonNull
	public static ViewContentSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need none; with attachToRoot true the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
	@Deprecated
  public static ViewContentSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_content_search_header and returns the binding created for that
    // tree, typed as this class.
    return ViewDataBinding.<ViewContentSearchHeaderBinding>inflateInternal(inflater, R.layout.view_content_search_header, root, attachToRoot, component);
  }

  @NonNull
	public static ViewContentSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
	@Deprecated
  public static ViewContentSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and its root gets no
    // parent-derived layout params.
    return ViewDataBinding.<ViewContentSearchHeaderBinding>inflateInternal(inflater, R.layout.view_content_search_header, null, false, component);
  }

  @NonNull
	public static ViewContentSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
	@Deprecated
  public static ViewContentSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view using this layout id; the cast
    // assumes the view was inflated from view_content_search_header.
    return (ViewContentSearchHeaderBinding)bind(component, view, R.layout.view_content_search_header);
  }
}
