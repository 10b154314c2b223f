/*
 * Implements the half-width card binding: mapBindings gathers four views, and the title and cover
 * are refreshed from the bound OriginalListItem. A refresh happens whenever setItem or
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings clears mDirtyFlags
 * under the lock. If bit 0x1 or 0x2 was set, it reads the title, cover URL and cover label and
 * applies them, passing null for each when no item is bound.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talderex.book.reader.R;

public class CardHalfWidthItemBindingImpl extends CardHalfWidthItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // desc has no binding expression, so it is found by id and placed in slot 3.
    sViewsWithIds.put(R.id.desc, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CardHalfWidthItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The slots are 0 for the root ConstraintLayout, 1 cover, 2 title and 3 desc, matching the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CardHalfWidthItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the mapping tags on the bound views; desc, found by id, is not included.
    this.cover.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 forces a full refresh, because executeBindings tests 0x3, so the first pass
        // runs even with no item.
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
    // Id 36 is the only variable this layout takes, and other ids return false.
    if (36 == variableId) {
      setItem((com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR-ing keeps any pending invalidate bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so change callbacks never dirty the binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags together means a setItem during the pass sets a new bit and
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem Item = mItem;
    java.lang.String titleItem = null;
    java.lang.String coverItem = null;
    java.lang.String labelItem = null;

    // For example, after only setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the item is
    // read; with flags 0 nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {



        if (Item != null) {
          // read Item.title
          titleItem = Item.getTitle();
          // read Item.cover
          coverItem = Item.getCover();
          // read Item.cover_label
          labelItem = Item.getCover_label();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The cover label is set before the cover URL, both on the same WorksCoverView.
      ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, labelItem);
      ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, coverItem);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleItem);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
