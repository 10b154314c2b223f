/*
 * Keeps a two-button row in step with a LastPageViewModel: the first ReaderImageButton gets the
 * mark-as-read enabled state, click listener, icon and text, and the second gets the edit-review
 * click listener, visibility, icon and text. Each of the eight observable fields read from the
 * ViewModel owns one bit of mDirtyFlags, plus one bit for a ViewModel swap and one for a full
 * invalidation. Setters and field-change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits, re-reads just the affected fields, re-registers
 * listeners on them and pushes the values into the views. Flag writes and the take-and-clear
 * happen under the object's lock.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewPageLast2ItemMarkAndCommentBindingImpl extends ViewPageLast2ItemMarkAndCommentBinding {

    /**
     * Both tables stay null: the layout has no included layouts and no views tracked only by id,
     * and mapBindings below is given exactly these nulls.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 receives every mark-as-read binding and mboundView2 every edit-review binding;
     * both also get touch-theft disabled on a full invalidation.
     */
    @NonNull
    private final com.talderex.book.reader.view.ReaderImageButton mboundView1;
    @NonNull
    private final com.talderex.book.reader.view.ReaderImageButton mboundView2;

    public ViewPageLast2ItemMarkAndCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 tells mapBindings to collect three views, which the private constructor reads from
        // indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPageLast2ItemMarkAndCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can watch, matching local field ids 0
        // to 7 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talderex.book.reader.view.ReaderImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.talderex.book.reader.view.ReaderImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, after all three view fields are assigned, so the first binding pass finds
        // every view ready.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs flag 9, replacing the all-ones start value; since every apply mask
     * below includes 0x200, this one bit still makes every group re-read and re-apply, and it is
     * the only bit that triggers the touch-theft setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including flag 9 from invalidateAll, counts as pending until executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted; other ids leave the binding untouched and return false, and a
        // value of another type would fail the cast.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.reader.LastPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.reader.LastPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 is in every group mask, so a new or null ViewModel makes all eight fields be
            // re-read and their listeners moved to the new object's fields.
            mDirtyFlags |= 0x100L;
        }
        // Notifies with the same id 62 that setVariable accepts, then asks for the rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so case n maps to
        // dirty bit 1<<n; for example markAsReadText is registered as 6 and sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMarkAsReadEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMarkAsReadIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelOnEditReviewClick((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 3 :
                return onChangeViewModelEditReviewVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEditReviewText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelOnMarkAsReadClick((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 6 :
                return onChangeViewModelMarkAsReadText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelEditReviewIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMarkAsReadEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMarkAsReadEnabled, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when set; any other id
        // returns false and leaves the flags alone, the same in all eight handlers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarkAsReadIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMarkAsReadIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnEditReviewClick(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelOnEditReviewClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditReviewVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEditReviewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditReviewText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelEditReviewText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnMarkAsReadClick(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelOnMarkAsReadClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarkAsReadText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelMarkAsReadText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditReviewIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEditReviewIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears mDirtyFlags in one locked step, so a change that lands while the
        // views are being updated sets a fresh bit and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null or the primitive default; a skipped group's values go unused
        // because its apply block below tests the same mask.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMarkAsReadEnabledGet = false;
        java.lang.Boolean viewModelMarkAsReadEnabledGet = null;
        java.lang.CharSequence viewModelMarkAsReadTextGet = null;
        android.view.View.OnClickListener viewModelOnMarkAsReadClickGet = null;
        android.view.View.OnClickListener viewModelOnEditReviewClickGet = null;
        java.lang.Integer viewModelEditReviewVisibilityGet = null;
        java.lang.Integer viewModelEditReviewIconGet = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelOnEditReviewClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMarkAsReadIcon = null;
        java.lang.CharSequence viewModelEditReviewTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMarkAsReadEnabled = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelOnMarkAsReadClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEditReviewIcon = null;
        java.lang.Integer viewModelMarkAsReadIconGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelEditReviewText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEditReviewVisibility = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelMarkAsReadText = null;
        // mViewModel is read once so every group in this pass uses the same ViewModel even if
        // setViewModel runs meanwhile.
        com.talderex.book.reader.viewmodel.reader.LastPageViewModel viewModel = mViewModel;
        int viewModelEditReviewIconGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditReviewIconGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEditReviewVisibilityGet = 0;
        int viewModelMarkAsReadIconGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelMarkAsReadIconGet = 0;

        // 0x3ff covers all ten flags; with none set nothing is read and no apply block below runs
        // either.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is flag 0 plus flags 8 and 9: the field changed, the ViewModel was swapped, or
            // everything was invalidated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.markAsReadEnabled
                        viewModelMarkAsReadEnabled = viewModel.getMarkAsReadEnabled();
                    }
                    // Moves the change listener for local field 0 onto the current observable, or
                    // drops it when that is null, so only the current ViewModel's field can set
                    // bit 0.
                    updateRegistration(0, viewModelMarkAsReadEnabled);


                    // With no ViewModel or an empty field the Boolean stays null and safeUnbox
                    // gives false, so the mark-as-read button ends up disabled.
                    if (viewModelMarkAsReadEnabled != null) {
                        // read viewModel.markAsReadEnabled.get()
                        viewModelMarkAsReadEnabledGet = viewModelMarkAsReadEnabled.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.markAsReadEnabled.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelMarkAsReadEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMarkAsReadEnabledGet);
            }
            // Icon and text share mask 0x342 (flags 1 and 6 plus 8 and 9) because
            // bindReaderButtonTextAndImage takes both; a change to either re-reads and re-applies
            // the pair.
            if ((dirtyFlags & 0x342L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.markAsReadIcon
                        viewModelMarkAsReadIcon = viewModel.getMarkAsReadIcon();
                        // read viewModel.markAsReadText
                        viewModelMarkAsReadText = viewModel.getMarkAsReadText();
                    }
                    updateRegistration(1, viewModelMarkAsReadIcon);
                    updateRegistration(6, viewModelMarkAsReadText);


                    // A null icon field or value unboxes to 0, and that 0 is what the adapter
                    // receives.
                    if (viewModelMarkAsReadIcon != null) {
                        // read viewModel.markAsReadIcon.get()
                        viewModelMarkAsReadIconGet = viewModelMarkAsReadIcon.get();
                    }
                    if (viewModelMarkAsReadText != null) {
                        // read viewModel.markAsReadText.get()
                        viewModelMarkAsReadTextGet = viewModelMarkAsReadText.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.markAsReadIcon.get())
                viewModelMarkAsReadIconGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelMarkAsReadIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMarkAsReadIconGet);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onEditReviewClick
                        viewModelOnEditReviewClick = viewModel.getOnEditReviewClick();
                    }
                    updateRegistration(2, viewModelOnEditReviewClick);


                    // A missing listener stays null and is passed as is to setOnClickListener
                    // below.
                    if (viewModelOnEditReviewClick != null) {
                        // read viewModel.onEditReviewClick.get()
                        viewModelOnEditReviewClickGet = viewModelOnEditReviewClick.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.editReviewVisibility
                        viewModelEditReviewVisibility = viewModel.getEditReviewVisibility();
                    }
                    updateRegistration(3, viewModelEditReviewVisibility);


                    // A missing visibility unboxes to 0, which is View.VISIBLE, so the edit-review
                    // button shows when the ViewModel or field is null.
                    if (viewModelEditReviewVisibility != null) {
                        // read viewModel.editReviewVisibility.get()
                        viewModelEditReviewVisibilityGet = viewModelEditReviewVisibility.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editReviewVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEditReviewVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditReviewVisibilityGet);
            }
            // 0x390 combines flags 4 and 7 with 8 and 9, pairing edit-review text and icon for the
            // same two-argument adapter call.
            if ((dirtyFlags & 0x390L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.editReviewText
                        viewModelEditReviewText = viewModel.getEditReviewText();
                        // read viewModel.editReviewIcon
                        viewModelEditReviewIcon = viewModel.getEditReviewIcon();
                    }
                    updateRegistration(4, viewModelEditReviewText);
                    updateRegistration(7, viewModelEditReviewIcon);


                    if (viewModelEditReviewText != null) {
                        // read viewModel.editReviewText.get()
                        viewModelEditReviewTextGet = viewModelEditReviewText.get();
                    }
                    if (viewModelEditReviewIcon != null) {
                        // read viewModel.editReviewIcon.get()
                        viewModelEditReviewIconGet = viewModelEditReviewIcon.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editReviewIcon.get())
                viewModelEditReviewIconGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditReviewIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditReviewIconGet);
            }
            // 0x320 is flag 5 plus 8 and 9; like the other listener, a null result is set
            // unchanged.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onMarkAsReadClick
                        viewModelOnMarkAsReadClick = viewModel.getOnMarkAsReadClick();
                    }
                    updateRegistration(5, viewModelOnMarkAsReadClick);


                    if (viewModelOnMarkAsReadClick != null) {
                        // read viewModel.onMarkAsReadClick.get()
                        viewModelOnMarkAsReadClickGet = viewModelOnMarkAsReadClick.get();
                    }
            }
        }
        // Apply blocks reuse the read masks, so each view setter runs only in a pass where its
        // values were freshly read.
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView1.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelMarkAsReadEnabledGet);
        }
        // Flag 9 alone guards this, so touch-theft is turned off on both buttons only after
        // invalidateAll, not on field changes or ViewModel swaps.
        if ((dirtyFlags & 0x200L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.setDisableTouchTheft(this.mboundView1, true);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.setDisableTouchTheft(this.mboundView2, true);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnMarkAsReadClickGet);
        }
        if ((dirtyFlags & 0x342L) != 0) {

            com.talderex.book.reader.view.ReaderImageButtonKt.bindReaderButtonTextAndImage(this.mboundView1, viewModelMarkAsReadIconGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelMarkAsReadIconGet, viewModelMarkAsReadTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView2.setOnClickListener(viewModelOnEditReviewClickGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEditReviewVisibilityGet);
        }
        if ((dirtyFlags & 0x390L) != 0) {

            com.talderex.book.reader.view.ReaderImageButtonKt.bindReaderButtonTextAndImage(this.mboundView2, viewModelEditReviewIconGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditReviewIconGet, viewModelEditReviewTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.markAsReadEnabled
        flag 1 (0x2L): viewModel.markAsReadIcon
        flag 2 (0x4L): viewModel.onEditReviewClick
        flag 3 (0x8L): viewModel.editReviewVisibility
        flag 4 (0x10L): viewModel.editReviewText
        flag 5 (0x20L): viewModel.onMarkAsReadClick
        flag 6 (0x40L): viewModel.markAsReadText
        flag 7 (0x80L): viewModel.editReviewIcon
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
