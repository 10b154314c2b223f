/*
 * Exposes the views of the item_ugc_note layout as final fields, including the nested binding for
 * the note's bottom bar, and holds the NoteViewModel they show. Every static inflate or bind
 * method resolves to ViewDataBinding's inflateInternal or bind with the item_ugc_note layout id.
 * When no component is passed, they use DataBindingUtil's default component. The concrete subclass
 * implements setViewModel and updates the views; getViewModel returns the last model set, or null
 * before any.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.QuoteFrameLayout;
import com.talderex.book.reader.viewmodel.NoteViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemUgcNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dataUuid;

  @NonNull
  public final ImageView icon;

  /**
   * A binding for an included layout rather than a view, so its own variables have to be driven
   * through it; the subclass passes the view model down when the model changes.
   */
  @NonNull
  public final ViewItemNoteBottomBinding itemUgcNoteBottom;

  @NonNull
  public final TextView pricedHintText;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final QuoteFrameLayout quoteTextContainer;

  @Bindable
  protected NoteViewModel mViewModel;

  /**
   * _localFieldCount sizes the set of observables the subclass may register listeners for.
   */
  protected ItemUgcNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, CheckBox checkbox, TextView dataUuid, ImageView icon,
      ViewItemNoteBottomBinding itemUgcNoteBottom, TextView pricedHintText, TextView quoteText,
      QuoteFrameLayout quoteTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.checkbox = checkbox;
    this.dataUuid = dataUuid;
    this.icon = icon;
    this.itemUgcNoteBottom = itemUgcNoteBottom;
    this.pricedHintText = pricedHintText;
    this.quoteText = quoteText;
    this.quoteTextContainer = quoteTextContainer;
  }

  public abstract void setViewModel(@Nullable NoteViewModel viewModel);

  @Nullable
  public NoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemUgcNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUgcNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever binding inflateInternal built for this layout, cast to this type.
    return ViewDataBinding.<ItemUgcNoteBinding>inflateInternal(inflater, R.layout.item_ugc_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUgcNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUgcNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root has no layout params until a container adds it.
    return ViewDataBinding.<ItemUgcNoteBinding>inflateInternal(inflater, R.layout.item_ugc_note, null, false, component);
  }

  public static ItemUgcNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUgcNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_ugc_note inflation, because the binding is looked up by
    // that layout id.
    return (ItemUgcNoteBinding)bind(component, view, R.layout.item_ugc_note);
  }
}
