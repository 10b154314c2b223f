/*
 * Binds one RecWorks to a works-item row and routes a tap on the row to a WorksClickedHandler.
 * Three dirty bits drive executeBindings: 0x1 for the handler, 0x2 for the works and 0x4 for a
 * full rebind. Text, tags and cover are rebound when bit 0x2 or 0x4 is set. The click listener is
 * attached only on a full rebind, because it reads the current handler and works when the tap
 * happens, so a change to the handler alone touches no view.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity;

public class ViewBiggieRecListWorksItemBindingImpl extends ViewBiggieRecListWorksItemBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expressions are mapped by id into slots 6 to 9; slots 1 to 5 hold
        // the tagged cover, title, author, kind and tag views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.works_rating, 6);
        sViewsWithIds.put(R.id.abstract_text_container, 7);
        sViewsWithIds.put(R.id.rating_bar, 8);
        sViewsWithIds.put(R.id.rec_text, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ViewBiggieRecListWorksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots in all, with slot 0 being the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewBiggieRecListWorksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.CornerRectedBorderLayout) bindings[7]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[4]
            , (com.talderex.book.reader.view.IconTextRoundCornerLabelView) bindings[6]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the five tagged views are cleared; the four views mapped by id are
        // left alone.
        this.worksAuthor.setTag(null);
        this.worksCover.setTag(null);
        this.worksKind.setTag(null);
        this.worksTag.setTag(null);
        this.worksTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 requests everything, including attaching the click listener.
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
        // Only these two ids are accepted; any other returns false so the caller can tell the
        // variable does not belong here.
        if (15 == variableId) {
            setClickedHandler((WorksClickedHandler) variable);
        }
        else if (9 == variableId) {
            setBiggieWorks((BiggieRecListWidgetCardEntity.RecWorks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
        this.mClickedHandler = ClickedHandler;
        synchronized(this) {
            // This sets only bit 0x1, which no view-updating branch tests, so no view changes; the
            // new handler is picked up at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setBiggieWorks(@Nullable BiggieRecListWidgetCardEntity.RecWorks BiggieWorks) {
        this.mBiggieWorks = BiggieWorks;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass rebinds all text, tags and cover.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
            // Snapshot and reset under the lock; a setter running during the pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorksClickedHandler clickedHandler = mClickedHandler;
        com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity.RecWorks biggieWorks = mBiggieWorks;
        java.lang.String biggieWorksHighlightTag = null;
        java.lang.String biggieWorksAuthor = null;
        java.lang.String biggieWorksTitle = null;
        java.lang.String biggieWorksKind = null;
        java.lang.String biggieWorksCoverLabel = null;
        java.lang.String biggieWorksCover = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null works leaves every string null, and those nulls are passed to the setters
            // below.
            if (biggieWorks != null) {
                // read biggieWorks.highlightTag
                biggieWorksHighlightTag = biggieWorks.getHighlightTag();
                // read biggieWorks.author
                biggieWorksAuthor = biggieWorks.getAuthor();
                // read biggieWorks.title
                biggieWorksTitle = biggieWorks.getTitle();
                // read biggieWorks.kind
                biggieWorksKind = biggieWorks.getKind();
                // read biggieWorks.cover_label
                biggieWorksCoverLabel = biggieWorks.getCover_label();
                // read biggieWorks.cover
                biggieWorksCover = biggieWorks.getCover();
            }
        }
        // For example, after the constructor the bits are 0x4, so the listener is set, and because
        // 0x4 & 0x6 is nonzero all content is bound too; a later setBiggieWorks gives 0x2, which
        // rebinds content but skips this branch.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksAuthor, biggieWorksAuthor);
            ViewCustomBindingAdapterKt.bindCoverLabel(this.worksCover, biggieWorksCoverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.worksCover, biggieWorksCover);
            // The kind and the highlight tag go through the same adapter onto two separate tag
            // views.
            ViewCustomBindingAdapterKt.bindTag(this.worksKind, biggieWorksKind);
            ViewCustomBindingAdapterKt.bindTag(this.worksTag, biggieWorksHighlightTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksTitle, biggieWorksTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the fields when the tap happens means the latest handler and works are used
        // without a rebind.
        WorksClickedHandler clickedHandler = mClickedHandler;
        // biggieWorks != null
        boolean biggieWorksJavaLangObjectNull = false;
        // clickedHandler != null
        boolean clickedHandlerJavaLangObjectNull = false;
        // biggieWorks
        com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity.RecWorks biggieWorks = mBiggieWorks;



        biggieWorksJavaLangObjectNull = (biggieWorks) != (null);
        clickedHandlerJavaLangObjectNull = (clickedHandler) != (null);
        // A tap does nothing unless both the handler and the works are set.
        if (clickedHandlerJavaLangObjectNull) {
            if (biggieWorksJavaLangObjectNull) {


                // Passes the works' identities and id together with the tapped view.
                clickedHandler.performClick(biggieWorks.getIdentities(), biggieWorks.getId(), callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickedHandler
        flag 1 (0x2L): biggieWorks
        flag 2 (0x4L): null
    flag mapping end*/
}
