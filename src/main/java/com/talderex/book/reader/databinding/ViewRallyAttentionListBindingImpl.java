/*
 * Implements the rally attention list binding over a layout whose only bound view is its root
 * RecyclerView. mDirtyFlags tracks pending work: invalidateAll sets it to 2, hasPendingBindings
 * reports any nonzero value, and executeBindings only clears it, so no view property is written
 * here.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity;

public class ViewRallyAttentionListBindingImpl extends ViewRallyAttentionListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RecyclerView mboundView0;

  private long mDirtyFlags = -1L;

  public ViewRallyAttentionListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills one slot, index 0, with the root; there are no included layouts and no
    // extra id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewRallyAttentionListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (RecyclerView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
    }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 19 is accepted and routed to setData; any other id returns false so the
    // caller knows the value was not applied here.
    if (19 == variableId) {
      setData((RallyAttentionV2WidgetCardEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
    }

  @Override
  public void setData(@Nullable RallyAttentionV2WidgetCardEntity Data) {
    // Only stores the entity; mDirtyFlags and the rebind request are untouched, so
    // hasPendingBindings does not change.
    this.mData = Data;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
