/*
 * Declares the typed binding for a table-of-contents row layout. It exposes the row's title view
 * and holds one bindable TocItem, while the concrete subclass decides how that item reaches the
 * view. Callers get an instance in one of two ways: the static inflate overloads inflate the
 * layout, or bind attaches to a view already inflated from it. The overloads without a component
 * fill in the default binding component and delegate to the deprecated Object-typed versions,
 * which pass the layout resource to ViewDataBinding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.location.TocItem;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewSampleTocItemBinding extends ViewDataBinding {
  public final TextView title;

  @Bindable
  protected TocItem mToc;

  protected ViewSampleTocItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Implemented by the subclass, which stores the item and schedules a refresh of the title.
   */
  public abstract void setToc(TocItem toc);

  public TocItem getToc() {
    return mToc;
  }

  public static ViewSampleTocItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */

  @Deprecated
  public static ViewSampleTocItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewSampleTocItemBinding>inflateInternal(inflater, R.layout.view_sample_toc_item, root, attachToRoot, component);
  }

  public static ViewSampleTocItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */

  @Deprecated
  public static ViewSampleTocItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewSampleTocItemBinding>inflateInternal(inflater, R.layout.view_sample_toc_item, null, false, component);
  }

  public static ViewSampleTocItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */

  @Deprecated
  public static ViewSampleTocItemBinding bind(View view, Object component) {
    return (ViewSampleTocItemBinding)bind(component, view, R.layout.view_sample_toc_item);
  }
}
