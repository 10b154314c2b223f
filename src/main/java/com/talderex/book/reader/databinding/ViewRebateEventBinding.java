/*
 * Holds the views of view_rebate_event. Its root is a RoundedLinearLayout holding an action text,
 * a description, a WidgetLabelView label and a right-side icon text. bind checks the four children
 * in order and throws on the first missing one. The root needs no lookup, so it is stored twice:
 * as rootView for getRoot and as the public field root.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.store.card.WidgetLabelView;

public final class ViewRebateEventBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final WidgetLabelView eventLabel;

  @NonNull
  public final TextView rightIcon;

  /**
   * Same object as rootView; callers may use either.
   */
  @NonNull
  public final RoundedLinearLayout root;

  private ViewRebateEventBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView actionBtn, @NonNull TextView eventDescription,
      @NonNull WidgetLabelView eventLabel, @NonNull TextView rightIcon,
      @NonNull RoundedLinearLayout root) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.eventDescription = eventDescription;
    this.eventLabel = eventLabel;
    this.rightIcon = rightIcon;
    this.root = root;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRebateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRebateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_rebate_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRebateEventBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.action_btn;
      // Checks run in the order action_btn, event_description, event_label, right_icon; if several
      // are missing, only the earliest is reported.
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.event_description;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_label;
      // event_label must be a WidgetLabelView; any other view type there fails with
      // ClassCastException.
      WidgetLabelView eventLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLabel == null) {
        break missingId;
      }

      id = R.id.right_icon;
      TextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // No lookup is needed because root is rootView itself; the cast throws ClassCastException if
      // the layout root is not a RoundedLinearLayout.
      RoundedLinearLayout root = (RoundedLinearLayout) rootView;

      return new ViewRebateEventBinding((RoundedLinearLayout) rootView, actionBtn,
          eventDescription, eventLabel, rightIcon, root);
    }
    // getResourceName gives the full id name, for example package:id/right_icon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
