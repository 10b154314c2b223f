/*
 * Declares the data-binding type for an essay entry in a channel list, with six typed child views
 * and two bindable variables, mEssay and mClickedHandler, whose setters a concrete subclass
 * provides. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the view_channel_list_essay layout. The overloads without a component
 * argument supply DataBindingUtil's default one.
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
import com.talderex.book.reader.entity.ChannelWorksEntity;
import com.talderex.book.reader.view.EssayFavouriteCountView;
import com.talderex.book.reader.view.WorksRoundTagView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewChannelListEssayBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView essayActivityIcon;

  @NonNull
  public final EssayFavouriteCountView essayFav;

  @NonNull
  public final WorksRoundTagView essayTag;

  @NonNull
  public final TextView title;

  /**
   * The last handler passed to setClickedHandler, or null if none was; getClickedHandler returns
   * it unchanged.
   */
  @Bindable
  protected WorksClickedHandler mClickedHandler;

  /**
   * The last entity passed to setEssay, or null before any call. The subclass reads its title,
   * author, abstract, favourite count and activity into the views.
   */
  @Bindable
  protected ChannelWorksEntity mEssay;

  protected ViewChannelListEssayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abstractText, TextView author, ImageView essayActivityIcon,
      EssayFavouriteCountView essayFav, WorksRoundTagView essayTag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.essayActivityIcon = essayActivityIcon;
    this.essayFav = essayFav;
    this.essayTag = essayTag;
    this.title = title;
  }

  public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

  @Nullable
  public WorksClickedHandler getClickedHandler() {
    return mClickedHandler;
  }

  public abstract void setEssay(@Nullable ChannelWorksEntity essay);

  @Nullable
  public ChannelWorksEntity getEssay() {
    return mEssay;
  }

  @NonNull
  public static ViewChannelListEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelListEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChannelListEssayBinding>inflateInternal(inflater, R.layout.view_channel_list_essay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChannelListEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelListEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached and without layout parameters
    // from a parent.
    return ViewDataBinding.<ViewChannelListEssayBinding>inflateInternal(inflater, R.layout.view_channel_list_essay, null, false, component);
  }

  public static ViewChannelListEssayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelListEssayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_channel_list_essay.
    return (ViewChannelListEssayBinding)bind(component, view, R.layout.view_channel_list_essay);
  }
}
