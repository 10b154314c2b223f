/*
 * Abstract data-binding base for the strongly recommended editor item, giving typed access to
 * eight child views: title, author, abstract, cover, the cover's bottom icon, rank, rank info and
 * tags. It declares no bindable variable. The static inflate and bind methods pass this layout's
 * resource ID to the library, which builds the concrete subclass and fills these fields through
 * the constructor.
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

public abstract class ItemEditorStronglyRallyBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  /**
   * author is the platform TextView, while the other text fields use the app's TextView widget, so
   * only platform methods are reachable on it.
   */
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

  /**
   * The order of the parameters must match the subclass constructor that casts the mapped array
   * entries. Reordering them would assign the wrong views or fail the casts.
   */
  protected ItemEditorStronglyRallyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abstractText, android.widget.TextView author,
      WorksCoverView cover, ImageView coverBottomIcon, TextView rank, WorksRankInfoView rankInfoRec,
      TextView recTags, TextView title) {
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
  public static ItemEditorStronglyRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorStronglyRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding typed as this class.
    return ViewDataBinding.<ItemEditorStronglyRallyBinding>inflateInternal(inflater, R.layout.item_editor_strongly_rally, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorStronglyRallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorStronglyRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemEditorStronglyRallyBinding>inflateInternal(inflater, R.layout.item_editor_strongly_rally, null, false, component);
  }

  public static ItemEditorStronglyRallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorStronglyRallyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, checked against this layout's ID, and casts the result to
    // this base type.
    return (ItemEditorStronglyRallyBinding)bind(component, view, R.layout.item_editor_strongly_rally);
  }
}
