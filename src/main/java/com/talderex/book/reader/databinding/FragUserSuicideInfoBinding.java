/*
 * Binds a LinearLayout-rooted layout with twenty-one required children: an avatar, a done button,
 * a nickname and phone text, a toolbar, and four numbered sets (img, info, root, title) of four
 * views each. inflate creates the tree and calls bind, which resolves all twenty-one children one
 * by one in a fixed order. The first child it cannot find stops the search and is reported in a
 * thrown exception. When every lookup succeeds, the views go into the constructor in that same
 * order, so each final field refers to a view inside the root returned by getRoot.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragUserSuicideInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final ButtonBlue90 done;

  /**
   * img is the first of four ImageViews; the set uses the suffixes none, 2, 3 and 4, so the first
   * image has no numeral while the other sets start at 1.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  /**
   * info1 to info4 are custom TextViews found by their own IDs; they are matched to the other
   * numbered sets by name alone, with no link between them in this class.
   */
  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  /**
   * root1 to root4 are RoundedConstraintLayout containers. They are looked up from the outer root
   * like every other field, not from each other, so their nesting in the layout is not checked
   * here.
   */
  @NonNull
  public final RoundedConstraintLayout root1;

  @NonNull
  public final RoundedConstraintLayout root2;

  @NonNull
  public final RoundedConstraintLayout root3;

  @NonNull
  public final RoundedConstraintLayout root4;

  /**
   * title1 to title4 complete the four numbered sets; like info1 to info4 they are the project's
   * TextView class, not android.widget.TextView.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument. Its
   * parameter order has to match the argument order in bind's final call; two parameters of the
   * same type in swapped places would compile and silently bind the wrong views.
   */
  private FragUserSuicideInfoBinding(@NonNull LinearLayout rootView,
      @NonNull UserAvatarView avatar, @NonNull ButtonBlue90 done, @NonNull ImageView img,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull TextView info3,
      @NonNull TextView info4, @NonNull TextView nickname, @NonNull TextView phone,
      @NonNull RoundedConstraintLayout root1, @NonNull RoundedConstraintLayout root2,
      @NonNull RoundedConstraintLayout root3, @NonNull RoundedConstraintLayout root4,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.done = done;
    this.img = img;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.nickname = nickname;
    this.phone = phone;
    this.root1 = root1;
    this.root2 = root2;
    this.root3 = root3;
    this.root4 = root4;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserSuicideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserSuicideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the root gets that parent's layout params; attaching is done
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_user_suicide_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserSuicideInfoBinding bind(@NonNull View rootView) {
    int id;
    // The twenty-one lookups share one exit. id is reset before each lookup, so after a break it
    // holds the ID that failed. If, say, img3 and title2 are both absent, the block leaves at img3
    // and only img3 is reported; title2 shows up only once img3 is present.
    missingId: {
      id = R.id.avatar;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.done;
      ButtonBlue90 done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root1 to root4 lookups run after phone and before title1, so a layout missing both a
      // root and a title view reports the root.
      id = R.id.root1;
      RoundedConstraintLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.root2;
      RoundedConstraintLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      id = R.id.root3;
      RoundedConstraintLayout root3 = ViewBindings.findChildViewById(rootView, id);
      if (root3 == null) {
        break missingId;
      }

      id = R.id.root4;
      RoundedConstraintLayout root4 = ViewBindings.findChildViewById(rootView, id);
      if (root4 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one views were found, so no field of the binding is null. The
      // cast expects the layout's root element to be a LinearLayout.
      return new FragUserSuicideInfoBinding((LinearLayout) rootView, avatar, done, img, img2, img3,
          img4, info1, info2, info3, info4, nickname, phone, root1, root2, root3, root4, title1,
          title2, title3, title4, toolbar);
    }
    // Converts the failing ID to its package:type/entry resource name for the message; a
    // NullPointerException is thrown rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
