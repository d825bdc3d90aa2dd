package indoor.keys

import app.platform.PlatformInstance
import app.storage.Namespace

class IndoorAtlasKeyProvider(
    private val serviceNow: PlatformInstance,
) : KeyLookup {

    /**
     * runCatching turns any exception from the settings provider into a failed Result; both
     * lookups read the IndoorAtlas namespace.
     */
    override fun getPrimaryKey(key: String): Result<String> {
        return runCatching {
            serviceNow.settingsProvider.getPrimaryValue(
                namespace = Namespace.IndoorAtlas.toString(),
                key = key
            )
        }
    }

    override fun getSecondaryKey(key: String): Result<String> {
        return runCatching {
            serviceNow.settingsProvider.getSecondaryValue(
                namespace = Namespace.IndoorAtlas.toString(),
                key = key
            )
        }
    }

    companion object
}
