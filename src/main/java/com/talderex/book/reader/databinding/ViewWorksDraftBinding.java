/*
 * Declares the data-binding handle for the view_works_draft layout, exposing its clock icon,
 * description, title and more icon, plus a bindable AgentChapterItemViewModel. The static inflate
 * and bind methods defer to the data-binding library and return the concrete binding it creates; a
 * caller then hands over the view model through setViewModel.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.agentcenter.AgentChapterItemViewModel;

public abstract class ViewWorksDraftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView draftClockIcon;

  @NonNull
  public final TextView draftDescribe;

  @NonNull
  public final TextView draftItemTitle;

  @NonNull
  public final AppCompatImageView draftMore;

  /**
   * May be null; getViewModel returns whatever was last stored here.
   */
  @Bindable
  protected AgentChapterItemViewModel mViewModel;

  /**
   * Protected and reached through a subclass; the four views must come in the declared order,
   * because two are AppCompatImageViews and two are TextViews and a swap would still compile.
   */
  protected ViewWorksDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView draftClockIcon, TextView draftDescribe, TextView draftItemTitle,
      AppCompatImageView draftMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draftClockIcon = draftClockIcon;
    this.draftDescribe = draftDescribe;
    this.draftItemTitle = draftItemTitle;
    this.draftMore = draftMore;
  }

  @Nullable
  public AgentChapterItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract; the concrete subclass decides how the view model reaches the views.
   */
  public abstract void setViewModel(@Nullable AgentChapterItemViewModel viewModel);

  @NonNull
  public static ViewWorksDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the deprecated component argument is passed
    // straight through.
    return ViewDataBinding.<ViewWorksDraftBinding>inflateInternal(inflater, R.layout.view_works_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorksDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the layout with no parent and returns it detached, for the caller to place.
    return ViewDataBinding.<ViewWorksDraftBinding>inflateInternal(inflater, R.layout.view_works_draft, null, false, component);
  }

  public static ViewWorksDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorksDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from view_works_draft, since the result is cast to this
    // binding type.
    return (ViewWorksDraftBinding)bind(component, view, R.layout.view_works_draft);
  }
}
