/*
 * Implements the announcement item binding by tracking eight observable view-model properties,
 * plus the view model itself, as bits in mDirtyFlags. setViewModel, invalidateAll and the onChange
 * handlers set bits under a lock and request a rebind. executeBindings later takes the bits,
 * re-registers listeners on the observables it reads, and updates only the views whose inputs
 * changed. A click on the root goes through one shared callback to the view model's onClickItem,
 * which is read at click time.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

/**
 * Also acts as the click target: the shared OnClickListener created in the constructor calls back
 * into _internalCallbackOnClick.
 */
public class ViewNotificationAnnouncementItemBindingImpl extends ViewNotificationAnnouncementItemBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon has no bound expression, so it is mapped by id to slot 5. Slots 0 to 4 hold the
        // views whose binding tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_notification_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and reused; dirty bit 0x200 decides when it is attached to
     * the root.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public ViewNotificationAnnouncementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root, slots 1 to 4 are the tagged text
        // views, and slot 5 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewNotificationAnnouncementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of tracked observable fields, matching local ids 0 to 7 in
        // onFieldChange and updateRegistration. Slot mapping: 4 is the unread count, 5 the icon, 1
        // the title, 3 notificationTime and 2 time.
        super(bindingComponent, root, 8
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the tags used during lookup. setRootTag then marks the root, so a later bind on
        // that view finds this binding.
        this.announcementUnReadCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationItemTitle.setTag(null);
        this.notificationTime.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the starting all-ones value of mDirtyFlags is
        // replaced by 0x200 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds this object's lock.
        synchronized(this) {
                // Setting only flag 9 is enough to refresh everything, because every mask in
                // executeBindings includes 0x200. For example, 0x200 & 0x304 is nonzero, so the
                // subtitle is re-read too. This is also the only flag that reattaches the click
                // listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one left by setViewModel or a field change that
        // has not been applied yet.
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
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.messagecenter.AnnouncementItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.messagecenter.AnnouncementItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleTextColorResId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelSubTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 4 :
                return onChangeViewModelBackgroundColorResId((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShowAnnouncementUnreadCount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelAnnouncementUnreadCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextColorResId(androidx.databinding.ObservableInt ViewModelTitleTextColorResId, int fieldId) {
        // fieldId 0 means the whole observable changed; any other property id is ignored and
        // leaves no dirty bit. The seven handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.util.Date> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColorResId(androidx.databinding.ObservableInt ViewModelBackgroundColorResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAnnouncementUnreadCount(androidx.databinding.ObservableBoolean ViewModelShowAnnouncementUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnnouncementUnreadCount(androidx.databinding.ObservableInt ViewModelAnnouncementUnreadCount, int fieldId) {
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
        // The flags are copied and reset inside the lock, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTitleTextGet = null;
        java.lang.CharSequence viewModelSubTitleGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleText = null;
        java.util.Date viewModelTimeGet = null;
        boolean viewModelShowAnnouncementUnreadCountGet = false;
        androidx.databinding.ObservableBoolean viewModelShowAnnouncementUnreadCount = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelSubTitle = null;
        // Read once into a local, so all sections see the same view model even if mViewModel is
        // replaced during this pass.
        com.talderex.book.reader.viewmodel.messagecenter.AnnouncementItemViewModel viewModel = mViewModel;
        java.lang.String viewModelAnnouncementUnreadCountGetJavaLangString = null;
        androidx.databinding.ObservableInt viewModelBackgroundColorResId = null;
        androidx.databinding.ObservableInt viewModelTitleTextColorResId = null;
        int viewModelTitleTextColorResIdGet = 0;
        boolean viewModelShowTimeGet = false;
        androidx.databinding.ObservableField<java.util.Date> viewModelTime = null;
        androidx.databinding.ObservableBoolean viewModelShowTime = null;
        androidx.databinding.ObservableInt viewModelAnnouncementUnreadCount = null;
        int viewModelAnnouncementUnreadCountGet = 0;
        int viewModelBackgroundColorResIdGet = 0;

        // 0x3ff covers all ten flags; with no bit set, nothing is read or written.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask pairs one property bit with 0x300 (flags 8 and 9). For example, 0x301 runs
            // when the title color changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextColorResId
                        viewModelTitleTextColorResId = viewModel.getTitleTextColorResId();
                    }
                    // With a null view model the observable stays null, and registering null drops
                    // any listener left on the previous observable; the value then falls back to
                    // 0.
                    updateRegistration(0, viewModelTitleTextColorResId);


                    if (viewModelTitleTextColorResId != null) {
                        // read viewModel.titleTextColorResId.get()
                        viewModelTitleTextColorResIdGet = viewModelTitleTextColorResId.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    updateRegistration(1, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sub_title
                        viewModelSubTitle = viewModel.getSub_title();
                    }
                    updateRegistration(2, viewModelSubTitle);


                    if (viewModelSubTitle != null) {
                        // read viewModel.sub_title.get()
                        viewModelSubTitleGet = viewModelSubTitle.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateRegistration(3, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColorResId
                        viewModelBackgroundColorResId = viewModel.getBackgroundColorResId();
                    }
                    updateRegistration(4, viewModelBackgroundColorResId);


                    if (viewModelBackgroundColorResId != null) {
                        // read viewModel.backgroundColorResId.get()
                        viewModelBackgroundColorResIdGet = viewModelBackgroundColorResId.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAnnouncementUnreadCount
                        viewModelShowAnnouncementUnreadCount = viewModel.getShowAnnouncementUnreadCount();
                    }
                    updateRegistration(5, viewModelShowAnnouncementUnreadCount);


                    if (viewModelShowAnnouncementUnreadCount != null) {
                        // read viewModel.showAnnouncementUnreadCount.get()
                        viewModelShowAnnouncementUnreadCountGet = viewModelShowAnnouncementUnreadCount.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTime
                        viewModelShowTime = viewModel.getShowTime();
                    }
                    updateRegistration(6, viewModelShowTime);


                    if (viewModelShowTime != null) {
                        // read viewModel.showTime.get()
                        viewModelShowTimeGet = viewModelShowTime.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.announcementUnreadCount
                        viewModelAnnouncementUnreadCount = viewModel.getAnnouncementUnreadCount();
                    }
                    updateRegistration(7, viewModelAnnouncementUnreadCount);


                    // When the view model or its count observable is missing, the count stays 0
                    // and the label shows "0"; a count of 12 becomes the text "12".
                    if (viewModelAnnouncementUnreadCount != null) {
                        // read viewModel.announcementUnreadCount.get()
                        viewModelAnnouncementUnreadCountGet = viewModelAnnouncementUnreadCount.get();
                    }


                    // read String.valueOf(viewModel.announcementUnreadCount.get())
                    viewModelAnnouncementUnreadCountGetJavaLangString = java.lang.String.valueOf(viewModelAnnouncementUnreadCountGet);
            }
        }
        // The write phase tests the same masks as the read phase, so a view changes only when one
        // of its inputs or the whole view model changed.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementUnReadCount, viewModelAnnouncementUnreadCountGetJavaLangString);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The unread label's text and its visibility use separate flags, so toggling
            // visibility does not rewrite the count text.
            ViewCustomBindingAdapterKt.bindVisibility(this.announcementUnReadCount, viewModelShowAnnouncementUnreadCountGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only when 0x200 is set, which happens on the first bind and after
            // invalidateAll.
            this.mboundView0.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Receives 0 when there is no view model or no background observable.
            ViewCustomBindingAdapterKt.setBackgroundColor(this.mboundView0, viewModelBackgroundColorResIdGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Receives 0 when the title-color observable or the view model is absent.
            ViewCustomBindingAdapterKt.setTextColorRes(this.notificationItemTitle, viewModelTitleTextColorResIdGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The constant 24 is passed unchanged with every title update.
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.notificationItemTitle, viewModelTitleTextGet, 24);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationTime, viewModelSubTitleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // A null Date is passed through when the time observable is empty or absent.
            ViewCustomBindingAdapterKt.bindAnnouncementDate(this.time, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            ViewCustomBindingAdapterKt.bindVisibility(this.time, viewModelShowTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so whichever view model is current handles the click; if none is
        // set, the click does nothing.
        com.talderex.book.reader.viewmodel.messagecenter.AnnouncementItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // callbackArg_0 is the clicked view, which is the root layout this listener is
            // attached to.
            viewModel.onClickItem(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleTextColorResId
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.sub_title
        flag 3 (0x8L): viewModel.time
        flag 4 (0x10L): viewModel.backgroundColorResId
        flag 5 (0x20L): viewModel.showAnnouncementUnreadCount
        flag 6 (0x40L): viewModel.showTime
        flag 7 (0x80L): viewModel.announcementUnreadCount
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
