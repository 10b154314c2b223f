/*
 * View binding for frag_dialog_override_token: a LinearLayoutCompat root that holds a confirm
 * button, an EditText and a title. inflate loads the layout, attaches it to the parent only when
 * asked, and passes the root to bind. bind checks confirm, edit_text and title in that order and
 * stops at the first one that is absent, throwing a NullPointerException with its resource name.
 * Otherwise all three views go into the final fields.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.TextView;

public final class FragDialogOverrideTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonBlue confirm;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView title;

  private FragDialogOverrideTokenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonBlue confirm, @NonNull EditText editText, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.editText = editText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDialogOverrideTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDialogOverrideTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. The parent, which must
    // then be non-null, receives it through addView below.
    View root = inflater.inflate(R.layout.frag_dialog_override_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDialogOverrideTokenBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // If confirm is found but edit_text is not, the break leaves id at R.id.edit_text and the
    // title lookup never runs.
    missingId: {
      id = R.id.confirm;
      // ButtonBlue is the app's widget class. A view with this id of another class makes the
      // assignment fail with ClassCastException.
      ButtonBlue confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new FragDialogOverrideTokenBinding((LinearLayoutCompat) rootView, confirm, editText,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
