/*
 * Binds the item_agent_center_empty_works layout, a FrameLayout root holding a single required
 * TextView named cover. The no-parent inflate passes a null parent and no attachment, and both
 * inflate paths end in bind. bind throws a NullPointerException naming R.id.cover if that child is
 * absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ItemAgentCenterEmptyWorksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cover;

  private ItemAgentCenterEmptyWorksBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentCenterEmptyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentCenterEmptyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_agent_center_empty_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentCenterEmptyWorksBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cover;
      TextView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      return new ItemAgentCenterEmptyWorksBinding((FrameLayout) rootView, cover);
    }
    // Reached only by a break: id still holds the ID of the lookup that failed, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
