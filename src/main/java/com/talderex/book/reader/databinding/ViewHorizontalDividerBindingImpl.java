/*
 * Concrete binding for view_horizontal_divider that keeps the root LinearLayout. On each pass it
 * reads topPadding from the divider entity and passes it to bindLayoutHeight for that root.
 * setDividerEntity and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and binds when either bit is set. A null entity yields
 * a value of 0.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewHorizontalDividerBindingImpl extends ViewHorizontalDividerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No includes and no id-only views, so mapBindings finds just the root in slot 0.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewHorizontalDividerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot, since only the root is bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewHorizontalDividerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // The root is held as a LinearLayout, and its binding tag is cleared once it is mapped.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass so the height is set even before an entity arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidation. It overwrites any pending bits, and the 0x3 mask in
      // executeBindings treats both bits alike.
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
    // 21 is the id used for dividerEntity, matching notifyPropertyChanged below. Other ids return
    // false, and a value of the wrong type fails the cast.
    if (21 == variableId) {
      setDividerEntity((com.talderex.book.reader.entity.HorizontalDividerEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDividerEntity(@Nullable com.talderex.book.reader.entity.HorizontalDividerEntity DividerEntity) {
    this.mDividerEntity = DividerEntity;
    // Bit 0x1 marks the entity as changed before the rebind is requested.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so nothing here causes a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are snapshotted and cleared under the lock, so changes made during this pass
    // schedule another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talderex.book.reader.entity.HorizontalDividerEntity dividerEntity = mDividerEntity;
    // Default used when the entity is null.
    int dividerEntityTopPadding = 0;

    // After construction the flags are 0x2 and there is no entity, so the value stays 0. After
    // setDividerEntity with a topPadding of 16, flag 0x1 passes the mask and 16 is read.
    if ((dirtyFlags & 0x3L) != 0) {



        if (dividerEntity != null) {
          // read dividerEntity.topPadding
          dividerEntityTopPadding = dividerEntity.getTopPadding();
        }
    }
    // The same mask again, so the height binding runs whenever the value was computed, including 0
    // for a null entity.
    if ((dirtyFlags & 0x3L) != 0) {

      com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindLayoutHeight(this.mboundView0, dividerEntityTopPadding);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): dividerEntity
  flag 1 (0x2L): null
  flag mapping end*/
}
