/*
 * Binds the migration-info card layout (R.layout.view_account_migrate_info). It has a
 * RoundedConstraintLayout root and fourteen named children, including text views, linear layouts,
 * rounded containers, an ImageView and one plain View. inflate creates the tree and hands the root
 * to bind, which looks each child up by id in declaration order. The constructor stores all
 * fourteen in public final fields, and bind calls it only when every lookup has returned a view.
 * If any child is missing, no binding is made and a NullPointerException names the first missing
 * id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewAccountMigrateInfoBinding implements ViewBinding {
    @NonNull
    private final RoundedConstraintLayout rootView;

    @NonNull
    public final TextView accountId;

    @NonNull
    public final TextView accountIdInfo;

    @NonNull
    public final LinearLayout divider;

    /**
     * Declared as plain View, so R.id.divider_1 may be any view class; the field offers only View
     * methods without a cast.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final RoundedConstraintLayout dot1;

    @NonNull
    public final RoundedConstraintLayout dot2;

    @NonNull
    public final RoundedConstraintLayout douban;

    @NonNull
    public final RoundedConstraintLayout douyue;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView nicknameTitle;

    /**
     * An ImageView, unlike the LinearLayout held by divider; the two ids must not be swapped in
     * the layout.
     */
    @NonNull
    public final ImageView subDivider;

    @NonNull
    public final TextView subInfo1;

    @NonNull
    public final TextView subInfo2;

    /**
     * Takes the fourteen children in the same order bind finds them; adding a child means changing
     * the field list, this parameter list, and the lookup chain together.
     */
    private ViewAccountMigrateInfoBinding(@NonNull RoundedConstraintLayout rootView,
            @NonNull TextView accountId, @NonNull TextView accountIdInfo, @NonNull LinearLayout divider,
            @NonNull View divider1, @NonNull RoundedConstraintLayout dot1,
            @NonNull RoundedConstraintLayout dot2, @NonNull RoundedConstraintLayout douban,
            @NonNull RoundedConstraintLayout douyue, @NonNull LinearLayout info, @NonNull TextView nickname,
            @NonNull TextView nicknameTitle, @NonNull ImageView subDivider, @NonNull TextView subInfo1,
            @NonNull TextView subInfo2) {
        this.rootView = rootView;
        this.accountId = accountId;
        this.accountIdInfo = accountIdInfo;
        this.divider = divider;
        this.divider1 = divider1;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.douban = douban;
        this.douyue = douyue;
        this.info = info;
        this.nickname = nickname;
        this.nicknameTitle = nicknameTitle;
        this.subDivider = subDivider;
        this.subInfo1 = subInfo1;
        this.subInfo2 = subInfo2;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountMigrateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountMigrateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params without attaching; attaching is left to the following
        // check so bind receives the detached root.
        View root = inflater.inflate(R.layout.view_account_migrate_info, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountMigrateInfoBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // Fourteen lookups share one id variable, which is overwritten before each lookup. If,
        // say, both dot2 and nickname are absent, the chain stops at dot2 and the error names
        // dot2.
        missingId: {
            id = R.id.account_id;
            TextView accountId = ViewBindings.findChildViewById(rootView, id);
            if (accountId == null) {
                break missingId;
            }

            id = R.id.account_id_info;
            TextView accountIdInfo = ViewBindings.findChildViewById(rootView, id);
            if (accountIdInfo == null) {
                break missingId;
            }

            id = R.id.divider;
            LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_1;
            // Because the declared type is View, any view found under divider_1 is accepted; only
            // a missing id makes this lookup fail.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.dot1;
            RoundedConstraintLayout dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot2;
            RoundedConstraintLayout dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.douban;
            RoundedConstraintLayout douban = ViewBindings.findChildViewById(rootView, id);
            if (douban == null) {
                break missingId;
            }

            id = R.id.douyue;
            RoundedConstraintLayout douyue = ViewBindings.findChildViewById(rootView, id);
            if (douyue == null) {
                break missingId;
            }

            id = R.id.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.nickname_title;
            TextView nicknameTitle = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTitle == null) {
                break missingId;
            }

            id = R.id.sub_divider;
            ImageView subDivider = ViewBindings.findChildViewById(rootView, id);
            if (subDivider == null) {
                break missingId;
            }

            id = R.id.sub_info1;
            TextView subInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (subInfo1 == null) {
                break missingId;
            }

            id = R.id.sub_info2;
            TextView subInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (subInfo2 == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, and a swap between
            // same-typed views would compile silently. The root must be a RoundedConstraintLayout,
            // or the cast throws ClassCastException.
            return new ViewAccountMigrateInfoBinding((RoundedConstraintLayout) rootView, accountId,
                    accountIdInfo, divider, divider1, dot1, dot2, douban, douyue, info, nickname, nicknameTitle,
                    subDivider, subInfo1, subInfo2);
        }
        // Reports the resource name of the first id that was not found, such as one ending in
        // id/sub_info2, instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
