/*
 * Abstract data-binding base for the recommended-works dialog item, exposing the title, cover and
 * abstract text views and a bindable ReadingRecommend entity. Every static inflate and bind method
 * ends in the library's inflateInternal or bind, called with this layout's resource ID. The
 * library creates the concrete subclass, which implements setEntity and updates the views.
 * Overloads that take no component use DataBindingUtil's default component.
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
import com.talderex.book.reader.entity.ReadingRecommend;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemDialogWorksRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView title;

  @Bindable
  protected ReadingRecommend mEntity;

  /**
   * The view arguments are cast by the subclass from its mapped array. _localFieldCount is the
   * number of observable slots that the subclass tracks.
   */
  protected ItemDialogWorksRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abstractText, WorksCoverView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.cover = cover;
    this.title = title;
  }

  public abstract void setEntity(@Nullable ReadingRecommend entity);

  @Nullable
  public ReadingRecommend getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemDialogWorksRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogWorksRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding typed as this class.
    return ViewDataBinding.<ItemDialogWorksRecommendBinding>inflateInternal(inflater, R.layout.item_dialog_works_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogWorksRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogWorksRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemDialogWorksRecommendBinding>inflateInternal(inflater, R.layout.item_dialog_works_recommend, null, false, component);
  }

  public static ItemDialogWorksRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogWorksRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds an already inflated view, checked against this layout's resource ID, and
    // the result is cast to this base type.
    return (ItemDialogWorksRecommendBinding)bind(component, view, R.layout.item_dialog_works_recommend);
  }
}
