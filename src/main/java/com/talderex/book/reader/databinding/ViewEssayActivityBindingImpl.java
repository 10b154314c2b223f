/*
 * Fills the essay activity layout from an EssayActivity: the title and text go into two TextViews
 * and the image URL goes to an ImageView, while the arrow view is only looked up and never bound.
 * setActivity stores the entity, sets dirty bit 0x1, notifies listeners and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the lock.
 * When either bit is set, it reads the entity once and pushes all three values, so any change
 * refreshes every bound view.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewEssayActivityBindingImpl extends ViewEssayActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow has no binding expression, so it is found by id and placed in slot 4. Slots 0
        // to 3 hold the root and the three bound views.
        sViewsWithIds.put(R.id.arrow_right, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewEssayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the image, the title, the content and the arrow found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewEssayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: content comes
        // from slot 3, image from 1, title from 2 and arrow from 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.activityContent.setTag(null);
        this.activityImage.setTag(null);
        this.activityTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setActivity((com.talderex.book.reader.entity.EssayActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.talderex.book.reader.entity.EssayActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable to tell observers that the activity property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means a setActivity call during this pass sets a new
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        com.talderex.book.reader.entity.EssayActivity activity = mActivity;
        // String
        String activityTitle = null;
        // String
        String activityText = null;
        // String
        String activityImageUrl = null;
        // com.talderex.book.reader.entity.EssayActivity.WorksActivityImage
        com.talderex.book.reader.entity.EssayActivity.WorksActivityImage activityImage = null;
        // With a null activity, the title, text and image all stay null, and every view is still
        // bound, with null values.
        if ((dirtyFlags & 0x3L) != 0) {

                // The URL is read in a second step because the image may be null even when the
                // activity is not; for example, an activity without an image still binds its title
                // and text but passes a null URL.
                if (activity != null) {
                    // read activity.title
                    activityTitle = activity.getTitle();
                    // read activity.text
                    activityText = activity.getText();
                    // read activity.image
                    activityImage = activity.getImage();
                }


                // read activity.image.url
                activityImageUrl = activityImage == null ? null : activityImage.getUrl();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityContent, activityText);
            ViewCustomBindingAdapterKt.bindImageUrl(this.activityImage, activityImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle, activityTitle);
        }
    }
}
