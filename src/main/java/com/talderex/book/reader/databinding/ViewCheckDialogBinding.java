/*
 * Holds the views of a dialog body under a RoundedLinearLayout root. These are title and content
 * text views, a NestedScrollView, and negative and positive buttons. inflate creates the body
 * detached, adds it to parent if requested, and passes it to bind. bind resolves the five children
 * by id and throws with the resource name of the first one it cannot find. Callers reach the views
 * through the public final fields.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class ViewCheckDialogBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final NestedScrollView contentScroller;

  /**
   * This field uses the app's TextView class from the widget package, while tvContent and tvTitle
   * are plain android.widget.TextView. The two classes share a simple name, so the platform ones
   * are written fully qualified.
   */
  @NonNull
  public final TextView negative;

  @NonNull
  public final ButtonBlue90 positive;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  private ViewCheckDialogBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull NestedScrollView contentScroller, @NonNull TextView negative,
      @NonNull ButtonBlue90 positive, @NonNull android.widget.TextView tvContent,
      @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.contentScroller = contentScroller;
    this.negative = negative;
    this.positive = positive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params without attaching. The addView below
    // then attaches only when attachToParent is true, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is content_scroller, negative, positive, tv_content, tv_title. The first null
    // stops the search, so each call reports at most one missing id even if several are absent.
    missingId: {
      id = R.id.content_scroller;
      NestedScrollView contentScroller = ViewBindings.findChildViewById(rootView, id);
      if (contentScroller == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ButtonBlue90 positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a RoundedLinearLayout; any other root type
      // fails with ClassCastException.
      return new ViewCheckDialogBinding((RoundedLinearLayout) rootView, contentScroller, negative,
          positive, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
