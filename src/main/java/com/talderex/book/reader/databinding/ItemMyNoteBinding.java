/*
 * Declares the binding for the item_my_note layout: the cover, info and title views, the bound
 * MyNote, and static factories that either inflate the layout or attach to a view that already
 * exists. A subclass supplies setNote and the rebind work. The factories go through
 * ViewDataBinding's inflateInternal and bind, and the overloads without a component pass
 * DataBindingUtil's default component.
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
import com.talderex.book.reader.entity.MyNote;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemMyNoteBinding extends ViewDataBinding {
  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  @Bindable
  protected MyNote mNote;

  protected ItemMyNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorksCoverView cover, TextView info, TextView title) {
    // _localFieldCount tells the base how many observable fields it has to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.info = info;
    this.title = title;
  }

  public abstract void setNote(@Nullable MyNote note);

  @Nullable
  public MyNote getNote() {
    return mNote;
  }

  @NonNull
  public static ItemMyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-taking overloads are deprecated, so the plain ones feed them the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyNoteBinding>inflateInternal(inflater, R.layout.item_my_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and no parent layout params are
    // applied.
    return ViewDataBinding.<ItemMyNoteBinding>inflateInternal(inflater, R.layout.item_my_note, null, false, component);
  }

  public static ItemMyNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base returns a general ViewDataBinding for this view and layout id, and it is cast to
    // this type here.
    return (ItemMyNoteBinding)bind(component, view, R.layout.item_my_note);
  }
}
