/*
 * Implements the hot fandom card binding, including the first-item layout as a nested binding in
 * slot 5 and observing it as local field 0. Invalidation, pending-binding checks, the lifecycle
 * owner and binding passes are all forwarded to that nested binding. setEntity and invalidateAll
 * set dirty bits, and executeBindings snapshots them. When the entity or invalidate bit is set, it
 * reads the entity's works and fandom and pushes the first work into the nested binding and the
 * rest into the list. The fandom title, switch text and click listener go to their views, and the
 * nested binding's own pass then always runs.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talderex.book.reader.BR;
import com.talderex.book.reader.R;

public class CardHotFandomItemBindingImpl extends CardHotFandomItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are six binding slots, and the include at root index 0 places the
    // card_fandom_list_first_item binding in slot 5.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"card_fandom_list_first_item"},
            new int[] {5},
            new int[] {R.layout.card_fandom_list_first_item});
    // Every view here carries a binding tag, so no view is looked up by id alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.talderex.book.reader.view.RoundedLinearLayout mboundView0;
  @NonNull
  private final com.talderex.book.reader.widget.TextView mboundView2;

  public CardHotFandomItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The slots are 0 for the root, 1 fandomTitle, 2 the inner title text, 3 refresh, 4 list and 5
    // the nested coverWorks binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CardHotFandomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 registers coverWorks as observed field 0, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (com.talderex.book.reader.databinding.CardFandomListFirstItemBinding) bindings[5]
        , (com.talderex.book.reader.view.RoundedLinearLayout) bindings[1]
        , (com.talderex.book.reader.view.home.WidgetRecyclerView) bindings[4]
        , (com.talderex.book.reader.widget.TextView) bindings[3]
        );
    this.fandomTitle.setTag(null);
    this.list.setTag(null);
    this.mboundView0 = (com.talderex.book.reader.view.RoundedLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.talderex.book.reader.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.refresh.setTag(null);
    // Registers the nested binding so that its changes reach this binding through onFieldChange.
    setContainedBinding(this.coverWorks);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the catch-all bit, and because executeBindings tests 0x6, this refreshes every
        // view of the card.
        mDirtyFlags = 0x4L;
    }
    // The nested binding is invalidated too, so it also redraws in full.
    coverWorks.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here, so callers wait for both
    // bindings.
    if (coverWorks.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 22 is accepted, and other ids return false.
    if (22 == variableId) {
      setEntity((com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity.Data) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEntity(@Nullable com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity.Data Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      // Bit 0x2 marks the entity as changed, and OR-ing keeps a pending 0x4.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the nested layout follows the same lifecycle.
    coverWorks.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the nested coverWorks binding registered in the constructor.
        return onChangeCoverWorks((com.talderex.book.reader.databinding.CardFandomListFirstItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCoverWorks(com.talderex.book.reader.databinding.CardFandomListFirstItemBinding CoverWorks, int fieldId) {
    switch (fieldId) {
      // Only a change to all of the nested binding's properties sets bit 0x1, and other field ids
      // are ignored.
      case BR._all: {
        synchronized(this) {
          // 0x1 is outside the 0x6 mask, so on its own it updates none of this card's views, but
          // the final executeBindingsOn still runs the nested pass.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity.Data Entity = mEntity;
    java.util.List<com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity.Works> entityRestWorks = null;
    com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity.Works entityFirstWorks = null;
    com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity.Fandom entityFandom = null;
    java.lang.CharSequence entityFandomSwitchText = null;
    java.lang.String entityFandomTitle = null;
    android.view.View.OnClickListener entityFandomOnClick = null;

    // For example, after setEntity the flags are 0x2, and 0x2 & 0x6 is nonzero, so the entity is
    // read; with only 0x1 set, the mask gives 0 and nothing is read here.
    if ((dirtyFlags & 0x6L) != 0) {



        if (Entity != null) {
          // read Entity.restWorks
          entityRestWorks = Entity.getRestWorks();
          // read Entity.firstWorks
          entityFirstWorks = Entity.getFirstWorks();
          // read Entity.fandom
          entityFandom = Entity.getFandom();
        }


        // Fandom values are read only when the entity has a fandom; otherwise the title, switch
        // text and listener stay null and their views are cleared.
        if (entityFandom != null) {
          // read Entity.fandom.switchText
          entityFandomSwitchText = entityFandom.getSwitchText();
          // read Entity.fandom.title
          entityFandomTitle = entityFandom.getTitle();
          // read Entity.fandom.onClick
          entityFandomOnClick = entityFandom.getOnClick();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The first work goes through the nested binding's own setItem, which schedules its own
      // rebind.
      this.coverWorks.setItem(entityFirstWorks);
      this.fandomTitle.setOnClickListener(((android.view.View.OnClickListener) entityFandomOnClick));
      // The remaining works, which may be null, go to bindHotFandomWorksList to fill the recycler
      // view.
      com.talderex.book.reader.viewbinder.store.HotFandomCardViewBinderKt.bindHotFandomWorksList(this.list, entityRestWorks);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityFandomTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refresh, entityFandomSwitchText);
    }
    // This runs outside the dirty check, so the nested binding's pending changes are applied on
    // every pass of this card.
    executeBindingsOn(coverWorks);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): coverWorks
      flag 1 (0x2L): entity
    flag mapping end*/
}
