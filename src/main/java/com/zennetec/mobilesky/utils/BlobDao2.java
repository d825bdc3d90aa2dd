/*
 * Stores byte-array values under string keys in the SNBlobEntity table, each row also carrying a
 * long timestamp, and supplies the concrete SQL for the methods of BlobDao. Write methods bind
 * their parameters and run the statement inside a database transaction. The transaction is marked
 * successful only if execution returns without throwing, and endTransaction in a finally block
 * rolls it back otherwise. Reads acquire a RoomSQLiteQuery, walk the cursor returned by
 * DBUtil.query, and close the cursor and release the query in finally. Most write statements are
 * built once in the constructor and reused across calls as SharedSQLiteStatement objects.
 */
package com.zennetec.mobilesky.utils;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlobDao2 extends BlobDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKeyPrefix;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;
    /**
     * Binds a CacheEntry's key, value and timestamp to parameters 1 to 3, in the column order of
     * its INSERT; a null key or value is bound as SQL NULL.
     */
    private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;
    private final SharedSQLiteStatement __preparedStmtOfUpdateTimestamp;

    public BlobDao2(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CacheEntry cacheEntry) {
                if (cacheEntry.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, cacheEntry.getKey());
                }
                if (cacheEntry.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindBlob(2, cacheEntry.getValue());
                }
                supportSQLiteStatement.bindLong(3, cacheEntry.getTimestamp());
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that collides on a unique or primary key delete the
                // old row and write the new one rather than fail, so storing an existing key again
                // overwrites it.
                return "INSERT OR REPLACE INTO `SNBlobEntity` (`key`,`value`,`timestamp`) VALUES (?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Delete FROM SNBlobEntity where `key` = ?";
            }
        };
        this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Delete FROM SNBlobEntity where timestamp < ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Delete FROM SNBlobEntity";
            }
        };
        this.__preparedStmtOfUpdateTimestamp = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE SNBlobEntity SET timestamp = ? WHERE `key` = ?";
            }
        };
        this.__preparedStmtOfDeleteByKeyPrefix = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM SNBlobEntity WHERE `key` LIKE ?";
            }
        };
    }

    /**
     * Returns no type converters, since the bindings above use only text, blob and long values.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteKeysLike(String str) {
        // Room guard against this blocking call being made while a suspending transaction is
        // active.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteByKeyPrefix.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            // The argument is used as a LIKE pattern as given, so the caller supplies any
            // wildcard: 'abc%' deletes every key starting with abc, while 'abc' alone matches only
            // keys equal to it, ignoring ASCII case under SQLite's default LIKE.
            acquire.bindString(1, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Marks the transaction to commit; if executeUpdateDelete throws, this line is skipped
            // and endTransaction rolls the delete back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Hands the shared compiled statement back so the next call can reuse it; this happens
            // after endTransaction, on failure as well.
            this.__preparedStmtOfDeleteByKeyPrefix.release(acquire);
        }
    }

    @Override
    public List<String> getAllKeys() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `key` FROM SNBlobEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // getCount pre-sizes the list, and rows with a NULL key are kept as null entries;
            // there is no ORDER BY, so the order is whatever SQLite returns.
            List<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public byte[] getValue(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT value FROM SNBlobEntity WHERE `key` = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            byte[] bArr = null;
            // Only the first matching row is read; a missing key and a stored NULL value both give
            // null, so callers cannot tell them apart.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    bArr = query.getBlob(0);
                }
            }
            return bArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertEntry(CacheEntry cacheEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds the entry through bind above and runs the INSERT OR REPLACE.
            this.__insertionAdapterOfCacheEntry.insert(cacheEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public void deleteKey(String str) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteByKey.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByKey.release(acquire);
        }
    }

    @Override
    public void deleteKeys(List<String> list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM SNBlobEntity WHERE `key` IN (");
        // One placeholder per element: for three keys the SQL ends in IN (?,?,?), and the keys
        // bind to 1, 2 and 3 in list order; the list must be non-null.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        // Compiled fresh on each call because the placeholder count depends on the list size, so
        // it is neither shared nor released like the other statements.
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (String str : list) {
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteOlderThan(long j) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteOlderThan.acquire();
        // Strict less-than: with j = 1000, a row stamped 999 is deleted and one stamped 1000 is
        // kept.
        acquire.bindLong(1, j);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOlderThan.release(acquire);
        }
    }

    @Override
    public void updateTimestamp(String str, long j) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateTimestamp.acquire();
        // Parameter 1 is the new timestamp and 2 the key, matching the order in the UPDATE; an
        // unknown key changes no row and inserts nothing.
        acquire.bindLong(1, j);
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateTimestamp.release(acquire);
        }
    }
}
