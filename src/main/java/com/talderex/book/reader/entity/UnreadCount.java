/*
 * Holds unread feedback and notification counts with their update times; getId always returns 0,
 * so every instance shares one key.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;

public class UnreadCount implements Identifiable {
    public int feedback;
    public int notifications;
    public Date feedbackUpdateTime;
    public Date notiUpdateTime;
    public Date feedUpdateTime;
    public Date lastUpdateTime;

    @Override
    public Object getId() {
        return 0;
    }
}
