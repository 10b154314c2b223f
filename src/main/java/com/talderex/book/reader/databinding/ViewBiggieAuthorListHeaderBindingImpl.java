/*
 * Binds one author entity onto a header layout made of an avatar and three text views, and takes
 * the root ConstraintLayout and six child views from one mapped array. setAuthor stores the
 * author, sets dirty bit 0x1 and asks for a rebind. The constructor calls invalidateAll, which
 * sets bit 0x2, so a first pass runs even before any author is set. executeBindings takes and
 * clears the bits under the object lock, reads avatar, name, intro and chartIntro from a non-null
 * author, and writes them to the views, so a null author blanks every field.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewBiggieAuthorListHeaderBindingImpl extends ViewBiggieAuthorListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two views that have ids but no binding expression get the fixed slots 5 and 6 in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label_anchor, 5);
        sViewsWithIds.put(R.id.biggie_label, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewBiggieAuthorListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root is at 0, the four bound views are at 1 to
        // 4, and the label and anchor are at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewBiggieAuthorListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields are passed up. The slots follow the parent constructor's
        // parameter order, not slot order: chart intro is slot 4 and name is slot 2.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.legacy.widget.Space) bindings[5]
            );
        // Only the root and the four bound views have their tags cleared; the label and anchor,
        // found by id, are left alone.
        this.authorAvatar.setTag(null);
        this.authorChartIntro.setTag(null);
        this.authorIntro.setTag(null);
        this.authorName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the library can look it up from that view.
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Because
                // executeBindings tests the mask 0x3, either bit gives a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for id 4, which it routes to setAuthor. The cast throws ClassCastException
     * for a value that is not a BiggieAuthorEntity, while null passes through.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setAuthor((com.talderex.book.reader.entity.BiggieAuthorEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, and only the dirty bit is guarded. Listeners are told
     * about id 4, the same id setVariable accepts, and then a rebind is scheduled.
     */
    public void setAuthor(@Nullable com.talderex.book.reader.entity.BiggieAuthorEntity Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setAuthor that lands during the
        // bind sets a fresh bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String biggieAuthorEntityChartIntro = null;
        java.lang.String biggieAuthorEntityName = null;
        // The author is read once into a local, so all four values come from the same object.
        com.talderex.book.reader.entity.BiggieAuthorEntity author = mAuthor;
        java.lang.String biggieAuthorEntityAvatar = null;
        java.lang.String biggieAuthorEntityIntro = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null author the four strings stay null, and the views below get null text
                // and a null avatar.
                if (author != null) {
                    // read author.avatar
                    biggieAuthorEntityAvatar = author.getAvatar();
                    // read author.name
                    biggieAuthorEntityName = author.getName();
                    // read author.intro
                    biggieAuthorEntityIntro = author.getIntro();
                    // read author.chartIntro
                    biggieAuthorEntityChartIntro = author.getChartIntro();
                }
        }
        // Both blocks use the mask 0x3. For example, 0x1 after setAuthor or 0x2 after
        // invalidateAll both pass, and 0 skips every view write.
        if ((dirtyFlags & 0x3L) != 0) {

            // The last three arguments to bindAvatar are always null here.
            ViewCustomBindingAdapterKt.bindAvatar(this.authorAvatar, biggieAuthorEntityAvatar, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorChartIntro, biggieAuthorEntityChartIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorIntro, biggieAuthorEntityIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, biggieAuthorEntityName);
        }
    }
    /**
     * No fields are observed, so there is never a change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): author
        flag 1 (0x2L): null
    flag mapping end*/
}
