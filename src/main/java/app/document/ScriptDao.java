/*
 * Reads and writes rows of the Room table Scripts, each holding four text columns:
 * scriptEnvironment, version, script and scriptVariables. The constructor prepares one insert
 * adapter and shared delete and update statements against the given RoomDatabase. The methods
 * acquire these, bind arguments by position and release them in finally blocks so they can be
 * reused. Lookups and reset run at once on the calling thread, while the insert and the variable
 * update return Completables that do their work only when subscribed. Null strings are bound as
 * SQL NULL and read back as Java null.
 */
package app.document;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScriptDao extends ScriptEnvironment2 {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ScriptEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteByEnvironmentStatement;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement updateVariablesStatement;

    public ScriptDao(RoomDatabase database) {
        this.database = database;
        // Each bind call fills placeholders 1 to 4 in the same order as the column list in
        // createQuery. INSERT OR REPLACE means a row that clashes on a unique or primary key is
        // replaced instead of failing, so inserting the same key twice leaves one row holding the
        // later values.
        this.insertionAdapter = new EntityInsertionAdapter<ScriptEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ScriptEntity entity) {
                // A null field is bound as NULL, so bindString is only ever called with non-null
                // text.
                if (entity.getScriptEnvironment() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getScriptEnvironment());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getVersion());
                }
                if (entity.getScript() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getScript());
                }
                if (entity.getScriptVariables() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getScriptVariables());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Scripts` (`scriptEnvironment`,`version`,`script`,`scriptVariables`) VALUES (?,?,?,?)";
            }
        };
        this.deleteByEnvironmentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Scripts WHERE scriptEnvironment = ?";
            }
        };
        // Used by reset to clear every row of Scripts in one statement.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Scripts";
            }
        };
        this.updateVariablesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Scripts SET scriptVariables = ? WHERE scriptEnvironment = ?";
            }
        };
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public void reset() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
        // rolls the delete back and the table keeps its rows.
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the shared statement is handed back, and release
            // runs after every acquire, even when the delete fails.
            this.database.endTransaction();
            this.deleteAllStatement.release(acquire);
        }
    }

    @Override
    public ScriptEntity parseScripts(String scriptEnvironment) {
        // Pooled query with one argument slot; the finally block releases it back.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Scripts WHERE scriptEnvironment = ?", 1);
        // A null key binds NULL, and since NULL = NULL is not true in SQL, no row matches and the
        // method returns null.
        if (scriptEnvironment == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, scriptEnvironment);
        }
        this.database.assertNotSuspendingTransaction();
        ScriptEntity entity = null;
        String string = null;
        Cursor cQuery = DBUtil.query(this.database, acquire, false, null);
        try {
            // Columns are found by name, so the code does not depend on their order in the table,
            // and a missing column makes these calls throw.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cQuery, "scriptEnvironment");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cQuery, "version");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cQuery, "script");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cQuery, "scriptVariables");
            // Only the first matching row is read; if the query returns none, entity stays null
            // and null is returned.
            if (cQuery.moveToFirst()) {
                String string4 = cQuery.isNull(columnIndexOrThrow) ? null : cQuery.getString(columnIndexOrThrow);
                String string5 = cQuery.isNull(columnIndexOrThrow2) ? null : cQuery.getString(columnIndexOrThrow2);
                String string6 = cQuery.isNull(columnIndexOrThrow3) ? null : cQuery.getString(columnIndexOrThrow3);
                // string keeps its initial null when scriptVariables is NULL, matching how the
                // other three columns are read.
                if (!cQuery.isNull(columnIndexOrThrow4)) {
                    string = cQuery.getString(columnIndexOrThrow4);
                }
                entity = new ScriptEntity(string4, string5, string6, string);
            }
            return entity;
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cQuery.close();
            acquire.release();
        }
    }

    @Override
    public String buildScriptVars(String scriptEnvironment) {
        String string;
        // Only scriptVariables is selected, which is why the value is read from cursor index 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT scriptVariables FROM Scripts WHERE scriptEnvironment = ?", 1);
        if (scriptEnvironment == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, scriptEnvironment);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cQuery = DBUtil.query(this.database, acquire, false, null);
        try {
            // Null comes back both when no row matches and when the row's scriptVariables is NULL,
            // so the result alone does not tell the two cases apart.
            if (cQuery.moveToFirst() && !cQuery.isNull(0)) {
                string = cQuery.getString(0);
                return string;
            }
            string = null;
            return string;
        } finally {
            cQuery.close();
            acquire.release();
        }
    }

    @Override
    public List<ScriptEntity> getScripts() {
        // No arguments are bound, so the pooled query is acquired with zero slots.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Scripts", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cQuery = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cQuery, "scriptEnvironment");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cQuery, "version");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cQuery, "script");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cQuery, "scriptVariables");
            // The list is sized to the row count up front; an empty table gives an empty list
            // rather than null.
            ArrayList<ScriptEntity> arrayList = new ArrayList<>(cQuery.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in
            // whatever order SQLite returns them, since the query has no ORDER BY.
            while (cQuery.moveToNext()) {
                arrayList.add(new ScriptEntity(cQuery.isNull(columnIndexOrThrow) ? null : cQuery.getString(columnIndexOrThrow), cQuery.isNull(columnIndexOrThrow2) ? null : cQuery.getString(columnIndexOrThrow2), cQuery.isNull(columnIndexOrThrow3) ? null : cQuery.getString(columnIndexOrThrow3), cQuery.isNull(columnIndexOrThrow4) ? null : cQuery.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            cQuery.close();
            acquire.release();
        }
    }

    @Override
    public Completable runScripts(final ScriptEntity entity) {
        // fromCallable defers the insert: nothing is written until the Completable is subscribed,
        // each subscription inserts again, and an exception from insert reaches the subscriber as
        // an error after the transaction rolls back.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ScriptDao.this.database.beginTransaction();
                try {
                    ScriptDao.this.insertionAdapter.insert(entity);
                    ScriptDao.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    ScriptDao.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable runScriptsWithVars(final String scriptEnvironment, final String scriptVariables) {
        // Deferred like runScripts; the shared update statement is acquired on each subscription
        // and released in the finally block.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement fVarAcquire = ScriptDao.this.updateVariablesStatement.acquire();
                // scriptVariables fills the SET placeholder and scriptEnvironment the WHERE
                // placeholder, matching their positions in the SQL rather than the method's
                // argument order.
                String str = scriptVariables;
                if (str == null) {
                    fVarAcquire.bindNull(1);
                } else {
                    fVarAcquire.bindString(1, str);
                }
                String str2 = scriptEnvironment;
                if (str2 == null) {
                    fVarAcquire.bindNull(2);
                } else {
                    fVarAcquire.bindString(2, str2);
                }
                ScriptDao.this.database.beginTransaction();
                try {
                    // Only existing rows change: with no row for the given scriptEnvironment, zero
                    // rows are updated, nothing is inserted, and the Completable still completes
                    // normally.
                    fVarAcquire.executeUpdateDelete();
                    ScriptDao.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    ScriptDao.this.database.endTransaction();
                    ScriptDao.this.updateVariablesStatement.release(fVarAcquire);
                }
            }
        });
    }

}
