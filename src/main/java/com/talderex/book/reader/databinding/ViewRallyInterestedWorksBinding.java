/*
 * Abstract data-binding holder for the view_rally_interested_works layout, exposing its header,
 * list, link text, title text and parent container as typed, non-null fields. It declares no
 * bindable variables, so callers use it only to reach the views. For example, a caller can attach
 * an adapter to the RecyclerView or set the title texts directly. The static inflate and bind
 * methods resolve the layout resource and delegate to ViewDataBinding, which returns the concrete
 * subclass instance.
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

public abstract class ViewRallyInterestedWorksBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rallyInterestedWorksHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rallyInterestedWorksList;

  @NonNull
  public final TextView rallyInterestedWorksTitleLink;

  @NonNull
  public final TextView rallyInterestedWorksTitleText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rallyParent;

  protected ViewRallyInterestedWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rallyInterestedWorksHeader,
      androidx.recyclerview.widget.RecyclerView rallyInterestedWorksList,
      TextView rallyInterestedWorksTitleLink, TextView rallyInterestedWorksTitleText,
      androidx.constraintlayout.widget.ConstraintLayout rallyParent) {
    // The subclass passes a local field count of zero, because this layout tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rallyInterestedWorksHeader = rallyInterestedWorksHeader;
    this.rallyInterestedWorksList = rallyInterestedWorksList;
    this.rallyInterestedWorksTitleLink = rallyInterestedWorksTitleLink;
    this.rallyInterestedWorksTitleText = rallyInterestedWorksTitleText;
    this.rallyParent = rallyParent;
  }

  @NonNull
  public static ViewRallyInterestedWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: it adds the inflated tree to root only when root
    // is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyInterestedWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that ViewDataBinding creates for the root of the inflated
    // view_rally_interested_works tree.
    return ViewDataBinding.<ViewRallyInterestedWorksBinding>inflateInternal(inflater, R.layout.view_rally_interested_works, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRallyInterestedWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyInterestedWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout attributes are not applied; the caller sets
    // LayoutParams when it adds the view.
    return ViewDataBinding.<ViewRallyInterestedWorksBinding>inflateInternal(inflater, R.layout.view_rally_interested_works, null, false, component);
  }

  public static ViewRallyInterestedWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRallyInterestedWorksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For an already inflated view, the layout id tells ViewDataBinding which binding class to
    // create.
    return (ViewRallyInterestedWorksBinding)bind(component, view, R.layout.view_rally_interested_works);
  }
}
