/*
 * Binds one award list item: it fills the cover, icon, title, description, abstract and score
 * views from the award item and routes clicks on the root to the clicked handler. Each setter
 * stores its value, sets its dirty bit, notifies listeners and schedules a rebind; executeBindings
 * later takes and clears the bits under the lock and applies only the parts they cover. The
 * handler is never pushed into a view; the click callback reads it, together with the award item,
 * when the click happens, so setting it alone needs no view update.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talderex.book.reader.generated.callback.OnClickListener;

public class ViewRallyAwardListItem2BindingImpl extends ViewRallyAwardListItem2Binding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to the root on the initial pass only.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    // bit 0x1: clickedHandler, bit 0x2: awardItem, bit 0x4: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRallyAwardListItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at index 0 and six views at 1 to 6 found through the layout's binding
        // tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewRallyAwardListItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match the layout's tags; e.g. bindings[6] is cast to the plain TextView for
        // score and bindings[3] to the widget TextView for title.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        // Clears each tag mapBindings read, so none of the views keeps its binding tag.
        this.abstractInfo.setTag(null);
        this.awardIcon.setTag(null);
        this.cover.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This binding is the Listener, with source id 1, so clicks on the root reach
        // _internalCallbackOnClick below.
        mCallback10 = new OnClickListener(this, 1);
        // Sets the initial bit and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are folded into the 0x4 pass, which
                // rewrites every view and attaches the click listener.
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
        // 15 and 6 are the generated ids of "clickedHandler" and "awardItem"
        if (15 == variableId) {
            // The cast throws ClassCastException for a value of another type; null is accepted.
            setClickedHandler((WorksClickedHandler) variable);
        }
        else if (6 == variableId) {
            setAwardItem((com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
        this.mClickedHandler = ClickedHandler;
        synchronized(this) {
            // Bit 0x1 lies outside every mask in executeBindings, so this change alone rewrites no
            // view; the new handler takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn the property changed, using the same id setVariable
        // accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setAwardItem(@Nullable com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem AwardItem) {
        this.mAwardItem = AwardItem;
        synchronized(this) {
            // Setting 0x2 makes the next pass rewrite every text, image and visibility from this
            // item, or from the defaults when it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running during the pass sets fresh
        // bits and schedules another pass, rather than having its change wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one item even if setAwardItem runs
        // meanwhile.
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem awardItem = mAwardItem;
        java.lang.String idAwardItemIcon = null;
        java.lang.String idAwardItemTitle = null;
        // Defaults kept when awardItem is null: colour 0, which is fully transparent as an ARGB
        // int, and visibility 0, which is View.VISIBLE.
        int awardItemTextColor = 0;
        int awardItemScoreVisibility = 0;
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.Works awardItemWorks = null;
        java.lang.String awardItemWorksCover_label = null;
        java.lang.String awardItemWorksAbstract = null;
        java.lang.String awardItemWorksTitle = null;
        java.lang.String awardItemWorksCover = null;
        java.lang.String awardItemTotalScoreText = null;

        // 0x6 covers awardItem (0x2) and the initial pass (0x4); e.g. after invalidateAll the
        // flags are 0x4, and 0x4 & 0x6 is 0x4, so values are read, while after only
        // setClickedHandler they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (awardItem != null) {
                    // read awardItem.textColor
                    awardItemTextColor = awardItem.getTextColor();
                    // read awardItem.icon
                    idAwardItemIcon = awardItem.getIcon();
                    // read awardItem.totalScoreText
                    awardItemTotalScoreText = awardItem.getTotalScoreText();
                    // read awardItem.works
                    awardItemWorks = awardItem.getWorks();
                    // read awardItem.title
                    idAwardItemTitle = awardItem.getTitle();
                    // read awardItem.scoreVisibility()
                    awardItemScoreVisibility = awardItem.scoreVisibility();
                }

                // Works is read only when the item supplied one; a null works leaves the cover,
                // cover label, title and abstract values null.
                if (awardItemWorks != null) {
                    // read awardItem.works.cover_label
                    awardItemWorksCover_label = awardItemWorks.getCover_label();
                    // read awardItem.works.title
                    awardItemWorksTitle = awardItemWorks.getTitle();
                    // read awardItem.works.cover
                    awardItemWorksCover = awardItemWorks.getCover();
                    // read awardItem.works.abstract
                    awardItemWorksAbstract = awardItemWorks.getAbstract();
                }
        }
        // All views are written together, so a null item or null works passes nulls and defaults
        // on instead of keeping the earlier item's values.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractInfo, awardItemWorksAbstract);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindImageUrl(this.awardIcon, idAwardItemIcon, 0);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, awardItemWorksCover);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, awardItemWorksCover_label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, idAwardItemTitle);
            this.desc.setTextColor(awardItemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, awardItemTotalScoreText);
            // The visibility int comes from scoreVisibility() as given.
            this.score.setVisibility(awardItemScoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, awardItemWorksTitle);
        }
        // Only the initial pass attaches the listener; later passes leave it in place, as the same
        // listener object serves every item.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback10);
        }
    }

    /**
     * sourceId goes unchecked because this binding creates a single callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        WorksClickedHandler clickedHandler = mClickedHandler;
        boolean awardItemJavaLangObjectNull = false;
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem awardItem = mAwardItem;

        // performClick runs only when the item, the handler and the item's works are all non-null;
        // a click in any other state does nothing.
        awardItemJavaLangObjectNull = (awardItem) != (null);
        if (awardItemJavaLangObjectNull) {
            if (clickedHandler != null) {
                com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.Works awardItemWorks = awardItem.getWorks();
                boolean awardItemWorksJavaLangObjectNull = false;

                awardItemWorksJavaLangObjectNull = (awardItemWorks) != (null);
                if (awardItemWorksJavaLangObjectNull) {
                    // The works id is boxed with Integer.valueOf, and the clicked view is passed
                    // through as the last argument.
                    clickedHandler.performClick(awardItemWorks.getIdentities() ,Integer.valueOf(awardItemWorks.getId()), callbackArg_0);
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }
}
