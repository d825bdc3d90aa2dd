package app.geolocation;

import androidx.room.RoomDatabase;

import location.LocationDao;

/** Test database holding the app's Locations table alone. */
public abstract class LocationTestDatabase extends RoomDatabase {
    public abstract LocationDao getLocationDao();
}
