/*
 * Binds a SerialCoverViewModel to the cover view and the title text, and redraws each one only
 * when its inputs change. setData and the two ObservableField callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, reads data.works and
 * data.labelTitle, re-registers observers on the fields it read, and pushes the values to the
 * views. Registration slot 0 follows the works field and slot 1 the label title field, and
 * onFieldChange routes callbacks by that slot number. The constructor ends with invalidateAll, so
 * the first pass binds both views even before a model is set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewSerialCoverBindingImpl extends ViewSerialCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 3 and 4 in the array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_triangle, 3);
        sViewsWithIds.put(R.id.right_triangle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSerialCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views: index 0 is the root ConstraintLayout, 1 the cover, 2 the
        // title, and 3 and 4 the triangles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSerialCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observer slots that updateRegistration uses in executeBindings.
        super(bindingComponent, root, 2
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Drops the tags that mapBindings used to locate these views; setRootTag then attaches
        // this binding to the root so that it can be found from that view again.
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x8, the full-invalidation flag, replaces the all-ones start
                // value. Because 0x8 is in both masks, 0xd and 0xe, the next executeBindings
                // redraws both the cover and the title.
                mDirtyFlags = 0x8L;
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
        // Only variable id 19 is handled, the same id that setData announces through
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged, and
        // a value of the wrong type fails the cast.
        if (19 == variableId) {
            setData((com.talderex.book.reader.viewmodel.view.SerialCoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.talderex.book.reader.viewmodel.view.SerialCoverViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0x4 marks the model itself as replaced. Both masks, 0xd and 0xe, include it, so
            // the cover and the title are both redrawn.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered on data.works and slot 1 on data.labelTitle, so the slot
                // id tells which field changed. Returning true asks the base class to schedule a
                // rebind.
                return onChangeDataWorks((androidx.databinding.ObservableField<com.talderex.book.reader.entity.BaseWorks>) object, fieldId);
            case 1 :
                return onChangeDataLabelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataWorks(androidx.databinding.ObservableField<com.talderex.book.reader.entity.BaseWorks> DataWorks, int fieldId) {
        // Only field id 0, the id an ObservableField reports when it is set, marks the cover
        // dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLabelTitle(androidx.databinding.ObservableField<java.lang.String> DataLabelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and gets its own pass rather than being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.talderex.book.reader.entity.BaseWorks> dataWorks = null;
        java.lang.String dataLabelTitleGet = null;
        com.talderex.book.reader.viewmodel.view.SerialCoverViewModel data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataLabelTitle = null;
        com.talderex.book.reader.entity.BaseWorks dataWorksGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is works (0x1) plus model (0x4) plus full invalidation (0x8). For example, a
                // label-only change sets 0x2, and 0x2 & 0xd is 0, so works is neither read nor
                // re-registered on that pass.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (data != null) {
                            // read data.works
                            dataWorks = data.getWorks();
                        }
                        // This is called even with null, so a replaced or cleared model drops the
                        // observer on its old works field and slot 0 follows the current one.
                        updateRegistration(0, dataWorks);
                        if (dataWorks != null) {
                            // read data.works.get()
                            dataWorksGet = dataWorks.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (data != null) {
                            // read data.labelTitle
                            dataLabelTitle = data.getLabelTitle();
                        }
                        // Slot 1 is handled in the same way for the title field, under mask 0xe
                        // (label 0x2, model 0x4, full 0x8).
                        updateRegistration(1, dataLabelTitle);
                        if (dataLabelTitle != null) {
                            // read data.labelTitle.get()
                            dataLabelTitleGet = dataLabelTitle.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null model or a null works field, bindWorks receives null.
            ViewCustomBindingAdapterKt.bindWorks(this.cover, dataWorksGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataLabelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.works
        flag 1 (0x2L): data.labelTitle
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
