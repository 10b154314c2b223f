/*
 * Declares the data-binding class for the content search detail layout, exposing eight views as
 * final fields. Construction is left to a generated implementation subclass. The static inflate
 * and bind overloads route through ViewDataBinding, which picks that implementation for
 * R.layout.frag_content_search_detail. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

/**
 * A view binding class for the layout file <code>frag_content_search_detail.xml</code>.
 */
public abstract class FragContentSearchDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractContent;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView count;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout worksProfile;

  /**
   * Takes views already located by the subclass and stores them; _localFieldCount is passed on to
   * ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected FragContentSearchDetailBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView abstractContent, @NonNull TextView author,
      @NonNull TextView count, @NonNull WorksCoverView cover, @NonNull RecyclerView list,
      @NonNull TextView tags, @NonNull TextView title, @NonNull ConstraintLayout worksProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractContent = abstractContent;
    this.author = author;
    this.count = count;
    this.cover = cover;
    this.list = list;
    this.tags = tags;
    this.title = title;
    this.worksProfile = worksProfile;
  }

  @NonNull
  public static FragContentSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, then defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragContentSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the cast holds
    // because the layout id is this class's own layout.
    return (FragContentSearchDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_content_search_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragContentSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragContentSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attachment.
    return (FragContentSearchDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_content_search_detail, null, false, component);
  }

  @NonNull
  public static FragContentSearchDetailBinding bind(@NonNull View view) {
    // Binds an existing view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragContentSearchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's bind with the layout id, so the returned binding is for this layout;
    // the cast relies on that.
    return (FragContentSearchDetailBinding)bind(component, view, R.layout.frag_content_search_detail);
  }
}
