/*
 * Populates a scrolling membership-benefits screen with five copies of one included item layout,
 * giving each copy a fixed drawable, title and content string from resources. The constructor
 * takes the views that mapBindings found, registers the five item bindings as children and calls
 * invalidateAll, so the first executeBindings pass pushes all fifteen values. A single dirty bit
 * in mDirtyFlags, read and written while synchronized on this, decides whether the resources are
 * pushed. The children always get their own executeBindingsOn pass afterwards. No variables or
 * observable fields exist, so setVariable and onFieldChange keep no state.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talderex.book.reader.R;

public class FragMembershipBenefitBindingImpl extends FragMembershipBenefitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ItemFragMembershipBenefitBinding mboundView11;
    @NonNull
    private final ItemFragMembershipBenefitBinding mboundView12;
    @NonNull
    private final ItemFragMembershipBenefitBinding mboundView13;
    @NonNull
    private final ItemFragMembershipBenefitBinding mboundView14;
    @NonNull
    private final ItemFragMembershipBenefitBinding mboundView15;
    /**
     * Bit 1 means the item resources still need to be set; the constructor's -1 is replaced by 1
     * as soon as invalidateAll runs, and executeBindings clears it to 0.
     */
    private long mDirtyFlags;

    static {
        // Seven binding slots: 0 is the root ScrollView, 1 the LinearLayout, and 2 to 6 the five
        // included items.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All five includes sit inside the view in slot 1 and fill slots 2 to 6 in order, which is
        // the order the constructor reads them back.
        sIncludes.setIncludes(1, new String[]{"item_frag_membership_benefit", "item_frag_membership_benefit", "item_frag_membership_benefit", "item_frag_membership_benefit", "item_frag_membership_benefit"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.item_frag_membership_benefit, R.layout.item_frag_membership_benefit, R.layout.item_frag_membership_benefit, R.layout.item_frag_membership_benefit, R.layout.item_frag_membership_benefit});
        sViewsWithIds = null;
    }

    public FragMembershipBenefitBindingImpl(@Nullable DataBindingComponent localBindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the seven-slot array laid out by
        // the static block.
        this(localBindingComponent, root, mapBindings(localBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragMembershipBenefitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing here is observed; slot 0 must be a ScrollView or
        // the cast throws ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ScrollView) bindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the tag mapBindings used to locate the view, so the tag is free for other use.
        this.contentScrollBase.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView11 = (ItemFragMembershipBenefitBinding) bindings[2];
        // Makes this binding the item's container, so rebind requests from the item are routed
        // through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ItemFragMembershipBenefitBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ItemFragMembershipBenefitBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (ItemFragMembershipBenefitBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (ItemFragMembershipBenefitBinding) bindings[6];
        setContainedBinding(this.mboundView15);
        setRootTag(root);
        // Runs last because invalidateAll touches all five item bindings, which must already be
        // assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Each item is invalidated too, so its own variables are re-applied even when its values
        // are unchanged.
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        this.mboundView13.invalidateAll();
        this.mboundView14.invalidateAll();
        this.mboundView15.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own bit is clear; pending work in any item still
        // counts.
        return this.mboundView11.hasPendingBindings() || this.mboundView12.hasPendingBindings() || this.mboundView13.hasPendingBindings() || this.mboundView14.hasPendingBindings() || this.mboundView15.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as handled and nothing is stored.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView14.setLifecycleOwner(lifecycleOwner);
        this.mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock means an invalidateAll that arrives
            // during the pushes below sets the bit again and schedules another pass instead of
            // being lost.
            this.mDirtyFlags = 0;
        }
        // Only the first pass after an invalidation does the resource lookups; for example, flags
        // 1 pushes all five items, while flags 0 skips straight to the child passes.
        if ((dirtyFlags & 1) != 0) {
            // Item n gets its own drawable plus title_n and content_n; AppCompatResources is used
            // so vector drawables also load on older API levels.
            this.mboundView11.setImgDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.v_vip_library));
            this.mboundView11.setStrTitle(getRoot().getResources().getString(R.string.membership_benefit_title_1));
            this.mboundView11.setStrContent(getRoot().getResources().getString(R.string.membership_benefit_content_1));
            this.mboundView12.setImgDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.v_vip_cart));
            this.mboundView12.setStrTitle(getRoot().getResources().getString(R.string.membership_benefit_title_2));
            this.mboundView12.setStrContent(getRoot().getResources().getString(R.string.membership_benefit_content_2));
            this.mboundView13.setImgDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.v_vip_icon));
            this.mboundView13.setStrTitle(getRoot().getResources().getString(R.string.membership_benefit_title_3));
            this.mboundView13.setStrContent(getRoot().getResources().getString(R.string.membership_benefit_content_3));
            this.mboundView14.setImgDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.v_vip_identification));
            this.mboundView14.setStrTitle(getRoot().getResources().getString(R.string.membership_benefit_title_4));
            this.mboundView14.setStrContent(getRoot().getResources().getString(R.string.membership_benefit_content_4));
            this.mboundView15.setImgDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.v_vip_background));
            this.mboundView15.setStrTitle(getRoot().getResources().getString(R.string.membership_benefit_title_5));
            this.mboundView15.setStrContent(getRoot().getResources().getString(R.string.membership_benefit_content_5));
        }
        // Each item executes after its variables were set above, so the new values reach its views
        // in the same pass.
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
        executeBindingsOn(this.mboundView13);
        executeBindingsOn(this.mboundView14);
        executeBindingsOn(this.mboundView15);
    }
}
