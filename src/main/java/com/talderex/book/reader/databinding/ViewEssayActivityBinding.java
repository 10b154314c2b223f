/*
 * Declares the typed view handles and the bindable EssayActivity slot for the view_essay_activity
 * layout, plus static factories that inflate that layout or attach to an already inflated view.
 * Each factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.view_essay_activity. The overloads without a component argument pass DataBindingUtil's
 * default component. Subclasses implement setActivity to store mActivity and schedule a rebind,
 * while getActivity only reads the stored value.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.EssayActivity;

@SuppressWarnings("unchecked")
public abstract class ViewEssayActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityContent;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final AppCompatImageView arrowRight;

  @Nullable
  @Bindable
  protected EssayActivity mActivity;

  /**
   * The four views arrive already located by the subclass; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ViewEssayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityContent, ImageView activityImage, TextView activityTitle,
      AppCompatImageView arrowRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContent = activityContent;
    this.activityImage = activityImage;
    this.activityTitle = activityTitle;
    this.arrowRight = arrowRight;
  }

  public abstract void setActivity(@Nullable EssayActivity activity);

  @Nullable
  public EssayActivity getActivity() {
    // Returns whatever setActivity last stored, and null before that.
    return mActivity;
  }

  @NonNull
  public static ViewEssayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEssayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEssayActivityBinding>inflateInternal(inflater, R.layout.view_essay_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEssayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEssayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout is not attached to anything.
    return ViewDataBinding.<ViewEssayActivityBinding>inflateInternal(inflater, R.layout.view_essay_activity, null, false, component);
  }

  public static ViewEssayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEssayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing hierarchy; the view is expected to be the root of a
    // view_essay_activity layout.
    return (ViewEssayActivityBinding)bind(component, view, R.layout.view_essay_activity);
  }
}
