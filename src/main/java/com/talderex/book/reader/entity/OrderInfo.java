/*
 * Holds an order string, its URL and a finished flag; getId returns 0 for every instance.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

public class OrderInfo implements Identifiable {
    public String order;
    public String url;
    public boolean hasFinished;

    @Override
    public Object getId() {
        return 0;
    }
}
