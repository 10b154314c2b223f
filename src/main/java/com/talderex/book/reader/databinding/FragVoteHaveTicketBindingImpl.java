/*
 * Binds a VoteTicketViewModel onto the vote-with-tickets layout: the confirm button, the vote
 * buttons group, two formatted text lines and the add-to-shelf switch. Setting the model sets
 * dirty bit 0x1 and schedules a rebind. A full invalidate sets bit 0x4 instead. executeBindings
 * takes and clears the dirty bits under a lock, reads every model value once into locals, then
 * pushes them to the views. Both bits fall under mask 0x5, so either one rewrites every bound view
 * in the same pass.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

import kotlin.Unit;

public class FragVoteHaveTicketBindingImpl extends FragVoteHaveTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource ID rather than by binding tag. Each value is that view's slot in
        // the bindings array, so slots 6 to 9 come from these IDs and slots 0 to 5 from tags in
        // the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vote_ic, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
        sViewsWithIds.put(R.id.ticket_q_mark, 8);
        sViewsWithIds.put(R.id.ll_vote_bottom_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragVoteHaveTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 10 views into slots 0 to 9 before delegating, so the count must cover the
        // highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragVoteHaveTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not numeric order: 7 is the ad
        // view, 2 the confirm button, 1 the buttons group, 9 the bottom layout, 3 the ticket
        // count, 8 the question-mark icon, 4 the get-tickets text, 5 the switch and 6 the vote
        // icon.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.VoteHeaderAdView) bindings[7]
            , (com.talderex.book.reader.widget.ButtonGreen) bindings[2]
            , (com.talderex.book.reader.view.VoteButtonsGroup) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the binding tags the layout placed on the tagged views, now that those views are
        // held in fields; views mapped by ID are left alone.
        this.btVoteConfirm.setTag(null);
        this.checkedButtons.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketCount.setTag(null);
        this.tvVoteToGetTickets.setTag(null);
        this.voteBottomSwitchAddToShelf.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules a first bind, so the views show default values even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the flags with the full-invalidate bit 0x4, which
                // executeBindings handles through the same 0x5 mask as a model change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 65 selects the vote model and 59 the get-ticket listener. Any other id leaves
        // everything unchanged and returns false.
        if (65 == variableId) {
            setVoteEntity((com.talderex.book.reader.entity.store.vote.VoteTicketViewModel) variable);
        }
        else if (59 == variableId) {
            setToGetTicketListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoteEntity(@Nullable com.talderex.book.reader.entity.store.vote.VoteTicketViewModel VoteEntity) {
        this.mVoteEntity = VoteEntity;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, so the next executeBindings rereads every value
            // from it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 65 changed, then asks for
        // executeBindings to run.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setToGetTicketListener(@Nullable View.OnClickListener ToGetTicketListener) {
        this.mToGetTicketListener = ToGetTicketListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the dirty bits and clears them under the lock. A setter called during this
        // pass then sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // voteEntity
        com.talderex.book.reader.entity.store.vote.VoteTicketViewModel voteEntity = mVoteEntity;
        // voteEntity.getHowManyLeft2CurrentWorks()
        int voteEntityHowManyLeft2CurrentWorks = 0;
        // voteEntity.getCheckedAddToShelf()
        boolean voteEntityCheckedAddToShelf = false;
        // voteEntity.getOnAddToShelfSwitchChangedListener()
        android.widget.CompoundButton.OnCheckedChangeListener voteEntityOnAddToShelfSwitchChangedListener = null;
        // voteEntity.isInLibrary() ? R.string.text_has_subscribed : R.string.add_to_shelf
        int voteEntityIsInLibraryTextRes = 0;
        // !voteEntity.isInLibrary()
        boolean voteEntityNotInLibrary = false;
        // voteEntity.getOnVoteClickListener()
        android.view.View.OnClickListener voteEntityOnVoteClickListener = null;
        // Res.getString(R.string.vote_work_info, voteEntity.getHowManyLeft2CurrentWorks())
        String voteWorkInfo = null;
        // voteEntity.onChange
        kotlin.jvm.functions.Function1<Integer, Unit> voteEntityOnChange = null;
        // voteEntity.totalTickets
        int voteEntityTotalTickets = 0;
        // Res.getString(R.string.vote_have_tickets, voteEntity.getTotalTickets())
        String voteHaveTickets = null;
        // voteEntity.isInLibrary()
        boolean voteEntityIsInLibrary = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the locals keep their defaults: counts 0, switch unchecked,
                // listeners and onChange null, not in library. The strings are still formatted,
                // using a count of 0.
                if (voteEntity != null) {
                    // read voteEntity.getHowManyLeft2CurrentWorks()
                    voteEntityHowManyLeft2CurrentWorks = voteEntity.getHowManyLeft2CurrentWorks();
                    // read voteEntity.getOnVoteClickListener()
                    voteEntityOnVoteClickListener = voteEntity.getOnVoteClickListener();
                    // read voteEntity.getCheckedAddToShelf()
                    voteEntityCheckedAddToShelf = voteEntity.getCheckedAddToShelf();
                    // read voteEntity.getOnAddToShelfSwitchChangedListener()
                    voteEntityOnAddToShelfSwitchChangedListener = voteEntity.getOnAddToShelfSwitchChangedListener();
                    // read voteEntity.isInLibrary()
                    voteEntityIsInLibrary = voteEntity.isInLibrary();
                    // read voteEntity.totalTickets
                    voteEntityTotalTickets = voteEntity.getTotalTickets();
                    // read voteEntity.onChange
                    voteEntityOnChange = voteEntity.getOnChange();
                }


                if((dirtyFlags & 0x5L) != 0) {
                    if(voteEntityIsInLibrary) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read Res.getString(R.string.vote_work_info, voteEntity.getHowManyLeft2CurrentWorks())
                    voteWorkInfo = com.talderex.book.reader.util.Res.getString(R.string.vote_work_info, voteEntityHowManyLeft2CurrentWorks);
                    // read !voteEntity.isInLibrary()
                    voteEntityNotInLibrary = !voteEntityIsInLibrary;
                    // read voteEntity.isInLibrary() ? R.string.text_has_subscribed : R.string.add_to_shelf
                    voteEntityIsInLibraryTextRes = voteEntityIsInLibrary ? R.string.text_has_subscribed : R.string.add_to_shelf;
                    // read Res.getString(R.string.vote_have_tickets, voteEntity.getTotalTickets())
                    voteHaveTickets = com.talderex.book.reader.util.Res.getString(R.string.vote_have_tickets, voteEntityTotalTickets);
            }

        // Worked example: with isInLibrary true the switch is disabled and labelled
        // text_has_subscribed. With false, or a null model, it is enabled and labelled
        // add_to_shelf.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btVoteConfirm.setOnClickListener(voteEntityOnVoteClickListener);
            // Hands the works-left count, total tickets and the onChange callback to the buttons
            // group together, through a binding adapter function.
            com.talderex.book.reader.view.VoteButtonsGroupKt.bindVotesLeftForVoteButtons(this.checkedButtons, voteEntityHowManyLeft2CurrentWorks, voteEntityTotalTickets, voteEntityOnChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCount, voteHaveTickets);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoteToGetTickets, voteWorkInfo);
            // The adapter only changes the checked state when it differs from the switch's current
            // state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.voteBottomSwitchAddToShelf, voteEntityCheckedAddToShelf);
            this.voteBottomSwitchAddToShelf.setEnabled(voteEntityNotInLibrary);
            this.voteBottomSwitchAddToShelf.setText(voteEntityIsInLibraryTextRes);
            // Attaches only the model's change listener. The null inverse listener means the
            // switch state is not written back into the model by binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.voteBottomSwitchAddToShelf, voteEntityOnAddToShelfSwitchChangedListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
