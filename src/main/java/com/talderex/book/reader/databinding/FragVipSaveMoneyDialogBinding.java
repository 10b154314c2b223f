/*
 * Holds typed references to the views of the save-money dialog layout and builds them either by
 * inflating that layout or by looking them up inside an already inflated root. Both inflate
 * overloads end in bind, which resolves each required child by id in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. The root must be a
 * LinearLayout, since bind casts it to one. All fields are final and set once in the private
 * constructor, so a returned binding has every view present.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.TextView;

public final class FragVipSaveMoneyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBlue close;

  @NonNull
  public final TextView discountCount;

  @NonNull
  public final TextView discountSave;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final ImageView iconCart;

  @NonNull
  public final ImageView iconReading;

  @NonNull
  public final TextView libTitle;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyDes;

  @NonNull
  public final TextView readingCount;

  @NonNull
  public final TextView readingSave;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private FragVipSaveMoneyDialogBinding(@NonNull LinearLayout rootView, @NonNull ButtonBlue close,
      @NonNull TextView discountCount, @NonNull TextView discountSave,
      @NonNull TextView discountTitle, @NonNull ImageView iconCart, @NonNull ImageView iconReading,
      @NonNull TextView libTitle, @NonNull TextView money, @NonNull TextView moneyDes,
      @NonNull TextView readingCount, @NonNull TextView readingSave) {
    this.rootView = rootView;
    this.close = close;
    this.discountCount = discountCount;
    this.discountSave = discountSave;
    this.discountTitle = discountTitle;
    this.iconCart = iconCart;
    this.iconReading = iconReading;
    this.libTitle = libTitle;
    this.money = money;
    this.moneyDes = moneyDes;
    this.readingCount = readingCount;
    this.readingSave = readingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVipSaveMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVipSaveMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for the root from
    // parent, yet returns the layout's own root rather than the parent, which is what bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.frag_vip_save_money_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVipSaveMoneyDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, so breaking out of the labeled block skips the
    // constructor call and reaches the throw with id naming the view that was not found. Example:
    // if discount_count is absent, close is found, id becomes R.id.discount_count, the break
    // fires, and the message ends in that entry's resource name.
    missingId: {
      id = R.id.close;
      ButtonBlue close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.discount_count;
      TextView discountCount = ViewBindings.findChildViewById(rootView, id);
      if (discountCount == null) {
        break missingId;
      }

      id = R.id.discount_save;
      TextView discountSave = ViewBindings.findChildViewById(rootView, id);
      if (discountSave == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.icon_cart;
      ImageView iconCart = ViewBindings.findChildViewById(rootView, id);
      if (iconCart == null) {
        break missingId;
      }

      id = R.id.icon_reading;
      ImageView iconReading = ViewBindings.findChildViewById(rootView, id);
      if (iconReading == null) {
        break missingId;
      }

      id = R.id.lib_title;
      TextView libTitle = ViewBindings.findChildViewById(rootView, id);
      if (libTitle == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_des;
      TextView moneyDes = ViewBindings.findChildViewById(rootView, id);
      if (moneyDes == null) {
        break missingId;
      }

      id = R.id.reading_count;
      TextView readingCount = ViewBindings.findChildViewById(rootView, id);
      if (readingCount == null) {
        break missingId;
      }

      id = R.id.reading_save;
      TextView readingSave = ViewBindings.findChildViewById(rootView, id);
      if (readingSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragVipSaveMoneyDialogBinding((LinearLayout) rootView, close, discountCount,
          discountSave, discountTitle, iconCart, iconReading, libTitle, money, moneyDes,
          readingCount, readingSave);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
