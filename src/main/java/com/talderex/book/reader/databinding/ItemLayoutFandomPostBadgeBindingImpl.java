/*
 * Renders one badge entity into a ConstraintLayout item. The icon resource goes to badge, the
 * content text to worksCount and the description to another TextView, and the root is passed
 * isGone true when the entity is not visible. setEntity stores the entity and marks bit 0x1 dirty,
 * and invalidateAll marks 0x2. executeBindings takes and clears the flags under the lock, then
 * rewrites all four views if either bit was set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel;

public class ItemLayoutFandomPostBadgeBindingImpl extends ItemLayoutFandomPostBadgeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.talderex.book.reader.widget.TextView mboundView3;

  public ItemLayoutFandomPostBadgeBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects four views: 0 is the root, 1 is badge, 2 is worksCount and 3 is the
    // description text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemLayoutFandomPostBadgeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.talderex.book.reader.widget.TextView) bindings[2]
        );
    this.badge.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (com.talderex.book.reader.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.worksCount.setTag(null);
    setRootTag(root);
    // The full-refresh bit set here makes the first pass run even with a null entity, so the root
    // is passed isGone true before any entity arrives.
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
    // Variable id 22 is the only one accepted; any other id returns false.
    if (22 == variableId) {
      setEntity((FandomEventSummaryViewModel.Badge) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEntity(@Nullable FandomEventSummaryViewModel.Badge Entity) {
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
    String entityDesc = null;
    boolean isIsGone = false;
    boolean entityVisible = false;
    int entityIconRes = 0;
    String entityContent = null;
    FandomEventSummaryViewModel.Badge entity = mEntity;

    // With a null entity every read keeps its default: icon resource 0, both texts null and
    // visible false, so isIsGone becomes true. A visible badge instead gives isIsGone false for
    // the root.
    if ((dirtyFlags & 0x3L) != 0) {
      if (entity != null) {
          // read entity.desc
          entityDesc = entity.getDesc();
          // read entity.visible
          entityVisible = entity.getVisible();
          // read entity.iconRes
          entityIconRes = entity.getIconRes();
          // read entity.content
          entityContent = entity.getContent();
      }

      isIsGone = !(entityVisible);

      // All four views are written on every pass through this branch, whatever the visibility.
      // Each rebind therefore replaces the previous entity's icon and texts.
      ViewCustomBindingAdapterKt.setImageResource(this.badge, entityIconRes);
      ViewCustomBindingAdapterKt.bindIsGone(this.mboundView0, isIsGone);
      TextViewBindingAdapter.setText(this.mboundView3, entityDesc);
      TextViewBindingAdapter.setText(this.worksCount, entityContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): null
    flag mapping end*/
}
