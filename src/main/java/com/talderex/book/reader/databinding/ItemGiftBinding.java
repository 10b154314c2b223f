/*
 * Binds the item_gift layout, which is inflated straight into a parent, so the binding's root is
 * that parent rather than a new view. bind looks up the gift box and giver views by id. If one is
 * absent, it fails with that view's resource name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.BoxedWorksView;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BoxedWorksView giftBox;

  @NonNull
  public final TextView giver;

  private ItemGiftBinding(@NonNull View rootView, @NonNull BoxedWorksView giftBox,
      @NonNull TextView giver) {
    this.rootView = rootView;
    this.giftBox = giftBox;
    this.giver = giver;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent. That is why parent must
    // be non-null, and why it is the view searched in bind.
    inflater.inflate(R.layout.item_gift, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first lookup that returns null, leaving id holding that
    // view's id for the error message. It returns a binding only when both views are found.
    missingId: {
      id = R.id.gift_box;
      BoxedWorksView giftBox = ViewBindings.findChildViewById(rootView, id);
      if (giftBox == null) {
        break missingId;
      }

      id = R.id.giver;
      TextView giver = ViewBindings.findChildViewById(rootView, id);
      if (giver == null) {
        break missingId;
      }

      return new ItemGiftBinding((View) rootView, giftBox, giver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
