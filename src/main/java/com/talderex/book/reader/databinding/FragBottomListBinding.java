/*
 * Binds the frag_bottom_list layout, whose LinearLayout root holds a cancel image, a RecyclerView
 * list, a title and a sort text; llRoot is the root itself. inflate builds the layout and passes
 * the root to bind. bind looks up four children by id, reuses the root for llRoot, and throws a
 * NullPointerException naming the first missing id. The binding sets no adapter on the list.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSort;

  private FragBottomListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull RecyclerView list, @NonNull LinearLayout llRoot, @NonNull TextView title,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
    this.llRoot = llRoot;
    this.title = title;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params and attached separately, so the returned
    // view is the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, list, title, tv_sort, and each one sets id first so that a break reports
    // exactly the view that was missing.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // llRoot needs no lookup because it is the root view; id is left unchanged, so the next
      // failure reported can only be title or tv_sort. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // rootView and llRoot are the same object, passed once for getRoot and once as a public
      // field.
      return new FragBottomListBinding((LinearLayout) rootView, cancel, list, llRoot, title,
          tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
