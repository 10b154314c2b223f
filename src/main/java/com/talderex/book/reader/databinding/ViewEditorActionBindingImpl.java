/*
 * Keeps the editor action bar's count, paragraphCount and title text views in step with three
 * ObservableField<String> values of an EditorStateViewModel. Each change sets a bit in mDirtyFlags
 * under the object's lock: one bit per field, one for the model and one for a full refresh. The
 * change then asks the library for a rebind. executeBindings takes and clears the flags, re-reads
 * only the dirty fields, re-registers listeners on the current observables and writes their text.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.editor.EditorStateViewModel;
import com.talderex.book.reader.widget.TextView;

public class ViewEditorActionBindingImpl extends ViewEditorActionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 of the bindings array hold views that have IDs but no expressions. Slots 0 to 3
     * hold the root and the three text views, whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_count, 4);
        sViewsWithIds.put(R.id.edit_btn, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewEditorActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the length of the bindings array, covering slots 0 through 6 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private ViewEditorActionBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // 3 is the number of observable local fields, matching the cases 0, 1 and 2 in
        // onFieldChange and the slots passed to updateRegistration.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (View) bindings[6]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.count.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paragraphCount.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings pass fill all three text
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 is enough, because each mask used in executeBindings (0x19, 0x1a,
            // 0x1c) includes that bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including one set by a field change that has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 62 is the generated id of the "viewModel" variable
        if (62 == variableId) {
            // The value is cast to EditorStateViewModel, so an object of another type passed for
            // this ID throws ClassCastException.
            setViewModel((EditorStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditorStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 appears in each of the masks 0x19, 0x1a and 0x1c, so a new model causes all
            // three fields to be re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 is count, 1 is
        // paragraphCount and 2 is title. A true result means a rebind is needed; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCount((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelParagraphCount((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableField<String> ViewModelCount, int fieldId) {
        // Only fieldId 0 is treated as a change to the whole value; any other ID leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelParagraphCount(ObservableField<String> ViewModelParagraphCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. Any change arriving during this pass
        // sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCountGet = null;
        EditorStateViewModel viewModel = mViewModel;
        String viewModelParagraphCountGet = null;
        ObservableField<String> viewModelParagraphCount = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelCount = null;

        // 0x1f covers all five bits, so a pass with no dirty bits reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the count bit 0x1, plus the model bit 0x8, plus the refresh bit 0x10. For
            // example, after setViewModel the flags are 0x8, and 0x8 & 0x19 is non-zero, so count
            // is re-read. The masks 0x1a and 0x1c work the same way for paragraphCount and title.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                // This runs even when the model or its field is null, so slot 0 always follows the
                // current observable instead of one from an older model.
                updateRegistration(0, viewModelCount);


                // With a null model or field, viewModelCountGet stays null and setText receives
                // null.
                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.paragraphCount
                    viewModelParagraphCount = viewModel.getParagraphCount();
                }
                updateRegistration(1, viewModelParagraphCount);


                if (viewModelParagraphCount != null) {
                    // read viewModel.paragraphCount.get()
                    viewModelParagraphCountGet = viewModelParagraphCount.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // Views are written only when their bits were set, using the same masks as the reads. A
        // change to title alone (0x4) therefore leaves count and paragraphCount untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.count, viewModelCountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.paragraphCount, viewModelParagraphCountGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.paragraphCount
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
