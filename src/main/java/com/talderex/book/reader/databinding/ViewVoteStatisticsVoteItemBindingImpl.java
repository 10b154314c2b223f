/*
 * Binds a VoteStatisticsItemViewModel to two text views: titleText fills title, voteCount fills
 * voteCount, and voteTextColor sets voteCount's text color. In mDirtyFlags, bits 0x1, 0x2 and 0x4
 * mark changes to those three observables, 0x8 a new data object and 0x10 a full invalidation.
 * Setters and observable callbacks only set bits and request a rebind. executeBindings consumes
 * the bits, re-reads the marked observables, re-registers listeners at indexes 0 to 2 and writes
 * the views.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewVoteStatisticsVoteItemBindingImpl extends ViewVoteStatisticsVoteItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings gets no id table, so the three slots hold only views found without one: the
        // root at 0, title at 1 and voteCount at 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewVoteStatisticsVoteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are allocated, one for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewVoteStatisticsVoteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.voteCount.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x10, which is in all three masks, so the first pass writes
        // title, voteCount's text and voteCount's color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any pending bits, which is enough because every mask
                // includes it.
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
        // Only variable id 19 is accepted, matching the id setData notifies with; any other id
        // returns false and stores nothing.
        if (19 == variableId) {
            setData((com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is part of all three masks, so a new data object, or null, refreshes every
            // view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is titleText, 1 voteCount and 2 voteTextColor, the same indexes executeBindings
        // registers them under; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitleText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeDataVoteCount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeDataVoteTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitleText(androidx.databinding.ObservableField<java.lang.CharSequence> DataTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVoteCount(androidx.databinding.ObservableField<java.lang.CharSequence> DataVoteCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVoteTextColor(androidx.databinding.ObservableInt DataVoteTextColor, int fieldId) {
        // As in the other two handlers, only fieldId 0 sets the bit and returns true.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes made during the pass set fresh
            // bits for a later rebind.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.CharSequence> dataVoteCount = null;
        java.lang.CharSequence dataTitleTextGet = null;
        com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemViewModel data = mData;
        java.lang.CharSequence dataVoteCountGet = null;
        // If data or voteTextColor is null, the color stays 0 and setTextColor receives 0, which
        // is fully transparent as an ARGB value.
        int dataVoteTextColorGet = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> dataTitleText = null;
        androidx.databinding.ObservableInt dataVoteTextColor = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is bit 0x1 plus 0x8 and 0x10, and 0x1a and 0x1c follow the same pattern
            // for the other two. For example, if only voteTextColor changed, dirtyFlags is 0x4:
            // 0x4 & 0x1c is non-zero while the other two masks give zero, so only the color is
            // read and applied.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.titleText
                        dataTitleText = data.getTitleText();
                    }
                    // Registration runs even for a null observable, so index 0 always follows the
                    // current data object's field.
                    updateRegistration(0, dataTitleText);


                    if (dataTitleText != null) {
                        // read data.titleText.get()
                        dataTitleTextGet = dataTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (data != null) {
                        // read data.voteCount
                        dataVoteCount = data.getVoteCount();
                    }
                    updateRegistration(1, dataVoteCount);


                    if (dataVoteCount != null) {
                        // read data.voteCount.get()
                        dataVoteCountGet = dataVoteCount.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.voteTextColor
                        dataVoteTextColor = data.getVoteTextColor();
                    }
                    updateRegistration(2, dataVoteTextColor);


                    if (dataVoteTextColor != null) {
                        // read data.voteTextColor.get()
                        dataVoteTextColorGet = dataVoteTextColor.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteCount, dataVoteCountGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The color is applied directly with setTextColor rather than through a binding
            // adapter.
            this.voteCount.setTextColor(dataVoteTextColorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.titleText
        flag 1 (0x2L): data.voteCount
        flag 2 (0x4L): data.voteTextColor
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
