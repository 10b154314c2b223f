/*
 * Declares the bindable surface of the fandom header info layout. Seven view fields are handed in
 * by a subclass constructor, and the current FanfictionFandomViewModel is held in mEntity. Static
 * inflate and bind factories all route to view_fanfiction_famdoms_header_info. The abstract
 * setEntity is where a subclass stores the model and schedules a rebind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.FanfictionFandomViewModel;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewFanfictionFamdomsHeaderInfoBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlue btnCreate;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView libraryCount;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView worksCount;

  /**
   * Holds the model passed to setEntity, and getEntity returns null until one is set.
   */
  @Bindable
  protected FanfictionFandomViewModel mEntity;

  /**
   * The views arrive already cast from the subclass's mapped array, and _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  protected ViewFanfictionFamdomsHeaderInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonBlue btnCreate, TextView commentCount, ImageView cover,
      TextView libraryCount, TextView subtitle, TextView title, TextView worksCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.commentCount = commentCount;
    this.cover = cover;
    this.libraryCount = libraryCount;
    this.subtitle = subtitle;
    this.title = title;
    this.worksCount = worksCount;
  }

  public abstract void setEntity(@Nullable FanfictionFandomViewModel entity);

  @Nullable
  public FanfictionFandomViewModel getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewFanfictionFamdomsHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanfictionFamdomsHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFanfictionFamdomsHeaderInfoBinding>inflateInternal(inflater, R.layout.view_fanfiction_famdoms_header_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanfictionFamdomsHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanfictionFamdomsHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is left unattached to any
    // ViewGroup.
    return ViewDataBinding.<ViewFanfictionFamdomsHeaderInfoBinding>inflateInternal(inflater, R.layout.view_fanfiction_famdoms_header_info, null, false, component);
  }

  public static ViewFanfictionFamdomsHeaderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanfictionFamdomsHeaderInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from this layout, and the layout id passed along selects
    // which binding to build.
    return (ViewFanfictionFamdomsHeaderInfoBinding)bind(component, view, R.layout.view_fanfiction_famdoms_header_info);
  }
}
