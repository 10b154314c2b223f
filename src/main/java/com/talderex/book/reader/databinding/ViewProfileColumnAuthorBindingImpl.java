/*
 * Keeps the author column views in step with a ProfileAuthorViewModel and passes a
 * ColumnModuleTitleViewModel to an included title layout. Each setter and each observable-field
 * change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later snapshots those
 * bits, reads only the view-model fields whose bits are set, re-registers listeners on them, and
 * writes the values into the views. The two included bindings are invalidated, owned and executed
 * together with this one, so their pending state counts as this binding's. Three small listener
 * holders forward clicks to the view model and are reused across passes.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel;
import com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel;
import com.talderex.book.reader.widget.ButtonWhite;
import com.talderex.book.reader.widget.TextView;

public class ViewProfileColumnAuthorBindingImpl extends ViewProfileColumnAuthorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are sixteen slots in the mapped view array; root slot 0 includes the module title
        // at slot 12, and slot 6 includes the works-count layout at slot 13.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"view_profile_module_title"},
                new int[]{12}, new int[]{R.layout.view_profile_module_title});
        sIncludes.setIncludes(6, new String[]{"view_profile_author_works_count"},
                new int[]{13}, new int[]{R.layout.view_profile_author_works_count});
        // Slots 14 and 15 are views found by resource id rather than by the slot markers used for
        // the others.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.latest_works_name, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }

    private final ConstraintLayout mboundView1;
    private final LinearLayout mboundView6;
    private final View mboundView7;
    private final ConstraintLayout mboundView8;
    @Nullable
    private final ViewProfileModuleDividerMarginBottom10Binding mboundView0;
    @Nullable
    private final LinearLayout mboundView01;
    @Nullable
    private final ViewProfileModuleTitleBinding mboundView02;
    @Nullable
    private final ViewProfileAuthorWorksCountBinding mboundView61;
    private OnClickListenerImpl mViewModelOnFollowBtnClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickLatestWorksAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickAllWorksAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set. Bits 1 to 256 stand for the nine observed fields (slots 0 to 8),
     * 512 for the header model, 1024 for the author model, and 2048 forces a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewProfileColumnAuthorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a 16-entry array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewProfileColumnAuthorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots and matches the cases 0 to 8 in onFieldChange;
        // the view arguments come from fixed array slots.
        super(bindingComponent, root, 9, (TextView) bindings[3], (UserAvatarView) bindings[2], (View) bindings[15],
                (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[10], (ButtonWhite) bindings[5],
                (View) bindings[4]);
        this.author.setTag(null);
        this.avatar.setTag(null);
        this.latestWorksTime.setTag(null);
        this.latestWorksTitle.setTag(null);
        // Slot 11 may be absent, so its binding is null then; it is not registered as contained,
        // so this binding neither invalidates nor executes it.
        Object dividerView = bindings[11];
        this.mboundView0 = dividerView != null ? ViewProfileModuleDividerMarginBottom10Binding.bind((View) dividerView) : null;
        this.mboundView01 = ((LinearLayout) bindings[0]);
        this.mboundView01.setTag(null);
        this.mboundView02 = ((ViewProfileModuleTitleBinding) bindings[12]);
        // Ties the included title binding to this one, so its rebinding is driven from here.
        this.setContainedBinding(this.mboundView02);
        this.mboundView1 = ((ConstraintLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView6 = ((LinearLayout) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView61 = ((ViewProfileAuthorWorksCountBinding) bindings[13]);
        this.setContainedBinding(this.mboundView61);
        this.mboundView7 = ((View) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((ConstraintLayout) bindings[8]);
        this.mboundView8.setTag(null);
        this.subscribeAuthorBtn.setTag(null);
        this.subscribeAuthorBtnInvisible.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind before any view model is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2048 alone passes every mask in executeBindings because each mask contains that bit,
            // so the next pass refreshes all views.
            this.mDirtyFlags = 2048L;
        }

        // The included bindings are invalidated too, so they redraw in the same pass; they are
        // used here without a null check.
        this.mboundView02.invalidateAll();
        this.mboundView61.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left from a setter or field change means a pass is still owed, even if no
            // view would change.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView02.hasPendingBindings()) {
            return true;
        } else if (this.mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // The ids 28 and 62 are the same ones these setters send to notifyPropertyChanged; any
        // other id returns false and leaves state unchanged.
        if (28 == variableId) {
            this.setHeaderViewModel((ColumnModuleTitleViewModel) variable);
        } else {
            if (62 != variableId) {
                handled = false;
                return handled;
            }

            this.setViewModel((ProfileAuthorViewModel) variable);
        }

        return handled;
    }

    public void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized (this) {
            // Bit 512 only matches mask 2560, so a new header model updates the title include and
            // nothing else.
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ProfileAuthorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1024 is in every author mask (3073 to 3583), so a new model makes each field be
            // read again and re-registered.
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same lifecycle owner as this one.
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
        this.mboundView61.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; returning true
     * makes the base class schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelLatestWorksTitle((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelLatestWorksTime((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelAllWorksCount((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelAuthorAvatar((ObservableField) object, fieldId);
            case 4:
                return this.onChangeViewModelAuthorName((ObservableField) object, fieldId);
            case 5:
                return this.onChangeViewModelLatestWorksVisibility((ObservableField) object, fieldId);
            case 6:
                return this.onChangeViewModelSubscribeButtonVisibility((ObservableField) object, fieldId);
            case 7:
                return this.onChangeViewModelIsSubscribeBtnEnabled((ObservableField) object, fieldId);
            case 8:
                return this.onChangeViewModelSubscribeText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLatestWorksTitle(ObservableField<String> ViewModelLatestWorksTitle, int fieldId) {
        // Each handler marks only its own slot bit, 1 << slot: here slot 0 gives 1, and slot 3
        // (avatar) gives 8 further down. Other fieldIds are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLatestWorksTime(ObservableField<String> ViewModelLatestWorksTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAllWorksCount(ObservableField<String> ViewModelAllWorksCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAuthorAvatar(ObservableField<String> ViewModelAuthorAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAuthorName(ObservableField<String> ViewModelAuthorName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLatestWorksVisibility(ObservableField<Integer> ViewModelLatestWorksVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSubscribeButtonVisibility(ObservableField<Integer> ViewModelSubscribeButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsSubscribeBtnEnabled(ObservableField<Boolean> ViewModelIsSubscribeBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSubscribeText(ObservableField<CharSequence> ViewModelSubscribeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean subscribeBtnEnabledValue = false;
        ObservableField subscribeBtnEnabled = null;
        String latestWorksTitleText = null;
        // The model fields are read once into locals so the whole pass uses one consistent view
        // model.
        ProfileAuthorViewModel mViewModel = this.mViewModel;
        int latestWorksVisibilityValue = 0;
        String authorAvatarUrl = null;
        ObservableField latestWorksVisibility = null;
        ColumnModuleTitleViewModel mHeaderViewModel = this.mHeaderViewModel;
        OnClickListenerImpl followClickListener = null;
        ObservableField subscribeButtonVisibility = null;
        String latestWorksTimeText = null;
        int subscribeButtonVisibilityValue = 0;
        String allWorksCountText = null;
        String authorNameText = null;
        CharSequence subscribeTextValue = null;
        OnClickListenerImpl1 latestWorksClickListener = null;
        OnClickListenerImpl2 allWorksClickListener = null;
        // 3583 is bits 0 to 8 (511) plus 1024 plus 2048; it leaves out 512, so a header-only
        // change skips all view-model reads.
        if ((3583L & mDirtyFlags) != 0L) {
            // 3073 is 2048, 1024 and slot bit 1, so the title is read again on a full rebind, a
            // new model, or a change to that one field.
            if ((mDirtyFlags & 3073L) != 0L) {
                ObservableField latestWorksTitleField;
                if (mViewModel != null) {
                    latestWorksTitleField = mViewModel.getLatestWorksTitle();
                } else {
                    latestWorksTitleField = null;
                }

                // A null field unregisters slot 0, so a previous model's field stops triggering
                // rebinds; the text then stays null.
                this.updateRegistration(0, latestWorksTitleField);
                if (latestWorksTitleField != null) {
                    latestWorksTitleText = (String) latestWorksTitleField.get();
                }
            }

            if ((mDirtyFlags & 3074L) != 0L) {
                ObservableField latestWorksTimeField;
                if (mViewModel != null) {
                    latestWorksTimeField = mViewModel.getLatestWorksTime();
                } else {
                    latestWorksTimeField = null;
                }

                this.updateRegistration(1, latestWorksTimeField);
                if (latestWorksTimeField != null) {
                    latestWorksTimeText = (String) latestWorksTimeField.get();
                }
            }

            // textField is reused for both the works count and the author name; each branch
            // assigns it before reading.
            ObservableField textField;
            if ((mDirtyFlags & 3076L) != 0L) {
                if (mViewModel != null) {
                    textField = mViewModel.getAllWorksCount();
                } else {
                    textField = null;
                }

                this.updateRegistration(2, textField);
                if (textField != null) {
                    allWorksCountText = (String) textField.get();
                }
            }

            if ((mDirtyFlags & 3080L) != 0L) {
                ObservableField authorAvatarField;
                if (mViewModel != null) {
                    authorAvatarField = mViewModel.getAuthorAvatar();
                } else {
                    authorAvatarField = null;
                }

                this.updateRegistration(3, authorAvatarField);
                if (authorAvatarField != null) {
                    authorAvatarUrl = (String) authorAvatarField.get();
                }
            }

            if ((mDirtyFlags & 3088L) != 0L) {
                if (mViewModel != null) {
                    textField = mViewModel.getAuthorName();
                } else {
                    textField = null;
                }

                this.updateRegistration(4, textField);
                if (textField != null) {
                    authorNameText = (String) textField.get();
                }
            }

            if ((mDirtyFlags & 3104L) != 0L) {
                if (mViewModel != null) {
                    latestWorksVisibility = mViewModel.getLatestWorksVisibility();
                }

                this.updateRegistration(5, latestWorksVisibility);
                // safeUnbox turns a missing or null Integer into 0, which is View.VISIBLE, so the
                // latest-works views stay shown without data.
                latestWorksVisibilityValue = ViewDataBinding.safeUnbox(latestWorksVisibility != null ? (Integer) latestWorksVisibility.get() : null);
            }

            if ((mDirtyFlags & 3136L) != 0L) {
                if (mViewModel != null) {
                    subscribeButtonVisibility = mViewModel.getSubscribeButtonVisibility();
                }

                this.updateRegistration(6, subscribeButtonVisibility);
                subscribeButtonVisibilityValue = ViewDataBinding.safeUnbox(subscribeButtonVisibility != null ? (Integer) subscribeButtonVisibility.get() : null);
            }

            // 3200 is 3072 plus bit 128. The follow listener is built here, so both a new model
            // and an enabled-flag change refresh it.
            if ((mDirtyFlags & 3200L) != 0L) {
                if (mViewModel != null) {
                    if (this.mViewModelOnFollowBtnClickedAndroidViewViewOnClickListener == null) {
                        this.mViewModelOnFollowBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }

                    followClickListener = this.mViewModelOnFollowBtnClickedAndroidViewViewOnClickListener.setValue(mViewModel);
                    subscribeBtnEnabled = mViewModel.isSubscribeBtnEnabled();
                }

                this.updateRegistration(7, subscribeBtnEnabled);
                // A null Boolean unboxes to false, which leaves the subscribe button disabled.
                subscribeBtnEnabledValue = ViewDataBinding.safeUnbox(subscribeBtnEnabled != null ? (Boolean) subscribeBtnEnabled.get() : null);
            }

            if ((mDirtyFlags & 3328L) != 0L) {
                ObservableField subscribeText = null;
                if (mViewModel != null) {
                    subscribeText = (ObservableField) mViewModel.getSubscribeText();
                }

                this.updateRegistration(8, subscribeText);
                if (subscribeText != null) {
                    subscribeTextValue = (CharSequence) subscribeText.get();
                }
            }

            // Mask 3072 needs a new model or a full rebind, so the latest-works and all-works
            // listeners are not rebuilt when a single field changes.
            if ((mDirtyFlags & 3072L) != 0L && mViewModel != null) {
                if (this.mViewModelOnClickLatestWorksAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnClickLatestWorksAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }

                latestWorksClickListener = this.mViewModelOnClickLatestWorksAndroidViewViewOnClickListener.setValue(mViewModel);
                if (this.mViewModelOnClickAllWorksAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnClickAllWorksAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }

                allWorksClickListener = this.mViewModelOnClickAllWorksAndroidViewViewOnClickListener.setValue(mViewModel);
            }
        }

        if ((mDirtyFlags & 3080L) != 0L) {
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, authorAvatarUrl, null, null, null);
        }

        if ((mDirtyFlags & 3072L) != 0L) {
            // The column header area and the included works-count layout share the all-works
            // listener, which is null when there is no model.
            this.mboundView1.setOnClickListener(allWorksClickListener);
            this.mboundView61.setOnClick(allWorksClickListener);
            this.mboundView8.setOnClickListener(latestWorksClickListener);
            // followClickListener is only set in the 3200 branch, but any pass that passes 3072
            // also passes 3200, so it is current here.
            this.subscribeAuthorBtnInvisible.setOnClickListener(followClickListener);
        }

        if ((mDirtyFlags & 3088L) != 0L) {
            TextViewBindingAdapter.setText(this.author, authorNameText);
        }

        if ((mDirtyFlags & 3074L) != 0L) {
            TextViewBindingAdapter.setText(this.latestWorksTime, latestWorksTimeText);
        }

        if ((mDirtyFlags & 3073L) != 0L) {
            TextViewBindingAdapter.setText(this.latestWorksTitle, latestWorksTitleText);
        }

        // 2560 is 2048 plus 512, so the title include gets the header model on a full rebind or
        // when the header model changes.
        if ((mDirtyFlags & 2560L) != 0L) {
            this.mboundView02.setHeaderViewModel(mHeaderViewModel);
        }

        if ((mDirtyFlags & 3076L) != 0L) {
            this.mboundView61.setCount(allWorksCountText);
        }

        if ((mDirtyFlags & 3104L) != 0L) {
            // One visibility value drives both latest-works views, so they show and hide together.
            this.mboundView7.setVisibility(latestWorksVisibilityValue);
            this.mboundView8.setVisibility(latestWorksVisibilityValue);
        }

        if ((mDirtyFlags & 3200L) != 0L) {
            this.subscribeAuthorBtn.setEnabled(subscribeBtnEnabledValue);
            // The enabled flag is applied twice: setEnabled handles the button's look, and
            // setOnClick's third argument sets whether the view is clickable.
            ViewBindingAdapter.setOnClick(this.subscribeAuthorBtn, followClickListener, subscribeBtnEnabledValue);
        }

        if ((mDirtyFlags & 3328L) != 0L) {
            TextViewBindingAdapter.setText(this.subscribeAuthorBtn, subscribeTextValue);
        }

        if ((mDirtyFlags & 3136L) != 0L) {
            this.subscribeAuthorBtn.setVisibility(subscribeButtonVisibilityValue);
            // The visible button and its invisible companion share one visibility, so the follow
            // click area goes away with the button.
            this.subscribeAuthorBtnInvisible.setVisibility(subscribeButtonVisibilityValue);
        }

        // Included bindings run after their variables were set above, so they flush in the same
        // frame.
        executeBindingsOn(this.mboundView02);
        executeBindingsOn(this.mboundView61);
    }

    /**
     * Holds the current view model so one instance is reused each pass. setValue returns null for
     * a null model, so views get no listener in that case, and onClick only runs while a model is
     * attached.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ProfileAuthorViewModel value;

        public OnClickListenerImpl setValue(ProfileAuthorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onFollowBtnClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to onClickLatestWorks; it is
     * only built when a model is present.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ProfileAuthorViewModel value;

        public OnClickListenerImpl1 setValue(ProfileAuthorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickLatestWorks(arg0);
        }
    }

    /**
     * Same pattern again, forwarding to onClickAllWorks; the same instance serves both the header
     * area and the works-count include.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private ProfileAuthorViewModel value;

        public OnClickListenerImpl2 setValue(ProfileAuthorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickAllWorks(arg0);
        }
    }
}
