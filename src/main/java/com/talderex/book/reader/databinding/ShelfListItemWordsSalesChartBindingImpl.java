/*
 * Keeps the chart item's views in step with a ShelfWordsSalesChartCardViewModel by recording what
 * changed in a bit mask and applying only those changes on the next binding pass. setViewModel, or
 * a notification from one of the six observables the view model exposes, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the mask and reads only the
 * observables whose bit is set. It re-registers those observables so that later changes call back
 * into onFieldChange, and pushes the values into the covers, texts and click listeners. Every read
 * and write of mDirtyFlags happens under the instance lock, so a change arriving during a pass is
 * kept for the next one.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talderex.book.reader.R;

public class ShelfListItemWordsSalesChartBindingImpl extends ShelfListItemWordsSalesChartBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // chart_title and go_more get fixed slots 12 and 13 in the array built by mapBindings.
        // They have ids but no bound values, so they are not among the views whose tags are
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_title, 12);
        sViewsWithIds.put(R.id.go_more, 13);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnGoMoreClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and reused on later passes; executeBindings
     * repoints it at the current view model.
     */
    private OnClickListenerImpl1 mViewModelOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnSettingClickAndroidViewViewOnClickListener;

    public ShelfListItemWordsSalesChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array (indices 0 to 13) with the root and its child views,
        // which the private constructor then casts into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ShelfListItemWordsSalesChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the six cases 0 to 5 in onFieldChange
        // and the six updateRegistration calls.
        super(bindingComponent, root, 6
            , (com.talderex.book.reader.widget.TextView) bindings[12]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[11]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[10]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.talderex.book.reader.widget.GoldTag) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each bound view, now that the references
        // are held in fields.
        this.cover.setTag(null);
        this.cover1.setTag(null);
        this.cover2.setTag(null);
        this.cover3.setTag(null);
        this.info.setTag(null);
        // Slot 1 is the date text; it is held here as a plain android TextView because the base
        // class has no field for it.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.moreBtn.setTag(null);
        this.rankingTag.setTag(null);
        this.recommendSetting.setTag(null);
        this.shelfRecRootView.setTag(null);
        this.worksContainer.setTag(null);
        this.worksTitle.setTag(null);
        // Tags the root with this binding so the library can later find the binding from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get filled even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit the mapping below lists as null. It is part of every mask tested
                // in executeBindings (0xc1, 0xc0, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so the next pass
                // refreshes every view. Assignment replaces any bits already pending.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do; the lock keeps this read
        // consistent with the writers.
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
        // 62 is the id this class uses for viewModel, the same one setViewModel passes to
        // notifyPropertyChanged; any other id returns false as not handled.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in every mask checked in executeBindings, so setting a view model, even
            // the same instance, re-reads all six observables and rewires the click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // casts to the observable type registered in that slot; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRankString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCoverList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelDateString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRankString(androidx.databinding.ObservableField<java.lang.String> ViewModelRankString, int fieldId) {
        // Only a whole-value notification (field id 0) sets bit 0x1; any other id returns false,
        // telling the caller nothing here changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverList(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelCoverList, int fieldId) {
        // Bit 0x4 is tested only by the 0xc4 mask, which refreshes cover1 to cover3 together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateString(androidx.databinding.ObservableField<java.lang.String> ViewModelDateString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 drives only the main cover through the 0xe0 mask.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes made while views are being
        // updated set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRankStringGet = null;
        java.lang.String viewModelCoverListGet0 = null;
        java.lang.String viewModelCoverListGet2 = null;
        java.lang.String viewModelDateStringGet = null;
        // Read once into a local so every block in this pass works against the same view model
        // instance.
        com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelCoverListGet1 = null;
        java.lang.String viewModelCoverUrlGet = null;
        OnClickListenerImpl viewModelOnGoMoreClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence viewModelInfoGet = null;
        OnClickListenerImpl1 viewModelOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnSettingClickAndroidViewViewOnClickListener = null;

        // 0xff covers bits 0 to 7; if none is set, nothing is read and every later check is false
        // as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the item's own bit plus 0x40 (new view model) and 0x80 (invalidateAll);
            // for example, 0xc1 = 0x80 | 0x40 | 0x1 for rankString. A change to the title alone
            // sets 0x2, so only the 0xc2 blocks run and rankingTag is left untouched.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.rankString
                    androidx.databinding.ObservableField<java.lang.String> viewModelRankString = null;
                    if (viewModel != null) {
                        viewModelRankString = viewModel.getRankString();
                    }
                    // Called even when viewModelRankString is null, so that any field watched
                    // before is dropped from slot 0; registration in slot 0 routes later changes
                    // to onFieldChange case 0.
                    updateRegistration(0, viewModelRankString);


                    if (viewModelRankString != null) {
                        // read viewModel.rankString.get()
                        viewModelRankStringGet = viewModelRankString.get();
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                    // With a null view model these three locals stay null, and the
                    // setOnClickListener calls below then clear all three listeners.
                    if (viewModel != null) {
                        // read viewModel::onGoMoreClick
                        viewModelOnGoMoreClickAndroidViewViewOnClickListener = (((mViewModelOnGoMoreClickAndroidViewViewOnClickListener == null) ? (mViewModelOnGoMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnGoMoreClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onSettingClick
                        viewModelOnSettingClickAndroidViewViewOnClickListener = (((mViewModelOnSettingClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSettingClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnSettingClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read viewModel.title
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read viewModel.coverList
                    androidx.databinding.ObservableArrayList<java.lang.String> viewModelCoverList = null;
                    if (viewModel != null) {
                        viewModelCoverList = viewModel.getCoverList();
                    }
                    updateRegistration(2, viewModelCoverList);


                    // Entries missing from a list shorter than three are read as null, leaving
                    // those covers empty.
                    if (viewModelCoverList != null) {
                        // read viewModel.coverList.get(0)
                        viewModelCoverListGet0 = viewModelCoverList.size() > 0 ? viewModelCoverList.get(0) : null;
                        // read viewModel.coverList.get(2)
                        viewModelCoverListGet2 = viewModelCoverList.size() > 2 ? viewModelCoverList.get(2) : null;
                        // read viewModel.coverList.get(1)
                        viewModelCoverListGet1 = viewModelCoverList.size() > 1 ? viewModelCoverList.get(1) : null;
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read viewModel.info
                    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelInfo = null;
                    if (viewModel != null) {
                        viewModelInfo = viewModel.getInfo();
                    }
                    updateRegistration(3, viewModelInfo);


                    if (viewModelInfo != null) {
                        // read viewModel.info.get()
                        viewModelInfoGet = viewModelInfo.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read viewModel.dateString
                    androidx.databinding.ObservableField<java.lang.String> viewModelDateString = null;
                    if (viewModel != null) {
                        viewModelDateString = viewModel.getDateString();
                    }
                    updateRegistration(4, viewModelDateString);


                    if (viewModelDateString != null) {
                        // read viewModel.dateString.get()
                        viewModelDateStringGet = viewModelDateString.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read viewModel.coverUrl
                    androidx.databinding.ObservableField<java.lang.String> viewModelCoverUrl = null;
                    if (viewModel != null) {
                        viewModelCoverUrl = viewModel.getCoverUrl();
                    }
                    updateRegistration(5, viewModelCoverUrl);


                    if (viewModelCoverUrl != null) {
                        // read viewModel.coverUrl.get()
                        viewModelCoverUrlGet = viewModelCoverUrl.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // bindCoverUrl receives null when either the view model or its coverUrl field is null.
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, viewModelCoverUrlGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // List index 0 feeds cover1, index 1 feeds cover2 and index 2 feeds cover3, whatever
            // order the reads above happened in.
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover1, viewModelCoverListGet0);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover2, viewModelCoverListGet1);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover3, viewModelCoverListGet2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // info is a CharSequence, so styled text from the view model reaches the view
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, viewModelInfoGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDateStringGet);
        }
        // The listeners depend only on the view model itself, so they are rewired only when 0x40
        // or 0x80 is set.
        if ((dirtyFlags & 0xc0L) != 0) {

            // moreBtn forwards to onGoMoreClick, recommendSetting to onSettingClick and
            // worksContainer to onClick.
            this.moreBtn.setOnClickListener(viewModelOnGoMoreClickAndroidViewViewOnClickListener);
            this.recommendSetting.setOnClickListener(viewModelOnSettingClickAndroidViewViewOnClickListener);
            this.worksContainer.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTag, viewModelRankStringGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksTitle, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller hand the result straight to
            // setOnClickListener, clearing the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after setValue with a non-null view
            // model.
            this.value.onGoMoreClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue: null in gives null out.
         */
        public OnClickListenerImpl1 setValue(com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel value;
        /**
         * Same contract as the other two listeners: null in gives null out.
         */
        public OnClickListenerImpl2 setValue(com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rankString
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.coverList
        flag 3 (0x8L): viewModel.info
        flag 4 (0x10L): viewModel.dateString
        flag 5 (0x20L): viewModel.coverUrl
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
