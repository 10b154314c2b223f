/*
 * View binding for frag_edit_group that holds a submit button and a group-name EditText under a
 * ConstraintLayout root. inflate loads the layout without attaching, optionally adds it to the
 * parent, and then calls bind. bind requires both children and throws a NullPointerException with
 * the missing id's resource name if either is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue;

public final class FragEditGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlue btnSubmit;

  @NonNull
  public final EditText groupName;

  private FragEditGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonBlue btnSubmit,
      @NonNull EditText groupName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it can be returned itself. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.frag_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEditGroupBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // btn_submit is checked first, so when both views are missing the exception names btn_submit
    // only.
    missingId: {
      id = R.id.btn_submit;
      ButtonBlue btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.group_name;
      EditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragEditGroupBinding((ConstraintLayout) rootView, btnSubmit, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
