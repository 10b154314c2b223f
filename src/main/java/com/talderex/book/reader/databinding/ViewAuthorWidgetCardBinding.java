/*
 * Declares the data-binding holder for the author widget card: eight view fields plus a bindable
 * AuthorWidgetCardEntity. setAuthor is left to a subclass, which refreshes the views from that
 * entity. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.view_author_widget_card, and bind does the same for an existing view. Each uses
 * DataBindingUtil's default component when the caller gives none. Callers obtain a binding this
 * way, then call setAuthor to fill it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.AuthorWidgetCardEntity;
import com.talderex.book.reader.view.AdvancedAvatarView;
import com.talderex.book.reader.view.EllipsizeTextView;
import com.talderex.book.reader.view.WidgetMoreButton;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewAuthorWidgetCardBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedAvatarView authorAvatar;

  @NonNull
  public final TextView authorIntro;

  @NonNull
  public final android.widget.TextView authorName;

  @NonNull
  public final EllipsizeTextView authorWorks;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final WidgetMoreButton titleLink;

  @NonNull
  public final android.widget.TextView worksInfo;

  @Bindable
  protected AuthorWidgetCardEntity mAuthor;

  protected ViewAuthorWidgetCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedAvatarView authorAvatar, TextView authorIntro, android.widget.TextView authorName,
      EllipsizeTextView authorWorks, android.widget.TextView title, ConstraintLayout titleContainer,
      WidgetMoreButton titleLink, android.widget.TextView worksInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    // View fields are assigned right after super, so they are already set when the subclass
    // constructor goes on to use them.
    this.authorAvatar = authorAvatar;
    this.authorIntro = authorIntro;
    this.authorName = authorName;
    this.authorWorks = authorWorks;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleLink = titleLink;
    this.worksInfo = worksInfo;
  }

  public abstract void setAuthor(@Nullable AuthorWidgetCardEntity author);

  @Nullable
  public AuthorWidgetCardEntity getAuthor() {
    return mAuthor;
  }

  @NonNull
  public static ViewAuthorWidgetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAuthorWidgetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds. attachToRoot true also adds the card to root.
    return ViewDataBinding.<ViewAuthorWidgetCardBinding>inflateInternal(inflater, R.layout.view_author_widget_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAuthorWidgetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAuthorWidgetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the card's root view gets no parent-derived layout params.
    return ViewDataBinding.<ViewAuthorWidgetCardBinding>inflateInternal(inflater, R.layout.view_author_widget_card, null, false, component);
  }

  public static ViewAuthorWidgetCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAuthorWidgetCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id. The cast to this type
    // holds only when view came from view_author_widget_card.
    return (ViewAuthorWidgetCardBinding)bind(component, view, R.layout.view_author_widget_card);
  }
}
