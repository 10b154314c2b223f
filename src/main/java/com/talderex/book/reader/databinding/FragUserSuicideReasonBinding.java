/*
 * Wraps the frag_user_suicide_reason layout in typed references. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up the twelve required
 * children by id and stores them all in one immutable instance. The root must be a LinearLayout,
 * and bind throws at the first id with no matching view, so a caller gets either a fully filled
 * binding or an exception, never a partial one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragUserSuicideReasonBinding implements ViewBinding {
  /**
   * The layout's top view, taken as given to bind and cast there; it is not looked up by id, and
   * getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBlue90 done;

  @NonNull
  public final CheckBox reason1;

  @NonNull
  public final CheckBox reason2;

  @NonNull
  public final CheckBox reason3;

  @NonNull
  public final CheckBox reason4;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final RoundedLinearLayout root1;

  @NonNull
  public final RoundedLinearLayout root2;

  @NonNull
  public final RoundedLinearLayout root3;

  @NonNull
  public final RoundedConstraintLayout root4;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragUserSuicideReasonBinding(@NonNull LinearLayout rootView, @NonNull ButtonBlue90 done,
      @NonNull CheckBox reason1, @NonNull CheckBox reason2, @NonNull CheckBox reason3,
      @NonNull CheckBox reason4, @NonNull EditText reasonEdit, @NonNull TextView reasonText,
      @NonNull RoundedLinearLayout root1, @NonNull RoundedLinearLayout root2,
      @NonNull RoundedLinearLayout root3, @NonNull RoundedConstraintLayout root4,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.done = done;
    this.reason1 = reason1;
    this.reason2 = reason2;
    this.reason3 = reason3;
    this.reason4 = reason4;
    this.reasonEdit = reasonEdit;
    this.reasonText = reasonText;
    this.root1 = root1;
    this.root2 = root2;
    this.root3 = root3;
    this.root4 = root4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserSuicideReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserSuicideReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params for the root.
    // Attaching is done separately below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.frag_user_suicide_reason, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserSuicideReasonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, if reason_1 and reason_2 resolve but reason_3 does not, id is
    // R.id.reason_3, the message names reason_3, and reason_4 onward are never searched.
    missingId: {
      id = R.id.done;
      // findChildViewById searches the views under rootView, not rootView itself; a null result
      // ends the block at once.
      ButtonBlue90 done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.reason_1;
      CheckBox reason1 = ViewBindings.findChildViewById(rootView, id);
      if (reason1 == null) {
        break missingId;
      }

      id = R.id.reason_2;
      CheckBox reason2 = ViewBindings.findChildViewById(rootView, id);
      if (reason2 == null) {
        break missingId;
      }

      id = R.id.reason_3;
      CheckBox reason3 = ViewBindings.findChildViewById(rootView, id);
      if (reason3 == null) {
        break missingId;
      }

      id = R.id.reason_4;
      CheckBox reason4 = ViewBindings.findChildViewById(rootView, id);
      if (reason4 == null) {
        break missingId;
      }

      id = R.id.reason_edit;
      EditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.root1;
      RoundedLinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.root2;
      RoundedLinearLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      id = R.id.root3;
      RoundedLinearLayout root3 = ViewBindings.findChildViewById(rootView, id);
      if (root3 == null) {
        break missingId;
      }

      id = R.id.root4;
      RoundedConstraintLayout root4 = ViewBindings.findChildViewById(rootView, id);
      if (root4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragUserSuicideReasonBinding((LinearLayout) rootView, done, reason1, reason2,
          reason3, reason4, reasonEdit, reasonText, root1, root2, root3, root4, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
