/*
 * Wraps the frag_user_suicide_tips layout in typed references to a LinearLayout root and four
 * children: checkbox, done, suicideTerms and toolbar. inflate builds the tree unattached,
 * optionally adds it to a parent, then calls bind. bind resolves the ids in that order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragUserSuicideTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ButtonBlue90 done;

  @NonNull
  public final TextView suicideTerms;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Private: only bind creates instances, once every view has been found.
   */
  private FragUserSuicideTipsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ButtonBlue90 done, @NonNull TextView suicideTerms, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.done = done;
    this.suicideTerms = suicideTerms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserSuicideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserSuicideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; it is not attached by this
    // call.
    View root = inflater.inflate(R.layout.frag_user_suicide_tips, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserSuicideTipsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so after a break it holds the failing id. For example,
    // with checkbox and done present but suicide_terms absent, the message names suicide_terms and
    // toolbar is never searched.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.done;
      ButtonBlue90 done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.suicide_terms;
      TextView suicideTerms = ViewBindings.findChildViewById(rootView, id);
      if (suicideTerms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragUserSuicideTipsBinding((LinearLayout) rootView, checkbox, done, suicideTerms,
          toolbar);
    }
    // The id is reported by resource name rather than raw number; the method throws instead of
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
