/*
 * Copies a WorksListItem's texts, desc color and tag visibility onto the row and forwards
 * root-layout clicks to a WorksClickedHandler. Setters record what changed as bits in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the same lock and
 * writes only the views the bits call for. Click handling in _internalCallbackOnClick reads the
 * current handler and item at click time.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity;
import com.talderex.book.reader.generated.callback.OnClickListener;
import com.talderex.book.reader.widget.RedTag;

public class ViewRallyAttentionV2ListItemBindingImpl extends ViewRallyAttentionV2ListItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // title_container is found by id and placed in slot 4 of the five-slot bindings array; the
    // constructor reads the other slots by position: root 0, worksTitle 1, redTag 2, desc 3.
    sViewsWithIds.put(R.id.title_container, 4);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final RedTag redTag;
  @NonNull
  private final android.view.View.OnClickListener clickListener;

  /**
   * Bits: 0x1 handler changed, 0x2 item changed, 0x4 full invalidation; the starting -1 is
   * replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ViewRallyAttentionV2ListItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewRallyAttentionV2ListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[1]
        );
    this.desc.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.redTag = (RedTag) bindings[2];
    this.redTag.setTag(null);
    this.worksTitle.setTag(null);
    setRootTag(root);
    // Built with this binding as its Listener and source id 1, created once and reused;
    // executeBindings attaches it only on a full invalidation.
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
    }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 15 routes to the click handler and 67 to the row item; other ids return false.
    if (15 == variableId) {
      setClickedHandler((WorksClickedHandler) variable);
    }
    else if (67 == variableId) {
      setWorksItem((RallyAttentionV2WidgetCardEntity.WorksListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
    }

  public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
    this.mClickedHandler = ClickedHandler;
    synchronized(this) {
      // Sets only bit 0x1, which no block in executeBindings tests, so changing the handler
      // rewrites no view; clicks still use the new handler because they read mClickedHandler
      // directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  public void setWorksItem(@Nullable RallyAttentionV2WidgetCardEntity.WorksListItem WorksItem) {
    this.mWorksItem = WorksItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setter running during binding marks its bit again
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WorksClickedHandler clickedHandler = mClickedHandler;

    int descColor = 0;
    String worksItemWorksTitle = null;
    String worksItemDesc = null;
    com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity.RallyWorks worksItemWorks = null;
    int worksItemTagVisibility = 0;
    com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity.WorksListItem worksItem = mWorksItem;

    // Mask 0x6 means item changed or full invalidation. Example: after construction plus
    // setWorksItem the flags are 0x4|0x2 = 0x6, so this block and the listener block both run; a
    // later setWorksItem alone leaves 0x2, where 0x2 & 0x6 is nonzero but 0x2 & 0x4 is zero, so
    // texts refresh and the listener is not set again.
    if ((dirtyFlags & 0x6L) != 0) {



                    // A null item leaves the defaults: null texts, color 0 (fully transparent) and
                    // visibility 0, which is View.VISIBLE.
                    if (worksItem != null) {
                        // read worksItem.works
                        worksItemWorks = worksItem.getWorks();
                        // read worksItem.desc
                        worksItemDesc = worksItem.getDesc();
                        // read worksItem.descColor
                        descColor = worksItem.getDescColor();
                        // read worksItem.tagVisibility()
                        worksItemTagVisibility = worksItem.tagVisibility();
                    }


                    if (worksItemWorks != null) {
                        // read worksItem.works.title
                        worksItemWorksTitle = worksItemWorks.getTitle();
                    }
    }
    if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.desc, worksItemDesc);
            this.desc.setTextColor(descColor);
            this.redTag.setVisibility(worksItemTagVisibility);
            TextViewBindingAdapter.setText(this.worksTitle, worksItemWorksTitle);
    }
    // Only a full invalidation sets the click listener; item or handler changes alone never
    // reattach it.
    if ((dirtyFlags & 0x4L) != 0) {

        this.rootLayout.setOnClickListener(clickListener);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // clickedHandler
    WorksClickedHandler clickedHandler = mClickedHandler;
    // worksItem
    RallyAttentionV2WidgetCardEntity.WorksListItem worksItem = mWorksItem;
    // clickedHandler != null
    boolean clickedHandlerJavaLangObjectNull = false;
    // worksItem != null
    boolean worksItemJavaLangObjectNull = false;
    // worksItem.works
    RallyAttentionV2WidgetCardEntity.RallyWorks worksItemWorks = null;



    clickedHandlerJavaLangObjectNull = (clickedHandler) != (null);
    // Nothing happens unless the handler, the item and its works are all non-null; the works id is
    // boxed to Integer and passed to performClick with the identities and the clicked view.
    if (clickedHandlerJavaLangObjectNull) {




            worksItemJavaLangObjectNull = (worksItem) != (null);
            if (worksItemJavaLangObjectNull) {


                worksItemWorks = worksItem.getWorks();

                if (worksItemWorks != null) {
                    clickedHandler.performClick(worksItemWorks.getIdentities(), java.lang.Integer.valueOf(worksItemWorks.getId()), callbackArg_0);
                }
            }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
