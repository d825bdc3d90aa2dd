package indoor.keys

import app.servicenow.ServiceNowManager
import app.storage.Namespace
import java.io.InputStream
import java.io.OutputStream

class IndoorAtlasKeyProvider(
    private val serviceNow: ServiceNowManager,
) : KeyLookup {

    /**
     * runCatching turns any exception from the instance's file vault into a failed Result; both
     * lookups open entries of the IndoorAtlas namespace.
     */
    override fun getPrimaryKey(key: String): Result<InputStream> {
        return runCatching {
            serviceNow.settingsProvider.openFile(Namespace.IndoorAtlas.toString(), key)
        }
    }

    override fun getSecondaryKey(key: String): Result<OutputStream?> {
        return runCatching {
            serviceNow.settingsProvider.openOutputStream(Namespace.IndoorAtlas.toString(), key)
        }
    }

    companion object
}
