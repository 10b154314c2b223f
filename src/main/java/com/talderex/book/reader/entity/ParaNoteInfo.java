/*
 * Maps one row of the para_note_info table through OrmLite, recording a count for a paragraph and
 * its works. The paragraph id is both the table's primary key and the cache key from getId. The
 * Column constants feed the annotations, so each field's column name is defined in one place.
 */
package com.talderex.book.reader.entity;

import android.provider.BaseColumns;

import com.talderex.book.reader.database.AndroidDao;
import com.talderex.book.reader.manager.cache.Identifiable;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = ParaNoteInfo.TABLE_NAME, daoClass = AndroidDao.class)
public class ParaNoteInfo implements Identifiable {

    public static final String TABLE_NAME = "para_note_info";

    /**
     * Stored and returned as a String, not a number.
     */
    @DatabaseField(columnName = Column.COUNT)
    private String count;

    @DatabaseField(columnName = Column.WORKS_ID)
    private String worksId;

    /**
     * Primary key, stored in the column named id.
     */
    @DatabaseField(columnName = Column.ID, id = true)
    private String paragraphId;

    /**
     * Persisted in the column named update_time, not checked_time.
     */
    @DatabaseField(columnName = Column.CHECKED_TIME)
    private Long checkedTime;

    @Override
    public Object getId() {
        return paragraphId;
    }

    public String getCount() {
        return count;
    }
    public void setCount(String count) {
        this.count = count;
    }
    public String getWorksId() {
        return worksId;
    }
    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }
    public String getParagraphId() {
        return paragraphId;
    }
    public void setParagraphId(String paragraphId) {
        this.paragraphId = paragraphId;
    }
    /**
     * Unboxes the Long field, so it throws NullPointerException if no checked time has been set or
     * loaded.
     */
    public long getCheckedTime() {
        return checkedTime;
    }
    public void setCheckedTime(Long checkedTime) {
        this.checkedTime = checkedTime;
    }

    public static final class Column implements BaseColumns {
        public static final String ID = "id";
        public static final String COUNT = "count";
        public static final String CHECKED_TIME = "update_time";
        public static final String WORKS_ID = "works_id";
    }
}
