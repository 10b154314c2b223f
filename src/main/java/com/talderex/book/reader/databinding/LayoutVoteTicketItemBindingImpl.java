/*
 * Keeps a vote-ticket item's three views (the rounded root layout, a text view and ticketCount) in
 * step with a VoteButtonsGroup.ItemViewModel. Setting the entity or changing one of its observable
 * fields sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, re-reads only the values whose bits are set and pushes them to the
 * views. It also re-registers observers on the entity's enabled, selected and number fields so
 * that later changes come back through onFieldChange.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutVoteTicketItemBindingImpl extends LayoutVoteTicketItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.talderex.book.reader.view.RoundedLinearLayout mboundView0;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView2;

    public LayoutVoteTicketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 bound views into an array indexed by view; with no
        // includes and no id-only views, only those tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutVoteTicketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots (0 enabled, 1 selected, 2 number) used by
        // updateRegistration and onFieldChange; bindings[1] becomes the inherited ticketCount
        // field.
        super(bindingComponent, root, 3
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.talderex.book.reader.view.RoundedLinearLayout) bindings[0];
        // The tags were only needed so mapBindings could locate these views, so they are cleared
        // here.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.talderex.book.reader.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ticketCount.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first executeBindings pass applies every value, even
        // before an entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 4 rather than OR-ing it is enough, because every mask tested in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18) contains 0x10, so all views
                // rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the entity variable is recognised; any other id leaves the binding untouched and
        // reports false.
        boolean variableSet = true;
        // 22 is the generated id of the "entity" variable
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.view.VoteButtonsGroup.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.view.VoteButtonsGroup.ItemViewModel Entity) {
        // Bit 3 is contained in every per-view mask, so replacing the entity refreshes all derived
        // values, including the click listener.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, which decides which dirty bit the
        // change sets; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEntitySelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEntityNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityEnabled(androidx.databinding.ObservableField<java.lang.Boolean> EntityEnabled, int fieldId) {
        // Only fieldId 0 (a whole-value change) marks the binding dirty; any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitySelected(androidx.databinding.ObservableField<java.lang.Boolean> EntitySelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityNumber(androidx.databinding.ObservableField<java.lang.Integer> EntityNumber, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing in one locked step means a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> entityEnabled = null;
        java.lang.Boolean entitySelectedGet = null;
        java.lang.Boolean entityEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> entitySelected = null;
        com.talderex.book.reader.view.VoteButtonsGroup.ItemViewModel entity = mEntity;
        android.view.View.OnClickListener entityOnClickListener = null;
        java.lang.String entityNumberGetInteger = null;
        androidx.databinding.ObservableField<java.lang.Integer> entityNumber = null;
        boolean entitySelectedGetUnbox = false;
        int entityNumberGetUnbox = 0;
        boolean entityEnabledGetUnbox = false;
        java.lang.Integer entityNumberGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4, for example 0x8 after setEntity; a null entity or null
            // value unboxes to false, so the views become disabled.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (entity != null) {
                        // read entity.enabled
                        entityEnabled = entity.getEnabled();
                    }
                    // Called even with null so that a replaced entity's old field stops driving
                    // this binding.
                    updateRegistration(0, entityEnabled);


                    if (entityEnabled != null) {
                        // read entity.enabled.get()
                        entityEnabledGet = entityEnabled.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(entity.enabled.get())
                        entityEnabledGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(entityEnabledGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (entity != null) {
                        // read entity.selected
                        entitySelected = entity.getSelected();
                    }
                    updateRegistration(1, entitySelected);


                    if (entitySelected != null) {
                        // read entity.selected.get()
                        entitySelectedGet = entitySelected.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(entity.selected.get())
                        entitySelectedGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(entitySelectedGet);
            }
            // 0x1c is bits 2, 3 and 4; with a null entity or null number, safeUnbox gives 0 and
            // ticketCount shows "0".
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (entity != null) {
                        // read entity.number
                        entityNumber = entity.getNumber();
                    }
                    updateRegistration(2, entityNumber);


                    if (entityNumber != null) {
                        // read entity.number.get()
                        entityNumberGet = entityNumber.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(entity.number.get())
                        entityNumberGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(entityNumberGet);


                    // read Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(entity.number.get()))
                    entityNumberGetInteger = java.lang.Integer.toString(entityNumberGetUnbox);
            }
            // 0x18 is only bits 3 and 4: the click listener is not observable, so only a new
            // entity or a full invalidation re-reads it.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (entity != null) {
                        // read entity.onClickListener
                        entityOnClickListener = entity.getOnClickListener();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // One enabled value drives all three views together.
            this.mboundView0.setEnabled(entityEnabledGetUnbox);
            this.mboundView2.setEnabled(entityEnabledGetUnbox);
            this.ticketCount.setEnabled(entityEnabledGetUnbox);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setOnClickListener(entityOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The single selected value sets selection on all three views and also toggles the
            // root's shadow.
            ViewCustomBindingAdapterKt.setSelected(this.mboundView0, entitySelectedGetUnbox);
            ViewCustomBindingAdapterKt.setEnableShadow(this.mboundView0, entitySelectedGetUnbox);
            ViewCustomBindingAdapterKt.setSelected(this.mboundView2, entitySelectedGetUnbox);
            ViewCustomBindingAdapterKt.setSelected(this.ticketCount, entitySelectedGetUnbox);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCount, entityNumberGetInteger);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.enabled
        flag 1 (0x2L): entity.selected
        flag 2 (0x4L): entity.number
        flag 3 (0x8L): entity
        flag 4 (0x10L): null
    flag mapping end*/
}
