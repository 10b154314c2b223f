/*
 * Binds view_item_category_detail, which exposes a plain View divider and a TextView worksKind.
 * Its inflate places the layout into the given parent and binds the parent, so getRoot returns
 * that parent and the two children are found beneath it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewItemCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView worksKind;

  private ViewItemCategoryDetailBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView worksKind) {
    this.rootView = rootView;
    this.divider = divider;
    this.worksKind = worksKind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The binding's root is the parent itself, so a null parent throws before inflation with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_item_category_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemCategoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so any view class with this id satisfies the lookup;
      // only its presence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.works_kind;
      TextView worksKind = ViewBindings.findChildViewById(rootView, id);
      if (worksKind == null) {
        break missingId;
      }

      return new ViewItemCategoryDetailBinding(rootView, divider, worksKind);
    }
    // getResourceName turns the failing id into a readable name for the message. The
    // NullPointerException signals a layout lacking a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
