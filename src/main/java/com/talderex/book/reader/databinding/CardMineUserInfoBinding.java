/*
 * Wraps an inflated card_mine_user_info layout whose ConstraintLayout root holds nine required
 * children, from avatar and name to the VIP, author and vote/balance views. inflate always ends in
 * bind, which tries the ids in a fixed order and throws a NullPointerException naming the first
 * one missing, so a constructed binding holds every view. Each lookup assigns into the declared
 * field type, so a view of the wrong class under one of these ids fails with ClassCastException
 * during bind rather than later.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.view.item.VipInfoView;
import com.talderex.book.reader.view.item.VoteAndBalanceInfoView;
import com.talderex.book.reader.widget.AuthorTag;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;

/**
 * Binds the nine required views of card_mine_user_info under a ConstraintLayout root. Several are
 * app-specific view types, and TextView is com.talderex.book.reader.widget.TextView.
 */
public final class CardMineUserInfoBinding implements ViewBinding {
    /**
     * bind casts the inflated root to ConstraintLayout, and getRoot returns it with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AuthorTag, so the view under author_logo must be that class or a subclass.
     */
    @NonNull
    public final AuthorTag authorLogo;

    @NonNull
    public final TextView goToUserHomePage;

    @NonNull
    public final LinearLayout tagsContainer;

    /**
     * The class of the view under user_avatar is fixed by this field's type and checked when bind
     * assigns it.
     */
    @NonNull
    public final UserAvatarView userAvatar;

    @NonNull
    public final TextView userName;

    @NonNull
    public final VipInfoView vipInfo;

    @NonNull
    public final VipTag vipLogo;

    @NonNull
    public final VoteAndBalanceInfoView voteBalanceInfo;

    @NonNull
    public final TextView weeklyReadingTime;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private CardMineUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AuthorTag authorLogo,
            @NonNull TextView goToUserHomePage, @NonNull LinearLayout tagsContainer,
            @NonNull UserAvatarView userAvatar, @NonNull TextView userName,
            @NonNull VipInfoView vipInfo, @NonNull VipTag vipLogo,
            @NonNull VoteAndBalanceInfoView voteBalanceInfo, @NonNull TextView weeklyReadingTime) {
        this.rootView = rootView;
        this.authorLogo = authorLogo;
        this.goToUserHomePage = goToUserHomePage;
        this.tagsContainer = tagsContainer;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.vipInfo = vipInfo;
        this.vipLogo = vipLogo;
        this.voteBalanceInfo = voteBalanceInfo;
        this.weeklyReadingTime = weeklyReadingTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardMineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the root's layout params are not derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.card_mine_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardMineUserInfoBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named.
        int id;
        missingId: {
            id = R.id.author_logo;
            // This is the first lookup; if author_logo is absent, none of the eight later ids are
            // searched.
            AuthorTag authorLogo = ViewBindings.findChildViewById(rootView, id);
            if (authorLogo == null) {
                break missingId;
            }

            id = R.id.go_to_user_home_page;
            TextView goToUserHomePage = ViewBindings.findChildViewById(rootView, id);
            if (goToUserHomePage == null) {
                break missingId;
            }

            id = R.id.tags_container;
            // tags_container must be a LinearLayout in the layout, or this assignment throws
            // ClassCastException.
            LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagsContainer == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            UserAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.vip_info;
            VipInfoView vipInfo = ViewBindings.findChildViewById(rootView, id);
            if (vipInfo == null) {
                break missingId;
            }

            id = R.id.vip_logo;
            VipTag vipLogo = ViewBindings.findChildViewById(rootView, id);
            if (vipLogo == null) {
                break missingId;
            }

            id = R.id.vote_balance_info;
            // Eighth of the nine lookups; a miss here leaves weekly_reading_time unchecked.
            VoteAndBalanceInfoView voteBalanceInfo = ViewBindings.findChildViewById(rootView, id);
            if (voteBalanceInfo == null) {
                break missingId;
            }

            id = R.id.weekly_reading_time;
            TextView weeklyReadingTime = ViewBindings.findChildViewById(rootView, id);
            if (weeklyReadingTime == null) {
                break missingId;
            }

            // Requires a ConstraintLayout at the layout root; any other root type throws
            // ClassCastException.
            return new CardMineUserInfoBinding((ConstraintLayout) rootView, authorLogo,
                    goToUserHomePage, tagsContainer, userAvatar, userName, vipInfo, vipLogo,
                    voteBalanceInfo, weeklyReadingTime);
        }
        // With the first seven views present and vote_balance_info absent, id still holds
        // R.id.vote_balance_info, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
