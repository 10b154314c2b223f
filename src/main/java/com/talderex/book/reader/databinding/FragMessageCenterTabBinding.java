/*
 * Holds typed references to the views of the message-center tab layout. inflate expands
 * frag_message_center_tab without attaching it, optionally adds it to the parent, and passes the
 * root to bind. bind looks up each required child by id and wraps the four entry views in
 * ViewMessageCenterEntryBinding. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;

public final class FragMessageCenterTabBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The four entry fields are bindings built with ViewMessageCenterEntryBinding.bind on each
     * found entry view, not the views themselves.
     */
    @NonNull
    public final ViewMessageCenterEntryBinding entryComment;

    @NonNull
    public final LinearLayout entryContainer;

    @NonNull
    public final ViewMessageCenterEntryBinding entryFollow;

    @NonNull
    public final ViewMessageCenterEntryBinding entryLike;

    @NonNull
    public final ViewMessageCenterEntryBinding entryWorks;

    @NonNull
    public final FrameLayout notificationListContainer;

    @NonNull
    public final OverlayToolbar toolbar;

    private FragMessageCenterTabBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ViewMessageCenterEntryBinding entryComment,
            @NonNull LinearLayout entryContainer, @NonNull ViewMessageCenterEntryBinding entryFollow,
            @NonNull ViewMessageCenterEntryBinding entryLike,
            @NonNull ViewMessageCenterEntryBinding entryWorks,
            @NonNull FrameLayout notificationListContainer, @NonNull OverlayToolbar toolbar) {
        this.rootView = rootView;
        this.entryComment = entryComment;
        this.entryContainer = entryContainer;
        this.entryFollow = entryFollow;
        this.entryLike = entryLike;
        this.entryWorks = entryWorks;
        this.notificationListContainer = notificationListContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMessageCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMessageCenterTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the returned view is the layout's own root, which
        // bind needs; attaching is done by hand. attachToParent true with a null parent throws
        // NullPointerException on addView.
        View root = inflater.inflate(R.layout.frag_message_center_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMessageCenterTabBinding bind(@NonNull View rootView) {
        // Holds the id being searched; when a lookup fails it still names that view for the error
        // message.
        int id;
        // Every failed lookup leaves this block, either by break or by falling out of an unmet if,
        // and lands on the throw below; only a full match returns.
        missingId: {
            id = R.id.entry_comment;
            View entryComment = ViewBindings.findChildViewById(rootView, id);
            if (entryComment != null) {
                // Each entry is wrapped as soon as it is found, before the next lookup.
                ViewMessageCenterEntryBinding binding_entryComment = ViewMessageCenterEntryBinding.bind(entryComment);
                id = R.id.entry_container;
                LinearLayout entryContainer = ViewBindings.findChildViewById(rootView, id);
                if (entryContainer == null) {
                    break missingId;
                }
                id = R.id.entry_follow;
                View entryFollow = ViewBindings.findChildViewById(rootView, id);
                if (entryFollow != null) {
                    ViewMessageCenterEntryBinding binding_entryFollow = ViewMessageCenterEntryBinding.bind(entryFollow);
                    id = R.id.entry_like;
                    View entryLike = ViewBindings.findChildViewById(rootView, id);
                    if (entryLike != null) {
                        ViewMessageCenterEntryBinding binding_entryLike = ViewMessageCenterEntryBinding.bind(entryLike);
                        id = R.id.entry_works;
                        View entryWorks = ViewBindings.findChildViewById(rootView, id);
                        if (entryWorks != null) {
                            ViewMessageCenterEntryBinding binding_entryWorks = ViewMessageCenterEntryBinding.bind(entryWorks);
                            id = R.id.notification_list_container;
                            FrameLayout notificationListContainer = ViewBindings.findChildViewById(rootView, id);
                            if (notificationListContainer == null) {
                                break missingId;
                            }
                            id = R.id.toolbar;
                            OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar == null) {
                                break missingId;
                            }
                            // The root must itself be a CoordinatorLayout, or the cast throws
                            // ClassCastException.
                            return new FragMessageCenterTabBinding((CoordinatorLayout) rootView,
                                    binding_entryComment, entryContainer, binding_entryFollow,
                                    binding_entryLike, binding_entryWorks, notificationListContainer,
                                    toolbar);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name, of the form package:id/entry_like, so the message
        // tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
