/*
 * Holds one MobilePropertyFlags snapshot and answers every settings getter from it. applyEntity
 * replaces the whole snapshot from an entity, and a null entity leaves the previous flags in
 * place.
 */
package app.settings.props

import app.settings.model.MobilePropertyFlags
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity

class MobilePropertiesStore : MobilePropertyProvider {

    /**
     * Starts from the default values of MobilePropertyFlags, so the getters can answer before any
     * entity arrives.
     */
    private var properties = MobilePropertyFlags()

    override fun applyEntity(entity: MobilePropertiesEntity?) {
        entity?.let {
            // The arguments are positional, so their order must match the parameter order of the
            // MobilePropertyFlags constructor. A new object replaces the old one rather than being
            // changed in place.
            properties = MobilePropertyFlags(
                it.enableForLegacyEntities,
                it.disableUTC,
                it.useLegacyFilter,
                it.useLegacyHeader,
                it.disableForceFullTimezoneLoadOnFormScroll,
                it.recordScreenDetailsShowSeconds
            )
        }
    }

    override fun isShowDividers(): Boolean = properties.showDividers

    override fun isUtcEnabled(): Boolean = properties.utcEnabled

    override fun isLegacyMode(): Boolean = properties.legacyMode

    override fun isCompactMode(): Boolean = properties.compactMode

    override fun shouldHonorDeviceTimeFormat(): Boolean = properties.honorDeviceTimeFormat

    override fun shouldShowSeconds(): Boolean = properties.showSeconds
}
