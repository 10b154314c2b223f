/*
 * Binds the base_checkbox_filter_view layout, whose views are inflated straight into a
 * caller-supplied parent, to typed references for a divider and two IndicatedTextView buttons.
 * Unlike the other bindings here, inflate requires a parent and binds using that parent as the
 * root, so getRoot returns the parent rather than a view of the layout's own. bind looks up each
 * child by ID and throws an exception naming the first one it does not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.IndicatedTextView;

public final class BaseCheckboxFilterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final IndicatedTextView dropDownChapterButton;

  @NonNull
  public final IndicatedTextView dropDownMenuButton;

  private BaseCheckboxFilterViewBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull IndicatedTextView dropDownChapterButton,
      @NonNull IndicatedTextView dropDownMenuButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.dropDownChapterButton = dropDownChapterButton;
    this.dropDownMenuButton = dropDownMenuButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCheckboxFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the inflated views become its children and the parent
    // becomes the binding's root. A null parent throws here, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so no separate addView
    // follows.
    inflater.inflate(R.layout.base_checkbox_filter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseCheckboxFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as divider, chapter button, then menu button. A break leaves id at the
    // failing ID for the error message below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drop_down_chapter_button;
      IndicatedTextView dropDownChapterButton = ViewBindings.findChildViewById(rootView, id);
      if (dropDownChapterButton == null) {
        break missingId;
      }

      id = R.id.drop_down_menu_button;
      IndicatedTextView dropDownMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenuButton == null) {
        break missingId;
      }

      // rootView is stored without any cast, because the root here may be any View.
      return new BaseCheckboxFilterViewBinding(rootView, divider, dropDownChapterButton,
          dropDownMenuButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
