/*
 * Feeds the data of a ChartListWidgetCardEntity into the layout's root RecyclerView through
 * bindRankingChartItemsForWidget. setChartList and invalidateAll only mark mDirtyFlags and request
 * a rebind. executeBindings later takes and clears the flags. If bit 0x1 (new list) or 0x2
 * (invalidation) is set, it rereads the data and hands it to that function.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewChartListBindingImpl extends ViewChartListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id; the single bindings slot holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView0;

  /**
   * All bits are set at first, then narrowed to 0x2 by invalidateAll in the constructor, so the
   * first pass always runs.
   */
  private long mDirtyFlags = -1L;

  public ViewChartListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewChartListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only variable id 12 is handled; other ids return false.
    if (12 == variableId) {
      setChartList((com.talderex.book.reader.entity.store.ChartListWidgetCardEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChartList(@Nullable com.talderex.book.reader.entity.store.ChartListWidgetCardEntity ChartList) {
    this.mChartList = ChartList;
    synchronized(this) {
      // Bit 0x1 records a new list; OR-ing keeps any pending invalidation bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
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
      // Clearing inside the lock lets a setChartList that arrives during binding schedule another
      // pass.
      mDirtyFlags = 0;
    }
    com.talderex.book.reader.entity.store.ChartListWidgetCardEntity chartList = mChartList;
    com.talderex.book.reader.entity.store.ChartListWidgetCardEntity.ChartListsData chartListDataVar = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (chartList != null) {
          // read chartList.data
          chartListDataVar = chartList.getData();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The function still runs, with a null argument, when the list or its data is null.
      com.talderex.book.reader.viewbinder.store.ChartListDataItemViewBinderKt.bindRankingChartItemsForWidget(this.mboundView0, chartListDataVar);
    }
  }
}
