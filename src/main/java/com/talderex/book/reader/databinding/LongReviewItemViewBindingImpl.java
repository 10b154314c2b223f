/*
 * Keeps a long review list item's views in step with a Review entity and a CommentItemViewModel
 * using a bitmask of dirty flags. Setters and observable-field callbacks OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears the mask, reads only the sources
 * whose bits are set, re-registers observers on the observable fields it read, and writes the
 * results into the views. The included like bar is a child binding; this binding forwards its
 * invalidation, pending state, lifecycle owner and execution to it. mDirtyFlags is only touched
 * while synchronized on this object.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class LongReviewItemViewBindingImpl extends LongReviewItemViewBinding  {

    /**
     * Root layout index 0 includes the like bar layout into binding slot 11. The size 12 matches
     * the view count passed to mapBindings and the slots 0 to 11 read in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_list_comment_like_bar_with_author"},
            new int[] {11},
            new int[] { com.talderex.book.reader.R.layout.view_list_comment_like_bar_with_author});
        // No views are looked up by plain id; every view comes from the tagged slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LongReviewItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array by tag, with the include at slot 11.
        // The private constructor then casts that array slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LongReviewItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observer ids, matching cases 0 to 6 in onFieldChange. The
        // slot order here must match the layout's tags, or the casts below fail or bind the wrong
        // views.
        super(bindingComponent, root, 7
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.VipTag) bindings[2]
            , (com.talderex.book.reader.view.AddToShelfImageButton) bindings[10]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[7]
            , (com.talderex.book.reader.view.CommentFlowerView) bindings[4]
            , (com.talderex.book.reader.databinding.ViewListCommentLikeBarWithAuthorBinding) bindings[11]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[9]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            );
        // Tags that located each view during mapping are cleared once the view is captured.
        this.allPurchase.setTag(null);
        this.badge.setTag(null);
        this.btnAddToShelf.setTag(null);
        this.content.setTag(null);
        this.cover.setTag(null);
        this.flowerView.setTag(null);
        // Registers the like bar as a child so its rebinds run through this binding.
        setContainedBinding(this.likeBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.worksInfoContainer.setTag(null);
        this.worksStatus.setTag(null);
        this.worksTitle.setTag(null);
        // Stores this binding on root so it can later be found from the view.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * Sets only flag 9 (0x200), yet every mask tested in executeBindings includes 0x200, so the
     * next pass refreshes every view. For example, 0x200 & 0x301 is nonzero, so the comment
     * content is re-read. The like bar is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        likeBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or the like bar still has bindings waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (likeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 16 and 62 are the variable ids the two setters below also send. Any other id returns
     * false; an object of the wrong type for a known id throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setComment((com.talderex.book.reader.entity.Review) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.profile.CommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 7 (0x80). Only the 0x280 blocks test it, so a new comment refreshes just the
     * cover, works status and works title.
     */
    @Override
    public void setComment(@Nullable com.talderex.book.reader.entity.Review Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Sets flag 8 (0x100), which the 0x33f guard and every mask containing 0x300 include. A new
     * view model therefore refreshes every view-model-driven view and re-registers its observable
     * fields, but leaves the comment-derived views and the touch area alone.
     */
    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.CommentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        likeBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateRegistration in executeBindings, so case n handles
     * the field registered at n. Returning true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBadgeIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRawTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNotShowFlower((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsNotPurchaseAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeLikeBar((com.talderex.book.reader.databinding.ViewListCommentLikeBarWithAuthorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id for a change of the whole field, marks flag 0; other field ids return
     * false and cause no rebind. The handlers below follow the same pattern, each with its own
     * bit.
     */
    private boolean onChangeViewModelCommentContent(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBadgeIsGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRawTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelRawTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotShowFlower(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotShowFlower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotPurchaseAll(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNotPurchaseAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikeBar(ViewListCommentLikeBarWithAuthorBinding LikeBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock. A change that arrives while views are being
     * written sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0, so a null comment or view model binds empty text, null
        // listeners, false flags and an amount of 0.
        androidx.databinding.ObservableField<java.lang.String> viewModelCommentContent = null;
        com.talderex.book.reader.entity.Review comment = mComment;
        java.lang.String viewModelCommentContentGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAmount = null;
        int viewModelAmountGet = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelRawTitle = null;
        java.lang.CharSequence worksTagsInfo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNotShowFlower = null;
        java.lang.String worksCoverUrl = null;
        boolean viewModelIsNotShowFlowerGet = false;
        com.talderex.book.reader.viewmodel.profile.CommentItemViewModel viewModel = mViewModel;
        java.lang.String viewModelAllPurchase = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBadgeIsGone = null;
        java.lang.CharSequence viewModelRawTitleGet = null;
        android.view.View.OnClickListener viewModelOnClickCallback = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNotPurchaseAll = null;
        android.view.View.OnClickListener viewModelOpenWorksCallback = null;
        boolean viewModelIsNotPurchaseAllGet = false;
        boolean viewModelBadgeIsGoneGet = false;
        com.talderex.book.reader.entity.Review.Works commentWorks = null;
        java.lang.String worksTitle = null;

        // Runs for a new comment (0x80) or a full invalidation (0x200). A null comment or null
        // works leaves the url, title and tags null.
        if ((dirtyFlags & 0x280L) != 0) {



                if (comment != null) {
                    // read comment.works
                    commentWorks = comment.works;
                }


                if (commentWorks != null) {
                    // read comment.works.cover_url
                    worksCoverUrl = commentWorks.cover_url;
                    // read comment.works.title
                    worksTitle = commentWorks.title;
                    // read comment.works.getTagsInfo()
                    worksTagsInfo = commentWorks.getTagsInfo();
                }
        }
        // Outer guard for flags 0 to 5 plus 0x100 and 0x200, that is, any source read from the
        // view model.
        if ((dirtyFlags & 0x33fL) != 0) {


            // Each block re-fetches its field and calls updateRegistration with the index
            // onFieldChange uses for it. This moves the observer to the current field object, or
            // drops it when the field is null, so a replaced view model's fields are observed.
            if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.commentContent
                            viewModelCommentContent = viewModel.getCommentContent();
                        }
                        updateRegistration(0, viewModelCommentContent);


                        if (viewModelCommentContent != null) {
                            // read viewModel.commentContent.get()
                            viewModelCommentContentGet = viewModelCommentContent.get();
                        }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.badgeIsGone
                            viewModelBadgeIsGone = viewModel.getBadgeIsGone();
                        }
                        updateRegistration(1, viewModelBadgeIsGone);


                        // safeUnbox turns a null Boolean into false.
                        if (viewModelBadgeIsGone != null) {
                            // read viewModel.badgeIsGone.get()
                            viewModelBadgeIsGoneGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBadgeIsGone.get());
                        }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rawTitle
                            viewModelRawTitle = viewModel.getRawTitle();
                        }
                        updateRegistration(2, viewModelRawTitle);


                        if (viewModelRawTitle != null) {
                            // read viewModel.rawTitle.get()
                            viewModelRawTitleGet = viewModelRawTitle.get();
                        }
            }
            // These three values come from plain getters, not observable fields, so nothing is
            // registered. They refresh only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.allPurchase
                            viewModelAllPurchase = viewModel.getAllPurchase();
                            // read viewModel.onClickCallback
                            viewModelOnClickCallback = viewModel.getOnClickCallback();
                            // read viewModel.openWorksCallback
                            viewModelOpenWorksCallback = viewModel.getOpenWorksCallback();
                        }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isNotShowFlower
                            viewModelIsNotShowFlower = viewModel.isNotShowFlower();
                        }
                        updateRegistration(3, viewModelIsNotShowFlower);


                        if (viewModelIsNotShowFlower != null) {
                            // read viewModel.isNotShowFlower.get()
                            viewModelIsNotShowFlowerGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotShowFlower.get());
                        }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isNotPurchaseAll
                            viewModelIsNotPurchaseAll = viewModel.isNotPurchaseAll();
                        }
                        updateRegistration(4, viewModelIsNotPurchaseAll);


                        if (viewModelIsNotPurchaseAll != null) {
                            // read viewModel.isNotPurchaseAll.get()
                            viewModelIsNotPurchaseAllGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotPurchaseAll.get());
                        }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.amount
                            viewModelAmount = viewModel.getAmount();
                        }
                        updateRegistration(5, viewModelAmount);


                        // A null Integer unboxes to 0.
                        if (viewModelAmount != null) {
                            // read viewModel.amount.get()
                            viewModelAmountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAmount.get());
                        }
            }
        }

        // With a null view model, the root and the works container get null click listeners.
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allPurchase, viewModelAllPurchase);
            this.mboundView0.setOnClickListener(viewModelOnClickCallback);
            this.worksInfoContainer.setOnClickListener(viewModelOpenWorksCallback);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.allPurchase, viewModelIsNotPurchaseAllGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.badge, viewModelBadgeIsGoneGet);
        }
        // Depends on no variable, so it runs only on a full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            ViewCustomBindingAdapterKt.bindExtendTouchArea(this.btnAddToShelf, 15);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, viewModelCommentContentGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, worksCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksStatus, worksTagsInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksTitle, worksTitle);
        }
        // The flower view's amount and visibility are set in separate blocks keyed to flags 5 and
        // 3, so either can change without the other.
        if ((dirtyFlags & 0x320L) != 0) {

            com.talderex.book.reader.view.CommentFlowerViewKt.bindAmount(this.flowerView, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.flowerView, viewModelIsNotShowFlowerGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelRawTitleGet);
        }
        // Runs the like bar's own pending bindings after this binding's views are written, on
        // every pass.
        executeBindingsOn(likeBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentContent
        flag 1 (0x2L): viewModel.badgeIsGone
        flag 2 (0x4L): viewModel.rawTitle
        flag 3 (0x8L): viewModel.isNotShowFlower
        flag 4 (0x10L): viewModel.isNotPurchaseAll
        flag 5 (0x20L): viewModel.amount
        flag 6 (0x40L): likeBar
        flag 7 (0x80L): comment
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
