/*
 * Concrete binding for the fanfiction info header, driven by a five-bit dirty mask. One bit is for
 * the entity itself, one each for the three ObservableFields it watches (give-kudo text, button
 * enabled state and kudo count string), and one is for a full refresh. setEntity and the
 * observable callbacks only set bits, and setEntity also requests a rebind. executeBindings then
 * takes the mask under a lock and, for each group of bits, re-reads only the parts of the entity
 * that can have changed. It also re-registers observers on the current ObservableField objects and
 * updates the badge containers, the kudo button and the kudo count text.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewProfileFanfictionInfoBindingImpl extends ViewProfileFanfictionInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views found by id fill slots 5 to 8; slots 0 to 4 are the root, kudoStr,
        // badgeContainer2, giveKudo and badgeContainer, whose tags the constructor clears.
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.kudo_count_title, 6);
        sViewsWithIds.put(R.id.badge_title, 7);
        sViewsWithIds.put(R.id.more, 8);
    }
    @NonNull
    private final com.talderex.book.reader.view.RoundedConstraintLayout mboundView0;

    public ViewProfileFanfictionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewProfileFanfictionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields correspond to slots 0, 1 and 2, which updateRegistration and
        // onFieldChange use for the three ObservableFields.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.widget.ButtonFanfiction) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        this.badgeContainer.setTag(null);
        this.badgeContainer2.setTag(null);
        this.giveKudo.setTag(null);
        this.kudoStr.setTag(null);
        this.mboundView0 = (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x10, and 0x10 is part of every mask tested in executeBindings
        // (0x18, 0x19, 0x1a, 0x1c), so the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 22 is the only id routed to setEntity; any other id returns false.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.view.profile.ProfileHeaderFanfictionInfoView.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.view.profile.ProfileHeaderFanfictionInfoView.ViewModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x8 is in all four group masks, so a new entity refreshes every view and moves all
            // three observers to the new entity's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the give-kudo text, 1 for
        // button enabled and 2 for the kudo count string; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityGiveKudoText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeEntityGiveKudoButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEntityKudoCountString((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityGiveKudoText(androidx.databinding.ObservableField<java.lang.CharSequence> EntityGiveKudoText, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks bit 0x1;
        // returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityGiveKudoButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> EntityGiveKudoButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 belongs only to the 0x1a group, so toggling the enabled state
                    // re-runs setEnabled without touching text or badges.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityKudoCountString(androidx.databinding.ObservableField<java.lang.CharSequence> EntityKudoCountString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 belongs only to the 0x1c group, so a new kudo count rewrites kudoStr
                    // alone.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change that lands during this pass set
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.CharSequence> entityGiveKudoText = null;
        java.util.List<com.talderex.book.reader.entity.BaseWorks.Fanfiction.Badge> entityBadges = null;
        java.lang.CharSequence entityKudoCountStringGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> entityGiveKudoButtonEnabled = null;
        com.talderex.book.reader.view.profile.ProfileHeaderFanfictionInfoView.ViewModel entity = mEntity;
        boolean entityGiveKudoButtonEnabledGet = false;
        java.lang.CharSequence entityGiveKudoTextGet = null;
        android.view.View.OnClickListener entityOnClick = null;
        boolean entityBadgesContainerVisible = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> entityKudoCountString = null;

        // 0x1f is all five bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the give-kudo text bit, the entity bit and the full-refresh bit.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (entity != null) {
                        // read entity.giveKudoText
                        entityGiveKudoText = entity.getGiveKudoText();
                    }
                    // Moves slot 0's listener to the current field, or drops it when the field is
                    // null, so later changes to a previous entity's field no longer mark this
                    // binding dirty.
                    updateRegistration(0, entityGiveKudoText);


                    // A null entity or field leaves the text null, which clears the button's
                    // label.
                    if (entityGiveKudoText != null) {
                        // read entity.giveKudoText.get()
                        entityGiveKudoTextGet = entityGiveKudoText.get();
                    }
            }
            // Badges, their visibility and the click listener come from plain getters, not
            // observables, so they refresh only when the entity is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (entity != null) {
                        // read entity.badges
                        entityBadges = entity.getBadges();
                        // read entity.badgesContainerVisible
                        entityBadgesContainerVisible = entity.getBadgesContainerVisible();
                        // read entity.onClick
                        entityOnClick = entity.getOnClick();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (entity != null) {
                        // read entity.giveKudoButtonEnabled
                        entityGiveKudoButtonEnabled = entity.getGiveKudoButtonEnabled();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing entity or field
                    // leaves the button disabled.
                    updateRegistration(1, entityGiveKudoButtonEnabled);


                    // read entity.giveKudoButtonEnabled.get(), treating null as false
                    entityGiveKudoButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(entityGiveKudoButtonEnabled != null ? entityGiveKudoButtonEnabled.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (entity != null) {
                        // read entity.kudoCountString
                        entityKudoCountString = entity.getKudoCountString();
                    }
                    // Slot 2 follows the current kudo count field the same way slot 0 follows the
                    // give-kudo text.
                    updateRegistration(2, entityKudoCountString);


                    if (entityKudoCountString != null) {
                        // read entity.kudoCountString.get()
                        entityKudoCountStringGet = entityKudoCountString.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The same badge list feeds both containers, and a null entity passes null badges and
            // false visibility.
            ViewCustomBindingAdapterKt.bindIsGone(this.badgeContainer, entityBadgesContainerVisible);
            com.talderex.book.reader.view.profile.ProfileHeaderFanfictionInfoViewKt.setFanfictionBadges(this.badgeContainer, entityBadges);
            com.talderex.book.reader.view.profile.ProfileHeaderFanfictionInfoViewKt.setFanfictionBadges2(this.badgeContainer2, entityBadges);
            // A null entity sets a null listener, which detaches any earlier click handler.
            this.giveKudo.setOnClickListener(entityOnClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giveKudo, entityGiveKudoTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // For example, after the enabled field is set, dirtyFlags is 0x2; 0x2 & 0x1a is
            // non-zero while 0x2 & 0x18, 0x19 and 0x1c are all zero, so only this call runs.
            this.giveKudo.setEnabled(entityGiveKudoButtonEnabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kudoStr, entityKudoCountStringGet);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.giveKudoText
        flag 1 (0x2L): entity.giveKudoButtonEnabled
        flag 2 (0x4L): entity.kudoCountString
        flag 3 (0x8L): entity
        flag 4 (0x10L): null
    flag mapping end*/
}
