/*
 * Holds one location fix whose latitude, longitude and timestamp may each be null, with value
 * equality so two fixes match only when all three fields are equal.
 */
package api.mobile

import java.util.Objects

class GeoLocationData(val latitude: Double?, val longitude: Double?, val timestamp: Long?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so an instance of a subclass never equals this one.
        if (other == null || GeoLocationData::class.java != other.javaClass) return false
        val otherData = other as GeoLocationData
        return latitude == otherData.latitude && longitude == otherData.longitude && timestamp == otherData.timestamp
    }

    override fun hashCode(): Int {
        return Objects.hash(latitude, longitude, timestamp)
    }

    override fun toString(): String {
        return "GeoLocationData(latitude=$latitude, longitude=$longitude, timestamp=$timestamp)"
    }

}
