/*
 * Gives typed access to a feedback row's root RelativeLayout and three TextViews: content,
 * creation date and new-reply label. inflate builds the item_feedback layout and passes its root
 * to bind. bind looks up each child by id in order and builds the binding only if all three are
 * found. Otherwise it throws with the resource name of the first missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView newReplyLabel;

  /**
   * Refers to the same RelativeLayout as rootView, exposed publicly as a field.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView createDate, @NonNull TextView newReplyLabel,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.createDate = createDate;
    this.newReplyLabel = newReplyLabel;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that root is the new view itself. attachToParent is then
    // honoured by adding it to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last looked-up id, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.new_reply_label;
      TextView newReplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (newReplyLabel == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemFeedbackBinding((RelativeLayout) rootView, content, createDate, newReplyLabel,
          root);
    }
    // Turns the numeric id into its resource name for the exception message, for example one
    // ending in "create_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
