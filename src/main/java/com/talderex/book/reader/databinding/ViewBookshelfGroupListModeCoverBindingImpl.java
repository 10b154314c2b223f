/*
 * Pushes ShelfGroupItemViewModel state into the cover layout: four cover URLs, an icon drawable,
 * the icon's background and two visibilities. Setters and observable-field callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the model values tied to set bits, re-registers observers for the three
 * ObservableFields, and then writes the views. Bit 0x8 (model replaced) and bit 0x10 (full
 * invalidation) make every group recompute, while 0x1, 0x2 and 0x4 each refresh only the view fed
 * by their own field.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.BR;

import java.util.List;

public class ViewBookshelfGroupListModeCoverBindingImpl extends ViewBookshelfGroupListModeCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout includes no other layouts and has no views found only by id, so
        // mapBindings locates all eight views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * The three private views have no public field: the ConstraintLayout receives the icon
     * background, the ImageView receives the icon drawable and icon visibility, and the TextView
     * receives the update-info visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView7;

    public ViewBookshelfGroupListModeCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indexes 0 to 4 feed the superclass fields (container and cover1 to cover4),
        // and 5 to 7 feed the private views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewBookshelfGroupListModeCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields correspond to the ObservableField slots 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[0]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[2]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[4]
            );
        // Clears the binding tags that mapBindings matched on, leaving each view's tag free.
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
        // Stores this binding on the root so that a later bind lookup for the same root returns it
        // instead of mapping again.
        setRootTag(root);
        // Sets 0x10 so that the first executeBindings fills every view, even while the model is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in the bit: 0x10 is part of every mask tested in
                // executeBindings (0x1f, 0x19, 0x18, 0x1a, 0x1c), so every section runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the same id setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (62 == variableId) {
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
            // 0x8 is in every group mask, so a new model re-reads every value and re-registers all
            // three observers against the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that viewModel changed; requestRebind only schedules
        // executeBindings and does not run it immediately.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is iconVisibility, 1 is
        // updateInfoVisibility and 2 is iconBg.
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
        // Only a whole-object notification (BR._all, which ObservableField.set sends) marks the
        // field dirty. Returning true tells the base class to rebind, and false ignores the
        // callback.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateInfoVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUpdateInfoVisibility, int fieldId) {
        // Same rule as the icon visibility handler, but it sets bit 0x2, which only the
        // update-info group and the 0x1f gate include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconBg, int fieldId) {
        // Sets bit 0x4, which selects just the background group.
        if (fieldId == BR._all) {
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
        // Snapshot and clear happen under the lock, so a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every read in this pass sees the same instance
        // even if setViewModel runs concurrently.
        com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel viewModel = mViewModel;
        List<java.lang.String> viewModelCoverList = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIconVisibility = null;
        int viewModelIconVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUpdateInfoVisibility = null;
        int viewModelUpdateInfoVisibilityGet = 0;
        java.lang.String viewModelListGet2 = null;
        java.lang.String viewModelListGet3 = null;
        android.graphics.drawable.Drawable viewModelIconBgGet = null;
        java.lang.String viewModelListGet1 = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconBg = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        java.lang.String viewModelListGet0 = null;

        // 0x1f is the union of all five bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: an iconVisibility change alone leaves dirtyFlags at 0x1. 0x1 & 0x19 is
            // non-zero, so this block runs, while 0x1 & 0x18, 0x1 & 0x1a and 0x1 & 0x1c are all 0,
            // so those blocks skip.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconVisibility
                        viewModelIconVisibility = viewModel.getIconVisibility();
                    }
                    // Registering null when the model or its field is null drops the previous
                    // observer, and registering a different field instance moves the listener to
                    // it.
                    updateRegistration(0, viewModelIconVisibility);


                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a field
                    // holding null shows the icon.
                    if (viewModelIconVisibility != null) {
                        // read viewModel.iconVisibility.get()
                        viewModelIconVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconVisibility.get());
                    }
            }
            // Neither the cover list nor the icon is observable, so both refresh only on a new
            // model (0x8) or invalidateAll (0x10), not on any field callback.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon(getRoot().getContext());
                        // read viewModel.coverList
                        viewModelCoverList = viewModel.getCoverList();
                    }


                    // getFromList returns null for an index outside the list. For example, a
                    // two-entry list gives cover3 and cover4 a null URL.
                    if (viewModelCoverList != null) {
                        // read viewModel.coverList[0]
                        viewModelListGet0 = getFromList(viewModelCoverList, 0);
                        // read viewModel.coverList[2]
                        viewModelListGet2 = getFromList(viewModelCoverList, 2);
                        // read viewModel.coverList[3]
                        viewModelListGet3 = getFromList(viewModelCoverList, 3);
                        // read viewModel.coverList[1]
                        viewModelListGet1 = getFromList(viewModelCoverList, 1);
                    }
            }
            // Runs for an updateInfoVisibility change, a new model or full invalidation; a null
            // Integer again becomes 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateInfoVisibility
                        viewModelUpdateInfoVisibility = viewModel.getUpdateInfoVisibility();
                    }
                    updateRegistration(1, viewModelUpdateInfoVisibility);


                    if (viewModelUpdateInfoVisibility != null) {
                        // read viewModel.updateInfoVisibility.get()
                        viewModelUpdateInfoVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdateInfoVisibility.get());
                    }
            }
            // The drawable is not unboxed, so a null field or value passes null to setBackground
            // and clears the background.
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
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // All view writes come after every read. Each cover takes its own index: cover1 gets
            // [0], cover2 gets [1], cover3 gets [2] and cover4 gets [3], whatever order the reads
            // ran in.
            ViewCustomBindingAdapterKt.bindWorksCoverUrl(this.cover1, viewModelListGet0);
            ViewCustomBindingAdapterKt.bindWorksCoverUrl(this.cover2, viewModelListGet1);
            ViewCustomBindingAdapterKt.bindWorksCoverUrl(this.cover3, viewModelListGet2);
            ViewCustomBindingAdapterKt.bindWorksCoverUrl(this.cover4, viewModelListGet3);
            // A null icon clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelIcon);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // ViewBindingAdapter.setBackground picks setBackground or setBackgroundDrawable
            // according to the platform API level.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelIconBgGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The integer goes straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView6.setVisibility(viewModelIconVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Only an updateInfoVisibility change, a new model or invalidateAll reaches this
            // write.
            this.mboundView7.setVisibility(viewModelUpdateInfoVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconVisibility
        flag 1 (0x2L): viewModel.updateInfoVisibility
        flag 2 (0x4L): viewModel.iconBg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
