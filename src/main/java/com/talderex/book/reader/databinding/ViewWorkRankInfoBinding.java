/*
 * Binds the work rank-info row: a rounded linear-layout root holding a rank icon, a rank text, and
 * a separate rounded layout for the icon. Inflate creates the tree detached and adds it to the
 * parent only when asked, then passes it to bind. Bind finds all three children in a fixed order
 * and stops at the first missing one with an error that names it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewWorkRankInfoBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankInfo;

  /**
   * Found as a child of rootView by ID, not set to the root. This is unlike the root fields in the
   * wishlist bindings, even though the class matches the root's.
   */
  @NonNull
  public final RoundedLinearLayout rlIcon;

  private ViewWorkRankInfoBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ImageView rankIcon, @NonNull TextView rankInfo,
      @NonNull RoundedLinearLayout rlIcon) {
    this.rootView = rootView;
    this.rankIcon = rankIcon;
    this.rankInfo = rankInfo;
    this.rlIcon = rlIcon;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent to layout parameters only. addView performs the attach and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_work_rank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkRankInfoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    missingId: {
      // The order is rank_icon, then rank_info, then rl_icon. When several are absent, the
      // earliest one in this order is the one reported.
      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rank_info;
      TextView rankInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankInfo == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RoundedLinearLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // rootView is cast only after all three children are found. A root of another class
      // therefore throws ClassCastException rather than the missing-view error.
      return new ViewWorkRankInfoBinding((RoundedLinearLayout) rootView, rankIcon, rankInfo,
          rlIcon);
    }
    // Example: if rank_icon and rank_info exist but rl_icon does not, id was last set to
    // R.id.rl_icon, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
