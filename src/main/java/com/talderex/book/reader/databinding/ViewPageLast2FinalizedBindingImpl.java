/*
 * Binds a last-page view model to a constraint layout that holds four tagged views and two
 * included layouts, one for the buttons and one for the series card. Each observed field of the
 * view model owns one bit in a long dirty mask. Change callbacks set that bit, and executeBindings
 * takes a snapshot of the mask, clears it, re-reads only the fields whose bits are set, moves
 * listeners to the current field objects, writes the values to the views and then runs the
 * included bindings. Every read mask also holds bit 0x200, which setViewModel sets, and bit 0x400,
 * which invalidateAll sets. So a new view model or a full invalidation refreshes everything. The
 * mask is only read and written while holding the instance lock.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.BR;
import com.talderex.book.reader.R;

public class ViewPageLast2FinalizedBindingImpl extends ViewPageLast2FinalizedBinding {

    /**
     * Holds seven slots for bound views. Slot 0, the root, includes two layouts whose bindings
     * land at array indexes 5 and 6, which matches the casts in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 7 counts the root at index 0, the tagged views at 1 to 4 and the two includes at 5
        // and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_page_last2_item_mark_and_comment", "view_series_card"},
            new int[] {5, 6},
            new int[] {R.layout.view_page_last2_item_mark_and_comment,
                R.layout.view_series_card});
        // Null means no view is found by plain ID; every bound view is reached through a tag or an
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the view tree under root and fills a 7-entry array in the slot order of
     * sIncludes, which the private constructor then unpacks by index.
     */
    public ViewPageLast2FinalizedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 is the number of observed local fields, and it must match slots 0 to 8 handled in
     * onFieldChange and used in updateRegistration.
     */
    private ViewPageLast2FinalizedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.talderex.book.reader.databinding.ViewPageLast2ItemMarkAndCommentBinding) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.view.reader.ReaderFlowerAndVoteView) bindings[4]
            , (com.talderex.book.reader.databinding.ViewSeriesCardBinding) bindings[6]
            , (com.talderex.book.reader.view.reader.ReaderSimilarWorksView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        // Registers the included buttons binding as a child, so its changes reach onFieldChange
        // through slot 3.
        setContainedBinding(this.buttons);
        // Clears the tags that were used to find the views during mapping.
        this.desc.setTag(null);
        this.flowerAndVote.setTag(null);
        // Registers the series-card include as a child, reported through slot 6.
        setContainedBinding(this.lastPageSeriesCardView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.similarWorks.setTag(null);
        this.title.setTag(null);
        // Links this binding to its root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first pass binds all views.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x400 alone. Every read mask below contains 0x400, so the
     * next pass re-reads every field, and the included bindings are invalidated along with it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        buttons.invalidateAll();
        lastPageSeriesCardView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this mask is non-zero or if either included binding still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        if (lastPageSeriesCardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 62 is handled, and it goes to setViewModel. Any other id leaves the state
     * untouched and returns false, so the caller can tell that the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.reader.LastPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x200, so the rebind that follows reads the new
     * instance. A null model is accepted, and the pass then binds defaults such as empty text and
     * margins of 80 and 50.
     */
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.reader.LastPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Passes the same lifecycle owner to both included bindings, so they observe with it as well.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
        lastPageSeriesCardView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration, and slot n sets bit 1 << n. For
     * example, slot 5 sets 0x20 and slot 8 sets 0x100. Unknown slots return false, which means no
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelSerialWorksVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelWorksV1((androidx.databinding.ObservableField<com.talderex.book.reader.entity.WorksV1>) object, fieldId);
            case 3 :
                return onChangeButtons((com.talderex.book.reader.databinding.ViewPageLast2ItemMarkAndCommentBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSmallScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSerialWorks((androidx.databinding.ObservableField<com.talderex.book.reader.viewmodel.SeriesCardViewModel>) object, fieldId);
            case 6 :
                return onChangeLastPageSeriesCardView((com.talderex.book.reader.databinding.ViewSeriesCardBinding) object, fieldId);
            case 7 :
                return onChangeViewModelSimilarWorksVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDescText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this one sets its bit only when the whole object is reported
     * changed (BR._all). Returning true asks the framework for a rebind.
     */
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSerialWorksVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSerialWorksVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorksV1(androidx.databinding.ObservableField<com.talderex.book.reader.entity.WorksV1> ViewModelWorksV1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is outside every read mask in executeBindings. It only causes a pass in which the
     * included buttons binding executes.
     */
    private boolean onChangeButtons(com.talderex.book.reader.databinding.ViewPageLast2ItemMarkAndCommentBinding Buttons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmallScreen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSmallScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSerialWorks(androidx.databinding.ObservableField<com.talderex.book.reader.viewmodel.SeriesCardViewModel> ViewModelSerialWorks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is likewise outside every read mask, so it only causes the series-card binding to
     * run again.
     */
    private boolean onChangeLastPageSeriesCardView(com.talderex.book.reader.databinding.ViewSeriesCardBinding LastPageSeriesCardView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimilarWorksVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSimilarWorksVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is snapshotted and zeroed under the lock. A change that arrives during the pass
     * therefore sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSerialWorksVisibilityViewVisibility = 0;
        com.talderex.book.reader.entity.WorksV1 viewModelWorksV1Get = null;
        boolean viewModelSimilarWorksVisibilityGet = false;
        java.lang.CharSequence viewModelDescTextGet = null;
        java.lang.CharSequence viewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescText = null;
        com.talderex.book.reader.viewmodel.SeriesCardViewModel viewModelSerialWorksGet = null;
        androidx.databinding.ObservableField<com.talderex.book.reader.viewmodel.SeriesCardViewModel> viewModelSerialWorks = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleText = null;
        androidx.databinding.ObservableField<com.talderex.book.reader.entity.WorksV1> viewModelWorksV1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSimilarWorksVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSerialWorksVisibility = null;
        // mViewModel is read once, so every read in this pass uses the same instance even if
        // setViewModel runs in the meantime.
        com.talderex.book.reader.viewmodel.reader.LastPageViewModel viewModel = mViewModel;
        int viewModelSmallScreenViewMarginTopViewMarginTopViewMarginTopViewMarginTopInt10ViewMarginTopInt10ViewMarginTopInt20ViewMarginTopInt80 = 0;
        int viewModelSmallScreenInt10Int50 = 0;
        int viewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksId = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSmallScreen = null;
        boolean viewModelSmallScreenViewModelSmallScreenGetBooleanTrueBooleanFalseGet = false;

        // 0x7b7 is the union of every read mask. If only bits 0x8 or 0x40 are set, all view-model
        // reads are skipped.
        if ((dirtyFlags & 0x7b7L) != 0) {


            // 0x601 is the title bit 0x1 plus 0x200 and 0x400, so the title is re-read when its
            // field changes, when the model is replaced or when everything is invalidated.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // Moves the slot-0 listener to the current field object. A field from a
                    // replaced model then stops notifying this binding, and a null field leaves
                    // the slot with no listener.
                    updateRegistration(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serialWorksVisibility
                        viewModelSerialWorksVisibility = viewModel.getSerialWorksVisibility();
                    }
                    updateRegistration(1, viewModelSerialWorksVisibility);


                    // safeUnbox turns a null Integer into 0, so a missing value leaves the card
                    // visible, because View.VISIBLE is 0.
                    if (viewModelSerialWorksVisibility != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serialWorksVisibility.get())
                        viewModelSerialWorksVisibilityViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSerialWorksVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.worksV1
                        viewModelWorksV1 = viewModel.getWorksV1();
                    }
                    updateRegistration(2, viewModelWorksV1);


                    if (viewModelWorksV1 != null) {
                        // read viewModel.worksV1.get()
                        viewModelWorksV1Get = viewModelWorksV1.get();
                    }
            }
            // smallScreen picks two margins. If it is true, the title gets 20 and the buttons root
            // gets 10. If it is false, null, or there is no model, safeUnbox gives false, so the
            // values are 80 and 50.
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.smallScreen
                        viewModelSmallScreen = viewModel.getSmallScreen();
                    }
                    updateRegistration(4, viewModelSmallScreen);


                    if (viewModelSmallScreen != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.smallScreen.get())
                        viewModelSmallScreenViewModelSmallScreenGetBooleanTrueBooleanFalseGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSmallScreen.get());
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelSmallScreenViewModelSmallScreenGetBooleanTrueBooleanFalseGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.smallScreen.get() ? 20 : 80
                    viewModelSmallScreenViewMarginTopViewMarginTopViewMarginTopViewMarginTopInt10ViewMarginTopInt10ViewMarginTopInt20ViewMarginTopInt80 = ((viewModelSmallScreenViewModelSmallScreenGetBooleanTrueBooleanFalseGet) ? (20) : (80));
                    // read viewModel.smallScreen.get() ? 10 : 50
                    viewModelSmallScreenInt10Int50 = ((viewModelSmallScreenViewModelSmallScreenGetBooleanTrueBooleanFalseGet) ? (10) : (50));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serialWorks
                        viewModelSerialWorks = viewModel.getSerialWorks();
                    }
                    updateRegistration(5, viewModelSerialWorks);


                    if (viewModelSerialWorks != null) {
                        // read viewModel.serialWorks.get()
                        viewModelSerialWorksGet = viewModelSerialWorks.get();
                    }
            }
            // worksId is read through a plain getter with no listener. It is refreshed only when
            // the model is replaced or everything is invalidated, and it stays 0 when the model is
            // null.
            if ((dirtyFlags & 0x600L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.worksId
                        viewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksId = viewModel.getWorksId();
                    }
            }
            // A null field or null value unboxes to false and is passed as such to
            // setSimilarVisibility.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.similarWorksVisibility
                        viewModelSimilarWorksVisibility = viewModel.getSimilarWorksVisibility();
                    }
                    updateRegistration(7, viewModelSimilarWorksVisibility);


                    if (viewModelSimilarWorksVisibility != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.similarWorksVisibility.get())
                        viewModelSimilarWorksVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSimilarWorksVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descText
                        viewModelDescText = viewModel.getDescText();
                    }
                    updateRegistration(8, viewModelDescText);


                    if (viewModelDescText != null) {
                        // read viewModel.descText.get()
                        viewModelDescTextGet = viewModelDescText.get();
                    }
            }
        }
        // Runs only for a new model or a full invalidation. It hands the model to the buttons
        // include and the same worksId to both custom views.
        if ((dirtyFlags & 0x600L) != 0) {

            this.buttons.setViewModel(viewModel);
            com.talderex.book.reader.view.reader.ReaderFlowerAndVoteViewKt.bindWorksId(this.flowerAndVote, viewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksId);
            com.talderex.book.reader.view.reader.ReaderSimilarWorksViewKt.bindWorksIdForReaderSimilarWorksView(this.similarWorks, viewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksIdViewModelWorksId);
        }
        // Applies the pair of margins computed above: the first to the buttons include root and
        // the second to the title.
        if ((dirtyFlags & 0x610L) != 0) {

            ViewCustomBindingAdapterKt.setLayoutMarginTop(this.buttons.getRoot(), viewModelSmallScreenInt10Int50);
            ViewCustomBindingAdapterKt.setLayoutMarginTop(this.title, viewModelSmallScreenViewMarginTopViewMarginTopViewMarginTopViewMarginTopInt10ViewMarginTopInt10ViewMarginTopInt20ViewMarginTopInt80);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, viewModelDescTextGet);
        }
        // worksV1Get may be null when the model or its field is null, and bindWorks receives it as
        // is.
        if ((dirtyFlags & 0x604L) != 0) {

            com.talderex.book.reader.view.reader.ReaderFlowerAndVoteViewKt.bindWorks(this.flowerAndVote, viewModelWorksV1Get);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.lastPageSeriesCardView.setViewModel(viewModelSerialWorksGet);
        }
        // Visibility is set on the root view of the include rather than on a view inside it.
        if ((dirtyFlags & 0x602L) != 0) {

            this.lastPageSeriesCardView.getRoot().setVisibility(viewModelSerialWorksVisibilityViewVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.similarWorks.setSimilarVisibility(viewModelSimilarWorksVisibilityGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleTextGet);
        }
        // The included bindings run after the parent has passed them their new view models, so
        // they bind in the same frame.
        executeBindingsOn(buttons);
        executeBindingsOn(lastPageSeriesCardView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.serialWorksVisibility
        flag 2 (0x4L): viewModel.worksV1
        flag 3 (0x8L): buttons
        flag 4 (0x10L): viewModel.smallScreen
        flag 5 (0x20L): viewModel.serialWorks
        flag 6 (0x40L): lastPageSeriesCardView
        flag 7 (0x80L): viewModel.similarWorksVisibility
        flag 8 (0x100L): viewModel.descText
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
