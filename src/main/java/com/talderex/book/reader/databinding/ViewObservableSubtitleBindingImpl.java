/*
 * Fills the icon, title and subtitle of a small card from an ObservableSubtitleEntity, tracking
 * three dirty bits: 0x1 subtitle changed, 0x2 entity replaced, 0x4 full refresh. Only the subtitle
 * is an observable, so only it updates on its own. Changes to title, icon or visibility reach the
 * views only through setData or invalidateAll. executeBindings takes and clears the bits, reads
 * what they cover and writes the affected views.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;

import com.talderex.book.reader.entity.ObservableSubtitleEntity;

public class ViewObservableSubtitleBindingImpl extends ViewObservableSubtitleBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewObservableSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root LinearLayout plus the three bound views. sViewsWithIds is null because
    // every view has a binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewObservableSubtitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used only for the subtitle.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.cardIcon.setTag(null);
    this.cardSubtitle.setTag(null);
    this.cardTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0x4 so the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Id 19 is the one setData announces; any other id returns false.
    if (19 == variableId) {
      setData((ObservableSubtitleEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ObservableSubtitleEntity Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataSubTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the whole-value change notice from the ObservableField; other ids are ignored.
   */
  private boolean onChangeDataSubTitle(
      androidx.databinding.ObservableField<java.lang.CharSequence> DataSubTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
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
    int visibility = 0;
    java.lang.CharSequence dataSubTitleGet = null;
    java.lang.CharSequence dataTitle = null;
    java.lang.Integer dataIcon = null;
    com.talderex.book.reader.entity.ObservableSubtitleEntity data = mData;

    // 0x7 covers all three bits.
    if ((dirtyFlags & 0x7L) != 0) {
      // read data.subTitle
      androidx.databinding.ObservableField<java.lang.CharSequence> dataSubTitle = null;
      // 0x6 is the entity and full-refresh bits. A subtitle-only change (0x1) skips rereading
      // title, visibility and icon, since their views are not updated for it either.
      if ((dirtyFlags & 0x6L) != 0) {
        if(data != null) {
          // read data.title
          dataTitle = data.getTitle();
          // read data.visibility
          visibility = data.getVisibility();
          // read data.icon
          dataIcon = data.getIcon();
        }
      }
      // The subtitle is reread for any bit, so its registration always follows the current entity.
      if(data != null) {
        // read data.subTitle
        dataSubTitle = data.getSubTitle();
      }
      // Moves slot 0's observer to the current subtitle field, or drops it when data or the field
      // is null.
      updateRegistration(0, dataSubTitle);


      if (dataSubTitle != null) {
        // read data.subTitle.get()
        dataSubTitleGet = dataSubTitle.get();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The icon value is a color turned into a drawable; with null data a null Integer is unboxed
      // safely to 0.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cardIcon, Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(dataIcon)));
      // Visibility is passed straight to setVisibility. With null data it stays 0, which is
      // View.VISIBLE.
      this.cardIcon.setVisibility(visibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, dataTitle);
    }
    // Any of the three bits rewrites the subtitle, giving null text when data or the field is
    // null.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardSubtitle, dataSubTitleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data.subTitle
      flag 1 (0x2L): data
      flag 2 (0x4L): null
  flag mapping end*/
}
