/*
 * Keeps the current refresh configuration and publishes each change as a previous/current pair. It
 * starts from a Default config. apply turns incoming mobile properties into a Properties config
 * and emits only when the result differs from the previous one.
 */
package app.refresh

import app.apiversion.ApiVersionProvider
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity
import io.reactivex.rxjava3.subjects.BehaviorSubject as a
import io.reactivex.rxjava3.subjects.Subject as f
class RefreshConfigRepository(
    private val apiVersionProvider: ApiVersionProvider
) : RefreshStateSource {

    /**
     * The API version is queried only once, at construction, to build this default.
     */
    private val defaultConfig = RefreshConfig.Default(isFeatureEnabled(), RefreshScopeDefaults.getDefaultScope(), 1)
    private val configChange = RefreshConfigChange(defaultConfig, defaultConfig)
    /**
     * A BehaviorSubject seeded with the default-to-default pair, so each new subscriber
     * immediately gets the latest pair.
     */
    private val changes: f<RefreshConfigChange> = a.createDefault(configChange)
    override fun getChanges(): f<RefreshConfigChange> = changes

    override var currentConfig: RefreshConfig = defaultConfig

    override fun apply(properties: MobilePropertiesEntity?) {
        val previous: RefreshConfig = currentConfig
        val entity = toConfig(properties)
        currentConfig = entity
        // Default never equals Properties, so the first apply always emits: Default(true,
        // AllTabsScope, 1) followed by Properties(true, AllTabsScope, 1) still differ.
        if (currentConfig != previous) {
            changes.onNext(RefreshConfigChange(previous, currentConfig))
        }
    }

    private fun isFeatureEnabled(): Boolean {
        return apiVersionProvider.apiVersion.isSupported()
    }

    /**
     * Missing values fall back field by field: a null featureEnabled queries the API version
     * again, a null scope gives AllTabsScope, and a null prefetchCount gives 1. An unknown scope
     * string makes fromString throw IllegalArgumentException before currentConfig is assigned.
     */
    private fun toConfig(properties: MobilePropertiesEntity?): RefreshConfig {
        val clientRefresh = properties?.clientRefresh
        return RefreshConfig.Properties(
            clientRefresh?.featureEnabled ?: isFeatureEnabled(),
            clientRefresh?.refreshScope?.let { RefreshScope.fromString(it) }
                ?: RefreshScopeDefaults.getDefaultScope(),
            clientRefresh?.prefetchCount ?: 1
        )
    }
}
