/*
 * Implements the binding for the fandom first-item card by mapping the layout's six views into an
 * array and copying fields of the bound Works item into them. setItem and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock. If either bit is set, it reads the cover, title, author, abstract, click listener and
 * cover label from the item and pushes them to the views. A null item leaves every value null, so
 * the texts, cover and click listener are cleared.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talderex.book.reader.R;

public class CardFandomListFirstItemBindingImpl extends CardFandomListFirstItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // tags has no binding expression, so it is found by its id and placed in slot 5 of the
    // bindings array.
    sViewsWithIds.put(R.id.tags, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CardFandomListFirstItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 6-slot array: 0 is the root, 1 cover, 2 title, 3 author, 4 abstract and
    // 5 tags. The private constructor unpacks it in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CardFandomListFirstItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.talderex.book.reader.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
        , (com.talderex.book.reader.widget.TextView) bindings[5]
        , (com.talderex.book.reader.widget.TextView) bindings[2]
        );
    // Clears the tags that marked bound views during mapping; tags is left alone because it was
    // found by id.
    this.abstractText.setTag(null);
    this.author.setTag(null);
    this.cover.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass clears or fills every view even when setItem was
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full refresh because executeBindings tests the mask 0x3.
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
    // Only variable id 36 is accepted; any other id returns false so the caller knows this layout
    // does not take it.
    if (36 == variableId) {
      setItem((com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity.Works) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity.Works Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 invalidate bit, so a requested full refresh is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Reports property 36 as changed to observers, then schedules the pass that runs
    // executeBindings.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so change callbacks never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under one lock means a setItem during the pass sets fresh
      // bits and triggers another pass rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The item is read once into a local so that all views get values from the same object.
    com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity.Works Item = mItem;
    java.lang.String cover = null;
    java.lang.String titleItem = null;
    java.lang.String descItem = null;
    java.lang.String authorItem = null;
    java.lang.String labelItem = null;
    android.view.View.OnClickListener itemOnClick = null;

    // Mask 0x3 covers both the item bit and the invalidate bit. For example, flags 0x1 & 0x3 is
    // nonzero, so the item is read, while flags 0 touch no view.
    if ((dirtyFlags & 0x3L) != 0) {



        if (Item != null) {
          // read Item.cover
          cover = Item.getCover();
          // read Item.title
          titleItem = Item.getTitle();
          // read Item.author
          authorItem = Item.getAuthor();
          // read Item.abstract
          descItem = Item.getAbstract();
          // read Item.onClick
          itemOnClick = Item.getOnClick();
          // read Item.cover_label
          labelItem = Item.getCover_label();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, descItem);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, authorItem);
      // The label is applied before the URL, both on the same cover view through the helpers in
      // ViewCustomBindingAdapterKt.
      ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, labelItem);
      ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, cover);
      // The whole card root takes the item's click listener, and a null listener removes any
      // earlier one.
      this.mboundView0.setOnClickListener(itemOnClick);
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
