package com.talderex.book.reader;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talderex.book.reader.databinding.ViewEssayBottomLikePopupBindingImpl;
import com.talderex.book.reader.databinding.ViewTocItemBindingImpl;
import com.talderex.book.reader.databinding.ViewUserHomeBottomInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewUserHomeInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewUserShelfItemBindingImpl;
import com.talderex.book.reader.databinding.ViewVoteStatisticsContainerBindingImpl;
import com.talderex.book.reader.databinding.ViewVoteStatisticsVoteItemBindingImpl;
import com.talderex.book.reader.databinding.ViewVoteStatisticsVoteListBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksAgentBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksChapterDividerBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksContributorBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksDraftBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksHonorGridBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksHonorIconBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksHonorInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksHonorItemBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksHonorsBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksReadingRecordSnapShotBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksReadingRecordSnapShotInReaderBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksRecommendBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksRecommendsProfileWidgetBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksRecommendsProfileWidgetDataBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksUgcBindingImpl;
import com.talderex.book.reader.databinding.ViewXiaoyaV2ListBindingImpl;
import com.talderex.book.reader.databinding.ViewXiaoyaV2WidgetItemAuthorBindingImpl;
import com.talderex.book.reader.databinding.ViewXiaoyaV2WidgetItemColumnBindingImpl;
import com.talderex.book.reader.databinding.VipCenterWorksItemBindingImpl;
import com.talderex.book.reader.databinding.VipGiftHistoryItemViewBindingImpl;
import com.talderex.book.reader.databinding.VipHistoryItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves bindings in two steps: a layout resource id becomes a local id, then the local id
 * selects the generated binding class after its root tag is checked. Layouts this mapper does not
 * own yield null or 0, never an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local id from 1 to 278, which drives the switches below. The
   * capacity of 278 matches the highest local id, so a full table does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(278);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and local ids start at 1. So 0
    // means this mapper does not own the layout, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view is what each case compares against "layout/<name>_0". A missing
      // tag throws instead of returning null, so a view inflated without its tag fails loudly
      // rather than looking like an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 layouts.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Every other root in the array is passed to the
      // binding without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local id 125 has a multi-root binding. Any other known layout reaches the null at the
      // end even though the single-view overload would handle it.
      switch(localizedLayoutId) {
        case  125: {
          if("layout/view_essay_bottom_like_popup_0".equals(tag)) {
            return new ViewEssayBottomLikePopupBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_essay_bottom_like_popup is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
/**
 * Covers local ids 251 to 278. Ids 279 to 300 land in this block but match no case, so they reach
 * the null at the end. A known id with the wrong tag throws IllegalArgumentException and never
 * returns null. The tag must match the layout exactly, including the "_0" suffix.
 */
private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
          switch(localizedLayoutId) {
            case  251: {
              if("layout/view_toc_item_0".equals(tag)) {
                return new ViewTocItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_toc_item is invalid. Received: " + tag);
            }
            case  252: {
              if("layout/view_user_home_bottom_info_0".equals(tag)) {
                return new ViewUserHomeBottomInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_user_home_bottom_info is invalid. Received: " + tag);
            }
            case  253: {
              if("layout/view_user_home_info_0".equals(tag)) {
                return new ViewUserHomeInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_user_home_info is invalid. Received: " + tag);
            }
            case  254: {
              if("layout/view_user_shelf_item_0".equals(tag)) {
                return new ViewUserShelfItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_user_shelf_item is invalid. Received: " + tag);
            }
            case  255: {
              if("layout/view_vote_statistics_container_0".equals(tag)) {
                return new ViewVoteStatisticsContainerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_vote_statistics_container is invalid. Received: " + tag);
            }
            case  256: {
              if("layout/view_vote_statistics_vote_item_0".equals(tag)) {
                return new ViewVoteStatisticsVoteItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_vote_statistics_vote_item is invalid. Received: " + tag);
            }
            case  257: {
              if("layout/view_vote_statistics_vote_list_0".equals(tag)) {
                return new ViewVoteStatisticsVoteListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_vote_statistics_vote_list is invalid. Received: " + tag);
            }
            case  258: {
              if("layout/view_works_agent_0".equals(tag)) {
                return new ViewWorksAgentBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_agent is invalid. Received: " + tag);
            }
            case  259: {
              if("layout/view_works_chapter_divider_0".equals(tag)) {
                return new ViewWorksChapterDividerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_chapter_divider is invalid. Received: " + tag);
            }
            case  260: {
              if("layout/view_works_contributor_0".equals(tag)) {
                return new ViewWorksContributorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_contributor is invalid. Received: " + tag);
            }
            case  261: {
              if("layout/view_works_draft_0".equals(tag)) {
                return new ViewWorksDraftBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_draft is invalid. Received: " + tag);
            }
            case  262: {
              if("layout/view_works_honor_grid_0".equals(tag)) {
                return new ViewWorksHonorGridBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_honor_grid is invalid. Received: " + tag);
            }
            case  263: {
              if("layout/view_works_honor_icon_0".equals(tag)) {
                return new ViewWorksHonorIconBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_honor_icon is invalid. Received: " + tag);
            }
            case  264: {
              if("layout/view_works_honor_info_0".equals(tag)) {
                return new ViewWorksHonorInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_honor_info is invalid. Received: " + tag);
            }
            case  265: {
              if("layout/view_works_honor_item_0".equals(tag)) {
                return new ViewWorksHonorItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_honor_item is invalid. Received: " + tag);
            }
            case  266: {
              if("layout/view_works_honors_0".equals(tag)) {
                return new ViewWorksHonorsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_honors is invalid. Received: " + tag);
            }
            case  267: {
              if("layout/view_works_reading_record_snap_shot_0".equals(tag)) {
                return new ViewWorksReadingRecordSnapShotBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_reading_record_snap_shot is invalid. Received: " + tag);
            }
            case  268: {
              if("layout/view_works_reading_record_snap_shot_in_reader_0".equals(tag)) {
                return new ViewWorksReadingRecordSnapShotInReaderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_reading_record_snap_shot_in_reader is invalid. Received: " + tag);
            }
            case  269: {
              if("layout/view_works_recommend_0".equals(tag)) {
                return new ViewWorksRecommendBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_recommend is invalid. Received: " + tag);
            }
            case  270: {
              if("layout/view_works_recommends_profile_widget_0".equals(tag)) {
                return new ViewWorksRecommendsProfileWidgetBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_recommends_profile_widget is invalid. Received: " + tag);
            }
            case  271: {
              if("layout/view_works_recommends_profile_widget_data_0".equals(tag)) {
                return new ViewWorksRecommendsProfileWidgetDataBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_recommends_profile_widget_data is invalid. Received: " + tag);
            }
            case  272: {
              if("layout/view_works_ugc_0".equals(tag)) {
                return new ViewWorksUgcBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_ugc is invalid. Received: " + tag);
            }
            case  273: {
              if("layout/view_xiaoya_v2_list_0".equals(tag)) {
                return new ViewXiaoyaV2ListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_xiaoya_v2_list is invalid. Received: " + tag);
            }
            case  274: {
              if("layout/view_xiaoya_v2_widget_item_author_0".equals(tag)) {
                return new ViewXiaoyaV2WidgetItemAuthorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_xiaoya_v2_widget_item_author is invalid. Received: " + tag);
            }
            case  275: {
              if("layout/view_xiaoya_v2_widget_item_column_0".equals(tag)) {
                return new ViewXiaoyaV2WidgetItemColumnBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_xiaoya_v2_widget_item_column is invalid. Received: " + tag);
            }
            case  276: {
              if("layout/vip_center_works_item_0".equals(tag)) {
                return new VipCenterWorksItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for vip_center_works_item is invalid. Received: " + tag);
            }
            case  277: {
              if("layout/vip_gift_history_item_view_0".equals(tag)) {
                return new VipGiftHistoryItemViewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for vip_gift_history_item_view is invalid. Received: " + tag);
            }
            case  278: {
              if("layout/vip_history_item_view_0".equals(tag)) {
                return new VipHistoryItemViewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for vip_history_item_view is invalid. Received: " + tag);
            }
          }
          return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, the same "no layout" value getDataBinder treats
    // as not owned.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a tag that is not present. Checking for null before unboxing
    // avoids a NullPointerException and turns the miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as is, with no fallback for an id it does not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed as a dependency so its layouts and ids are also resolved.
    // The list capacity of 1 matches this single entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a capacity of 279 rounds up to a 512-slot table that
     * resizes only past 384 entries. All 278 layout tags therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(279);
  }
}
