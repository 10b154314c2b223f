/*
 * Binds the scheduled-time layout, a LinearLayout holding an icon and a text view, by looking its
 * children up by id rather than through data binding. inflate always inflates without attaching
 * and adds the root to the parent afterwards when asked. It then hands the root to bind, which
 * either returns a binding holding all three views or throws.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewScheduledTimeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView scheduledIcon;

  @NonNull
  public final TextView scheduledText;

  private ViewScheduledTimeTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView scheduledIcon, @NonNull TextView scheduledText) {
    this.rootView = rootView;
    this.scheduledIcon = scheduledIcon;
    this.scheduledText = scheduledText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduledTimeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduledTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.view_scheduled_time_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduledTimeTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, so the
    // error below reports the first absent child. For example, if scheduled_icon is found but
    // scheduled_text is not, the message carries the scheduled_text resource name.
    missingId: {
      id = R.id.scheduled_icon;
      AppCompatImageView scheduledIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduledIcon == null) {
        break missingId;
      }

      id = R.id.scheduled_text;
      TextView scheduledText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledText == null) {
        break missingId;
      }

      return new ViewScheduledTimeTextBinding((LinearLayout) rootView, scheduledIcon,
          scheduledText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
