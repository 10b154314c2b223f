/*
 * Fills the tag container from the entity's data items. setEntity stores the entity, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the object lock, walks entity, then data, then items, and passes the resulting
 * list to bindWidgetHotTagsData. The flag word is shared between the setters and the binding pass,
 * so each access holds the lock.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.HotTag2WidgetCardEntity;
import com.talderex.book.reader.view.LimitedFlexBoxView;
import com.talderex.book.reader.view.ObservableHorizontalScrollView;
import com.talderex.book.reader.view.RoundedFrameLayout;
import com.talderex.book.reader.viewbinder.store.HotTags2WidgetCardBinderKt;

import java.util.List;

public class CardHotTags2WidgetBindingImpl extends CardHotTags2WidgetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The scroll view is found by its id and placed in slot 2, while the root and the tag
    // container are found by their tags.
    sViewsWithIds.put(R.id.scroll_view, 2);
  }
  @NonNull
  private final RoundedFrameLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public CardHotTags2WidgetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the tag container at 1 and the scroll view at 2, as the casts
    // below expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CardHotTags2WidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ObservableHorizontalScrollView) bindings[2]
        , (LimitedFlexBoxView) bindings[1]
        );
    this.mboundView0 = (RoundedFrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the views found by tag have their tags cleared; the scroll view was found by id.
    this.tagsContainer.setTag(null);
    setRootTag(root);
    // Schedules a first pass, so the container is bound with a null list even before an entity is
    // set.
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
    // 22 is the generated id of the "entity" variable
    if (22 == variableId) {
      setEntity((HotTag2WidgetCardEntity) variable);
    }
    else {
      // Any other id is left alone and reported as not set by returning false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setEntity(@Nullable HotTag2WidgetCardEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes inside the entity do not trigger a rebind; only
    // a new setEntity or invalidateAll does.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets a setEntity that arrives during this pass set a
      // fresh bit and get its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HotTag2WidgetCardEntity entity = mEntity;
    List<HotTag2WidgetCardEntity.Tag> entityDataItems = null;
    HotTag2WidgetCardEntity.Data entityData = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (entity != null) {
          // read entity.data
          entityData = entity.getData();
        }


        // If either the entity or its data is null, entityDataItems stays null, and that null is
        // what the binder below receives.
        if (entityData != null) {
          // read entity.data.items
          entityDataItems = entityData.getItems();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs for either bit: after invalidateAll alone, dirtyFlags is 0x2 and 0x2 & 0x3 is
      // nonzero, so the container is rebound from the current entity.
      HotTags2WidgetCardBinderKt.bindWidgetHotTagsData(this.tagsContainer, entityDataItems);
    }
  }
}
