/* Stand-in for xUtils 2.x (not served by any registry): stores annotated entity classes in SQLite tables (one table per class, created when missing). Written for this app from its callers. */
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
	private static final String TAG = "DbUtils";
	private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

	private final SQLiteDatabase db;
	private final Set<Class<?>> createdTables = new HashSet<Class<?>>();
	private boolean allowTransaction;
	private boolean debug;

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	/** One instance per database file. */
	public static DbUtils create(Context context, String dbName) {
		String path = context.getDatabasePath(dbName).getPath();
		synchronized (INSTANCES) {
			DbUtils dbUtils = INSTANCES.get(path);
			if (dbUtils == null) {
				dbUtils = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
				INSTANCES.put(path, dbUtils);
			}
			return dbUtils;
		}
	}

	/** When on, saveAll and deleteAll each run in one transaction. */
	public void configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
	}

	/** When on, each SQL statement is logged. */
	public void configDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Only the selector's entity type and order-by are applied here, while xUtils also applies its
	 * where clause, limit and offset. A missing table is created here and gives an empty list,
	 * where xUtils answers null.
	 */
	@SuppressWarnings("unchecked")
	public synchronized <T> List<T> findAll(Selector selector) throws DbException {
		Class<?> type = selector.getEntityType();
		List<T> result = new ArrayList<T>();
		try {
			List<Field> fields = createTable(type);
			String sql = "SELECT * FROM " + quote(tableName(type));
			if (selector.getOrderBy().length() > 0) {
				sql += " ORDER BY " + quote(selector.getOrderBy());
			}
			log(sql);
			Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			Cursor cursor = db.rawQuery(sql, null);
			try {
				while (cursor.moveToNext()) {
					Object entity = constructor.newInstance();
					for (Field field : fields) {
						int index = cursor.getColumnIndex(columnName(field));
						if (index >= 0) {
							field.set(entity, read(cursor, index, field.getType()));
						}
					}
					result.add((T) entity);
				}
			} finally {
				cursor.close();
			}
		} catch (SQLException | ReflectiveOperationException e) {
			throw new DbException(e);
		}
		return result;
	}

	/**
	 * A missing table is created here and then emptied; xUtils returns without touching the
	 * database.
	 */
	public synchronized void deleteAll(Class<?> entityType) throws DbException {
		try {
			createTable(entityType);
			String sql = "DELETE FROM " + quote(tableName(entityType));
			log(sql);
			if (allowTransaction) {
				db.beginTransaction();
			}
			try {
				db.execSQL(sql);
				if (allowTransaction) {
					db.setTransactionSuccessful();
				}
			} finally {
				if (allowTransaction) {
					db.endTransaction();
				}
			}
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	/** Inserts every entity into the table of its class; values are bound as parameters. */
	public synchronized void saveAll(List<?> entities) throws DbException {
		if (entities == null || entities.isEmpty()) {
			return;
		}
		try {
			if (allowTransaction) {
				db.beginTransaction();
			}
			try {
				for (Object entity : entities) {
					insert(entity);
				}
				if (allowTransaction) {
					db.setTransactionSuccessful();
				}
			} finally {
				if (allowTransaction) {
					db.endTransaction();
				}
			}
		} catch (SQLException | IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	private void insert(Object entity) throws IllegalAccessException {
		List<Field> fields = createTable(entity.getClass());
		StringBuilder columns = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		Object[] args = new Object[fields.size()];
		for (int i = 0; i < fields.size(); i++) {
			if (i > 0) {
				columns.append(", ");
				marks.append(", ");
			}
			columns.append(quote(columnName(fields.get(i))));
			marks.append('?');
			args[i] = fields.get(i).get(entity);
		}
		String sql = "INSERT INTO " + quote(tableName(entity.getClass())) + " (" + columns + ") VALUES (" + marks + ")";
		log(sql);
		db.execSQL(sql, args);
	}

	/** Creates the table of the class if it is missing, and returns the stored fields. */
	private List<Field> createTable(Class<?> type) {
		List<Field> fields = storedFields(type);
		if (createdTables.contains(type)) {
			return fields;
		}
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(tableName(type))).append(" (");
		for (int i = 0; i < fields.size(); i++) {
			Field field = fields.get(i);
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(quote(columnName(field))).append(' ').append(sqlType(field.getType()));
			// The @Id column is a plain primary key, and insert binds its field value as given;
			// xUtils makes an int or long id autoincrement and leaves it out of the insert unless
			// told otherwise.
			if (field.isAnnotationPresent(Id.class)) {
				sql.append(" PRIMARY KEY");
			}
		}
		sql.append(')');
		log(sql.toString());
		db.execSQL(sql.toString());
		createdTables.add(type);
		return fields;
	}

	/** Non-static fields of supported types, without @Transient, @Foreign or @Finder ones. */
	private static List<Field> storedFields(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
						|| field.isAnnotationPresent(Transient.class) || field.isAnnotationPresent(Foreign.class)
						|| field.isAnnotationPresent(Finder.class) || sqlType(field.getType()) == null) {
					continue;
				}
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static String tableName(Class<?> type) {
		Table table = type.getAnnotation(Table.class);
		return table != null ? table.name() : type.getName().replace('.', '_');
	}

	private static String columnName(Field field) {
		Id id = field.getAnnotation(Id.class);
		if (id != null && id.column().length() > 0) {
			return id.column();
		}
		Column column = field.getAnnotation(Column.class);
		return column != null ? column.column() : field.getName();
	}

	private static String sqlType(Class<?> type) {
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "REAL";
		}
		return type == String.class ? "TEXT" : null;
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (cursor.isNull(index)) {
			return type.isPrimitive() ? (type == boolean.class ? (Object) false : defaultNumber(type)) : null;
		}
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		}
		if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		}
		if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) != 0;
		}
		if (type == float.class || type == Float.class) {
			return cursor.getFloat(index);
		}
		if (type == double.class || type == Double.class) {
			return cursor.getDouble(index);
		}
		return cursor.getString(index);
	}

	private static Object defaultNumber(Class<?> type) {
		if (type == int.class) {
			return 0;
		}
		if (type == long.class) {
			return 0L;
		}
		return type == float.class ? (Object) 0f : (Object) 0d;
	}

	private static String quote(String name) {
		return '"' + name.replace("\"", "\"\"") + '"';
	}

	private void log(String sql) {
		if (debug) {
			Log.d(TAG, sql);
		}
	}
}
