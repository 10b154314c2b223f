/*
 * Pushes the three bindable values of the membership-benefit item into its views: the drawable
 * into an ImageView, and the title and content strings into two TextViews under a LinearLayout
 * root. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock. It then updates only
 * the views whose own bit, or the full-refresh bit from invalidateAll, is set.
 */
package com.talderex.book.reader.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFragMembershipBenefitBindingImpl extends ItemFragMembershipBenefitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final com.talderex.book.reader.widget.TextView mboundView2;
  @NonNull
  private final com.talderex.book.reader.widget.TextView mboundView3;

  public ItemFragMembershipBenefitBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the four bound views under root. The private constructor reads them by
    // index, 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFragMembershipBenefitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // setTag(null) clears the tag on each bound view, and setRootTag then tags the root so the
    // binding can be found from it.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.talderex.book.reader.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.talderex.book.reader.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Setting the full-refresh bit here makes the first executeBindings write all three views,
    // even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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

  /**
   * Routes a numeric variable id to the matching setter: 53 to the title, 33 to the drawable and
   * 52 to the content. Any other id returns false and changes nothing, and a value of the wrong
   * type throws ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (53 == variableId) {
      setStrTitle((String) variable);
    }
    else if (33 == variableId) {
      setImgDrawable((Drawable) variable);
    }
    else if (52 == variableId) {
      setStrContent((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setStrTitle(@Nullable String StrTitle) {
    this.mStrTitle = StrTitle;
    synchronized(this) {
      // The bit is ORed in under the lock, so a concurrent executeBindings cannot lose this change
      // while it reads and zeroes the flags under the same lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  @Override
  public void setImgDrawable(@Nullable Drawable ImgDrawable) {
    this.mImgDrawable = ImgDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setStrContent(@Nullable String StrContent) {
    this.mStrContent = StrContent;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(52);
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
    String strTitle = mStrTitle;
    Drawable imgDrawable = mImgDrawable;
    String strContent = mStrContent;
    // Each mask is one view's own bit plus 0x8. For example, after setStrTitle alone the flags are
    // 0x1: 0x1 & 0x9 is nonzero, so only the title view updates. After invalidateAll the flags are
    // 0x8 and all three masks match.
    if ((dirtyFlags & 0xaL) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.mboundView1, imgDrawable);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, strTitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, strContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): strTitle
      flag 1 (0x2L): imgDrawable
      flag 2 (0x4L): strContent
      flag 3 (0x8L): null
    flag mapping end*/
}
