/*
 * Stores values in SQLite: each public method wraps its request in a task and hands it to the
 * executor, and the static methods taking an owner do the reads and writes. ContentValues rows go
 * into the named table keyed by _id, while long values go into the fixed longs table keyed by row,
 * column and position through one shared insert statement.
 */
package app.db.tasks;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import java.util.concurrent.Executor;

public class DatabaseStore {
    final SQLiteDatabase db;
    final String table;
    final Executor executor;
    final Statements statements = new Statements();

    /**
     * The statement is compiled on first use rather than in a field initializer, because field
     * initializers run before the constructor creates the longs table.
     */
    class Statements {
        SQLiteStatement statement;

        SQLiteStatement getStatement(){
            if (this.statement == null) this.statement = db.compileStatement("INSERT OR REPLACE INTO longs VALUES (?, ?, ?, ?)");
            return this.statement;
        }
    }

    public DatabaseStore(SQLiteDatabase db, String table, Executor executor){
        this.db = db;
        this.table = table;
        this.executor = executor;
        db.execSQL("CREATE TABLE IF NOT EXISTS longs (row_id INTEGER, col INTEGER, pos INTEGER, value INTEGER, PRIMARY KEY (row_id, col, pos))");
    }

    public void putValues(int rowId, ContentValues values){
        this.executor.execute(new ContentValuesTask(this, rowId, values));
    }

    public void setLongValue(int rowId, int column, long value){
        this.executor.execute(new LongValueTask(this, rowId, column, value));
    }

    public void setLongAt(int rowId, int column, int position, long value){
        this.executor.execute(new LongRowTask(this, rowId, column, position, value));
    }

    public void updateRange(int rowId, int column, int fromIndex, int toIndex){
        this.executor.execute(new RowRangeTask(this, rowId, column, fromIndex, toIndex));
    }

    static void putValues(DatabaseStore owner, int rowId, ContentValues values){
        // Adds _id to the caller's ContentValues, so the map passed in is changed; replaceOrThrow
        // overwrites any row with the same _id and throws SQLException on failure.
        values.put("_id", rowId);
        owner.db.replaceOrThrow(owner.table, null, values);
    }

    static void setLongValue(DatabaseStore owner, int rowId, int column, long value, SQLiteStatement statement){
        setLongAt(owner, rowId, column, 0, value, statement);
    }

    static void setLongAt(DatabaseStore owner, int rowId, int column, int position, long value, SQLiteStatement statement){
        long[] args = {rowId, column, position, value};
        // Bind indexes are 1-based, and INSERT OR REPLACE overwrites the cell with the same
        // row_id, col and pos.
        for (int i = 0; i < args.length; i++) statement.bindLong(i + 1, args[i]);
        statement.executeInsert();
    }

    static void updateRange(DatabaseStore owner, int rowId, int column, int fromIndex, int toIndex, SQLiteStatement statement){
        // Moves one value from fromIndex to toIndex and shifts the values between one step toward
        // fromIndex; for example, positions 0..2 holding 5,1,2 become 1,2,5.
        long moved = getLong(owner, rowId, column, fromIndex);
        for (int i = fromIndex, step = Integer.signum(toIndex - fromIndex); i != toIndex; i += step){
            setLongAt(owner, rowId, column, i, getLong(owner, rowId, column, i + step), statement);
        }
        setLongAt(owner, rowId, column, toIndex, moved, statement);
    }

    static long getLong(DatabaseStore owner, int rowId, int column, int position){
        // longForQuery throws when no row matches, so every position read here must already exist.
        return DatabaseUtils.longForQuery(owner.db, "SELECT value FROM longs WHERE row_id = ? AND col = ? AND pos = ?",
                new String[]{"" + rowId, "" + column, "" + position});
    }
}
