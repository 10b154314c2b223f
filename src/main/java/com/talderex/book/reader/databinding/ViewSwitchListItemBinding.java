/*
 * Wraps the view_switch_list_item layout so callers get typed handles to its two dividers, its
 * Switch and its title instead of finding them by id. Both inflate overloads create the layout and
 * pass it to bind, and bind can also be called on a view that is already inflated. bind resolves
 * each child once into a final field. If any child is missing, bind throws rather than returning a
 * partly filled holder.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.panel.Switch;

public final class ViewSwitchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  private ViewSwitchListItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull Switch switchButton, @NonNull TextView title, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.switchButton = switchButton;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and any layout params a
    // parent would supply are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching.
    // The explicit addView then attaches the view, so a parent must be given whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_switch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id still naming
    // the missing child. For example, a layout without the title leaves id equal to R.id.title,
    // and the exception message names that resource.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.switch_button;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ViewSwitchListItemBinding((LinearLayout) rootView, bottomDivider, switchButton,
          title, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
