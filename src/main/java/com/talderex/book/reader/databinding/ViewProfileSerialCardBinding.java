/*
 * Declares the data-binding holder for the view_profile_serial_card layout. It exposes three text
 * views and the binding of an included cover layout, plus two bindable models: one for the module
 * header and one for the series card. The static inflate and bind overloads all route to the
 * ViewDataBinding inflateInternal or bind call for this layout, supplying the default component
 * when none is passed. The models are set only through the abstract setters, and the getters
 * return the stored fields.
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
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel;
import com.talderex.book.reader.viewmodel.profile.ColumnSeriesCardViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewProfileSerialCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView seriesCount;

  /**
   * Unlike the text fields, this holds the nested binding of the included cover layout, so the
   * cover is driven by giving that binding data rather than by setting a view directly.
   */
  @NonNull
  public final ViewSerialCoverBinding seriesCover;

  @NonNull
  public final TextView worksAbstract;

  @NonNull
  public final TextView worksTitle;

  /**
   * Returned by getHeaderViewModel; it stays null until setHeaderViewModel stores a header model.
   */
  @Bindable
  protected ColumnModuleTitleViewModel mHeaderViewModel;

  /**
   * Returned by getViewModel; it holds the series card model stored by setViewModel and stays null
   * until then.
   */
  @Bindable
  protected ColumnSeriesCardViewModel mViewModel;

  protected ViewProfileSerialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView seriesCount, ViewSerialCoverBinding seriesCover, TextView worksAbstract,
      TextView worksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesCount = seriesCount;
    this.seriesCover = seriesCover;
    this.worksAbstract = worksAbstract;
    this.worksTitle = worksTitle;
  }

  public abstract void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel headerViewModel);

  @Nullable
  public ColumnModuleTitleViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  public abstract void setViewModel(@Nullable ColumnSeriesCardViewModel viewModel);

  @Nullable
  public ColumnSeriesCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewProfileSerialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileSerialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileSerialCardBinding>inflateInternal(inflater, R.layout.view_profile_serial_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileSerialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileSerialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return ViewDataBinding.<ViewProfileSerialCardBinding>inflateInternal(inflater, R.layout.view_profile_serial_card, null, false, component);
  }

  public static ViewProfileSerialCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileSerialCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout ID, and the result is cast to this
    // type.
    return (ViewProfileSerialCardBinding)bind(component, view, R.layout.view_profile_serial_card);
  }
}
