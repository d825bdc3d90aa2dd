/*
 * Abstract contract for the Locations table, implemented by LocationDaoImpl. Reads return an
 * RxJava Single; writes return directly.
 */
package location;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public abstract class LocationDao {
    public abstract Single<List<LocationEntity>> getAllLocations();

    public abstract void insert(LocationEntity location);

    public abstract int delete(List<LocationEntity> locations);

    public abstract void deleteAll();
}
