package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;
import java.util.List;

/**
 * A pack of gift copies of one works that the user bought to give away, with its message and the
 * gifts taken from it so far.
 */
public class GiftPack implements Identifiable {
    public int id;

    public WorksV1 works;

    public String message;

    public int quantity;

    public List<Gift> gifts;

    /** Who bought the pack and sent its message. */
    public UserInfo giver;

    public Date create_time;

    @Override
    public Object getId() {
        return id;
    }
}
