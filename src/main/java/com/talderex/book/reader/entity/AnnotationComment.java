/*
 * Holds one reply's fields as the comment list fills them, with getters for the author and a
 * formatted posting date.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;
import com.talderex.book.reader.util.DateUtils;

import java.util.Date;

/**
 * A reply under a note, as the note's comment list sends it; targetId is the note's id.
 */
public class AnnotationComment implements Identifiable {
    public int id;
    public int targetId;
    public String annotationId;
    public String text;
    public UserInfo user;
    public Date createTime;
    public boolean isDeleted;
    public boolean isWorkAuthor;
    public String adminRemark;

    @Override
    public Integer getId() {
        // The int id is boxed to meet Identifiable's Integer return type.
        return id;
    }

    public UserInfo getUser() {
        return user;
    }

    public boolean isWorkAuthor() {
        return isWorkAuthor;
    }

    public String getPrettyDate() {
        return DateUtils.formatDate(createTime);
    }

    /**
     * A reply with no user gives false, so it never counts as posted by the current user.
     */
    public boolean isPostedByMe() {
        return null != this.user && this.user.isMe();
    }
}
