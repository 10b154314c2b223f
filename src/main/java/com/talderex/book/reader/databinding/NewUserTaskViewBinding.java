/*
 * Holds typed references to the task container and task title views of the new_user_task_view
 * layout, whose root is a RoundedLinearLayout. inflate builds the layout, attaches it only when
 * asked, and delegates to bind. bind finds both children by id and throws a NullPointerException
 * naming the first one absent, so every field of a returned binding is set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.NewbieTaskTitleItemView;
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class NewUserTaskViewBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final LinearLayout taskContainer;

  @NonNull
  public final NewbieTaskTitleItemView taskTitle;

  private NewUserTaskViewBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull LinearLayout taskContainer, @NonNull NewbieTaskTitleItemView taskTitle) {
    this.rootView = rootView;
    this.taskContainer = taskContainer;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no parent to supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even when not attaching; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.new_user_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserTaskViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // task_container is checked before task_title, so the error names it when both are missing.
    missingId: {
      id = R.id.task_container;
      LinearLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.task_title;
      NewbieTaskTitleItemView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundedLinearLayout.
      return new NewUserTaskViewBinding((RoundedLinearLayout) rootView, taskContainer, taskTitle);
    }
    // The id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
