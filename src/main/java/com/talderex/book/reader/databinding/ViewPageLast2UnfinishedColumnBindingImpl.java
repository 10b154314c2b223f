/*
 * Keeps the last-page views (title, description, add-to-shelf button, avatar list, shelf-count
 * text, flower-and-vote view and similar-works view) in step with a LastPageViewModel and its
 * ObservableFields. Setting the view model, or a change in any registered field, only ORs a bit
 * into mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads just the fields whose bits are set, moves its listeners onto them,
 * and then writes the values into the views. The flag mapping at the end gives each source's bit.
 * Bit 10 (view model replaced) and bit 11 (full invalidation) force every field to be re-read.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewPageLast2UnfinishedColumnBindingImpl extends ViewPageLast2UnfinishedColumnBinding  {

    /**
     * Null means the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only library_info is found by its id rather than by a layout tag. It goes into slot 8,
        // which the constructor passes to the base class as the LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.library_info, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root (mboundView0), mboundView4 and mboundView5 have no public field in the base class,
     * so they are held here for executeBindings. Slot 4 receives the avatar list and slot 5 the
     * in-shelf count text.
     */
    @NonNull
    private final com.talderex.book.reader.view.AvatarListView mboundView4;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView5;

    public ViewPageLast2UnfinishedColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 9 slots (indices 0 to 8) from the
        // layout tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPageLast2UnfinishedColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable fields this binding tracks, matching localFieldId 0 to 9
        // in onFieldChange. The slot numbers in the casts below must match the layout's tags, or
        // the casts fail.
        super(bindingComponent, root, 10
            , (com.talderex.book.reader.view.ReaderBlueButton) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.view.reader.ReaderFlowerAndVoteView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.talderex.book.reader.view.reader.ReaderSimilarWorksView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        // The tags only served to locate views during mapBindings, so each bound view's tag is
        // reset to null once it has been found.
        this.btnAddToShelf.setTag(null);
        this.desc.setTag(null);
        this.flowerAndVote.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.talderex.book.reader.view.AvatarListView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.talderex.book.reader.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.similarWorks.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so that it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first full binding pass. Without it, the views would keep their layout
        // defaults until something changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any pending bits. This is harmless because
                // 0x800 alone matches every mask in executeBindings, so every view is refreshed
                // anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag-setting call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller that this layout has no such variable.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.reader.LastPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.reader.LastPageViewModel ViewModel) {
        // Bit 10 is part of every read mask in executeBindings, so replacing the model re-reads
        // all fields from it and moves the listeners from the old model's ObservableFields to the
        // new one's.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 titleText,
        // 1 worksV1, 2 buttonText, 3 smallScreen, 4 buttonEnabled, 5 inShelfCountText, 6
        // onButtonClick, 7 similarWorksVisibility, 8 InShelfAvatarList, 9 descText. An unknown id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelWorksV1((androidx.databinding.ObservableField<com.talderex.book.reader.entity.WorksV1>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelSmallScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelInShelfCountText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelOnButtonClick((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 7 :
                return onChangeViewModelSimilarWorksVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelInShelfAvatarList((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 9 :
                return onChangeViewModelDescText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField reports on set. Only then is the
     * field's bit set and true returned, which lets the base class schedule a rebind. The nine
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorksV1(androidx.databinding.ObservableField<com.talderex.book.reader.entity.WorksV1> ViewModelWorksV1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmallScreen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSmallScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInShelfCountText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelInShelfCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnButtonClick(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelOnButtonClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimilarWorksVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSimilarWorksVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInShelfAvatarList(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelInShelfAvatarList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescText, int fieldId) {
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
        // The flags are copied and cleared under the lock so that a change arriving while the
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null, false or 0 defaults when a field is not re-read or the
        // model is null. Each view is written only under the same mask as its read, so a default
        // reaches a view only when the model or field was actually null.
        java.lang.CharSequence viewModelButtonTextGet = null;
        int viewModelSmallScreenBandConstraintTopToTopOfConstraintLayoutSmallScreen20ConstraintTopToTopOfConstraintLayout80 = 0;
        java.lang.CharSequence viewModelInShelfCountTextGet = null;
        int viewModelWorksV1IdGet = 0;
        com.talderex.book.reader.viewmodel.reader.LastPageViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelTitleTextGet = null;
        java.lang.Boolean viewModelSmallScreenGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSmallScreenGet = false;
        java.lang.Boolean viewModelButtonEnabledGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGet = false;
        android.view.View.OnClickListener viewModelOnButtonClickGet = null;
        java.lang.CharSequence viewModelDescTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelButtonEnabled = null;
        java.lang.Boolean viewModelSimilarWorksVisibilityGet = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelOnButtonClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSimilarWorksVisibility = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSmallScreen = null;
        androidx.databinding.ObservableField<com.talderex.book.reader.entity.WorksV1> viewModelWorksV1 = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelButtonText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelInShelfCountText = null;
        boolean viewModelSimilarWorksVisibilityMViewModelBooleanFalseViewModelGetViewModelSimilarWorksVisibilityJavaLangBooleanFalse = false;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelInShelfAvatarList = null;
        java.util.List<java.lang.String> viewModelInShelfAvatarListGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescText = null;
        com.talderex.book.reader.entity.WorksV1 viewModelWorksV1Get = null;

        // 0xfff covers bits 0 to 11, which are all the bits that setViewModel, invalidateAll and
        // the change handlers can set.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each read mask is the field's own bit plus 0x400 and 0x800. For example, 0xc01 =
            // 0x800 | 0x400 | 0x1, so the title is re-read when titleText changes, when the model
            // is replaced, or on full invalidation.
            if ((dirtyFlags & 0xc01L) != 0) {
                    // read viewModel != null ? viewModel.titleText : null
                    viewModelTitleText = (viewModel) != null ? viewModel.getTitleText() : null;
                    // Registers a listener in slot 0 on the current field and drops the one on any
                    // previous field. A null field (null model) leaves nothing registered, so no
                    // further callbacks arrive for this slot.
                    updateRegistration(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            // Only the WorksV1 object is read here; the works id is read separately under 0xc00.
            if ((dirtyFlags & 0xc02L) != 0) {
                    // read viewModel != null ? viewModel.worksV1 : null
                    viewModelWorksV1 = (viewModel) != null ? viewModel.getWorksV1() : null;
                    updateRegistration(1, viewModelWorksV1);


                    if (viewModelWorksV1 != null) {
                        // read viewModel.worksV1.get()
                        viewModelWorksV1Get = viewModelWorksV1.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    // read viewModel != null ? viewModel.buttonText : null
                    viewModelButtonText = (viewModel) != null ? viewModel.getButtonText() : null;
                    updateRegistration(2, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            // safeUnbox turns a null Boolean into false. With no model or an unset smallScreen,
            // the title's top margin is therefore 80; true gives 20.
            if ((dirtyFlags & 0xc08L) != 0) {
                    // read viewModel != null ? viewModel.smallScreen : null
                    viewModelSmallScreen = (viewModel) != null ? viewModel.getSmallScreen() : null;
                    updateRegistration(3, viewModelSmallScreen);


                    if (viewModelSmallScreen != null) {
                        // read viewModel.smallScreen.get()
                        viewModelSmallScreenGet = viewModelSmallScreen.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.smallScreen.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSmallScreenGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSmallScreenGet);
                    if ((dirtyFlags & 0xc08L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelSmallScreenGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read safeUnbox(viewModel.smallScreen.get()) ? 20 : 80
                    viewModelSmallScreenBandConstraintTopToTopOfConstraintLayoutSmallScreen20ConstraintTopToTopOfConstraintLayout80 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSmallScreenGet) ? (20) : (80));
            }
            // A null model or value unboxes to false, which disables the button.
            if ((dirtyFlags & 0xc10L) != 0) {
                    // read viewModel != null ? viewModel.buttonEnabled : null
                    viewModelButtonEnabled = (viewModel) != null ? viewModel.getButtonEnabled() : null;
                    updateRegistration(4, viewModelButtonEnabled);


                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.get()
                        viewModelButtonEnabledGet = viewModelButtonEnabled.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledGet);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read viewModel != null ? viewModel.inShelfCountText : null
                    viewModelInShelfCountText = (viewModel) != null ? viewModel.getInShelfCountText() : null;
                    updateRegistration(5, viewModelInShelfCountText);


                    if (viewModelInShelfCountText != null) {
                        // read viewModel.inShelfCountText.get()
                        viewModelInShelfCountTextGet = viewModelInShelfCountText.get();
                    }
            }
            // getWorksId is a plain getter with no observable field and no bit of its own, so it
            // is re-read only on model replacement or full invalidation. A null model yields 0.
            if ((dirtyFlags & 0xc00L) != 0) {

                    // read viewModel.worksId
                    viewModelWorksV1IdGet = ((viewModel) != null) ? viewModel.getWorksId() : 0;
            }
            // When the model or the field is null, the null listener passed to setOnClickListener
            // clears any earlier click handler.
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read viewModel != null ? viewModel.onButtonClick : null
                    viewModelOnButtonClick = (viewModel) != null ? viewModel.getOnButtonClick() : null;
                    updateRegistration(6, viewModelOnButtonClick);


                    if (viewModelOnButtonClick != null) {
                        // read viewModel.onButtonClick.get()
                        viewModelOnButtonClickGet = viewModelOnButtonClick.get();
                    }
            }
            // A null value unboxes to false before it is handed to setSimilarVisibility.
            if ((dirtyFlags & 0xc80L) != 0) {
                    // read viewModel != null ? viewModel.similarWorksVisibility : null
                    viewModelSimilarWorksVisibility = (viewModel) != null ? viewModel.getSimilarWorksVisibility() : null;
                    updateRegistration(7, viewModelSimilarWorksVisibility);


                    if (viewModelSimilarWorksVisibility != null) {
                        // read viewModel.similarWorksVisibility.get()
                        viewModelSimilarWorksVisibilityGet = viewModelSimilarWorksVisibility.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.similarWorksVisibility.get())
                    viewModelSimilarWorksVisibilityMViewModelBooleanFalseViewModelGetViewModelSimilarWorksVisibilityJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSimilarWorksVisibilityGet);
            }
            // 0xd00 = 0x800 | 0x400 | 0x100: the avatar list's own bit plus the two bits that
            // force a full re-read.
            if ((dirtyFlags & 0xd00L) != 0) {
                    // read viewModel != null ? viewModel.InShelfAvatarList : null
                    viewModelInShelfAvatarList = (viewModel) != null ? viewModel.getInShelfAvatarList() : null;
                    updateRegistration(8, viewModelInShelfAvatarList);


                    if (viewModelInShelfAvatarList != null) {
                        // read viewModel.InShelfAvatarList.get()
                        viewModelInShelfAvatarListGet = viewModelInShelfAvatarList.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    // read viewModel != null ? viewModel.descText : null
                    viewModelDescText = (viewModel) != null ? viewModel.getDescText() : null;
                    updateRegistration(9, viewModelDescText);

                    if (viewModelDescText != null) {
                        // read viewModel.descText.get()
                        viewModelDescTextGet = viewModelDescText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc10L) != 0) {

            // The write phase reuses the read masks, so each view is written only in the same pass
            // in which its value was read.
            this.btnAddToShelf.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGet);
        }
        // Runs only on full invalidation (bit 11), not on view-model replacement, so this setting
        // is applied at construction and after each invalidateAll call.
        if ((dirtyFlags & 0x800L) != 0) {

            ViewCustomBindingAdapterKt.setDisableTouchTheft(this.btnAddToShelf, true);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.btnAddToShelf.setOnClickListener(viewModelOnButtonClickGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The text is passed together with the fixed value 16.0f in a single call.
            com.talderex.book.reader.view.ReaderBlueButtonKt.bindReaderSelectedButton(this.btnAddToShelf, viewModelButtonTextGet, 16.0f);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, viewModelDescTextGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Both views receive the same works id. flowerAndVote also gets the WorksV1 object
            // below under a different mask, so the two calls can happen in different passes.
            com.talderex.book.reader.view.reader.ReaderFlowerAndVoteViewKt.bindWorksId(this.flowerAndVote, viewModelWorksV1IdGet);
            com.talderex.book.reader.view.reader.ReaderSimilarWorksViewKt.bindWorksIdForReaderSimilarWorksView(this.similarWorks, viewModelWorksV1IdGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            com.talderex.book.reader.view.reader.ReaderFlowerAndVoteViewKt.bindWorks(this.flowerAndVote, viewModelWorksV1Get);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // A null list is passed through when the model or the field is null.
            com.talderex.book.reader.view.AvatarListViewKt.bindAvatar(this.mboundView4, viewModelInShelfAvatarListGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInShelfCountTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.similarWorks.setSimilarVisibility(viewModelSimilarWorksVisibilityMViewModelBooleanFalseViewModelGetViewModelSimilarWorksVisibilityJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Applies the 20-or-80 value chosen during the read phase as the title's top margin.
            ViewCustomBindingAdapterKt.setLayoutMarginTop(this.title, viewModelSmallScreenBandConstraintTopToTopOfConstraintLayoutSmallScreen20ConstraintTopToTopOfConstraintLayout80);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Title text is written after its margin but under its own mask, so a titleText-only
            // change leaves the margin untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.worksV1
        flag 2 (0x4L): viewModel.buttonText
        flag 3 (0x8L): viewModel.smallScreen
        flag 4 (0x10L): viewModel.buttonEnabled
        flag 5 (0x20L): viewModel.inShelfCountText
        flag 6 (0x40L): viewModel.onButtonClick
        flag 7 (0x80L): viewModel.similarWorksVisibility
        flag 8 (0x100L): viewModel.InShelfAvatarList
        flag 9 (0x200L): viewModel.descText
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): safeUnbox(viewModel.smallScreen.get()) ? 20 : 80
        flag 13 (0x2000L): safeUnbox(viewModel.smallScreen.get()) ? 20 : 80
    flag mapping end*/
}
