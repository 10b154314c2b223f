/*
 * Binds a MineJudgeCardViewModel to the activity card views by recording what changed as bits in a
 * dirty-flag set and applying only the affected view updates. setViewModel and the three
 * observable-field callbacks set bits and request a rebind. executeBindings later copies and
 * clears the flags, reads only the view model values those bits call for, and re-registers
 * listeners on the isBold, title and isGone fields. It then pushes the values into the icon, card,
 * root and title. The bit layout is given in the flag mapping at the end of the class, and the
 * flags are read and written inside synchronized(this) blocks.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewMineActivityCardBindingImpl extends ViewMineActivityCardBinding {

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
    private final androidx.cardview.widget.CardView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ViewMineActivityCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views. In the returned array, index 0 is the root constraint
        // layout, 1 the card, 2 the title and 3 the icon, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMineActivityCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one per observable the view model exposes: 0 isBold, 1
        // title and 2 isGone, matching the slot ids used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on each bound view now that the view is held in a field.
        this.activityIcon.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mineJudgeRootView.setTag(null);
        this.mineJudgeTitle.setTag(null);
        setRootTag(root);
        // The field initializer left every flag bit set. invalidateAll replaces that with bit 4
        // alone, and every block mask in executeBindings includes bit 4, so the first pass reads
        // and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards other pending bits, which loses nothing
                // because bit 4 alone already triggers every update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, so the caller learns this layout has
        // no such variable.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.MineJudgeCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.MineJudgeCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 marks the view model itself as replaced, and every mask includes it. All
            // values are therefore re-read from the new object, or reset to their defaults when it
            // is null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, so the cast in each case
        // matches the observable registered there. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBold((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBold(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBold, int fieldId) {
        // Only fieldId 0 sets bit 0; any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        // Same rule as onChangeViewModelIsBold, applied to bit 1 for the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGone, int fieldId) {
        // Same rule again, applied to bit 2 for isGone.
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
            // The flags are copied and zeroed under the lock, so a change arriving while views are
            // being updated sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoverUrl = null;
        int viewModelCardColor = 0;
        int viewModelTextColor = 0;
        int viewModelCoverErrorRes = 0;
        com.talderex.book.reader.viewmodel.MineJudgeCardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBold = null;
        OnClickListenerImpl viewModelOnClickViewAndroidViewViewOnClickListener = null;
        boolean viewModelIsBoldGet = false;
        java.lang.CharSequence viewModelTitleGet1 = null;
        boolean javaLangBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGone1 = null;

        // 0x1f covers all five bits, and inside it each block reads only what its own mask needs.
        // For example, a title change sets 0x2: 0x1a matches while 0x19, 0x18 and 0x1c do not, so
        // only the title text is fetched and set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBold()
                        viewModelIsBold = viewModel.isBold();
                    }
                    // Registering slot 0 with the current field, or with null, moves the change
                    // listener off any previous isBold field, so a replaced view model stops
                    // driving this card.
                    updateRegistration(0, viewModelIsBold);


                    if (viewModelIsBold != null) {
                        // read viewModel.isBold().get()
                        viewModelIsBoldGet = ViewDataBinding.safeUnbox(viewModelIsBold.get());
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTextColor()
                        viewModelTextColor = viewModel.getTextColor();
                        // read viewModel.getCardColor()
                        viewModelCardColor = viewModel.getCardColor();
                        // read viewModel.getCoverErrorRes()
                        viewModelCoverErrorRes = viewModel.getCoverErrorRes();
                        // read viewModel.getCoverUrl()
                        viewModelCoverUrl = viewModel.getCoverUrl();
                    }

                    // This inner test repeats the enclosing mask and always holds here.
                    if ((dirtyFlags & 0x18L) != 0) {

                            if (viewModel == null) {
                                viewModelOnClickViewAndroidViewViewOnClickListener = null;
                            } else {
                                // One listener object is created lazily and reused. setValue
                                // points it at the current view model.
                                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                                viewModelOnClickViewAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                            }
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 1 follows the same registration rule for the title field.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().get()
                        viewModelTitleGet1 = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGone()
                        viewModelIsGone1 = viewModel.isGone();
                    }
                    // Slot 2 follows the same rule for isGone. With no field, the value passed on
                    // stays false.
                    updateRegistration(2, viewModelIsGone1);


                    if (viewModelIsGone1 != null) {
                        // read viewModel.isGone().get()
                        javaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsGone1.get());
                    }
            }
        }
        // The icon, card color, click listener and text color have no observable source, so they
        // change only when the view model is set or all bindings are invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewCustomBindingAdapterKt.bindImageUrl(this.activityIcon, viewModelCoverUrl, viewModelCoverErrorRes);
            this.mboundView1.setCardBackgroundColor(viewModelCardColor);
            this.mineJudgeRootView.setOnClickListener(viewModelOnClickViewAndroidViewViewOnClickListener);
            this.mineJudgeTitle.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs when isGone changed, when the view model was replaced, or on a full
            // invalidation.
            ViewCustomBindingAdapterKt.bindIsGone(this.mineJudgeRootView, javaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mineJudgeTitle, viewModelTitleGet1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for an isBold change, a new view model or a full invalidation, using the
            // unboxed value read above.
            ViewCustomBindingAdapterKt.setBold(this.mineJudgeTitle, viewModelIsBoldGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.MineJudgeCardViewModel value;
        /**
         * Returns itself only when bound to a view model, so executeBindings can pass the result
         * straight to setOnClickListener; a null view model leaves the root with no listener.
         */
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.MineJudgeCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model last given to setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBold
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.isGone
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
