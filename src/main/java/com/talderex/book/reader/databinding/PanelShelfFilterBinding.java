/*
 * Binds the shelf filter panel layout to typed references for its fourteen child views: the
 * containers, a banner, two text buttons and nine filter groups. `inflate` places the layout
 * directly inside the given parent and then hands that parent to `bind`, so the parent itself
 * becomes the binding's root. `bind` looks up each child by ID in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a `NullPointerException` naming the
 * first ID that is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.FilterViewGroup;

public final class PanelShelfFilterBinding implements ViewBinding {
  /**
   * Every view field is set once in the constructor from a lookup that `bind` has already checked.
   * None of them can be null on a built binding.
   */
  @NonNull
  public final LinearLayout bottomViews;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final FilterViewGroup downloadGroup;

  @NonNull
  public final TextView filterBanner;

  @NonNull
  public final LinearLayout groupsContainer;

  @NonNull
  public final FilterViewGroup kindGroup;

  @NonNull
  public final FilterViewGroup markGroup;

  @NonNull
  public final FilterViewGroup progressGroup;

  @NonNull
  public final FilterViewGroup purchasedGroup;

  @NonNull
  public final FilterViewGroup statusGroup;

  @NonNull
  public final ScrollView topViews;

  @NonNull
  public final FilterViewGroup updateGroup;

  @NonNull
  public final FilterViewGroup vipFreeGroup;

  /**
   * This constructor is private, so `bind` is the only way to build an instance, and only after
   * all fourteen lookups have succeeded.
   */
  private PanelShelfFilterBinding(@NonNull View rootView, @NonNull LinearLayout bottomViews,
      @NonNull TextView btnConfirm, @NonNull TextView btnRestore,
      @NonNull FilterViewGroup downloadGroup, @NonNull TextView filterBanner,
      @NonNull LinearLayout groupsContainer, @NonNull FilterViewGroup kindGroup,
      @NonNull FilterViewGroup markGroup, @NonNull FilterViewGroup progressGroup,
      @NonNull FilterViewGroup purchasedGroup, @NonNull FilterViewGroup statusGroup,
      @NonNull ScrollView topViews, @NonNull FilterViewGroup updateGroup,
      @NonNull FilterViewGroup vipFreeGroup) {
    this.rootView = rootView;
    this.bottomViews = bottomViews;
    this.btnConfirm = btnConfirm;
    this.btnRestore = btnRestore;
    this.downloadGroup = downloadGroup;
    this.filterBanner = filterBanner;
    this.groupsContainer = groupsContainer;
    this.kindGroup = kindGroup;
    this.markGroup = markGroup;
    this.progressGroup = progressGroup;
    this.purchasedGroup = purchasedGroup;
    this.statusGroup = statusGroup;
    this.topViews = topViews;
    this.updateGroup = updateGroup;
    this.vipFreeGroup = vipFreeGroup;
  }

  /**
   * This returns the view handed to `bind`. When the binding came from `inflate`, that is the
   * caller's parent rather than a view created by the inflation.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This holds the view the children were searched under. It is returned as the binding's root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public static PanelShelfFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout is inflated straight into it and then used as the
    // root. Passing null throws at once with the message "parent", even though the parameter is
    // marked nullable.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the new views to that root. The returned view is not
    // kept, and `bind` searches the parent for the children instead.
    inflater.inflate(R.layout.panel_shelf_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static PanelShelfFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives one exit for any failed lookup. Each `break` leaves `id` holding the
    // ID that was just tried, and the code after the block reports that ID.
    missingId: {
      // The lookup order decides which ID is reported. For example, if `bottom_views` and
      // `btn_confirm` are found but `btn_restore` is not, the third `break` fires and the error
      // names `btn_restore`.
      id = R.id.bottom_views;
      LinearLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.download_group;
      FilterViewGroup downloadGroup = ViewBindings.findChildViewById(rootView, id);
      if (downloadGroup == null) {
        break missingId;
      }

      id = R.id.filter_banner;
      TextView filterBanner = ViewBindings.findChildViewById(rootView, id);
      if (filterBanner == null) {
        break missingId;
      }

      id = R.id.groups_container;
      LinearLayout groupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupsContainer == null) {
        break missingId;
      }

      id = R.id.kind_group;
      FilterViewGroup kindGroup = ViewBindings.findChildViewById(rootView, id);
      if (kindGroup == null) {
        break missingId;
      }

      id = R.id.mark_group;
      FilterViewGroup markGroup = ViewBindings.findChildViewById(rootView, id);
      if (markGroup == null) {
        break missingId;
      }

      id = R.id.progress_group;
      FilterViewGroup progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.purchased_group;
      FilterViewGroup purchasedGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchasedGroup == null) {
        break missingId;
      }

      id = R.id.status_group;
      FilterViewGroup statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.top_views;
      ScrollView topViews = ViewBindings.findChildViewById(rootView, id);
      if (topViews == null) {
        break missingId;
      }

      id = R.id.update_group;
      FilterViewGroup updateGroup = ViewBindings.findChildViewById(rootView, id);
      if (updateGroup == null) {
        break missingId;
      }

      id = R.id.vip_free_group;
      FilterViewGroup vipFreeGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipFreeGroup == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups returned a view.
      return new PanelShelfFilterBinding(rootView, bottomViews, btnConfirm,
          btnRestore, downloadGroup, filterBanner, groupsContainer, kindGroup, markGroup,
          progressGroup, purchasedGroup, statusGroup, topViews, updateGroup, vipFreeGroup);
    }
    // `getResourceName` turns the numeric ID into its readable resource name, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
