/*
 * Holds typed references to the icon, task title and time views of the
 * new_user_task_limit_time_view layout. inflate creates the layout, attaches it only on request,
 * and passes it to bind. bind resolves the three children by id in a fixed order and throws on the
 * first one it cannot find, so a returned binding never holds a null view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class NewUserTaskLimitTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView time;

  private NewUserTaskLimitTimeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView taskTitle, @NonNull TextView time) {
    this.rootView = rootView;
    this.icon = icon;
    this.taskTitle = taskTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserTaskLimitTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and no parent supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserTaskLimitTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; adding to it happens separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_user_task_limit_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserTaskLimitTimeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks icon, then task_title, then time; the exception names whichever is missing first.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new NewUserTaskLimitTimeViewBinding((ConstraintLayout) rootView, icon, taskTitle,
          time);
    }
    // The resource name of the missing id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
