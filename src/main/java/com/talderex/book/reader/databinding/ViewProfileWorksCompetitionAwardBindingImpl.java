/*
 * Binds one award record onto the award row: the alias and prize become text, and the badge
 * becomes the image source. The constructor sorts the seven mapped views into the base-class
 * fields. One dirty bit for the record and one for a full refresh decide when executeBindings
 * reads the record again. Jury, reason and the expand handle are exposed as fields, but this
 * binding gives them nothing from the record.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewProfileWorksCompetitionAwardBindingImpl extends ViewProfileWorksCompetitionAwardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views carry only ids, so they are found by id into slots 4, 5 and 6; the
        // tagged views fill slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.award_jury, 4);
        sViewsWithIds.put(R.id.award_reason, 5);
        sViewsWithIds.put(R.id.expand_handle, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewProfileWorksCompetitionAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewProfileWorksCompetitionAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: alias is slot 2, jury 4, prize 1, reason 5,
        // handle 6 and image 3.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the tagged views need their tags cleared; the id-only views in slots 4 to 6 are
        // skipped.
        this.awardAlias.setTag(null);
        this.awardPrize.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh and 0x1 the award record; together they form the 0x3
                // mask used below.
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
        // 5 is the awardData variable id; any other id returns false.
        if (5 == variableId) {
            setAwardData((com.talderex.book.reader.entity.profile.WorksCompetitionAward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAwardData(@Nullable com.talderex.book.reader.entity.profile.WorksCompetitionAward AwardData) {
        this.mAwardData = AwardData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setAwardData call during the pass sets a
            // new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.profile.WorksCompetitionAward awardData = mAwardData;
        java.lang.String awardDataBadge = null;
        java.lang.String awardDataAlias = null;
        java.lang.String awardDataPrize = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null record leaves alias, prize and badge null, which clears both texts and
                // passes a null URL to the image.
                if (awardData != null) {
                    // read awardData.prize
                    awardDataPrize = awardData.getPrize();
                    // read awardData.badge
                    awardDataBadge = awardData.getBadge();
                    // read awardData.alias
                    awardDataAlias = awardData.getAlias();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardAlias, awardDataAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardPrize, awardDataPrize);
            // The badge string is passed as the image URL, with the third argument fixed at 0.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindImageUrl(this.img, awardDataBadge, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
