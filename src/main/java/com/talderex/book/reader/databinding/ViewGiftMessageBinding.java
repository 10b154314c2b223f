/*
 * Binds the giver, recipient, time and note views of a gift message laid out inside a scrolling
 * container. inflate puts the layout's children straight into a caller-supplied parent, and bind
 * then searches that parent. The parent becomes the binding's root. Each of the five views must be
 * found, or bind throws naming the first missing id.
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
import com.talderex.book.reader.view.FlexibleScrollView;
import com.talderex.book.reader.view.ParagraphView;

public final class ViewGiftMessageBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. On the inflate path this is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ParagraphView giftNote;

  @NonNull
  public final FlexibleScrollView giftNoteContainer;

  @NonNull
  public final ParagraphView giveTime;

  @NonNull
  public final ParagraphView giver;

  @NonNull
  public final ParagraphView recipient;

  private ViewGiftMessageBinding(@NonNull View rootView, @NonNull ParagraphView giftNote,
      @NonNull FlexibleScrollView giftNoteContainer, @NonNull ParagraphView giveTime,
      @NonNull ParagraphView giver, @NonNull ParagraphView recipient) {
    this.rootView = rootView;
    this.giftNote = giftNote;
    this.giftNoteContainer = giftNoteContainer;
    this.giveTime = giveTime;
    this.giver = giver;
    this.recipient = recipient;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is mandatory because the layout's views are added directly into it. The null check
    // throws before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // or attach flag is needed.
    inflater.inflate(R.layout.view_gift_message, parent);
    // Binding against the parent works because the inflated views are now its descendants. If the
    // parent already held views with the same ids, findChildViewById may return one of those
    // instead.
    return bind(parent);
  }

  @NonNull
  public static ViewGiftMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null leaves the block with id set to that view's id, for the
    // error message below.
    missingId: {
      id = R.id.gift_note;
      ParagraphView giftNote = ViewBindings.findChildViewById(rootView, id);
      if (giftNote == null) {
        break missingId;
      }

      id = R.id.gift_note_container;
      FlexibleScrollView giftNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftNoteContainer == null) {
        break missingId;
      }

      id = R.id.give_time;
      ParagraphView giveTime = ViewBindings.findChildViewById(rootView, id);
      if (giveTime == null) {
        break missingId;
      }

      id = R.id.giver;
      ParagraphView giver = ViewBindings.findChildViewById(rootView, id);
      if (giver == null) {
        break missingId;
      }

      id = R.id.recipient;
      ParagraphView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      // The five lookups succeeded in the order gift_note, gift_note_container, give_time, giver,
      // recipient, and the root is passed through unchanged.
      return new ViewGiftMessageBinding(rootView, giftNote, giftNoteContainer, giveTime, giver,
          recipient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
