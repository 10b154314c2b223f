/*
 * Gives typed access to a feedback follow-up row: the attachment image list, paragraph content,
 * creation date, creator avatar, creator info text and creator layout under a root RelativeLayout.
 * inflate builds item_feedback_followup and hands the new root to bind. bind looks up the six
 * children in a fixed order inside a labeled block. It returns a binding only when every lookup
 * succeeds; otherwise it throws with the resource name of the first id that was not found. The
 * root field and getRoot both refer to the view that was bound.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.HorizontalImageListView;
import com.talderex.book.reader.view.ParagraphView;
import com.talderex.book.reader.view.UserAvatarView;

public final class ItemFeedbackFollowupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalImageListView attachmentContainer;

  @NonNull
  public final ParagraphView content;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final UserAvatarView creatorAvatar;

  @NonNull
  public final TextView creatorInfo;

  @NonNull
  public final LinearLayout creatorLayout;

  /**
   * The same RelativeLayout object as rootView, exposed publicly as a field.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemFeedbackFollowupBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalImageListView attachmentContainer, @NonNull ParagraphView content,
      @NonNull TextView createDate, @NonNull UserAvatarView creatorAvatar,
      @NonNull TextView creatorInfo, @NonNull LinearLayout creatorLayout,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.content = content;
    this.createDate = createDate;
    this.creatorAvatar = creatorAvatar;
    this.creatorInfo = creatorInfo;
    this.creatorLayout = creatorLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflated view, not parent, is returned and bound. If
    // attachToParent is true, the view is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.item_feedback_followup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackFollowupBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup. A break therefore exits with id set to the
    // missing view, for example creator_avatar if the first three lookups succeeded.
    missingId: {
      id = R.id.attachment_container;
      // findChildViewById searches below rootView. The result type is inferred from the variable,
      // so a view of another class would fail with ClassCastException rather than return null.
      HorizontalImageListView attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.content;
      ParagraphView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.creator_avatar;
      UserAvatarView creatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (creatorAvatar == null) {
        break missingId;
      }

      id = R.id.creator_info;
      TextView creatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (creatorInfo == null) {
        break missingId;
      }

      id = R.id.creator_layout;
      LinearLayout creatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (creatorLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast fails.
      RelativeLayout root = (RelativeLayout) rootView;

      // Argument order matches the private constructor. root and rootView receive the same object.
      return new ItemFeedbackFollowupBinding((RelativeLayout) rootView, attachmentContainer,
          content, createDate, creatorAvatar, creatorInfo, creatorLayout, root);
    }
    // Converts the id of the failed lookup into its resource name so the exception message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
