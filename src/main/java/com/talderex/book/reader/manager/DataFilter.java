/*
 * Holds list conditions as an insertion-ordered map of name to value, plus a list of sort columns,
 * filled by chained append and orderBy calls or read from a uri. toQueryString sends only the map,
 * so sorting reaches the database query alone. getQueryBuilder turns both the map and the sort
 * columns into one query on a Dao, while copy and checkEquals let callers keep and compare
 * filters.
 */
package com.talderex.book.reader.manager;

import android.net.Uri;

import com.talderex.book.reader.network.param.QueryString;
import com.talderex.book.reader.network.param.RequestParam;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Conditions on a list: sent to the server as its query string, and applied to a database cache
 * as a query where "limit" and "start" page, OrderBy sorts and every other name is a column that
 * must equal its value.
 */
public class DataFilter {
    /**
     * Both values are parsed with Long.parseLong on their text, so a null or non-integer value
     * makes getQueryBuilder throw NumberFormatException.
     */
    public static final String LIMIT = "limit";
    public static final String START = "start";

    /**
     * Insertion order decides the order of the query string pairs and of the where clauses;
     * appending a key again replaces its value but keeps its first place.
     */
    public final Map<String, Object> mMap = new LinkedHashMap<>();
    private final List<OrderBy> mOrderBy = new ArrayList<>();

    public static class OrderBy {
        public final String column;
        public final boolean ascending;

        public OrderBy(String column, boolean ascending) {
            this.column = column;
            this.ascending = ascending;
        }
    }

    /**
     * The query parameters of the uri; a name that repeats keeps its first value.
     */
    public static DataFilter fromUri(Uri uri) {
        DataFilter filter = new DataFilter();
        // On a non-hierarchical uri such as a mailto: one, getQueryParameterNames would throw, so
        // such a uri gives an empty filter.
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                filter.append(name, uri.getQueryParameter(name));
            }
        }
        return filter;
    }

    public DataFilter append(String key, Object value) {
        mMap.put(key, value);
        return this;
    }

    public DataFilter appendIf(boolean condition, String key, Object value) {
        return condition ? append(key, value) : this;
    }

    public DataFilter appendIfNotNull(String key, Object value) {
        // A null passed to append would become an IS NULL condition in the database query; this
        // skips the name instead.
        return appendIf(value != null, key, value);
    }

    public DataFilter orderBy(String column, boolean ascending) {
        mOrderBy.add(new OrderBy(column, ascending));
        return this;
    }

    public DataFilter remove(String key) {
        mMap.remove(key);
        return this;
    }

    public Object get(String key) {
        return mMap.get(key);
    }

    public boolean has(String key) {
        return mMap.containsKey(key);
    }

    public boolean isEmpty() {
        return mMap.isEmpty() && mOrderBy.isEmpty();
    }

    public Map<String, Object> getValues() {
        // This is the live map, so changes made through it change this filter.
        return mMap;
    }

    /**
     * A copy that later appends to either side do not change.
     */
    public DataFilter copy() {
        DataFilter copy = new DataFilter();
        copy.mMap.putAll(mMap);
        // OrderBy fields are final, so sharing the entries cannot let one copy change the other's
        // sorting; map values are shared as they are.
        copy.mOrderBy.addAll(mOrderBy);
        return copy;
    }

    public QueryString toQueryString() {
        QueryString queryString = RequestParam.queryString();
        for (Map.Entry<String, Object> entry : mMap.entrySet()) {
            queryString.append(entry.getKey(), entry.getValue());
        }
        return queryString;
    }

    public <T, ID> QueryBuilder<T, ID> getQueryBuilder(Dao<T, ID> dao) throws SQLException {
        QueryBuilder<T, ID> builder = dao.queryBuilder();
        Where<T, ID> where = null;
        for (Map.Entry<String, Object> entry : mMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (LIMIT.equals(key)) {
                builder.limit(Long.parseLong(String.valueOf(value)));
            } else if (START.equals(key)) {
                builder.offset(Long.parseLong(String.valueOf(value)));
            } else {
                where = where == null ? builder.where() : where.and();
                // SQL equality with NULL matches no row, so a null value is asked as IS NULL.
                if (value == null) {
                    where.isNull(key);
                } else {
                    where.eq(key, value);
                }
            }
        }
        for (OrderBy orderBy : mOrderBy) {
            builder.orderBy(orderBy.column, orderBy.ascending);
        }
        return builder;
    }

    /** Whether other holds the same conditions in the same order; null holds none. */
    public boolean checkEquals(DataFilter other) {
        if (other == null) {
            return mMap.isEmpty() && mOrderBy.isEmpty();
        }
        // Map.equals compares keys and values without regard to their order, while the sort
        // entries are compared position by position below.
        if (!mMap.equals(other.mMap) || mOrderBy.size() != other.mOrderBy.size()) {
            return false;
        }
        for (int i = 0; i < mOrderBy.size(); i++) {
            OrderBy a = mOrderBy.get(i);
            OrderBy b = other.mOrderBy.get(i);
            if (a.ascending != b.ascending || !a.column.equals(b.column)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return toQueryString().toString();
    }
}
