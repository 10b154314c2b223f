/*
 * Exposes the views of the view_profile_works_competition_title2 layout as typed fields of a
 * data-binding object that declares no bindable variables, so nothing is ever pushed into these
 * views by binding expressions. Every inflate overload ends in the library's inflateInternal with
 * this layout id, and both bind overloads end in the library's bind on a view that already exists.
 * The one-argument and three-argument forms supply DataBindingUtil.getDefaultComponent() as the
 * component. The constructor only stores the three view references, so callers read bg, icon and
 * more directly once the object exists.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

/**
 * Subclasses pass the views found in the layout into the constructor; this class keeps them only
 * as final public fields.
 */
public abstract class ViewProfileWorksCompetitionTitle2Binding extends ViewDataBinding {
  @NonNull
  public final RoundedConstraintLayout bg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView more;

  protected ViewProfileWorksCompetitionTitle2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedConstraintLayout bg, ImageView icon, TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.icon = icon;
    this.more = more;
  }

  @NonNull
  public static ViewProfileWorksCompetitionTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so root and attachToRoot
    // keep their LayoutInflater meaning: root supplies layout params, and true also adds the new
    // view under it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksCompetitionTitle2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProfileWorksCompetitionTitle2Binding>inflateInternal(inflater, R.layout.view_profile_works_competition_title2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileWorksCompetitionTitle2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksCompetitionTitle2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root comes back detached and without layout params derived
    // from a parent, so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ViewProfileWorksCompetitionTitle2Binding>inflateInternal(inflater, R.layout.view_profile_works_competition_title2, null, false, component);
  }

  @NonNull
  public static ViewProfileWorksCompetitionTitle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksCompetitionTitle2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id, so an existing view is bound against the same layout that the
    // inflate methods use.
    return (ViewProfileWorksCompetitionTitle2Binding)bind(component, view, R.layout.view_profile_works_competition_title2);
  }
}
