/*
 * Concrete binding for a vote-record row. It writes the entity's formatted vote count, vote time
 * and works title into three TextViews, and turns a tap on the row into a call to the click
 * handler with the entity's works id. Dirty bits are 0x1 for the entity, 0x2 for the handler and
 * 0x4 for a full invalidate. executeBindings snapshots and clears them under a lock, refreshes
 * texts on mask 0x5 and attaches the row click listener only on 0x4. Handler and entity are read
 * at tap time, not bind time.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.vote.VoteRecordingEntity;

public class FragVoteRecordingItemBindingImpl extends FragVoteRecordingItemBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public FragVoteRecordingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots: 0 is the root layout, 1 the title, 2 the time and 3 the count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragVoteRecordingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 3, 2, 1 to match the base constructor's order of number, time, title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags the layout put on these views, now that they are held in fields.
        this.mboundView0.setTag(null);
        this.voteRecordingNum.setTag(null);
        this.voteRecordingTime.setTag(null);
        this.voteRecordingTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        // The callback with source id 1, created just above, must exist before this first bind,
        // because the 0x4 bit it sets is what attaches it to the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind; it is the only bit that reattaches the click
                // listener.
                mDirtyFlags = 0x4L;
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
        // Id 49 selects the record entity and 15 the click handler; any other id returns false.
        if (49 == variableId) {
            setRecordingEntity((com.talderex.book.reader.entity.store.vote.VoteRecordingEntity) variable);
        }
        else if (15 == variableId) {
            setClickedHandler((WorksClickedHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordingEntity(@Nullable VoteRecordingEntity RecordingEntity) {
        this.mRecordingEntity = RecordingEntity;
        synchronized(this) {
            // Bit 0x1 triggers a text refresh on the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
        this.mClickedHandler = ClickedHandler;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings. The new handler takes effect on the
            // next tap, because the click callback reads the field then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the dirty bits under the lock, so bits set by a setter during this
        // pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // recordingEntity
        com.talderex.book.reader.entity.store.vote.VoteRecordingEntity recordingEntity = mRecordingEntity;
        // clickedHandler
        WorksClickedHandler clickedHandler = mClickedHandler;
        // Res.getString(R.string.mine_vote_ticket_list, recordingEntity.getVoteNum())
        String voteRecordingNumJavaLangStringRecordingEntityGetVoteNum = null;
        // recordingEntity.getVoteNum()
        int recordingEntityVoteNum = 0;
        // recordingEntity.getVoteTime()
        String recordingEntityVoteTime = null;
        // recordingEntity.getWorksTitle()
        String recordingEntityWorksTitle = null;

        // With a null entity, time and title stay null and the count string is formatted with 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (recordingEntity != null) {
                    // read recordingEntity.getVoteTime()
                    recordingEntityVoteTime = recordingEntity.getVoteTime();
                    // read recordingEntity.getWorksTitle()
                    recordingEntityWorksTitle = recordingEntity.getWorksTitle();
                    // read recordingEntity.getVoteNum()
                    recordingEntityVoteNum = recordingEntity.getVoteNum();
                }


                    // read Res.getString(R.string.mine_vote_ticket_list, recordingEntity.getVoteNum())
                    voteRecordingNumJavaLangStringRecordingEntityGetVoteNum = com.talderex.book.reader.util.Res.getString(R.string.mine_vote_ticket_list, recordingEntityVoteNum);
        }
        // Attached once per full invalidate. The same callback object serves whatever entity is
        // bound later, since it reads the current fields on each tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
        // Texts are rewritten on an entity change or a full invalidate, and never on a handler
        // change alone.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteRecordingNum, voteRecordingNumJavaLangStringRecordingEntityGetVoteNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteRecordingTime, recordingEntityVoteTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteRecordingTitle, recordingEntityWorksTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // recordingEntity
        com.talderex.book.reader.entity.store.vote.VoteRecordingEntity recordingEntity = mRecordingEntity;
        // clickedHandler
        WorksClickedHandler clickedHandler = mClickedHandler;
        // clickedHandler != null
        boolean clickedHandlerJavaLangObjectNull = false;
        // recordingEntity != null
        boolean recordingEntityJavaLangObjectNull = false;



        // A tap does nothing unless both the handler and the entity are set at that moment.
        // sourceId is not checked because this binding registers only one callback.
        clickedHandlerJavaLangObjectNull = (clickedHandler) != (null);
        if (clickedHandlerJavaLangObjectNull) {




            recordingEntityJavaLangObjectNull = (recordingEntity) != (null);
            if (recordingEntityJavaLangObjectNull) {


                // Example: tapping a row whose entity returns works id 12 calls performClick(12,
                // tappedView), where tappedView is the root layout the listener was attached to.
                clickedHandler.performClick(recordingEntity.getWorksId(), callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
