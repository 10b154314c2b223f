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
import com.talderex.book.reader.entity.store.StarAuthorWorks;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRankInfoView;
import com.talderex.book.reader.widget.TextView;

/**
 * Base binding for R.layout.view_star_author_works; it holds the works variable and its views.
 */
public abstract class ViewStarAuthorWorksBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final WorksRankInfoView rankInfoRec;

  @NonNull
  public final TextView recTags;

  @NonNull
  public final RoundedConstraintLayout roundCl;

  @NonNull
  public final TextView title;

  /**
   * Change it only through setWorks, so the dirty flag and rebind are kept in step.
   */
  @Bindable
  protected StarAuthorWorks mWorks;

  /**
   * roundCl is the layout root itself, exposed as a field rather than kept private.
   */
  protected ViewStarAuthorWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, WorksCoverView cover, WorksRankInfoView rankInfoRec, TextView recTags,
      RoundedConstraintLayout roundCl, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.cover = cover;
    this.rankInfoRec = rankInfoRec;
    this.recTags = recTags;
    this.roundCl = roundCl;
    this.title = title;
  }

  /**
   * Implemented by ViewStarAuthorWorksBindingImpl; null clears the title, abstract and cover.
   */
  public abstract void setWorks(@Nullable StarAuthorWorks works);

  @Nullable
  public StarAuthorWorks getWorks() {
    return mWorks;
  }

  @NonNull
  public static ViewStarAuthorWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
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
  public static ViewStarAuthorWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether root is attached follows attachToRoot; the layout id fixes the returned binding
    // type.
    return ViewDataBinding.<ViewStarAuthorWorksBinding>inflateInternal(inflater, R.layout.view_star_author_works, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStarAuthorWorksBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewStarAuthorWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller adds the view and its layout params.
    return ViewDataBinding.<ViewStarAuthorWorksBinding>inflateInternal(inflater, R.layout.view_star_author_works, null, false, component);
  }

  public static ViewStarAuthorWorksBinding bind(@NonNull View view) {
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
  public static ViewStarAuthorWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view is not rooted in view_star_author_works.
    return (ViewStarAuthorWorksBinding)bind(component, view, R.layout.view_star_author_works);
  }
}
