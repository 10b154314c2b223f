/*
 * Holds one redemption entry with amount, time and works, keyed by id; type holds one of the Type
 * constants.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;

public class RedeemRecord implements Identifiable {
    public int id;
    public int amount;
    public int type;
    public Date time;
    public WorksV1 works;

    @Override
    public Integer getId() {
        return id;
    }

    /**
     * Possible values of the type field.
     */
    public static class Type {
        public static final int WORKS = 1, CASH = 2, VIP = 3;
    }
}
