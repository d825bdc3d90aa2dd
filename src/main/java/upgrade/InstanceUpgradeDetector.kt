package upgrade

import app.servicenow.ReleaseCodename
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import policy.RefreshDecider.RefreshDecision

/**
 * Tells whether the instance was upgraded while the app was away (DeviceSecurityValidator, on
 * coming back to the foreground): it compares the versions the app stored with the versions the
 * instance reports now and says what RefreshController does about it.
 */
object InstanceUpgradeDetector {

    sealed class Input {
        /** The versions seen at one time: the instance's release, app version and script flag. */
        data class PropertiesSnapshot(
            val releaseCodename: ReleaseCodename?,
            val appVersion: String?,
            val scriptVersionFound: Boolean?,
            val source: Source,
        ) : Input() {
            enum class Source {
                /** What the app stored (ServerPropertiesPreferences). */
                REPOSITORY,

                /** What the instance's properties API answered. */
                PROPERTIES_API,
            }
        }

        /** The stored versions and the fetched ones. */
        data class Comparison(
            val current: PropertiesSnapshot,
            val fetched: PropertiesSnapshot,
        ) : Input()
    }

    @JvmStatic
    fun snapshotFromRepository(
        repository: ServerPropertiesPreferences,
        releaseCodename: ReleaseCodename?,
    ): Input.PropertiesSnapshot = Input.PropertiesSnapshot(
        releaseCodename,
        repository.instanceCurrentAppVersion,
        repository.instanceCurrentScriptVersionFound,
        Input.PropertiesSnapshot.Source.REPOSITORY,
    )

    @JvmStatic
    fun snapshotFromProperties(
        properties: ServerProperties,
        source: Input.PropertiesSnapshot.Source,
        releaseCodename: ReleaseCodename?,
    ): Input.PropertiesSnapshot = Input.PropertiesSnapshot(
        releaseCodename,
        properties.clientVersionProperties?.currentVersion?.version,
        properties.instanceProperties?.currentScriptVersionFound,
        source,
    )

    /**
     * Another release of the instance reloads the environment (DEEP_REFRESH); another app version
     * or script flag on the same release is told to the user (ALERT); a value the instance doesn't
     * send (null) is no change. Nothing changed: NONE.
     */
    @JvmStatic
    fun evaluate(input: Input.Comparison): RefreshDecision {
        val current = input.current
        val fetched = input.fetched
        return when {
            changed(current.releaseCodename, fetched.releaseCodename) -> RefreshDecision.DEEP_REFRESH
            changed(current.appVersion, fetched.appVersion) ||
                changed(current.scriptVersionFound, fetched.scriptVersionFound) -> RefreshDecision.ALERT
            else -> RefreshDecision.NONE
        }
    }

    private fun changed(current: Any?, fetched: Any?) = fetched != null && fetched != current
}
