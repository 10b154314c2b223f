/*
 * Exposes the six views of the view_essay_header layout plus one bindable header entity, and
 * offers inflate and bind entry points that return a binding for that layout. Callers create the
 * binding first, then pass an entity to setEssayHeader. ViewEssayHeaderBindingImpl copies the
 * title, author name and avatar from that entity into three of the views on its next binding pass.
 * getEssayHeader returns whatever the setter last stored.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.EssayReaderHeaderEntity;
import com.talderex.book.reader.view.AdvancedAvatarView;
import com.talderex.book.reader.view.ParagraphView;

public abstract class ViewEssayHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedAvatarView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ParagraphView essayAbstract;

  @NonNull
  public final TextView essayCategory;

  @NonNull
  public final TextView essayInfo;

  @NonNull
  public final TextView essayTitle;

  /**
   * Written only by the subclass setter; a null value makes the binding pass hand null text and a
   * null avatar URL to the views.
   */
  @Bindable
  protected EssayReaderHeaderEntity mEssayHeader;

  /**
   * Receives views the subclass has already located in the inflated tree; the final fields are
   * assigned once here.
   */
  protected ViewEssayHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedAvatarView authorAvatar, TextView authorName, ParagraphView essayAbstract,
      TextView essayCategory, TextView essayInfo, TextView essayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.essayAbstract = essayAbstract;
    this.essayCategory = essayCategory;
    this.essayInfo = essayInfo;
    this.essayTitle = essayTitle;
  }

  public abstract void setEssayHeader(@Nullable EssayReaderHeaderEntity essayHeader);

  @Nullable
  public EssayReaderHeaderEntity getEssayHeader() {
    return mEssayHeader;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new view is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ViewEssayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEssayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEssayHeaderBinding>inflateInternal(inflater, R.layout.view_essay_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEssayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEssayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ViewEssayHeaderBinding>inflateInternal(inflater, R.layout.view_essay_header, null, false, component);
  }

  @NonNull
  public static ViewEssayHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEssayHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_essay_header.
    return (ViewEssayHeaderBinding)bind(component, view, R.layout.view_essay_header);
  }
}
