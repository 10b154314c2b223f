/*
 * Stores one reading position per id in the reading_info table through OrmLite: the current
 * paragraph index and the total paragraph count.
 */
package com.talderex.book.reader.entity;

import android.provider.BaseColumns;

import com.talderex.book.reader.database.AndroidDao;
import com.talderex.book.reader.manager.cache.Identifiable;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = ReadingInfoCache.TABLE_NAME, daoClass = AndroidDao.class)
public class ReadingInfoCache implements Identifiable {
    public static final String TABLE_NAME = "reading_info";

    /**
     * Primary key; getId returns the same string.
     */
    @DatabaseField(columnName = Column.ID, id = true)
    public String id;
    @DatabaseField(columnName = Column.CURRENT_PARAGRAPH_INDEX)
    public int currentParagraphIndex;
    @DatabaseField(columnName = Column.PARAGRAPH_COUNt)
    public int paragraphCount;

    @Override
    public Object getId() {
        return id;
    }

    /**
     * Column names used by the annotations above; changing a value here changes which database
     * column the field maps to.
     */
    public static final class Column implements BaseColumns {
        public static final String ID = "id";
        public static final String CURRENT_PARAGRAPH_INDEX = "current_paragraph_index";
        public static final String PARAGRAPH_COUNt = "paragraph_count";
    }
}
