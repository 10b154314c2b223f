/*
 * Binds the frag_bottom_shelf_item_notify_setting layout, whose ConstraintLayout root holds a
 * SwitchCompat and a plain Android TextView. Inflating or binding an existing view both finish in
 * bind. bind finds the switch first, then the title, and refuses to build an instance unless both
 * exist.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragBottomShelfItemNotifySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat swtichNotification;

    @NonNull
    public final TextView title;

    /**
     * Private, and reached only after bind has found both child views.
     */
    private FragBottomShelfItemNotifySettingBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat swtichNotification, @NonNull TextView title) {
        this.rootView = rootView;
        this.swtichNotification = swtichNotification;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragBottomShelfItemNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBottomShelfItemNotifySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attachment is done by addView
        // below, and only when requested.
        View root = inflater.inflate(R.layout.frag_bottom_shelf_item_notify_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBottomShelfItemNotifySettingBinding bind(@NonNull View rootView) {
        // The lookup order is the switch, then title. id tracks whichever is being searched so the
        // error can name it.
        int id = R.id.swtich_notification;
        missingId: {
            SwitchCompat swtichNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (swtichNotification == null) {
                break missingId;
            }
            id = R.id.title;
            // This title is an android.widget.TextView, not the app's own TextView widget used by
            // the neighbouring bindings.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new FragBottomShelfItemNotifySettingBinding((ConstraintLayout) rootView, swtichNotification, title);
        }
        // For example, if the switch is present but title is absent, id is R.id.title and the
        // exception names that entry.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
