package com.talderex.book.reader.database;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The DAO of the app's ORM tables (named by their {@code daoClass}): ORMLite's own, with writes
 * of many rows in one batch.
 */
public class AndroidDao<T, ID> extends BaseDaoImpl<T, ID> {

    public AndroidDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public AndroidDao(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Writes every row in one batch; a row whose id is stored already is replaced.
     */
    public void bulkInsert(final Collection<T> rows) throws Exception {
        callBatchTasks(() -> {
            for (T row : rows) {
                createOrUpdate(row);
            }
            return null;
        });
    }
}
