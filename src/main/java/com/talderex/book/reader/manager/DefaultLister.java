package com.talderex.book.reader.manager;

import com.talderex.book.reader.manager.cache.Identifiable;
import com.talderex.book.reader.network.client.RestClient;

/**
 * The lister a manager hands out for its own resource; subclasses change how it pages.
 */
public class DefaultLister<T extends Identifiable> extends Lister<T> {
    public DefaultLister(RestClient<T> restClient, Class<T> type) {
        super(restClient, type);
    }
}
