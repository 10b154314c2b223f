/*
 * Holds typed references to a gift box, a message and a title view inside a layout that is
 * inflated straight into a parent. inflate adds the layout's children to the parent and then bind
 * searches that parent, so the parent itself becomes the root view. bind checks each id in turn
 * and throws, naming that resource, at the first one it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.BoxedWorksView;
import com.talderex.book.reader.widget.TextView;

public final class ViewShareGiftPackInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BoxedWorksView giftBox;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ViewShareGiftPackInfoBinding(@NonNull View rootView, @NonNull BoxedWorksView giftBox, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.giftBox = giftBox;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareGiftPackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the content is inflated directly into it and it
    // also serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the content. bind then looks the
    // ids up under the parent, not under a new root.
    inflater.inflate(R.layout.view_share_gift_pack_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShareGiftPackInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.gift_box;
      BoxedWorksView giftBox = ViewBindings.findChildViewById(rootView, id);
      if (giftBox == null) {
        // Leaving the labelled block while id still holds the failed lookup lets the code after
        // the block name that resource.
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewShareGiftPackInfoBinding(rootView, giftBox, message, title);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
