/*
 * Fills a bookshelf group cover from a group item view model. It loads four cover images from the
 * first four entries of a URL list, sets an icon drawable with its own visibility, sets a
 * background and sets one text view's visibility. Three observable fields are watched through
 * slots 0 to 2: iconVisibility, updateInfoVisibility and iconBg. coverList and the icon drawable
 * are plain reads, redone only when the view model is replaced or everything is invalidated.
 * setViewModel, invalidateAll and onFieldChange set bits in mDirtyFlags under the object's lock.
 * executeBindings takes those bits, recomputes only the values whose masks they touch, and applies
 * them.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewBookshelfGroupCoverBindingImpl extends ViewBookshelfGroupCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, all 8 slots are filled from binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView7;

    public ViewBookshelfGroupCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4 hold the container and the four covers. Slots 5 to 7 hold the background
        // target, the icon image and the update-info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewBookshelfGroupCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the observable slots 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[0]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[2]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[4]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.container.setTag(null);
        this.cover1.setTag(null);
        this.cover2.setTag(null);
        this.cover3.setTag(null);
        this.cover4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.talderex.book.reader.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces every group below, because each mask (0x19, 0x18, 0x1a, 0x1c)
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
        // 62 is the variable id of viewModel
        if (62 == variableId) {
            // A value of another type throws a ClassCastException here instead of returning false.
            setViewModel((com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in every mask, so a new view model recomputes all values and
            // re-registers all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 for iconVisibility, 1 for
        // updateInfoVisibility and 2 for iconBg.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateInfoVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIconBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIconVisibility, int fieldId) {
        // Only whole-field changes (BR._all) count. The true result asks the base class to
        // schedule a rebind.
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateInfoVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUpdateInfoVisibility, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconBg, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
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
            // Snapshotting and clearing under the lock means changes that arrive mid-pass set new
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIconVisibility = null;
        com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel viewModel = mViewModel;
        java.lang.Integer viewModelIconVisibilityGet = null;
        android.graphics.drawable.Drawable viewModelIconGetContextDrawable = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconBg = null;
        android.graphics.drawable.Drawable viewModelIconBgGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUpdateInfoVisibility = null;
        int viewModelIconVisibilityGet_1 = 0;
        java.lang.String cover4CoverListGet3 = null;
        java.lang.String cover2CoverListGet1 = null;
        java.lang.String cover3CoverListGet2 = null;
        java.util.List<java.lang.String> viewModelCoverList = null;
        java.lang.String cover1CoverListGet0 = null;
        java.lang.Integer viewModelUpdateInfoVisibilityGet1 = null;
        int viewModelUpdateInfoVisibilityGet = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is iconVisibility's own bit plus the viewModel and full-rebind bits, so a
                // change to iconBg alone skips this group.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.iconVisibility
                            viewModelIconVisibility = viewModel.getIconVisibility();
                        }
                        // Registering slot 0 sends later iconVisibility changes to onFieldChange;
                        // a null field is simply not observed.
                        updateRegistration(0, viewModelIconVisibility);


                        // A null field or null value unboxes to 0, which is View.VISIBLE, so the
                        // icon shows when the model gives no visibility.
                        if (viewModelIconVisibility != null) {
                            // read viewModel.iconVisibility.get()
                            viewModelIconVisibilityGet = viewModelIconVisibility.get();
                        }


                        // read safeUnbox(viewModel.iconVisibility.get())
                        viewModelIconVisibilityGet_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconVisibilityGet);
                }

                // Only 0x8 and 0x10 reach here. getIcon and coverList are not observed, so changes
                // to them take effect only after the view model is replaced or invalidateAll runs.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIcon(root.getContext())
                            viewModelIconGetContextDrawable = viewModel.getIcon(getRoot().getContext());
                            // read viewModel.coverList
                            viewModelCoverList = viewModel.getCoverList();
                        }

                        // With a list of two URLs, cover1 and cover2 get entries 0 and 1 while
                        // cover3 and cover4 get null. A null view model leaves all four null.
                        if (viewModelCoverList != null) {
                            // read coverList entries 0 to 3, null when out of range
                            cover1CoverListGet0 = getFromList(viewModelCoverList, 0);
                            cover3CoverListGet2 = getFromList(viewModelCoverList, 2);
                            cover4CoverListGet3 = getFromList(viewModelCoverList, 3);
                            cover2CoverListGet1 = getFromList(viewModelCoverList, 1);
                        }
                }

                // 0x1a is updateInfoVisibility's own bit plus the viewModel and full-rebind bits.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.updateInfoVisibility
                            viewModelUpdateInfoVisibility = viewModel.getUpdateInfoVisibility();
                        }
                        updateRegistration(1, viewModelUpdateInfoVisibility);


                        if (viewModelUpdateInfoVisibility != null) {
                            // read viewModel.updateInfoVisibility.get()
                            viewModelUpdateInfoVisibilityGet1 = viewModelUpdateInfoVisibility.get();
                        }


                        // read safeUnbox(viewModel.updateInfoVisibility.get())
                        viewModelUpdateInfoVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdateInfoVisibilityGet1);
                }

                // 0x1c is iconBg's own bit plus the viewModel and full-rebind bits. A null field
                // or value leaves viewModelIconBgGet null.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.iconBg
                            viewModelIconBg = viewModel.getIconBg();
                        }
                        updateRegistration(2, viewModelIconBg);


                        if (viewModelIconBg != null) {
                            // read viewModel.iconBg.get()
                            viewModelIconBgGet = viewModelIconBg.get();
                        }
                }
        }
        // Covers and the icon drawable are applied under the same 0x18 mask that computed them, so
        // a visibility-only change does not rebind cover URLs.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewCustomBindingAdapterKt.bindWorksCoverUrl(this.cover1, cover1CoverListGet0);
            ViewCustomBindingAdapterKt.bindWorksCoverUrl(this.cover2, cover2CoverListGet1);
            ViewCustomBindingAdapterKt.bindWorksCoverUrl(this.cover3, cover3CoverListGet2);
            ViewCustomBindingAdapterKt.bindWorksCoverUrl(this.cover4, cover4CoverListGet3);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelIconGetContextDrawable);
        }
        // The background is applied to mboundView5 only when iconBg was reread in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelIconBgGet);
        }
        // The icon's drawable and its visibility are applied under separate masks, so each updates
        // independently.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView6.setVisibility(viewModelIconVisibilityGet_1);
        }
        // The same unboxing rule applies here: a null updateInfoVisibility gives 0 and leaves the
        // text view visible.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView7.setVisibility(viewModelUpdateInfoVisibilityGet);
        }
    }
    // dirty flags: 0x1 iconVisibility, 0x2 updateInfoVisibility, 0x4 iconBg, 0x8 viewModel, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
