/*
 * Holds a row id, column, position and long value and, when run, passes them with a statement from
 * the owner's statements to DatabaseStore.setLongAt.
 */
package app.db.tasks;

import android.database.sqlite.SQLiteStatement;

class LongRowTask implements Runnable {
    final DatabaseStore owner;
    final int rowId, column, position;
    final long value;

    LongRowTask(DatabaseStore owner, int rowId, int column, int position,long value){
        this.owner = owner;
        this.rowId = rowId;
        this.column = column;
        this.position = position;
        this.value = value;
    }
    @Override
    public void run() {
        try {
            SQLiteStatement statement = this.owner.statements.getStatement();
            DatabaseStore.setLongAt(this.owner, this.rowId, this.column, this.position, this.value,statement);
        }catch (Throwable e){
            // Throwables are printed, not rethrown, so a failed write does not reach the caller of
            // run.
            e.printStackTrace();
        }
    }
}
