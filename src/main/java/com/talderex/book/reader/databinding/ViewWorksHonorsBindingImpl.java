/*
 * Binds one WorksHonorItemViewModel to a honor detail layout: name, event, recommendation text,
 * achieve time and the visibility of several views. Five of the model's values are
 * ObservableFields held in local slots 0 to 4, each with its own dirty bit set by onFieldChange.
 * The event name and recommendation visibility are plain getters, read only when the model is
 * replaced or everything is invalidated. executeBindings takes and clears the dirty bits under the
 * lock, reads and re-registers just the fields whose bits are set, then writes only the matching
 * views. The new-honor image, list, indicator and close views are exposed to callers but never
 * written here.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewWorksHonorsBindingImpl extends ViewWorksHonorsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views carry no binding expressions, so mapBindings places them by id into
        // slots 6 to 9 of the ten-slot bindings array; slots 0 to 5 come from layout tags.
        sViewsWithIds.put(R.id.new_honor, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.circle_indicator, 8);
        sViewsWithIds.put(R.id.close, 9);
    }

    // bits 0-4: observed fields of Honor; bit 5: Honor; bit 6: invalidate all
    private long mDirtyFlags = -1L;

    public ViewWorksHonorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewWorksHonorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the ViewWorksHonorsBinding
        // constructor. For example, slot 5 becomes achieveTime and slot 0 becomes the root
        // FrameLayout bg.
        super(bindingComponent, root, 5
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (com.talderex.book.reader.view.CirclieViewPage2Indicator) bindings[8]
            , (com.talderex.book.reader.view.RoundedLinearLayout) bindings[9]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.loading.LoadingLottieView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Only the six views found by tag are cleared; the four found by id carry no binding tag.
        this.achieveTime.setTag(null);
        this.bg.setTag(null);
        this.honorEvent.setTag(null);
        this.honorImgBg.setTag(null);
        this.honorName.setTag(null);
        this.honorRecommend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 alone is enough, because every mask in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 is the same id setHonor announces; any other id returns false.
        if (31 == variableId) {
            setHonor((com.talderex.book.reader.entity.WorksHonorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHonor(@Nullable com.talderex.book.reader.entity.WorksHonorItemViewModel Honor) {
        this.mHonor = Honor;
        synchronized(this) {
            // Bit 5 marks a new model, and every mask below includes it. So all view updates run,
            // and every field listener moves to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slot numbers passed to updateRegistration: 0 recommend, 1 background
        // visibility, 2 achieve-time visibility, 3 achieve time, 4 details name.
        switch (localFieldId) {
            case 0 :
                return onChangeHonorRecommend((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeHonorBgVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeHonorAchieveTimeVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeHonorAchieveTime((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeHonorDetailsName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHonorRecommend(androidx.databinding.ObservableField<java.lang.CharSequence> HonorRecommend, int fieldId) {
        // Only a whole-object change, the kind ObservableField.set reports, marks the bit.
        // Returning true asks the base class to schedule a rebind.
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHonorBgVisibility(androidx.databinding.ObservableField<java.lang.Integer> HonorBgVisibility, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHonorAchieveTimeVisibility(androidx.databinding.ObservableField<java.lang.Integer> HonorAchieveTimeVisibility, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHonorAchieveTime(androidx.databinding.ObservableField<java.lang.CharSequence> HonorAchieveTime, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHonorDetailsName(androidx.databinding.ObservableField<java.lang.CharSequence> HonorDetailsName, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.WorksHonorItemViewModel Honor = mHonor;
        androidx.databinding.ObservableField<java.lang.CharSequence> HonorDetailsName = null;
        java.lang.CharSequence HonorDetailsNameGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> HonorBgVisibility = null;
        int HonorBgVisibilityInt = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> HonorAchieveTime = null;
        java.lang.CharSequence HonorAchieveTimeGet = null;
        java.lang.CharSequence HonorRecommendGet = null;
        java.lang.CharSequence HonorEventName = null;
        java.lang.Integer HonorRecommendVisibility = null;
        int HonorRecommendVisibilityInt = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> HonorRecommend = null;
        androidx.databinding.ObservableField<java.lang.Integer> HonorAchieveTimeVisibility = null;
        int HonorAchieveTimeVisibilityInt = 0;

        // Mask 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Mask 0x60 is only bits 5 and 6. So the event name and recommendation visibility,
                // which are not observed, are refreshed only by setHonor or invalidateAll.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (Honor != null) {
                            // read Honor.getEventName()
                            HonorEventName = Honor.getEventName();
                            // read Honor.getRecommendVisibility()
                            HonorRecommendVisibility = Honor.getRecommendVisibility();
                        }
                        // safeUnbox turns null into 0, which equals View.VISIBLE, so a null Honor
                        // or a null visibility leaves honorRecommend shown.
                        HonorRecommendVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(HonorRecommendVisibility);
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (Honor != null) {
                            // read Honor.recommend
                            HonorRecommend = Honor.getRecommend();
                        }
                        // Registering a null field unregisters slot 0, so a replaced model no
                        // longer triggers rebinds through its old recommend field.
                        updateRegistration(0, HonorRecommend);


                        if (HonorRecommend != null) {
                            // read Honor.recommend.get()
                            HonorRecommendGet = HonorRecommend.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (Honor != null) {
                            // read Honor.bg_visibility
                            HonorBgVisibility = Honor.getBg_visibility();
                        }
                        updateRegistration(1, HonorBgVisibility);
                        // A missing field or an unset value also gives 0 here, leaving honorImgBg
                        // visible. A field holding View.GONE (8) hides it.
                        HonorBgVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(HonorBgVisibility != null ? HonorBgVisibility.get() : null);


                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (Honor != null) {
                            // read Honor.achieve_time_visibility
                            HonorAchieveTimeVisibility = Honor.getAchieve_time_visibility();
                        }
                        updateRegistration(2, HonorAchieveTimeVisibility);
                        HonorAchieveTimeVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(HonorAchieveTimeVisibility != null ? HonorAchieveTimeVisibility.get() : null);


                }
                // Mask 0x68 is bit 3 plus bits 5 and 6. If only the achieve-time visibility
                // changed, 0x4 & 0x68 is 0, so the time text is left untouched, while 0x4 & 0x64
                // still updates its visibility.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (Honor != null) {
                            // read Honor.achieve_time
                            HonorAchieveTime = Honor.getAchieve_time();
                        }
                        updateRegistration(3, HonorAchieveTime);


                        if (HonorAchieveTime != null) {
                            // read Honor.achieve_time.get()
                            HonorAchieveTimeGet = HonorAchieveTime.get();
                        }
                }
                // Mask 0x70 is bit 4 with bits 5 and 6; the details name ends up in the honorName
                // view.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (Honor != null) {
                            // read Honor.details_name
                            HonorDetailsName = Honor.getDetails_name();
                        }
                        updateRegistration(4, HonorDetailsName);


                        if (HonorDetailsName != null) {
                            // read Honor.details_name.get()
                            HonorDetailsNameGet = HonorDetailsName.get();
                        }
                }
        }
        // achieveTime is driven by two independent fields, so its visibility and its text are
        // written under separate masks.
        if ((dirtyFlags & 0x64L) != 0) {

            this.achieveTime.setVisibility(HonorAchieveTimeVisibilityInt);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.achieveTime, HonorAchieveTimeGet);
        }
        // honorRecommend takes its text and its visibility from different sources. Its visibility
        // comes here from the plain getter, and its text comes below from the observed recommend
        // field under mask 0x61.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.honorEvent, HonorEventName);
            this.honorRecommend.setVisibility(HonorRecommendVisibilityInt);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.honorImgBg.setVisibility(HonorBgVisibilityInt);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.honorName, HonorDetailsNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.honorRecommend, HonorRecommendGet);
        }
    }
}
