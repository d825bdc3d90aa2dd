package com.zennetec.mobilesky.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored location fix of the Locations table: when it was taken (epoch milliseconds, the key
 * the DAO deletes by) and where.
 */
@Entity(tableName = "Locations")
public class LocationEntity {
    @PrimaryKey
    public Long timestamp;
    public Double latitude;
    public Double longitude;

    public LocationEntity() {
    }

    public LocationEntity(Long timestamp, Double latitude, Double longitude) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
