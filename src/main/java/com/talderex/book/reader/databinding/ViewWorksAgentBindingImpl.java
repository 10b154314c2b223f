/*
 * Binds a works-agent record to its layout. The constructor collects the layout's twelve views
 * into an array through mapBindings, passes them to the base class and marks everything dirty.
 * setAgent, or setVariable with id 3, stores the record, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and copies the record's
 * avatar and name into the avatar view and the name text. Bit 0x1 tracks the agent and bit 0x2 a
 * full invalidation, and any set bit makes hasPendingBindings report pending work.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewWorksAgentBindingImpl extends ViewWorksAgentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to their slots in the bindings array, slots 3 to 11; slots 0 to 2 (root,
        // avatar, name) have no entry here, and those are the three views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agent_publish_count, 3);
        sViewsWithIds.put(R.id.go_to_user_home_page, 4);
        sViewsWithIds.put(R.id.btn_follow_agent, 5);
        sViewsWithIds.put(R.id.divider_1, 6);
        sViewsWithIds.put(R.id.agent_info, 7);
        sViewsWithIds.put(R.id.promotion_container, 8);
        sViewsWithIds.put(R.id.promotions, 9);
        sViewsWithIds.put(R.id.divider_bottom, 10);
        sViewsWithIds.put(R.id.sort, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewWorksAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the avatar and name at 1 and 2, and the nine mapped IDs at
        // 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewWorksAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, as nothing observable is watched; several arguments
        // share a type, so the order of the casts alone decides which slot lands in which field.
        super(bindingComponent, root, 0
                , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
                , (com.talderex.book.reader.view.ProfileExpandTextView) bindings[7]
                , (com.talderex.book.reader.widget.TextView) bindings[2]
                , (com.talderex.book.reader.widget.TextView) bindings[3]
                , (com.talderex.book.reader.widget.ButtonBlue90) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[10]
                , (com.talderex.book.reader.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (com.talderex.book.reader.view.AgencyPromotionsView) bindings[9]
                , (com.talderex.book.reader.view.HighlightTagsContainerView) bindings[11]
        );
        this.agentAvatar.setTag(null);
        this.agentName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // By now the field initializer has set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x2 and schedules the first bind after every field is in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setAgent (0x1) or invalidateAll (0x2), counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id changes nothing and returns false.
        if (3 == variableId) {
            setAgent((com.talderex.book.reader.entity.WorksAgent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAgent(@Nullable com.talderex.book.reader.entity.WorksAgent Agent) {
        this.mAgent = Agent;
        // Sets bit 0x1 under the lock so it cannot interleave with executeBindings copying and
        // clearing the flags.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Always false: no observable fields are registered, so no field change calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a setAgent arriving afterwards sets a
        // fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String agentAvatar = null;
        com.talderex.book.reader.entity.WorksAgent Agent = this.mAgent;
        java.lang.String agentName = null;

        // Example: right after construction, setAgent makes the flags 0x2 | 0x1 = 0x3; 0x3 & 0x3
        // is nonzero, so both views are refreshed and the flags are left at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null agent, avatar and name stay null, and null is still passed to both
                // views below.
                if (Agent != null) {
                    // read Agent.avatar
                    agentAvatar = Agent.avatar;
                    // read Agent.name
                    agentName = Agent.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindAvatar(this.agentAvatar, agentAvatar, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agentName, agentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agent
        flag 1 (0x2L): null
    flag mapping end*/
}
