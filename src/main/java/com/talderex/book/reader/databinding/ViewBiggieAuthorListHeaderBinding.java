/*
 * Declares the data-binding holder for the biggie author list header: six view fields, including a
 * Space held as labelAnchor, and a bindable BiggieAuthorEntity whose setter a subclass supplies.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.view_biggie_author_list_header. bind goes through ViewDataBinding's bind with the same
 * layout id. Each uses DataBindingUtil's default component unless the caller passes one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.BiggieAuthorEntity;
import com.talderex.book.reader.view.UserAvatarView;

public abstract class ViewBiggieAuthorListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView authorAvatar;

  @NonNull
  public final TextView authorChartIntro;

  @NonNull
  public final TextView authorIntro;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView biggieLabel;

  @NonNull
  public final Space labelAnchor;

  @Bindable
  protected BiggieAuthorEntity mAuthor;

  protected ViewBiggieAuthorListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserAvatarView authorAvatar, TextView authorChartIntro,
      TextView authorIntro, TextView authorName, TextView biggieLabel, Space labelAnchor) {
    // Views are assigned right after super, so the subclass constructor can already use them.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAvatar = authorAvatar;
    this.authorChartIntro = authorChartIntro;
    this.authorIntro = authorIntro;
    this.authorName = authorName;
    this.biggieLabel = biggieLabel;
    this.labelAnchor = labelAnchor;
  }

  /**
   * Abstract: storing the entity and refreshing the views is up to the concrete subclass.
   */
  public abstract void setAuthor(@Nullable BiggieAuthorEntity author);

  @Nullable
  public BiggieAuthorEntity getAuthor() {
    return mAuthor;
  }

  @NonNull
  public static ViewBiggieAuthorListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBiggieAuthorListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the header to root; otherwise root only contributes layout params.
    return ViewDataBinding.<ViewBiggieAuthorListHeaderBinding>inflateInternal(inflater, R.layout.view_biggie_author_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBiggieAuthorListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBiggieAuthorListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the header standalone.
    return ViewDataBinding.<ViewBiggieAuthorListHeaderBinding>inflateInternal(inflater, R.layout.view_biggie_author_list_header, null, false, component);
  }

  public static ViewBiggieAuthorListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBiggieAuthorListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from view_biggie_author_list_header.
    return (ViewBiggieAuthorListHeaderBinding)bind(component, view, R.layout.view_biggie_author_list_header);
  }
}
