/*
 * Keeps a notification row in step with a NotificationItemViewModel: the title text and colour,
 * the time with its colour and visibility, an unread-count badge, an arrow, a more button and the
 * row background. Each of the view model's ten observable fields owns one bit in mDirtyFlags.
 * Field change callbacks and setViewModel set bits and ask for a rebind. executeBindings then
 * takes and clears the bits, rereads only the affected fields, moves observers to the current
 * observables and pushes the values into the views. Clicks on the row and on the more button both
 * come back through _internalCallbackOnClick, which forwards them to whichever view model is set
 * at click time.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talderex.book.reader.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets both click listeners share one dispatch method, told
 * apart by the source id each listener was created with.
 */
public class ViewNotificationItemBindingImpl extends ViewNotificationItemBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, so that mapBindings still gives
        // them a slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // The notification icon gets slot 6, which the constructor passes to the superclass as the
        // third view.
        sViewsWithIds.put(com.talderex.book.reader.R.id.message_notification_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Row click listener, created with source id 1.
     */
    private final android.view.View.OnClickListener mCallback17;
    /**
     * More-button click listener, created with source id 2.
     */
    private final android.view.View.OnClickListener mCallback18;

    public ViewNotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots (0 to 6) cover the root, five bound views and the icon registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewNotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, matching localFieldId 0 to 9 in onFieldChange.
        // The array indices follow the layout's slot numbers, so the arguments are in
        // constructor-parameter order and not in index order.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each bound view, now that the views are
        // held in fields.
        this.announcementUnReadCount.setTag(null);
        this.arrowRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationItemTitle.setTag(null);
        this.notificationMore.setTag(null);
        this.notificationTime.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll, because the pass it triggers attaches
        // them to the views.
        mCallback18 = new OnClickListener(this, 2);
        // Schedules the first full pass, which sets up every view and every observer registration.
        invalidateAll();
    }

    /**
     * Sets only flag 11 (0x800), and that is enough: every mask in executeBindings includes 0x800,
     * so all twelve update blocks run. Plain assignment is used because any other pending bits are
     * covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning a change has not yet reached the views.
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

    /**
     * Variable id 62 is the one setViewModel also announces. Any other id returns false so the
     * caller knows this layout has no such variable. A value of the wrong type makes the cast
     * throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.messagecenter.NotificationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 10 (0x400), which every field mask in executeBindings includes. All ten
     * observables are therefore reread from the new model and their registrations moved, and a
     * null model resets every view to its default.
     */
    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.messagecenter.NotificationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, and each slot marks
     * exactly one dirty bit. Returning true makes the base class schedule a rebind; an unknown
     * slot returns false and nothing is refreshed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleTextColorResId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeTextColorResId((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelShowArrow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelBackgroundColorResId((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelShowAnnouncementUnreadCount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAnnouncementUnreadCount((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelShowMoreButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the notice an ObservableInt sends when its whole value is set. Any other id is
     * ignored, and false means no rebind is needed.
     */
    private boolean onChangeViewModelTitleTextColorResId(androidx.databinding.ObservableInt ViewModelTitleTextColorResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, for the title text; it marks bit 0x2 only.
     */
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the time; it marks bit 0x4, which gates both reading the Date and formatting
     * it into the time view.
     */
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.util.Date> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeTextColorResId(androidx.databinding.ObservableInt ViewModelTimeTextColorResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowArrow(androidx.databinding.ObservableBoolean ViewModelShowArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColorResId(androidx.databinding.ObservableInt ViewModelBackgroundColorResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAnnouncementUnreadCount(androidx.databinding.ObservableBoolean ViewModelShowAnnouncementUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTime(androidx.databinding.ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100, the only bit apart from the view-model and full-refresh bits that updates the
     * badge text.
     */
    private boolean onChangeViewModelAnnouncementUnreadCount(androidx.databinding.ObservableInt ViewModelAnnouncementUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMoreButton(androidx.databinding.ObservableBoolean ViewModelShowMoreButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock before any work starts. A change that
     * arrives during the pass therefore sets fresh bits and triggers another pass, instead of
     * being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, null, false) are what the views receive when the view model or one of
        // its observables is null.
        int viewModelTitleTextColorResIdGet = 0;
        java.lang.CharSequence viewModelTitleTextGet = null;
        java.util.Date viewModelTimeGet = null;
        int viewModelTimeTextColorResIdGet = 0;
        boolean viewModelShowArrowGet = false;
        int viewModelBackgroundColorResIdGet = 0;
        boolean viewModelShowAnnouncementUnreadCountGet = false;
        boolean viewModelShowTimeGet = false;
        int viewModelAnnouncementUnreadCountGet = 0;
        java.lang.String viewModelAnnouncementUnreadCountGetViewModelAnnouncementUnreadCountGetJavaLangString = null;
        boolean viewModelShowMoreButtonGet = false;
        androidx.databinding.ObservableInt viewModelTitleTextColorResId = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleText = null;
        androidx.databinding.ObservableField<java.util.Date> viewModelTime = null;
        androidx.databinding.ObservableInt viewModelTimeTextColorResId = null;
        androidx.databinding.ObservableBoolean viewModelShowArrow = null;
        androidx.databinding.ObservableInt viewModelBackgroundColorResId = null;
        androidx.databinding.ObservableBoolean viewModelShowAnnouncementUnreadCount = null;
        androidx.databinding.ObservableBoolean viewModelShowTime = null;
        androidx.databinding.ObservableInt viewModelAnnouncementUnreadCount = null;
        com.talderex.book.reader.viewmodel.messagecenter.NotificationItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowMoreButton = null;

        // 0xfff covers all twelve flag bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is bit 0x1 plus the view-model bit 0x400 and the full-refresh bit 0x800. The
            // title colour is reread when its own observable fired, when a new model was set, or
            // on invalidateAll. For example, after setViewModel the flags equal 0x400, and 0x400 &
            // 0xc01 is non-zero.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleTextColorResId
                        viewModelTitleTextColorResId = viewModel.getTitleTextColorResId();
                    }
                    // Moves slot 0's listener from the previous observable to this one, or removes
                    // it when null. Later set() calls on it then arrive as localFieldId 0.
                    updateRegistration(0, viewModelTitleTextColorResId);


                    if (viewModelTitleTextColorResId != null) {
                        // read viewModel.titleTextColorResId.get()
                        viewModelTitleTextColorResIdGet = viewModelTitleTextColorResId.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // The same re-registration happens for each field, one slot per observable,
                    // keeping the slot numbers aligned with onFieldChange.
                    updateRegistration(1, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateRegistration(2, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeTextColorResId
                        viewModelTimeTextColorResId = viewModel.getTimeTextColorResId();
                    }
                    updateRegistration(3, viewModelTimeTextColorResId);


                    if (viewModelTimeTextColorResId != null) {
                        // read viewModel.timeTextColorResId.get()
                        viewModelTimeTextColorResIdGet = viewModelTimeTextColorResId.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showArrow
                        viewModelShowArrow = viewModel.getShowArrow();
                    }
                    updateRegistration(4, viewModelShowArrow);


                    if (viewModelShowArrow != null) {
                        // read viewModel.showArrow.get()
                        viewModelShowArrowGet = viewModelShowArrow.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backgroundColorResId
                        viewModelBackgroundColorResId = viewModel.getBackgroundColorResId();
                    }
                    updateRegistration(5, viewModelBackgroundColorResId);


                    if (viewModelBackgroundColorResId != null) {
                        // read viewModel.backgroundColorResId.get()
                        viewModelBackgroundColorResIdGet = viewModelBackgroundColorResId.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showAnnouncementUnreadCount
                        viewModelShowAnnouncementUnreadCount = viewModel.getShowAnnouncementUnreadCount();
                    }
                    updateRegistration(6, viewModelShowAnnouncementUnreadCount);


                    if (viewModelShowAnnouncementUnreadCount != null) {
                        // read viewModel.showAnnouncementUnreadCount.get()
                        viewModelShowAnnouncementUnreadCountGet = viewModelShowAnnouncementUnreadCount.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showTime
                        viewModelShowTime = viewModel.getShowTime();
                    }
                    updateRegistration(7, viewModelShowTime);


                    if (viewModelShowTime != null) {
                        // read viewModel.showTime.get()
                        viewModelShowTimeGet = viewModelShowTime.get();
                    }
            }
            // 0xd00 is 0x100 | 0x400 | 0x800, so the count text is rebuilt only when the count,
            // the model or everything changed.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.announcementUnreadCount
                        viewModelAnnouncementUnreadCount = viewModel.getAnnouncementUnreadCount();
                    }
                    updateRegistration(8, viewModelAnnouncementUnreadCount);


                    // If the observable is null the count stays 0, so the text built below becomes
                    // "0" rather than null.
                    if (viewModelAnnouncementUnreadCount != null) {
                        // read viewModel.announcementUnreadCount.get()
                        viewModelAnnouncementUnreadCountGet = viewModelAnnouncementUnreadCount.get();
                    }

                    // read String.valueOf(viewModel.announcementUnreadCount.get())
                    viewModelAnnouncementUnreadCountGetViewModelAnnouncementUnreadCountGetJavaLangString = java.lang.String.valueOf(viewModelAnnouncementUnreadCountGet);
            }
            // 0xe00 is 0x200 | 0x400 | 0x800. Only the more-button observable, a new model or a
            // full refresh reach this block.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showMoreButton
                        viewModelShowMoreButton = viewModel.getShowMoreButton();
                    }
                    updateRegistration(9, viewModelShowMoreButton);


                    if (viewModelShowMoreButton != null) {
                        // read viewModel.showMoreButton.get()
                        viewModelShowMoreButtonGet = viewModelShowMoreButton.get();
                    }
            }
        }
        // Each view update is guarded by the same mask as the read that produced its value. This
        // ensures a view is only written with a value that was actually read during this pass.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementUnReadCount, viewModelAnnouncementUnreadCountGetViewModelAnnouncementUnreadCountGetJavaLangString);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindVisibility(this.announcementUnReadCount, viewModelShowAnnouncementUnreadCountGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindVisibility(this.arrowRight, viewModelShowArrowGet);
        }
        // Only a full refresh (flag 0x800) attaches the listeners and the wider touch area.
        // setViewModel does not need to redo this, because the listeners look up mViewModel when
        // clicked.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView0.setOnClickListener(mCallback17);
            this.notificationMore.setOnClickListener(mCallback18);
            // The extra touch area is passed as the literal 15; how it is applied is left to
            // bindExtendTouchArea.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindExtendTouchArea(this.notificationMore, 15);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Receives the integer from backgroundColorResId, or 0 when there is no model or
            // observable.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.setBackgroundColor(this.mboundView0, viewModelBackgroundColorResIdGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.notificationItemTitle.setText(viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.setTextColorRes(this.notificationItemTitle, viewModelTitleTextColorResIdGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindVisibility(this.notificationMore, viewModelShowMoreButtonGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The Date may be null here when the model or its time observable is null, and
            // bindNotificationDate receives it unchanged.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindNotificationDate(this.notificationTime, viewModelTimeGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.setTextColorRes(this.notificationTime, viewModelTimeTextColorResIdGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindVisibility(this.notificationTime, viewModelShowTimeGet);
        }
    }
    /**
     * sourceId is the number each OnClickListener was created with in the constructor: 1 for the
     * row, 2 for the more button. Any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talderex.book.reader.viewmodel.messagecenter.NotificationItemViewModel viewModel = mViewModel;



                // With no view model set, a click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the clicked row view to the model.
                    viewModel.onClickItem(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talderex.book.reader.viewmodel.messagecenter.NotificationItemViewModel viewModel = mViewModel;



                // As for the row click, a missing view model makes the more-button click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the clicked more-button view to the model.
                    viewModel.onClickMoreButton(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleTextColorResId
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.time
        flag 3 (0x8L): viewModel.timeTextColorResId
        flag 4 (0x10L): viewModel.showArrow
        flag 5 (0x20L): viewModel.backgroundColorResId
        flag 6 (0x40L): viewModel.showAnnouncementUnreadCount
        flag 7 (0x80L): viewModel.showTime
        flag 8 (0x100L): viewModel.announcementUnreadCount
        flag 9 (0x200L): viewModel.showMoreButton
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
