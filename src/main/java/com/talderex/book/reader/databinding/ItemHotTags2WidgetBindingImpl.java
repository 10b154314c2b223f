/*
 * Renders one hot-tag entity into a FrameLayout item. The tag name goes into tvName, the root gets
 * the entity's click listener, and a second TextView is passed isGone true unless the tag is hot.
 * setEntity stores the entity and marks bit 0x1 dirty, and invalidateAll marks 0x2.
 * executeBindings clears the flags under the lock and, if either bit was set, rewrites all three
 * views from the current entity.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.entity.store.HotTag2WidgetCardEntity;

public class ItemHotTags2WidgetBindingImpl extends ItemHotTags2WidgetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemHotTags2WidgetBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects three views: index 0 is the root, 1 is tvName, and 2 is the view whose
    // visibility follows is_hot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemHotTags2WidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvName.setTag(null);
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 22 is accepted, as the entity; any other id returns false.
    if (22 == variableId) {
      setEntity((HotTag2WidgetCardEntity.Tag) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEntity(@Nullable HotTag2WidgetCardEntity.Tag Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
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
    boolean isIsGone = false;
    boolean beIsHot = false;
    String strName = null;
    android.view.View.OnClickListener entityOnClick = null;
    HotTag2WidgetCardEntity.Tag entity = mEntity;

    // Mask 0x3 covers both bits, so a new entity and a full refresh update everything together.
    // With a null entity the defaults hold: no click listener, null text in tvName, and beIsHot
    // false, so the index-2 view is passed isGone true.
    if ((dirtyFlags & 0x3L) != 0) {
      if (entity != null) {
          // read entity.is_hot
          beIsHot = entity.is_hot();
          // read entity.name
          strName = entity.getName();
          // read entity.onClick
          entityOnClick = entity.getOnClick();
      }

      // Passing a null listener removes any earlier one, so a view rebound with a null entity
      // keeps no previous handler.
      this.mboundView0.setOnClickListener(entityOnClick);

      isIsGone = !beIsHot;
      ViewCustomBindingAdapterKt.bindIsGone(this.mboundView2, isIsGone);

      TextViewBindingAdapter.setText(this.tvName, strName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): null
    flag mapping end*/
}
