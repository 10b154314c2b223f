/*
 * Implements the snap-shot binding by copying the six string fields of an Entity into six views.
 * Dirty flags are kept in one long guarded by synchronized(this). Bit 0x1 is set when the entity
 * changes and bit 0x2 is set by invalidateAll. setEntity and invalidateAll mark flags and request
 * a rebind. executeBindings later reads the flags, clears them and pushes values to the views. The
 * constructor ends in invalidateAll, so the views are filled once even if no entity is ever set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewWorksReadingRecordSnapShotBindingImpl extends ViewWorksReadingRecordSnapShotBinding {

  /**
   * Both statics are null, so mapBindings gets no included layouts and no extra id-only views to
   * collect.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewWorksReadingRecordSnapShotBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 7-slot array. Index 0 is the root ConstraintLayout and indices 1 to 6
    // are the child views passed to the super constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewWorksReadingRecordSnapShotBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 is the local field count, meaning no observable fields are tracked. This matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.talderex.book.reader.widget.TextView) bindings[6]
        , (com.talderex.book.reader.view.WorksCoverView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.talderex.book.reader.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Each view's tag is cleared after mapping, followed by the root's tag being set by
    // setRootTag.
    this.author.setTag(null);
    this.content.setTag(null);
    this.cover.setTag(null);
    this.date.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.worksTitle.setTag(null);
    setRootTag(root);
    // Sets flags to 0x2 so the first executeBindings passes the 0x3 mask and writes null text to
    // every view when no entity is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so any bit already pending is replaced. Since 0x2 is
        // inside the 0x3 mask, everything is still rebound.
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
    // Only the id that setEntity also sends to notifyPropertyChanged is accepted. Any other id
    // returns false and leaves state unchanged.
    if (22 == variableId) {
      setEntity((com.talderex.book.reader.view.WorksReadingRecordSnapShotView.Entity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEntity(@Nullable com.talderex.book.reader.view.WorksReadingRecordSnapShotView.Entity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll. For example, 0x2 | 0x1 gives 0x3, and that
      // still triggers a full rebind.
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
    // The flags are snapshotted and reset under the lock. A setEntity arriving during binding then
    // sets fresh bits and a new rebind, rather than being erased.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxEntityWorksTitle = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxEntityCover = null;
    com.talderex.book.reader.view.WorksReadingRecordSnapShotView.Entity entity = mEntity;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxEntityTitle = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxEntityContent = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxEntityDate = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxEntityAuthor = null;

    // Either bit selects the same work because all six views depend only on entity. With a null
    // entity every string stays null and is written as null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (entity != null) {
                // read entity.worksTitle
        androidxDatabindingViewDataBindingSafeUnboxEntityWorksTitle = entity.getWorksTitle();
                // read entity.cover
        androidxDatabindingViewDataBindingSafeUnboxEntityCover = entity.getCover();
                // read entity.title
        androidxDatabindingViewDataBindingSafeUnboxEntityTitle = entity.getTitle();
                // read entity.date
        androidxDatabindingViewDataBindingSafeUnboxEntityDate = entity.getDate();
                // read entity.author
        androidxDatabindingViewDataBindingSafeUnboxEntityAuthor = entity.getAuthor();
                // read entity.content
        androidxDatabindingViewDataBindingSafeUnboxEntityContent = entity.getContent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, androidxDatabindingViewDataBindingSafeUnboxEntityAuthor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, androidxDatabindingViewDataBindingSafeUnboxEntityContent);
      // The cover string goes through the app's bindCoverUrl adapter instead of setText.
      ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, androidxDatabindingViewDataBindingSafeUnboxEntityCover);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, androidxDatabindingViewDataBindingSafeUnboxEntityDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxEntityTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksTitle, androidxDatabindingViewDataBindingSafeUnboxEntityWorksTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): null
    flag mapping end*/
}
