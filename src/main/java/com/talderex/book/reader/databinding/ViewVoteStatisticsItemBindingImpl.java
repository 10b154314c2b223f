/*
 * Binds one VoteStatisticsItemViewModel to a card view that holds title, status and vote-count
 * text views. Calling setData, or a change in one of the model's six observables, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the flags and clears
 * them. It re-reads only the observables whose bit is set, or all of them when the data bit 0x40
 * or the invalidate bit 0x80 is set, moves its listeners onto them, and writes the values into the
 * views through binding adapters. All flag reads and writes are synchronized on the instance.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemViewModel;

public class ViewVoteStatisticsItemBindingImpl extends ViewVoteStatisticsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only view table, mapBindings locates only the four
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewVoteStatisticsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array as the card root plus three text views, indices
        // 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewVoteStatisticsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding can track, matching local field ids
        // 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Index 0 is the root card, which later receives the height adapter.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.title.setTag(null);
        this.voteCount.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 is enough because every mask tested in executeBindings includes
                // 0x80, so all six fields are re-read and re-registered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field listener after the last pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id for data; any other id is rejected and false is returned.
        if (19 == variableId) {
            setData((VoteStatisticsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable VoteStatisticsItemViewModel Data) {
        // Bit 0x40 is part of every field mask, so a new model object causes all six observables
        // to be read again and the listeners to move off the old object's observables.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding that the data variable (id 19) has changed.
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings rather than running it here, so several setters
        // in a row coalesce into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 titleText, 1
        // voteTextColor, 2 status, 3 statusIsGone, 4 voteCount, 5 height), and each handler sets
        // the bit of the same number; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitleText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeDataVoteTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataStatus((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeDataStatusIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDataVoteCount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeDataHeight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitleText(androidx.databinding.ObservableField<java.lang.CharSequence> DataTitleText, int fieldId) {
        // Only a fieldId of 0 marks the title dirty; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVoteTextColor(androidx.databinding.ObservableInt DataVoteTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatus(androidx.databinding.ObservableField<java.lang.CharSequence> DataStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatusIsGone(androidx.databinding.ObservableField<java.lang.Boolean> DataStatusIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVoteCount(androidx.databinding.ObservableField<java.lang.CharSequence> DataVoteCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataHeight(androidx.databinding.ObservableField<java.lang.Integer> DataHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataStatusIsGone = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> dataStatus = null;
        int dataHeight = 0;
        int dataVoteTextColor = 0;
        java.lang.CharSequence dataStatusGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> dataTitleText = null;
        androidx.databinding.ObservableInt dataVoteTextColorInt0 = null;
        com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemViewModel data = mData;
        androidx.databinding.ObservableField<java.lang.CharSequence> dataVoteCount = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataHeightInt0 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataStatusIsGoneInt0 = null;
        java.lang.Integer dataHeightInt1 = null;
        java.lang.CharSequence dataVoteCountGet = null;
        java.lang.CharSequence dataTitleTextGet = null;

        // 0xff covers all eight flags, so nothing is read when no flag is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the titleText bit 0x1 plus the data bit 0x40 and the invalidate bit 0x80; a
            // change to status alone (0x4) gives 0x4 & 0xc1 = 0 and skips this block.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read data.titleText
                    dataTitleText = null;
                    if (data != null) {
                        // read data.titleText
                        dataTitleText = data.getTitleText();
                    }
                    // Registering slot 0 on the current observable, or on null when there is no
                    // model, routes its later changes to onFieldChange case 0 and drops any
                    // listener left on a previous observable.
                    updateRegistration(0, dataTitleText);


                    if (dataTitleText != null) {
                        // read data.titleText.get()
                        dataTitleTextGet = dataTitleText.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read data.voteTextColor
                    dataVoteTextColorInt0 = null;
                    if (data != null) {
                        // read data.voteTextColor
                        dataVoteTextColorInt0 = data.getVoteTextColor();
                    }
                    updateRegistration(1, dataVoteTextColorInt0);


                    // When the model or its voteTextColor is null, dataVoteTextColor stays 0 and 0
                    // is passed to the color adapter.
                    if (dataVoteTextColorInt0 != null) {
                        // read data.voteTextColor.get()
                        dataVoteTextColor = dataVoteTextColorInt0.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read data.status
                    dataStatus = null;
                    if (data != null) {
                        // read data.status
                        dataStatus = data.getStatus();
                    }
                    updateRegistration(2, dataStatus);


                    if (dataStatus != null) {
                        // read data.status.get()
                        dataStatusGet = dataStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read data.statusIsGone
                    dataStatusIsGoneInt0 = null;
                    if (data != null) {
                        // read data.statusIsGone
                        dataStatusIsGoneInt0 = data.getStatusIsGone();
                    }
                    updateRegistration(3, dataStatusIsGoneInt0);


                    if (dataStatusIsGoneInt0 != null) {
                        // read data.statusIsGone.get()
                        dataStatusIsGone = dataStatusIsGoneInt0.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read data.voteCount
                    dataVoteCount = null;
                    if (data != null) {
                        // read data.voteCount
                        dataVoteCount = data.getVoteCount();
                    }
                    updateRegistration(4, dataVoteCount);


                    if (dataVoteCount != null) {
                        // read data.voteCount.get()
                        dataVoteCountGet = dataVoteCount.get();
                    }
            }
            // 0xe0 is the height bit 0x20 plus the data and invalidate bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read data.height
                    dataHeightInt0 = null;
                    if (data != null) {
                        // read data.height
                        dataHeightInt0 = data.getHeight();
                    }
                    updateRegistration(5, dataHeightInt0);


                    if (dataHeightInt0 != null) {
                        // read data.height.get()
                        dataHeightInt1 = dataHeightInt0.get();
                    }
                    // read safeUnbox(data.height.get())
                    dataHeight = androidx.databinding.ViewDataBinding.safeUnbox(dataHeightInt1);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read safeUnbox(data.statusIsGone.get())
                    dataStatusIsGone = androidx.databinding.ViewDataBinding.safeUnbox(dataStatusIsGoneInt0 != null ? dataStatusIsGoneInt0.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // The height is applied to the root card, so it resizes the whole item.
            ViewCustomBindingAdapterKt.bindLayoutHeight(this.mboundView0, dataHeight);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The status text and its visibility are set by separate masks, 0xc4 and 0xc8, so
            // either can update without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, dataStatusGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.status, dataStatusIsGone);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // voteCount is written by two adapters, one for the text under 0xd0 and one for the
            // color under 0xc2, each running only when its own field, the model or the invalidate
            // bit is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteCount, dataVoteCountGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewCustomBindingAdapterKt.bindTextColorArray(this.voteCount, dataVoteTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.titleText
        flag 1 (0x2L): data.voteTextColor
        flag 2 (0x4L): data.status
        flag 3 (0x8L): data.statusIsGone
        flag 4 (0x10L): data.voteCount
        flag 5 (0x20L): data.height
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
