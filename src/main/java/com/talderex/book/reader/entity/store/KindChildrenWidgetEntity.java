package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.entity.WorksKind;

import java.util.List;

/**
 * The sub-kinds of a kind, each with its works count.
 */
public class KindChildrenWidgetEntity extends BaseStoreWidgetEntity {
    public Payload payload;

    public static class Payload {
        public List<WorksKind> kindList;
    }
}
