/*
 * Exposes the announcement layout's content text, icon and outer ConstraintLayout as fields, and
 * supplies the inflate and bind entry points that produce them. Both inflate paths reach
 * ViewDataBinding.inflateInternal with R.layout.view_profile_annoucement. The short overloads fill
 * in DataBindingUtil.getDefaultComponent(), and the single-argument one inflates detached with no
 * parent. The bind paths look up the binding for an existing view of that layout and cast it to
 * this type.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ProfileExpandTextView;

public abstract class ViewProfileAnnoucementBinding extends ViewDataBinding {
  @NonNull
  public final ProfileExpandTextView announcementContent;

  @NonNull
  public final AppCompatImageView announcementIcon;

  @NonNull
  public final ConstraintLayout announcementLayout;

  /**
   * Takes the three views once from the subclass; the fields are final, so replacing a view means
   * building a new binding.
   */
  protected ViewProfileAnnoucementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileExpandTextView announcementContent,
      AppCompatImageView announcementIcon, ConstraintLayout announcementLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementContent = announcementContent;
    this.announcementIcon = announcementIcon;
    this.announcementLayout = announcementLayout;
  }

  @NonNull
  public static ViewProfileAnnoucementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileAnnoucementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileAnnoucementBinding>inflateInternal(inflater, R.layout.view_profile_annoucement, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileAnnoucementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileAnnoucementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProfileAnnoucementBinding>inflateInternal(inflater, R.layout.view_profile_annoucement, null, false, component);
  }

  @NonNull
  public static ViewProfileAnnoucementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileAnnoucementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose layout is view_profile_annoucement, since the lookup
    // is keyed by that layout id.
    return (ViewProfileAnnoucementBinding)bind(component, view, R.layout.view_profile_annoucement);
  }
}
