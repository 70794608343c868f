/* Stand-in for LitePal, written from the app's calls. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Stand-in for LitePal's model base class: save() inserts the object as a row, or updates its row
 * when it was read from or saved to the database before.
 */
public class LitePalSupport {
    private long baseObjId;

    public boolean save() {
        String table = LitePal.tableOf(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.columns(getClass())) {
                Object value = f.get(this);
                if (value instanceof Boolean) {
                    value = (Boolean) value ? 1 : 0;
                }
                // SQLite turns numeric text into a number in INTEGER and REAL columns.
                values.put(f.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        baseObjId = db.insert(table, null, values);
        return baseObjId > 0;
    }
}
