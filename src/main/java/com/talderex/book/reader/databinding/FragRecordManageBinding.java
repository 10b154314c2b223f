/*
 * Holds references to six child views of the frag_record_manage layout and its LinearLayoutCompat
 * root. inflate inflates without attaching, optionally adds the root to the given parent, and then
 * calls bind. bind resolves each child by id in a fixed order and, at the first miss, throws a
 * NullPointerException naming the missing id. Instances come only from bind, after every lookup
 * has succeeded.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.ButtonWhite;

public final class FragRecordManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonBlue addToShelf;

  @NonNull
  public final ButtonWhite cancel;

  @NonNull
  public final ButtonWhite delete;

  @NonNull
  public final RadioGroup ebookBottomPanel;

  @NonNull
  public final RadioButton selectAll;

  @NonNull
  public final RadioButton selectCurrent;

  /**
   * Private, and reached only from bind once all six children were found, so none of the final
   * fields is null.
   */
  private FragRecordManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonBlue addToShelf, @NonNull ButtonWhite cancel, @NonNull ButtonWhite delete,
      @NonNull RadioGroup ebookBottomPanel, @NonNull RadioButton selectAll,
      @NonNull RadioButton selectCurrent) {
    this.rootView = rootView;
    this.addToShelf = addToShelf;
    this.cancel = cancel;
    this.delete = delete;
    this.ebookBottomPanel = ebookBottomPanel;
    this.selectAll = selectAll;
    this.selectCurrent = selectCurrent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRecordManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRecordManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind casts to LinearLayoutCompat.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.frag_record_manage, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so callers
      // asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRecordManageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // Falling out of the block always means failure.
    missingId: {
      id = R.id.add_to_shelf;
      ButtonBlue addToShelf = ViewBindings.findChildViewById(rootView, id);
      if (addToShelf == null) {
        break missingId;
      }

      id = R.id.cancel;
      ButtonWhite cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      ButtonWhite delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ebook_bottom_panel;
      RadioGroup ebookBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (ebookBottomPanel == null) {
        break missingId;
      }

      id = R.id.select_all;
      RadioButton selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_current;
      RadioButton selectCurrent = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrent == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new FragRecordManageBinding((LinearLayoutCompat) rootView, addToShelf, cancel, delete,
          ebookBottomPanel, selectAll, selectCurrent);
    }
    // Example: if select_all is missing, the earlier four lookups pass and the message ends with
    // select_all's full resource name, which tells the maintainer which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
