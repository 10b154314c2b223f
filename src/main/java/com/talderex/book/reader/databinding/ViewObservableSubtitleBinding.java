/*
 * Declares the binding for the view_observable_subtitle layout: an icon, a title and a subtitle
 * view, plus a bindable ObservableSubtitleEntity. The inflate and bind overloads without a
 * component argument forward to the ones that take DataBindingUtil's default component. Those in
 * turn create the binding through ViewDataBinding using the layout id. setData is left abstract
 * for the concrete binding, which stores the entity and schedules the view update.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.ObservableSubtitleEntity;

public abstract class ViewObservableSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  /**
   * Holds the bound entity returned by getData; setData in the concrete binding writes it.
   */
  @Bindable
  protected ObservableSubtitleEntity mData;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for this binding.
   */
  protected ViewObservableSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardIcon, TextView cardSubtitle, TextView cardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
  }

  public abstract void setData(@Nullable ObservableSubtitleEntity Data);

  @Nullable
  public ObservableSubtitleEntity getData() {
    return mData;
  }

  @NonNull
  public static ViewObservableSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewObservableSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewObservableSubtitleBinding>inflateInternal(inflater, R.layout.view_observable_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ViewObservableSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewObservableSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewObservableSubtitleBinding>inflateInternal(inflater, R.layout.view_observable_subtitle, null, false, component);
  }

  public static ViewObservableSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewObservableSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view inflated from this layout and casts it to this
    // type.
    return (ViewObservableSubtitleBinding)bind(component, view, R.layout.view_observable_subtitle);
  }
}
