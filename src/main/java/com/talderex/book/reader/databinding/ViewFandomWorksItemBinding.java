/*
 * Exposes the views of the view_fandom_works_item layout as typed fields and holds a
 * FanfictionFandomWorksListViewModel. Applying that model is left to the abstract setViewModel of
 * a subclass. The inflate overloads create the layout and the bind overloads attach to a view
 * already inflated from it; those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.viewmodel.FanfictionFandomWorksListViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewFandomWorksItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView infoText;

  /**
   * This root field is a view taken from the layout and is separate from the _root argument handed
   * to the base class; the caller decides which view each one receives.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @Bindable
  protected FanfictionFandomWorksListViewModel mViewModel;

  protected ViewFandomWorksItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, TextView author, WorksCoverView cover, TextView infoText,
      ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.infoText = infoText;
    this.root = root;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FanfictionFandomWorksListViewModel viewModel);

  @Nullable
  public FanfictionFandomWorksListViewModel getViewModel() {
    // Stays null until setViewModel is called with a model.
    return mViewModel;
  }

  @NonNull
  public static ViewFandomWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewFandomWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFandomWorksItemBinding>inflateInternal(inflater, R.layout.view_fandom_works_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFandomWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewFandomWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without parent layout
    // parameters.
    return ViewDataBinding.<ViewFandomWorksItemBinding>inflateInternal(inflater, R.layout.view_fandom_works_item, null, false, component);
  }

  public static ViewFandomWorksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewFandomWorksItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from view_fandom_works_item, because the lookup
    // is keyed by that layout id.
    return (ViewFandomWorksItemBinding)bind(component, view, R.layout.view_fandom_works_item);
  }
}
