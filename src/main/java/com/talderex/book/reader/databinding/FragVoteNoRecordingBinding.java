/*
 * Abstract binding for the frag_vote_no_recording layout. It declares no view fields and no
 * variables, only static helpers that either inflate the layout or attach to an already inflated
 * view and return the typed binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class FragVoteNoRecordingBinding extends ViewDataBinding {
    @NonNull

    public static FragVoteNoRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static FragVoteNoRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its generated binding; attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<FragVoteNoRecordingBinding>inflateInternal(inflater, R.layout.frag_vote_no_recording, root, attachToRoot, component);
    }
    @NonNull

    public static FragVoteNoRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static FragVoteNoRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no container supplies layout params for the root view.
        return ViewDataBinding.<FragVoteNoRecordingBinding>inflateInternal(inflater, R.layout.frag_vote_no_recording, null, false, component);
    }
    public static FragVoteNoRecordingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragVoteNoRecordingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view passed in must be the root of a view inflated from this same layout for the
        // cast to hold.
        return (FragVoteNoRecordingBinding)bind(component, view, R.layout.frag_vote_no_recording);
    }

    protected FragVoteNoRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Passes the local field count up to the base class, which tracks observable fields by
        // that count.
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
