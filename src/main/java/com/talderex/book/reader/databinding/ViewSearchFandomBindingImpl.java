/*
 * Copies a Fandom into the search row views and wires the row's click to it. mapBindings walks the
 * inflated layout once and fills a seven-slot array: tagged views go in by their tag index, and
 * the divider goes in through the id map in the static block. setEntity and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the Fandom's strings, cover URL and click target, and writes them to the views. One
 * OnClickListenerImpl is created lazily, reused across passes and re-pointed at the current
 * Fandom.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.talderex.book.reader.R;

public class ViewSearchFandomBindingImpl extends ViewSearchFandomBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider has an id but no binding tag, so it is found by id and placed in slot
        // 6; the other views reach slots 0 to 5 through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mEntityOnClickAndroidViewViewOnClickListener;

    public ViewSearchFandomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root ConstraintLayout at 0, the five bound children at 1 to 5, and the
        // divider at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewSearchFandomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            );
        // Tags used to find the views are cleared once mapping is done, and then the root is
        // tagged with this binding so a later bind on it can recover the binding.
        this.commentCount.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.worksCount.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are set even though mEntity is still null at
        // this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Plain assignment is enough because
                // executeBindings tests the combined mask 0x3, which covers both this bit and the
                // entity bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means the views have not yet
            // caught up with the state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is handled, the same id setEntity passes to notifyPropertyChanged;
        // any other id changes nothing and returns false.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.entity.search.Fandom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.entity.search.Fandom Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR keeps a pending invalidate bit. The bit is set before requestRebind so the
            // scheduled pass sees the new entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and this never marks the
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A setEntity that arrives during
        // the pass sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String worksCountEntityWorksCount = null;
        java.lang.String commentCountEntityCommentCountString = null;
        java.lang.String entityCoverUrl = null;
        com.talderex.book.reader.entity.search.Fandom entity = mEntity;
        java.lang.String entityOriginalTitle = null;
        android.view.View.OnClickListener entityOnClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence entityTitleTitle = null;

        // Either bit (new entity or full invalidate) triggers the reads; with a null entity every
        // local stays null, and the views below receive null text, URL and listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.commentCountString
                    commentCountEntityCommentCountString = entity.getCommentCountString();
                    // read entity.originalTitle
                    entityOriginalTitle = entity.getOriginal_title();
                    // read entity.worksCount
                    worksCountEntityWorksCount = entity.getWorksCountString();
                    // read entity.coverUrl
                    entityCoverUrl = entity.getCover_url();
                }


                if (entity != null) {
                    // read entity.titleString(title)
                    entityTitleTitle = entity.getTitleString(title);
                }
                if (entity != null) {
                        // entity::onClick
                        entityOnClickAndroidViewViewOnClickListener = (((mEntityOnClickAndroidViewViewOnClickListener == null) ? (mEntityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEntityOnClickAndroidViewViewOnClickListener).setValue(entity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, commentCountEntityCommentCountString);
            ViewCustomBindingAdapterKt.bindImageUrl(this.cover, entityCoverUrl, 0);
            // With a null entity the root receives a null listener, which replaces any handler set
            // by an earlier pass.
            this.mboundView0.setOnClickListener(entityOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, entityOriginalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityTitleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksCount, worksCountEntityWorksCount);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.entity.search.Fandom value;
        /**
         * Returns null for a null Fandom, so the caller installs no listener instead of one with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.entity.search.Fandom value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the Fandom held at the last
            // setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
