/*
 * Declares the typed binding for the view_vote_statistics_item layout, exposing its three
 * TextViews as final public fields along with one bindable data view model. A concrete subclass
 * fills the fields through the protected constructor and implements setData. The static inflate
 * and bind methods create the binding for that layout or attach it to an existing view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemViewModel;

public abstract class ViewVoteStatisticsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView voteCount;

    /**
     * Stored by the subclass's setData; getData only returns it, and it is null until set.
     */
    @Bindable
    protected VoteStatisticsItemViewModel mData;

    /**
     * The three views are assigned once here, and nothing in this class changes them afterwards.
     */
    protected ViewVoteStatisticsItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView status, TextView title, TextView voteCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.status = status;
        this.title = title;
        this.voteCount = voteCount;
    }

    /**
     * The implementation is expected to store the value in mData and schedule a rebind of the
     * three text views.
     */
    public abstract void setData(@Nullable VoteStatisticsItemViewModel data);

    @Nullable
    public VoteStatisticsItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static ViewVoteStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVoteStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVoteStatisticsItemBinding>inflateInternal(inflater, R.layout.view_vote_statistics_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewVoteStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVoteStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false: the caller must add the returned root to a parent
        // itself.
        return ViewDataBinding.<ViewVoteStatisticsItemBinding>inflateInternal(inflater, R.layout.view_vote_statistics_item, null, false, component);
    }
    @NonNull
    public static ViewVoteStatisticsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVoteStatisticsItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that view is the root of view_vote_statistics_item, the layout id
        // passed to bind.
        return (ViewVoteStatisticsItemBinding)bind(component, view, R.layout.view_vote_statistics_item);
    }
}
