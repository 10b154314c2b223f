/*
 * Binds one essay entry of an original-list card to its views and forwards clicks on the card to a
 * handler. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the object's lock and writes only the views those bits
 * cover. The handler is never written into a view: the root's listener calls back into this
 * object, which reads the current handler and essay at click time, so a handler set after binding
 * still takes effect.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity;
import com.talderex.book.reader.generated.callback.OnClickListener;

public class CardOriginalListEssayItemBindingImpl extends CardOriginalListEssayItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 to 8 are found by resource id; slots 0 to 5 are the root and the views that
        // executeBindings writes to.
        sViewsWithIds.put(R.id.essay_activity_icon, 6);
        sViewsWithIds.put(R.id.essay_kind, 7);
        sViewsWithIds.put(R.id.essay_highlight_tag, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback3;

    public CardOriginalListEssayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, indices 0 to 8, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardOriginalListEssayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.talderex.book.reader.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (com.talderex.book.reader.view.EssayFavouriteCountView) bindings[4]
                , (com.talderex.book.reader.view.WorksRoundTagView) bindings[8]
                , (com.talderex.book.reader.view.WorksRoundTagView) bindings[7]
                , (com.talderex.book.reader.view.WorksRoundTagView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.abstractText.setTag(null);
        this.author.setTag(null);
        this.essayFav.setTag(null);
        this.essayTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for a full rebind: it passes both the 0x5 test for the text views and
            // the 0x4 test that attaches the click listener.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout does not declare that
        // variable.
        if (23 == variableId) {
            setEssay((OriginalListWidgetCardEntity.OriginalListItem) variable);
        } else if (15 == variableId) {
            setClickedHandler((WorksClickedHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEssay(@Nullable OriginalListWidgetCardEntity.OriginalListItem essay) {
        this.mEssay = essay;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setClickedHandler(@Nullable WorksClickedHandler clickedHandler) {
        this.mClickedHandler = clickedHandler;
        synchronized (this) {
            // Only bit 0x2 is set, and neither test in executeBindings matches it, so a new
            // handler redraws nothing and is used at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs meanwhile sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OriginalListWidgetCardEntity.OriginalListItem essay = mEssay;
        WorksClickedHandler clickedHandler = mClickedHandler;

        java.lang.String essayAbstract = null;
        com.talderex.book.reader.entity.EssayCompetitionActivityEntity essayActivity = null;
        java.lang.String essayAuthor = null;
        java.lang.String essayTitle = null;
        int essayFavCount = 0;

        boolean essayJavaLangObjectNull = false;

        essayJavaLangObjectNull = (essay) != (null);
        // With a null essay the locals keep their defaults and the views are cleared:
        // setEssay(null) sets 0x1, 0x1 & 0x5 is nonzero, the texts become null and the favourite
        // count becomes 0.
        if ((dirtyFlags & 0x5L) != 0 && essayJavaLangObjectNull) {

            essayAbstract = essay.getAbstract();
            essayActivity = essay.getActivity();
            essayAuthor = essay.getAuthor();
            essayTitle = essay.getTitle();
            essayFavCount = essay.getFavoriteCount();
        }

        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, essayAbstract);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, essayAuthor);
                com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardEssayItemViewBinderKt.bindFavCountForView(this.essayFav, essayFavCount);
                com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardEssayItemViewBinderKt.bindEssayActivity(this.essayTag, essayActivity);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, essayTitle);
        }
        // The listener never changes after construction, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        OriginalListWidgetCardEntity.OriginalListItem essay = mEssay;
        WorksClickedHandler clickedHandler = mClickedHandler;
        boolean clickedHandlerJavaLangObjectNull = false;

        clickedHandlerJavaLangObjectNull = (clickedHandler) != (null);
        // A click before any handler is set is ignored. The essay is passed on even if it is null,
        // and sourceId is unused because only one listener exists.
        if (clickedHandlerJavaLangObjectNull) {

            clickedHandler.performClick(essay, callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): essay
        flag 1 (0x2L): clickedHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
