/*
 * Gives typed, non-null access to the views of the frag_base_edit layout. inflate builds the tree
 * and hands its root to bind, which looks up six required children by id in a fixed order and only
 * then calls the private constructor. A missing child stops bind with a NullPointerException
 * naming that view's resource, so no partly filled binding is returned. The root must be a
 * RelativeLayout because bind casts it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragBaseEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView charCount;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ScrollView editBase;

  @NonNull
  public final FrameLayout editorContainer;

  @NonNull
  public final LinearLayout topView;

  /**
   * Private, so instances come only from bind; parameters must stay in the same order as the
   * arguments bind passes.
   */
  private FragBaseEditBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView charCount, @NonNull EditText edit, @NonNull ScrollView editBase,
      @NonNull FrameLayout editorContainer, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.charCount = charCount;
    this.edit = edit;
    this.editBase = editBase;
    this.editorContainer = editorContainer;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_base_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.char_count;
      TextView charCount = ViewBindings.findChildViewById(rootView, id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.edit;
      // Assigning to EditText makes the lookup cast its result, so a view with id edit of another
      // class throws ClassCastException here.
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_base;
      ScrollView editBase = ViewBindings.findChildViewById(rootView, id);
      if (editBase == null) {
        break missingId;
      }

      id = R.id.editor_container;
      FrameLayout editorContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorContainer == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragBaseEditBinding((RelativeLayout) rootView, bottomView, charCount, edit,
          editBase, editorContainer, topView);
    }
    // Only the first missing id in lookup order is reported; if bottom_view and edit are both
    // absent, the message names bottom_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
