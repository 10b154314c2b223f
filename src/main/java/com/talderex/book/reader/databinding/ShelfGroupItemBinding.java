/*
 * Holds direct references to the views of the shelf_group_item layout: a ConstraintLayout root
 * with a cover image, two border views and four text views. inflate builds the view tree from the
 * layout and hands it to bind. bind finds each child by id and either returns a new instance or
 * throws, naming the first id it could not find. Every field is final and set once in the private
 * constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ShelfGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupMoreAnchor;

  @NonNull
  public final AppCompatImageView shelfBookGroupCover;

  @NonNull
  public final View shelfBookGroupCoverBorder1;

  @NonNull
  public final View shelfBookGroupCoverBorder2;

  @NonNull
  public final TextView shelfBookGroupMore;

  @NonNull
  public final TextView shelfBookGroupSubtitle;

  @NonNull
  public final TextView shelfBookGroupTitle;

  private ShelfGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupMoreAnchor, @NonNull AppCompatImageView shelfBookGroupCover,
      @NonNull View shelfBookGroupCoverBorder1, @NonNull View shelfBookGroupCoverBorder2,
      @NonNull TextView shelfBookGroupMore, @NonNull TextView shelfBookGroupSubtitle,
      @NonNull TextView shelfBookGroupTitle) {
    this.rootView = rootView;
    this.groupMoreAnchor = groupMoreAnchor;
    this.shelfBookGroupCover = shelfBookGroupCover;
    this.shelfBookGroupCoverBorder1 = shelfBookGroupCoverBorder1;
    this.shelfBookGroupCoverBorder2 = shelfBookGroupCoverBorder2;
    this.shelfBookGroupMore = shelfBookGroupMore;
    this.shelfBookGroupSubtitle = shelfBookGroupSubtitle;
    this.shelfBookGroupTitle = shelfBookGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching separately lets the inflater build layout params for the root
    // from that parent. Precondition: parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.shelf_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are missing the error names the
      // earliest one, starting with group_more_anchor.
      id = R.id.group_more_anchor;
      TextView groupMoreAnchor = ViewBindings.findChildViewById(rootView, id);
      if (groupMoreAnchor == null) {
        break missingId;
      }

      id = R.id.shelf_book_group_cover;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment.
      AppCompatImageView shelfBookGroupCover = ViewBindings.findChildViewById(rootView, id);
      if (shelfBookGroupCover == null) {
        break missingId;
      }

      id = R.id.shelf_book_group_cover_border1;
      View shelfBookGroupCoverBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (shelfBookGroupCoverBorder1 == null) {
        break missingId;
      }

      id = R.id.shelf_book_group_cover_border2;
      View shelfBookGroupCoverBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (shelfBookGroupCoverBorder2 == null) {
        break missingId;
      }

      id = R.id.shelf_book_group_more;
      TextView shelfBookGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (shelfBookGroupMore == null) {
        break missingId;
      }

      id = R.id.shelf_book_group_subtitle;
      TextView shelfBookGroupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shelfBookGroupSubtitle == null) {
        break missingId;
      }

      id = R.id.shelf_book_group_title;
      TextView shelfBookGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (shelfBookGroupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ShelfGroupItemBinding((ConstraintLayout) rootView, groupMoreAnchor,
          shelfBookGroupCover, shelfBookGroupCoverBorder1, shelfBookGroupCoverBorder2,
          shelfBookGroupMore, shelfBookGroupSubtitle, shelfBookGroupTitle);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
