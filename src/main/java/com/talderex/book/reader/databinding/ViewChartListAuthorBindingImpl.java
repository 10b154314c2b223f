/*
 * Copies a ChartBiggieAuthor's avatar, intro and name into the author-row views whenever the
 * author changes or the whole binding is invalidated. setChartAuthor and invalidateAll only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and writes the views. Bit 0x1 marks a new author and bit 0x2 a full invalidation.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewChartListAuthorBindingImpl extends ViewChartListAuthorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The label and recommend views are located by id into slots 4 and 5 of the bindings array;
    // slots 0 to 3 hold the root, avatar, name and intro.
    sViewsWithIds.put(R.id.author_label, 4);
    sViewsWithIds.put(R.id.author_recommend, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 so the first
   * pass binds all views.
   */
  private long mDirtyFlags = -1L;

  public ViewChartListAuthorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewChartListAuthorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
        , (com.talderex.book.reader.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags these views carried while the bindings array was built.
    this.authorAvatar.setTag(null);
    this.authorIntro.setTag(null);
    this.authorName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so a later bind on the same view can find it.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is accepted; any other id returns false so the caller knows nothing was
    // set here.
    if (11 == variableId) {
      setChartAuthor((com.talderex.book.reader.entity.store.chart.ChartBiggieAuthor) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChartAuthor(@Nullable com.talderex.book.reader.entity.store.chart.ChartBiggieAuthor ChartAuthor) {
    this.mChartAuthor = ChartAuthor;
    synchronized(this) {
      // OR-ing keeps a pending invalidation bit: after invalidateAll and then setChartAuthor
      // before the pass runs, the flags read 0x2 | 0x1 = 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so every field change is
    // reported as unhandled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are read and cleared under the lock, a setter that runs during binding
      // sets its bit again for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.talderex.book.reader.entity.store.chart.ChartBiggieAuthor chartAuthor = mChartAuthor;
    java.lang.String chartAuthorIntro = null;
    java.lang.String chartAuthorName = null;
    java.lang.String chartAuthorAvatar = null;

    // Mask 0x3 covers both the author bit and the invalidation bit, so either kind of change
    // rereads the author.
    if ((dirtyFlags & 0x3L) != 0) {

        if (chartAuthor != null) {
          // read chartAuthor.avatar
          chartAuthorAvatar = chartAuthor.getAvatar();
          // read chartAuthor.intro
          chartAuthorIntro = chartAuthor.getIntro();
          // read chartAuthor.name
          chartAuthorName = chartAuthor.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // When the author is null, all three values stay null and are still passed to the adapters,
      // so old values are not silently kept.
      com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindAvatar(this.authorAvatar, chartAuthorAvatar, null, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorIntro, chartAuthorIntro);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, chartAuthorName);
    }
  }
}
