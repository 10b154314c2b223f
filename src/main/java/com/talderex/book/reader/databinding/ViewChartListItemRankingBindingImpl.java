/*
 * Shows one chart ranking row and forwards clicks on the whole row to a WorksClickedHandler.
 * setRanking, setClickedHandler and invalidateAll set bits 0x1, 0x2 and 0x4 in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the flags and rewrites the cover, author, tag
 * and title when bit 0x1 or 0x4 is set. It installs the row's click listener only when bit 0x4 is
 * set. Clicks come back through _internalCallbackOnClick, which reads the handler and ranking
 * fields as they stand at that moment.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewChartListItemRankingBindingImpl extends ViewChartListItemRankingBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The rank number and ranking icon are found by id into slots 5 and 6; slots 0 to 4 hold the
    // root, cover, title, author text and tag.
    sViewsWithIds.put(R.id.rank_num, 5);
    sViewsWithIds.put(R.id.ranking_icon, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The author text view from slot 3, kept private because the base class declares no public field
   * for it.
   */
  @Nullable
  private final com.talderex.book.reader.widget.TextView mboundView3;

  /**
   * Created once in the constructor and reused on every pass, so the row's listener object never
   * changes.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback19;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ViewChartListItemRankingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewChartListItemRankingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (com.talderex.book.reader.view.RankingIconView) bindings[6]
        , (com.talderex.book.reader.view.WorksRoundTagView) bindings[4]
        , (com.talderex.book.reader.widget.TextView) bindings[2]
        );
    this.cover.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (com.talderex.book.reader.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tag.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // The wrapper is given this binding as its Listener, with source id 1.
    mCallback19 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidation bit and the only one that installs the click listener, so the
        // first pass after construction sets it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 46 and 15 map to the ranking and the handler; any other id returns false.
    if (46 == variableId) {
      setRanking((com.talderex.book.reader.entity.store.chart.ChartRanking) variable);
    }
    else if (15 == variableId) {
      setClickedHandler((WorksClickedHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRanking(@Nullable com.talderex.book.reader.entity.store.chart.ChartRanking Ranking) {
    this.mRanking = Ranking;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
    this.mClickedHandler = ClickedHandler;
    synchronized(this) {
      // Bit 0x2 is set, but no view depends on it: a handler-only change leaves the flags at 0x2,
      // which matches neither mask 0x5 nor 0x4, so that pass changes no views.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talderex.book.reader.entity.store.chart.ChartRanking ranking = mRanking;
    WorksClickedHandler clickedHandler = mClickedHandler;
    java.lang.String chartWorksCover = null;
    java.lang.String rankingWorksAuthor = null;
    java.lang.String chartWorksCoverLabel = null;
    com.talderex.book.reader.entity.store.chart.ChartWorks rankingWorks = null;
    java.lang.String rankingWorksTag = null;
    java.lang.String rankingWorksTitle = null;

    // Mask 0x5 means a new ranking (0x1) or a full invalidation (0x4) rereads the works; a missing
    // ranking or works leaves every value null.
    if ((dirtyFlags & 0x5L) != 0) {

        if (ranking != null) {
          // read ranking.works
          rankingWorks = ranking.getWorks();
        }

        if (rankingWorks != null) {
          // read ranking.works.author
          rankingWorksAuthor = rankingWorks.getAuthor();
          // read ranking.works.title
          rankingWorksTitle = rankingWorks.getTitle();
          // read ranking.works.tag
          rankingWorksTag = rankingWorks.getTag();
          // read ranking.works.cover_label
          chartWorksCoverLabel = rankingWorks.getCover_label();
          // read ranking.works.cover
          chartWorksCover = rankingWorks.getCover();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The label and the URL are bound through separate adapters on the same cover view.
      com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, chartWorksCoverLabel);
      com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, chartWorksCover);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rankingWorksAuthor);
      com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindTag(this.tag, rankingWorksTag);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, rankingWorksTitle);
    }
    // The listener never needs replacing on later changes, because it reads the handler and the
    // ranking when clicked.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback19);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    WorksClickedHandler clickedHandler = mClickedHandler;
    com.talderex.book.reader.entity.store.chart.ChartRanking ranking = mRanking;

    // ranking != null
    boolean rankingJavaLangObjectNull2 = false;
    // clickedHandler != null
    boolean clickedHandlerJavaLangObjectNull = false;
    // ranking.works
    com.talderex.book.reader.entity.store.chart.ChartWorks rankingWorks = null;

    clickedHandlerJavaLangObjectNull = (clickedHandler) != (null);
    // A click does nothing unless both a handler and a ranking are set at that moment; the works
    // may still be null and are passed on as they are.
    if (clickedHandlerJavaLangObjectNull) {

      rankingJavaLangObjectNull2 = (ranking) != (null);
      if (rankingJavaLangObjectNull2) {

        rankingWorks = ranking.getWorks();

        clickedHandler.performClick(rankingWorks, callbackArg_0);
      }
    }
  }
}
