/*
 * Provides the concrete test database in the shape Room's generated code takes: a version-1 open
 * helper whose onCreate makes the Locations table, an invalidation tracker watching that table,
 * and a lazily built DAO. Room.inMemoryDatabaseBuilder instantiates this class and calls
 * createOpenHelper and createInvalidationTracker while it builds the database.
 */
package app.geolocation;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import location.LocationDao;
import location.LocationDaoImpl;

/** Test database's implementation, in the form Room generates it: the Locations table and its DAO. */
public final class LocationTestDatabase_Impl extends LocationTestDatabase {
    /**
     * Null until the first getLocationDao call; afterwards the same DAO is returned.
     */
    private LocationDao dao;

    @Override
    public synchronized LocationDao getLocationDao() {
        // Synchronized so concurrent first calls can't build two DAOs.
        if (dao == null) dao = new LocationDaoImpl(this);
        return dao;
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        // timestamp is the primary key, so each timestamp names one row and the
                        // DAO can read them back in key order.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Locations` (`timestamp` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`timestamp`))");
                    }

                    @Override
                    public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Watching "Locations" lets observable DAO queries learn that the table changed after
        // inserts and deletes.
        return new InvalidationTracker(this, "Locations");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows but keeps the table, so the database stays usable after clearing.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Locations`");
    }
}
