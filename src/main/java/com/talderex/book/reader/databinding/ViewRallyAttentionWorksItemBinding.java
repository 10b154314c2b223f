/*
 * Exposes the ten views of the view_rally_attention_works_item layout as typed public fields, and
 * offers static ways to get the binding: inflate a fresh layout, with or without a parent, or bind
 * a view already inflated from it. Every factory ends in a ViewDataBinding call keyed on
 * R.layout.view_rally_attention_works_item, which returns the concrete subclass that locates the
 * views and fills these fields. No bindable variables are declared here, so nothing in this
 * binding writes view content on its own.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

public abstract class ViewRallyAttentionWorksItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ConstraintLayout rallyAttentionWorksItem;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvVoteCount;

  @NonNull
  public final TextView tvWorksDesc;

  @NonNull
  public final TextView tvWorksTitle;

  @NonNull
  public final ConstraintLayout vgTagsVoteCount;

  @NonNull
  public final WorksCoverView wcWorksCover;

  /**
   * Takes the views the subclass has already located and passes only the component, root and local
   * field count on to ViewDataBinding; the fields are final, so a binding's views stay fixed for
   * its lifetime.
   */
  protected ViewRallyAttentionWorksItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBadge, ConstraintLayout rallyAttentionWorksItem,
      TextView tvAuthorName, TextView tvMeta, TextView tvTags, TextView tvVoteCount,
      TextView tvWorksDesc, TextView tvWorksTitle, ConstraintLayout vgTagsVoteCount,
      WorksCoverView wcWorksCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadge = ivBadge;
    this.rallyAttentionWorksItem = rallyAttentionWorksItem;
    this.tvAuthorName = tvAuthorName;
    this.tvMeta = tvMeta;
    this.tvTags = tvTags;
    this.tvVoteCount = tvVoteCount;
    this.tvWorksDesc = tvWorksDesc;
    this.tvWorksTitle = tvWorksTitle;
    this.vgTagsVoteCount = vgTagsVoteCount;
    this.wcWorksCover = wcWorksCover;
  }

  /**
   * Uses the default binding component from DataBindingUtil; as with LayoutInflater, attachToRoot
   * true adds the inflated layout to root, while false uses root only to build layout parameters.
   */
  @NonNull
  public static ViewRallyAttentionWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRallyAttentionWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the explicit type argument
    // lets the result come back without a cast.
    return ViewDataBinding.<ViewRallyAttentionWorksItemBinding>inflateInternal(inflater, R.layout.view_rally_attention_works_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRallyAttentionWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRallyAttentionWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewRallyAttentionWorksItemBinding>inflateInternal(inflater, R.layout.view_rally_attention_works_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a reused item view, using the default
   * component.
   */
  public static ViewRallyAttentionWorksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRallyAttentionWorksItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the result is cast; the layout id
    // tells it which binding to build for the view.
    return (ViewRallyAttentionWorksItemBinding)bind(component, view, R.layout.view_rally_attention_works_item);
  }
}
