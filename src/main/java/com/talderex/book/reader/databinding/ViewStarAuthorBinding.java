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

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.StarAuthorEntity;
import com.talderex.book.reader.view.AdvancedAvatarView;

/**
 * Base binding for R.layout.view_star_author; it holds the views that have ids and the bindable
 * author.
 */
public abstract class ViewStarAuthorBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedAvatarView authorAvatar;

  @NonNull
  public final TextView authorIntro;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorWorks;

  @NonNull
  public final TextView worksInfo;

  /**
   * Read by the generated executeBindings; change it through setAuthor, which marks it dirty and
   * schedules a rebind.
   */
  @Bindable
  protected StarAuthorEntity mAuthor;

  /**
   * The root is a ConstraintLayout in the implementation and is not exposed here; view fields are
   * filled once and never change.
   */
  protected ViewStarAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedAvatarView authorAvatar, TextView authorIntro, TextView authorName,
      TextView authorWorks, TextView worksInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAvatar = authorAvatar;
    this.authorIntro = authorIntro;
    this.authorName = authorName;
    this.authorWorks = authorWorks;
    this.worksInfo = worksInfo;
  }

  /**
   * Implemented by ViewStarAuthorBindingImpl; passing null clears the avatar, intro and name.
   */
  public abstract void setAuthor(@Nullable StarAuthorEntity author);

  @Nullable
  public StarAuthorEntity getAuthor() {
    return mAuthor;
  }

  @NonNull
  public static ViewStarAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * components of Data Binding library to avoid crashing the apps that hasn't upgraded their
   * Gradle Plugin to the version that supports Data Binding.
   *
   * This method is deprecated and you should upgrade your Gradle Plugin to match the version of
   * the library.
   */
  @Deprecated
  @NonNull
  public static ViewStarAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root; with false, root only supplies the
    // layout params.
    return ViewDataBinding.<ViewStarAuthorBinding>inflateInternal(inflater, R.layout.view_star_author, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStarAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * components of Data Binding library to avoid crashing the apps that hasn't upgraded their
   * Gradle Plugin to the version that supports Data Binding.
   *
   * This method is deprecated and you should upgrade your Gradle Plugin to match the version of
   * the library.
   */
  @Deprecated
  @NonNull
  public static ViewStarAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<ViewStarAuthorBinding>inflateInternal(inflater, R.layout.view_star_author, null, false, component);
  }

  public static ViewStarAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * components of Data Binding library to avoid crashing the apps that hasn't upgraded their
   * Gradle Plugin to the version that supports Data Binding.
   *
   * This method is deprecated and you should upgrade your Gradle Plugin to match the version of
   * the library.
   */
  @Deprecated
  public static ViewStarAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_star_author layout, or the cast to this
    // binding fails.
    return (ViewStarAuthorBinding)bind(component, view, R.layout.view_star_author);
  }
}
