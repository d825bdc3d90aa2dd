package attachment

import api.mobile.ApiVersion
import app.offline2.OfflineRepository
import app.servicenow.ReleaseCodename
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Provider

/**
 * Providers are read again on every call. The null check on server properties runs before
 * isGoOfflineAutomaticallyEnabled is read. When document V2 is unsupported, isOfflineSupported and
 * isOnlineOnly are both false; otherwise they are opposite for the same isOfflineAvailable result.
 */
class CapabilityChecker(
    private val apiVersionProvider: Provider<ReleaseCodename>,
    private val offlineRepositoryProvider: Provider<OfflineRepository>,
    private val providerServerPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val documentVersionProvider: Provider<ApiVersion>,
) {
    /**
     * Whether server properties are available and have offline enabled.
     */
    fun isServerConfigured() =
        providerServerPropertiesRepo.get() != null && providerServerPropertiesRepo.get().isOfflineEnabled
    /**
     * Requires the supported API version group, document API V2 and the server-side offline settings.
     */
    fun isDocumentV2Supported() =
           apiVersionProvider.get().isUtahOrVancouverGroup()
                && documentVersionProvider.get() == ApiVersion.V2
                && isServerConfigured()
                && providerServerPropertiesRepo.get().isGoOfflineAutomaticallyEnabled
    /**
     * @return Whether offline is supported or not
     */
    fun isOfflineSupported() = isDocumentV2Supported() && offlineRepositoryProvider.get().isOfflineAvailable()

    /**
     * @return Whether only online is supported or not
     */
    fun isOnlineOnly() = isDocumentV2Supported() && !offlineRepositoryProvider.get().isOfflineAvailable()
}
