/*
 * Binds the fandom header to a FanfictionFandomViewModel. Eight ObservableFields of the model each
 * get a listener slot 0 to 7 and a dirty bit 0x1 to 0x80: cover URL, works count, library count,
 * subtitle visibility, subtitle, library visibility, comment count and title. Replacing the model
 * sets 0x100 and invalidateAll sets 0x200. onFieldChange maps a changed slot to its bit, and
 * executeBindings then snapshots the bits, re-reads and re-registers only the fields whose masks
 * match, and writes the results into the views. The create button's listener comes from a plain
 * getter and is refreshed only by the 0x100 or 0x200 bits.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewFanfictionFamdomsHeaderInfoBindingImpl extends ViewFanfictionFamdomsHeaderInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout is kept here because the base class has no field for it, and it is
     * only used to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewFanfictionFamdomsHeaderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight mapped slots: 0 is the root, 1 the cover, 2 the title, 3 the subtitle, 4 the
        // create button, 5 the works count, 6 the comment count and 7 the library count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewFanfictionFamdomsHeaderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 8 counts observable slots, matching the eight onFieldChange cases, and only
        // coincides with the number of mapped views.
        super(bindingComponent, root, 8
            , (com.talderex.book.reader.widget.ButtonBlue) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            );
        this.btnCreate.setTag(null);
        this.commentCount.setTag(null);
        this.cover.setTag(null);
        this.libraryCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.worksCount.setTag(null);
        setRootTag(root);
        // Leaves only 0x200 set, so the first pass reads every field and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x200 lies in every 0x3xx mask, so
                // earlier per-field bits would add nothing.
                mDirtyFlags = 0x200L;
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
        // Only id 22, the id setEntity notifies with, is accepted, and any other id returns false
        // without touching the binding.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.viewmodel.FanfictionFandomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.viewmodel.FanfictionFandomViewModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x100 also lies in every mask, so a new model causes all eight fields to be re-read
            // and re-registered against it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings, where slot n is
        // registered for the field whose bit is 1 << n; for example, slot 7 is the title and sets
        // 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEntityWorksCount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeEntityLibraryCount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeEntitySubTitleVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeEntitySubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEntityLibraryVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeEntityCommentCount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeEntityTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-field change an ObservableField reports on
     * set, and otherwise returns false so no rebind follows.
     */
    private boolean onChangeEntityCoverUrl(androidx.databinding.ObservableField<java.lang.String> EntityCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityWorksCount(androidx.databinding.ObservableField<java.lang.CharSequence> EntityWorksCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityLibraryCount(androidx.databinding.ObservableField<java.lang.CharSequence> EntityLibraryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit drives only the subtitle's gone state, while the subtitle's text has its own bit,
     * 0x10.
     */
    private boolean onChangeEntitySubTitleVisible(androidx.databinding.ObservableField<java.lang.Boolean> EntitySubTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitySubTitle(androidx.databinding.ObservableField<java.lang.String> EntitySubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityLibraryVisibility(androidx.databinding.ObservableField<java.lang.Integer> EntityLibraryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityCommentCount(androidx.databinding.ObservableField<java.lang.CharSequence> EntityCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityTitle(androidx.databinding.ObservableField<java.lang.CharSequence> EntityTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change during this pass sets
            // fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityCoverUrlGet = null;
        java.lang.CharSequence entityWorksCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> entityCoverUrl = null;
        // The model is read once into a local, so a setEntity during this pass takes effect only
        // in the next one.
        com.talderex.book.reader.viewmodel.FanfictionFandomViewModel entity = mEntity;
        androidx.databinding.ObservableField<java.lang.CharSequence> entityWorksCount = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> entityLibraryCount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> entitySubTitleVisible = null;
        java.lang.CharSequence entityLibraryCountGet = null;
        java.lang.String entitySubTitleGet = null;
        java.lang.Boolean entitySubTitleVisibleGet = null;
        boolean entitySubTitleVisibleGetInverse = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> entityCommentCount = null;
        java.lang.CharSequence entityCommentCountGet = null;
        android.view.View.OnClickListener entityGoCreate = null;
        int entityLibraryVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> entitySubTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> entityLibraryVisibility = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> entityTitle = null;
        java.lang.CharSequence entityTitleGet = null;

        // 0x3ff is the union of all ten bits, so the read phase is skipped only when no bit is
        // set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read block's mask is 0x300 plus one field bit. A title-only change (0x80)
            // matches just 0x380, so one field is read and one view written.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (entity != null) {
                        // read entity.coverUrl
                        entityCoverUrl = entity.getCoverUrl();
                    }
                    // This is called even with a null field, which drops any listener left in this
                    // slot on the previous model's field.
                    updateRegistration(0, entityCoverUrl);


                    if (entityCoverUrl != null) {
                        // read entity.coverUrl.get()
                        entityCoverUrlGet = entityCoverUrl.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (entity != null) {
                        // read entity.worksCount
                        entityWorksCount = entity.getWorksCount();
                    }
                    updateRegistration(1, entityWorksCount);


                    if (entityWorksCount != null) {
                        // read entity.worksCount.get()
                        entityWorksCountGet = entityWorksCount.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (entity != null) {
                        // read entity.libraryCount
                        entityLibraryCount = entity.getLibraryCount();
                    }
                    updateRegistration(2, entityLibraryCount);


                    if (entityLibraryCount != null) {
                        // read entity.libraryCount.get()
                        entityLibraryCountGet = entityLibraryCount.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (entity != null) {
                        // read entity.subTitleVisible
                        entitySubTitleVisible = entity.getSubTitleVisible();
                    }
                    updateRegistration(3, entitySubTitleVisible);


                    // A null field or null value unboxes to false, whose inverse, true, is what
                    // bindIsGone later receives for the subtitle.
                    if (entitySubTitleVisible != null) {
                        // read entity.subTitleVisible.get()
                        entitySubTitleVisibleGet = entitySubTitleVisible.get();
                    }


                    // read !entity.subTitleVisible.get(), null counts as false
                    entitySubTitleVisibleGetInverse = !ViewDataBinding.safeUnbox(entitySubTitleVisibleGet);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (entity != null) {
                        // read entity.subTitle
                        entitySubTitle = entity.getSubTitle();
                    }
                    updateRegistration(4, entitySubTitle);


                    if (entitySubTitle != null) {
                        // read entity.subTitle.get()
                        entitySubTitleGet = entitySubTitle.get();
                    }
            }
            // goCreate is not observable, so only the model-replaced and invalidate bits (0x300)
            // refresh it.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (entity != null) {
                        // read entity.goCreate
                        entityGoCreate = entity.getGoCreate();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (entity != null) {
                        // read entity.libraryVisibility
                        entityLibraryVisibility = entity.getLibraryVisibility();
                    }
                    updateRegistration(5, entityLibraryVisibility);


                    // A null field leaves the value at 0, and a null value also unboxes to 0. 0
                    // equals View.VISIBLE, so the library count is shown in both cases.
                    if (entityLibraryVisibility != null) {
                        // read entity.libraryVisibility.get()
                        entityLibraryVisibilityGet = ViewDataBinding.safeUnbox(entityLibraryVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (entity != null) {
                        // read entity.commentCount
                        entityCommentCount = entity.getCommentCount();
                    }
                    updateRegistration(6, entityCommentCount);


                    if (entityCommentCount != null) {
                        // read entity.commentCount.get()
                        entityCommentCountGet = entityCommentCount.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (entity != null) {
                        // read entity.title
                        entityTitle = entity.getTitle();
                    }
                    updateRegistration(7, entityTitle);


                    if (entityTitle != null) {
                        // read entity.title.get()
                        entityTitleGet = entityTitle.get();
                    }
            }
        }
        // Each write repeats its read mask, so a view is set only when its input was re-read in
        // this pass.
        if ((dirtyFlags & 0x300L) != 0) {

            this.btnCreate.setOnClickListener(entityGoCreate);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, entityCommentCountGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // A null cover URL is passed through unchanged, and the third argument is always 0
            // here.
            ViewCustomBindingAdapterKt.bindImageUrl(this.cover, entityCoverUrlGet, 0);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.libraryCount, entityLibraryCountGet);
        }
        // The libraryCount view takes its text and its visibility from separate bits, so a count
        // change leaves visibility untouched and vice versa.
        if ((dirtyFlags & 0x320L) != 0) {

            this.libraryCount.setVisibility(entityLibraryVisibilityGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, entitySubTitleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Receives the inverse of subTitleVisible, so a visible flag of true passes false.
            ViewCustomBindingAdapterKt.bindIsGone(this.subtitle, entitySubTitleVisibleGetInverse);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityTitleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksCount, entityWorksCountGet);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x200
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.coverUrl
        flag 1 (0x2L): entity.worksCount
        flag 2 (0x4L): entity.libraryCount
        flag 3 (0x8L): entity.subTitleVisible
        flag 4 (0x10L): entity.subTitle
        flag 5 (0x20L): entity.libraryVisibility
        flag 6 (0x40L): entity.commentCount
        flag 7 (0x80L): entity.title
        flag 8 (0x100L): entity
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
