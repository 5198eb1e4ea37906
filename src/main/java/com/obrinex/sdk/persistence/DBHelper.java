/*
 * Wraps one SQLite table of name/value string pairs in a private database file that the
 * constructor opens or creates. Every operation takes the same lock object, so calls from several
 * threads on one helper run one at a time. Rows are looked up by the autoincrement _id or by
 * nameString, and updates and deletes match on nameString. The fetch methods return a Row
 * snapshot, while GetAllRows hands back an open cursor.
 */
package com.obrinex.sdk.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.obrinex.sdk.core.Logger;

public class DBHelper {

    private SQLiteDatabase database;
    private String tableName = "";
    /**
     * Guards the database handle for the constructor and for every operation.
     */
    private final Object lock = new Object();


    public DBHelper(Context context, String dbName, String tableName) {
        synchronized (lock) {
            try {
                this.tableName = tableName;
                // MODE_PRIVATE limits the file to this app; the handle stays open until close() is
                // called.
                database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
                // The table name is concatenated rather than bound, so it must be a valid SQL
                // identifier; IF NOT EXISTS lets a second helper on the same name reuse the
                // existing table and its rows.
                String dbTableCreation = "CREATE TABLE IF NOT EXISTS "
                        + tableName
                        + "(_id INTEGER PRIMARY KEY autoincrement, " +
                        "nameString text not null, " +
                        "valueString text not null);";
                database.execSQL(dbTableCreation);
            }
            catch (Exception e) {
                // Failures while opening or creating are only logged, not rethrown to the caller.
                Logger.debug("DataBase Creation or Opening Failed");
            }
        }
    }

    /**
     * Close the database
     */
    public void close() {
        synchronized (lock) {
            database.close();
        }
    }

    /**
     * @return <code>true</code> if the database is open
     * <code>false</code> otherwise
     */
    public boolean isOpen() {
        synchronized (lock) {
            return database.isOpen();
        }
    }

    /**
     * create a row in the database
     *
     * @param name
     * @param value
     */
    public void createRow(long id, String name, String value) {
        // SQLite assigns _id through autoincrement. nameString has no unique constraint, so
        // inserting a name that already exists adds a second row. insert returns -1 on failure,
        // and that failure is only logged.
        synchronized (lock) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("nameString", name);
            initialValues.put("valueString", value);
            if (database.insert(this.tableName, null, initialValues) == -1) {
                Logger.debug("DB Create Row failed");
            }
        }
    }

    /**
     * delete a particular row of the table
     *
     * @param rowId
     */
    public void deleteRow(String rowId) {
        synchronized (lock) {
            // Matches on nameString, so every row with that name is removed.
            if (database.delete(this.tableName, "nameString=?", new String[]{String.valueOf(rowId)}) == -1) {
                Logger.debug("DB Delete Row failed");
            }
        }
    }

    /**
     * return a particular row in the table
     *
     * @param rowId
     * @return
     */
    public Row fetchRowbyId(long rowId) {
        Row currentRow = null;
        synchronized (lock) {
            try {
                Cursor mcursor = database.query(this.tableName,
                        new String[]{"_id", "nameString", "valueString"},
                        "_id=?", new String[]{String.valueOf(rowId)}, null, null, null);
                // When several rows match, only the first one is read. No match yields a Row whose
                // fields are all null rather than null itself; null is returned only when the
                // query throws SQLException.
                int count = mcursor.getCount();
                if (count > 0) {
                    mcursor.moveToNext();
                    // The numeric _id is turned into a string, so 7 becomes "7".
                    currentRow = new Row(Long.toString(mcursor.getLong(0)), mcursor.getString(1), mcursor.getString(2));
                } else {
                    currentRow = new Row(null, null, null);
                }
                mcursor.close();
            } catch (SQLException e) {
                Log.e("Exception on query", e.toString());
                return null;
            }
        }
        return currentRow;
    }

    /**
     * return a particular row in the table
     *
     * @param rowId
     * @return
     */
    public Row fetchRowbyName(String rowId) {
        Row currentRow = null;
        synchronized (lock) {
            try {
                // Same flow as fetchRowbyId but filtered on nameString; with duplicate names, the
                // first row the query returns wins.
                Cursor mcursor = database.query(this.tableName,
                        new String[]{"_id", "nameString", "valueString"},
                        "nameString=?", new String[]{String.valueOf(rowId)}, null, null, null);
                int count = mcursor.getCount();
                if (count > 0) {
                    mcursor.moveToNext();
                    currentRow = new Row(Long.toString(mcursor.getLong(0)), mcursor.getString(1), mcursor.getString(2));

                } else {
                    currentRow = new Row(null, null, null);
                }
                mcursor.close();
            } catch (SQLException e) {
                Log.e("Exception on query", e.toString());
                return null;
            }
        }
        return currentRow;
    }

    /**
     * Update an existing row
     *
     * @param name
     * @param value
     */
    public void updateRow(String name, String value) {
        synchronized (lock) {
            ContentValues args = new ContentValues();
            args.put("nameString", name);
            args.put("valueString", value);
            // Rewrites valueString on every row whose nameString equals name, and writes
            // nameString back unchanged. An unknown name updates nothing and inserts nothing, so
            // the row must first exist through createRow.
            database.update(this.tableName, args, "nameString=?", new String[]{String.valueOf(name)});
        }
    }

    /**
     * return the complete table from the database
     *
     * @return
     */
    public Cursor GetAllRows() {
        Cursor mcursor = null;
        synchronized (lock) {
            try {
                // The cursor is returned open and is read outside the lock; the caller owns it and
                // has to close it.
                mcursor = database.query(this.tableName,
                        new String[]{"_id", "nameString", "valueString"},
                        null, null, null, null, null);
            } catch (SQLException e) {
                Log.e("Exception on query", e.toString());
                return null;
            }
        }
        return mcursor;
    }

    /**
     * Snapshot of one row; all three fields are null when the lookup found nothing.
     */
    public class Row {
        private String rowId = null;
        private String name = null;
        private String value = null;

        Row(String rowId, String name, String value) {
            this.rowId = rowId;
            this.name = name;
            this.value = value;
        }

        public String getRowId() {
            return rowId;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
