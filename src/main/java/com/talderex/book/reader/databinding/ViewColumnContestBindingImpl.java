/*
 * Binds a ColumnContestCardViewModel to a contest card. Plain getters supply the title, arrow
 * text, icon URL, colors and click target, while two observables, the selected text and its
 * visibility, drive one TextView. The dirty bits are 0x1 selected, 0x2 selectedVisibility, 0x4
 * view model and 0x8 full rebind. executeBindings reads and clears them under the lock and
 * refreshes only the groups they select. Getter values are read again only on a model swap or a
 * full rebind, so other changes inside the model appear after setViewModel or invalidateAll.
 * Header clicks go through a reused OnClickListenerImpl that forwards to the model's onClick.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewColumnContestBindingImpl extends ViewColumnContestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // column_contest is found by id in slot 7 and is never touched by the bindings below. The
        // other seven slots come from binding tags.
        sViewsWithIds.put(R.id.column_contest, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ViewColumnContestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one for each view mapped in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewColumnContestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 0 card, 1 header root, 2 icon, 3 title, 4 arrow, 5 selection text, 6 award
        // list and 7 column_contest. The 2 observable slots are 0 selected and 1
        // selectedVisibility.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.columnContestArrow.setTag(null);
        this.columnContestIcon.setTag(null);
        this.columnContestRoot.setTag(null);
        this.columnContestText.setTag(null);
        this.contestAwardList.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass fills every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks, 0xc, 0xd and 0xe, so every group is redone.
                mDirtyFlags = 0x8L;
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
        // Only id 62 is accepted. Any other id returns false and leaves the model unchanged.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.ColumnContestCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.ColumnContestCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three masks, so a new model refreshes every view and registers both
            // observables again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 and slot 1 match the updateRegistration calls for selected and
        // selectedVisibility. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelSelected, int fieldId) {
        // Only field id 0 marks the selection text dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedVisibility(androidx.databinding.ObservableInt ViewModelSelectedVisibility, int fieldId) {
        // Same rule as the selected text, but this sets bit 0x2 for the visibility path.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a change made during the pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelArrow = null;
        androidx.databinding.ObservableInt viewModelSelectedVisibility = null;
        // The default 0 equals View.VISIBLE, so with no model or no observable the selection text
        // stays shown.
        int viewModelSelectedVisibilityGet = 0;
        int viewModelTextColor = 0;
        java.lang.String viewModelIcon = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelSelected = null;
        java.lang.CharSequence viewModelSelectedGet = null;
        com.talderex.book.reader.viewmodel.ColumnContestCardViewModel viewModel = mViewModel;
        // With a null model these colors stay 0, which convertColorToDrawable turns into a
        // transparent background and setTextColor into transparent text.
        int viewModelContentColor = 0;
        int viewModelColor = 0;
        int viewModelContentTextColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // The mask 0xc is model 0x4 or full 0x8. The observable bits alone never reach this
            // block, so a change to selected does not re-read these getters.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null model the listener stays null. Otherwise the cached listener is
                    // created once and retargeted by setValue.
                    if (viewModel != null) {
                        // read viewModel.getContentColor()
                        viewModelContentColor = viewModel.getContentColor();
                        // read viewModel.getTextColor()
                        viewModelTextColor = viewModel.getTextColor();


                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = ((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                        // read viewModel.getColor()
                        viewModelColor = viewModel.getColor();


                        // read viewModel.arrow
                        viewModelArrow = viewModel.getArrow();
                        // read viewModel.getContentTextColor()
                        viewModelContentTextColor = viewModel.getContentTextColor();
                    }
            }
            // The mask 0xd is selected 0x1, model 0x4 and full 0x8. For example, flags 0x2 from a
            // visibility change skip this block and keep the current text.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                    // Registers the current field in slot 0 so its changes reach
                    // onChangeViewModelSelected. Passing null leaves the slot unobserved.
                    updateRegistration(0, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedVisibility
                        viewModelSelectedVisibility = viewModel.getSelectedVisibility();
                    }
                    // Slot 1 follows the current selectedVisibility the same way, feeding
                    // onChangeViewModelSelectedVisibility.
                    updateRegistration(1, viewModelSelectedVisibility);


                    if (viewModelSelectedVisibility != null) {
                        // read viewModel.selectedVisibility.get()
                        viewModelSelectedVisibilityGet = viewModelSelectedVisibility.get();
                    }
            }
        }
        // This uses the same mask as the read block, so every value applied here was read in this
        // pass. The arrow and title share getTextColor, and the award list and selection text
        // share getContentColor.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnContestArrow, viewModelArrow);
            this.columnContestArrow.setTextColor(viewModelTextColor);
            ViewCustomBindingAdapterKt.bindImageUrl(this.columnContestIcon, viewModelIcon, 0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.columnContestRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelColor));
            // A null listener here removes any listener left from an earlier model.
            this.columnContestRoot.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnContestText, viewModelTitle);
            this.columnContestText.setTextColor(viewModelTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contestAwardList, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelContentColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelContentColor));
            this.mboundView5.setTextColor(viewModelContentTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs after the 0xc block, so on a model swap the selection text gets its colors
            // first and then its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int is passed straight to setVisibility. For example, 8 (View.GONE) hides the
            // text and frees its space.
            this.mboundView5.setVisibility(viewModelSelectedVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced by setValue on each rebind.
         */
        private com.talderex.book.reader.viewmodel.ColumnContestCardViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.ColumnContestCardViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller sets no listener instead of one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel.selectedVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
