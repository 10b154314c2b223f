/*
 * Holds a works list's heading, description, icon and tags, plus the needFilter flag.
 */
package com.talderex.book.reader.entity;

import java.util.List;

public class WorksListMeta {
    public String title;
    public String description;
    public String icon;
    public List<Tag> tags;
    public boolean needFilter;
}
