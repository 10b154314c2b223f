/*
 * Binds the frag_bottom_shelf_recommend_setting layout: a ConstraintLayout root holding a
 * SwitchCompat and a title in the app's own TextView widget. Inflating creates the root and passes
 * it to bind. bind requires both children to be present and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomShelfRecommendSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat settingSwitch;

    @NonNull
    public final TextView title;

    /**
     * Private, and called only from bind once setting_switch and title have both been found.
     */
    private FragBottomShelfRecommendSettingBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat settingSwitch, @NonNull TextView title) {
        this.rootView = rootView;
        this.settingSwitch = settingSwitch;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragBottomShelfRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: with no parent, the root is neither attached nor given a container's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBottomShelfRecommendSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false, then calling addView, keeps attachment under
        // attachToParent. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.frag_bottom_shelf_recommend_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBottomShelfRecommendSettingBinding bind(@NonNull View rootView) {
        // The switch is checked first. If it is missing, the message names setting_switch and
        // title is never looked up.
        int id = R.id.setting_switch;
        missingId: {
            SwitchCompat settingSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Both children passed their null checks. Casting the root to ConstraintLayout is the
            // last thing that can fail.
            return new FragBottomShelfRecommendSettingBinding((ConstraintLayout) rootView, settingSwitch, title);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
