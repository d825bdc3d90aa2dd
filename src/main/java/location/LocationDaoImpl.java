/*
 * Room implementation of LocationDao over the Locations table. The constructor builds three
 * reusable statements on the given database: an insert-or-replace binding timestamp, latitude and
 * longitude, a delete by timestamp, and a delete of every row. Each write method checks that it is
 * not inside a suspending transaction, runs in its own transaction, and ends that transaction in
 * finally, so an exception rolls the write back. getAllLocations defers its query into a Single
 * and maps each cursor row into a new LocationEntity.
 */
package location;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocationDaoImpl extends LocationDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;
   private final EntityDeletionOrUpdateAdapter<LocationEntity> __deletionAdapterOfLocationEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public LocationDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE makes an insert that breaks a uniqueness constraint overwrite the
            // existing row instead of failing.
            return "INSERT OR REPLACE INTO `Locations` (`timestamp`,`latitude`,`longitude`) VALUES (?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
            // Boxed fields that are null are bound as SQL NULL instead of being unboxed, which
            // would throw; the 1-based indices follow the column order in the query above.
            if (value.timestamp == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, value.timestamp);
            }
            if (value.latitude == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindDouble(2, value.latitude);
            }
            if (value.longitude == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindDouble(3, value.longitude);
            }
         }
      };
      this.__deletionAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `Locations` WHERE `timestamp` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
            // Rows are matched on timestamp alone. A null timestamp binds NULL, and since "= NULL"
            // is never true in SQL, such an entity deletes nothing.
            if (value.timestamp == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, value.timestamp);
            }
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE from Locations";
            return _query;
         }
      };
   }

   @Override
   public void insert(final LocationEntity location) {
      // Throws if called inside a suspending Room transaction, where this blocking call is not
      // allowed.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfLocationEntity.insert(location);
         // Marking success before endTransaction makes it commit; if insert throws, this line is
         // skipped and endTransaction rolls back.
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public int delete(final List<LocationEntity> locations) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // handleMultiple runs the delete once per entity and sums the affected rows. For example,
         // three entities of which one has no stored row give 2.
         int _result = __deletionAdapterOfLocationEntity.handleMultiple(locations);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteAll() {
      __db.assertNotSuspendingTransaction();
      // The shared statement is acquired before the transaction and released in finally after it
      // ends, so it returns to Room's pool even when execution fails.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteAll.release(_stmt);
      }
   }

   @Override
   public Single<List<LocationEntity>> getAllLocations() {
      final String _sql = "SELECT * FROM Locations";
      // Zero bind arguments, because the query has no placeholders.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The callable runs at subscription time, not when getAllLocations is called, and each
      // subscription queries again.
      return RxRoom.createSingle(new Callable<List<LocationEntity>>() {
         @Override
         public List<LocationEntity> call() throws Exception {
            // The cursor is read directly rather than copied, and it is closed in finally whether
            // mapping succeeds or throws.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Column indices are looked up by name once, before the loop; a missing column
               // throws IllegalArgumentException instead of reading the wrong index.
               final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
               final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
               final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
               // Presized to the row count; an empty table yields an empty list, not an error.
               final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                 final LocationEntity _item;
                 _item = new LocationEntity();
                 // A SQL NULL maps to a null field instead of the 0 that getLong or getDouble
                 // would return.
                 if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                   _item.timestamp = null;
                 } else {
                   _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                 }
                 if (_cursor.isNull(_cursorIndexOfLatitude)) {
                   _item.latitude = null;
                 } else {
                   _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                 }
                 if (_cursor.isNull(_cursorIndexOfLongitude)) {
                   _item.longitude = null;
                 } else {
                   _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                 }
                 _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Empty because every column is read with plain long or double cursor getters, so no type
    * converter is involved.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
