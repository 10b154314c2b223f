/*
 * Binds the reader variant of the target selector. Its cancel button is a ReaderWhiteButton, while
 * the primary button is a ButtonBlue and the container a SelectorItemGridView. inflate creates the
 * layout detached, attaches it when asked and passes it to bind. bind fills the three fields once
 * and throws with the missing child's resource name if any lookup fails.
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
import com.talderex.book.reader.view.ReaderWhiteButton;
import com.talderex.book.reader.view.SelectorItemGridView;
import com.talderex.book.reader.widget.ButtonBlue;

public final class ViewTargetSelectorInReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReaderWhiteButton btnCancel;

  @NonNull
  public final ButtonBlue btnPrimary;

  @NonNull
  public final SelectorItemGridView targetsContainer;

  private ViewTargetSelectorInReaderBinding(@NonNull LinearLayout rootView,
      @NonNull ReaderWhiteButton btnCancel, @NonNull ButtonBlue btnPrimary,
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
  public static ViewTargetSelectorInReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a free-standing root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTargetSelectorInReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The optional addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_target_selector_in_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTargetSelectorInReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup, id is updated so a failed lookup leaves id at that child. For example,
    // if btn_primary is missing, the error names R.id.btn_primary even when targets_container is
    // also absent.
    missingId: {
      id = R.id.btn_cancel;
      // Assigning to ReaderWhiteButton means btn_cancel in this layout must be that class. A
      // different button type makes the assignment throw ClassCastException.
      ReaderWhiteButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      ButtonBlue btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.targets_container;
      SelectorItemGridView targetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetsContainer == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a LinearLayout.
      return new ViewTargetSelectorInReaderBinding((LinearLayout) rootView, btnCancel, btnPrimary,
          targetsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
