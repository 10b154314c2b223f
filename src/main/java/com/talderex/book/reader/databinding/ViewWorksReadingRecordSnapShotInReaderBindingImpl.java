/*
 * Binds a reading-record snapshot entity to six views: author, content, cover, date, title and
 * works title. setEntity or setVariable stores the entity, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under a lock, reads every string
 * from the entity and pushes each one to its view. The views are found once by mapBindings into a
 * seven-slot array, and the constructor casts each slot to a fixed view type.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewWorksReadingRecordSnapShotInReaderBindingImpl extends ViewWorksReadingRecordSnapShotInReaderBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-slot table for
     * this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewWorksReadingRecordSnapShotInReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root ConstraintLayout, and indexes 1 to 6 are the text and
        // cover views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewWorksReadingRecordSnapShotInReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count. The entity is not observed, so only setEntity
        // and invalidateAll cause a rebind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // mapBindings has already located these views, so their tags are cleared. The root then
        // gets the binding's tag, and invalidateAll schedules the first full bind.
        this.author.setTag(null);
        this.content.setTag(null);
        this.cover.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.worksTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value of
                // mDirtyFlags. 0x2 is the all-fields bit, and the mask 0x3 in executeBindings
                // already covers it.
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
        // 22 is the same variable id that setEntity notifies with. Any other id returns false,
        // telling the caller that this binding has no such variable.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.view.WorksReadingRecordSnapShotView.Entity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.view.WorksReadingRecordSnapShotView.Entity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and resets the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here (local field count 0), so no field change can mark
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together. A setEntity that arrives during binding
        // therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.view.WorksReadingRecordSnapShotView.Entity entity = mEntity;
        java.lang.String entityAuthor = null;
        java.lang.String entityCover = null;
        java.lang.String entityTitle = null;
        java.lang.String entityWorksTitle = null;
        java.lang.String entityContent = null;
        java.lang.String entityDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity every string stays null, and all six views receive null.
                if (entity != null) {
                    // read entity.worksTitle
                    entityWorksTitle = entity.getWorksTitle();
                    // read entity.cover
                    entityCover = entity.getCover();
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.date
                    entityDate = entity.getDate();
                    // read entity.author
                    entityAuthor = entity.getAuthor();
                    // read entity.content
                    entityContent = entity.getContent();
                }
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so every
        // view is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, entityAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, entityContent);
            // The cover view gets the raw cover string through a project binding adapter, not
            // through setText.
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, entityDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksTitle, entityWorksTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag mapping end*/
}
