/*
 * Runs the store against an in-memory database with a same-thread executor and checks the rows
 * left behind.
 */
package app.db.tasks;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseStoreTest {
    /**
     * Runnable::run runs each task at once on the test thread, so the assertions see its writes
     * and its exceptions reach the caller.
     */
    DatabaseStore store = new DatabaseStore(SQLiteDatabase.create(null), "notes", Runnable::run);

    @Test
    public void putValuesReplacesOrThrows(){
        // The constructor only creates longs, so the notes table is made here.
        store.db.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY, title)");
        ContentValues values = new ContentValues();
        values.put("title", "a");
        store.putValues(5, values);
        values.put("title", "b");
        store.putValues(5, values);
        assertEquals("5b", DatabaseUtils.stringForQuery(store.db, "SELECT _id || title FROM notes", null));
        values.put("missing", 1);
        // The column named missing does not exist in notes, so replaceOrThrow fails.
        assertThrows(SQLException.class, () -> store.putValues(5, values));
    }

    @Test
    public void setLongsAndUpdateRange(){
        store.setLongValue(1, 2, 5);
        for (int i = 1; i < 4; i++) store.setLongAt(1, 2, i, i);
        store.updateRange(1, 2, 0, 2);
        store.updateRange(1, 2, 3, 1);
        store.updateRange(1, 2, 9, 0);
        // Positions 0..3 start as 5,1,2,3; moving 0 to 2 gives 1,2,5,3, and moving 3 to 1 gives
        // 1,3,2,5.
        assertEquals("201,213,222,235", DatabaseUtils.stringForQuery(store.db, "SELECT group_concat(col || pos || value) FROM (SELECT * FROM longs ORDER BY pos)", null));
    }
}
