/*
 * Wraps the card_xiaoya_widget_card layout, whose root is a FrameLayout, in an object exposing its
 * icon ImageView and three text fields. The text fields use the app's own TextView type from its
 * widget package, not android.widget. inflate builds the tree and hands it to bind. bind looks up
 * the four children in a fixed order and constructs the binding only if all are present; otherwise
 * it throws naming the first missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class CardXiaoyaWidgetCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView xiaoyaContent;

  @NonNull
  public final ImageView xiaoyaIcon;

  @NonNull
  public final TextView xiaoyaIssue;

  @NonNull
  public final TextView xiaoyaTitle;

  private CardXiaoyaWidgetCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView xiaoyaContent, @NonNull ImageView xiaoyaIcon, @NonNull TextView xiaoyaIssue,
      @NonNull TextView xiaoyaTitle) {
    this.rootView = rootView;
    this.xiaoyaContent = xiaoyaContent;
    this.xiaoyaIcon = xiaoyaIcon;
    this.xiaoyaIssue = xiaoyaIssue;
    this.xiaoyaTitle = xiaoyaTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardXiaoyaWidgetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardXiaoyaWidgetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_xiaoya_widget_card, parent, false);
    // attachToParent true requires a non-null parent. With the single-argument inflate the parent
    // is null and attaching is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardXiaoyaWidgetCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null and breaks out of
    // the block, id still holds that view's resource id and the exception below names it. For
    // example, if xiaoya_issue is absent, id is R.id.xiaoya_issue and the xiaoya_title lookup
    // never runs.
    missingId: {
      id = R.id.xiaoya_content;
      TextView xiaoyaContent = ViewBindings.findChildViewById(rootView, id);
      if (xiaoyaContent == null) {
        break missingId;
      }

      id = R.id.xiaoya_icon;
      ImageView xiaoyaIcon = ViewBindings.findChildViewById(rootView, id);
      if (xiaoyaIcon == null) {
        break missingId;
      }

      id = R.id.xiaoya_issue;
      TextView xiaoyaIssue = ViewBindings.findChildViewById(rootView, id);
      if (xiaoyaIssue == null) {
        break missingId;
      }

      id = R.id.xiaoya_title;
      TextView xiaoyaTitle = ViewBindings.findChildViewById(rootView, id);
      if (xiaoyaTitle == null) {
        break missingId;
      }

      return new CardXiaoyaWidgetCardBinding((FrameLayout) rootView, xiaoyaContent, xiaoyaIcon,
          xiaoyaIssue, xiaoyaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
