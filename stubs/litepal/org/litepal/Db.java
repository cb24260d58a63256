// Stand-in for the SQLite ORM library's storage: one SQLite file; a table per class, made on first use.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Db {

    public interface Result<V> {
        void deliver(V value);
    }

    static Context context;
    private static SQLiteDatabase db;
    private static final Set<String> madeTables = new HashSet<>();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal");
        t.setDaemon(true);
        return t;
    });

    private Db() {
    }

    public static <V> void async(Callable<V> work, Result<V> result) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                V value = work.call();
                if (result != null) {
                    main.post(() -> result.deliver(value));
                }
            } catch (Exception e) {
                Log.e("LitePal", "database work failed", e);
            }
        });
    }

    /** Columns: the class's non-static fields of these types (boolean as 0/1); "id" is the row id. */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields of other types get no column, unlike the library, which also maps dates,
                // shorts, chars and byte arrays.
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    static synchronized SQLiteDatabase table(Class<?> clazz) throws Exception {
        if (db == null) {
            if (context == null) {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            }
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        // A fixed file name is used, and each table is created once per class name and never
        // altered, unlike the library, which takes the database name and version from litepal.xml
        // and upgrades tables when the version changes.
        if (madeTables.add(clazz.getSimpleName())) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name(clazz) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(clazz)) {
                if (!f.getName().equalsIgnoreCase("id")) {
                    sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static String name(Class<?> clazz) {
        return "\"" + clazz.getSimpleName() + "\"";
    }

    static String clause(String[] where) {
        return where == null || where.length == 0 ? null : where[0];
    }

    static String[] args(String[] where) {
        return where == null || where.length < 2 ? null : Arrays.copyOfRange(where, 1, where.length);
    }

    static <T> List<T> find(Class<T> clazz, String[] columns, String[] where, String order, int limit, int offset)
            throws Exception {
        String lim = limit < 0 && offset <= 0 ? null : Math.max(offset, 0) + "," + limit;
        Cursor cursor = table(clazz).query(name(clazz), columns == null || columns.length == 0 ? null : columns,
                clause(where), args(where), null, null, order, lim);
        List<T> rows = new ArrayList<>();
        try {
            Constructor<T> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            List<Field> fields = fields(clazz);
            while (cursor.moveToNext()) {
                T row = ctor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    if (cursor.getColumnName(i).equalsIgnoreCase("id") && row instanceof LitePalSupport) {
                        baseObjId().set(row, cursor.getLong(i));
                    }
                    for (Field f : fields) {
                        if (f.getName().equalsIgnoreCase(cursor.getColumnName(i)) && !cursor.isNull(i)) {
                            f.set(row, read(cursor, i, f.getType()));
                        }
                    }
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) {
            return c.getString(i);
        }
        if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        return c.getInt(i);
    }

    private static Field baseObjId() throws Exception {
        Field f = LitePalSupport.class.getDeclaredField("baseObjId");
        f.setAccessible(true);
        return f;
    }

    /** Inserts the row (or updates it when it was saved before) and returns its id. */
    public static long save(LitePalSupport row) throws Exception {
        ContentValues values = new ContentValues();
        for (Field f : fields(row.getClass())) {
            Object v = f.get(row);
            if (!f.getName().equalsIgnoreCase("id")) {
                values.put(f.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : String.valueOf(v));
            }
        }
        SQLiteDatabase d = table(row.getClass());
        long id = row.getBaseObjId();
        if (id > 0) {
            d.update(name(row.getClass()), values, "id = ?", new String[]{String.valueOf(id)});
        } else {
            id = d.insert(name(row.getClass()), null, values);
        }
        if (id > 0) {
            baseObjId().set(row, id);
            for (Field f : fields(row.getClass())) {
                if (f.getName().equalsIgnoreCase("id")) {
                    f.set(row, f.getType() == int.class || f.getType() == Integer.class ? (Object) (int) id
                            : f.getType() == String.class ? (Object) String.valueOf(id) : (Object) id);
                }
            }
        }
        return id;
    }

    static int update(Class<?> clazz, ContentValues values, String where, String[] args) throws Exception {
        return table(clazz).update(name(clazz), values, where, args);
    }

    static int delete(Class<?> clazz, String where, String[] args) throws Exception {
        return table(clazz).delete(name(clazz), where == null ? "1" : where, args);
    }
}
