/*
 * Implements the poster snapshot binding: it maps the inflated layout's views and eight included
 * child bindings into the base fields. It then tracks what is stale in the bit mask mDirtyFlags
 * and refreshes only those parts on the next rebind. setViewModel, child changes and the hot tag
 * visibility field set bits and request a rebind. executeBindings swaps the mask for zero under
 * the lock, reads the model's title, summary text, badges, achievements and summary lists, and
 * pushes them into views and includes. Last, it runs each include's pending bindings.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.BR;
import com.talderex.book.reader.R;

public class ViewFandomPosterSnapShotBindingImpl extends ViewFandomPosterSnapShotBinding  {

    /**
     * All eight includes sit inside the view at slot 3. Slots 8 to 11 use
     * item_layout_fandom_post_info and 12 to 15 use item_layout_fandom_post_badge; 23 is the total
     * slot count, also passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are located by android id rather than by binding tag and fill slots 16 to 22;
     * none of them receives a value in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(3, 
            new String[] {"item_layout_fandom_post_info", "item_layout_fandom_post_info", "item_layout_fandom_post_info", "item_layout_fandom_post_info", "item_layout_fandom_post_badge", "item_layout_fandom_post_badge", "item_layout_fandom_post_badge", "item_layout_fandom_post_badge"},
            new int[] {8, 9, 10, 11, 12, 13, 14, 15},
            new int[] {R.layout.item_layout_fandom_post_info, R.layout.item_layout_fandom_post_info, R.layout.item_layout_fandom_post_info, R.layout.item_layout_fandom_post_info, R.layout.item_layout_fandom_post_badge, R.layout.item_layout_fandom_post_badge, R.layout.item_layout_fandom_post_badge, R.layout.item_layout_fandom_post_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fandom_logo, 16);
        sViewsWithIds.put(R.id.light_desc, 17);
        sViewsWithIds.put(R.id.bg_ripple, 18);
        sViewsWithIds.put(R.id.title1, 19);
        sViewsWithIds.put(R.id.divider_1, 20);
        sViewsWithIds.put(R.id.divider_2, 21);
        sViewsWithIds.put(R.id.title2, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container holding all eight includes; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and fills a 23-slot array from sIncludes, sViewsWithIds and the
     * layout's binding tags; the private constructor then reads each view by slot.
     */
    public ViewFandomPosterSnapShotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewFandomPosterSnapShotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots used: 0 is the root, 1 title, 2 ugcInfo, 3 the include container, 4 hotTagTitle, 5
        // hotTagsContainer, 6 badgeInfoContainer, 7 userList, 8 to 15 the includes and 16 to 22
        // the id-only views. The 9 matches the local field ids 0 to 8 handled in onFieldChange.
        super(bindingComponent, root, 9
            , (com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding) bindings[12]
            , (com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding) bindings[13]
            , (com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding) bindings[14]
            , (com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding) bindings[8]
            , (com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding) bindings[9]
            , (com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding) bindings[10]
            , (com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding) bindings[11]
            , (com.talderex.book.reader.widget.TextView) bindings[17]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            );
        // Marking each include as contained routes the include's rebind requests through this
        // binding, so one pass refreshes parent and children together.
        setContainedBinding(this.badge1);
        setContainedBinding(this.badge2);
        setContainedBinding(this.badge3);
        setContainedBinding(this.badge4);
        // Clears the binding tags that mapBindings used to find these views, freeing each view's
        // tag.
        this.badgeInfoContainer.setTag(null);
        this.hotTagTitle.setTag(null);
        this.hotTagsContainer.setTag(null);
        setContainedBinding(this.info1);
        setContainedBinding(this.info2);
        setContainedBinding(this.info3);
        setContainedBinding(this.info4);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        this.ugcInfo.setTag(null);
        this.userList.setTag(null);
        // Stores this binding on the root view so a later bind call on that view finds this
        // binding.
        setRootTag(root);
        // Marks every value stale and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No onChange method sets bit 0x400. Together with the view model bit 0x200 it
                // forms the 0x600 mask that executeBindings tests, so a full invalidate re-reads
                // every model value. This also replaces the all-ones starting mask before the
                // first pass.
                mDirtyFlags = 0x400L;
        }
        // Each include is invalidated as well, so its own views are rebuilt when executeBindingsOn
        // runs it.
        info1.invalidateAll();
        info2.invalidateAll();
        info3.invalidateAll();
        info4.invalidateAll();
        badge1.invalidateAll();
        badge2.invalidateAll();
        badge3.invalidateAll();
        badge4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this mask has any bit set or any include still has work; the
        // checks stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (info1.hasPendingBindings()) {
            return true;
        }
        if (info2.hasPendingBindings()) {
            return true;
        }
        if (info3.hasPendingBindings()) {
            return true;
        }
        if (info4.hasPendingBindings()) {
            return true;
        }
        if (badge1.hasPendingBindings()) {
            return true;
        }
        if (badge2.hasPendingBindings()) {
            return true;
        }
        if (badge3.hasPendingBindings()) {
            return true;
        }
        if (badge4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id this binding uses for its view model, the same id that setViewModel reports
        // through notifyPropertyChanged. Any other id leaves the binding unchanged and returns
        // false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 passes both the 0x600 and 0x604 tests in executeBindings, so the next pass
            // re-reads all model values, including the hot tag field.
            mDirtyFlags |= 0x200L;
        }
        // Observers of property 62 are told first; the views themselves change only when the
        // requested rebind runs.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so observation inside the includes follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        info1.setLifecycleOwner(lifecycleOwner);
        info2.setLifecycleOwner(lifecycleOwner);
        info3.setLifecycleOwner(lifecycleOwner);
        info4.setLifecycleOwner(lifecycleOwner);
        badge1.setLifecycleOwner(lifecycleOwner);
        badge2.setLifecycleOwner(lifecycleOwner);
        badge3.setLifecycleOwner(lifecycleOwner);
        badge4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 8 map to bits 0x1 through 0x100 in the order info3, badge1, hot tag
        // visibility, badge3, info4, info2, badge2, badge4, info1. An unknown id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo3((com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding) object, fieldId);
            case 1 :
                return onChangeBadge1((com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHotTagVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeBadge3((com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding) object, fieldId);
            case 4 :
                return onChangeInfo4((com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding) object, fieldId);
            case 5 :
                return onChangeInfo2((com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding) object, fieldId);
            case 6 :
                return onChangeBadge2((com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding) object, fieldId);
            case 7 :
                return onChangeBadge4((com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding) object, fieldId);
            case 8 :
                return onChangeInfo1((com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo3(com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding Info3, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id returns false. Bit 0x1
        // selects no block in executeBindings; it only makes the mask nonzero, so a pass runs and
        // executeBindingsOn refreshes the includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge1(com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding Badge1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHotTagVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHotTagVisibility, int fieldId) {
        // Bit 0x4 selects the visibility-only path of executeBindings: with 0x600 clear, only the
        // visibility of hotTagTitle is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge3(com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding Badge3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo4(com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding Info4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo2(com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding Info2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge2(com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding Badge2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge4(com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBinding Badge4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo1(com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBinding Info1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // a fresh bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model is null these locals keep their null or 0 defaults, so the includes and
        // helpers receive null and hotTagTitle gets visibility 0 (View.VISIBLE).
        int viewModelHotTagVisibilityGet = 0;
        com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Achievement viewModelAchive1 = null;
        com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Achievement viewModelAchive2 = null;
        com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Achievement viewModelAchive3 = null;
        com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Achievement viewModelAchive4 = null;
        java.util.List<com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Badge> viewModelBadgeList = null;
        com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Badge viewModelBadgeList0 = null;
        com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Badge viewModelBadgeList1 = null;
        com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Badge viewModelBadgeList2 = null;
        com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Badge viewModelBadgeList3 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHotTagVisibility = null;
        java.lang.String viewModelTitle = null;
        com.talderex.book.reader.entity.Fandom.EventSummary viewModelSummary = null;
        com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel viewModel = mViewModel;
        java.util.List<com.talderex.book.reader.entity.Fandom.EventSummary.TopWork> viewModelSummaryTopWorks = null;
        com.talderex.book.reader.util.RichText viewModelSummaryText = null;
        java.util.List<com.talderex.book.reader.entity.Fandom.EventSummary.BowlMaster> viewModelSummaryBowlMasters = null;
        java.util.List<java.lang.String> viewModelSummaryTopTags = null;

        // Example: if only the hot tag field changed, dirtyFlags is 0x4. Then 0x4 & 0x604 is
        // nonzero but 0x4 & 0x600 is zero, so the model reads are skipped and only the visibility
        // is refreshed.
        if ((dirtyFlags & 0x604L) != 0) {
            if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBadgeList()
                    viewModelBadgeList = viewModel.getBadgeList();
                    // read viewModel.getAchive3()
                    viewModelAchive3 = viewModel.getAchive3();
                    // read viewModel.getAchive4()
                    viewModelAchive4 = viewModel.getAchive4();
                    // read viewModel.getAchive1()
                    viewModelAchive1 = viewModel.getAchive1();
                    // read viewModel.getAchive2()
                    viewModelAchive2 = viewModel.getAchive2();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getSummaryText()
                    viewModelSummaryText = viewModel.getSummaryText();
                    // read viewModel.getSummary()
                    viewModelSummary = viewModel.getSummary();
                }

                // Indexes 0 to 3 are read without a size check, so a non-null badge list must hold
                // at least four entries.
                if (viewModelBadgeList != null) {
                    // read viewModel.getBadgeList()[2]
                    viewModelBadgeList2 = viewModelBadgeList.get(2);
                    // read viewModel.getBadgeList()[3]
                    viewModelBadgeList3 = viewModelBadgeList.get(3);
                    // read viewModel.getBadgeList()[0]
                    viewModelBadgeList0 = viewModelBadgeList.get(0);
                    // read viewModel.getBadgeList()[1]
                    viewModelBadgeList1 = viewModelBadgeList.get(1);
                }

                // When the summary is null, the three lists stay null and reach the helper binders
                // as null.
                if (viewModelSummary != null) {
                    // read viewModel.getSummary().getTop_works()
                    viewModelSummaryTopWorks = viewModelSummary.getTop_works();
                    // read viewModel.getSummary().getTop_tags()
                    viewModelSummaryTopTags = viewModelSummary.getTop_tags();
                    // read viewModel.getSummary().getBowl_masters()
                    viewModelSummaryBowlMasters = viewModelSummary.getBowl_masters();
                }
            }

            // The field is fetched on every path because a new view model brings a new
            // ObservableField to watch.
            if (viewModel != null) {
                // read viewModel.getHotTagVisibility()
                viewModelHotTagVisibility = viewModel.getHotTagVisibility();
            }
            // Moves the listener in local slot 2 onto the current field and drops the earlier one;
            // with null, nothing is watched, so later visibility changes go unnoticed until a full
            // refresh.
            updateRegistration(2, viewModelHotTagVisibility);

            // read viewModel.getHotTagVisibility().get()
            viewModelHotTagVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelHotTagVisibility != null) ? viewModelHotTagVisibility.get() : null);
        }

        // badge1 to badge4 take list entries 0 to 3 and info1 to info4 take achive1 to achive4 in
        // order. The three summary lists go to the FandomPosterSnapShotViewKt binders for their
        // containers.
        if ((dirtyFlags & 0x600L) != 0) {
            this.badge1.setEntity(viewModelBadgeList0);
            this.badge2.setEntity(viewModelBadgeList1);
            this.badge3.setEntity(viewModelBadgeList2);
            this.badge4.setEntity(viewModelBadgeList3);
            com.talderex.book.reader.view.FandomPosterSnapShotViewKt.bindTopWorks(this.badgeInfoContainer, viewModelSummaryTopWorks);
            com.talderex.book.reader.view.FandomPosterSnapShotViewKt.bindTags(this.hotTagsContainer, viewModelSummaryTopTags);
            this.info1.setEntity(viewModelAchive1);
            this.info2.setEntity(viewModelAchive2);
            this.info3.setEntity(viewModelAchive3);
            this.info4.setEntity(viewModelAchive4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ugcInfo, viewModelSummaryText);
            com.talderex.book.reader.view.FandomPosterSnapShotViewKt.bindBowlMasters(this.userList, viewModelSummaryBowlMasters);
        }
        // The visibility is applied on both a full refresh and a hot-tag-only change.
        if ((dirtyFlags & 0x604L) != 0) {
            this.hotTagTitle.setVisibility(viewModelHotTagVisibilityGet);
        }
        // The includes run last, so the entities set above reach their views in this same pass;
        // they run even when only their own bits were set.
        executeBindingsOn(info1);
        executeBindingsOn(info2);
        executeBindingsOn(info3);
        executeBindingsOn(info4);
        executeBindingsOn(badge1);
        executeBindingsOn(badge2);
        executeBindingsOn(badge3);
        executeBindingsOn(badge4);
    }
}
