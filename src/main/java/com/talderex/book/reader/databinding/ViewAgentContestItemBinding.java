/*
 * Gives typed access to the CardView root, the banner image and the content text of the
 * view_agent_contest_item layout. Both inflate methods inflate the layout and then hand its root
 * to bind. Callers that already hold an inflated root can call bind directly. bind looks up each
 * child by id and throws on the first one it cannot find, so a returned instance has every field
 * set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewAgentContestItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.cardview.widget.CardView rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView banner;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.widget.TextView content;

  private ViewAgentContestItemBinding(@androidx.annotation.NonNull androidx.cardview.widget.CardView rootView,
      @androidx.annotation.NonNull android.widget.ImageView banner,
      @androidx.annotation.NonNull com.talderex.book.reader.widget.TextView content) {
    this.rootView = rootView;
    this.banner = banner;
    this.content = content;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewAgentContestItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewAgentContestItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own CardView rather than
    // the parent; the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_agent_contest_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewAgentContestItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // child. For example, if banner is found but content is not, id holds R.id.content.
    missingId: {
      id = R.id.banner;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when no
      // match is found, which is what lets the check below branch out.
      android.widget.ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content;
      com.talderex.book.reader.widget.TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // a ClassCastException.
      return new ViewAgentContestItemBinding((androidx.cardview.widget.CardView) rootView, banner,
          content);
    }
    // The id is turned into its full resource name so the exception names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
