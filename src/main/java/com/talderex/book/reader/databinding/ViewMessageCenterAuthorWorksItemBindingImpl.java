/*
 * Concrete binding for the author-works row: it keeps the row's pending work as bits in
 * mDirtyFlags and applies only the flagged updates in executeBindings. The onChange handlers set
 * bits 1 through 128 when one of the model's eight observables reports a change, setViewModel sets
 * 256, and invalidateAll sets 512. Every update mask in executeBindings contains 256 and 512, so a
 * new model or a full invalidation refreshes all views. executeBindings also re-registers each
 * observable under the slot number that onFieldChange switches on. The root's click goes through
 * mCallback11 to _internalCallbackOnClick and the current model.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.generated.callback.OnClickListener;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.viewmodel.messagecenter.AuthorWorksItemViewModel;

import java.util.Date;

public class ViewMessageCenterAuthorWorksItemBindingImpl extends ViewMessageCenterAuthorWorksItemBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects just the six bound views, with no included layouts
     * and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout, which receives the background color and the row click.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and installed on the root during the first
     * full bind.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * Set of pending updates, read and cleared under the instance lock. The constructor replaces
     * this initial all-ones value with 512 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewMessageCenterAuthorWorksItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array that mapBindings fills, one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewMessageCenterAuthorWorksItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to views as 0 root, 1 cover, 2 title, 3 detail, 4 time and 5 unread
        // count. 8 is the number of observable slots used by updateRegistration.
        super(bindingComponent, root, 8, (TextView) bindings[3], (WorksCoverView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared after mapBindings has used them to locate the views.
        this.mboundView0.setTag(null);
        this.messageAuthorWorksDetail.setTag(null);
        this.messageAuthorWorksIcon.setTag(null);
        this.messageAuthorWorksTime.setTag(null);
        this.messageAuthorWorksTitle.setTag(null);
        this.messageAuthorWorksUnreadCount.setTag(null);
        setRootTag(root);
        this.mCallback11 = new OnClickListener(this, 1);
        // Schedules the first bind so every view gets its initial value and the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 512 alone falls inside every mask in
            // executeBindings, so all branches run on the next pass.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the moment any bit is set until executeBindings clears the flags.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 62 is handled, and it is routed to setViewModel; any other id returns
        // false and changes nothing.
        if (62 == variableId) {
            setViewModel((AuthorWorksItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AuthorWorksItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 256 is in every update mask, so the next pass re-reads the whole row and
            // re-registers each observable from the new model, or resets views to defaults when
            // the model is null.
            this.mDirtyFlags |= 256L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case n must
        // match slot n there. A true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleTextColorResId((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelTitleText((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelUnreadCount((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelTimeTextColorResId((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelBackgroundColorResId((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelShowUnreadCount((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelDetailText((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelDetailTextColorResId((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitleTextColorResId(ObservableInt ViewModelTitleTextColorResId, int fieldId) {
        // fieldId 0 means the whole observable changed, and other ids are ignored. Every handler
        // below follows this pattern and sets only its own bit, here 1 for the title color.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelTitleText(ObservableField<CharSequence> ViewModelTitleText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelUnreadCount(ObservableInt ViewModelUnreadCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: the unread count goes from 3 to 5, so this sets bit 4. In the next
            // executeBindings only the 772 mask matches, slot 2 is re-registered, and the count
            // view's text becomes "5".
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelTimeTextColorResId(ObservableInt ViewModelTimeTextColorResId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelBackgroundColorResId(ObservableInt ViewModelBackgroundColorResId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelShowUnreadCount(ObservableBoolean ViewModelShowUnreadCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeViewModelDetailText(ObservableField<CharSequence> ViewModelDetailText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeViewModelDetailTextColorResId(ObservableInt ViewModelDetailTextColorResId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<CharSequence> observableField;
        ObservableInt observableInt;
        ObservableInt observableInt2;
        ObservableBoolean observableBoolean;
        ObservableField<CharSequence> observableField3;
        ObservableInt observableInt3;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change reported while views are being
            // updated then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults (0, null, false) are what the views receive when the model or one of its
        // observables is null.
        int viewModelTitleTextColorResIdGet = 0;
        String viewModelWorksUri = null;
        CharSequence viewModelTitleTextGet = null;
        Date viewModelTimeGet = null;
        int viewModelTimeTextColorResIdGet = 0;
        String viewModelUnreadCountToString = null;
        boolean viewModelShowUnreadCountGet = false;
        int viewModelBackgroundColorResIdGet = 0;
        CharSequence viewModelDetailTextGet = null;
        int viewModelDetailTextColorResIdGet = 0;
        AuthorWorksItemViewModel viewModel = this.mViewModel;
        // 1023 covers all ten bits. Each mask below combines one observable's bit with 256 and
        // 512; for example, 769 = 512 + 256 + 1 for the title color.
        if ((1023 & dirtyFlags) != 0) {
            if ((dirtyFlags & 769) != 0) {
                if (viewModel != null) {
                    observableInt3 = viewModel.getTitleTextColorResId();
                } else {
                    observableInt3 = null;
                }
                // Replaces whatever listener slot 0 held; passing null just drops the old
                // registration.
                updateRegistration(0, observableInt3);
                if (observableInt3 != null) {
                    viewModelTitleTextColorResIdGet = observableInt3.get();
                }
            }
            if ((dirtyFlags & 770) != 0) {
                if (viewModel != null) {
                    observableField = viewModel.getTitleText();
                } else {
                    observableField = null;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    viewModelTitleTextGet = observableField.get();
                }
            }
            if ((dirtyFlags & 772) != 0) {
                if (viewModel != null) {
                    observableInt2 = viewModel.getUnreadCount();
                } else {
                    observableInt2 = null;
                }
                updateRegistration(2, observableInt2);
                // A missing model or observable yields the text "0".
                viewModelUnreadCountToString = String.valueOf(observableInt2 != null ? observableInt2.get() : 0);
            }
            // Time and works URI come from plain getters, not observables, so they refresh only
            // when bit 256 or 512 is set, never from a field change.
            if ((768 & dirtyFlags) != 0 && viewModel != null) {
                viewModelTimeGet = viewModel.getTime();
                viewModelWorksUri = viewModel.getWorksUri();
            }
            if ((dirtyFlags & 776) != 0) {
                if (viewModel != null) {
                    observableInt = viewModel.getTimeTextColorResId();
                } else {
                    observableInt = null;
                }
                updateRegistration(3, observableInt);
                if (observableInt != null) {
                    viewModelTimeTextColorResIdGet = observableInt.get();
                }
            }
            if ((dirtyFlags & 784) != 0) {
                if (viewModel != null) {
                    observableInt2 = viewModel.getBackgroundColorResId();
                } else {
                    observableInt2 = null;
                }
                updateRegistration(4, observableInt2);
                if (observableInt2 != null) {
                    viewModelBackgroundColorResIdGet = observableInt2.get();
                }
            }
            if ((dirtyFlags & 800) != 0) {
                if (viewModel != null) {
                    observableBoolean = viewModel.getShowUnreadCount();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(5, observableBoolean);
                if (observableBoolean != null) {
                    viewModelShowUnreadCountGet = observableBoolean.get();
                }
            }
            if ((dirtyFlags & 832) != 0) {
                if (viewModel != null) {
                    observableField3 = viewModel.getDetailText();
                } else {
                    observableField3 = null;
                }
                updateRegistration(6, observableField3);
                if (observableField3 != null) {
                    viewModelDetailTextGet = observableField3.get();
                }
            }
            if ((dirtyFlags & 896) != 0) {
                if (viewModel != null) {
                    observableInt = viewModel.getDetailTextColorResId();
                } else {
                    observableInt = null;
                }
                updateRegistration(7, observableInt);
                if (observableInt != null) {
                    viewModelDetailTextColorResIdGet = observableInt.get();
                }
            }
        }
        if ((dirtyFlags & 512) != 0) {
            // The listener is attached only on a full invalidation. A new model does not need it
            // reattached, because the callback reads mViewModel at click time.
            this.mboundView0.setOnClickListener(this.mCallback11);
        }
        if ((dirtyFlags & 784) != 0) {
            ViewCustomBindingAdapterKt.setBackgroundColor(this.mboundView0, viewModelBackgroundColorResIdGet);
        }
        if ((dirtyFlags & 896) != 0) {
            ViewCustomBindingAdapterKt.setTextColorRes(this.messageAuthorWorksDetail, viewModelDetailTextColorResIdGet);
        }
        if ((dirtyFlags & 832) != 0) {
            // The detail text goes through the custom line-height adapter rather than
            // TextViewBindingAdapter, so text and spacing are applied in one call.
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.messageAuthorWorksDetail, viewModelDetailTextGet, 21);
        }
        // Cover and date share the 768 mask because both values were read together above.
        if ((dirtyFlags & 768) != 0) {
            ViewCustomBindingAdapterKt.bindWorksCoverUrl(this.messageAuthorWorksIcon, viewModelWorksUri);
            ViewCustomBindingAdapterKt.bindNotificationDate(this.messageAuthorWorksTime, viewModelTimeGet);
        }
        if ((dirtyFlags & 776) != 0) {
            ViewCustomBindingAdapterKt.setTextColorRes(this.messageAuthorWorksTime, viewModelTimeTextColorResIdGet);
        }
        if ((dirtyFlags & 770) != 0) {
            TextViewBindingAdapter.setText(this.messageAuthorWorksTitle, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 769) != 0) {
            ViewCustomBindingAdapterKt.setTextColorRes(this.messageAuthorWorksTitle, viewModelTitleTextColorResIdGet);
        }
        if ((dirtyFlags & 772) != 0) {
            TextViewBindingAdapter.setText(this.messageAuthorWorksUnreadCount, viewModelUnreadCountToString);
        }
        if ((dirtyFlags & 800) != 0) {
            // Visibility follows showUnreadCount on its own; the count text is still updated while
            // the view is hidden.
            ViewCustomBindingAdapterKt.bindVisibility(this.messageAuthorWorksUnreadCount, viewModelShowUnreadCountGet);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AuthorWorksItemViewModel viewModel = this.mViewModel;
        // sourceId is not checked because mCallback11 is the only callback. A click with no model
        // set is dropped.
        if (viewModel != null) {
            viewModel.onClickItem(callbackArg_0);
        }
    }
}
