/*
 * Binds the card_gift_message layout by holding its RelativeLayout root, the gift message view and
 * the user avatar. inflate creates the layout and then goes through bind. bind looks up both child
 * views by id and throws if either is missing, so a returned binding always has both children set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.GiftMessageView;
import com.talderex.book.reader.view.UserAvatarView;

public final class CardGiftMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GiftMessageView giftMessage;

  @NonNull
  public final UserAvatarView userAvatar;

  private CardGiftMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull GiftMessageView giftMessage, @NonNull UserAvatarView userAvatar) {
    this.rootView = rootView;
    this.giftMessage = giftMessage;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching and is added with addView afterwards, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.card_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGiftMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup exit with id still holding the id that was not found,
    // so the message names the first missing view.
    missingId: {
      id = R.id.gift_message;
      GiftMessageView giftMessage = ViewBindings.findChildViewById(rootView, id);
      if (giftMessage != null) {
        id = R.id.user_avatar;
        UserAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
        if (userAvatar != null) {
          // The cast relies on the given view being the layout's RelativeLayout root.
          return new CardGiftMessageBinding((RelativeLayout) rootView, giftMessage, userAvatar);
        }
      }
      break missingId;
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
