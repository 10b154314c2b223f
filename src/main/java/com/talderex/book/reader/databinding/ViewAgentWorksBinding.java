/*
 * Gives typed access to the ConstraintLayout root of view_agent_works and nine of its children.
 * These are a title view, title and status texts, four text buttons, their LinearLayout container
 * and a RecyclerView. The inflate methods produce an unattached root, add it to the parent on
 * request, and then call bind. bind resolves the children one by one in declaration order and
 * throws at the first absent id. A constructed instance therefore never has a null field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewAgentWorksBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnChapter;

  /**
   * btnContainer is looked up as its own view apart from the four buttons, so callers can act on
   * the group as a whole.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout btnContainer;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnMsg;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnPreview;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnWorksData;

  /**
   * Only the RecyclerView is located here; this class sets no adapter or layout manager on it.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.view.SimpleTitleView viewTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView worksStatus;

  @androidx.annotation.NonNull
  public final android.widget.TextView worksTitle;

  private ViewAgentWorksBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView btnChapter,
      @androidx.annotation.NonNull android.widget.LinearLayout btnContainer,
      @androidx.annotation.NonNull android.widget.TextView btnMsg,
      @androidx.annotation.NonNull android.widget.TextView btnPreview,
      @androidx.annotation.NonNull android.widget.TextView btnWorksData,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView list,
      @androidx.annotation.NonNull com.talderex.book.reader.view.SimpleTitleView viewTitle,
      @androidx.annotation.NonNull android.widget.TextView worksStatus,
      @androidx.annotation.NonNull android.widget.TextView worksTitle) {
    this.rootView = rootView;
    this.btnChapter = btnChapter;
    this.btnContainer = btnContainer;
    this.btnMsg = btnMsg;
    this.btnPreview = btnPreview;
    this.btnWorksData = btnWorksData;
    this.list = list;
    this.viewTitle = viewTitle;
    this.worksStatus = worksStatus;
    this.worksTitle = worksTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewAgentWorksBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so it never reaches the addView
    // branch.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewAgentWorksBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the value returned is the layout's ConstraintLayout rather than
    // the parent; when a parent is given it still supplies layout params.
    View root = inflater.inflate(R.layout.view_agent_works, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewAgentWorksBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so the id left at a break is the first missing
    // child. For example, if btn_chapter and btn_container are found but btn_msg is not, the block
    // exits with id = R.id.btn_msg and the other six children are never searched.
    missingId: {
      id = R.id.btn_chapter;
      android.widget.TextView btnChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter == null) {
        break missingId;
      }

      id = R.id.btn_container;
      android.widget.LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      android.widget.TextView btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      android.widget.TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_works_data;
      android.widget.TextView btnWorksData = ViewBindings.findChildViewById(rootView, id);
      if (btnWorksData == null) {
        break missingId;
      }

      id = R.id.list;
      // ViewBindings.findChildViewById returns null both when the id is missing and when rootView
      // has no children to search, and the next check handles both cases the same way.
      androidx.recyclerview.widget.RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // view_title uses the same id name as in view_agent_qa, but the lookup is confined to this
      // root's subtree, so the two layouts do not interfere.
      id = R.id.view_title;
      com.talderex.book.reader.view.SimpleTitleView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.works_status;
      android.widget.TextView worksStatus = ViewBindings.findChildViewById(rootView, id);
      if (worksStatus == null) {
        break missingId;
      }

      id = R.id.works_title;
      android.widget.TextView worksTitle = ViewBindings.findChildViewById(rootView, id);
      if (worksTitle == null) {
        break missingId;
      }

      // Building the binding requires the layout root to be a ConstraintLayout; any other type
      // fails this cast before the object is created.
      return new ViewAgentWorksBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          btnChapter, btnContainer, btnMsg, btnPreview, btnWorksData, list, viewTitle, worksStatus,
          worksTitle);
    }
    // This is reached only by a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
