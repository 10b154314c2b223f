/*
 * Holds one reply in a feedback thread, keyed by its own id, with feedbackId pointing to the
 * Feedback it belongs to.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;
import java.util.List;

public class FeedbackFollowup implements Identifiable {
    public int id;
    public int feedbackId;
    public List<Attachment> attachments;
    public UserInfo user;
    public Date createTime;
    public String text;

    @Override
    public Integer getId() {
        return id;
    }
}
