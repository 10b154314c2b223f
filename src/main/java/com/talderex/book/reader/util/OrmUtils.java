/*
 * Converts between objects whose fields carry the ORMLite DatabaseField annotation and Android
 * database types. getContentValues reads an object's fields into a ContentValues, objectFromCursor
 * builds a new instance from the cursor's current row, and getDao fetches or creates an ORMLite
 * DAO on the shared DatabaseHelper connection. Both converters name columns the same way (the
 * annotation's columnName, else the field name) and dispatch on the same field types. Both store a
 * Date as epoch milliseconds, so values written by one read back through the other.
 */
package com.talderex.book.reader.util;

import android.content.ContentValues;
import android.database.Cursor;

import com.talderex.book.reader.database.AndroidDao;
import com.talderex.book.reader.database.DatabaseHelper;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.dao.ReferenceObjectCache;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Date;

public class OrmUtils {

	/**
	 * 将一个 Object 转换成 ContentValues
	 * 
	 * @throws IllegalAccessException
	 */
	public static ContentValues getContentValues(Object object)
			throws IllegalAccessException {
		ContentValues values = new ContentValues();
		// Only fields declared on the object's own class are seen; annotated fields inherited from
		// a superclass are not written.
		for (Field field : object.getClass().getDeclaredFields()) {
			if (field.isAnnotationPresent(DatabaseField.class)) {
				DatabaseField databaseField = field
						.getAnnotation(DatabaseField.class);
				// Generated ids are left out so the database assigns them on insert.
				if (databaseField.generatedId()) {
					// skip id
					continue;
				}

				String columnName = databaseField.columnName();
				if ("".equals(columnName)) {
					columnName = field.getName();
				}
				Object value = field.get(object);

				Class<?> clazz = field.getType();
				// Primitives are matched by simple name ("int", "long", and so on) and wrappers by
				// class identity, so int and Integer fields reach the same branch.
				String typeName = clazz.getSimpleName();
				if (clazz == String.class) {
					values.put(columnName, (String) value);
				} else if (clazz == Byte.class || typeName.equals("byte")) {
					values.put(columnName, (Byte) value);
				} else if (clazz == Short.class || typeName.equals("short")) {
					values.put(columnName, (Short) value);
				} else if (clazz == Integer.class || typeName.equals("int")) {
					values.put(columnName, (Integer) value);
				} else if (clazz == Long.class || typeName.equals("long")) {
					values.put(columnName, (Long) value);
				} else if (clazz == Float.class || typeName.equals("float")) {
					values.put(columnName, (Float) value);
				} else if (clazz == Double.class || typeName.equals("double")) {
					values.put(columnName, (Double) value);
				} else if (clazz == Boolean.class || typeName.equals("boolean")) {
					values.put(columnName, (Boolean) value);
				} else if (clazz == byte[].class) {
					values.put(columnName, (byte[]) value);
				} else if (clazz == Date.class) {
					// Stored as milliseconds since the epoch, e.g. a Date one second past the
					// epoch becomes 1000.
					values.put(columnName, ((Date) value).getTime());
				}
			}
		}
		return values;
	}

	/**
	 * 将一个 Cursor 转换成对应的 Object
	 * 
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	public static <T> T objectFromCursor(Cursor cursor, Class<T> clazz) throws IllegalAccessException, InstantiationException {
		Object value;
		// Needs a no-argument constructor; values come from whichever row the cursor currently
		// points at.
		T object = clazz.newInstance();
		for (Field field : object.getClass().getDeclaredFields()) {
			// Unlike getContentValues, generated id fields are not skipped here, so the id column
			// is read back too.
			if (field.isAnnotationPresent(DatabaseField.class)) {
				DatabaseField databaseField = field.getAnnotation(DatabaseField.class);

				String columnName = databaseField.columnName();
				if ("".equals(columnName)) {
					columnName = field.getName();
				}

				Class<?> clazz2 = field.getType();
				String typeName = clazz2.getSimpleName();
				if (clazz2 == String.class) {
					value = CursorUtils.getString(cursor, columnName);
				} else if (clazz2 == Byte.class || typeName.equals("byte")) {
					// byte fields have a write branch in getContentValues but no read branch, so
					// any such field aborts the whole conversion.
					throw new UnsupportedOperationException();
				} else if (clazz2 == Short.class || typeName.equals("short")) {
					value = CursorUtils.getShort(cursor, columnName);
				} else if (clazz2 == Integer.class || typeName.equals("int")) {
					value = CursorUtils.getInt(cursor, columnName);
				} else if (clazz2 == Long.class || typeName.equals("long")) {
					value = CursorUtils.getLong(cursor, columnName);
				} else if (clazz2 == Float.class || typeName.equals("float")) {
					value = CursorUtils.getFloat(cursor, columnName);
				} else if (clazz2 == Double.class || typeName.equals("double")) {
					value = CursorUtils.getDouble(cursor, columnName);
				} else if (clazz2 == Boolean.class || typeName.equals("boolean")) {
					value = CursorUtils.getBoolean(cursor, columnName);
				} else if (clazz2 == byte[].class) {
					value = CursorUtils.getBytes(cursor, columnName);
				} else if (clazz2 == Date.class) {
					// Rebuilds the Date from the millisecond value that getContentValues wrote.
					long timestamp = CursorUtils.getLong(cursor, columnName);
					value = new Date(timestamp);
				} else {
					value = null;
				}

				field.set(object, value);
			}
		}

		return object;
	}

	@SuppressWarnings("unchecked")
	public static <T> AndroidDao<T, Object> getDao(Class<T> clazz) {
		try {
			ConnectionSource cs = DatabaseHelper.getInstance().getConnectionSource();
			// lookupDao returns a DAO already registered for the class; createDao is reached only
			// when none exists.
			AndroidDao<T, Object> dao = (AndroidDao<T, Object>) DaoManager.lookupDao(cs, clazz);
			if (dao == null) {
				dao = (AndroidDao<T, Object>) DaoManager.createDao(cs, clazz);
			}

			if (dao.getObjectCache() == null) {
				// The true flag selects weak references in ORMLite's cache, so cached objects can
				// be collected once nothing else holds them.
				dao.setObjectCache(new ReferenceObjectCache(true));
			}

			return dao;
		} catch (SQLException e) {
			// The checked SQLException is rethrown unchecked, so callers need no try block.
			throw new RuntimeException(e);
		}
	}
}
