/*
 * Abstract data-binding holder for the view_rally_interested_works_item layout, giving typed
 * access to the item container, the works cover, and the title, title hint and tags texts. It
 * defines no bindable variables, so whoever holds the binding fills the views directly. The static
 * inflate and bind methods only resolve the layout resource and then delegate to ViewDataBinding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewRallyInterestedWorksItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Root ConstraintLayout of the item; the subclass fills it from slot 0, so it is the same view
   * as the binding's root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rallyInterestedWorksItem;

  @NonNull
  public final com.talderex.book.reader.view.WorksCoverView tvWorksCover;

  @NonNull
  public final TextView tvWorksTags;

  @NonNull
  public final TextView tvWorksTitle;

  @NonNull
  public final TextView tvWorksTitleHint;

  protected ViewRallyInterestedWorksItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rallyInterestedWorksItem,
      com.talderex.book.reader.view.WorksCoverView tvWorksCover, TextView tvWorksTags,
      TextView tvWorksTitle, TextView tvWorksTitleHint) {
    // The subclass passes zero here, because no observable fields are tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.rallyInterestedWorksItem = rallyInterestedWorksItem;
    this.tvWorksCover = tvWorksCover;
    this.tvWorksTags = tvWorksTags;
    this.tvWorksTitle = tvWorksTitle;
    this.tvWorksTitleHint = tvWorksTitleHint;
  }

  @NonNull
  public static ViewRallyInterestedWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot has an effect only when root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyInterestedWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates view_rally_interested_works_item and returns the binding created
    // for its root.
    return ViewDataBinding.<ViewRallyInterestedWorksItemBinding>inflateInternal(inflater, R.layout.view_rally_interested_works_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRallyInterestedWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyInterestedWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item gets no LayoutParams until a container such as a
    // RecyclerView adds it.
    return ViewDataBinding.<ViewRallyInterestedWorksItemBinding>inflateInternal(inflater, R.layout.view_rally_interested_works_item, null, false, component);
  }

  public static ViewRallyInterestedWorksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRallyInterestedWorksItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from view_rally_interested_works_item.
    return (ViewRallyInterestedWorksItemBinding)bind(component, view, R.layout.view_rally_interested_works_item);
  }
}
