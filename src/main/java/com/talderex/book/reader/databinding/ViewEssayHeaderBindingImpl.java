/*
 * Fills the header views from an EssayReaderHeaderEntity, driven by a set of pending-change bits.
 * The constructor locates the views, then invalidateAll marks a full refresh; setEssayHeader
 * stores the entity and sets its own bit, and both request a rebind. executeBindings later takes
 * and clears the bits, walks header, essay and author with null checks, and writes the title,
 * author name and avatar URL. After construction, every read and write of mDirtyFlags is inside
 * synchronized(this).
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewEssayHeaderBindingImpl extends ViewEssayHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are matched by id, not by binding tag; slots 4 to 6 are filled but never
        // written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.essay_category, 4);
        sViewsWithIds.put(R.id.essay_info, 5);
        sViewsWithIds.put(R.id.essay_abstract, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewEssayHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 to 3 are the bound title, avatar and name, and 4 to
        // 6 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewEssayHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.AdvancedAvatarView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.ParagraphView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.authorAvatar.setTag(null);
        this.authorName.setTag(null);
        this.essayTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already forces every binding
                // below, so dropping a pending 0x1 loses nothing.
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
        // Only id 24 is routed to setEssayHeader; any other id returns false and stores nothing.
        if (24 == variableId) {
            setEssayHeader((com.talderex.book.reader.entity.EssayReaderHeaderEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEssayHeader(@Nullable com.talderex.book.reader.entity.EssayReaderHeaderEntity EssayHeader) {
        this.mEssayHeader = EssayHeader;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a full refresh queued earlier
            // still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; a setter that runs during the rest of
        // this pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String boundAuthorName = null;
        java.lang.String authorAvatarUrl = null;
        com.talderex.book.reader.entity.EssayReaderHeaderEntity essayHeader = mEssayHeader;
        java.lang.String boundEssayTitle = null;
        com.talderex.book.reader.entity.Essay essay = null;
        java.lang.String authorNameText = null;
        java.lang.String essayTitleText = null;
        com.talderex.book.reader.entity.Essay.Author essayAuthor = null;

        // The mask 0x3 covers both bits. For example, right after construction the flags are 0x2,
        // 0x2 & 0x3 = 0x2, and all three views are written even though no header was set.
        if ((dirtyFlags & 0x3L) != 0) {
        // Each level is read only if the one above it is non-null; a null header, essay or author
        // leaves the matching strings null, and those nulls are still passed on below.
        if (essayHeader != null) {
            // read essayHeader.essay
            essay = essayHeader.getEssay();
        }


        if (essay != null) {
            // read essay.title
            essayTitleText = essay.getTitle();
            // read essay.author
            essayAuthor = essay.getAuthor();
        }


        if (essayAuthor != null) {
            // read essay.author.name
            authorNameText = essayAuthor.getName();
            // read essay.author.avatar
            authorAvatarUrl = essayAuthor.getAvatar();
        }
            boundEssayTitle = essayTitleText;
            boundAuthorName = authorNameText;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindAuthorAvatar(this.authorAvatar, authorAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, boundAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.essayTitle, boundEssayTitle);
        }
    }

    /**
     * No observable fields are tracked, so only setEssayHeader or invalidateAll can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): essayHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
