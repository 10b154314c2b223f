/*
 * Binds the read-preference layout to a ReadPreferenceManageFragment.ViewModel. Its single
 * observable isCheckEbook flag drives the selected state, shadow and visibility of two option
 * containers and their mark views. Static tables map view ids to slots in a bindings array, and
 * the private constructor unpacks that array into the base class fields. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, then pushes one computed value to one container and its negation to the
 * other.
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
import com.talderex.book.reader.fragment.ReadPreferenceManageFragment;

public class FragReadPreferenceBindingImpl extends FragReadPreferenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 17-slot bindings array. Slots 0 to 4 are absent
        // here; those are the root and the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.next_btn, 6);
        sViewsWithIds.put(R.id.back_btn, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.sub_title, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.original_icon, 11);
        sViewsWithIds.put(R.id.original_title, 12);
        sViewsWithIds.put(R.id.ebook_icon, 13);
        sViewsWithIds.put(R.id.ebook_title, 14);
        sViewsWithIds.put(R.id.ebook_mark_icon, 15);
        sViewsWithIds.put(R.id.save_bt, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragReadPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 17 slots, so the count must exceed the highest slot index
        // used, 16 for save_bt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragReadPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields and matches the one field that
        // onFieldChange handles as id 0. The views follow the base constructor's parameter order,
        // not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (com.talderex.book.reader.widget.TextView) bindings[14]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.talderex.book.reader.widget.TextView) bindings[12]
            , (com.talderex.book.reader.widget.ButtonBlue) bindings[16]
            , (com.talderex.book.reader.widget.TextView) bindings[9]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            , (com.talderex.book.reader.view.OverlayToolbar) bindings[5]
            );
        // Tags on views that carried binding markers are cleared after mapping, so they behave as
        // ordinary views from then on.
        this.ebookContainer.setTag(null);
        this.ebookMark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originContainer.setTag(null);
        this.originMark.setTag(null);
        setRootTag(root);
        // Invalidating here gives the first executeBindings a nonzero mask, so both containers get
        // initial state even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit. Any bit inside 0x7 triggers the full update in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 42 is the model variable id, the same id setModel passes to notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable was not taken.
        if (42 == variableId) {
            setModel((com.talderex.book.reader.fragment.ReadPreferenceManageFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ReadPreferenceManageFragment.ViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 1 marks the model reference itself as changed, because a new model may hold a
            // different isCheckEbook field that must be re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered by updateRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsCheckEbook((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsCheckEbook(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsCheckEbook, int fieldId) {
        // Only fieldId 0, a change of the observable's value, queues a rebind. Other property ids
        // return false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means changes that arrive during the view
            // update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> modelIsCheckEbookGet = null;
        java.lang.Boolean modelIsCheckEbookValue = null;
        boolean modelIsCheckOrigin = false;
        boolean modelIsCheckEbook = false;
        com.talderex.book.reader.fragment.ReadPreferenceManageFragment.ViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isCheckEbook
                    modelIsCheckEbookGet = model.isCheckEbook();
                }
                // Registering with a null field removes the listener from the previous model's
                // field, so a replaced or cleared model stops triggering rebinds.
                updateRegistration(0, modelIsCheckEbookGet);


                if (modelIsCheckEbookGet != null) {
                    // read model.isCheckEbook.get()
                    modelIsCheckEbookValue = modelIsCheckEbookGet.get();
                }
            // safeUnbox turns a null Boolean into false. With no model, or a field holding null,
            // modelIsCheckEbook is false and modelIsCheckOrigin is true, so the original option is
            // the one shown selected.
            modelIsCheckEbook = androidx.databinding.ViewDataBinding.safeUnbox(modelIsCheckEbookValue);
            // read !model.isCheckEbook.get()
            modelIsCheckOrigin = androidx.databinding.ViewDataBinding.safeUnbox(!modelIsCheckEbook);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isCheckEbook true selects and shadows the ebook container and keeps its
            // mark shown, since bindIsGone gets false. The original container is deselected and
            // its mark is hidden.
            ViewCustomBindingAdapterKt.setSelected(this.ebookContainer, modelIsCheckEbook);
            ViewCustomBindingAdapterKt.setEnableShadow(this.ebookContainer, modelIsCheckEbook);
            ViewCustomBindingAdapterKt.bindIsGone(this.ebookMark, modelIsCheckOrigin);
            ViewCustomBindingAdapterKt.setSelected(this.originContainer, modelIsCheckOrigin);
            ViewCustomBindingAdapterKt.setEnableShadow(this.originContainer, modelIsCheckOrigin);
            ViewCustomBindingAdapterKt.bindIsGone(this.originMark, modelIsCheckEbook);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isCheckEbook
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
