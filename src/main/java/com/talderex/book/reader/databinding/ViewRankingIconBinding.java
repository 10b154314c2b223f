/*
 * View-binding holder for view_ranking_icon that inflates the layout directly into a given parent
 * and then looks up the rank difference text and the rank icon inside that parent. The parent
 * itself serves as the binding's root view, so getRoot returns the container the caller supplied,
 * not a newly created view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewRankingIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView rankDiffer;

  @NonNull
  public final ImageView rankIcon;

  private ViewRankingIconBinding(@NonNull View rootView, @NonNull TextView rankDiffer,
      @NonNull ImageView rankIcon) {
    this.rootView = rootView;
    this.rankDiffer = rankDiffer;
    this.rankIcon = rankIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankingIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is attached to this parent and the parent then becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind searches from
    // parent.
    inflater.inflate(R.layout.view_ranking_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRankingIconBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing
    int id;
    // Each lookup stores its id first, and a missing view breaks out of the block; for example, if
    // only rank_differ is found, the message names rank_icon.
    missingId: {
      id = R.id.rank_differ;
      TextView rankDiffer = ViewBindings.findChildViewById(rootView, id);
      if (rankDiffer == null) {
        break missingId;
      }

      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      return new ViewRankingIconBinding(rootView, rankDiffer, rankIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
