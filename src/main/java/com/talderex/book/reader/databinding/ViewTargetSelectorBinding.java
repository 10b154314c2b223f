/*
 * Binds the target selector layout, which holds a SelectorItemGridView container, a ButtonWhite
 * cancel button and a ButtonBlue primary button. inflate builds the layout without attaching, adds
 * it to the parent on request and hands it to bind. bind resolves the three children into final
 * fields, so the holder does not change after construction. A missing child aborts with a
 * NullPointerException that names it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.SelectorItemGridView;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.ButtonWhite;

public final class ViewTargetSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWhite btnCancel;

  @NonNull
  public final ButtonBlue btnPrimary;

  @NonNull
  public final SelectorItemGridView targetsContainer;

  private ViewTargetSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWhite btnCancel, @NonNull ButtonBlue btnPrimary,
      @NonNull SelectorItemGridView targetsContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPrimary = btnPrimary;
    this.targetsContainer = targetsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTargetSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root because no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTargetSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_target_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTargetSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order cancel, primary, container, and id always holds the one
    // being looked up. The message therefore names the first child that is absent.
    missingId: {
      id = R.id.btn_cancel;
      ButtonWhite btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      ButtonBlue btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.targets_container;
      // The lookup result is assigned to SelectorItemGridView, so a view of another class under
      // this id fails with ClassCastException here rather than returning null.
      SelectorItemGridView targetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetsContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ViewTargetSelectorBinding((LinearLayout) rootView, btnCancel, btnPrimary,
          targetsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
