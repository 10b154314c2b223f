/*
 * Exposes the eight child views of the item_editor_strongly_rally_v3 layout as public fields and
 * offers static factories for getting an instance. Every inflate overload ends in inflateInternal
 * with that layout id, and both bind overloads end in ViewDataBinding.bind. The overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent(). A subclass supplies the views
 * through the protected constructor, which stores each one unchanged.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRankInfoView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemEditorStronglyRallyV3Binding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final android.widget.TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final ImageView coverBottomIcon;

  @NonNull
  public final TextView rank;

  @NonNull
  public final WorksRankInfoView rankInfoRec;

  @NonNull
  public final TextView recTags;

  @NonNull
  public final TextView title;

  protected ItemEditorStronglyRallyV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, android.widget.TextView author, WorksCoverView cover, ImageView coverBottomIcon,
      TextView rank, WorksRankInfoView rankInfoRec, TextView recTags, TextView title) {
    // _localFieldCount passes on to ViewDataBinding the number of observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.coverBottomIcon = coverBottomIcon;
    this.rank = rank;
    this.rankInfoRec = rankInfoRec;
    this.recTags = recTags;
    this.title = title;
  }

  @NonNull
  public static ItemEditorStronglyRallyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditorStronglyRallyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The type
    // argument fixes the return type without a cast.
    return ViewDataBinding.<ItemEditorStronglyRallyV3Binding>inflateInternal(inflater, R.layout.item_editor_strongly_rally_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorStronglyRallyV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditorStronglyRallyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root view gets no layout params from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ItemEditorStronglyRallyV3Binding>inflateInternal(inflater, R.layout.item_editor_strongly_rally_v3, null, false, component);
  }

  public static ItemEditorStronglyRallyV3Binding bind(@NonNull View view) {
    // Uses the default component, like the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorStronglyRallyV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout. The layout id lets bind create the matching binding
    // class, and the cast narrows the result to this type.
    return (ItemEditorStronglyRallyV3Binding)bind(component, view, R.layout.item_editor_strongly_rally_v3);
  }
}
