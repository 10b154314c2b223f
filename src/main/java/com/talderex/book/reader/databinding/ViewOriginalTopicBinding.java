/*
 * Declares the typed handle for the view_original_topic card: four child views plus two bindable
 * variables, a list item and a click handler. Subclasses implement the setters, which must
 * schedule a rebind. The static inflate and bind methods pass the layout id to the ViewDataBinding
 * machinery, which builds the concrete instance, and then cast the result back to this type. The
 * getters return whatever was last set, which is null until a setter runs.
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
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewOriginalTopicBinding extends ViewDataBinding {
  /**
   * This TextView is the project's com.talderex widget class, not android.widget.TextView, and the
   * same holds for desc and title.
   */
  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  /**
   * The item whose cover, author and title are copied into the views; setWorks in the subclass is
   * what writes it.
   */
  @Bindable
  protected OriginalListWidgetCardEntity.OriginalListItem mWorks;

  /**
   * Receives card clicks together with the current item; in the implementing class a null handler
   * makes clicks do nothing.
   */
  @Bindable
  protected WorksClickedHandler mClickHandler;

  /**
   * _localFieldCount is the number of observable objects the binding tracks; the implementing
   * class passes 0.
   */
  protected ViewOriginalTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, WorksCoverView cover, TextView desc, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.desc = desc;
    this.title = title;
  }

  @Nullable
  public OriginalListWidgetCardEntity.OriginalListItem getWorks() {
    return mWorks;
  }

  public abstract void setWorks(@Nullable OriginalListWidgetCardEntity.OriginalListItem works);

  @Nullable
  public WorksClickedHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setClickHandler(@Nullable WorksClickedHandler clickHandler);

  @NonNull
  public static ViewOriginalTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the deprecated four-argument overload
    // lets a caller pass a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOriginalTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the view to root only when attachToRoot is true; the cast assumes
    // the layout is mapped to a subclass of this type.
    return ((ViewOriginalTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_original_topic, root, attachToRoot, component));
  }

  @NonNull
  public static ViewOriginalTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOriginalTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching here, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ((ViewOriginalTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_original_topic, null, false, component));
  }

  public static ViewOriginalTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOriginalTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view already inflated from view_original_topic; the cast fails if the
    // view came from another layout.
    return (ViewOriginalTopicBinding)bind(component, view, R.layout.view_original_topic);
  }
}
