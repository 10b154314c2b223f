/*
 * Holds a page's title, description and topics; getId returns the title, so pages with equal
 * titles share a key.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.List;

public class PageMeta implements Identifiable {
    public String title;
    public String description;
    public List<Topic> topicList;


    @Override
    public String getId() {
        return title;
    }
}
