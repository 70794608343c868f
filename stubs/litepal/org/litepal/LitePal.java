/* Stand-in for LitePal, written from the app's calls. */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal's entry point (org.litepal.LitePal): one SQLite database, a table per model
 * class named after it, a column per plain field and an auto-increment "id". Values always go in
 * as parameters.
 */
public class LitePal {
    private static Context sContext;
    private static SQLiteDatabase sDb;
    private static final Set<Class<?>> sReady = new HashSet<>();

    /** Must run once (from the Application) before any other call. */
    public static void initialize(Context context) {
        sContext = context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDb == null) {
            // The file name is fixed in this stub, unlike LitePal, which takes the database name,
            // version and mapped classes from litepal.xml and builds the tables when it opens the
            // database rather than on each class's first use.
            sDb = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return sDb;
    }

    /** conditions[0] is the where clause with "?" placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(tableOf(modelClass), clause(conditions), args(conditions));
    }

    static String clause(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** The table of a model class; it is created, or given missing columns, on first use. */
    public static synchronized String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        if (sReady.add(modelClass)) {
            SQLiteDatabase db = getDatabase();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            while (cursor.moveToNext()) {
                have.add(cursor.getString(1).toLowerCase());
            }
            cursor.close();
            for (Field f : columns(modelClass)) {
                if (!have.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
                }
            }
        }
        return table;
    }

    /** The stored fields of a model class: every non-static, non-transient field of a plain type. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        // Fields of other types, such as java.util.Date, get no column and are neither saved nor
        // read in this stub, unlike LitePal, which stores Date fields.
        return null;
    }

    /** Turns a stored text back into a value of the field's type. */
    static Object fromText(Class<?> t, String s) {
        if (t == String.class) return s;
        if (t == int.class || t == Integer.class) return Integer.valueOf(s);
        if (t == long.class || t == Long.class) return Long.valueOf(s);
        if (t == boolean.class || t == Boolean.class) return "1".equals(s) || "true".equalsIgnoreCase(s);
        if (t == float.class || t == Float.class) return Float.valueOf(s);
        if (t == double.class || t == Double.class) return Double.valueOf(s);
        if (t == short.class || t == Short.class) return Short.valueOf(s);
        if (t == byte.class || t == Byte.class) return Byte.valueOf(s);
        return s.charAt(0);
    }
}
