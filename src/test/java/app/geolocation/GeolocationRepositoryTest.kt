/*
 * Runs the geolocation repository against an in-memory Room database to check that saved fixes
 * come back in timestamp order, that removing a list deletes just those rows, and that clearing
 * empties the table. A second test feeds a provider result through the geolocation callback and
 * checks that the callback saves the fix to the same repository.
 */
package app.geolocation

import android.location.Location
import androidx.room.Room
import com.google.android.gms.location.LocationResult
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** Geolocation tracking: location fixes are stored, read for upload, and removed once sent. */
@RunWith(RobolectricTestRunner::class)
class GeolocationRepositoryTest {
    /**
     * Main-thread queries are allowed because the tests read and write from the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocationTestDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * The trampoline scheduler runs the work it is given on the calling thread, so each save has
     * finished before the next read.
     */
    private val repository = GeolocationRepositoryFactory.newInstance(database.locationDao, Schedulers.trampoline())

    @Test
    fun savedFixesAreReadAndOnlyTheUploadedOnesRemoved() {
        repository.saveLocation(Date(1_000L), 52.1, 4.3)
        repository.saveLocation(Date(2_000L), 52.2, 4.4)

        val stored = repository.allLocations.blockingGet()
        // Fixes come back ordered by timestamp: 1000 then 2000.
        assertEquals(listOf(1_000L, 2_000L), stored.map { it.timestamp })
        assertEquals(52.2, stored[1].latitude!!, 0.0)

        // Only the 1000 row is passed, so 2000 must survive; with 3000 added the table reads 2000,
        // 3000.
        repository.removeLocations(stored.take(1))
        repository.saveLocation(Date(3_000L), 1.0, 2.0)
        assertEquals(listOf(2_000L, 3_000L), repository.allLocations.blockingGet().map { it.timestamp })

        repository.clearAllLocations()
        assertEquals(0, repository.allLocations.blockingGet().size)
    }

    @Test
    fun aFixFromTheLocationProviderIsStored() {
        val fix = Location("fused").apply { latitude = 48.85; longitude = 2.35 }
        // The factory takes a supplier of the repository; the built callback receives a one-fix
        // LocationResult as the fused provider would deliver it.
        GeolocationCallbackFactory.create { repository }.get().onLocationResult(LocationResult.create(listOf(fix)))

        // single() also proves the callback stored exactly one row for one fix; only latitude and
        // longitude are checked, not the timestamp.
        val stored = repository.allLocations.blockingGet().single()
        assertEquals(48.85, stored.latitude!!, 0.0)
        assertEquals(2.35, stored.longitude!!, 0.0)
    }
}
