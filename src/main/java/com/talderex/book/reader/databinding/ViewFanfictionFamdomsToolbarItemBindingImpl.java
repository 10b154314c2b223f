/*
 * Keeps a toolbar item's cover image, title and subtitle in step with a FanfictionFandomViewModel
 * through Android data binding. Setting the entity, or a change in one of its three observable
 * fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock. It then re-reads only the fields whose bits are set,
 * re-subscribes to them and pushes the values into the views. Flag updates after construction all
 * happen inside synchronized(this), so a change from another thread is not lost between a snapshot
 * and its reset.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewFanfictionFamdomsToolbarItemBindingImpl extends ViewFanfictionFamdomsToolbarItemBinding  {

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

    public ViewFanfictionFamdomsToolbarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds four bound views. mapBindings fills a four-slot array with them, and
        // the private constructor unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFanfictionFamdomsToolbarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding may listen to, matching the local
        // ids 0 to 2 used by updateRegistration and onFieldChange. Slot 1 is the cover image, and
        // slots 3 and 2 are the two text views.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers the layout used so that mapBindings could find
        // these views. The root layout at slot 0 is kept here only so its tag can be cleared too.
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view even before an
        // entity is set; with no entity, the views get null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask tested in
                // executeBindings includes it, so a full invalidation reads all three fields.
                mDirtyFlags = 0x10L;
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
        // 22 is the variable id that setEntity also reports through notifyPropertyChanged. Any
        // other id returns false, so the caller knows this layout has no such variable.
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
            // Bit 0x8 is part of all three field masks, so a new entity makes the next pass
            // re-read title, subtitle and cover URL and move the listeners to the new fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // title, 1 the subtitle and 2 the cover URL. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeEntitySubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEntityCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityTitle(androidx.databinding.ObservableField<java.lang.CharSequence> EntityTitle, int fieldId) {
        // Only fieldId 0, a change of the whole field value, dirties the title bit. Returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitySubTitle(androidx.databinding.ObservableField<java.lang.String> EntitySubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityCoverUrl(androidx.databinding.ObservableField<java.lang.String> EntityCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step matters: a change that arrives while
        // views are being updated sets a new bit and is handled by a later pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence entityTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> entitySubTitle = null;
        java.lang.String entitySubTitleGet = null;
        java.lang.String entityCoverUrlGet = null;
        com.talderex.book.reader.viewmodel.FanfictionFandomViewModel entity = mEntity;
        androidx.databinding.ObservableField<java.lang.String> entityCoverUrl = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> entityTitle = null;

        // 0x1f covers every bit. With no bit set, nothing is read and the view updates below are
        // skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means full invalidation, a new entity or a title change. For example, a
            // subtitle-only change leaves dirtyFlags at 0x2, so this test gives 0 and the title is
            // neither re-read nor re-set, while the 0x1a test below gives 0x2.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (entity != null) {
                        // read entity.title
                        entityTitle = entity.getTitle();
                    }
                    // Registering with slot 0 routes later title changes back to onFieldChange.
                    // When the entity or its field is null, the title stays null and the view is
                    // set to null.
                    updateRegistration(0, entityTitle);


                    if (entityTitle != null) {
                        // read entity.title.get()
                        entityTitleGet = entityTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (entity != null) {
                        // read entity.subTitle
                        entitySubTitle = entity.getSubTitle();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or subtitle changes would set the
                    // wrong flag.
                    updateRegistration(1, entitySubTitle);


                    if (entitySubTitle != null) {
                        // read entity.subTitle.get()
                        entitySubTitleGet = entitySubTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (entity != null) {
                        // read entity.coverUrl
                        entityCoverUrl = entity.getCoverUrl();
                    }
                    // Slot 2 ties cover URL changes to the 0x4 bit through case 2 in
                    // onFieldChange.
                    updateRegistration(2, entityCoverUrl);


                    if (entityCoverUrl != null) {
                        // read entity.coverUrl.get()
                        entityCoverUrlGet = entityCoverUrl.get();
                    }
            }
        }
        // Each view update uses the same mask as the read above it, so a view is only written when
        // its value was freshly read in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the cover URL, which may be null, to the app's image adapter for the cover
            // view.
            ViewCustomBindingAdapterKt.bindImageUrl(this.cover, entityCoverUrlGet, 0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, entitySubTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.title
        flag 1 (0x2L): entity.subTitle
        flag 2 (0x4L): entity.coverUrl
        flag 3 (0x8L): entity
        flag 4 (0x10L): null
    flag mapping end*/
}
