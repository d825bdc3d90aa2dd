/*
 * Checks MobilePropertiesStore's display flags. By default UTC and compact mode are on. An entity
 * enabling legacy entities, disabling UTC and using the legacy header turns legacy mode on and UTC
 * and compact mode off. Applying null keeps the earlier values.
 */
package app.settings.props

import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Display settings read from the instance's mobile properties. */
class MobilePropertiesStoreTest {
    @Test
    fun mobilePropertiesSetTheDisplayFlags() {
        val store = MobilePropertiesStore()
        assertTrue(store.isUtcEnabled())
        assertTrue(store.isCompactMode())

        store.applyEntity(MobilePropertiesEntity(enableForLegacyEntities = true, disableUTC = true, useLegacyHeader = true))

        assertTrue(store.isLegacyMode())
        assertFalse(store.isUtcEnabled())
        assertFalse(store.isCompactMode())
    }

    @Test
    fun noEntityKeepsTheCurrentFlags() {
        val store = MobilePropertiesStore()
        store.applyEntity(MobilePropertiesEntity(disableUTC = true))

        // Null must leave the UTC flag exactly as the previous entity set it.
        store.applyEntity(null)

        assertFalse(store.isUtcEnabled())
    }
}
