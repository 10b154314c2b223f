/*
 * Binds a WorksAgent to the author layout: the name goes into a TextView, the description into a
 * ParagraphView, the avatar URL into a UserAvatarView, and a formatted works-count string into
 * another TextView. The logo, first-onsale time and action button are located by id but never
 * bound. setAuthor sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * takes and clears those bits under the lock and refreshes all four bound views whenever either
 * bit is set.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewEssayAuthorBindingImpl extends ViewEssayAuthorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have no binding expressions, so they are located by id into slots 5, 6
        // and 7. Slots 0 to 4 hold the root, name, avatar, works count and intro.
        sViewsWithIds.put(R.id.author_logo, 5);
        sViewsWithIds.put(R.id.author_first_onsale_time, 6);
        sViewsWithIds.put(R.id.action_btn, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.talderex.book.reader.view.UserAvatarView avatarView;
    @NonNull
    private final android.widget.TextView worksCountView;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewEssayAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in total: five views bound by expressions plus three located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewEssayAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: button from slot 7, time from 6, intro
        // from 4, logo from 5 and name from 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.talderex.book.reader.view.ParagraphView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.authorIntro.setTag(null);
        this.authorName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The avatar and works-count views are bound here but not exposed by the base class, so
        // this class keeps them as private fields.
        this.avatarView = (com.talderex.book.reader.view.UserAvatarView) bindings[2];
        this.avatarView.setTag(null);
        this.worksCountView = (android.widget.TextView) bindings[3];
        this.worksCountView.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false and leave the author unchanged.
        if (4 == variableId) {
            setAuthor((com.talderex.book.reader.entity.WorksAgent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthor(@Nullable com.talderex.book.reader.entity.WorksAgent Author) {
        this.mAuthor = Author;
        synchronized(this) {
            // Bit 0x1 marks the author as changed, and OR keeps a pending full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Copying and zeroing the flags under the lock lets a setAuthor call during this pass
            // schedule a fresh one.
            mDirtyFlags = 0;
        }
        // Field
        com.talderex.book.reader.entity.WorksAgent author = mAuthor;
        // String
        String authorAvatar = null;
        // int
        int authorWorksCount = 0;
        // String
        String authorName = null;
        // String
        String worksCountViewAndroidStringTextArkAuthorWithWorksCountAuthorWorksCount = null;
        // String
        String authorDescription = null;
        // The works-count text is formatted even without an author. For example, worksCount 12
        // gives getString(R.string.text_ark_author_with_works_count, 12), and a null author
        // formats 0.
        if ((dirtyFlags & 0x3L) != 0) {

                // Fields are read directly from the agent; with a null author every string stays
                // null and the count stays 0.
                if (author != null) {
                    // read author.avatar
                    authorAvatar = author.avatar;
                    // read author.name
                    authorName = author.name;
                    // read author.description
                    authorDescription = author.description;
                    // read author.worksCount
                    authorWorksCount = author.worksCount;
                }


                // read @string/text_ark_author_with_works_count : ( author.worksCount )
                worksCountViewAndroidStringTextArkAuthorWithWorksCountAuthorWorksCount = worksCountView.getResources().getString(R.string.text_ark_author_with_works_count, authorWorksCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindParagraphText(this.authorIntro, authorDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorName);
            // bindAvatar receives only the URL, and its other three arguments are null.
            ViewCustomBindingAdapterKt.bindAvatar(this.avatarView, authorAvatar, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksCountView, worksCountViewAndroidStringTextArkAuthorWithWorksCountAuthorWorksCount);
        }
    }
}
