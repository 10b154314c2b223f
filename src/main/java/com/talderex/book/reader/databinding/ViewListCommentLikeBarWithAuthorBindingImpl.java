/*
 * Binds a BaseLikeBarViewModel to a comment like bar: author name, date, avatar, a like toggle
 * with its count, reply text, and click handlers for like, reply and more. Each of the view
 * model's seven observable fields is registered under its own local field id, and a change to one
 * of them sets one bit in mDirtyFlags. Setting a new view model sets bit 0x80, and invalidateAll
 * sets bit 0x100. executeBindings takes and clears those bits under the lock, re-reads only the
 * fields whose bit (or the view model or full-refresh bit) is set, and then pushes those values to
 * the matching views. The three nested listener classes forward clicks to whatever view model they
 * were last given.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel;
import com.talderex.book.reader.widget.TextView;

/**
 * Adds the views the base binding does not expose (root, icon, reply text), plus click listener
 * objects that are reused across binds.
 */
public class ViewListCommentLikeBarWithAuthorBindingImpl extends ViewListCommentLikeBarWithAuthorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first bind with a non-null view model and reused afterwards; later binds only
     * replace its target through setValue.
     */
    private OnClickListenerImpl likeClickListener;
    private OnClickListenerImpl2 replyClickListener;
    private OnClickListenerImpl1 moreClickListener;
    @NonNull
    private final AppCompatImageView iconView;
    @NonNull
    private final TextView replyText;

    /**
     * Pending-change bits, one per entry in the flag mapping at the bottom; it starts as all ones,
     * but the constructor's invalidateAll replaces it with 0x100 at once.
     */
    private long mDirtyFlags = -1L;

    public ViewListCommentLikeBarWithAuthorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has nine views, indices 0 to 8, which mapBindings collects into the array
        // that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewListCommentLikeBarWithAuthorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, ids 0 to 6, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (TextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (AppCompatCheckedTextView) bindings[4]
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[8]
                , (UserAvatarView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate each view, since the views are now held
        // directly.
        this.author.setTag(null);
        this.commentCount.setTag(null);
        this.commentLike.setTag(null);
        this.date.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[6];
        this.iconView.setTag(null);
        this.replyText = (TextView) bindings[7];
        this.replyText.setTag(null);
        this.moreBtn.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views would show layout defaults until
        // some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, but every mask tested in executeBindings includes
            // 0x100, so the next pass re-reads and re-applies everything.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the variable id this binding notifies for viewModel; any other id is left alone
        // and reported as not set.
        if (62 == variableId) {
            setViewModel((BaseLikeBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseLikeBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every mask, so a new view model makes each field be re-read,
            // re-registered and re-applied, and the click listeners be re-targeted.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 reply string, 1
        // liked, 2 author, 3 like count, 4 avatar, 5 date, 6 enabled. A true result tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReplyString((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLiked((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAuthor((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLikeCount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelDateString((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id an ObservableField reports when its value is set,
     * and any other id is ignored; the six handlers below follow the same pattern, each with its
     * own bit.
     */
    private boolean onChangeViewModelReplyString(ObservableField<String> ViewModelReplyString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLiked(ObservableField<Boolean> ViewModelIsLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthor(ObservableField<String> ViewModelAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeCount(ObservableField<String> ViewModelLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateString(ObservableField<String> ViewModelDateString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelReplyString = null;
        String viewModelReplyStringGet = null;
        BaseLikeBarViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelIsLiked = null;
        boolean viewModelIsLikedGet = false;
        OnClickListenerImpl viewModelOnClickLikeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickMoreAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelAuthor = null;
        String viewModelAuthorGet = null;
        ObservableField<String> viewModelLikeCount = null;
        String viewModelLikeCountGet = null;
        ObservableField<String> viewModelAvatar = null;
        String viewModelAvatarGet = null;
        OnClickListenerImpl2 viewModelOnClickReplyAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelDateString = null;
        String viewModelDateStringGet = null;
        ObservableField<Boolean> viewModelEnabled = null;
        boolean viewModelEnabledGet = false;

        // 0x1ff covers all nine bits, so every read below is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: after only replyString changes, dirtyFlags is 0x1, so 0x181 matches while
            // 0x184 and the other field masks do not, and only replyText is rewritten.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.replyString
                        viewModelReplyString = viewModel.getReplyString();
                    }
                    // Ties this observable, or none when there is no view model, to local id 0, so
                    // its later changes come back through onFieldChange; on a new view model the
                    // registration moves to the new field.
                    updateRegistration(0, viewModelReplyString);

                    if (viewModelReplyString != null) {
                        viewModelReplyStringGet = viewModelReplyString.get();
                    }
            }
            // The listeners depend only on the view model, not on any field, so they are refreshed
            // only for bits 0x80 and 0x100.
            if ((dirtyFlags & 0x180L) != 0) {

                    // With a null view model all three listener locals stay null, so the views are
                    // left without click handlers.
                    if (viewModel != null) {
                        // read viewModel::onClickLike
                        viewModelOnClickLikeAndroidViewViewOnClickListener = (((likeClickListener == null) ? (likeClickListener = new OnClickListenerImpl()) : likeClickListener).setValue(viewModel));
                        // read viewModel::onClickMore
                        viewModelOnClickMoreAndroidViewViewOnClickListener = (((moreClickListener == null) ? (moreClickListener = new OnClickListenerImpl1()) : moreClickListener).setValue(viewModel));
                        // read viewModel::onClickReply
                        viewModelOnClickReplyAndroidViewViewOnClickListener = (((replyClickListener == null) ? (replyClickListener = new OnClickListenerImpl2()) : replyClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLiked()
                        viewModelIsLiked = viewModel.isLiked();
                    }
                    updateRegistration(1, viewModelIsLiked);

                    Boolean viewModelIsLikedValue = null;
                    if (viewModelIsLiked != null) {
                        viewModelIsLikedValue = viewModelIsLiked.get();
                    }
                    // safeUnbox turns a missing value, or a missing view model, into false, so the
                    // like toggle then shows unchecked.
                    viewModelIsLikedGet = ViewDataBinding.safeUnbox(viewModelIsLikedValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.author
                        viewModelAuthor = viewModel.getAuthor();
                    }
                    updateRegistration(2, viewModelAuthor);

                    if (viewModelAuthor != null) {
                        viewModelAuthorGet = viewModelAuthor.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.likeCount
                        viewModelLikeCount = viewModel.getLikeCount();
                    }
                    updateRegistration(3, viewModelLikeCount);

                    if (viewModelLikeCount != null) {
                        viewModelLikeCountGet = viewModelLikeCount.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(4, viewModelAvatar);

                    if (viewModelAvatar != null) {
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateString
                        viewModelDateString = viewModel.getDateString();
                    }
                    updateRegistration(5, viewModelDateString);

                    if (viewModelDateString != null) {
                        viewModelDateStringGet = viewModelDateString.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEnabled()
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    updateRegistration(6, viewModelEnabled);

                    Boolean viewModelEnabledValue = null;
                    if (viewModelEnabled != null) {
                        viewModelEnabledValue = viewModelEnabled.get();
                    }
                    viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabledValue);
            }
        }
        // Each view is written only when its own mask matches, so views whose data did not change
        // are not touched; a null string from a missing view model is passed through as is.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.author, viewModelAuthorGet);
        }
        // The enabled flag covers comment count, like, icon and reply text, while author, date,
        // avatar and the more button keep their state.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.commentCount.setEnabled(viewModelEnabledGet);
            this.commentLike.setEnabled(viewModelEnabledGet);
            this.iconView.setEnabled(viewModelEnabledGet);
            this.replyText.setEnabled(viewModelEnabledGet);
        }
        // The comment count view is wired to the reply handler, so tapping it calls onClickReply.
        if ((dirtyFlags & 0x180L) != 0) {

            this.commentCount.setOnClickListener(viewModelOnClickReplyAndroidViewViewOnClickListener);
            this.commentLike.setOnClickListener(viewModelOnClickLikeAndroidViewViewOnClickListener);
            this.moreBtn.setOnClickListener(viewModelOnClickMoreAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.commentLike.setChecked(viewModelIsLikedGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.commentLike, viewModelLikeCountGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.date, viewModelDateStringGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.replyText, viewModelReplyStringGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Passes the avatar string, with null for the adapter's remaining three arguments.
            ViewCustomBindingAdapterKt.bindAvatar(this.userAvatar, viewModelAvatarGet, null, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private BaseLikeBarViewModel value;
        /**
         * Re-targets this reused listener at a view model and returns null for a null view model,
         * so the view is then given no listener.
         */
        public OnClickListenerImpl setValue(BaseLikeBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickLike(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onClickMore.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private BaseLikeBarViewModel value;
        public OnClickListenerImpl1 setValue(BaseLikeBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickMore(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onClickReply.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private BaseLikeBarViewModel value;
        public OnClickListenerImpl2 setValue(BaseLikeBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickReply(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.replyString
        flag 1 (0x2L): viewModel.isLiked()
        flag 2 (0x4L): viewModel.author
        flag 3 (0x8L): viewModel.likeCount
        flag 4 (0x10L): viewModel.avatar
        flag 5 (0x20L): viewModel.dateString
        flag 6 (0x40L): viewModel.getEnabled()
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
