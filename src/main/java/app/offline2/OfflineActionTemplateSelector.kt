/*
 * Picks the write-back sender that matches the current document API version. V1 gets the runner
 * injected up front; any other version gets the V2 sender obtained from its provider.
 */
package app.offline2

import api.mobile.ApiVersion
import javax.inject.Provider

internal class OfflineActionTemplateSelector(documentVersionProvider: Provider<ApiVersion>, offlineActionTemplateUpdaterV1: OfflineActionRunner,
                                  offlineActionTemplateUpdaterV2Provider: Provider<OfflineWriteBackSender>) {

    private val documentVersionProvider: Provider<ApiVersion>
    private val offlineActionTemplateUpdaterV1: OfflineActionRunner
    private val offlineActionTemplateUpdaterV2Provider: Provider<OfflineWriteBackSender>

    init {
        this.documentVersionProvider = documentVersionProvider
        this.offlineActionTemplateUpdaterV1 = offlineActionTemplateUpdaterV1
        this.offlineActionTemplateUpdaterV2Provider = offlineActionTemplateUpdaterV2Provider
    }

    /**
     * The version is read from its provider on each call, so the choice follows later changes to
     * the version.
     */
    public fun selectUpdater(): WriteBackDocumentSender {
        return if (documentVersionProvider.get() == ApiVersion.V1) offlineActionTemplateUpdaterV1 else offlineActionTemplateUpdaterV2Provider.get()
    }
}
