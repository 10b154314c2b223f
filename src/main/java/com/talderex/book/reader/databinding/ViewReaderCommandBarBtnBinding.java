/*
 * Binds the command bar button layout: a ConstraintLayout holding an icon, a label text and a red
 * badge with a count text. inflate produces the root view and hands it to bind. bind looks up the
 * four children and builds the binding only when all of them exist; otherwise it throws with the
 * missing view's resource name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewReaderCommandBarBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RoundedLinearLayout redBadge;

  @NonNull
  public final TextView text;

  private ViewReaderCommandBarBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeCount, @NonNull AppCompatImageView icon,
      @NonNull RoundedLinearLayout redBadge, @NonNull TextView text) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.icon = icon;
    this.redBadge = redBadge;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderCommandBarBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderCommandBarBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added, so the parent's layout params still apply.
    // When attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.view_reader_command_bar_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderCommandBarBtnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, it holds the first absent view, checked in the order badge
    // count, icon, red badge, text.
    missingId: {
      id = R.id.badge_count;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.red_badge;
      RoundedLinearLayout redBadge = ViewBindings.findChildViewById(rootView, id);
      if (redBadge == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ViewReaderCommandBarBtnBinding((ConstraintLayout) rootView, badgeCount, icon,
          redBadge, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
