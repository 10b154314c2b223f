/*
 * Binds view_profile_rebate_event, a LinearLayout holding two TextViews, actionBtn and
 * eventDescription, and a WidgetLabelView from the app's store card package. inflate builds the
 * tree detached, adds it to a parent on request and calls bind. bind finds the three children in
 * order and either constructs the binding or throws naming the first missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.store.card.WidgetLabelView;

public final class ViewProfileRebateEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final WidgetLabelView eventLabel;

  private ViewProfileRebateEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBtn, @NonNull TextView eventDescription,
      @NonNull WidgetLabelView eventLabel) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.eventDescription = eventDescription;
    this.eventLabel = eventLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileRebateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileRebateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand keeps the LinearLayout as the return value.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_rebate_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileRebateEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order action_btn, event_description, event_label. For example, if only
    // event_label is missing, the first two succeed, id ends as R.id.event_label and the message
    // names that resource.
    missingId: {
      id = R.id.action_btn;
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
      WidgetLabelView eventLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive this layout's root or another
      // LinearLayout containing all three ids.
      return new ViewProfileRebateEventBinding((LinearLayout) rootView, actionBtn,
          eventDescription, eventLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
