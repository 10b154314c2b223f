/*
 * Binds a MyNote to a list item, showing its works' cover and title, its info text and a click
 * handler on the root. setNote and invalidateAll record dirty bits in mDirtyFlags under the
 * object's lock and then request a rebind. executeBindings swaps those bits for zero, reads the
 * note, and writes the values to the views only when bit 0x1 (new note) or 0x2 (full refresh) is
 * present.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMyNoteBindingImpl extends ItemMyNoteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mNoteOnClickAndroidViewViewOnClickListener;

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ItemMyNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four-slot array from mapBindings holds the root layout at 0, the cover at 1, the
        // title at 2 and the info at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMyNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.cover.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so the views are written even before any note arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; this is harmless, since the 0x3 test in
                // executeBindings treats both bits alike.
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
        // 44 is the note's variable id, matching the notifyPropertyChanged call in setNote. Other
        // ids are rejected with false.
        if (44 == variableId) {
            setNote((com.talderex.book.reader.entity.MyNote) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNote(@Nullable com.talderex.book.reader.entity.MyNote Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so this never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a note set mid-pass leaves new bits for
        // another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Info is read as a CharSequence here, so styled text from the note reaches the TextView.
        java.lang.CharSequence noteInfo = null;
        com.talderex.book.reader.entity.MyNote note = mNote;
        java.lang.String noteWorksTitle = null;
        java.lang.String noteWorksCoverUrl = null;
        OnClickListenerImpl noteOnClickAndroidViewViewOnClickListener = null;
        com.talderex.book.reader.entity.MyNote.Works noteWorks = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null note leaves all locals null: the views are blanked and the root's click
                // listener is cleared. A non-null note reuses the single listener kept in the
                // field.
                if (note != null) {
                    // read note.works
                    noteWorks = note.getWorks();
                    // read note::onClick
                    noteOnClickAndroidViewViewOnClickListener = ((mNoteOnClickAndroidViewViewOnClickListener == null) ? (mNoteOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mNoteOnClickAndroidViewViewOnClickListener).setValue(note);
                    // read note.info
                    noteInfo = note.getInfo();
                }


                // Works may be absent; then the title and cover URL are written as null while the
                // info text still shows.
                if (noteWorks != null) {
                    // read note.works.title
                    noteWorksTitle = noteWorks.getTitle();
                    // read note.works.cover_url
                    noteWorksCoverUrl = noteWorks.getCover_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, noteWorksCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, noteInfo);
            this.mboundView0.setOnClickListener(noteOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, noteWorksTitle);
        }
    }
    /**
     * setValue gives back null for a null note, so setOnClickListener receives null instead of a
     * listener with no target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.entity.MyNote value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.entity.MyNote value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click to the note stored by the last setValue.
            this.value.onClick(arg0); 
        }
    }
}
