/*
 * Binds one author entry of the widget card to an avatar and a set of text views. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then walks from the item to its info and then to its payload,
 * checking for null at each step. It then pushes five values into the views, so a null item or a
 * missing link hands null to every view that depends on it.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewXiaoyaV2WidgetItemAuthorBindingImpl extends ViewXiaoyaV2WidgetItemAuthorBinding  {

    /**
     * Null because this layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id, so auth_desc is mapped
        // to slot 6 of the bindings array. Every other view is located by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auth_desc, 6);
    }
    /**
     * These views have binding expressions but no public field in the superclass. The number in
     * each name is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView5;
    /**
     * Bit 0x1 marks a new item and bit 0x2 marks a full invalidation. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x2. Read and written only while
     * holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ViewXiaoyaV2WidgetItemAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, indexed 0 to 6, one for each tagged or id-mapped
        // view. The casts below rely on those exact indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewXiaoyaV2WidgetItemAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the three views it exposes as fields. It gets 0 local fields because
        // nothing observable is bound here.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.AdvancedAvatarView) bindings[2]
            );
        // mapBindings used the views' tags to find them. Clearing the tags now frees the tag slot
        // for other uses.
        this.author.setTag(null);
        this.authorAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.talderex.book.reader.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Without this, the views would hold no bound values until the first setItem. With it, the
        // first pass runs with the item still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing into them. Both bits fall inside the 0x3
                // mask, so this alone is enough for a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from a setItem or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the same id that setItem reports to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.XiaoyaV2Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.XiaoyaV2Data Item) {
        // The item is stored before the dirty bit is set. A rebind triggered by that bit therefore
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Schedules executeBindings rather than running it now. Several setItem calls made before
        // the rebind are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step matters when setItem runs during this
        // pass. Its bit is set again and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoIssueStr = null;
        java.lang.String itemInfoAwardWords = null;
        com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.XiaoyaV2Data item = mItem;
        com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.Payload itemInfoPayload = null;
        java.lang.String itemName = null;
        java.lang.String itemInfoPayloadAvatar = null;
        com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.Info itemInfo = null;
        java.lang.String itemInfoAuthStr = null;

        // Either bit triggers the reads. For example, right after construction the flags are 0x2,
        // and 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }


                if (itemInfo != null) {
                    // read item.info.payload
                    itemInfoPayload = itemInfo.getPayload();
                    // read item.info.authStr
                    itemInfoAuthStr = itemInfo.getAuthStr();
                    // read item.info.award_words
                    itemInfoAwardWords = itemInfo.getAward_words();
                    // read item.info.issueStr
                    itemInfoIssueStr = itemInfo.getIssueStr();
                }


                // Both the name and the avatar come from the payload. A missing payload sends null
                // to the author view and the avatar even when authStr, issueStr and award_words
                // are present.
                if (itemInfoPayload != null) {
                    // read item.info.payload.avatar
                    itemInfoPayloadAvatar = itemInfoPayload.getAvatar();
                    // read item.info.payload.name
                    itemName = itemInfoPayload.getName();
                }
        }
        // Uses the same mask as the reads, so whenever values were recomputed they are written,
        // nulls included.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, itemName);
            ViewCustomBindingAdapterKt.bindAuthorAvatar(this.authorAvatar, itemInfoPayloadAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemInfoIssueStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemInfoAuthStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemInfoAwardWords);
        }
    }
}
