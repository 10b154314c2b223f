/*
 * Holds typed, final view fields for the frag_reader_search_dialog layout and static factories
 * that inflate or attach that layout through the data binding runtime. The inflate and bind
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding,
 * which builds the concrete subclass whose constructor supplies these fields once.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.SearchView;
import com.talderex.book.reader.widget.TextView;

public abstract class FragReaderSearchDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedLinearLayout indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView search;

  @NonNull
  public final ConstraintLayout searchContainer;

  /**
   * The subclass passes views it has already looked up by slot. _localFieldCount is the number of
   * observable fields it will watch, which is 0 for this layout.
   */
  protected FragReaderSearchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, View divider, RoundedLinearLayout indicator, RecyclerView list,
      SearchView search, ConstraintLayout searchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.divider = divider;
    this.indicator = indicator;
    this.list = list;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @NonNull
  public static FragReaderSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Delegates with the process-wide default binding component, so callers that set none get the
    // same behavior as DataBindingUtil calls.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragReaderSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.frag_reader_search_dialog and returns its binding.
    // attachToParent decides whether the new root is added to container.
    return ViewDataBinding.<FragReaderSearchDialogBinding>inflateInternal(inflater, R.layout.frag_reader_search_dialog, container, attachToParent, component);
  }

  @NonNull
  public static FragReaderSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragReaderSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root is detached, and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<FragReaderSearchDialogBinding>inflateInternal(inflater, R.layout.frag_reader_search_dialog, null, false, component);
  }

  @NonNull
  public static FragReaderSearchDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragReaderSearchDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from frag_reader_search_dialog, because the runtime
    // chooses the binding class by layout id.
    return (FragReaderSearchDialogBinding) bind(component, view, R.layout.frag_reader_search_dialog);
  }
}
