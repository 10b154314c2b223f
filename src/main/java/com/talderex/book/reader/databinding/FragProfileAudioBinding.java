/*
 * Binds the frag_profile_audio layout, whose root is a FrameLayout, to twenty-eight public view
 * fields. These cover an app bar, a toolbar, header views, three tab rows, a ViewPager2 and bottom
 * action panels. Both inflate overloads create the tree and pass its root to bind, which resolves
 * each child by id in field order and then calls the private constructor. One field,
 * baseSmartRefreshView, is not looked up at all: bind takes it from the root itself, so it and
 * getRoot return the same object. The binding holds only final references into that single tree.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AddToShelfView;
import com.talderex.book.reader.view.MyReviewView;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.profile.AudioProfileHeaderView;
import com.talderex.book.reader.view.profile.ProfileBgCoverView;
import com.talderex.book.reader.widget.TextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragProfileAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The same object as rootView, so changes made through this field act on the whole tree returned
   * by getRoot.
   */
  @NonNull
  public final FrameLayout baseSmartRefreshView;

  @NonNull
  public final LinearLayout bottomProfile;

  @NonNull
  public final MyReviewView bottomReview;

  @NonNull
  public final AddToShelfView btnAddToShelf;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView ebook;

  @NonNull
  public final ImageView icPurchase;

  @NonNull
  public final ImageView index1;

  @NonNull
  public final ImageView index2;

  @NonNull
  public final ImageView index3;

  @NonNull
  public final RoundedLinearLayout play;

  @NonNull
  public final TextView playText;

  @NonNull
  public final AudioProfileHeaderView profileHeader;

  @NonNull
  public final ProfileBgCoverView profileHeaderBg;

  @NonNull
  public final TextView purchase;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final LinearLayout tabs1;

  /**
   * The only tab container typed as ConstraintLayout; tabs1 and tabs3 are LinearLayouts. Code that
   * treats the three rows alike has to go through a common supertype such as ViewGroup.
   */
  @NonNull
  public final ConstraintLayout tabs2;

  @NonNull
  public final LinearLayout tabs3;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RoundedLinearLayout vip;

  @NonNull
  public final ImageView vipArrowRight;

  @NonNull
  public final TextView vipInfoTitle;

  /**
   * Private, and it takes rootView and baseSmartRefreshView as separate parameters even though
   * bind passes the same object for both.
   */
  private FragProfileAudioBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout baseSmartRefreshView, @NonNull LinearLayout bottomProfile,
      @NonNull MyReviewView bottomReview, @NonNull AddToShelfView btnAddToShelf,
      @NonNull TextView count, @NonNull TextView ebook, @NonNull ImageView icPurchase,
      @NonNull ImageView index1, @NonNull ImageView index2, @NonNull ImageView index3,
      @NonNull RoundedLinearLayout play, @NonNull TextView playText,
      @NonNull AudioProfileHeaderView profileHeader, @NonNull ProfileBgCoverView profileHeaderBg,
      @NonNull TextView purchase, @NonNull ImageView share, @NonNull TextView tab1,
      @NonNull TextView tab2, @NonNull TextView tab3, @NonNull LinearLayout tabs1,
      @NonNull ConstraintLayout tabs2, @NonNull LinearLayout tabs3, @NonNull OverlayToolbar toolbar,
      @NonNull ViewPager2 viewPager, @NonNull RoundedLinearLayout vip,
      @NonNull ImageView vipArrowRight, @NonNull TextView vipInfoTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.baseSmartRefreshView = baseSmartRefreshView;
    this.bottomProfile = bottomProfile;
    this.bottomReview = bottomReview;
    this.btnAddToShelf = btnAddToShelf;
    this.count = count;
    this.ebook = ebook;
    this.icPurchase = icPurchase;
    this.index1 = index1;
    this.index2 = index2;
    this.index3 = index3;
    this.play = play;
    this.playText = playText;
    this.profileHeader = profileHeader;
    this.profileHeaderBg = profileHeaderBg;
    this.purchase = purchase;
    this.share = share;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabs1 = tabs1;
    this.tabs2 = tabs2;
    this.tabs3 = tabs3;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.vip = vip;
    this.vipArrowRight = vipArrowRight;
    this.vipInfoTitle = vipInfoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProfileAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProfileAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches with addView only when asked. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.frag_profile_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProfileAudioBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // app_bar is checked first, so if it is absent it is the id reported, whatever else is also
      // absent.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by lookup, because ViewBindings.findChildViewById
      // searches only within rootView's children and could not return the root itself. The cast
      // throws ClassCastException if the root is not a FrameLayout, before any of the lookups that
      // follow run.
      FrameLayout baseSmartRefreshView = (FrameLayout) rootView;

      id = R.id.bottom_profile;
      LinearLayout bottomProfile = ViewBindings.findChildViewById(rootView, id);
      if (bottomProfile == null) {
        break missingId;
      }

      id = R.id.bottom_review;
      MyReviewView bottomReview = ViewBindings.findChildViewById(rootView, id);
      if (bottomReview == null) {
        break missingId;
      }

      id = R.id.btn_add_to_shelf;
      AddToShelfView btnAddToShelf = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToShelf == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.ebook;
      TextView ebook = ViewBindings.findChildViewById(rootView, id);
      if (ebook == null) {
        break missingId;
      }

      id = R.id.ic_purchase;
      ImageView icPurchase = ViewBindings.findChildViewById(rootView, id);
      if (icPurchase == null) {
        break missingId;
      }

      id = R.id.index1;
      ImageView index1 = ViewBindings.findChildViewById(rootView, id);
      if (index1 == null) {
        break missingId;
      }

      id = R.id.index2;
      ImageView index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.index3;
      ImageView index3 = ViewBindings.findChildViewById(rootView, id);
      if (index3 == null) {
        break missingId;
      }

      id = R.id.play;
      RoundedLinearLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_text;
      TextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.profile_header;
      AudioProfileHeaderView profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.profile_header_bg;
      ProfileBgCoverView profileHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderBg == null) {
        break missingId;
      }

      id = R.id.purchase;
      TextView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tabs1;
      LinearLayout tabs1 = ViewBindings.findChildViewById(rootView, id);
      if (tabs1 == null) {
        break missingId;
      }

      id = R.id.tabs2;
      ConstraintLayout tabs2 = ViewBindings.findChildViewById(rootView, id);
      if (tabs2 == null) {
        break missingId;
      }

      id = R.id.tabs3;
      LinearLayout tabs3 = ViewBindings.findChildViewById(rootView, id);
      if (tabs3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip;
      RoundedLinearLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vip_arrow_right;
      ImageView vipArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (vipArrowRight == null) {
        break missingId;
      }

      id = R.id.vip_info_title;
      TextView vipInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoTitle == null) {
        break missingId;
      }

      // baseSmartRefreshView is passed twice, once as the root and once as its own field. Reaching
      // this line means all twenty-seven lookups returned non-null.
      return new FragProfileAudioBinding(baseSmartRefreshView, appBar, baseSmartRefreshView,
          bottomProfile, bottomReview, btnAddToShelf, count, ebook, icPurchase, index1, index2,
          index3, play, playText, profileHeader, profileHeaderBg, purchase, share, tab1, tab2, tab3,
          tabs1, tabs2, tabs3, toolbar, viewPager, vip, vipArrowRight, vipInfoTitle);
    }
    // Example: if only tab2 is absent, the seventeen lookups before it succeed and id holds
    // R.id.tab2. The exception message then ends with tab2's full resource name. tab3 and every
    // later id are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
