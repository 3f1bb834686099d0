/*
 * Holds a store, a row id and a ContentValues set, then passes all three to
 * DatabaseStore.putValues when run.
 */
package app.db.tasks;

import android.content.ContentValues;

class ContentValuesTask implements Runnable {
    final DatabaseStore owner;
    final int rowId;
    final ContentValues values;

    ContentValuesTask(DatabaseStore owner, int rowId,ContentValues values){
        this.owner = owner;
        this.rowId = rowId;
        this.values = values;
    }
    @Override
    public void run() {
        // Unlike the other tasks, no statement is fetched and no exception is caught, so a failure
        // propagates out of run.
        DatabaseStore.putValues(this.owner, this.rowId, this.values);
    }
}
