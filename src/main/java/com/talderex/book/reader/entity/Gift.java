package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;

/**
 * One gifted works as its recipient sees it: who gave it, with what message, opened by its uuid.
 */
public class Gift implements Identifiable {
    public int id;

    public String uuid;

    public WorksV1 works;

    public UserInfo giver;

    public UserInfo recipient;

    public String message;

    public Date createTime;

    @Override
    public Object getId() {
        return id;
    }
}
