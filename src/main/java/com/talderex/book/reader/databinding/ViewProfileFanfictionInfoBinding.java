/*
 * Holds the views of a fanfiction info header, namely two badge containers, a badge title, the
 * give-kudo button, the kudo count title and text, a logo and a more image, together with the
 * ViewModel they show. The static inflate and bind overloads all resolve to
 * view_profile_fanfiction_info. The overloads without a component supply DataBindingUtil's default
 * component. The ViewModel is set through the abstract setEntity, which
 * ViewProfileFanfictionInfoBindingImpl implements by marking the binding dirty and scheduling a
 * rebind, while getEntity returns the last value stored.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.profile.ProfileHeaderFanfictionInfoView;
import com.talderex.book.reader.widget.ButtonFanfiction;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewProfileFanfictionInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat badgeContainer;

  @NonNull
  public final LinearLayoutCompat badgeContainer2;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final ButtonFanfiction giveKudo;

  @NonNull
  public final TextView kudoCountTitle;

  @NonNull
  public final com.talderex.book.reader.widget.TextView kudoStr;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView more;

  /**
   * Null until setEntity stores a ViewModel; getEntity can therefore return null.
   */
  @Bindable
  protected ProfileHeaderFanfictionInfoView.ViewModel mEntity;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * ViewProfileFanfictionInfoBindingImpl passes 3, one for each ObservableField it tracks.
   */
  protected ViewProfileFanfictionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat badgeContainer, LinearLayoutCompat badgeContainer2,
      TextView badgeTitle, ButtonFanfiction giveKudo, TextView kudoCountTitle,
      com.talderex.book.reader.widget.TextView kudoStr, ImageView logo, ImageView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.badgeContainer2 = badgeContainer2;
    this.badgeTitle = badgeTitle;
    this.giveKudo = giveKudo;
    this.kudoCountTitle = kudoCountTitle;
    this.kudoStr = kudoStr;
    this.logo = logo;
    this.more = more;
  }

  public abstract void setEntity(@Nullable ProfileHeaderFanfictionInfoView.ViewModel entity);

  @Nullable
  public ProfileHeaderFanfictionInfoView.ViewModel getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewProfileFanfictionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileFanfictionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the header is not added to it.
    return ViewDataBinding.<ViewProfileFanfictionInfoBinding>inflateInternal(inflater, R.layout.view_profile_fanfiction_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileFanfictionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileFanfictionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the header gets no layout params from a parent and stays detached.
    return ViewDataBinding.<ViewProfileFanfictionInfoBinding>inflateInternal(inflater, R.layout.view_profile_fanfiction_info, null, false, component);
  }

  public static ViewProfileFanfictionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileFanfictionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view under the fanfiction info layout id and casts it to this
    // type.
    return (ViewProfileFanfictionInfoBinding)bind(component, view, R.layout.view_profile_fanfiction_info);
  }
}
