/*
 * Holds a topic's title, description and uri, keyed by its integer id.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

public class Topic implements Identifiable {
    public int id;
    public String title;
    public String description;
    public String uri;


    @Override
    public Integer getId() {
        return id;
    }
}
