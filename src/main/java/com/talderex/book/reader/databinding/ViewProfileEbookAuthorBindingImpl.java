/*
 * Binds the author profile layout: two nested linear layouts holding an avatar, an author name, an
 * included module title and an included works-count row. Each trigger sets its own bit in
 * mDirtyFlags and requests a rebind. The triggers are setting either view model, or a change in
 * one of the author model's three observable string fields. executeBindings later takes and clears
 * those bits, reads only the values whose bits are set, and writes them into the views and into
 * the two included bindings. The same bit masks choose both the values read and the views written,
 * so a name change alone touches only the author text.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewProfileEbookAuthorBindingImpl extends ViewProfileEbookAuthorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. The root at index 0 includes the module title layout, stored in
        // slot 5. The inner layout at index 1 includes the works-count layout, stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {5},
            new int[] {R.layout.view_profile_module_title});
        sIncludes.setIncludes(1, 
            new String[] {"view_profile_author_works_count"},
            new int[] {6},
            new int[] {R.layout.view_profile_author_works_count});
        // No views are looked up by id; every view is found through the include table and the
        // layout's own tags.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding mboundView0;
    /**
     * Root of the layout, taken from index 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    // variables
    @Nullable
    private final com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding mboundView02;
    /**
     * Inner layout at index 1. It contains the works-count include and also receives the all-works
     * click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.talderex.book.reader.databinding.ViewProfileAuthorWorksCountBinding mboundView11;
    // listeners
    @Nullable
    private ViewProfileEbookAuthorBindingImpl.OnClickListenerImpl mViewModelOnClickAllWorksAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewProfileEbookAuthorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a seven-entry array, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewProfileEbookAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, one for each ObservableField tracked later: works count in slot 0,
        // avatar in slot 1, name in slot 2. bindings[3] becomes author and bindings[2] becomes
        // avatar.
        super(bindingComponent, root, 3
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[2]
            );
        // Clears the view's tag once the view has been mapped into the bindings array.
        this.author.setTag(null);
        this.avatar.setTag(null);
        // Bound straight from the view at index 4 when one was mapped, otherwise null. It is not
        // passed to the invalidate, pending, lifecycle or executeBindingsOn calls below.
        this.mboundView0 = (bindings[4] != null) ? com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding.bind((android.view.View) bindings[4]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[5];
        // Registers the title include as a child, so it is invalidated, checked for pending work
        // and given the lifecycle owner together with this binding.
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talderex.book.reader.databinding.ViewProfileAuthorWorksCountBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Schedules a first full pass, so the views are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR. 0x20 lies inside every mask executeBindings tests
                // (0x31, 0x32, 0x34, 0x30, 0x28), so it forces every value to be re-read and every
                // view rewritten.
                mDirtyFlags = 0x20L;
        }
        // The includes keep their own dirty state, so they must be invalidated separately.
        mboundView02.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock the setters use; the includes are
            // asked only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable id 28 to the header setter and 62 to the author setter. Any other id
        // changes nothing and returns false.
        if (28 == variableId) {
            setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            // Bit 0x8 is tested only by the 0x28 mask, so a new header model updates only the
            // title include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask that depends on the author model, so replacing that model
            // re-reads all three fields and rebuilds the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings observe the same lifecycle as this one.
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. An unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllWorksCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthorAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAuthorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllWorksCount(androidx.databinding.ObservableField<java.lang.String> ViewModelAllWorksCount, int fieldId) {
        // A fieldId of 0 stands for the whole observable having changed, which is what
        // ObservableField.set reports. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthorAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorName(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthorName, int fieldId) {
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
            // Snapshot and clear under the lock. A change arriving during this pass sets fresh
            // bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAllWorksCountGet = null;
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel = mHeaderViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthorAvatar = null;
        java.lang.String viewModelAuthorNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthorName = null;
        com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAllWorksCount = null;
        java.lang.String viewModelAuthorAvatarGet = null;
        ViewProfileEbookAuthorBindingImpl.OnClickListenerImpl viewModelOnClickAllWorksAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: only the name changed, so dirtyFlags is 0x4. Both 0x4 & 0x31 and 0x4 & 0x32
            // are zero, while 0x4 & 0x34 is not. Only the name is re-read, and only the author
            // text is set below.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allWorksCount
                        viewModelAllWorksCount = viewModel.getAllWorksCount();
                    }
                    // Runs even when viewModel is null. Slot 0 then points at null, which stops
                    // listening to the previous model's field.
                    updateRegistration(0, viewModelAllWorksCount);


                    if (viewModelAllWorksCount != null) {
                        // read viewModel.allWorksCount.get()
                        viewModelAllWorksCountGet = viewModelAllWorksCount.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authorAvatar
                        viewModelAuthorAvatar = viewModel.getAuthorAvatar();
                    }
                    // Re-points slot 1 at the current avatar field, so a later set on it arrives
                    // as onFieldChange with slot 1.
                    updateRegistration(1, viewModelAuthorAvatar);


                    if (viewModelAuthorAvatar != null) {
                        // read viewModel.authorAvatar.get()
                        viewModelAuthorAvatarGet = viewModelAuthorAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authorName
                        viewModelAuthorName = viewModel.getAuthorName();
                    }
                    // Re-points slot 2 at the current name field; with no model this unregisters
                    // it.
                    updateRegistration(2, viewModelAuthorName);


                    if (viewModelAuthorName != null) {
                        // read viewModel.authorName.get()
                        viewModelAuthorNameGet = viewModelAuthorName.get();
                    }
            }
            // The listener depends only on bits 0x10 and 0x20, so a change in any of the three
            // fields never rebuilds it.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {

                if (mViewModelOnClickAllWorksAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAllWorksAndroidViewViewOnClickListener = new ViewProfileEbookAuthorBindingImpl.OnClickListenerImpl();
                    }
                // One listener instance is reused across passes. setValue points it at the current
                // model and returns it.
                viewModelOnClickAllWorksAndroidViewViewOnClickListener = mViewModelOnClickAllWorksAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // With no model or no name field, the text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, viewModelAuthorNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the avatar string, with null for the three remaining arguments.
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, viewModelAuthorAvatarGet, null, null, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Hands the header model to the included title binding, which renders it in its own
            // pass below.
            this.mboundView02.setHeaderViewModel(headerViewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same listener goes on the inner layout and on the count include. It stays null
            // when there is no model, which removes the click handler.
            this.mboundView1.setOnClickListener(viewModelOnClickAllWorksAndroidViewViewOnClickListener);
            this.mboundView11.setOnClick(viewModelOnClickAllWorksAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Gives the count string to the works-count include.
            this.mboundView11.setCount(viewModelAllWorksCountGet);
        }
        // Runs after the includes' variables are set, so they display this pass's values.
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // that would call a method on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached through a listener that setValue returned, which happens only when
            // value was non-null.
            this.value.onClickAllWorks(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.allWorksCount
        flag 1 (0x2L): viewModel.authorAvatar
        flag 2 (0x4L): viewModel.authorName
        flag 3 (0x8L): headerViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
