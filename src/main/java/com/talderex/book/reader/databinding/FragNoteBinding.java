/*
 * Declares typed handles for the views of the frag_note layout and one bindable view model, and
 * leaves the binding logic to a concrete subclass that implements the setter. Every static inflate
 * and bind overload ends in the library's inflateInternal or bind with R.layout.frag_note, so
 * instances are always created through the data binding machinery. The overloads that take no
 * component pass DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.IndicatedTextView;
import com.talderex.book.reader.view.UgcNoteFilterPanel;
import com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class FragNoteBinding extends ViewDataBinding {
  @NonNull
  public final IndicatedTextView filterIndicator;

  @NonNull
  public final UgcNoteFilterPanel filterPanel;

  @NonNull
  public final LinearLayoutCompat filterView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final RecyclerView noteList;

  /**
   * Holds the model last passed to setFilterViewModel. It is protected so the subclass can assign
   * it and read it while binding, and it stays null until a model is set.
   */
  @Bindable
  protected UgcNoteFilterViewModel mFilterViewModel;

  /**
   * The subclass passes the views already resolved. The local field count tells the base class how
   * many observable slots to reserve for listener registrations.
   */
  protected FragNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatedTextView filterIndicator, UgcNoteFilterPanel filterPanel,
      LinearLayoutCompat filterView, TextView hintView, RecyclerView noteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterIndicator = filterIndicator;
    this.filterPanel = filterPanel;
    this.filterView = filterView;
    this.hintView = hintView;
    this.noteList = noteList;
  }

  /**
   * getFilterViewModel only reads mFilterViewModel back, so an implementation has to store the
   * model there as well as schedule a rebind.
   */
  public abstract void setFilterViewModel(@Nullable UgcNoteFilterViewModel filterViewModel);

  @Nullable
  public UgcNoteFilterViewModel getFilterViewModel() {
    return mFilterViewModel;
  }

  @NonNull
  public static FragNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragNoteBinding>inflateInternal(inflater, R.layout.frag_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragNoteBinding>inflateInternal(inflater, R.layout.frag_note, null, false, component);
  }

  @NonNull
  public static FragNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragNoteBinding)bind(component, view, R.layout.frag_note);
  }
}
