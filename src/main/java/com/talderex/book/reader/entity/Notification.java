/*
 * Holds one notification with content, target uri, time and read flag, keyed by its integer id.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;

public class Notification implements Identifiable {
    public int id;
    public String content;
    public String uri;
    public Boolean isMuted = null;
    public Date time;
    public boolean hasRead;

    @Override
    public Integer getId() {
        return id;
    }

    /**
     * Null isMuted means muting does not apply, so this is true only when isMuted is set and
     * false.
     */
    public boolean isMutable() {
        return isMuted != null && !isMuted;
    }
}
