/*
 * Binds a VoteStatisticsItemContainerViewModel's ten observable fields to nine views in a
 * constraint-layout row. Seven text views get text, and three observable booleans drive bindIsGone
 * on the divider and on several text views. Setting the view model, invalidating, or a change in
 * any registered observable sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits, re-reads only the affected observables, re-registers listeners on
 * them and pushes the values into the views. The index given to updateRegistration is the same
 * index onFieldChange switches on, and each index owns one bit, from 0x1 for index 0 to 0x200 for
 * index 9.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewVoteStatisticsContainerBindingImpl extends ViewVoteStatisticsContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the container view is looked up by id; mapBindings puts it at slot 9 of the
        // ten-slot array, and the constructor passes that slot as the LinearLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewVoteStatisticsContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array for slots 0 through 9, so it must stay above the
        // largest slot index used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewVoteStatisticsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 9 first, then
        // slots 6, 5, 8, 7, 4, 1, 2, 3. Swapping two casts would hand a view to the wrong field,
        // or throw ClassCastException when the types differ.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each view this class writes to has its tag set to null once mapping has located it; the
        // container in slot 9 is not cleared here.
        this.divider.setTag(null);
        this.itemCount.setTag(null);
        this.itemRankCount.setTag(null);
        this.itemRankTitle.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.titleHint.setTag(null);
        this.titleVerifying.setTag(null);
        // The root is tagged so it can be tied back to this binding, and invalidateAll then marks
        // bit 0x800, which is part of every mask in executeBindings, so the first pass writes
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x800 alone is enough because every test mask
                // in executeBindings includes 0xc00, so it forces all ten reads and all view
                // writes, and any earlier bits are subsumed.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the dirty bits are checked, since this binding has no included layouts to ask.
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
        // Only variable id 62 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. For any other id nothing is stored and false is returned, so a
        // caller can tell the variable does not belong here. A null value with id 62 is accepted
        // and clears the view model.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemContainerViewModel ViewModel) {
        // The field is written outside the lock, while only the dirty bit is set under it. Bit
        // 0x400 appears in every mask, so the next pass re-reads all ten observables from the new
        // view model and re-registers each index against its fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings gave updateRegistration for that
        // observable: case 0 is titleText, 1 titleHintText, and so on to 9 for itemTitle. An
        // unknown index returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleHintText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelIsItemRankGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelItemRankTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelIsItemTitleGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelItemTitleCount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelItemRankTitleCount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelVerifyTextIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelVerifyText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelItemTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitleText, int fieldId) {
        // Only fieldId 0 counts as a change: returning true asks for a rebind, while any other id
        // returns false and leaves the dirty bits untouched. Each of the ten handlers follows this
        // rule, differing only in the bit it sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleHintText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitleHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsItemRankGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsItemRankGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemRankTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelItemRankTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsItemTitleGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsItemTitleGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 controls the visibility of both itemCount and itemTitle in
                    // executeBindings.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemTitleCount(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelItemTitleCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemRankTitleCount(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelItemRankTitleCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyTextIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVerifyTextIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelVerifyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock before any view is touched. A change that
        // arrives while this method runs therefore sets fresh bits and leads to another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null and false. When the view model or an observable is null, these
        // defaults are what reach the views: the text is set to null and false is passed to
        // bindIsGone.
        boolean viewModelIsItemRankGoneGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleText = null;
        java.lang.CharSequence viewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleHintText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsItemRankGone = null;
        java.lang.CharSequence viewModelTitleHintTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelItemRankTitle = null;
        com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemContainerViewModel viewModel = mViewModel;
        boolean viewModelIsItemTitleGoneGet = false;
        java.lang.CharSequence viewModelItemRankTitleGet = null;
        java.lang.CharSequence viewModelItemTitleCountGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelItemTitleCount = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelItemRankTitleCount = null;
        boolean viewModelVerifyTextIsGoneGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsItemTitleGone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVerifyTextIsGone = null;
        java.lang.CharSequence viewModelVerifyTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelVerifyText = null;
        java.lang.CharSequence viewModelItemRankTitleCountGet = null;
        java.lang.CharSequence viewModelItemTitleGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelItemTitle = null;

        // 0xfff covers all twelve bits; with no bit set, the whole read phase is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each read block tests its own bit plus 0xc00, where 0x400 means a new view model and
            // 0x800 means invalidateAll. For example, if only itemTitleCount changed, dirtyFlags
            // is 0x20: 0x20 & 0xc20 is non-zero while every other mask gives zero, so only that
            // observable is re-read and only itemCount's text is rewritten.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // Registration runs even when the observable is null, keeping index 0 in step
                    // with whatever the current view model returns.
                    updateRegistration(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleHintText
                        viewModelTitleHintText = viewModel.getTitleHintText();
                    }
                    updateRegistration(1, viewModelTitleHintText);


                    if (viewModelTitleHintText != null) {
                        // read viewModel.titleHintText.get()
                        viewModelTitleHintTextGet = viewModelTitleHintText.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isItemRankGone
                        viewModelIsItemRankGone = viewModel.isItemRankGone();
                    }
                    updateRegistration(2, viewModelIsItemRankGone);


                    if (viewModelIsItemRankGone != null) {
                        // read viewModel.isItemRankGone.get()
                        viewModelIsItemRankGoneGet = ViewDataBinding.safeUnbox(viewModelIsItemRankGone.get());
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemRankTitle
                        viewModelItemRankTitle = viewModel.getItemRankTitle();
                    }
                    updateRegistration(3, viewModelItemRankTitle);


                    if (viewModelItemRankTitle != null) {
                        // read viewModel.itemRankTitle.get()
                        viewModelItemRankTitleGet = viewModelItemRankTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isItemTitleGone
                        viewModelIsItemTitleGone = viewModel.isItemTitleGone();
                    }
                    updateRegistration(4, viewModelIsItemTitleGone);


                    if (viewModelIsItemTitleGone != null) {
                        // read viewModel.isItemTitleGone.get()
                        viewModelIsItemTitleGoneGet = ViewDataBinding.safeUnbox(viewModelIsItemTitleGone.get());
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemTitleCount
                        viewModelItemTitleCount = viewModel.getItemTitleCount();
                    }
                    updateRegistration(5, viewModelItemTitleCount);


                    if (viewModelItemTitleCount != null) {
                        // read viewModel.itemTitleCount.get()
                        viewModelItemTitleCountGet = viewModelItemTitleCount.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemRankTitleCount
                        viewModelItemRankTitleCount = viewModel.getItemRankTitleCount();
                    }
                    updateRegistration(6, viewModelItemRankTitleCount);


                    if (viewModelItemRankTitleCount != null) {
                        // read viewModel.itemRankTitleCount.get()
                        viewModelItemRankTitleCountGet = viewModelItemRankTitleCount.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyTextIsGone
                        viewModelVerifyTextIsGone = viewModel.getVerifyTextIsGone();
                    }
                    updateRegistration(7, viewModelVerifyTextIsGone);


                    if (viewModelVerifyTextIsGone != null) {
                        // read viewModel.verifyTextIsGone.get()
                        viewModelVerifyTextIsGoneGet = ViewDataBinding.safeUnbox(viewModelVerifyTextIsGone.get());
                    }
            }
            // verifyText has bit 0x100, so its mask is 0xd00 (0x100 | 0xc00).
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyText
                        viewModelVerifyText = viewModel.getVerifyText();
                    }
                    updateRegistration(8, viewModelVerifyText);


                    if (viewModelVerifyText != null) {
                        // read viewModel.verifyText.get()
                        viewModelVerifyTextGet = viewModelVerifyText.get();
                    }
            }
            // itemTitle has bit 0x200, so its mask is 0xe00 (0x200 | 0xc00).
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemTitle
                        viewModelItemTitle = viewModel.getItemTitle();
                    }
                    updateRegistration(9, viewModelItemTitle);


                    if (viewModelItemTitle != null) {
                        // read viewModel.itemTitle.get()
                        viewModelItemTitleGet = viewModelItemTitle.get();
                    }
            }
        }
        // The write phase runs after all reads and repeats the read masks exactly, so a view is
        // written only when the value read for it was refreshed in this pass.
        if ((dirtyFlags & 0xc04L) != 0) {

            // One flag, isItemRankGone, drives three views: the divider, itemRankCount and
            // itemRankTitle.
            ViewCustomBindingAdapterKt.bindIsGone(this.divider, viewModelIsItemRankGoneGet);
            ViewCustomBindingAdapterKt.bindIsGone(this.itemRankCount, viewModelIsItemRankGoneGet);
            ViewCustomBindingAdapterKt.bindIsGone(this.itemRankTitle, viewModelIsItemRankGoneGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // itemCount has two inputs: its text here from itemTitleCount (bit 0x20) and its
            // visibility below from isItemTitleGone (bit 0x10). Either can update without the
            // other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCount, viewModelItemTitleCountGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.itemCount, viewModelIsItemTitleGoneGet);
            ViewCustomBindingAdapterKt.bindIsGone(this.itemTitle, viewModelIsItemTitleGoneGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRankCount, viewModelItemRankTitleCountGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRankTitle, viewModelItemRankTitleGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelItemTitleGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleHint, viewModelTitleHintTextGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // titleVerifying also has two inputs: text from verifyText (bit 0x100) and visibility
            // from verifyTextIsGone (bit 0x80).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleVerifying, viewModelVerifyTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.titleVerifying, viewModelVerifyTextIsGoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.titleHintText
        flag 2 (0x4L): viewModel.isItemRankGone
        flag 3 (0x8L): viewModel.itemRankTitle
        flag 4 (0x10L): viewModel.isItemTitleGone
        flag 5 (0x20L): viewModel.itemTitleCount
        flag 6 (0x40L): viewModel.itemRankTitleCount
        flag 7 (0x80L): viewModel.verifyTextIsGone
        flag 8 (0x100L): viewModel.verifyText
        flag 9 (0x200L): viewModel.itemTitle
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
