/*
 * Keeps the views of one message-center list item in step with a DoubanReadMessageItemViewModel
 * and sends clicks on the inner layout to that model. The model's nine observables are registered
 * under local field ids 0 to 8. A change to one of them sets a matching bit in mDirtyFlags; 0x200
 * marks a new model and 0x400 marks a full invalidation. executeBindings takes and clears those
 * bits, re-reads only the observables whose masks match, and pushes the values into the views
 * through binding adapters. showMessageTitle chooses between the plain and centered title views,
 * and together with showTime it also chooses between the two time views.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.generated.callback.OnClickListener;
import com.talderex.book.reader.viewmodel.messagecenter.DoubanReadMessageItemViewModel;
import com.talderex.book.reader.widget.TextView;

import java.util.Date;

/**
 * Implements the callback listener interface so that one OnClickListener instance can send clicks
 * back through _internalCallbackOnClick.
 */
public class ViewNotificationDouReadMessageItemBindingImpl extends ViewNotificationDouReadMessageItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the icon and the divider, which have no binding expressions, to slots 8 and
     * 9 of the array that mapBindings fills, so the constructor can pick them up by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_notification_icon, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;

    /**
     * Bits 0x1 to 0x100 are the nine observables in local field order, 0x200 is the view model and
     * 0x400 is a full invalidation. Bits 0x800 to 0x4000 exist only inside executeBindings. The
     * field starts with every bit set, and the constructor's invalidateAll then replaces that with
     * 0x400.
     */
    private long mDirtyFlags = -1L;

    public ViewNotificationDouReadMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 and 1 hold the root LinearLayout and the inner ConstraintLayout, slots 2 to 7
        // hold the bound text views, and slots 8 and 9 hold the icon and the divider, so the array
        // size is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewNotificationDouReadMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 9 is the number of observables this binding can watch, one for each local field id from
        // 0 to 8.
        super(bindingComponent, root, 9
                , (TextView) bindings[7]
                , (View) bindings[9]
                , (ImageView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // Clears the tag that mapBindings used to find each bound view, now that the view is held
        // in a field.
        announcementUnReadCount.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        notificationItemTitle.setTag(null);
        notificationItemTitleCentered.setTag(null);
        notificationTime.setTag(null);
        time.setTag(null);
        timeCentered.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, no view shows data from a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every field mask tested in executeBindings (0x601, 0x602, up to
            // 0x740), so this bit alone forces every view to be rebound.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including a full invalidation that has not run yet;
            // executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (62 == variableId) {
            setViewModel((DoubanReadMessageItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DoubanReadMessageItemViewModel ViewModel) {
        // The new model's observables are registered later in executeBindings, where
        // updateRegistration moves each watched slot from the old model's object to the new one.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x200 is in every field mask, so every value is re-read from the new model. 0x400 is
            // not set here, so the click listener is not attached again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings, so
        // case n matches the observable registered as n. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleTextColorResId((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelTitleText((ObservableField<CharSequence>) object, fieldId);
            case 2:
                return onChangeViewModelSubTitle((ObservableField<CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelShowdouReadMessageUnreadCount((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelTime((ObservableField<Date>) object, fieldId);
            case 5:
                return onChangeViewModelBackgroundColorResId((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelShowTime((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelDouReadMessageUnreadCount((ObservableInt) object, fieldId);
            case 8:
                return onChangeViewModelShowMessageTitle((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitleTextColorResId(ObservableInt ViewModelTitleTextColorResId, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how set on ObservableInt,
        // ObservableField and ObservableBoolean reports a change. Any other fieldId leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(ObservableField<CharSequence> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubTitle(ObservableField<CharSequence> ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowdouReadMessageUnreadCount(ObservableBoolean ViewModelShowdouReadMessageUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(ObservableField<Date> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBackgroundColorResId(ObservableInt ViewModelBackgroundColorResId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowTime(ObservableBoolean ViewModelShowTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDouReadMessageUnreadCount(ObservableInt ViewModelDouReadMessageUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is also part of mask 0x740, so a change to showMessageTitle re-evaluates the time
     * views as well as the title views.
     */
    private boolean onChangeViewModelShowMessageTitle(ObservableBoolean ViewModelShowMessageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are being set marks fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitleTextColorResIdGet = 0;
        CharSequence viewModelTitleTextGet = null;
        CharSequence viewModelSubTitleGet = null;
        // mViewModel is read once into a local. If it is null, every observable stays null and the
        // defaults below get bound: 0 for ints, null for text and date, false for flags.
        DoubanReadMessageItemViewModel viewModel = mViewModel;
        int viewModelBackgroundColorResIdGet = 0;
        boolean viewModelShowMessageTitleGet = false;
        boolean viewModelShowdouReadMessageUnreadCountGet = false;
        String viewModelDouReadMessageUnreadCountToString = null;
        Date viewModelTimeGet = null;
        boolean viewModelShowTimeShowMessageTitleNot = false;
        int viewModelDouReadMessageUnreadCountGet = 0;
        boolean viewModelShowMessageTitleNot = false;
        boolean viewModelShowTimeGet = false;
        ObservableBoolean viewModelShowMessageTitle = null;
        boolean viewModelShowTimeShowMessageTitle = false;

        // 0x7ff covers the nine observables, the model and a full invalidation. The derived bits
        // above 0x7ff are only added inside this block.
        if ((dirtyFlags & 0x7ffL) != 0) {

                ObservableInt viewModelTitleTextColorResId = null;
                ObservableField<CharSequence> viewModelTitleText = null;
                ObservableField<CharSequence> viewModelSubTitle = null;
                ObservableBoolean viewModelShowdouReadMessageUnreadCount = null;
                ObservableField<Date> viewModelTime = null;
                ObservableInt viewModelBackgroundColorResId = null;
                ObservableBoolean viewModelShowTime = null;
                ObservableInt viewModelDouReadMessageUnreadCount = null;


            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleTextColorResId
                    viewModelTitleTextColorResId = viewModel.getTitleTextColorResId();
                }
                // Registering under id 0 replaces any earlier registration on that id. A null
                // value removes the old listener, so an observable from a replaced or missing
                // model is no longer watched.
                updateRegistration(0, viewModelTitleTextColorResId);


                if (viewModelTitleTextColorResId != null) {
                    // read viewModel.titleTextColorResId.get()
                    viewModelTitleTextColorResIdGet = viewModelTitleTextColorResId.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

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
            if ((dirtyFlags & 0x604L) != 0) {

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
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showdouReadMessageUnreadCount
                    viewModelShowdouReadMessageUnreadCount = viewModel.getShowdouReadMessageUnreadCount();
                }
                updateRegistration(3, viewModelShowdouReadMessageUnreadCount);


                if (viewModelShowdouReadMessageUnreadCount != null) {
                    // read viewModel.showdouReadMessageUnreadCount.get()
                    viewModelShowdouReadMessageUnreadCountGet = viewModelShowdouReadMessageUnreadCount.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                updateRegistration(4, viewModelTime);


                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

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
            if ((dirtyFlags & 0x740L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTime
                    viewModelShowTime = viewModel.getShowTime();
                }
                updateRegistration(6, viewModelShowTime);


                if (viewModelShowTime != null) {
                    // read viewModel.showTime.get()
                    viewModelShowTimeGet = viewModelShowTime.get();
                }
                // When showTime is true, 0x4000 and 0x1000 are added, and these make the block
                // below read showMessageTitle even if its own mask 0x700 did not match. When
                // showTime is false, 0x2800 is added and that read is skipped. Example: only
                // showTime changes to true, giving 0x40, which matches 0x740 but not 0x700, and
                // the 0x5000 block supplies the title flag.
                if ((dirtyFlags & 0x740L) != 0) {
                    if (viewModelShowTimeGet) {
                        dirtyFlags |= 0x5000L;
                    } else {
                        dirtyFlags |= 0x2800L;
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.douReadMessageUnreadCount
                    viewModelDouReadMessageUnreadCount = viewModel.getDouReadMessageUnreadCount();
                }
                updateRegistration(7, viewModelDouReadMessageUnreadCount);


                if (viewModelDouReadMessageUnreadCount != null) {
                    // read viewModel.douReadMessageUnreadCount.get()
                    viewModelDouReadMessageUnreadCountGet = viewModelDouReadMessageUnreadCount.get();
                }


                // read String.valueOf(viewModel.douReadMessageUnreadCount.get())
                viewModelDouReadMessageUnreadCountToString = String.valueOf(viewModelDouReadMessageUnreadCountGet);
            }
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showMessageTitle
                    viewModelShowMessageTitle = viewModel.getShowMessageTitle();
                }
                updateRegistration(8, viewModelShowMessageTitle);


                if (viewModelShowMessageTitle != null) {
                    // read viewModel.showMessageTitle.get()
                    viewModelShowMessageTitleGet = viewModelShowMessageTitle.get();
                }


                // read !viewModel.showMessageTitle.get()
                viewModelShowMessageTitleNot = !viewModelShowMessageTitleGet;
            }
        }
        // Re-reads showMessageTitle straight from mViewModel, so the time views below get its
        // current value when only showTime changed in this pass.
        if ((dirtyFlags & 0x5000L) != 0) {

                // read viewModel.showMessageTitle
                viewModelShowMessageTitle = (mViewModel != null) ? mViewModel.getShowMessageTitle() : null;
            updateRegistration(8, viewModelShowMessageTitle);


            if (viewModelShowMessageTitle != null) {
                // read viewModel.showMessageTitle.get()
                viewModelShowMessageTitleGet = viewModelShowMessageTitle.get();
            }
            if ((dirtyFlags & 0x1000L) != 0) {

                    // read !viewModel.showMessageTitle.get()
                    viewModelShowMessageTitleNot = !viewModelShowMessageTitleGet;
            }
        }


        // Example: showTime true and showMessageTitle false give false for time and true for
        // timeCentered. When showTime is false, both get false whatever the title flag is.
        if ((dirtyFlags & 0x740L) != 0) {
            // read viewModel.showTime.get() ? !viewModel.showMessageTitle.get() : false
            viewModelShowTimeShowMessageTitleNot = viewModelShowTimeGet ? viewModelShowMessageTitleNot : false;
            // read viewModel.showTime.get() ? viewModel.showMessageTitle.get() : false
            viewModelShowTimeShowMessageTitle = viewModelShowTimeGet ? viewModelShowMessageTitleGet : false;
        }

        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.announcementUnReadCount, viewModelDouReadMessageUnreadCountToString);
            }
        if ((dirtyFlags & 0x608L) != 0) {

            ViewCustomBindingAdapterKt.bindVisibility(this.announcementUnReadCount, viewModelShowdouReadMessageUnreadCountGet);
            }
        // 0x400 is set only by invalidateAll, so the listener is attached once per full bind. It
        // looks up the model when clicked, so setting a new model needs no reattach.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            ViewCustomBindingAdapterKt.setBackgroundColor(this.mboundView1, viewModelBackgroundColorResIdGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Both title views get the same colour resource, which is 0 when there is no model.
            ViewCustomBindingAdapterKt.setTextColorRes(this.notificationItemTitle, viewModelTitleTextColorResIdGet);
            ViewCustomBindingAdapterKt.setTextColorRes(this.notificationItemTitleCentered, viewModelTitleTextColorResIdGet);
            }
        if ((dirtyFlags & 0x700L) != 0) {

            ViewCustomBindingAdapterKt.bindVisibility(this.notificationItemTitle, viewModelShowMessageTitleGet);
            ViewCustomBindingAdapterKt.bindVisibility(this.notificationItemTitleCentered, viewModelShowMessageTitleNot);
            ViewCustomBindingAdapterKt.bindVisibility(this.notificationTime, viewModelShowMessageTitleGet);
            }
        if ((dirtyFlags & 0x602L) != 0) {

            // Only a titleText change, a new model or a full bind runs this. 24 is a constant, not
            // a value read from the model.
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.notificationItemTitle, viewModelTitleTextGet, 24);
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.notificationItemTitleCentered, viewModelTitleTextGet, 24);
            }
        if ((dirtyFlags & 0x604L) != 0) {

            // notificationTime is given the sub_title text, not a date; the Date goes to time and
            // timeCentered below.
            TextViewBindingAdapter.setText(this.notificationTime, viewModelSubTitleGet);
            }
        if ((dirtyFlags & 0x610L) != 0) {

            // Both date views get the same Date, which is null when there is no model or no time
            // observable.
            ViewCustomBindingAdapterKt.bindNotificationDate(this.time, viewModelTimeGet);
            ViewCustomBindingAdapterKt.bindNotificationDate(this.timeCentered, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x740L) != 0) {

            ViewCustomBindingAdapterKt.bindVisibility(this.time, viewModelShowTimeShowMessageTitle);
            ViewCustomBindingAdapterKt.bindVisibility(this.timeCentered, viewModelShowTimeShowMessageTitleNot);
            }
    }

    /**
     * sourceId is not used. If no model is set at click time, the click is dropped; otherwise the
     * clicked view is passed to onClickItem.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DoubanReadMessageItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickItem(callbackArg_0);
        }
    }
}
