/*
 * Keeps a nine-view comment row in step with a CommentItemViewModel for the sw600dp layout
 * variant. Each observable field of the view model owns one bit of mDirtyFlags. setViewModel sets
 * bit 0x200 and invalidateAll sets bit 0x400, and every mask in executeBindings includes both of
 * those bits, so either call refreshes every view. A change to a registered field arrives through
 * onFieldChange, which sets only that field's bit and lets the base class schedule a rebind.
 * executeBindings then takes and clears the flags under the lock, re-reads and re-registers the
 * dirty fields, and writes only the views whose bits were set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the root ConstraintLayout and a plain View itself, because the base class has no fields
 * for them.
 */
public class ViewProfileCommentItemBindingSw600dpImpl extends ViewProfileCommentItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id-only views, mapBindings finds views only through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView8;

    public ViewProfileCommentItemBindingSw600dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns nine views in an array indexed by tag number: index 0
        // is the root ConstraintLayout and 8 is the plain View. The casts in the private
        // constructor depend on that tag order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewProfileCommentItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null view arguments are the base fields this layout variant has no view for.
        // Code that uses the base class must tolerate those fields being null here.
        super(bindingComponent, root, 9
            , null
            , (com.talderex.book.reader.widget.AuthorTag) bindings[4]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (com.talderex.book.reader.widget.VipTag) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , null
            , null
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , null
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been taken from the bindings array, so the
        // marker that mapBindings matched does not stay on it.
        this.authorLabel.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.commentContent.setTag(null);
        this.commentQuote.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView8 has no value of its own; executeBindings only hides or shows it together
        // with the comment quote.
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.time.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root's tag, so a later bind call on the same root view can
        // find it.
        setRootTag(root);
        // Called last so that every view field is assigned before the first rebind is scheduled;
        // it also replaces the all-ones starting flags with 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x400 alone already falls inside every mask in
                // executeBindings, so any bits set earlier add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; this binding has no contained bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the generated id of the viewModel variable. Any other id is rejected with false
        // and nothing changes.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.CommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.CommentItemViewModel ViewModel) {
        // 0x200 is in every mask of executeBindings, so a new view model, or null, makes every
        // field be re-read. Its listeners then move from the old view model's observables to the
        // new ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that the viewModel property changed; the rebind itself
        // is posted by requestRebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave the observable in updateRegistration,
        // and slot N sets flag 1 << N. For example, slot 6 (contentMaxLines) sets 0x40. An unknown
        // slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabelIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCommentQuote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCommentContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeString((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelBadgeIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelContentMaxLines((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCommentQuoteIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabelIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLabelIsGone, int fieldId) {
        // ObservableField.set reports its change with field id 0, and any other id is ignored with
        // false. Returning true after marking bit 0x1 tells the base class to schedule
        // executeBindings; the eight handlers below follow the same pattern with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentQuote(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentQuote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentContent(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeString(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBadgeIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentMaxLines(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContentMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentQuoteIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCommentQuoteIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that lands during this pass sets
        // fresh bits and schedules another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null text, zero lines, false) are what the views receive when the view
        // model, or one of its fields, is null.
        java.lang.String ViewModelCommentQuoteGetValue = null;
        com.talderex.book.reader.viewmodel.profile.CommentItemViewModel ViewModel = mViewModel;
        int ViewModelContentMaxLinesGetValue = 0;
        boolean ViewModelBadgeIsGoneGetValue = false;
        java.lang.CharSequence ViewModelTimeStringGetValue = null;
        java.lang.String ViewModelAvatarUrlGetValue = null;
        java.lang.String ViewModelCommentContentGetValue = null;
        boolean ViewModelLabelIsGoneGetValue = false;
        android.view.View.OnClickListener ViewModelOnClickCallback = null;
        boolean ViewModelCommentQuoteIsGoneGetValue = false;
        java.lang.String ViewModelUserNameGetValue = null;

        // 0x7ff covers all eleven flags. With none set, nothing is read, and every write below is
        // skipped too, since each write mask lies inside 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read block fires for its own bit, for 0x200 or for 0x400. For example, a lone
            // labelIsGone change (0x1) matches 0x601 but not 0x602, so only that field is re-read.
            if ((dirtyFlags & 0x601L) != 0) {
                        // read ViewModel.labelIsGone
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLabelIsGone = ViewModel != null ? ViewModel.getLabelIsGone() : null;
                        // Registering slot 0 on the current observable, or on null when there is
                        // none, swaps the listener so that only the present view model's field can
                        // set bit 0x1. safeUnbox on the next line turns a null Boolean into false.
                        updateRegistration(0, ViewModelLabelIsGone);
                        // read ViewModel.labelIsGone.get()
                        ViewModelLabelIsGoneGetValue = ViewDataBinding.safeUnbox(ViewModelLabelIsGone != null ? ViewModelLabelIsGone.get() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                        // read ViewModel.commentQuote
                        androidx.databinding.ObservableField<java.lang.String> ViewModelCommentQuote = ViewModel != null ? ViewModel.getCommentQuote() : null;
                        updateRegistration(1, ViewModelCommentQuote);
                        // read ViewModel.commentQuote.get()
                        ViewModelCommentQuoteGetValue = ViewModelCommentQuote != null ? ViewModelCommentQuote.get() : null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                        // read ViewModel.commentContent
                        androidx.databinding.ObservableField<java.lang.String> ViewModelCommentContent = ViewModel != null ? ViewModel.getCommentContent() : null;
                        updateRegistration(2, ViewModelCommentContent);
                        // read ViewModel.commentContent.get()
                        ViewModelCommentContentGetValue = ViewModelCommentContent != null ? ViewModelCommentContent.get() : null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                        // read ViewModel.timeString
                        androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTimeString = ViewModel != null ? ViewModel.getTimeString() : null;
                        updateRegistration(3, ViewModelTimeString);
                        // read ViewModel.timeString.get()
                        ViewModelTimeStringGetValue = ViewModelTimeString != null ? ViewModelTimeString.get() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                        // read ViewModel.badgeIsGone
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBadgeIsGone = ViewModel != null ? ViewModel.getBadgeIsGone() : null;
                        updateRegistration(4, ViewModelBadgeIsGone);
                        // read ViewModel.badgeIsGone.get()
                        ViewModelBadgeIsGoneGetValue = ViewDataBinding.safeUnbox(ViewModelBadgeIsGone != null ? ViewModelBadgeIsGone.get() : null);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                        // read ViewModel.avatarUrl
                        androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl = ViewModel != null ? ViewModel.getAvatarUrl() : null;
                        updateRegistration(5, ViewModelAvatarUrl);
                        // read ViewModel.avatarUrl.get()
                        ViewModelAvatarUrlGetValue = ViewModelAvatarUrl != null ? ViewModelAvatarUrl.get() : null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                        // read ViewModel.contentMaxLines
                        androidx.databinding.ObservableField<java.lang.Integer> ViewModelContentMaxLines = ViewModel != null ? ViewModel.getContentMaxLines() : null;
                        updateRegistration(6, ViewModelContentMaxLines);
                        // read ViewModel.contentMaxLines.get()
                        ViewModelContentMaxLinesGetValue = ViewDataBinding.safeUnbox(ViewModelContentMaxLines != null ? ViewModelContentMaxLines.get() : null);
            }
            // The click callback comes from a plain getter and is never registered. It is
            // refreshed only when the view model is replaced or everything is invalidated, which
            // are the two bits of 0x600.
            if ((dirtyFlags & 0x600L) != 0) {
                        // read ViewModel.onClickCallback
                        ViewModelOnClickCallback = ((ViewModel != null) ? ViewModel.getOnClickCallback() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                        // read ViewModel.userName
                        androidx.databinding.ObservableField<java.lang.String> ViewModelUserName = ViewModel != null ? ViewModel.getUserName() : null;
                        updateRegistration(7, ViewModelUserName);
                        // read ViewModel.userName.get()
                        ViewModelUserNameGetValue = ViewModelUserName != null ? ViewModelUserName.get() : null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                        // read ViewModel.commentQuoteIsGone
                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCommentQuoteIsGone = ViewModel != null ? ViewModel.getCommentQuoteIsGone() : null;
                        updateRegistration(8, ViewModelCommentQuoteIsGone);
                        // read ViewModel.commentQuoteIsGone.get()
                        ViewModelCommentQuoteIsGoneGetValue = ViewDataBinding.safeUnbox(ViewModelCommentQuoteIsGone != null ? ViewModelCommentQuoteIsGone.get() : null);
            }
        }
        // Each view is written under the same mask that read its value, so a value is pushed only
        // in a pass that has just read it.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewCustomBindingAdapterKt.bindIsGone((com.talderex.book.reader.widget.TextView) this.authorLabel, ViewModelLabelIsGoneGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, ViewModelAvatarUrlGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ViewCustomBindingAdapterKt.bindIsGone(this.badge, ViewModelBadgeIsGoneGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Receives 0 whenever contentMaxLines or its value is null, because safeUnbox turns a
            // null Integer into 0.
            this.commentContent.setMaxLines(ViewModelContentMaxLinesGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentContent, ViewModelCommentContentGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentQuote, ViewModelCommentQuoteGetValue);
        }
        // One value drives both the quote text view and the plain View, so they are hidden or
        // shown as a pair.
        if ((dirtyFlags & 0x700L) != 0) {
            ViewCustomBindingAdapterKt.bindIsGone(this.commentQuote, ViewModelCommentQuoteIsGoneGetValue);
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView8, ViewModelCommentQuoteIsGoneGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // A null callback, from a null view model or a null getter result, clears the root's
            // click listener.
            this.mboundView0.setOnClickListener(ViewModelOnClickCallback);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, ViewModelTimeStringGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, ViewModelUserNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.labelIsGone
        flag 1 (0x2L): viewModel.commentQuote
        flag 2 (0x4L): viewModel.commentContent
        flag 3 (0x8L): viewModel.timeString
        flag 4 (0x10L): viewModel.badgeIsGone
        flag 5 (0x20L): viewModel.avatarUrl
        flag 6 (0x40L): viewModel.contentMaxLines
        flag 7 (0x80L): viewModel.userName
        flag 8 (0x100L): viewModel.commentQuoteIsGone
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
