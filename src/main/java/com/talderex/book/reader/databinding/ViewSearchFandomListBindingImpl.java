/*
 * Binds a SearchSerpFeaturesFandomListViewModel to the fandom list block. It sets the card
 * background, the row click handler and the title, and passes the inverse of the data's
 * event-style flag to bindIsGone on an image. mapBindings fills nine view slots: tagged views at 0
 * to 4, and id-only views at 5 to 8 through the static map. setEntity and invalidateAll mark bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * reads the view model and then its FandomList, and writes to the views. The scroll view, frame
 * and Flexbox group are handed to the superclass but never written here.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talderex.book.reader.R;

public class ViewSearchFandomListBindingImpl extends ViewSearchFandomListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding tags, so mapBindings places them by id into
        // slots 5 to 8.
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.fandoms_container, 7);
        sViewsWithIds.put(R.id.fandoms_group, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ViewSearchFandomListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and four tagged children at 0 to 4, and the id-mapped views at 5 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSearchFandomListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (com.talderex.book.reader.view.NestedHorizontalScrollView) bindings[6]
            );
        // The private views are the ones the pass writes: mboundView1 gets the background,
        // mboundView2 the click listener, mboundView3 the title and mboundView4 the visibility
        // flag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.talderex.book.reader.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes the null-entity defaults because no view model is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate; both it and the entity bit 0x1 fall under the 0x3
                // mask that executeBindings tests.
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
        // Only id 22 is accepted, the id setEntity announces; any other id returns false and
        // changes nothing.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.viewmodel.SearchSerpFeaturesFandomListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.viewmodel.SearchSerpFeaturesFandomListViewModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Set before the rebind request so the pending pass includes the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a concurrent setEntity sets a new bit and causes
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when there is no view model: background 0, no click listener, null title
        // and null data.
        int entityBackground = 0;
        android.view.View.OnClickListener entityOnClick = null;
        com.talderex.book.reader.viewmodel.SearchSerpFeaturesFandomListViewModel entity = mEntity;
        boolean dataIsEventStyleInverse = false;
        com.talderex.book.reader.entity.search.FandomList data = null;
        java.lang.CharSequence entityTitle = null;
        boolean dataIsEventStyle = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.background
                    entityBackground = entity.getBackground();
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.onClick
                    entityOnClick = entity.getOnClick();
                    // read entity.data
                    data = entity.getData();
                }


                // A null view model or null data leaves dataIsEventStyle false, so bindIsGone
                // receives true. Event-style data gives true here, and bindIsGone then receives
                // false.
                if (data != null) {
                    // read entity.data.isEventStyle
                    dataIsEventStyle = data.is_event_style();
                }
                // read !entity.data.isEventStyle
                dataIsEventStyleInverse = !dataIsEventStyle;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The background int goes to the custom adapter unchanged, and it is 0 when there is
            // no view model.
            ViewCustomBindingAdapterKt.setBackgroundDrawable(this.mboundView1, entityBackground);
            this.mboundView2.setOnClickListener(entityOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityTitle);
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView4, dataIsEventStyleInverse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
