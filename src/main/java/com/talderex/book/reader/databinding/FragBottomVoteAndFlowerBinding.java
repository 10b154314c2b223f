/*
 * Binds the vote-and-flower bottom layout and keeps typed references to its nine required
 * children. They are a header ad view, an avatar list, three LinearLayouts, a ViewPager2 with its
 * TabLayout, a vote pager and a text label. Inflating goes through one path: the inflate overloads
 * build the tree from the layout resource and delegate to bind. bind resolves every child once and
 * either returns a complete binding or throws. The binding only holds references. It wires nothing
 * together, so the caller must set up adapters, the tab-to-pager link and listeners.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AvatarListView;
import com.talderex.book.reader.view.VoteActivePager;
import com.talderex.book.reader.view.VoteHeaderAdView;
import com.talderex.book.reader.widget.TextView;
import com.google.android.material.tabs.TabLayout;

public final class FragBottomVoteAndFlowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VoteHeaderAdView adView;

  @NonNull
  public final AvatarListView avatarList;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final LinearLayout cover;

  @NonNull
  public final LinearLayout libraryInfo;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTab;

  @NonNull
  public final VoteActivePager voteActivePager;

  @NonNull
  public final TextView voteAndDonateActive;

  private FragBottomVoteAndFlowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VoteHeaderAdView adView, @NonNull AvatarListView avatarList, @NonNull LinearLayout bg,
      @NonNull LinearLayout cover, @NonNull LinearLayout libraryInfo,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout viewPagerTab,
      @NonNull VoteActivePager voteActivePager, @NonNull TextView voteAndDonateActive) {
    this.rootView = rootView;
    this.adView = adView;
    this.avatarList = avatarList;
    this.bg = bg;
    this.cover = cover;
    this.libraryInfo = libraryInfo;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
    this.voteActivePager = voteActivePager;
    this.voteAndDonateActive = voteAndDonateActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomVoteAndFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a binding whose root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomVoteAndFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent's layout params while attaching
    // manually. With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frag_bottom_vote_and_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomVoteAndFlowerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The nine lookups run in declaration order, and the first null breaks out, so later ids are
    // never checked. Example: if both bg and cover are missing, bg is reached first, id holds
    // R.id.bg at the break, and the message names bg even though cover is also absent. Fixing one
    // missing view can therefore reveal the next.
    missingId: {
      id = R.id.ad_view;
      VoteHeaderAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.avatar_list;
      AvatarListView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cover;
      LinearLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.library_info;
      LinearLayout libraryInfo = ViewBindings.findChildViewById(rootView, id);
      if (libraryInfo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      id = R.id.vote_active_pager;
      VoteActivePager voteActivePager = ViewBindings.findChildViewById(rootView, id);
      if (voteActivePager == null) {
        break missingId;
      }

      id = R.id.vote_and_donate_active;
      TextView voteAndDonateActive = ViewBindings.findChildViewById(rootView, id);
      if (voteAndDonateActive == null) {
        break missingId;
      }

      // All nine lookups succeeded here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragBottomVoteAndFlowerBinding((ConstraintLayout) rootView, adView, avatarList, bg,
          cover, libraryInfo, viewPager, viewPagerTab, voteActivePager, voteAndDonateActive);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources, replacing the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
