package app.refresh

import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity

/**
 * Applies properties to the component.
 */
interface PropertiesApplier {

    /**
     * Applies properties to the component.
     */
    fun apply(properties: MobilePropertiesEntity?)
}
