/*
 * Bundles a user name, a Session and a source string in final fields set by its constructor.
 */
package com.talderex.book.reader.event;

import com.talderex.book.reader.entity.Session;

public class UserSessionUpdatedEvent {
    final public String userName;
    public final Session session;
    public final String source;

    public UserSessionUpdatedEvent(String userName, Session session, String source) {
        this.userName = userName;
        this.session = session;
        this.source = source;
    }
}
