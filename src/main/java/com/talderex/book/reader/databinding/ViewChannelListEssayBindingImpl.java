/*
 * Implements the channel list essay binding: it maps seven view slots, stores the essay entity and
 * click handler, and copies the essay's fields into its views. The constructor fills the slots
 * with mapBindings, passes them to the superclass, clears the tags on the bound views and
 * invalidates everything, so the first pass writes all views. setEssay and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * object's lock and, when bit 0x1 or 0x4 was set, pushes the title, author, abstract, favourite
 * count and activity into the views.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.ChannelWorksEntity;

public class ViewChannelListEssayBindingImpl extends ViewChannelListEssayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the activity icon is found by id, in slot 6. Slots 1 to 5 hold the views whose tags
        // the constructor clears, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.essay_activity_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ViewChannelListEssayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewChannelListEssayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.talderex.book.reader.view.EssayFavouriteCountView) bindings[4]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.abstractText.setTag(null);
        this.author.setTag(null);
        this.essayFav.setTag(null);
        this.essayTag.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit the flag mapping labels null. The essay uses 0x1 and a full
                // refresh uses 0x4, which together give the 0x5 mask in executeBindings.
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
            // 23 matches the id that setEssay reports to notifyPropertyChanged, and 15 routes to
            // setClickedHandler; any other id returns false.
            if (23 == variableId) {
                setEssay((com.talderex.book.reader.entity.ChannelWorksEntity) variable);
            }
            else if (15 == variableId) {
                setClickedHandler((WorksClickedHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEssay(@Nullable ChannelWorksEntity Essay) {
        this.mEssay = Essay;
        synchronized(this) {
            // ORing keeps a pending full-refresh bit, and the lock pairs with the locked swap in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
        // This only stores the handler: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mClickedHandler = ClickedHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.EssayCompetitionActivityEntity essayActivity = null;
        // Stays 0 when essay is null, so bindFavCountForView is then passed a count of zero.
        int essayFavoriteCount = 0;
        java.lang.String essayAuthor = null;
        java.lang.String essayAbstract = null;
        java.lang.String essayTitle = null;
        com.talderex.book.reader.entity.ChannelWorksEntity essay = mEssay;

        // After setEssay alone, dirtyFlags is 0x1 and 0x1 & 0x5 = 1, so the branch runs; after
        // invalidateAll it is 0x4, and 0x4 & 0x5 = 4.
        if ((dirtyFlags & 0x5L) != 0) {



                if (essay != null) {
                    // read essay.activity
                    essayActivity = essay.getActivity();
                    // read essay.author
                    essayAuthor = essay.getAuthor();
                    // read essay.abstract
                    essayAbstract = essay.getAbstract();
                    // read essay.title
                    essayTitle = essay.getTitle();
                    // read essay.favoriteCount
                    essayFavoriteCount = essay.getFavoriteCount();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null essay, every text value here is null, and bindEssayActivity receives a
            // null activity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, essayAbstract);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, essayAuthor);
            com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardEssayItemViewBinderKt.bindFavCountForView(this.essayFav, essayFavoriteCount);
            com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardEssayItemViewBinderKt.bindEssayActivity(this.essayTag, essayActivity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, essayTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): essay
        flag 2 (0x4L): null
    flag mapping end*/
}
