/*
 * Concrete binding for the reading-record layout that copies a ReadingSession's begin time, end
 * time and works id into three text views. Setting a session records a dirty bit and asks for a
 * rebind. Later the library calls executeBindings, which reads and clears the bits under a lock
 * and writes the session values only when the session bit or the full-refresh bit is set. The
 * constructor maps the views, clears their tags and calls invalidateAll, so the first pass runs
 * even if no session is ever set.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewReadingRecordBindingImpl extends ViewReadingRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so every mapped view is
        // located through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewReadingRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the hierarchy into four slots: index 0 is the root layout and indexes 1 to 3 are
        // the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewReadingRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slot 3 is the end time, slot 2 the start time and slot 1 the works
        // id. The local field count is 0 because no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags have served their purpose once the views are mapped, so they are
        // cleared.
        this.endTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTime.setTag(null);
        this.worksId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the full-refresh bit 0x2, so the
                // next pass rebinds every view.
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
        // 50: id of the "session" variable
        if (50 == variableId) {
            setSession((com.talderex.book.reader.entity.ReadingSession) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other id, which tells the caller this layout does not declare
            // that variable.
            return variableSet;
    }

    @Override
    public void setSession(@Nullable com.talderex.book.reader.entity.ReadingSession Session) {
        this.mSession = Session;
        synchronized(this) {
            // Bit 0x1 marks the session as changed. It is ORed in so that a full-refresh bit
            // already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass leaves its bit
            // for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String sessionEndTime = null;
        java.lang.String sessionBeginTime = null;
        com.talderex.book.reader.entity.ReadingSession session = mSession;
        java.lang.String sessionWorksId = null;
        // Defaults to 0, so a null session still yields a works id string.
        int sessionWorksId2 = 0;

        // Mask 0x3 covers the session bit and the full-refresh bit. For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the views are filled.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null session the times stay null and the id stays 0, so the works id view
                // shows "0".
                if (session != null) {
                    // read session.beginTime
                    sessionBeginTime = session.getBeginTime();
                    // read session.endTime
                    sessionEndTime = session.getEndTime();
                    // read session.worksId
                    sessionWorksId2 = session.getWorksId();
                }


                // read String.valueOf(session.worksId)
                sessionWorksId = java.lang.String.valueOf(sessionWorksId2);
        }
        // Uses the same mask as the read step, so the views are written only when values were
        // freshly read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, sessionEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, sessionBeginTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksId, sessionWorksId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): session
        flag 1 (0x2L): null
    flag mapping end*/
}
