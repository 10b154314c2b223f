/*
 * Declares the typed view handles for a paragraph-style search entry: an abstract text, a title
 * text and the ConstraintLayout that contains them. Each static inflate and bind overload reaches
 * a ViewDataBinding helper with view_content_search_para. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the three views through the
 * protected constructor.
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

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewContentSearchParaBinding extends ViewDataBinding {

  @NonNull
  public final TextView abstractContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout worksProfile;

  /**
   * Both text views share a type, so swapping abstractContent and title in a subclass call
   * compiles but crosses the fields.
   */
  protected ViewContentSearchParaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractContent, TextView title, ConstraintLayout worksProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractContent = abstractContent;
    this.title = title;
    this.worksProfile = worksProfile;
  }

  @NonNull
	public static ViewContentSearchParaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
	@Deprecated
  public static ViewContentSearchParaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_content_search_para and returns its binding typed as this
    // class.
    return ViewDataBinding.<ViewContentSearchParaBinding>inflateInternal(inflater, R.layout.view_content_search_para, root, attachToRoot, component);
  }

  @NonNull
	public static ViewContentSearchParaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
	@Deprecated
  public static ViewContentSearchParaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is detached and its root has no parent-derived
    // layout params.
    return ViewDataBinding.<ViewContentSearchParaBinding>inflateInternal(inflater, R.layout.view_content_search_para, null, false, component);
  }

  @NonNull
	public static ViewContentSearchParaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
	@Deprecated
  public static ViewContentSearchParaBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets or creates the binding for an already inflated view by this layout id; the cast
    // requires the view to come from view_content_search_para.
    return (ViewContentSearchParaBinding)bind(component, view, R.layout.view_content_search_para);
  }
}
