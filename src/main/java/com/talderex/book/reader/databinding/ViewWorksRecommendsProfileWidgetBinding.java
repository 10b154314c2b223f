/*
 * Abstract binding for the view_works_recommends_profile_widget layout. It exposes a content
 * container, a create-or-show button, an empty-state container and a recommend RecyclerView. It
 * also holds the included module-title layout as its own child binding, named title. Two bindable
 * models are kept: a ColumnModuleTitleViewModel for the header and a
 * ProfileWorksRecommendViewModel for the rest. A concrete subclass supplies their setters, and the
 * static inflate and bind helpers create or attach the binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel;
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel;
import com.talderex.book.reader.widget.ButtonWhite;

public abstract class ViewWorksRecommendsProfileWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ButtonWhite createOrShowButton;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView recommendList;

  /**
   * The header model that the subclass passes down to the title binding.
   */
  @Bindable
  protected ColumnModuleTitleViewModel mHeaderViewModel;

  @Bindable
  protected ProfileWorksRecommendViewModel mViewModel;

  /**
   * This field is a binding for an included layout, not a view. The layout's root sits inside this
   * widget.
   */
  @NonNull
  public final ViewProfileModuleTitleBinding title;

  protected ViewWorksRecommendsProfileWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentContainer, ButtonWhite createOrShowButton,
      FrameLayout emptyContainer, RecyclerView recommendList, ViewProfileModuleTitleBinding title) {
    // _localFieldCount sets how many observable slots the base class reserves for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.createOrShowButton = createOrShowButton;
    this.emptyContainer = emptyContainer;
    this.recommendList = recommendList;
    this.title = title;
  }

  /**
   * Both setters are abstract; the subclass stores the model, marks it dirty and requests a
   * rebind.
   */
  public abstract void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel headerViewModel);

  @Nullable
  public ColumnModuleTitleViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  public abstract void setViewModel(@Nullable ProfileWorksRecommendViewModel viewModel);

  @Nullable
  public ProfileWorksRecommendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWorksRecommendsProfileWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksRecommendsProfileWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this widget's layout through the base class and casts the result to this binding
    // type.
    return (ViewWorksRecommendsProfileWidgetBinding)inflateInternal(inflater, R.layout.view_works_recommends_profile_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorksRecommendsProfileWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksRecommendsProfileWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return (ViewWorksRecommendsProfileWidgetBinding)inflateInternal(inflater, R.layout.view_works_recommends_profile_widget, null, false, component);
  }

  public static ViewWorksRecommendsProfileWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorksRecommendsProfileWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that is already inflated from this layout, instead of inflating a new
    // one.
    return (ViewWorksRecommendsProfileWidgetBinding)bind(component, view, R.layout.view_works_recommends_profile_widget);
  }
}
