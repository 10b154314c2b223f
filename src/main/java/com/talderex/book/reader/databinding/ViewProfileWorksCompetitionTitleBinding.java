/*
 * Declares the data-binding contract for the view_profile_works_competition_title layout, which
 * has one bindable variable, info, of type WorksCompetitionTitleInfo. setInfo is abstract, so a
 * subclass decides how the value is stored and when the views are rewritten. getInfo only returns
 * the stored mInfo, which stays null until setInfo runs. The static inflate and bind overloads
 * resolve to the library's inflateInternal or bind with this layout's id, and the shorter
 * overloads supply the default binding component.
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
import com.talderex.book.reader.viewbinder.profile.WorksCompetitionInfoTitleViewBinder;

public abstract class ViewProfileWorksCompetitionTitleBinding extends ViewDataBinding {
  /**
   * Holds the value last handed to setInfo; getInfo returns it, and the subclass reads it when it
   * rebinds the title.
   */
  @Bindable
  protected WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo mInfo;

  protected ViewProfileWorksCompetitionTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value in mInfo and schedules a rebind, so the views are updated
   * later rather than inside this call.
   */
  public abstract void setInfo(@Nullable WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo info);

  @Nullable
  public WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ViewProfileWorksCompetitionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true also adds the inflated view under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksCompetitionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProfileWorksCompetitionTitleBinding>inflateInternal(inflater, R.layout.view_profile_works_competition_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileWorksCompetitionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksCompetitionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root comes back unattached and the caller places it.
    return ViewDataBinding.<ViewProfileWorksCompetitionTitleBinding>inflateInternal(inflater, R.layout.view_profile_works_competition_title, null, false, component);
  }

  @NonNull
  public static ViewProfileWorksCompetitionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksCompetitionTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view using this layout's id, the same id the inflate methods use.
    return (ViewProfileWorksCompetitionTitleBinding)bind(component, view, R.layout.view_profile_works_competition_title);
  }
}
