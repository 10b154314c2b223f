/*
 * Concrete author widget card binding. The constructor gathers the layout's views into a slot
 * array, marks the binding dirty and requests a rebind. setAuthor stores the entity, sets the
 * author dirty bit and schedules another rebind. executeBindings snapshots and clears the dirty
 * bits under the lock, walks author.data.info and author.data.title with a null check at each
 * level, and writes avatar, intro, name and title text into four views. mDirtyFlags, guarded by
 * synchronizing on this, is the state shared between the setters and the binding pass.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewAuthorWidgetCardBindingImpl extends ViewAuthorWidgetCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression are mapped to array slots 5 to 8. Slots 0 to 4
        // hold the bound views, and mapBindings is told the array has 9 slots. The constructor's
        // casts of bindings[5] to bindings[8] rely on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 5);
        sViewsWithIds.put(R.id.title_link, 6);
        sViewsWithIds.put(R.id.works_info, 7);
        sViewsWithIds.put(R.id.author_works, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewAuthorWidgetCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewAuthorWidgetCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.AdvancedAvatarView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.EllipsizeTextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.talderex.book.reader.view.WidgetMoreButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags of the views that carry expressions once they are captured, leaving the
        // tag free for other code.
        this.authorAvatar.setTag(null);
        this.authorIntro.setTag(null);
        this.authorName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The constructor's invalidateAll sets only bit 0x2, which executeBindings treats like an
        // author change. The first pass therefore writes all four views even if setAuthor is never
        // called, giving them null text.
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
            // True from a setter or invalidateAll until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id this binding maps to the author variable. Any other id leaves the binding
        // unchanged and returns false.
        if (4 == variableId) {
            setAuthor((com.talderex.book.reader.entity.store.AuthorWidgetCardEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthor(@Nullable com.talderex.book.reader.entity.store.AuthorWidgetCardEntity Author) {
        this.mAuthor = Author;
        synchronized(this) {
            // OR-ing in 0x1 keeps a pending 0x2 intact; the next pass clears both bits together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field change ever triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setAuthor that arrives during the pass sets
        // its bit again. The next pass then picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorAvatarAvatar = null;
        com.talderex.book.reader.entity.store.AuthorWidgetCardEntity author = mAuthor;
        com.talderex.book.reader.entity.store.AuthorWidgetCardEntity.AuthorData authorData = null;
        com.talderex.book.reader.entity.store.AuthorWidgetCardEntity.AuthorTitle authorDataTitle = null;
        java.lang.String titleText = null;
        com.talderex.book.reader.entity.store.StarAuthorEntity authorDataInfo = null;
        java.lang.String authorIntroIntro = null;
        java.lang.String authorNameName = null;

        // Mask 0x3 covers both author (0x1) and invalidate (0x2). For example, the constructor's
        // flags of 0x2 give 0x2 & 0x3 = 2, so the entity is read and the views updated.
        if ((dirtyFlags & 0x3L) != 0) {



                if (author != null) {
                    // read author.data
                    authorData = author.getData();
                }


                // Each level stays null when its parent is null, so an author without data yields
                // null for all four strings.
                if (authorData != null) {
                    // read author.data.info
                    authorDataInfo = authorData.getInfo();
                    // read author.data.title
                    authorDataTitle = authorData.getTitle();
                }


                if (authorDataInfo != null) {
                    // read author.data.info.avatar
                    authorAvatarAvatar = authorDataInfo.getAvatar();
                    // read author.data.info.intro
                    authorIntroIntro = authorDataInfo.getIntro();
                    // read author.data.info.name
                    authorNameName = authorDataInfo.getName();
                }
                if (authorDataTitle != null) {
                    // read author.data.title.text
                    titleText = authorDataTitle.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only authorAvatar, authorIntro, authorName and title receive values here; the other
            // four view fields are not touched.
            ViewCustomBindingAdapterKt.bindAuthorAvatar(this.authorAvatar, authorAvatarAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorIntro, authorIntroIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorNameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): author
        flag 1 (0x2L): null
    flag mapping end*/
}
