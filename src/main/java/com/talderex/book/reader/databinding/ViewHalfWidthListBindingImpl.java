/*
 * Concrete binding for view_half_width_list that hands its entity to a Kotlin binder, which fills
 * the RecyclerView. Setting the entity or invalidating sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock. If either bit
 * was set, it calls bindRankingChartItemsForWidget with the list and the current entity. The
 * constructor calls invalidateAll, so the first pass runs even before any entity is set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewbinder.store.DailyFreeReadingItemListViewBinderKt;

public class ViewHalfWidthListBindingImpl extends ViewHalfWidthListBinding {

  /**
   * No included layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // fl_background is the only view mapped by id, into slot 2 of the bindings array. The root and
    // the list fill slots 0 and 1 through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_background, 2);
  }

  public ViewHalfWidthListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree into an array of 3 slots, which the private constructor
    // casts to the typed view fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewHalfWidthListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount is 0 because no observable fields are tracked. Slots 2, 1 and 0 give the
    // background, the list and the root container.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0]
        );
    // Binding tags are cleared once the views are mapped, and setRootTag then ties the root view
    // to this binding.
    this.list.setTag(null);
    this.roundCl.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the list is bound on the first pass, with a null entity if none
    // has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the invalidate-all bit. It replaces any pending bits, and the 0x3 mask in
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
    // 22 is the id this binding uses for the entity variable, the same one passed to
    // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of the
    // wrong type fails the cast.
    if (22 == variableId) {
      setEntity((com.talderex.book.reader.entity.store.DailyFreeReadingListArrayWidgetCardEntity.Entity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable com.talderex.book.reader.entity.store.DailyFreeReadingListArrayWidgetCardEntity.Entity Entity) {
    // The entity is stored first, then bit 0x1 is set and a rebind is requested.
    // notifyPropertyChanged tells property listeners about id 22.
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because this binding observes no fields, so a field change never
    // triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock, so a setEntity arriving during this pass
    // sets a fresh bit and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talderex.book.reader.entity.store.DailyFreeReadingListArrayWidgetCardEntity.Entity entity = mEntity;
    // Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the list binds. After
    // setEntity the flags are 0x1, which is also nonzero. With no pending bits the call is
    // skipped.
    if ((dirtyFlags & 0x3L) != 0) {

      DailyFreeReadingItemListViewBinderKt.bindRankingChartItemsForWidget(this.list, entity);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): entity
  flag 1 (0x2L): null
  flag mapping end*/
}
