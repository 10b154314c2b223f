/*
 * Single-flag result that Gson fills from an is_registered JSON field.
 */
package com.talderex.book.reader.entity.account;

public class PhoneRegistered {
    public boolean is_registered;
}
