/*
 * Binds the essay reader's bottom bar: two CommandBarButtons (comment and donate) and an
 * EssayLikeView, all found inside a parent view. inflate adds the layout's views into the given
 * parent and then calls bind on that parent, so getRoot returns the parent rather than a new view.
 * bind can also be called on any existing tree, and it throws unless all three children are found,
 * so a binding never holds a null reference.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CommandBarButton;
import com.talderex.book.reader.view.EssayLikeView;

import java.util.Objects;

public final class ViewEssayReaderBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommandBarButton btnComment;

  @NonNull
  public final CommandBarButton btnDonate;

  @NonNull
  public final EssayLikeView btnFav;

  private ViewEssayReaderBottomBinding(@NonNull View rootView,
      @NonNull CommandBarButton btnComment, @NonNull CommandBarButton btnDonate,
      @NonNull EssayLikeView btnFav) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnDonate = btnDonate;
    this.btnFav = btnFav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEssayReaderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent", because the views must be attached somewhere for
    // bind to find them.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_essay_reader_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEssayReaderBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so the exception after the block
    // names the first missing view; for example, a tree without btn_donate reports the resource
    // name of btn_donate, and btn_fav is never looked up.
    missingId: {
      id = R.id.btn_comment;
      CommandBarButton btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_donate;
      CommandBarButton btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      EssayLikeView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      return new ViewEssayReaderBottomBinding(rootView, btnComment, btnDonate, btnFav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
