/*
 * Implements the rally attention works binding, whose one bound view, the WidgetRecyclerView, is
 * also the layout root. With no variables, mDirtyFlags only records a full invalidation:
 * invalidateAll sets it to 1, hasPendingBindings reports it, and executeBindings clears it without
 * writing any view.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.view.home.WidgetRecyclerView;

public class ViewRallyAttentionWorksBindingImpl extends ViewRallyAttentionWorksBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ViewRallyAttentionWorksBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One binding slot, filled with the root; there are no included layouts and no id-mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewRallyAttentionWorksBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (WidgetRecyclerView) bindings[0]
        );
    this.rallyAttentionWorksList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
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
      return variableSet;
    }

  @Override
  protected void executeBindings() {
    // Clears the flags under the same lock invalidateAll uses, so hasPendingBindings reads false
    // afterwards until the next invalidation.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
