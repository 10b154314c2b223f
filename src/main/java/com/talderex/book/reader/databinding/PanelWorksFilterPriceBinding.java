/*
 * Binds the works filter panel by inflating its layout straight into a caller-supplied parent and
 * then collecting twenty required child views from under that parent. Because inflate passes the
 * same parent on to bind, the binding's root is the caller's own parent, not a view created here.
 * bind looks the views up in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID. If every view is found, it hands them all to the
 * private constructor, and the resulting fields never change.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckedGroup;

public final class PanelWorksFilterPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomViews;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final LinearLayout containerPriceKind;

  @NonNull
  public final View filterDivider;

  @NonNull
  public final TextView priceBanner;

  @NonNull
  public final CheckedGroup priceKindGroup;

  @NonNull
  public final GridLayout priceKindGroupContainer;

  @NonNull
  public final GridLayout progressContainer;

  @NonNull
  public final CheckedGroup progressTypeGroup;

  @NonNull
  public final TextView titlePriceKind;

  @NonNull
  public final TextView titleWordCount;

  @NonNull
  public final TextView titleWorksType;

  @NonNull
  public final TextView titleWritingProgress;

  @NonNull
  public final ScrollView topViews;

  @NonNull
  public final CheckedGroup wordCountGroup;

  @NonNull
  public final GridLayout wordCountLevelContainer;

  @NonNull
  public final GridLayout worksTypeContainer;

  @NonNull
  public final View worksTypeDivider;

  @NonNull
  public final CheckedGroup worksTypeGroup;

  /**
   * Private, so instances come only from bind, which passes each view only after finding it. The
   * fields are final, so a binding keeps the same views for its whole life.
   */
  private PanelWorksFilterPriceBinding(@NonNull View rootView, @NonNull LinearLayout bottomViews,
      @NonNull TextView btnConfirm, @NonNull TextView btnRestore,
      @NonNull LinearLayout containerPriceKind, @NonNull View filterDivider,
      @NonNull TextView priceBanner, @NonNull CheckedGroup priceKindGroup,
      @NonNull GridLayout priceKindGroupContainer, @NonNull GridLayout progressContainer,
      @NonNull CheckedGroup progressTypeGroup, @NonNull TextView titlePriceKind,
      @NonNull TextView titleWordCount, @NonNull TextView titleWorksType,
      @NonNull TextView titleWritingProgress, @NonNull ScrollView topViews,
      @NonNull CheckedGroup wordCountGroup, @NonNull GridLayout wordCountLevelContainer,
      @NonNull GridLayout worksTypeContainer, @NonNull View worksTypeDivider,
      @NonNull CheckedGroup worksTypeGroup) {
    this.rootView = rootView;
    this.bottomViews = bottomViews;
    this.btnConfirm = btnConfirm;
    this.btnRestore = btnRestore;
    this.containerPriceKind = containerPriceKind;
    this.filterDivider = filterDivider;
    this.priceBanner = priceBanner;
    this.priceKindGroup = priceKindGroup;
    this.priceKindGroupContainer = priceKindGroupContainer;
    this.progressContainer = progressContainer;
    this.progressTypeGroup = progressTypeGroup;
    this.titlePriceKind = titlePriceKind;
    this.titleWordCount = titleWordCount;
    this.titleWorksType = titleWorksType;
    this.titleWritingProgress = titleWritingProgress;
    this.topViews = topViews;
    this.wordCountGroup = wordCountGroup;
    this.wordCountLevelContainer = wordCountLevelContainer;
    this.worksTypeContainer = worksTypeContainer;
    this.worksTypeDivider = worksTypeDivider;
    this.worksTypeGroup = worksTypeGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, there is no attachToParent flag and no form without a parent.
   * The panel is always inflated into parent, so parent is mandatory.
   */
  @NonNull
  public static PanelWorksFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time. This check makes a null
    // parent fail at once, with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated views
    // to parent and returns parent. The return value is therefore dropped, and bind searches
    // parent's descendants.
    inflater.inflate(R.layout.panel_works_filter_price, parent);
    return bind(parent);
  }

  /**
   * rootView or one of its descendants must hold a view of the matching class for each ID below. A
   * view that is found but has another class fails with ClassCastException at the assignment, not
   * with the missing-ID message.
   */
  @NonNull
  public static PanelWorksFilterPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves this block with
    // id naming the absent view, and reaching the return means all twenty were found.
    missingId: {
      // Lookups stop at the first gap in this order. If both btn_confirm and top_views were
      // absent, only btn_confirm would be reported.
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

      id = R.id.container_price_kind;
      LinearLayout containerPriceKind = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceKind == null) {
        break missingId;
      }

      id = R.id.filter_divider;
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.price_banner;
      TextView priceBanner = ViewBindings.findChildViewById(rootView, id);
      if (priceBanner == null) {
        break missingId;
      }

      id = R.id.price_kind_group;
      CheckedGroup priceKindGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceKindGroup == null) {
        break missingId;
      }

      id = R.id.price_kind_group_container;
      GridLayout priceKindGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceKindGroupContainer == null) {
        break missingId;
      }

      id = R.id.progress_container;
      GridLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_type_group;
      CheckedGroup progressTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressTypeGroup == null) {
        break missingId;
      }

      id = R.id.title_price_kind;
      TextView titlePriceKind = ViewBindings.findChildViewById(rootView, id);
      if (titlePriceKind == null) {
        break missingId;
      }

      id = R.id.title_word_count;
      TextView titleWordCount = ViewBindings.findChildViewById(rootView, id);
      if (titleWordCount == null) {
        break missingId;
      }

      id = R.id.title_works_type;
      TextView titleWorksType = ViewBindings.findChildViewById(rootView, id);
      if (titleWorksType == null) {
        break missingId;
      }

      id = R.id.title_writing_progress;
      TextView titleWritingProgress = ViewBindings.findChildViewById(rootView, id);
      if (titleWritingProgress == null) {
        break missingId;
      }

      id = R.id.top_views;
      ScrollView topViews = ViewBindings.findChildViewById(rootView, id);
      if (topViews == null) {
        break missingId;
      }

      id = R.id.word_count_group;
      CheckedGroup wordCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (wordCountGroup == null) {
        break missingId;
      }

      id = R.id.word_count_level_container;
      GridLayout wordCountLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordCountLevelContainer == null) {
        break missingId;
      }

      id = R.id.works_type_container;
      GridLayout worksTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (worksTypeContainer == null) {
        break missingId;
      }

      id = R.id.works_type_divider;
      View worksTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (worksTypeDivider == null) {
        break missingId;
      }

      id = R.id.works_type_group;
      CheckedGroup worksTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (worksTypeGroup == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The compiler cannot catch two
      // views of the same type being swapped, such as btnConfirm and btnRestore or any two of the
      // GridLayouts.
      return new PanelWorksFilterPriceBinding(rootView, bottomViews, btnConfirm, btnRestore,
          containerPriceKind, filterDivider, priceBanner, priceKindGroup, priceKindGroupContainer,
          progressContainer, progressTypeGroup, titlePriceKind, titleWordCount, titleWorksType,
          titleWritingProgress, topViews, wordCountGroup, wordCountLevelContainer,
          worksTypeContainer, worksTypeDivider, worksTypeGroup);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. An ID
    // these resources do not know throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, callers that catch only other exception types will
    // not intercept a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
