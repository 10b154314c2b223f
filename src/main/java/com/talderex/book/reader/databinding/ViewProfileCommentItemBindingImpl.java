/*
 * Binds one profile comment row to a CommentItemViewModel. Calling setViewModel, or a change in
 * any of the view model's 17 observable fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * affected values and writes them into the views. Bits 0 to 16 belong to the observable fields,
 * bit 17 marks a new view model and bit 18 forces a full pass, so each section tests its own bit
 * together with 0x60000. User-info clicks go through one reused OnClickListenerImpl that forwards
 * to the current view model.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CommentFlowerViewKt;

public class ViewProfileCommentItemBindingImpl extends ViewProfileCommentItemBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The competition badge has an id but no binding expression, so it is registered here to
        // land in slot 13 of the bindings array; every other bound view gets its slot from its
        // layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.competition_badge_image, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view whose gone state follows commentQuoteIsGone, together with the quote text itself.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Plain view whose visibility is set straight from the integer in dividerVisibility.
     */
    @NonNull
    private final android.view.View mboundView12;
    // variables
    private OnClickListenerImpl userInfoClickListener;

    public ViewProfileCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 14-slot array, indices 0 to 13, which the
        // private constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewProfileCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of local observable ids, 0 to 16, matching the cases in
        // onFieldChange. The array indices must stay in step with the layout tags, or a view is
        // cast to the wrong type.
        super(bindingComponent, root, 17
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.AuthorTag) bindings[4]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (com.talderex.book.reader.widget.VipTag) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[9]
            , (com.talderex.book.reader.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.talderex.book.reader.view.CommentFlowerView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, so they do not linger on the
        // views after mapping.
        this.allPurchase.setTag(null);
        this.authorLabel.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.commentContent.setTag(null);
        this.commentQuote.setTag(null);
        this.flowerView.setTag(null);
        // The root and the two plain views have no fields in the base class, so they are taken
        // from slots 0, 11 and 12 here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full pass. Setting only bit 18 replaces the all-ones starting value
        // of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 18 on its own makes every section test in
                // executeBindings true, because each test includes 0x40000, so the other bits are
                // not needed.
                mDirtyFlags = 0x40000L;
        }
        // Rebinding happens later, not here; several invalidations before the next frame merge
        // into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 18 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, and it is routed to setViewModel. Any other id leaves
        // this binding untouched and returns false, so the caller can tell the variable is not
        // part of this layout.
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
        // The field is assigned before bit 17 is raised, so a pass triggered by the flag already
        // sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 17 is part of every section mask, so a new view model re-reads all 17 fields and
            // moves every listener registration to the new model's fields.
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that the variable with id 62 changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. Case numbers,
        // registration ids and dirty bits must all agree; for example, id 12 is registered for
        // dividerVisibility and sets bit 0x1000 here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentQuote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCommentContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeString((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelBadgeIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsWorksAuthor((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelContentMaxLines((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelIsNotShowFlower((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsNotPurchaseAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeViewModelAvatarFrame((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCommentQuoteIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelDividerVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelLabelIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelTitleVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An unknown local id sets no bit and requests no rebind.
        return false;
    }
    private boolean onChangeViewModelCommentQuote(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentQuote, int fieldId) {
        // ObservableField reports a change of its value with field id 0; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind, which then sees bit 0x1 and
            // refreshes only the quote text.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentContent(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeString(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives only the badge's gone state.
     */
    private boolean onChangeViewModelBadgeIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBadgeIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 is one of three inputs, with bits 10 and 14, to a single bindAvatar call; a change in
     * any of them re-reads and rebinds all three together.
     */
    private boolean onChangeViewModelIsWorksAuthor(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWorksAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentMaxLines(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContentMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 controls whether the flower view is gone; the count shown in it has its own bit 16.
     */
    private boolean onChangeViewModelIsNotShowFlower(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotShowFlower, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotPurchaseAll(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotPurchaseAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Avatar frame change; it is handled through the shared avatar mask 0x64410.
     */
    private boolean onChangeViewModelAvatarFrame(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentQuoteIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCommentQuoteIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 feeds the visibility of mboundView12.
     */
    private boolean onChangeViewModelDividerVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDividerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLabelIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Avatar URL change; like bits 4 and 10, it re-runs the whole avatar binding.
     */
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 is tested with mask 0x70000 and redraws the flower count.
     */
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A field change during the rest of this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass uses one consistent view model even if
        // setViewModel runs at the same time.
        com.talderex.book.reader.viewmodel.profile.CommentItemViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or a field is null: null
        // text, 0 for integers and false for gone flags.
        java.lang.String viewModelCommentQuote = null;
        android.view.View.OnClickListener viewModelOnClickCallback = null;
        java.lang.String viewModelCommentContent = null;
        int viewModelDividerVisibilityGetValue = 0;
        int viewModelTitleVisibilityGetValue = 0;
        boolean viewModelIsNotPurchaseAllGetValue = false;
        boolean viewModelBadgeIsGoneGetValue = false;
        java.lang.CharSequence viewModelTitleGetValue = null;
        int viewModelContentMaxLinesGetValue = 0;
        int viewModelAmountGetValue = 0;
        java.lang.CharSequence viewModelTimeStringGetValue = null;
        java.lang.Boolean viewModelIsWorksAuthorGet = null;
        java.lang.String viewModelUserNameGetValue = null;
        boolean viewModelLabelIsGoneGetValue = false;
        android.view.View.OnClickListener viewModelOnUserInfoClickListener = null;
        boolean viewModelIsNotShowFlowerGetValue = false;
        java.lang.String viewModelAvatarFrameGet = null;
        java.lang.String viewModelAllPurchase = null;
        boolean viewModelCommentQuoteIsGoneGetValue = false;
        java.lang.String viewModelAvatarUrlGetValue = null;
        ObservableField<java.lang.String> viewModelCommentQuote1 = null;
        ObservableField<java.lang.String> viewModelCommentContent1 = null;
        ObservableField<java.lang.CharSequence> viewModelTimeString1 = null;
        ObservableField<java.lang.Boolean> viewModelBadgeIsGone1 = null;
        ObservableField<java.lang.Boolean> viewModelIsWorksAuthor1 = null;
        ObservableField<java.lang.String> viewModelAvatarFrame1 = null;
        ObservableField<java.lang.String> viewModelAvatarUrl1 = null;
        ObservableField<java.lang.Integer> viewModelContentMaxLines1 = null;
        ObservableField<java.lang.Boolean> viewModelIsNotShowFlower1 = null;
        ObservableField<java.lang.Boolean> viewModelIsNotPurchaseAll1 = null;
        ObservableField<java.lang.String> viewModelUserName1 = null;
        ObservableField<java.lang.CharSequence> viewModelTitle1 = null;
        ObservableField<java.lang.Boolean> viewModelCommentQuoteIsGone1 = null;
        ObservableField<java.lang.Integer> viewModelDividerVisibility1 = null;
        ObservableField<java.lang.Boolean> viewModelLabelIsGone1 = null;
        ObservableField<java.lang.Integer> viewModelTitleVisibility1 = null;
        ObservableField<java.lang.Integer> viewModelAmount1 = null;

        // 0x7ffff covers bits 0 to 18. When none is set, no value is read and every write test
        // below is false as well.
        if (((dirtyFlags & 0x7ffffL) != 0)) {


            // Example: a commentQuote change sets 0x1, and 0x1 & 0x60001 is nonzero, so the field
            // is re-read. A new view model sets 0x20000, which also matches, and so does a full
            // invalidate at 0x40000.
            if (((dirtyFlags & 0x60001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.commentQuote
                        viewModelCommentQuote1 = viewModel.getCommentQuote();
                    }
                    // This runs even when the field is null, so the listener on the previous view
                    // model's field is dropped and only the current field is observed under local
                    // id 0.
                    updateRegistration(0, viewModelCommentQuote1);


                    if (viewModelCommentQuote1 != null) {
                        // read viewModel.commentQuote.get()
                        viewModelCommentQuote = viewModelCommentQuote1.get();
                    }
            }
            if (((dirtyFlags & 0x60002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.commentContent
                        viewModelCommentContent1 = viewModel.getCommentContent();
                    }
                    updateRegistration(1, viewModelCommentContent1);


                    if (viewModelCommentContent1 != null) {
                        // read viewModel.commentContent.get()
                        viewModelCommentContent = viewModelCommentContent1.get();
                    }
            }
            if (((dirtyFlags & 0x60004L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.timeString
                        viewModelTimeString1 = viewModel.getTimeString();
                    }
                    updateRegistration(2, viewModelTimeString1);


                    if (viewModelTimeString1 != null) {
                        // read viewModel.timeString.get()
                        viewModelTimeStringGetValue = viewModelTimeString1.get();
                    }
            }
            if (((dirtyFlags & 0x60008L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.badgeIsGone
                        viewModelBadgeIsGone1 = viewModel.getBadgeIsGone();
                    }
                    updateRegistration(3, viewModelBadgeIsGone1);


                    // read safeUnbox(viewModel.badgeIsGone.get())
                    viewModelBadgeIsGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBadgeIsGone1 != null ? viewModelBadgeIsGone1.get() : null);
            }
            // 0x64410 is 0x60000 | 0x4000 | 0x400 | 0x10. The avatar URL, frame and works-author
            // flag are re-read together because bindAvatar takes all three in one call.
            if (((dirtyFlags & 0x64410L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isWorksAuthor
                        viewModelIsWorksAuthor1 = viewModel.isWorksAuthor();
                        // read viewModel.avatarFrame
                        viewModelAvatarFrame1 = viewModel.getAvatarFrame();
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl1 = viewModel.getAvatarUrl();
                    }
                    updateRegistration(4, viewModelIsWorksAuthor1);
                    updateRegistration(10, viewModelAvatarFrame1);
                    updateRegistration(14, viewModelAvatarUrl1);


                    if (viewModelIsWorksAuthor1 != null) {
                        // read viewModel.isWorksAuthor.get()
                        viewModelIsWorksAuthorGet = viewModelIsWorksAuthor1.get();
                    }
                    if (viewModelAvatarFrame1 != null) {
                        // read viewModel.avatarFrame.get()
                        viewModelAvatarFrameGet = viewModelAvatarFrame1.get();
                    }
                    if (viewModelAvatarUrl1 != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGetValue = viewModelAvatarUrl1.get();
                    }
            }
            if (((dirtyFlags & 0x60020L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.contentMaxLines
                        viewModelContentMaxLines1 = viewModel.getContentMaxLines();
                    }
                    updateRegistration(5, viewModelContentMaxLines1);


                    // read safeUnbox(viewModel.contentMaxLines.get())
                    viewModelContentMaxLinesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentMaxLines1 != null ? viewModelContentMaxLines1.get() : null);
            }
            if (((dirtyFlags & 0x60040L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isNotShowFlower
                        viewModelIsNotShowFlower1 = viewModel.isNotShowFlower();
                    }
                    updateRegistration(6, viewModelIsNotShowFlower1);


                    // read safeUnbox(viewModel.isNotShowFlower.get())
                    viewModelIsNotShowFlowerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotShowFlower1 != null ? viewModelIsNotShowFlower1.get() : null);
            }
            if (((dirtyFlags & 0x60080L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isNotPurchaseAll
                        viewModelIsNotPurchaseAll1 = viewModel.isNotPurchaseAll();
                    }
                    updateRegistration(7, viewModelIsNotPurchaseAll1);


                    // read safeUnbox(viewModel.isNotPurchaseAll.get())
                    viewModelIsNotPurchaseAllGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotPurchaseAll1 != null ? viewModelIsNotPurchaseAll1.get() : null);
            }
            if (((dirtyFlags & 0x60100L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName1 = viewModel.getUserName();
                    }
                    updateRegistration(8, viewModelUserName1);


                    if (viewModelUserName1 != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGetValue = viewModelUserName1.get();
                    }
            }
            if (((dirtyFlags & 0x60200L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.getTitle();
                    }
                    updateRegistration(9, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitleGetValue = viewModelTitle1.get();
                    }
            }
            if (((dirtyFlags & 0x60800L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.commentQuoteIsGone
                        viewModelCommentQuoteIsGone1 = viewModel.getCommentQuoteIsGone();
                    }
                    updateRegistration(11, viewModelCommentQuoteIsGone1);


                    // read safeUnbox(viewModel.commentQuoteIsGone.get())
                    viewModelCommentQuoteIsGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommentQuoteIsGone1 != null ? viewModelCommentQuoteIsGone1.get() : null);
            }
            if (((dirtyFlags & 0x61000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.dividerVisibility
                        viewModelDividerVisibility1 = viewModel.getDividerVisibility();
                    }
                    updateRegistration(12, viewModelDividerVisibility1);


                    // read safeUnbox(viewModel.dividerVisibility.get())
                    viewModelDividerVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDividerVisibility1 != null ? viewModelDividerVisibility1.get() : null);
            }
            if (((dirtyFlags & 0x62000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.labelIsGone
                        viewModelLabelIsGone1 = viewModel.getLabelIsGone();
                    }
                    updateRegistration(13, viewModelLabelIsGone1);


                    // read safeUnbox(viewModel.labelIsGone.get())
                    viewModelLabelIsGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLabelIsGone1 != null ? viewModelLabelIsGone1.get() : null);
            }
            if (((dirtyFlags & 0x68000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.titleVisibility
                        viewModelTitleVisibility1 = viewModel.getTitleVisibility();
                    }
                    updateRegistration(15, viewModelTitleVisibility1);


                    // read safeUnbox(viewModel.titleVisibility.get())
                    viewModelTitleVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleVisibility1 != null ? viewModelTitleVisibility1.get() : null);
            }
                // allPurchase, onClickCallback and the user-info listener are plain values with no
                // dirty bit. They are read again only when bit 17 or 18 is set.
                if ((dirtyFlags & 0x60000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.allPurchase
                        viewModelAllPurchase = viewModel.getAllPurchase();
                        // read viewModel.onClickCallback
                        viewModelOnClickCallback = viewModel.getOnClickCallback();
                        // read viewModel::onUserInfoClick
                        viewModelOnUserInfoClickListener = (((userInfoClickListener == null) ? (userInfoClickListener = new OnClickListenerImpl()) : userInfoClickListener).setValue(viewModel));
                    }
                }
            // Mask 0x70000 is bit 16 (amount) together with bits 17 and 18.
            if (((dirtyFlags & 0x70000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount1 = viewModel.getAmount();
                    }
                    updateRegistration(16, viewModelAmount1);


                    // read safeUnbox(viewModel.amount.get())
                    viewModelAmountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAmount1 != null ? viewModelAmount1.get() : null);
            }
        }
        // The write phase mirrors the read masks. When the view model is null, the listeners
        // passed here are null, which clears the click handlers.
        if ((dirtyFlags & 0x60000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allPurchase, viewModelAllPurchase);
            // The author label, avatar and user name share one listener that forwards to
            // onUserInfoClick; the row root uses the separate onClickCallback.
            this.authorLabel.setOnClickListener(viewModelOnUserInfoClickListener);
            this.avatar.setOnClickListener(viewModelOnUserInfoClickListener);
            this.mboundView0.setOnClickListener(viewModelOnClickCallback);
            this.userName.setOnClickListener(viewModelOnUserInfoClickListener);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            // The all-purchase text is hidden based on isNotPurchaseAll; its text itself is set
            // only under 0x60000.
            ViewCustomBindingAdapterKt.bindIsGone(this.allPurchase, viewModelIsNotPurchaseAllGetValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.authorLabel, viewModelLabelIsGoneGetValue);
        }
        if ((dirtyFlags & 0x64410L) != 0) {

            // The three avatar values come from one shared read section. The fourth argument is
            // always null here.
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, viewModelAvatarUrlGetValue, viewModelIsWorksAuthorGet, viewModelAvatarFrameGet, null);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.badge, viewModelBadgeIsGoneGetValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            // Max lines and content text have separate bits, so changing one does not rewrite the
            // other.
            this.commentContent.setMaxLines(viewModelContentMaxLinesGetValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentContent, viewModelCommentContent);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentQuote, viewModelCommentQuote);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            // The quote text and mboundView11 share the commentQuoteIsGone value and always change
            // visibility together.
            ViewCustomBindingAdapterKt.bindIsGone(this.commentQuote, viewModelCommentQuoteIsGoneGetValue);
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView11, viewModelCommentQuoteIsGoneGetValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            // The flower count and its gone state (bit 6) are bound on separate bits.
            CommentFlowerViewKt.bindAmount(this.flowerView, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.flowerView, viewModelIsNotShowFlowerGetValue);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            // The integer goes straight to setVisibility. A null dividerVisibility unboxes to 0,
            // which is View.VISIBLE, so the divider shows by default.
            this.mboundView12.setVisibility(viewModelDividerVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeStringGetValue);
        }
        // Title text and title visibility are separate fields with separate bits, 9 and 15.
        if ((dirtyFlags & 0x60200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            // As with the divider, a null titleVisibility becomes 0, so the title is visible by
            // default.
            this.title.setVisibility(viewModelTitleVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            // Only the user name text is bound here; its click listener is set in the 0x60000
            // block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current target view model; it is replaced on each pass where bit 17 or 18 is set.
         */
        private com.talderex.book.reader.viewmodel.profile.CommentItemViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.CommentItemViewModel value) {
            this.value = value;
            // Returning null for a null view model means no listener is installed, instead of one
            // that would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view on to the view model's onUserInfoClick.
            this.value.onUserInfoClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentQuote
        flag 1 (0x2L): viewModel.commentContent
        flag 2 (0x4L): viewModel.timeString
        flag 3 (0x8L): viewModel.badgeIsGone
        flag 4 (0x10L): viewModel.isWorksAuthor
        flag 5 (0x20L): viewModel.contentMaxLines
        flag 6 (0x40L): viewModel.isNotShowFlower
        flag 7 (0x80L): viewModel.isNotPurchaseAll
        flag 8 (0x100L): viewModel.userName
        flag 9 (0x200L): viewModel.title
        flag 10 (0x400L): viewModel.avatarFrame
        flag 11 (0x800L): viewModel.commentQuoteIsGone
        flag 12 (0x1000L): viewModel.dividerVisibility
        flag 13 (0x2000L): viewModel.labelIsGone
        flag 14 (0x4000L): viewModel.avatarUrl
        flag 15 (0x8000L): viewModel.titleVisibility
        flag 16 (0x10000L): viewModel.amount
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
    flag mapping end*/
}
