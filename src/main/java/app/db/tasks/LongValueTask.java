/*
 * Holds a row id, column and long value and, when run, fetches a statement from the owner and
 * calls DatabaseStore.setLongValue with them.
 */
package app.db.tasks;

import android.database.sqlite.SQLiteStatement;

class LongValueTask implements Runnable {
    final DatabaseStore owner;
    final int rowId;
    final int column;
    final long value;

    LongValueTask(DatabaseStore owner, int rowId, int column, long value){
        this.owner = owner;
        this.rowId = rowId;
        this.column = column;
        this.value = value;
    }
    @Override
    public void run() {
        try {
            // Fetching the statement inside the try means a failure there is also caught and
            // printed.
            SQLiteStatement statement = this.owner.statements.getStatement();
            DatabaseStore.setLongValue(this.owner, this.rowId, this.column, this.value,statement);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
