/*
 * Keeps a user home page header in step with a UserHomePageHeaderInfoViewModel. The bound views
 * are looked up once, twenty-six observable fields of the view model and of its follow-button view
 * model are watched, and their values are pushed into text, visibility, avatar, list and
 * click-listener setters. Each field change sets one bit in the shared mDirtyFlags under the
 * object's lock and asks for a rebind. executeBindings then takes and clears that mask and
 * re-reads only the fields, and runs only the setters, whose mask bits are set. Bits 28 to 35
 * exist only inside one pass and choose which side of the or-chains over isSuicide,
 * isBlockingOrBlocked, showAgentHome, isMale and isFemale is read.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.event.UserLibraryPreView;
import com.talderex.book.reader.view.FollowButton;
import com.talderex.book.reader.view.FollowButtonKt;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.view.UserCommonLibraryTextView;
import com.talderex.book.reader.view.UserCommonLibraryTextViewKt;
import com.talderex.book.reader.view.UserHomeInfoViewKt;
import com.talderex.book.reader.viewmodel.userhomepage.UserHomePageHeaderInfoViewModel;
import com.talderex.book.reader.widget.ButtonWhite90;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;

import java.util.List;

/**
 * The superclass holds the named view fields (avatar, badge, btnFollow and the rest) and
 * mViewModel. This class adds the views that have no public field, the dirty-bit bookkeeping and
 * the code that copies view-model values into all of them.
 */
public class ViewUserHomeInfoBindingImpl extends ViewUserHomeInfoBinding  {

    /**
     * No other bound layout is included, so mapBindings has no child bindings to create and
     * hasPendingBindings only has to look at this object's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that need an id lookup go into this table; the rest are found through the
        // layout tags that mapBindings reads.
        sViewsWithIds = new SparseIntArray();
        // Slot 24 becomes the TextView passed to the superclass as shelf_title. No expression is
        // bound to it, so the constructor neither clears its tag nor touches it in
        // executeBindings.
        sViewsWithIds.put(R.id.shelf_title, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Views with no id in the layout are reachable only through their bindings slot, so they are
     * kept here. This one receives genderText as its text.
     */
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView10;
    /**
     * Hidden together with the follower, following and statistics views whenever isSuicide or
     * isBlockingOrBlocked is true.
     */
    @NonNull
    private final com.talderex.book.reader.view.RoundedConstraintLayout mboundView19;
    /**
     * Fed the shelfCommonLibraryWorks value through
     * UserCommonLibraryTextViewKt.setCommonLibraryList.
     */
    @NonNull
    private final com.talderex.book.reader.view.UserCommonLibraryTextView mboundView23;
    /**
     * Passed the negation of isMale through bindIsGone, so a null or false isMale gives true.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Passed the negation of isFemale through bindIsGone, in the same way as mboundView8 is for
     * isMale.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelFollowButtonViewModelOnClickFollowAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills an array of 25 slots, indices 0 to 24, from
     * the layout tags and sViewsWithIds. The private constructor then hands those views out by
     * index.
     */
    public ViewUserHomeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 26 given to the superclass is the number of observable slots, matching the local field
     * ids 0 to 25 that updateRegistration uses and onFieldChange switches on.
     */
    private ViewUserHomeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor. A slot index that does not match
        // the view's real class fails here with a ClassCastException.
        super(bindingComponent, root, 26
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (com.talderex.book.reader.widget.VipTag) bindings[3]
            , (com.talderex.book.reader.widget.ButtonWhite90) bindings[14]
            , (com.talderex.book.reader.view.FollowButton) bindings[13]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[12]
            , (com.talderex.book.reader.widget.TextView) bindings[22]
            , (com.talderex.book.reader.widget.TextView) bindings[18]
            , (com.talderex.book.reader.widget.TextView) bindings[17]
            , (com.talderex.book.reader.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.talderex.book.reader.widget.TextView) bindings[24]
            , (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[15]
            , (com.talderex.book.reader.widget.TextView) bindings[16]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings read to locate each view, so those tags are not left on
        // the views once the lookup is done.
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.btnEdit.setTag(null);
        this.btnFollow.setTag(null);
        this.follower.setTag(null);
        this.following.setTag(null);
        this.gender.setTag(null);
        this.goAgentPage.setTag(null);
        this.ipAddress.setTag(null);
        this.libraryPrivacyHint.setTag(null);
        this.likedCount.setTag(null);
        // Views without a public field are cast from their slots and kept privately; their tags
        // are cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.talderex.book.reader.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView19 = (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView23 = (com.talderex.book.reader.view.UserCommonLibraryTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.readWorksCount.setTag(null);
        this.shelfGoMore.setTag(null);
        this.shelfList.setTag(null);
        this.statisticsContainer.setTag(null);
        this.totalReadingTime.setTag(null);
        this.userName.setTag(null);
        this.viewOccupy.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // Schedules the first full bind. It also replaces the all-ones start value of mDirtyFlags
        // with bit 27 alone, which is enough because every per-field mask includes bit 27.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: any pending field bits can be dropped because bit 27 alone
        // makes every per-field mask in executeBindings match.
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Only asks for a rebind; the work happens later in executeBindings, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether a single field or a whole-view-model flag, means executeBindings
        // still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The 62 is the same variable id that setViewModel passes to notifyPropertyChanged. Any other
     * id leaves the binding untouched and returns false so the caller knows the variable does not
     * belong here. An object of the wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.userhomepage.UserHomePageHeaderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.userhomepage.UserHomePageHeaderInfoViewModel ViewModel) {
        // The new view model is stored before the bit is set, so the next executeBindings pass
        // reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 26 is part of every per-field mask, so a new view model, or null, re-reads every
            // field and moves each field's listener registration to the new object's fields.
            mDirtyFlags |= 0x4000000L;
        }
        // Tells observers of this binding that the viewModel property changed; it uses the same id
        // that setVariable checks.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration for that
        // observable, so each case casts to the field type registered in that slot. A true return
        // marks the binding as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIpLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFollowButtonViewModelFollowedByMe((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalReadingTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFollower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShelfHintVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelGenderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShelfMoreButtonText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelShowAgentHome((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLikedCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFollowButtonViewModelMutualFollowed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelShowEditButton((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsMale((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelShelfHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelReadWorksCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelIsBlockingOrBlocked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelAvatarFrame((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelIsSuicide((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelShelfWorksListVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelIsFemale((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelShelfCommonLibraryWorks((androidx.databinding.ObservableField<com.talderex.book.reader.event.UserLibraryPreView.CommonLibrary>) object, fieldId);
            case 21 :
                return onChangeViewModelFollowButtonViewModelShowFollowButton((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelShelfLibrary((androidx.databinding.ObservableField<java.util.List<com.talderex.book.reader.event.UserLibraryPreView.Works>>) object, fieldId);
            case 23 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelVipTagVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 25 :
                return onChangeViewModelFollowing((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 25 was never registered by executeBindings, so its change is
        // ignored.
        return false;
    }
    /**
     * Every handler reacts only to fieldId 0, the id an ObservableField reports when its whole
     * value is set, and sets bit 1 << localFieldId. Here slot 0 sets 0x1, which executeBindings
     * tests through the mask 0xc000001.
     */
    private boolean onChangeViewModelIpLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelIpLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 belongs to the nested follow-button view model. Its bit 0x2 drives setTextColorRes on
     * btnFollow, and it also falls inside the 0xc200202 mask that first fetches
     * getFollowButtonViewModel.
     */
    private boolean onChangeViewModelFollowButtonViewModelFollowedByMe(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollowButtonViewModelFollowedByMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads only to the totalReadingTime text, so a change here touches no other view.
     */
    private boolean onChangeViewModelTotalReadingTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalReadingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: setting the follower field gives fieldId 0 here, bit 0x8 is set, and
     * executeBindings re-reads only follower (mask 0xc000008) and calls setText on the follower
     * view.
     */
    private boolean onChangeViewModelFollower(androidx.databinding.ObservableField<java.lang.String> ViewModelFollower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 carries the Integer that libraryPrivacyHint receives directly as its visibility.
     */
    private boolean onChangeViewModelShelfHintVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShelfHintVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates the text of mboundView10 only.
     */
    private boolean onChangeViewModelGenderText(androidx.databinding.ObservableField<java.lang.String> ViewModelGenderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the shelfGoMore text; the click callback for that view is not observed
     * and changes only with bits 26 or 27.
     */
    private boolean onChangeViewModelShelfMoreButtonText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelShelfMoreButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sits only inside the 0xc028080 mask. showAgentHome is read only when isSuicide and
     * isBlockingOrBlocked are both false.
     */
    private boolean onChangeViewModelShowAgentHome(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAgentHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates the likedCount text only.
     */
    private boolean onChangeViewModelLikedCount(androidx.databinding.ObservableField<java.lang.String> ViewModelLikedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds FollowButtonKt.setMutualFollower, after the nested follow-button view model
     * is fetched.
     */
    private boolean onChangeViewModelFollowButtonViewModelMutualFollowed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollowButtonViewModelMutualFollowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads showEditButton; btnEdit receives its negation through bindIsGone.
     */
    private boolean onChangeViewModelShowEditButton(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowEditButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 updates the userName text only.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads isMale for mboundView8 and also sits in the 0xc0a1000 gender-chain mask,
     * so isSuicide is re-read and the gender and viewOccupy views are recomputed.
     */
    private boolean onChangeViewModelIsMale(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 updates the libraryPrivacyHint text; its visibility comes from slot 4.
     */
    private boolean onChangeViewModelShelfHint(androidx.databinding.ObservableField<java.lang.String> ViewModelShelfHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 updates the readWorksCount text only.
     */
    private boolean onChangeViewModelReadWorksCount(androidx.databinding.ObservableField<java.lang.String> ViewModelReadWorksCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is in the 0xc028080 and 0xc028000 masks. A change here re-reads isSuicide first,
     * because isBlockingOrBlocked is only read when isSuicide is false.
     */
    private boolean onChangeViewModelIsBlockingOrBlocked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBlockingOrBlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 shares the 0xc810000 mask with slot 23, because bindAvatar needs both the avatar
     * and the frame in one call.
     */
    private boolean onChangeViewModelAvatarFrame(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is in every mask of both or-chains. Changing isSuicide re-evaluates the gender
     * views, ipAddress, goAgentPage and the follower, following and statistics group.
     */
    private boolean onChangeViewModelIsSuicide(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSuicide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 passes the shelfWorksListVisibility Integer straight to shelfList.setVisibility.
     */
    private boolean onChangeViewModelShelfWorksListVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShelfWorksListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 re-reads isFemale for mboundView9 and, through the 0xc0a1000 mask, recomputes
     * the gender-chain result.
     */
    private boolean onChangeViewModelIsFemale(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFemale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 sends the new common-library value to mboundView23.
     */
    private boolean onChangeViewModelShelfCommonLibraryWorks(androidx.databinding.ObservableField<com.talderex.book.reader.event.UserLibraryPreView.CommonLibrary> ViewModelShelfCommonLibraryWorks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 re-reads showFollowButton through the nested view model; btnFollow receives its
     * negation through bindIsGone.
     */
    private boolean onChangeViewModelFollowButtonViewModelShowFollowButton(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollowButtonViewModelShowFollowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 hands the new works list to UserHomeInfoViewKt.setCommonLibraryList for
     * shelfList.
     */
    private boolean onChangeViewModelShelfLibrary(androidx.databinding.ObservableField<java.util.List<com.talderex.book.reader.event.UserLibraryPreView.Works>> ViewModelShelfLibrary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 shares its mask with the avatar frame, so both strings are re-read and
     * bindAvatar runs once.
     */
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 is tested with 0xd000000, which is bits 24, 26 and 27, and sets the badge
     * visibility.
     */
    private boolean onChangeViewModelVipTagVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelVipTagVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 is tested with 0xe000000, which is bits 25, 26 and 27, and updates the
     * following text.
     */
    private boolean onChangeViewModelFollowing(androidx.databinding.ObservableField<java.lang.String> ViewModelFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Built as a local so bits 28 to 35, which only choose branches, can be added during the
        // pass without ever reaching mDirtyFlags.
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a field that changes while this pass
        // runs sets a fresh bit and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setViewModel call from another thread cannot swap the view
        // model halfway through the pass.
        UserHomePageHeaderInfoViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or a field is null: null
        // text, visibility 0, and false for the boolean flags.
        String viewModelIpLocationGetValue = null;
        String viewModelTotalReadingTimeGetValue = null;
        String viewModelFollowerGetValue = null;
        int viewModelShelfHintVisibilityGetValue = 0;
        String viewModelGenderTextGetValue = null;
        View.OnClickListener viewModelShelfMoreClickCallback = null;
        CharSequence viewModelShelfMoreButtonTextGetValue = null;
        String viewModelLikedCountGetValue = null;
        boolean viewModelShowEditButtonNot = false;
        String viewModelNameGetValue = null;
        ObservableField<Boolean> viewModelIsMale = null;
        Boolean viewModelIsMaleGet = null;
        boolean viewModelIsMaleGetValue = false;
        boolean viewModelIsMaleNot = false;
        String viewModelShelfHintGetValue = null;
        boolean viewModelFollowButtonViewModelFollowedByMeGetValue = false;
        boolean viewModelFollowButtonViewModelMutualFollowedGetValue = false;
        OnClickListenerImpl viewModelFollowButtonViewModelOnClickFollowAndroidViewViewOnClickListener = null;
        boolean viewModelFollowButtonViewModelShowFollowButtonNot = false;
        String viewModelReadWorksCountGetValue = null;
        String viewModelAvatarFrameGetValue = null;
        String viewModelAvatarGetValue = null;
        boolean viewModelIsSuicideGetValue = false;
        int viewModelShelfWorksListVisibilityGetValue = 0;
        ObservableField<Boolean> viewModelIsFemale = null;
        Boolean viewModelIsFemaleGet = null;
        boolean viewModelIsFemaleGetValue = false;
        boolean viewModelIsFemaleNot = false;
        UserLibraryPreView.CommonLibrary viewModelShelfCommonLibraryWorksGetValue = null;
        List<UserLibraryPreView.Works> viewModelShelfLibraryGetValue = null;
        int viewModelVipTagVisibilityGetValue = 0;
        String viewModelFollowingGetValue = null;
        boolean viewModelIsBlockingOrBlockedGetValue = false;
        boolean viewModelIsSuicideViewModelIsBlockingOrBlocked = false;
        boolean viewModelShowAgentHomeNot = false;
        boolean viewModelIsSuicideViewModelIsBlockingOrBlockedViewModelShowAgentHomeNot = false;
        boolean viewModelIsMaleViewModelIsFemaleNot = false;
        boolean viewModelIsSuicideViewModelIsMaleViewModelIsFemaleNot = false;

        // 0xfffffff covers bits 0 to 27, that is every observed field plus the view-model and
        // full-refresh bits. Only when one of them is set are the fields read at all.
        if ((dirtyFlags & 0xfffffffL) != 0) {
            // Example: with only bit 0 set, this mask matches, while every other field mask
            // misses, because none of them contains bit 0 and bits 26 and 27 are clear.
            if ((dirtyFlags & 0xc000001L) != 0) {
                ObservableField<String> viewModelIpLocation = null;
                if (viewModel != null) {
                    viewModelIpLocation = viewModel.getIpLocation();
                }
                // Moves the slot 0 listener to the current ObservableField, or drops it when that
                // is null. This is what makes a later set on ipLocation call back into
                // onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelIpLocation);
                if (viewModelIpLocation != null) {
                    viewModelIpLocationGetValue = viewModelIpLocation.get();
                }
            }
            if ((dirtyFlags & 0xc000004L) != 0) {
                ObservableField<String> viewModelTotalReadingTime = null;
                if (viewModel != null) {
                    viewModelTotalReadingTime = viewModel.getTotalReadingTime();
                }
                updateRegistration(2, viewModelTotalReadingTime);
                if (viewModelTotalReadingTime != null) {
                    viewModelTotalReadingTimeGetValue = viewModelTotalReadingTime.get();
                }
            }
            if ((dirtyFlags & 0xc000008L) != 0) {
                ObservableField<String> viewModelFollower = null;
                if (viewModel != null) {
                    viewModelFollower = viewModel.getFollower();
                }
                updateRegistration(3, viewModelFollower);
                if (viewModelFollower != null) {
                    viewModelFollowerGetValue = viewModelFollower.get();
                }
            }
            if ((dirtyFlags & 0xc000010L) != 0) {
                ObservableField<Integer> viewModelShelfHintVisibility = null;
                if (viewModel != null) {
                    viewModelShelfHintVisibility = viewModel.getShelfHintVisibility();
                }
                updateRegistration(4, viewModelShelfHintVisibility);
                // safeUnbox turns a null Integer into 0, so a missing field gives visibility 0,
                // the value of View.VISIBLE.
                viewModelShelfHintVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelShelfHintVisibility != null ? viewModelShelfHintVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc000020L) != 0) {
                ObservableField<String> viewModelGenderText = null;
                if (viewModel != null) {
                    viewModelGenderText = viewModel.getGenderText();
                }
                updateRegistration(5, viewModelGenderText);
                if (viewModelGenderText != null) {
                    viewModelGenderTextGetValue = viewModelGenderText.get();
                }
            }
            // The shelf click callback is a plain getter with no registration, so it is re-read
            // only when bit 26 or 27 is set.
            if ((dirtyFlags & 0xc000000L) != 0) {
                if (viewModel != null) {
                    viewModelShelfMoreClickCallback = viewModel.getShelfMoreClickCallback();
                }
            }
            if ((dirtyFlags & 0xc000040L) != 0) {
                ObservableField<CharSequence> viewModelShelfMoreButtonText = null;
                if (viewModel != null) {
                    viewModelShelfMoreButtonText = viewModel.getShelfMoreButtonText();
                }
                updateRegistration(6, viewModelShelfMoreButtonText);
                if (viewModelShelfMoreButtonText != null) {
                    viewModelShelfMoreButtonTextGetValue = viewModelShelfMoreButtonText.get();
                }
            }
            if ((dirtyFlags & 0xc000100L) != 0) {
                ObservableField<String> viewModelLikedCount = null;
                if (viewModel != null) {
                    viewModelLikedCount = viewModel.getLikedCount();
                }
                updateRegistration(8, viewModelLikedCount);
                if (viewModelLikedCount != null) {
                    viewModelLikedCountGetValue = viewModelLikedCount.get();
                }
            }
            if ((dirtyFlags & 0xc000400L) != 0) {
                ObservableField<Boolean> viewModelShowEditButton = null;
                if (viewModel != null) {
                    viewModelShowEditButton = viewModel.getShowEditButton();
                }
                updateRegistration(10, viewModelShowEditButton);
                // A null showEditButton unboxes to false and its negation is true, so btnEdit
                // receives true from bindIsGone when the field is missing.
                viewModelShowEditButtonNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelShowEditButton != null ? viewModelShowEditButton.get() : null)));
            }
            if ((dirtyFlags & 0xc000800L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateRegistration(11, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.get();
                }
            }
            // isMale is kept in the method-level locals rather than in block locals, because the
            // gender or-chain further down reuses the value read here.
            if ((dirtyFlags & 0xc001000L) != 0) {
                if (viewModel != null) {
                    viewModelIsMale = viewModel.isMale();
                }
                updateRegistration(12, viewModelIsMale);
                if (viewModelIsMale != null) {
                    viewModelIsMaleGet = viewModelIsMale.get();
                }
                viewModelIsMaleGetValue = ViewDataBinding.safeUnbox(viewModelIsMaleGet);
                if ((dirtyFlags & 0x40000000L) != 0) {
                    if (viewModelIsMaleGetValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // The negated value goes to mboundView8; the un-negated viewModelIsMaleGetValue
                // stays for the gender chain at the later !(isMale || isFemale) step.
                viewModelIsMaleNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsMaleGetValue));
            }
            if ((dirtyFlags & 0xc002000L) != 0) {
                ObservableField<String> viewModelShelfHint = null;
                if (viewModel != null) {
                    viewModelShelfHint = viewModel.getShelfHint();
                }
                updateRegistration(13, viewModelShelfHint);
                if (viewModelShelfHint != null) {
                    viewModelShelfHintGetValue = viewModelShelfHint.get();
                }
            }
            // 0xc200202 is bits 1, 9 and 21, the three nested follow-button fields, plus 26 and
            // 27. The nested view model is fetched only when one of them is needed and is not
            // itself observed.
            if ((dirtyFlags & 0xc200202L) != 0) {
                FollowButton.ViewModel viewModelFollowButtonViewModel = null;
                if (viewModel != null) {
                    viewModelFollowButtonViewModel = viewModel.getFollowButtonViewModel();
                }
                // Each nested field has its own sub-mask, so a change to followedByMe alone does
                // not re-read mutual_followed or showFollowButton.
                if ((dirtyFlags & 0xc000002L) != 0) {
                    ObservableField<Boolean> viewModelFollowButtonViewModelFollowedByMe = null;
                    if (viewModelFollowButtonViewModel != null) {
                        viewModelFollowButtonViewModelFollowedByMe = viewModelFollowButtonViewModel.getFollowedByMe();
                    }
                    updateRegistration(1, viewModelFollowButtonViewModelFollowedByMe);
                    viewModelFollowButtonViewModelFollowedByMeGetValue = ViewDataBinding.safeUnbox(viewModelFollowButtonViewModelFollowedByMe != null ? viewModelFollowButtonViewModelFollowedByMe.get() : null);
                }
                if ((dirtyFlags & 0xc000200L) != 0) {
                    ObservableField<Boolean> viewModelFollowButtonViewModelMutualFollowed = null;
                    if (viewModelFollowButtonViewModel != null) {
                        viewModelFollowButtonViewModelMutualFollowed = viewModelFollowButtonViewModel.getMutual_followed();
                    }
                    updateRegistration(9, viewModelFollowButtonViewModelMutualFollowed);
                    viewModelFollowButtonViewModelMutualFollowedGetValue = ViewDataBinding.safeUnbox(viewModelFollowButtonViewModelMutualFollowed != null ? viewModelFollowButtonViewModelMutualFollowed.get() : null);
                }
                if ((dirtyFlags & 0xc000000L) != 0) {
                    if (viewModelFollowButtonViewModel != null) {
                        // One listener object is created lazily and kept in the field, then
                        // pointed at the current nested view model on each refresh instead of
                        // being rebuilt.
                        if (mViewModelFollowButtonViewModelOnClickFollowAndroidViewViewOnClickListener == null) {
                            mViewModelFollowButtonViewModelOnClickFollowAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null when given null, but this branch only runs for a
                        // non-null nested view model, so the local gets the shared listener.
                        viewModelFollowButtonViewModelOnClickFollowAndroidViewViewOnClickListener = mViewModelFollowButtonViewModelOnClickFollowAndroidViewViewOnClickListener.setValue(viewModelFollowButtonViewModel);
                    }
                }
                if ((dirtyFlags & 0xc200000L) != 0) {
                    ObservableField<Boolean> viewModelFollowButtonViewModelShowFollowButton = null;
                    if (viewModelFollowButtonViewModel != null) {
                        viewModelFollowButtonViewModelShowFollowButton = viewModelFollowButtonViewModel.getShowFollowButton();
                    }
                    updateRegistration(21, viewModelFollowButtonViewModelShowFollowButton);
                    viewModelFollowButtonViewModelShowFollowButtonNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelFollowButtonViewModelShowFollowButton != null ? viewModelFollowButtonViewModelShowFollowButton.get() : null)));
                }
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                ObservableField<String> viewModelReadWorksCount = null;
                if (viewModel != null) {
                    viewModelReadWorksCount = viewModel.getReadWorksCount();
                }
                updateRegistration(14, viewModelReadWorksCount);
                if (viewModelReadWorksCount != null) {
                    viewModelReadWorksCountGetValue = viewModelReadWorksCount.get();
                }
            }
            // 0xc810000 is bits 16 and 23 plus 26 and 27. A change to either avatar field re-reads
            // and re-registers both, because they are bound together.
            if ((dirtyFlags & 0xc810000L) != 0) {
                ObservableField<String> viewModelAvatarFrame = null;
                ObservableField<String> viewModelAvatar = null;
                if (viewModel != null) {
                    viewModelAvatarFrame = viewModel.getAvatarFrame();
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateRegistration(16, viewModelAvatarFrame);
                updateRegistration(23, viewModelAvatar);
                if (viewModelAvatarFrame != null) {
                    viewModelAvatarFrameGetValue = viewModelAvatarFrame.get();
                }
                if (viewModelAvatar != null) {
                    viewModelAvatarGetValue = viewModelAvatar.get();
                }
            }
            // 0xc0a9080 is the union of every bit in both or-chains (7, 12, 15, 17, 19) plus 26
            // and 27. Since isSuicide heads both chains, a change to any chain member needs its
            // current value.
            if ((dirtyFlags & 0xc0a9080L) != 0) {
                ObservableField<Boolean> viewModelIsSuicide = null;
                if (viewModel != null) {
                    viewModelIsSuicide = viewModel.isSuicide();
                }
                updateRegistration(17, viewModelIsSuicide);
                viewModelIsSuicideGetValue = ViewDataBinding.safeUnbox(viewModelIsSuicide != null ? viewModelIsSuicide.get() : null);
                // Gender chain, bits 12, 17 and 19. Bit 31 records isSuicide true, so the chain
                // result is true without reading isMale or isFemale. Bit 30 records false, so the
                // later block reads isMale.
                if ((dirtyFlags & 0xc0a1000L) != 0) {
                    if (viewModelIsSuicideGetValue) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Statistics chain, bits 7, 15 and 17. Bit 33 marks isSuicide true; bit 32 marks
                // it false and causes isBlockingOrBlocked to be read below.
                if ((dirtyFlags & 0xc028080L) != 0) {
                    if (viewModelIsSuicideGetValue) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            }
            // The Integer goes straight to shelfList.setVisibility; null gives 0.
            if ((dirtyFlags & 0xc040000L) != 0) {
                ObservableField<Integer> viewModelShelfWorksListVisibility = null;
                if (viewModel != null) {
                    viewModelShelfWorksListVisibility = viewModel.getShelfWorksListVisibility();
                }
                updateRegistration(18, viewModelShelfWorksListVisibility);
                viewModelShelfWorksListVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelShelfWorksListVisibility != null ? viewModelShelfWorksListVisibility.get() : null);
            }
            // This read serves mboundView9. The or-chain may read isFemale again further down when
            // isMale was false.
            if ((dirtyFlags & 0xc080000L) != 0) {
                if (viewModel != null) {
                    viewModelIsFemale = viewModel.isFemale();
                }
                updateRegistration(19, viewModelIsFemale);
                if (viewModelIsFemale != null) {
                    viewModelIsFemaleGet = viewModelIsFemale.get();
                }
                viewModelIsFemaleGetValue = ViewDataBinding.safeUnbox(viewModelIsFemaleGet);
                viewModelIsFemaleNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsFemaleGetValue));
            }
            if ((dirtyFlags & 0xc100000L) != 0) {
                ObservableField<UserLibraryPreView.CommonLibrary> viewModelShelfCommonLibraryWorks = null;
                if (viewModel != null) {
                    viewModelShelfCommonLibraryWorks = viewModel.getShelfCommonLibraryWorks();
                }
                updateRegistration(20, viewModelShelfCommonLibraryWorks);
                if (viewModelShelfCommonLibraryWorks != null) {
                    viewModelShelfCommonLibraryWorksGetValue = viewModelShelfCommonLibraryWorks.get();
                }
            }
            if ((dirtyFlags & 0xc400000L) != 0) {
                ObservableField<List<UserLibraryPreView.Works>> viewModelShelfLibrary = null;
                if (viewModel != null) {
                    viewModelShelfLibrary = viewModel.getShelfLibrary();
                }
                updateRegistration(22, viewModelShelfLibrary);
                if (viewModelShelfLibrary != null) {
                    viewModelShelfLibraryGetValue = viewModelShelfLibrary.get();
                }
            }
            // Bit 25 is not in this mask, so a change to following leaves the badge alone; bits 26
            // and 27 still refresh it.
            if ((dirtyFlags & 0xd000000L) != 0) {
                ObservableField<Integer> viewModelVipTagVisibility = null;
                if (viewModel != null) {
                    viewModelVipTagVisibility = viewModel.getVipTagVisibility();
                }
                updateRegistration(24, viewModelVipTagVisibility);
                viewModelVipTagVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelVipTagVisibility != null ? viewModelVipTagVisibility.get() : null);
            }
            if ((dirtyFlags & 0xe000000L) != 0) {
                ObservableField<String> viewModelFollowing = null;
                if (viewModel != null) {
                    viewModelFollowing = viewModel.getFollowing();
                }
                updateRegistration(25, viewModelFollowing);
                if (viewModelFollowing != null) {
                    viewModelFollowingGetValue = viewModelFollowing.get();
                }
            }
        }
        // evaluate the branches selected by the conditional flags
        if ((dirtyFlags & 0x140000000L) != 0) {
            // Bit 30 means isSuicide was false in the gender chain, so the result depends on
            // isMale. It is fetched and registered here even when slot 12 itself did not change,
            // and bit 35 or 34 is set from its value.
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (viewModel != null) {
                    viewModelIsMale = viewModel.isMale();
                }
                updateRegistration(12, viewModelIsMale);
                if (viewModelIsMale != null) {
                    viewModelIsMaleGet = viewModelIsMale.get();
                }
                viewModelIsMaleGetValue = ViewDataBinding.safeUnbox(viewModelIsMaleGet);
                if ((dirtyFlags & 0x40000000L) != 0) {
                    if (viewModelIsMaleGetValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // Bit 32 means isSuicide was false, so isBlockingOrBlocked decides the statistics
            // chain. When isSuicide is true this field is neither read nor re-registered during
            // the pass.
            if ((dirtyFlags & 0x100000000L) != 0) {
                ObservableField<Boolean> viewModelIsBlockingOrBlocked = null;
                if (viewModel != null) {
                    viewModelIsBlockingOrBlocked = viewModel.isBlockingOrBlocked();
                }
                updateRegistration(15, viewModelIsBlockingOrBlocked);
                viewModelIsBlockingOrBlockedGetValue = ViewDataBinding.safeUnbox(viewModelIsBlockingOrBlocked != null ? viewModelIsBlockingOrBlocked.get() : null);
            }
        }
        // Example: isSuicide false and isBlockingOrBlocked true give true here, bit 29 is set and
        // showAgentHome is not read. With both false, bit 28 is set and the next block reads
        // showAgentHome.
        if ((dirtyFlags & 0xc028080L) != 0) {
            viewModelIsSuicideViewModelIsBlockingOrBlocked = viewModelIsSuicideGetValue ? true : viewModelIsBlockingOrBlockedGetValue;
            if ((dirtyFlags & 0xc028080L) != 0) {
                if (viewModelIsSuicideViewModelIsBlockingOrBlocked) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        // Bit 28 is set only above, when isSuicide || isBlockingOrBlocked is false; only then does
        // showAgentHome affect goAgentPage.
        if ((dirtyFlags & 0x10000000L) != 0) {
            ObservableField<Boolean> viewModelShowAgentHome = null;
            if (viewModel != null) {
                viewModelShowAgentHome = viewModel.getShowAgentHome();
            }
            updateRegistration(7, viewModelShowAgentHome);
            // A null showAgentHome unboxes to false and is negated to true.
            viewModelShowAgentHomeNot = !ViewDataBinding.safeUnbox(viewModelShowAgentHome != null ? viewModelShowAgentHome.get() : null);
        }
        // Bit 34 means isMale was false, so isFemale decides the or. When isMale is true this
        // block is skipped and the false default of viewModelIsFemaleGetValue does not matter.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (viewModel != null) {
                viewModelIsFemale = viewModel.isFemale();
            }
            updateRegistration(19, viewModelIsFemale);
            if (viewModelIsFemale != null) {
                viewModelIsFemaleGet = viewModelIsFemale.get();
            }
            viewModelIsFemaleGetValue = ViewDataBinding.safeUnbox(viewModelIsFemaleGet);
        }
        if ((dirtyFlags & 0xc028080L) != 0) {
            // Example: isSuicide false, isBlockingOrBlocked false and showAgentHome true give
            // false || !true, which is false, for goAgentPage. showAgentHome false gives true.
            viewModelIsSuicideViewModelIsBlockingOrBlockedViewModelShowAgentHomeNot = viewModelIsSuicideViewModelIsBlockingOrBlocked ? true : viewModelShowAgentHomeNot;
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
            // Example: isMale false and isFemale true give !(false || true), which is false. Both
            // false give true. This runs only when isSuicide was false in the gender chain.
            viewModelIsMaleViewModelIsFemaleNot = !(viewModelIsMaleGetValue ? true : viewModelIsFemaleGetValue);
        }
        if ((dirtyFlags & 0xc0a1000L) != 0) {
            // With isSuicide true the result is true whatever the genders are, and the branch bits
            // above kept isMale and isFemale from being read for this value.
            viewModelIsSuicideViewModelIsMaleViewModelIsFemaleNot = viewModelIsSuicideGetValue ? true : viewModelIsMaleViewModelIsFemaleNot;
        }
        if ((dirtyFlags & 0xc810000L) != 0) {
            // The two null arguments go to bindAvatar unchanged; only the avatar and frame strings
            // come from the view model.
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, viewModelAvatarGetValue, null, viewModelAvatarFrameGetValue, null);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            // The Integer from vipTagVisibility is applied as a raw View visibility value; null
            // became 0 earlier.
            this.badge.setVisibility(viewModelVipTagVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            // btnEdit gets the negated showEditButton computed under the same mask.
            ViewCustomBindingAdapterKt.bindIsGone(this.btnEdit, viewModelShowEditButtonNot);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            // The followedByMe flag, false when the nested view model or field is null, goes to
            // the btnFollow text-colour adapter.
            FollowButtonKt.setTextColorRes(this.btnFollow, viewModelFollowButtonViewModelFollowedByMeGetValue);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            // The mutual_followed flag, false when missing, goes to setMutualFollower on
            // btnFollow.
            FollowButtonKt.setMutualFollower(this.btnFollow, viewModelFollowButtonViewModelMutualFollowedGetValue);
        }
        if ((dirtyFlags & 0xc000000L) != 0) {
            // Both listeners are replaced only when the view model is new or everything is
            // invalidated. A null nested view model or a null callback gives null here, which
            // removes the click listener.
            this.btnFollow.setOnClickListener(viewModelFollowButtonViewModelOnClickFollowAndroidViewViewOnClickListener);
            this.shelfGoMore.setOnClickListener(viewModelShelfMoreClickCallback);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            // Runs on bit 21 as well as 26 and 27, so showing or hiding btnFollow follows
            // showFollowButton without re-reading the other nested fields.
            ViewCustomBindingAdapterKt.bindIsGone(this.btnFollow, viewModelFollowButtonViewModelShowFollowButtonNot);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            // The follower text goes through TextViewBindingAdapter.setText, which receives null
            // when the view model or field is missing.
            TextViewBindingAdapter.setText(this.follower, viewModelFollowerGetValue);
        }
        // 0xc028000 leaves out bit 7: showAgentHome only affects goAgentPage, so this group of
        // four views is recomputed just for isSuicide or isBlockingOrBlocked changes.
        if ((dirtyFlags & 0xc028000L) != 0) {
            ViewCustomBindingAdapterKt.bindIsGone(this.follower, viewModelIsSuicideViewModelIsBlockingOrBlocked);
            ViewCustomBindingAdapterKt.bindIsGone(this.following, viewModelIsSuicideViewModelIsBlockingOrBlocked);
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView19, viewModelIsSuicideViewModelIsBlockingOrBlocked);
            ViewCustomBindingAdapterKt.bindIsGone(this.statisticsContainer, viewModelIsSuicideViewModelIsBlockingOrBlocked);
        }
        if ((dirtyFlags & 0xe000000L) != 0) {
            // Same mask as the read of following, so text updates follow slot 25 alone.
            TextViewBindingAdapter.setText(this.following, viewModelFollowingGetValue);
        }
        if ((dirtyFlags & 0xc0a1000L) != 0) {
            // gender and viewOccupy share the gender-chain result and are always switched
            // together.
            ViewCustomBindingAdapterKt.bindIsGone(this.gender, viewModelIsSuicideViewModelIsMaleViewModelIsFemaleNot);
            ViewCustomBindingAdapterKt.bindIsGone(this.viewOccupy, viewModelIsSuicideViewModelIsMaleViewModelIsFemaleNot);
        }
        if ((dirtyFlags & 0xc028080L) != 0) {
            // goAgentPage gets isSuicide || isBlockingOrBlocked || !showAgentHome, so it receives
            // false only when all three conditions favour showing it.
            ViewCustomBindingAdapterKt.bindIsGone(this.goAgentPage, viewModelIsSuicideViewModelIsBlockingOrBlockedViewModelShowAgentHomeNot);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // ipAddress takes its text from slot 0 here and, separately, receives isSuicide
            // through bindIsGone, each on its own mask.
            TextViewBindingAdapter.setText(this.ipAddress, viewModelIpLocationGetValue);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            // Bit 17 alone is enough here because this uses isSuicide directly, not a chain
            // result.
            ViewCustomBindingAdapterKt.bindIsGone(this.ipAddress, viewModelIsSuicideGetValue);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            // libraryPrivacyHint has independent text (slot 13) and visibility (slot 4) bindings,
            // so either can change without the other.
            TextViewBindingAdapter.setText(this.libraryPrivacyHint, viewModelShelfHintGetValue);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            // The Integer from shelfHintVisibility is applied as is; a null field gives 0.
            this.libraryPrivacyHint.setVisibility(viewModelShelfHintVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            TextViewBindingAdapter.setText(this.likedCount, viewModelLikedCountGetValue);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            // The gender text is applied on its own mask; the gender icons depend on isMale and
            // isFemale instead.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelGenderTextGetValue);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            // A null view model or field gives null here, passed on to setCommonLibraryList
            // unchanged.
            UserCommonLibraryTextViewKt.setCommonLibraryList(this.mboundView23, viewModelShelfCommonLibraryWorksGetValue);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            // Runs on bit 12 only (plus 26 and 27); isSuicide does not affect this icon.
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView8, viewModelIsMaleNot);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            // Runs on bit 19 only (plus 26 and 27); the negated isFemale is true when the field is
            // null or false.
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView9, viewModelIsFemaleNot);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            TextViewBindingAdapter.setText(this.readWorksCount, viewModelReadWorksCountGetValue);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            // The shelf button text is a CharSequence, so styled text from the view model reaches
            // the view as it is.
            TextViewBindingAdapter.setText(this.shelfGoMore, viewModelShelfMoreButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            // The list value is handed over as is, and null is passed through when the view model
            // or field is missing.
            UserHomeInfoViewKt.setCommonLibraryList(this.shelfList, viewModelShelfLibraryGetValue);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            // The list's visibility has its own slot 18, so hiding the list does not resend the
            // works data.
            this.shelfList.setVisibility(viewModelShelfWorksListVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            // Updates only on slot 2 or a full or view-model refresh.
            TextViewBindingAdapter.setText(this.totalReadingTime, viewModelTotalReadingTimeGetValue);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            // The last setter in the pass; once it returns, all bits taken from mDirtyFlags for
            // this pass have been applied.
            TextViewBindingAdapter.setText(this.userName, viewModelNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The follow-button view model the click is forwarded to; it is replaced each time
         * executeBindings refreshes the listener.
         */
        private FollowButton.ViewModel value;

        /**
         * Returns itself when given a view model and null otherwise. Callers can therefore pass
         * the result straight to setOnClickListener, and a missing view model leaves the button
         * without a listener.
         */
        public OnClickListenerImpl setValue(FollowButton.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onClickFollow on the stored follow-button view model.
            this.value.onClickFollow(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ipLocation
        flag 1 (0x2L): viewModel.followButtonViewModel.followedByMe
        flag 2 (0x4L): viewModel.totalReadingTime
        flag 3 (0x8L): viewModel.follower
        flag 4 (0x10L): viewModel.shelfHintVisibility
        flag 5 (0x20L): viewModel.genderText
        flag 6 (0x40L): viewModel.shelfMoreButtonText
        flag 7 (0x80L): viewModel.showAgentHome
        flag 8 (0x100L): viewModel.likedCount
        flag 9 (0x200L): viewModel.followButtonViewModel.mutual_followed
        flag 10 (0x400L): viewModel.showEditButton
        flag 11 (0x800L): viewModel.name
        flag 12 (0x1000L): viewModel.isMale()
        flag 13 (0x2000L): viewModel.shelfHint
        flag 14 (0x4000L): viewModel.readWorksCount
        flag 15 (0x8000L): viewModel.isBlockingOrBlocked()
        flag 16 (0x10000L): viewModel.avatarFrame
        flag 17 (0x20000L): viewModel.isSuicide()
        flag 18 (0x40000L): viewModel.shelfWorksListVisibility
        flag 19 (0x80000L): viewModel.isFemale()
        flag 20 (0x100000L): viewModel.shelfCommonLibraryWorks
        flag 21 (0x200000L): viewModel.followButtonViewModel.showFollowButton
        flag 22 (0x400000L): viewModel.shelfLibrary
        flag 23 (0x800000L): viewModel.avatar
        flag 24 (0x1000000L): viewModel.vipTagVisibility
        flag 25 (0x2000000L): viewModel.following
        flag 26 (0x4000000L): viewModel
        flag 27 (0x8000000L): null
        flag 28 (0x10000000L): isSuicide || isBlockingOrBlocked is false
        flag 29 (0x20000000L): isSuicide || isBlockingOrBlocked is true
        flag 30 (0x40000000L): isSuicide is false (gender)
        flag 31 (0x80000000L): isSuicide is true (gender)
        flag 32 (0x100000000L): isSuicide is false (statistics)
        flag 33 (0x200000000L): isSuicide is true (statistics)
        flag 34 (0x400000000L): isMale is false
        flag 35 (0x800000000L): isMale is true
    flag mapping end*/
}
