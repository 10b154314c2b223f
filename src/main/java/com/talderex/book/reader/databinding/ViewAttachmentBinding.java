package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.HorizontalImageListView;

public final class ViewAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalImageListView attachmentContainer;

  @NonNull
  public final Button btnAddAttachment;

  private ViewAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalImageListView attachmentContainer, @NonNull Button btnAddAttachment) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.btnAddAttachment = btnAddAttachment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterwards, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before the button; if both are missing, only the container's id is
    // reported.
    missingId: {
      id = R.id.attachment_container;
      HorizontalImageListView attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.btn_add_attachment;
      Button btnAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachment == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ViewAttachmentBinding((LinearLayout) rootView, attachmentContainer,
          btnAddAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
