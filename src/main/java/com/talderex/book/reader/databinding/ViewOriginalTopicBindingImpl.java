/*
 * Implements the card binding with dirty bits: 0x1 marks a new item, 0x2 a new click handler and
 * 0x4 a full refresh. Each setter stores its value, sets its bit under the object lock, notifies
 * property listeners and requests a rebind. executeBindings later takes and clears all bits in one
 * locked step, writes author, title and cover from the item, and attaches the single click
 * listener only on a full refresh. Clicks reach _internalCallbackOnClick, which reads the current
 * item and handler at click time.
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

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity;
import com.talderex.book.reader.generated.callback.OnClickListener;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public class ViewOriginalTopicBindingImpl extends ViewOriginalTopicBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * desc has an id but no binding expression; this entry maps it to bindings slot 4, which is how
   * the desc field gets filled.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.desc, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Created once in the constructor with source id 1 and forwards to _internalCallbackOnClick.
   * Because the fields are read at click time, a new handler takes effect without re-attaching the
   * listener.
   */
  @Nullable
  private final View.OnClickListener mCallback14;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1;

  public ViewOriginalTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-slot array that the private constructor reads as 0 root, 1 cover, 2
    // title, 3 author and 4 desc.
    this(bindingComponent, root,
    mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewOriginalTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3]
        , (WorksCoverView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find these views; desc is found by id instead, so
    // it is left alone.
    this.author.setTag(null);
    this.cover.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    // Stores this binding on the root view so the view can be matched back to its binding later.
    setRootTag(root);
    mCallback14 = new OnClickListener(this, 1);
    // Sets 0x4 so the first pass attaches the click listener. Since 0x4 is inside the 0x5 mask,
    // that pass also writes author, title and cover, as nulls if no item was set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x4 alone already triggers every branch in
        // executeBindings, so any pending 0x1 or 0x2 is covered.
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
    // The ids 66 and 14 route to setWorks and setClickHandler, the same ids those setters pass to
    // notifyPropertyChanged. Any other id returns false.
    if (66 == variableId) {
      setWorks((OriginalListWidgetCardEntity.OriginalListItem) variable);
    }
    else if (14 == variableId) {
      setClickHandler((WorksClickedHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWorks(@Nullable OriginalListWidgetCardEntity.OriginalListItem Works) {
    this.mWorks = Works;
    synchronized(this) {
      // This lock pairs with the one in executeBindings, so a bit set while a pass is taking the
      // flags is either taken by that pass or left for the next.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable WorksClickedHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // executeBindings never tests 0x2 alone, so a new handler changes no view; clicks still pick
      // it up because the callback reads mClickHandler.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so every field-change notification
    // is reported as unhandled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen together. A setter that runs after this sets a fresh bit and
    // triggers another pass, so its change is not wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OriginalListWidgetCardEntity.OriginalListItem works = mWorks;
    String worksCover = null;
    String worksAuthor = null;
    WorksClickedHandler clickHandler = mClickHandler;
    String worksTitle = null;

    // 0x5 combines the item bit 0x1 with the refresh bit 0x4. With a null item all three strings
    // stay null, and those nulls are still written to the views below.
    if ((dirtyFlags & 0x5L) != 0) {



        if (works != null) {
            // read Works.cover
            worksCover = works.getCover();
            // read Works.author
            worksAuthor = works.getAuthor();
            // read Works.title
            worksTitle = works.getTitle();
        }
    }
    // Same mask as the read above, so the views are written exactly when the item values were
    // read.
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.author, worksAuthor);
        ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, worksCover);
        TextViewBindingAdapter.setText(this.title, worksTitle);
    }
    // Runs only on a full refresh, which the constructor guarantees, so the one mCallback14
    // instance is attached on the first pass.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView0.setOnClickListener(mCallback14);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // works
    OriginalListWidgetCardEntity.OriginalListItem works = mWorks;
    // clickHandler
    WorksClickedHandler clickHandler = mClickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;



    // With no handler set, the click is ignored; works may be null and is passed to the handler as
    // it is.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {


        // sourceId is not checked because 1 is the only callback id this binding creates.
        clickHandler.performClick(works, callbackArg_0);
    }
  }
}
