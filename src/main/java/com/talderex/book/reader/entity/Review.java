package com.talderex.book.reader.entity;

import android.text.TextUtils;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;

/**
 * A user's rating of a works, with the review text when there is one; a title marks a long
 * review. The rating's id is "id", the review's own id "review_id".
 */
public class Review implements Identifiable {
    public int id;
    public Integer reviewId;
    public int worksId;
    public int rating;
    public String title;
    public String content;
    public String text;
    public String location;
    public String adminRemark;
    public Date createTime;
    public boolean isDeleted;
    public boolean isUpVoted;
    public boolean hasPurchased;
    public int usefulCount;
    public int commentCount;
    public UserInfo author;
    public String badge = "";
    public BadgeV2 badge_v2;
    public BaseWorks works;

    /**
     * Set by screens that show the review without letting the author's name open their page.
     */
    public transient boolean _disableUserInfoClick;

    @Override
    public Integer getId() {
        return id;
    }

    public boolean isPostedByMe() {
        return author != null && author.isMe();
    }

    public String getAuthorName() {
        return author == null ? "" : author.getDisplayName();
    }

    /**
     * A bare rating has neither text nor title.
     */
    public boolean hasContent() {
        return !TextUtils.isEmpty(content) || !TextUtils.isEmpty(title);
    }

    public static class BadgeV2 {
        public String icon;
        public String uri;
        public int width;
        public int height;
    }
}
