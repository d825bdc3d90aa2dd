package app.geolocation;

import androidx.room.RoomDatabase;

import location.LocationDao;

/** Test database holding the app's Locations table (the app's own database class is not in the build yet). */
public abstract class LocationTestDatabase extends RoomDatabase {
    public abstract LocationDao getLocationDao();
}
