/*
 * Binds the works management layout: a NestedScrollView root holding a works state view, two
 * LinearLayout containers and a tools view. bind looks up those four by id in a fixed order and
 * returns a holder only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent id. Both inflate overloads end in bind, attaching to the parent first only when
 * asked.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AgentWorksStateManageView;
import com.talderex.book.reader.view.ToolsView;

public final class FragWorksManageBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the passed view to NestedScrollView, so the layout's outer
   * element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AgentWorksStateManageView agentWorksStateManageView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout infoViewContainer;

  @NonNull
  public final ToolsView viewTools;

  private FragWorksManageBinding(@NonNull NestedScrollView rootView,
      @NonNull AgentWorksStateManageView agentWorksStateManageView,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout infoViewContainer,
      @NonNull ToolsView viewTools) {
    this.rootView = rootView;
    this.agentWorksStateManageView = agentWorksStateManageView;
    this.contentContainer = contentContainer;
    this.infoViewContainer = infoViewContainer;
    this.viewTools = viewTools;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWorksManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWorksManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind receives the layout's own root rather than the parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.frag_works_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWorksManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both this view and view_tools are
      // absent, the message names agent_works_state_manage_view.
      id = R.id.agent_works_state_manage_view;
      AgentWorksStateManageView agentWorksStateManageView = ViewBindings.findChildViewById(rootView, id);
      if (agentWorksStateManageView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.info_view_container;
      LinearLayout infoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoViewContainer == null) {
        break missingId;
      }

      id = R.id.view_tools;
      ToolsView viewTools = ViewBindings.findChildViewById(rootView, id);
      if (viewTools == null) {
        break missingId;
      }

      return new FragWorksManageBinding((NestedScrollView) rootView, agentWorksStateManageView,
          contentContainer, infoViewContainer, viewTools);
    }
    // id still holds the last id assigned before the failing break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
