/*
 * Holds a verification outcome with batch id and amount; every instance shares the fixed key 0.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

public class VerifyResult implements Identifiable {
    public boolean isValid;
    public String deal_batch_id;
    public int amount;

    @Override
    public Object getId() {
        return 0;
    }
}
