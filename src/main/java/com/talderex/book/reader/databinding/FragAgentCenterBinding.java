/*
 * Binds frag_agent_center, whose root is a NestedScrollView holding three custom views and an
 * included divider layout. bind checks the four ids in order and stops at the first missing one,
 * reporting its resource name in a NullPointerException. The divider is not stored as a plain
 * View. The found view is handed to CardIndexWidgetDividerBinding.bind, and that nested binding is
 * kept, so callers reach the divider's contents through it.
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
import com.talderex.book.reader.view.ToolsView;
import com.talderex.book.reader.view.agentcenter.AgentContestView;
import com.talderex.book.reader.view.agentcenter.AgentWorksView;

public final class FragAgentCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardIndexWidgetDividerBinding dividerAgentContest;

  @NonNull
  public final AgentContestView viewAgentContest;

  @NonNull
  public final AgentWorksView viewAgentWorks;

  @NonNull
  public final ToolsView viewTools;

  private FragAgentCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull CardIndexWidgetDividerBinding dividerAgentContest,
      @NonNull AgentContestView viewAgentContest, @NonNull AgentWorksView viewAgentWorks,
      @NonNull ToolsView viewTools) {
    this.rootView = rootView;
    this.dividerAgentContest = dividerAgentContest;
    this.viewAgentContest = viewAgentContest;
    this.viewAgentWorks = viewAgentWorks;
    this.viewTools = viewTools;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAgentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAgentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.frag_agent_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAgentCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out with id still set sends control to the reporting code after this block.
    missingId: {
      id = R.id.divider_agent_contest;
      View dividerAgentContest = ViewBindings.findChildViewById(rootView, id);
      if (dividerAgentContest == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later view is missing,
      // bind still throws and this object is discarded.
      CardIndexWidgetDividerBinding binding_dividerAgentContest = CardIndexWidgetDividerBinding.bind(dividerAgentContest);

      id = R.id.view_agent_contest;
      AgentContestView viewAgentContest = ViewBindings.findChildViewById(rootView, id);
      if (viewAgentContest == null) {
        break missingId;
      }

      id = R.id.view_agent_works;
      AgentWorksView viewAgentWorks = ViewBindings.findChildViewById(rootView, id);
      if (viewAgentWorks == null) {
        break missingId;
      }

      id = R.id.view_tools;
      ToolsView viewTools = ViewBindings.findChildViewById(rootView, id);
      if (viewTools == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded.
      return new FragAgentCenterBinding((NestedScrollView) rootView, binding_dividerAgentContest,
          viewAgentContest, viewAgentWorks, viewTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
