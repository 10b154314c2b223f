/*
 * Keeps a list item's cover, title, info text and root click handler in step with a bound
 * MyDiscussions value. setNote and invalidateAll each set a bit in mDirtyFlags under the object's
 * lock and then request a rebind. executeBindings takes and clears those bits, reads the note and
 * its works, and writes the results to the views. Bit 0x1 marks a new note and bit 0x2 a full
 * refresh, and the views are touched only when one of them is set.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMyDiscussionsBindingImpl extends ItemMyDiscussionsBinding {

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
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMyDiscussionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root's views: slot 0 is the root layout,
        // slot 1 the cover, slot 2 the title and slot 3 the info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMyDiscussionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Schedules a first full pass, so the views are written once even if no note is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is replaced; nothing is lost because
                // the 0x3 mask in executeBindings accepts either bit.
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
        // 44 is the id this binding uses for the note, the same id setNote reports. Any other id
        // returns false, and an object of another type fails the cast.
        if (44 == variableId) {
            setNote((com.talderex.book.reader.entity.MyDiscussions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNote(@Nullable com.talderex.book.reader.entity.MyDiscussions Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so no observed field change ever asks for a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a setNote that arrives during this
        // pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noteInfo = null;
        com.talderex.book.reader.entity.MyDiscussions note = mNote;
        java.lang.String noteWorksTitle = null;
        java.lang.String noteWorksCoverUrl = null;
        OnClickListenerImpl noteOnClickAndroidViewViewOnClickListener = null;
        com.talderex.book.reader.entity.MyDiscussions.Works noteWorks = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null note every local stays null, so the texts and cover are cleared and
                // the root's click listener is removed. Otherwise the listener object in the field
                // is created once and reused on later passes.
                if (note != null) {
                    // read note.works
                    noteWorks = note.getWorks();
                    // read note::onClick
                    noteOnClickAndroidViewViewOnClickListener = ((mNoteOnClickAndroidViewViewOnClickListener == null) ? (mNoteOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mNoteOnClickAndroidViewViewOnClickListener).setValue(note);
                    // read note.info
                    noteInfo = note.getInfo();
                }


                // A note without works still shows its info, but its title and cover URL stay
                // null.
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
     * setValue returns null for a null note, so the root gets no listener rather than one with
     * nothing to forward to.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.entity.MyDiscussions value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.entity.MyDiscussions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the note from the most recent setValue call.
            this.value.onClick(arg0); 
        }
    }
}
