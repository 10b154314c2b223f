/*
 * Binds the views of view_agent_works_state_manage, which are inflated straight into a
 * caller-supplied parent. Unlike the other bindings shown, the root is the parent itself, typed as
 * a plain View. The only inflate method requires a non-null parent, adds the layout's views to it,
 * and then runs bind on that parent. bind resolves the five children in order and throws on the
 * first one it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewAgentWorksStateManageBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This holds whatever view bind was given; after inflate, that is the parent passed in, not a
   * view from the layout.
   */
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.widget.ButtonBlue btnOnsale;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.view.CircleFrameLayout circleDot;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.widget.TextView tvDelete;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.widget.TextView tvState;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.widget.TextView tvWithDrawn;

  private ViewAgentWorksStateManageBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull com.talderex.book.reader.widget.ButtonBlue btnOnsale,
      @androidx.annotation.NonNull com.talderex.book.reader.view.CircleFrameLayout circleDot,
      @androidx.annotation.NonNull com.talderex.book.reader.widget.TextView tvDelete,
      @androidx.annotation.NonNull com.talderex.book.reader.widget.TextView tvState,
      @androidx.annotation.NonNull com.talderex.book.reader.widget.TextView tvWithDrawn) {
    this.rootView = rootView;
    this.btnOnsale = btnOnsale;
    this.circleDot = circleDot;
    this.tvDelete = tvDelete;
    this.tvState = tvState;
    this.tvWithDrawn = tvWithDrawn;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because inflation attaches into the parent.
   */
  @androidx.annotation.NonNull
  public static ViewAgentWorksStateManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // The explicit check fails early with the message "parent", before any inflation, since the
    // @NonNull annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, because
    // parent is non-null.
    inflater.inflate(R.layout.view_agent_works_state_manage, parent);
    // bind runs on parent, not on the inflated result, so the lookups search every view under
    // parent; views that parent already held are searched too.
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static ViewAgentWorksStateManageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run btn_onsale, circle_dot, tv_delete, tv_state, tv_with_drawn. If tv_state is
    // missing, the exception names R.id.tv_state and tv_with_drawn is not searched.
    missingId: {
      id = R.id.btn_onsale;
      com.talderex.book.reader.widget.ButtonBlue btnOnsale = ViewBindings.findChildViewById(rootView, id);
      if (btnOnsale == null) {
        break missingId;
      }

      id = R.id.circle_dot;
      com.talderex.book.reader.view.CircleFrameLayout circleDot = ViewBindings.findChildViewById(rootView, id);
      if (circleDot == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      com.talderex.book.reader.widget.TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_state;
      com.talderex.book.reader.widget.TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_with_drawn;
      com.talderex.book.reader.widget.TextView tvWithDrawn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawn == null) {
        break missingId;
      }

      // No cast is applied, so rootView may be any View that holds these five children.
      return new ViewAgentWorksStateManageBinding(rootView, btnOnsale, circleDot, tvDelete, tvState,
          tvWithDrawn);
    }
    // The id of the child that was not found is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
