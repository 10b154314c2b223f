/*
 * Gives typed access to the reading-time bonus panel: a bubble view, a recycler list, an icon and
 * two text views, plus two bindable variables, a link text and a list entity. The static inflate
 * and bind helpers go through the data binding library with the view_reading_time_bonus layout.
 * Overloads without a component fetch the default one from DataBindingUtil and delegate. Both
 * setters are abstract, so the subclass decides whether a new value refreshes any view, while the
 * getters return the stored fields as they are.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.guide.BubbleView;
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusListEntity;

public abstract class ViewReadingTimeBonusBinding extends ViewDataBinding {
  @NonNull
  public final BubbleView bubbleView;

  @NonNull
  public final RecyclerView llReadingTimeBonusList;

  @NonNull
  public final AppCompatImageView readingTimeBonusIcon;

  @NonNull
  public final TextView readingTimeBonusLink;

  @NonNull
  public final TextView readingTimeBonusTitle;

  /**
   * The subclass setter stores this value. It may be null and is read back by getLinkString.
   */
  @Bindable
  protected CharSequence mLinkString;

  /**
   * The subclass setter stores this value. The getter returns it whether or not any view shows it.
   */
  @Bindable
  protected ReadingTimeBonusListEntity mList;

  protected ViewReadingTimeBonusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BubbleView bubbleView, RecyclerView llReadingTimeBonusList,
      AppCompatImageView readingTimeBonusIcon, TextView readingTimeBonusLink,
      TextView readingTimeBonusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleView = bubbleView;
    this.llReadingTimeBonusList = llReadingTimeBonusList;
    this.readingTimeBonusIcon = readingTimeBonusIcon;
    this.readingTimeBonusLink = readingTimeBonusLink;
    this.readingTimeBonusTitle = readingTimeBonusTitle;
  }

  /**
   * The concrete binding writes this text into readingTimeBonusLink on the next rebind pass.
   */
  public abstract void setLinkString(@Nullable CharSequence linkString);

  @Nullable
  public CharSequence getLinkString() {
    return mLinkString;
  }

  /**
   * Whether storing a list also schedules a view update is left to the concrete binding.
   */
  public abstract void setList(@Nullable ReadingTimeBonusListEntity list);

  @Nullable
  public ReadingTimeBonusListEntity getList() {
    return mList;
  }

  @NonNull
  public static ViewReadingTimeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is passed so the layout can take its layout parameters, and attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<ViewReadingTimeBonusBinding>inflateInternal(inflater, R.layout.view_reading_time_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReadingTimeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReadingTimeBonusBinding>inflateInternal(inflater, R.layout.view_reading_time_bonus, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, the same as the inflate overloads without a
   * component.
   */
  public static ViewReadingTimeBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadingTimeBonusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewReadingTimeBonusBinding)bind(component, view, R.layout.view_reading_time_bonus);
  }
}
