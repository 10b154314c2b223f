package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;
import java.util.UUID;

/**
 * A reply under a note in the older note screens, which know the note by its uuid.
 */
public class NoteComment implements Identifiable {
    public int id;
    public UUID annotationId;
    public String text;
    public UserInfo user;
    public Date time;

    @Override
    public Integer getId() {
        return id;
    }

    public boolean isPostedByMe() {
        return null != this.user && this.user.isMe();
    }
}
