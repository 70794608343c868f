/* Stand-in for LitePal, written from the app's calls. */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's FluentQuery: runs the where clause given to LitePal.where on the model
 * class's table, rows in insertion order.
 */
public class FluentQuery {
    private final String[] mConditions;

    FluentQuery(String[] conditions) {
        mConditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, "id ASC", null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "id ASC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, "id DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String order, String limit) {
        String table = LitePal.tableOf(modelClass);
        Cursor cursor = LitePal.getDatabase().query(table, null, LitePal.clause(mConditions), LitePal.args(mConditions), null, null, order, limit);
        List<T> list = new ArrayList<>();
        try {
            Field id = LitePalSupport.class.getDeclaredField("baseObjId");
            id.setAccessible(true);
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = LitePal.columns(modelClass);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                id.setLong(row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field f : fields) {
                    String text = cursor.getString(cursor.getColumnIndexOrThrow(f.getName()));
                    if (text != null) {
                        f.set(row, LitePal.fromText(f.getType(), text));
                    }
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }
}
