/*
 * Copies a works item's title, author, cover URL and cover label into the card's views. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the object lock and, if either bit was
 * set, reads the item and pushes its values to the views. The flag word is the state shared
 * between the setters and the binding pass, so every access to it holds the lock.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public class CardHotFandomListItemBindingImpl extends CardHotFandomListItemBinding {

  /**
   * With no included layouts and no id table, mapBindings finds all four views by their tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public CardHotFandomListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root layout at 0, then cover, title and author at 1 to 3, as the casts below
    // expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CardHotFandomListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (WorksCoverView) bindings[1]
        , (TextView) bindings[2]
        );
    // The tags were needed only to find these views, so they are cleared once the views are held.
    this.author.setTag(null);
    this.cover.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the views are bound even if setItem is never called; with no item
    // they get null values.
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
    // 36 is the generated id of the "item" variable
    if (36 == variableId) {
      setItem((HotFandomWidgetCardEntity.Works) variable);
    }
    else {
      // Any other id is left alone and reported as not set by returning false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable HotFandomWidgetCardEntity.Works Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setItem that arrives during this pass sets a
    // fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HotFandomWidgetCardEntity.Works item = mItem;
    String itemTitle = null;
    String itemAuthor = null;
    String itemCover = null;
    String itemCoverLabel = null;

    // The mask 0x3 covers both bits; for example, after setItem alone dirtyFlags is 0x1, 0x1 & 0x3
    // is nonzero, and the views update.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves all four strings null, and the views are still set with those nulls.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.author
          itemAuthor = item.getAuthor();
          // read item.cover
          itemCover = item.getCover();
          // read item.cover_label
          itemCoverLabel = item.getCover_label();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.author, itemAuthor);
      ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemCoverLabel);
      ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, itemCover);
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
