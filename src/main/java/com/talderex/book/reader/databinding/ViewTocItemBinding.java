/*
 * Declares the abstract data-binding holder for the view_toc_item layout: six views as final
 * fields and one bindable TocItem variable, mToc. Subclasses store the item through setToc and
 * push its values into the views, while getToc only reads the field back. The inflate and bind
 * overloads mirror each other, routing to ViewDataBinding with the view_toc_item layout and using
 * the default component when none is passed.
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
import com.talderex.book.reader.location.TocItem;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewTocItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final ImageView chapterLock;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wordCount;

  /**
   * Protected so the implementing class can assign it in setToc; null is allowed and is returned
   * as-is by getToc.
   */
  @Bindable
  protected TocItem mToc;

  protected ViewTocItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, ImageView chapterLock, TextView pageNum, TextView publishDate,
      TextView title, TextView wordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.chapterLock = chapterLock;
    this.pageNum = pageNum;
    this.publishDate = publishDate;
    this.title = title;
    this.wordCount = wordCount;
  }

  /**
   * Implementations store the item in mToc and schedule a rebind so the views pick up its values.
   */
  public abstract void setToc(@Nullable TocItem toc);

  @Nullable
  public TocItem getToc() {
    return mToc;
  }

  @NonNull
  public static ViewTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; otherwise parent only
    // provides layout parameters.
    return ViewDataBinding.<ViewTocItemBinding>inflateInternal(inflater, R.layout.view_toc_item, parent, attachToParent, component);
  }

  @NonNull
  public static ViewTocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTocItemBinding>inflateInternal(inflater, R.layout.view_toc_item, null, false, component);
  }

  public static ViewTocItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTocItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a view_toc_item layout.
    return (ViewTocItemBinding)bind(component, view, R.layout.view_toc_item);
  }
}
