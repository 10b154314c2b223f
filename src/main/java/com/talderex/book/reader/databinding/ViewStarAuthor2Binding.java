/*
 * Binds the view_star_author2 layout: it exposes a UserAvatarView, a RecyclerView and four of the
 * app's TextView widgets, and carries one bindable StarAuthorEntity2 in mAuthor. setAuthor is
 * abstract, so the concrete class decides how a new author reaches the views, while getAuthor only
 * returns the stored value. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.StarAuthorEntity2;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewStarAuthor2Binding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView followed;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView notFollow;

  @NonNull
  public final TextView worksInfo;

  /**
   * Starts null and stays null until setAuthor stores a value; protected so the implementing class
   * can write it.
   */
  @Bindable
  protected StarAuthorEntity2 mAuthor;

  /**
   * The base constructor runs first with the component, root and local field count. The six views
   * are then stored in the order given.
   */
  protected ViewStarAuthor2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView authorAvatar, TextView authorName, TextView followed, RecyclerView list,
      TextView notFollow, TextView worksInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.followed = followed;
    this.list = list;
    this.notFollow = notFollow;
    this.worksInfo = worksInfo;
  }

  public abstract void setAuthor(@Nullable StarAuthorEntity2 Author);

  @Nullable
  public StarAuthorEntity2 getAuthor() {
    return mAuthor;
  }

  @NonNull
  public static ViewStarAuthor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component and forward
    // to the deprecated forms that take it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStarAuthor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStarAuthor2Binding>inflateInternal(inflater, R.layout.view_star_author2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStarAuthor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStarAuthor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here the tree is inflated with no parent and left detached.
    return ViewDataBinding.<ViewStarAuthor2Binding>inflateInternal(inflater, R.layout.view_star_author2, null, false, component);
  }

  @NonNull
  public static ViewStarAuthor2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStarAuthor2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result for a view already inflated from this layout.
    return (ViewStarAuthor2Binding)bind(component, view, R.layout.view_star_author2);
  }
}
