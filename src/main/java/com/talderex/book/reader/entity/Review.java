package com.talderex.book.reader.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
    @Nullable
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
    public Works works;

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

    /**
     * The reviewed works as the review answer carries it; baseWorks gives it to the screens that
     * take a BaseWorks.
     */
    public static class Works {
        public int id;
        public String title;
        public String author;
        public String cover_url;
        public int identities;
        public boolean is_in_library;
        public List<Tag> tags;

        /** The tags' names joined, for the line under the title. */
        public CharSequence getTagsInfo() {
            List<String> names = new ArrayList<>();
            if (tags != null) {
                for (Tag tag : tags) {
                    if (!TextUtils.isEmpty(tag.name)) names.add(tag.name);
                }
            }
            return TextUtils.join(" · ", names);
        }

        public BaseWorks getBaseWorks() {
            BaseWorks works = BaseWorks.emptyWorks();
            works.setId(id);
            works.setTitle(title);
            works.set_author(author);
            works.setCover(cover_url);
            works.setCoverUrl(cover_url);
            works.setIdentities(identities);
            works.set_in_library(is_in_library);
            works.setTags(tags);
            return works;
        }
    }
}
