/*
 * Binds view_vip_describe_entry_view, whose root is a RoundedFrameLayout holding an arrow label, a
 * crown icon, a text, a bottom line and a content ConstraintLayout. The inflate overloads create
 * the layout and hand its root to bind, which looks up each child by ID and stops at the first one
 * missing. The root is exposed twice, through getRoot and through vipViewContainer, and both refer
 * to the same object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedFrameLayout;

public final class ViewVipDescribeEntryViewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final TextView vipArrow;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View vipBottomLine;

  @NonNull
  public final ImageView vipIconCrown;

  @NonNull
  public final TextView vipText;

  /**
   * The same object as rootView: bind takes it from the root rather than finding it among the
   * children.
   */
  @NonNull
  public final RoundedFrameLayout vipViewContainer;

  @NonNull
  public final ConstraintLayout vipViewContent;

  private ViewVipDescribeEntryViewBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull TextView vipArrow, @NonNull View vipBottomLine, @NonNull ImageView vipIconCrown,
      @NonNull TextView vipText, @NonNull RoundedFrameLayout vipViewContainer,
      @NonNull ConstraintLayout vipViewContent) {
    this.rootView = rootView;
    this.vipArrow = vipArrow;
    this.vipBottomLine = vipBottomLine;
    this.vipIconCrown = vipIconCrown;
    this.vipText = vipText;
    this.vipViewContainer = vipViewContainer;
    this.vipViewContent = vipViewContent;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipDescribeEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipDescribeEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. When attachToParent is true the parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_vip_describe_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipDescribeEntryViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.vip_arrow;
      TextView vipArrow = ViewBindings.findChildViewById(rootView, id);
      if (vipArrow == null) {
        break missingId;
      }

      id = R.id.vip_bottom_line;
      View vipBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomLine == null) {
        break missingId;
      }

      id = R.id.vip_icon_crown;
      ImageView vipIconCrown = ViewBindings.findChildViewById(rootView, id);
      if (vipIconCrown == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // No lookup happens here because the container is the root view itself. id is left
      // unchanged, so an error can never name this view. The cast throws ClassCastException if the
      // root is of another type.
      RoundedFrameLayout vipViewContainer = (RoundedFrameLayout) rootView;

      id = R.id.vip_view_content;
      ConstraintLayout vipViewContent = ViewBindings.findChildViewById(rootView, id);
      if (vipViewContent == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, and the result is the same reference as
      // vipViewContainer.
      return new ViewVipDescribeEntryViewBinding((RoundedFrameLayout) rootView, vipArrow,
          vipBottomLine, vipIconCrown, vipText, vipViewContainer, vipViewContent);
    }
    // id holds the first ID in lookup order that had no matching view. For example, it is
    // vip_arrow when every child is absent, because that ID is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
