/*
 * Binds the card_essay_widget layout, a ConstraintLayout card with a title, abstract, info line
 * and thumbnail. inflate creates the tree and delegates to bind, which resolves the four children
 * in the order abstract, info, thumbnail, title through a labeled block. The first null lookup
 * stores its id and breaks to a single throw; otherwise the holder is built with all four views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class CardEssayWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView essayAbstract;

  @NonNull
  public final TextView essayInfo;

  @NonNull
  public final ImageView essayThumbnail;

  @NonNull
  public final TextView essayTitle;

  private CardEssayWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView essayAbstract, @NonNull TextView essayInfo,
      @NonNull ImageView essayThumbnail, @NonNull TextView essayTitle) {
    this.rootView = rootView;
    this.essayAbstract = essayAbstract;
    this.essayInfo = essayInfo;
    this.essayThumbnail = essayThumbnail;
    this.essayTitle = essayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEssayWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEssayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, as in the one-argument overload. In
    // that case the view gets no layout params derived from a parent and is not attached.
    View root = inflater.inflate(R.layout.card_essay_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEssayWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Example: in a layout missing both essay_info and essay_title, the lookup breaks at
    // essay_info, the second check, so the exception names only essay_info.
    missingId: {
      TextView essayAbstract = ViewBindings.findChildViewById(rootView, R.id.essay_abstract);
      if (essayAbstract == null) {
        id = R.id.essay_abstract;
        break missingId;
      }

      TextView essayInfo = ViewBindings.findChildViewById(rootView, R.id.essay_info);
      if (essayInfo == null) {
        id = R.id.essay_info;
        break missingId;
      }

      ImageView essayThumbnail = ViewBindings.findChildViewById(rootView, R.id.essay_thumbnail);
      if (essayThumbnail == null) {
        id = R.id.essay_thumbnail;
        break missingId;
      }

      TextView essayTitle = ViewBindings.findChildViewById(rootView, R.id.essay_title);
      if (essayTitle == null) {
        id = R.id.essay_title;
        break missingId;
      }

      return new CardEssayWidgetBinding((ConstraintLayout) rootView, essayAbstract, essayInfo,
          essayThumbnail, essayTitle);
    }
    // Execution reaches this point only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
