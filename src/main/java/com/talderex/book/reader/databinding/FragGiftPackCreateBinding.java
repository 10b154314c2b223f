/*
 * Gives typed access to the frag_gift_pack_create layout, whose root is a LinearLayout. inflate
 * inflates the layout and passes its root to bind, or bind wraps a root that was inflated
 * elsewhere. bind resolves fourteen required views in alphabetical order of their ids. The first
 * absent view ends the search with a NullPointerException naming it, so a returned binding holds
 * all fourteen views. The fields mix platform widgets with app views such as BoxedWorksView,
 * GiftMessageView and RoundTipView.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.BoxedWorksView;
import com.talderex.book.reader.view.GiftMessageView;
import com.talderex.book.reader.view.RoundTipView;

public final class FragGiftPackCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableAmount;

  @NonNull
  public final BoxedWorksView boxedWorks;

  @NonNull
  public final Button btnCreateGiftPack;

  @NonNull
  public final TextView btnEditGiftNote;

  @NonNull
  public final TextView giftMessageHint;

  @NonNull
  public final GiftMessageView giftNoteView;

  @NonNull
  public final ImageView imgKnot;

  /**
   * An editable input field; the binding only exposes it and applies no rules to its text.
   */
  @NonNull
  public final EditText quantity;

  /**
   * roundTip1 and roundTip2 share a type but come from separate ids, round_tip_1 and round_tip_2,
   * so each must exist in the layout.
   */
  @NonNull
  public final RoundTipView roundTip1;

  @NonNull
  public final RoundTipView roundTip2;

  /**
   * Fully qualified because the simple name TextView already refers to the imported
   * android.widget.TextView; this field uses the app's own widget class of the same name.
   */
  @NonNull
  public final com.talderex.book.reader.widget.TextView txtWriteGiftNote;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView worksSubTitle;

  @NonNull
  public final TextView worksTitle;

  /**
   * Parameters follow the order of the lookups in bind, and bind passes them by position.
   * Reordering either side would put views of the same type, such as the several TextViews, into
   * the wrong fields without any compile error.
   */
  private FragGiftPackCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableAmount, @NonNull BoxedWorksView boxedWorks,
      @NonNull Button btnCreateGiftPack, @NonNull TextView btnEditGiftNote,
      @NonNull TextView giftMessageHint, @NonNull GiftMessageView giftNoteView,
      @NonNull ImageView imgKnot, @NonNull EditText quantity, @NonNull RoundTipView roundTip1,
      @NonNull RoundTipView roundTip2,
      @NonNull com.talderex.book.reader.widget.TextView txtWriteGiftNote, @NonNull TextView unit,
      @NonNull TextView worksSubTitle, @NonNull TextView worksTitle) {
    this.rootView = rootView;
    this.availableAmount = availableAmount;
    this.boxedWorks = boxedWorks;
    this.btnCreateGiftPack = btnCreateGiftPack;
    this.btnEditGiftNote = btnEditGiftNote;
    this.giftMessageHint = giftMessageHint;
    this.giftNoteView = giftNoteView;
    this.imgKnot = imgKnot;
    this.quantity = quantity;
    this.roundTip1 = roundTip1;
    this.roundTip2 = roundTip2;
    this.txtWriteGiftNote = txtWriteGiftNote;
    this.unit = unit;
    this.worksSubTitle = worksSubTitle;
    this.worksTitle = worksTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGiftPackCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGiftPackCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so bind always receives the layout
    // root. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_gift_pack_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGiftPackCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.available_amount;
      TextView availableAmount = ViewBindings.findChildViewById(rootView, id);
      if (availableAmount == null) {
        break missingId;
      }

      id = R.id.boxed_works;
      BoxedWorksView boxedWorks = ViewBindings.findChildViewById(rootView, id);
      if (boxedWorks == null) {
        break missingId;
      }

      id = R.id.btn_create_gift_pack;
      Button btnCreateGiftPack = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGiftPack == null) {
        break missingId;
      }

      id = R.id.btn_edit_gift_note;
      TextView btnEditGiftNote = ViewBindings.findChildViewById(rootView, id);
      if (btnEditGiftNote == null) {
        break missingId;
      }

      id = R.id.gift_message_hint;
      TextView giftMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageHint == null) {
        break missingId;
      }

      id = R.id.gift_note_view;
      GiftMessageView giftNoteView = ViewBindings.findChildViewById(rootView, id);
      if (giftNoteView == null) {
        break missingId;
      }

      id = R.id.img_knot;
      ImageView imgKnot = ViewBindings.findChildViewById(rootView, id);
      if (imgKnot == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.round_tip_1;
      RoundTipView roundTip1 = ViewBindings.findChildViewById(rootView, id);
      if (roundTip1 == null) {
        break missingId;
      }

      id = R.id.round_tip_2;
      RoundTipView roundTip2 = ViewBindings.findChildViewById(rootView, id);
      if (roundTip2 == null) {
        break missingId;
      }

      // The assignment target is the app's TextView class, so a plain platform TextView under this
      // id would fail the cast.
      id = R.id.txt_write_gift_note;
      com.talderex.book.reader.widget.TextView txtWriteGiftNote = ViewBindings.findChildViewById(rootView, id);
      if (txtWriteGiftNote == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.works_sub_title;
      TextView worksSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (worksSubTitle == null) {
        break missingId;
      }

      id = R.id.works_title;
      TextView worksTitle = ViewBindings.findChildViewById(rootView, id);
      if (worksTitle == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type, and it runs only after all fourteen
      // lookups return non-null.
      return new FragGiftPackCreateBinding((LinearLayout) rootView, availableAmount, boxedWorks,
          btnCreateGiftPack, btnEditGiftNote, giftMessageHint, giftNoteView, imgKnot, quantity,
          roundTip1, roundTip2, txtWriteGiftNote, unit, worksSubTitle, worksTitle);
    }
    // Example: if every view is present except unit, the lookups pass through txt_write_gift_note,
    // id is left at R.id.unit, and the message ends in id/unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
