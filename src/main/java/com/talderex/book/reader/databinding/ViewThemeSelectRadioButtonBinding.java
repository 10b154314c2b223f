/*
 * Wraps a layout whose root view is itself a ThemeSelectRadioButton, so the holder has no child
 * fields and getRoot returns the button with its own type. inflate creates it detached, adds it to
 * the parent on request and binds it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.bottom.ThemeSelectRadioButton;

public final class ViewThemeSelectRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ThemeSelectRadioButton rootView;

  private ViewThemeSelectRadioButtonBinding(@NonNull ThemeSelectRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ThemeSelectRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeSelectRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached button, so the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeSelectRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent relies on parent being
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_theme_select_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeSelectRadioButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. The cast below then
    // throws ClassCastException if the root is not a ThemeSelectRadioButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewThemeSelectRadioButtonBinding((ThemeSelectRadioButton) rootView);
  }
}
