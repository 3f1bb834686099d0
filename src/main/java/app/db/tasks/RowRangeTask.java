/*
 * Holds a row id, a column and a fromIndex/toIndex pair and, when run, hands them with a statement
 * from the owner to DatabaseStore.updateRange.
 */
package app.db.tasks;

import android.database.sqlite.SQLiteStatement;

class RowRangeTask implements Runnable {
    final DatabaseStore owner;
    final int rowId;
    final int column;
    final int fromIndex;
    final int toIndex;

    RowRangeTask(DatabaseStore owner, int rowId, int column, int fromIndex, int toIndex){
        this.owner = owner;
        this.rowId = rowId;
        this.column = column;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }
    @Override
    public void run() {
        try {
            SQLiteStatement statement = this.owner.statements.getStatement();
            // The indices are passed as stored; nothing here checks that fromIndex comes before
            // toIndex.
            DatabaseStore.updateRange(this.owner, this.rowId, this.column, this.fromIndex, this.toIndex,statement);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
