/*
 * Contract for replacing the held settings from a mobile properties entity, which may be null.
 */
package app.settings.props

import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity

interface EntityUpdater {
    fun applyEntity(entity: MobilePropertiesEntity?)
}
