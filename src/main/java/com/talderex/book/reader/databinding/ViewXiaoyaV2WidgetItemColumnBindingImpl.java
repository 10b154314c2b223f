/*
 * Fills a column item of the widget card with a cover, title, author, issue and award text.
 * Setting the item or invalidating marks dirty bits and asks for a rebind. executeBindings then
 * takes and clears the bits, reads item to info to payload with a null check at each step, and
 * writes every value in one pass. Four of the values come from the payload, so a missing payload
 * leaves the cover, title and author without data even when the info strings exist.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewXiaoyaV2WidgetItemColumnBindingImpl extends ViewXiaoyaV2WidgetItemColumnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // works_container and desc have no binding expressions, so they are found by view id in
        // slots 6 and 7. Every other view is found by its binding tag.
        sViewsWithIds.put(R.id.works_container, 6);
        sViewsWithIds.put(R.id.desc, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The only bound text view without a public superclass field. It shows award_words.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Bit 0x1 means a new item and bit 0x2 means invalidated. The starting value of -1 lasts only
     * until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewXiaoyaV2WidgetItemColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indexed 0 to 7, cover the two id-mapped views and the six tagged ones. The
        // casts below depend on these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewXiaoyaV2WidgetItemColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six views go to the superclass in its parameter order: author, cover, desc, issue, title
        // and worksContainer. Their slots are 4, 2, 7, 1, 3 and 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Only the tagged views have their tags cleared. desc and worksContainer were found by id
        // and carry no binding tag.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.issue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Guarantees one rebind even if setItem is never called. In that case every view receives
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment. Any bits already set are replaced by the one bit that alone
                // forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from any setItem or invalidateAll until executeBindings has consumed
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 36, the id setItem announces. Any other id returns false without
        // touching the binding.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.XiaoyaV2Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.XiaoyaV2Data Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock pairs with the one in executeBindings, so a bit set here is either consumed
            // by the current pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Only schedules the rebind, so back-to-back setItem calls are written to the views once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock prevents a concurrent setItem from
            // being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemInfoIssueStr = null;
        java.lang.String itemInfoPayloadCover_label = null;
        java.lang.String itemInfoPayloadTitle = null;
        java.lang.String itemInfoPayloadCover = null;
        java.lang.String itemInfoAward_words = null;
        com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.XiaoyaV2Data item = mItem;
        com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.Payload itemInfoPayload = null;
        com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.Info itemInfo = null;

        // Runs for either bit. For example, after setItem alone the flags are 0x1, and 0x1 & 0x3 =
        // 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }


                if (itemInfo != null) {
                    // read item.info.payload
                    itemInfoPayload = itemInfo.getPayload();
                    // read item.info.award_words
                    itemInfoAward_words = itemInfo.getAward_words();
                    // read item.info.issueStr
                    itemInfoIssueStr = itemInfo.getIssueStr();
                }


                // The payload supplies cover_label, title, cover and author. The author value is
                // held in the variable itemName and sent to the author view.
                if (itemInfoPayload != null) {
                    // read item.info.payload.cover_label
                    itemInfoPayloadCover_label = itemInfoPayload.getCover_label();
                    // read item.info.payload.title
                    itemInfoPayloadTitle = itemInfoPayload.getTitle();
                    // read item.info.payload.cover
                    itemInfoPayloadCover = itemInfoPayload.getCover();
                    // read item.info.payload.author
                    itemName = itemInfoPayload.getAuthor();
                }
        }
        // Writes happen under the same mask as the reads, so null values reach the views too.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, itemName);
            // The cover view takes two values through two adapters: the label first, then the
            // image address.
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemInfoPayloadCover_label);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, itemInfoPayloadCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issue, itemInfoIssueStr);
            // mboundView5 shows the award text from info, not from the payload.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemInfoAward_words);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemInfoPayloadTitle);
        }
    }
}
