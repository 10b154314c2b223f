/*
 * Wraps the VIP center info item layout, a RoundedConstraintLayout with one title TextView.
 * inflate creates the tree from its layout resource and passes the root to bind. bind returns a
 * holder once the title is found and otherwise throws a NullPointerException naming the title id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

/**
 * Instances exist only after bind has found the title.
 */
public final class ViewVipCenterInfoItemBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ViewVipCenterInfoItemBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipCenterInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipCenterInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent adds it afterwards and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_vip_center_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipCenterInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The single required lookup: a missing title breaks out with id still set to R.id.title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Succeeds only when the root is a RoundedConstraintLayout.
      return new ViewVipCenterInfoItemBinding((RoundedConstraintLayout) rootView, title);
    }
    // Reached only through the break above, so id always names the title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
