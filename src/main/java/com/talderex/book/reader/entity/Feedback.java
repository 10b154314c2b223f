/*
 * Holds one feedback thread as public fields, keyed by its integer id. toFollowup turns the
 * thread's opening message into a FeedbackFollowup so it can be listed alongside replies.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;
import java.util.List;

public class Feedback implements Identifiable {
    public int id;
    public List<Attachment> attachments;
    public UserInfo user;
    public Date createTime;
    public String text;
    public boolean isClosed;
    public boolean hasUnreadFollowup;

    @Override
    public Integer getId() {
        return id;
    }

    /**
     * Reports only hasUnreadFollowup; isClosed plays no part.
     */
    public boolean isUpdated() {
        return hasUnreadFollowup;
    }

    public FeedbackFollowup toFollowup() {
        FeedbackFollowup f = new FeedbackFollowup();
        // Both ids take the feedback id, and the attachments list and user object are shared, not
        // duplicated.
        f.id = id;
        f.feedbackId = id;
        f.text = text;
        f.createTime = createTime;
        f.user = user;
        f.attachments = attachments;
        return f;
    }

}
