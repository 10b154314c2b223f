/*
 * Wraps a works-list meta block: a FrameLayout root around one ParagraphView with ID list_meta.
 * inflate creates the layout without attaching it, adds it to the parent if attachToParent is
 * true, and then calls bind. bind finds list_meta and returns the binding, or throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;

public final class ViewWorksListMetaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ParagraphView listMeta;

  private ViewWorksListMetaBinding(@NonNull FrameLayout rootView, @NonNull ParagraphView listMeta) {
    this.rootView = rootView;
    this.listMeta = listMeta;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksListMetaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksListMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_works_list_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksListMetaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_meta;
      ParagraphView listMeta = ViewBindings.findChildViewById(rootView, id);
      if (listMeta == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after list_meta is found, and getRoot returns it
      // typed as FrameLayout.
      return new ViewWorksListMetaBinding((FrameLayout) rootView, listMeta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
