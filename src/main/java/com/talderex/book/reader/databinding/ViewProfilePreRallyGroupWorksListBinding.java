/*
 * Declares the data-binding API for the profile pre-rally group-works list layout: a RecyclerView
 * reference plus two bindable view models, one for the module header and one for the list.
 * Concrete subclasses implement the setters and perform the view updates. This class supplies the
 * getters and static inflate and bind entry points, which pick the layout resource and binding
 * component and then hand the work to ViewDataBinding.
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
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel;
import com.talderex.book.reader.viewmodel.profile.ColumnPreRallyGroupWorksListViewModel;

public abstract class ViewProfilePreRallyGroupWorksListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Both model fields start as null and are written only by the subclass setters, so the getters
   * return whatever was last set, including null.
   */
  @Bindable
  protected ColumnModuleTitleViewModel mHeaderViewModel;

  @Bindable
  protected ColumnPreRallyGroupWorksListViewModel mViewModel;

  protected ViewProfilePreRallyGroupWorksListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * In ViewProfilePreRallyGroupWorksListBindingImpl this stores the model, marks it dirty and
   * requests a rebind.
   */
  public abstract void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel headerViewModel);

  @Nullable
  public ColumnModuleTitleViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  public abstract void setViewModel(@Nullable ColumnPreRallyGroupWorksListViewModel viewModel);

  @Nullable
  public ColumnPreRallyGroupWorksListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewProfilePreRallyGroupWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfilePreRallyGroupWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<ViewProfilePreRallyGroupWorksListBinding>inflateInternal(inflater, R.layout.view_profile_pre_rally_group_works_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfilePreRallyGroupWorksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfilePreRallyGroupWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProfilePreRallyGroupWorksListBinding>inflateInternal(inflater, R.layout.view_profile_pre_rally_group_works_list, null, false, component);
  }

  @NonNull
  public static ViewProfilePreRallyGroupWorksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfilePreRallyGroupWorksListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ViewProfilePreRallyGroupWorksListBinding)bind(component, view, R.layout.view_profile_pre_rally_group_works_list);
  }
}
