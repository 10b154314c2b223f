/*
 * Abstract binding for the frag_vote_uplimit_ticket layout. It holds a ButtonBlue, two hint
 * TextViews and an icon ImageView, plus two bindable variables, the vote ticket model and the
 * IKnow click listener, whose setters a subclass implements. Static inflate and bind helpers build
 * the typed binding from the layout resource or from a view already inflated from it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.vote.VoteTicketViewModel;

public abstract class FragVoteUplimitTicketBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor, so they refer to the same
     * views for the binding's whole lifetime.
     */
    @NonNull
    public final com.talderex.book.reader.widget.ButtonBlue btVoteKnow;
    @NonNull
    public final com.talderex.book.reader.widget.TextView tvVoteHint;
    @NonNull
    public final com.talderex.book.reader.widget.TextView tvVoteHintThanks;
    @NonNull
    public final ImageView voteIc;
    @NonNull

    public static FragVoteUplimitTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static FragVoteUplimitTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates frag_vote_uplimit_ticket and builds its binding; attachToRoot decides whether
        // the new view is added to root.
        return ViewDataBinding.<FragVoteUplimitTicketBinding>inflateInternal(inflater, R.layout.frag_vote_uplimit_ticket, root, attachToRoot, component);
    }
    @NonNull

    public static FragVoteUplimitTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static FragVoteUplimitTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no container supplies layout params for the root view.
        return ViewDataBinding.<FragVoteUplimitTicketBinding>inflateInternal(inflater, R.layout.frag_vote_uplimit_ticket, null, false, component);
    }
    public static FragVoteUplimitTicketBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragVoteUplimitTicketBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of a view inflated from frag_vote_uplimit_ticket for the cast
        // to hold.
        return (FragVoteUplimitTicketBinding)bind(component, view, R.layout.frag_vote_uplimit_ticket);
    }

    /**
     * Bindable variables change only through the abstract setters; the getters return null until a
     * value has been set.
     */
    @Bindable
    protected VoteTicketViewModel mVoteEntity;
    @Bindable
    protected View.OnClickListener mIKnow;

    /**
     * Takes the views from the subclass in the order button, hint, thanks hint, icon, and stores
     * them in the matching public fields.
     */
    protected FragVoteUplimitTicketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.talderex.book.reader.widget.ButtonBlue btVoteKnow
        , com.talderex.book.reader.widget.TextView tvVoteHint
        , com.talderex.book.reader.widget.TextView tvVoteHintThanks
        , ImageView voteIc
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.btVoteKnow = btVoteKnow;
        this.tvVoteHint = tvVoteHint;
        this.tvVoteHintThanks = tvVoteHintThanks;
        this.voteIc = voteIc;
    }
    public @Nullable VoteTicketViewModel getVoteEntity() {
        return mVoteEntity;
    }
    public @Nullable View.OnClickListener getIKnow() {
        return mIKnow;
    }

    /**
     * Left to a subclass, which decides how the model and the IKnow listener reach the views.
     */
    public abstract void setVoteEntity(@Nullable VoteTicketViewModel VoteEntity);
    public abstract void setIKnow(@Nullable View.OnClickListener IKnow);
}
