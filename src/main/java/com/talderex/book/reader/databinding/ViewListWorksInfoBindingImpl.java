/*
 * Binds a CommentWorksMetaViewModel to a list row: a cover view, title and info text, an
 * add-to-shelf image and the rounded root layout. setWorks stores the model and marks it dirty.
 * executeBindings later reads the model's observable fields, registers listeners on them and
 * pushes their values into the views. Field changes come back through onFieldChange, which turns
 * each registered field into one dirty bit, so only the views that depend on that bit are
 * refreshed. The dirty-flag word is shared by all these paths and is read and written under the
 * instance lock.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ViewListWorksInfoBindingImpl extends ViewListWorksInfoBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to
     * collect, only the five bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root of the row, taken from slot 0 of the mapped bindings; it receives the model's
     * onClickCallback.
     */
    @NonNull
    private final com.talderex.book.reader.view.RoundedConstraintLayout rootLayout;

    /**
     * mapBindings walks root and fills a five-slot array with the bound views, which the private
     * constructor then unpacks.
     */
    public ViewListWorksInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map as 0 root layout, 1 cover, 2 title, 3 info and 4 add-to-shelf image; the 5 passed
     * to super is the count of observable fields, matching local ids 0 to 4 in onFieldChange.
     */
    private ViewListWorksInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each view, now that every view is held in
        // a field.
        this.addToShelf.setTag(null);
        this.cover.setTag(null);
        this.info.setTag(null);
        this.rootLayout = (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views get their
        // first values even before setWorks is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x40, the full-refresh bit, is set, replacing the initial all-ones value; every
        // mask tested in executeBindings includes 0x40, so all views update, including the
        // touch-area step that checks 0x40 alone.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any dirty bit is set, whether it came from setWorks, a field
        // change or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 66 is accepted, the same id setWorks notifies with; any other id
        // returns false so the caller knows this layout has no such variable, and a value that is
        // not a CommentWorksMetaViewModel throws ClassCastException.
        boolean variableSet = true;
        if (66 == variableId) {
            setWorks((com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorks(@Nullable com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel Works) {
        this.mWorks = Works;
        synchronized(this) {
            // Bit 0x20 is in every mask except the lone 0x40 check. Example: setWorks(m) sets
            // 0x20, and 0x61, 0x62, 0x64, 0x68, 0x60 and 0x70 all pass, so every view refreshes
            // and listeners move to m's fields, but the touch-area step is not redone.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that variable 66 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // addToShelfIcon, 1 info, 2 title, 3 inLibrary, 4 cover. A true result means a dirty bit
        // was set and the base class should request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWorksAddToShelfIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeWorksInfo((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeWorksTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWorksInLibrary((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeWorksCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWorksAddToShelfIcon(androidx.databinding.ObservableField<java.lang.Integer> WorksAddToShelfIcon, int fieldId) {
        // Each handler reacts only to fieldId 0, the whole-value change that ObservableField.set
        // reports; any other id leaves the flags alone and returns false. The bit set is 1 shifted
        // by the local field id, so title at slot 2 sets 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWorksInfo(androidx.databinding.ObservableField<java.lang.CharSequence> WorksInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWorksTitle(androidx.databinding.ObservableField<java.lang.String> WorksTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWorksInLibrary(androidx.databinding.ObservableField<java.lang.Boolean> WorksInLibrary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWorksCover(androidx.databinding.ObservableField<java.lang.String> WorksCover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only the 0x70 block tests 0x10, so a new cover URL reloads just the
                        // cover image.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives while views
        // are updating sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> worksAddToShelfIcon = null;
        int worksAddToShelfIconGet = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> worksInfo = null;
        java.lang.CharSequence worksInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> worksTitle = null;
        java.lang.String worksTitleGet = null;
        boolean worksInLibraryGet = false;
        androidx.databinding.ObservableField<java.lang.String> worksCover = null;
        android.view.View.OnClickListener worksOnClickCallback = null;
        // The model is read once into a local; if it is null every field stays null, safeUnbox
        // gives 0 for the icon and false for inLibrary, and both callbacks stay null.
        com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel works = mWorks;
        java.lang.String worksCoverGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> worksInLibrary = null;
        boolean worksInLibraryBoolean = false;
        android.view.View.OnClickListener worksOnAddToShelfCallback = null;
        androidx.databinding.ObservableField<java.lang.Integer> worksAddToShelfIcon1 = null;

        // 0x7f covers all seven bits; with none set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the icon bit plus the model and full-refresh bits; the same mask guards
            // setImageResource below, so reading and writing stay in step.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (works != null) {
                        // read works.addToShelfIcon
                        worksAddToShelfIcon = works.getAddToShelfIcon();
                    }
                // Registering at slot 0 drops the listener on any field observed before, so an old
                // model's field no longer marks this row dirty; a null field just clears the slot.
                updateRegistration(0, worksAddToShelfIcon);
                worksAddToShelfIcon1 = worksAddToShelfIcon;


                // A null Integer becomes 0 through safeUnbox, and that 0 is what setImageResource
                // receives.
                if (worksAddToShelfIcon1 != null) {
                    // read works.addToShelfIcon.get()
                    worksAddToShelfIconGet = ViewDataBinding.safeUnbox(worksAddToShelfIcon1.get());
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (works != null) {
                        // read works.info
                        worksInfo = works.getInfo();
                    }
                updateRegistration(1, worksInfo);


                if (worksInfo != null) {
                    // read works.info.get()
                    worksInfoGet = worksInfo.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (works != null) {
                        // read works.title
                        worksTitle = works.getTitle();
                    }
                updateRegistration(2, worksTitle);


                if (worksTitle != null) {
                    // read works.title.get()
                    worksTitleGet = worksTitle.get();
                }
            }
            // The add-to-shelf callback shares mask 0x68 with inLibrary, so a change to inLibrary
            // alone also re-reads the callback.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (works != null) {
                        // read works.inLibrary
                        worksInLibrary = works.getInLibrary();
                        // read works.onAddToShelfCallback
                        worksOnAddToShelfCallback = works.getOnAddToShelfCallback();
                    }
                updateRegistration(3, worksInLibrary);


                // Example: inLibrary holding true gives worksInLibraryGet false, making the image
                // non-clickable; a null field or value gives false, then true.
                if (worksInLibrary != null) {
                    // read works.inLibrary.get()
                    worksInLibraryBoolean = ViewDataBinding.safeUnbox(worksInLibrary.get());
                }


                // read !works.inLibrary.get()
                worksInLibraryGet = !worksInLibraryBoolean;
            }
            // onClickCallback is a plain getter, not an observed field, so it is re-read only on a
            // new model or a full refresh (0x60).
            if ((dirtyFlags & 0x60L) != 0) {
                    if (works != null) {
                        // read works.onClickCallback
                        worksOnClickCallback = works.getOnClickCallback();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (works != null) {
                        // read works.cover
                        worksCover = works.getCover();
                    }
                updateRegistration(4, worksCover);


                if (worksCover != null) {
                    // read works.cover.get()
                    worksCoverGet = worksCover.get();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewCustomBindingAdapterKt.setImageResource(this.addToShelf, worksAddToShelfIconGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only after invalidateAll, because neither setWorks nor any field change sets
            // 0x40.
            ViewCustomBindingAdapterKt.bindExtendTouchArea(this.addToShelf, 5);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Installs the callback and then sets clickability from the negated inLibrary value,
            // so a work already in the library leaves the image ignoring taps.
            ViewBindingAdapter.setOnClick(this.addToShelf, worksOnAddToShelfCallback, worksInLibraryGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A null URL, from a null model, field or value, is passed to bindCoverUrl as is.
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, worksCoverGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, worksInfoGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.rootLayout.setOnClickListener(worksOnClickCallback);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, worksTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): works.addToShelfIcon
        flag 1 (0x2L): works.info
        flag 2 (0x4L): works.title
        flag 3 (0x8L): works.inLibrary
        flag 4 (0x10L): works.cover
        flag 5 (0x20L): works
        flag 6 (0x40L): null
    flag mapping end*/
}
