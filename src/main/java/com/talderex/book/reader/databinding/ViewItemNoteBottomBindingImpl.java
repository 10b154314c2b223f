/*
 * Binds a NoteViewModel to the bottom row of a note item: the create-date and reading-progress
 * texts, a lock icon, a more button and an underline progress tag. setViewModel and the four
 * observable-field callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object's lock, re-reads only the view-model values
 * whose bits are set, re-registers observers on them and pushes the results to the views.
 * showAnnotationLock chooses between showing the lock icon and showing the reading-progress pair,
 * and multiselect mode hides both of them and the more button.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.viewmodel.NoteViewModel;

public class ViewItemNoteBottomBindingImpl extends ViewItemNoteBottomBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view is found through its binding tag rather than by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewItemNoteBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has six tagged views, the root plus five children, so mapBindings fills slots
        // 0 to 5 of the bindings array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemNoteBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable-field slots this binding watches: readingProgress,
        // showAnnotationLock, isInMultiselectMode and createTime, which executeBindings registers
        // as slots 0 to 3.
        super(bindingComponent, root, 4
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the lookup tags that mapBindings used to find each view, now that the views are
        // held in fields.
        this.createDate.setTag(null);
        this.lockIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreBtn.setTag(null);
        this.readingProgress.setTag(null);
        this.underlineProgressTag.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so that the first pass of executeBindings fills every view, even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x20 bit alone falls inside every mask that
                // executeBindings tests for the view-model branches (0x31, 0x36, 0x34, 0x38 and
                // 0x30), so every value is re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; there are no child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the variable id that setViewModel also passes to notifyPropertyChanged; for any
        // other id the method returns false to tell the caller it did not take the value.
        if (62 == variableId) {
            setViewModel((NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference and sets bit 0x10; observers move to the new view model's fields
     * on the next executeBindings, when updateRegistration is called with the fields it returns.
     */
    public void setViewModel(@Nullable NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so slot 0 is
        // readingProgress, 1 showAnnotationLock, 2 isInMultiselectMode and 3 createTime.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReadingProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowAnnotationLock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsInMultiselectMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCreateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReadingProgress(androidx.databinding.ObservableField<java.lang.String> ViewModelReadingProgress, int fieldId) {
        // fieldId 0 means the whole value changed, as an ObservableField reports when it is set;
        // returning true makes the base class schedule a rebind for the bit set here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAnnotationLock(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAnnotationLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInMultiselectMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInMultiselectMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while this
        // pass runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReadingProgressGet = null;
        com.talderex.book.reader.viewmodel.NoteViewModel viewModel = mViewModel;
        boolean viewModelShowAnnotationLockValueInt3View8Int8View0 = false;
        boolean viewModelShowAnnotationLockValueInvViewModelShowAnnotationLockValueInt6Value3View16Int16View0 = false;
        java.lang.Boolean viewModelIsInMultiselectModeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsInMultiselectMode = null;
        java.lang.String viewModelCreateTimeGet = null;
        java.lang.Boolean viewModelShowAnnotationLockGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReadingProgress = null;
        android.view.View.OnClickListener viewModelOnMoreButtonClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowAnnotationLock = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;
        boolean viewModelIsInMultiselectModeValueInt2View4Int4View0 = false;

        // 0x3f covers bits 0 to 5: any of the four fields, the view model itself, or the all bit.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the readingProgress bit 0x1 plus the view-model bit 0x10 and the all bit
            // 0x20; for example, setting readingProgress alone gives 0x1 and runs only this branch
            // and the setText at the end.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.readingProgress
                    viewModelReadingProgress = null;
                if (viewModel != null) {
                    // read viewModel.readingProgress
                    viewModelReadingProgress = viewModel.getReadingProgress();
                }
                // Moves the observer in slot 0 onto the field now held by the view model, or drops
                // it when the field is null, so later sets reach onChangeViewModelReadingProgress.
                updateRegistration(0, viewModelReadingProgress);


                if (viewModelReadingProgress != null) {
                    // read viewModel.readingProgress.get()
                    viewModelReadingProgressGet = viewModelReadingProgress.get();
                }
            }
            // 0x36 includes the multiselect bit 0x4 as well as 0x2, because the visibility of the
            // lock icon and the progress views depends on both values.
            if ((dirtyFlags & 0x36L) != 0) {

                    // read viewModel.showAnnotationLock
                    viewModelShowAnnotationLock = null;
                if (viewModel != null) {
                    // read viewModel.showAnnotationLock
                    viewModelShowAnnotationLock = viewModel.getShowAnnotationLock();
                }
                updateRegistration(1, viewModelShowAnnotationLock);


                if (viewModelShowAnnotationLock != null) {
                    // read viewModel.showAnnotationLock.get()
                    viewModelShowAnnotationLockGet = viewModelShowAnnotationLock.get();
                }


                // read safeUnbox(viewModel.showAnnotationLock.get())
                viewModelShowAnnotationLockValueInt3View8Int8View0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAnnotationLockGet);
                // These bits go only into the local dirtyFlags, never into mDirtyFlags; each
                // branch sets either 0x40 or 0x100, so the block guarded by 0x140 always runs
                // after this one.
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewModelShowAnnotationLockValueInt3View8Int8View0) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read !safeUnbox(viewModel.showAnnotationLock.get())
                viewModelShowAnnotationLockValueInvViewModelShowAnnotationLockValueInt6Value3View16Int16View0 = !viewModelShowAnnotationLockValueInt3View8Int8View0;
            }
            // 0x34 is the multiselect bit 0x4, the view model and the all bit; this value decides
            // whether the more button is hidden.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.isInMultiselectMode
                    viewModelIsInMultiselectMode = null;
                if (viewModel != null) {
                    // read viewModel.isInMultiselectMode
                    viewModelIsInMultiselectMode = viewModel.isInMultiselectMode();
                }
                updateRegistration(2, viewModelIsInMultiselectMode);


                if (viewModelIsInMultiselectMode != null) {
                    // read viewModel.isInMultiselectMode.get()
                    viewModelIsInMultiselectModeGet = viewModelIsInMultiselectMode.get();
                }


                // read safeUnbox(viewModel.isInMultiselectMode.get())
                viewModelIsInMultiselectModeValueInt2View4Int4View0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInMultiselectModeGet);
            }
            // createTime is re-read only for its own bit 0x8, a new view model or the all bit.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.createTime
                    viewModelCreateTime = null;
                if (viewModel != null) {
                    // read viewModel.createTime
                    viewModelCreateTime = viewModel.getCreateTime();
                }
                updateRegistration(3, viewModelCreateTime);


                if (viewModelCreateTime != null) {
                    // read viewModel.createTime.get()
                    viewModelCreateTimeGet = viewModelCreateTime.get();
                }
            }
            // 0x30 holds only the view-model and all bits, because the click listener is a plain
            // value that nothing observes; it changes only when the view model is replaced.
            if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onMoreButtonClick
                    viewModelOnMoreButtonClick = viewModel.getOnMoreButtonClick();
                }
            }
        }
        // When only showAnnotationLock changed (0x2), the 0x34 block is skipped, so multiselect is
        // read here to give the visibility ternaries below a current value instead of the default
        // false.
        if ((dirtyFlags & 0x140L) != 0) {

                // read viewModel.isInMultiselectMode
                viewModelIsInMultiselectMode = null;
            if (viewModel != null) {
                // read viewModel.isInMultiselectMode
                viewModelIsInMultiselectMode = viewModel.isInMultiselectMode();
            }
            updateRegistration(2, viewModelIsInMultiselectMode);


            if (viewModelIsInMultiselectMode != null) {
                // read viewModel.isInMultiselectMode.get()
                viewModelIsInMultiselectModeGet = viewModelIsInMultiselectMode.get();
            }


            // read safeUnbox(viewModel.isInMultiselectMode.get())
            viewModelIsInMultiselectModeValueInt2View4Int4View0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInMultiselectModeGet);
        }

        // Both default to false, which leaves the views visible when their branch does not run.
        boolean lockIvGone = false;
        boolean readingProgressGone = false;

        if ((dirtyFlags & 0x36L) != 0) {

            // read (!safeUnbox(viewModel.showAnnotationLock.get())) ? (true) : (safeUnbox(viewModel.isInMultiselectMode.get()))
            lockIvGone = ((viewModelShowAnnotationLockValueInvViewModelShowAnnotationLockValueInt6Value3View16Int16View0) ? (true) : (viewModelIsInMultiselectModeValueInt2View4Int4View0));

            // read (safeUnbox(viewModel.showAnnotationLock.get())) ? (true) : (safeUnbox(viewModel.isInMultiselectMode.get()))
            readingProgressGone = ((viewModelShowAnnotationLockValueInt3View8Int8View0) ? (true) : (viewModelIsInMultiselectModeValueInt2View4Int4View0));
        }
        if ((dirtyFlags & 0x36L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.lockIv, lockIvGone);
            ViewCustomBindingAdapterKt.bindIsGone(this.readingProgress, readingProgressGone);
            // The underline tag shares the visibility of the reading-progress text.
            ViewCustomBindingAdapterKt.bindIsGone(this.underlineProgressTag, readingProgressGone);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null view model or field gives a null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, viewModelCreateTimeGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null view model this sets a null listener, which clears the one from the
            // previous view model.
            this.moreBtn.setOnClickListener(viewModelOnMoreButtonClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The more button is hidden exactly while multiselect mode is on.
            ViewCustomBindingAdapterKt.bindIsGone(this.moreBtn, viewModelIsInMultiselectModeValueInt2View4Int4View0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readingProgress, viewModelReadingProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.readingProgress
        flag 1 (0x2L): viewModel.showAnnotationLock
        flag 2 (0x4L): viewModel.isInMultiselectMode
        flag 3 (0x8L): viewModel.createTime
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all
        flag 6 (0x40L): safeUnbox(viewModel.showAnnotationLock.get()) is false
        flag 7 (0x80L): safeUnbox(viewModel.showAnnotationLock.get()) is true
        flag 8 (0x100L): safeUnbox(viewModel.showAnnotationLock.get()) is true
        flag 9 (0x200L): safeUnbox(viewModel.showAnnotationLock.get()) is false
    flag mapping end*/
}
