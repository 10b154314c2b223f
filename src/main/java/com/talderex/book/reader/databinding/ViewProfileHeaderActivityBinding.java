/*
 * Binds the profile header's activity section. inflate adds the view_profile_header_activity
 * layout straight into a required parent and then binds that parent. bind looks up eleven child
 * views by ID under whatever root it is given, in a fixed order, and the constructor runs only
 * when every lookup succeeds, so an instance never holds a null reference. The writing award child
 * is wrapped in its own nested binding instead of being kept as a plain view. getRoot returns the
 * view passed to bind, which after inflate is the caller's parent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ColumnRallyInfoView;
import com.talderex.book.reader.view.SummitStreakInfoView;
import com.talderex.book.reader.view.item.VipView;
import com.talderex.book.reader.view.profile.ColumnContestView;
import com.talderex.book.reader.view.profile.ColumnPreRallyGroupView;
import com.talderex.book.reader.view.profile.ProfileAudioInfoView;
import com.talderex.book.reader.view.profile.ProfileHeaderFanfictionInfoView;
import com.talderex.book.reader.view.profile.ProfileHeaderFanfictionOriginalWorksView;
import com.talderex.book.reader.view.profile.ProfileHeaderPromotionView;
import com.talderex.book.reader.view.profile.WorksCompetitionView;

public final class ViewProfileHeaderActivityBinding implements ViewBinding {
  @NonNull
  public final ProfileAudioInfoView audioInfo;

  @NonNull
  public final ColumnContestView columnContestCardView;

  @NonNull
  public final ColumnRallyInfoView columnRallyInfo;

  @NonNull
  public final VipView columnVipTips;

  /**
   * Holds a nested binding built from the column_writing_award_view child, so callers reach that
   * child's inner views through it rather than through a raw View.
   */
  @NonNull
  public final ViewColumnWritingAwardBinding columnWritingAwardView;

  @NonNull
  public final WorksCompetitionView competitionView;

  @NonNull
  public final ProfileHeaderFanfictionInfoView fanfictionInfoView;

  @NonNull
  public final ProfileHeaderFanfictionOriginalWorksView fanfictionOriginalWorksView;

  @NonNull
  public final ColumnPreRallyGroupView preRallyGroup;

  @NonNull
  public final ProfileHeaderPromotionView promotionView;

  @NonNull
  public final SummitStreakInfoView summitStreakInfo;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ViewProfileHeaderActivityBinding(@NonNull View rootView,
      @NonNull ProfileAudioInfoView audioInfo, @NonNull ColumnContestView columnContestCardView,
      @NonNull ColumnRallyInfoView columnRallyInfo, @NonNull VipView columnVipTips,
      @NonNull ViewColumnWritingAwardBinding columnWritingAwardView,
      @NonNull WorksCompetitionView competitionView,
      @NonNull ProfileHeaderFanfictionInfoView fanfictionInfoView,
      @NonNull ProfileHeaderFanfictionOriginalWorksView fanfictionOriginalWorksView,
      @NonNull ColumnPreRallyGroupView preRallyGroup,
      @NonNull ProfileHeaderPromotionView promotionView,
      @NonNull SummitStreakInfoView summitStreakInfo) {
    this.rootView = rootView;
    this.audioInfo = audioInfo;
    this.columnContestCardView = columnContestCardView;
    this.columnRallyInfo = columnRallyInfo;
    this.columnVipTips = columnVipTips;
    this.columnWritingAwardView = columnWritingAwardView;
    this.competitionView = competitionView;
    this.fanfictionInfoView = fanfictionInfoView;
    this.fanfictionOriginalWorksView = fanfictionOriginalWorksView;
    this.preRallyGroup = preRallyGroup;
    this.promotionView = promotionView;
    this.summitStreakInfo = summitStreakInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * After inflate this is the caller's parent, not a view created here, so getRoot hands back the
   * same ViewGroup the caller supplied.
   */
  private final View rootView;

  @NonNull
  public static ViewProfileHeaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The parent becomes the binding's root, so a null parent is rejected up front with an
    // exception whose message is just parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // and the lookups run against parent, so the children must end up as descendants of it.
    inflater.inflate(R.layout.view_profile_header_activity, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileHeaderActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after any break it still holds the ID
    // whose lookup failed, and the message below can name it.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Reaching the return means
    // all eleven views were found.
    missingId: {
      id = R.id.audio_info;
      ProfileAudioInfoView audioInfo = ViewBindings.findChildViewById(rootView, id);
      if (audioInfo == null) {
        break missingId;
      }

      id = R.id.column_contest_card_view;
      ColumnContestView columnContestCardView = ViewBindings.findChildViewById(rootView, id);
      if (columnContestCardView == null) {
        break missingId;
      }

      id = R.id.column_rally_info;
      ColumnRallyInfoView columnRallyInfo = ViewBindings.findChildViewById(rootView, id);
      if (columnRallyInfo == null) {
        break missingId;
      }

      id = R.id.column_vip_tips;
      VipView columnVipTips = ViewBindings.findChildViewById(rootView, id);
      if (columnVipTips == null) {
        break missingId;
      }

      id = R.id.column_writing_award_view;
      View columnWritingAwardView = ViewBindings.findChildViewById(rootView, id);
      if (columnWritingAwardView == null) {
        break missingId;
      }
      // The nested award binding is built before the remaining lookups. A problem inside that
      // child's own views surfaces from its bind before competition_view and the later IDs are
      // checked.
      ViewColumnWritingAwardBinding binding_columnWritingAwardView = ViewColumnWritingAwardBinding.bind(columnWritingAwardView);

      id = R.id.competition_view;
      WorksCompetitionView competitionView = ViewBindings.findChildViewById(rootView, id);
      if (competitionView == null) {
        break missingId;
      }

      id = R.id.fanfiction_info_view;
      ProfileHeaderFanfictionInfoView fanfictionInfoView = ViewBindings.findChildViewById(rootView, id);
      if (fanfictionInfoView == null) {
        break missingId;
      }

      id = R.id.fanfiction_original_works_view;
      ProfileHeaderFanfictionOriginalWorksView fanfictionOriginalWorksView = ViewBindings.findChildViewById(rootView, id);
      if (fanfictionOriginalWorksView == null) {
        break missingId;
      }

      id = R.id.pre_rally_group;
      ColumnPreRallyGroupView preRallyGroup = ViewBindings.findChildViewById(rootView, id);
      if (preRallyGroup == null) {
        break missingId;
      }

      id = R.id.promotion_view;
      ProfileHeaderPromotionView promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }

      id = R.id.summit_streak_info;
      SummitStreakInfoView summitStreakInfo = ViewBindings.findChildViewById(rootView, id);
      if (summitStreakInfo == null) {
        break missingId;
      }

      return new ViewProfileHeaderActivityBinding(rootView, audioInfo, columnContestCardView,
          columnRallyInfo, columnVipTips, binding_columnWritingAwardView, competitionView,
          fanfictionInfoView, fanfictionOriginalWorksView, preRallyGroup, promotionView,
          summitStreakInfo);
    }
    // Converts the failed numeric ID to its resource name. For example, if only the last lookup
    // fails, the NullPointerException message ends with the resource name of
    // R.id.summit_streak_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
