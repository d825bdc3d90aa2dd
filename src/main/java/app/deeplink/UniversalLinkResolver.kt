/*
 * Turns a possibly null link into an RxJava Maybe of a destination screen. When universal links
 * are enabled on the server, the linked document is fetched through the REST client. The response
 * then goes through three steps in order: an analytics event is recorded, the document is saved
 * with its context, and a destination is built. If building fails, the result errors with the
 * localized invalid-link message. With universal links disabled, the link opens directly as a
 * web-view destination, and a null link or null client yields the same error.
 */
package app.deeplink

import android.content.res.Resources
import app.attachment.VelvirexWebViewDestinationFactory
import app.resources2.OfflineModeController
import app.resources2.ResourceIds
import app.servicenow.RestClient
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsEventTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AnalyticsEventTracker.EventKey
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse

class UniversalLinkResolver (
        private val restClient: RestClient?,
        private val documentRepository: DocumentRepository,
        private val resources: Resources,
        private val appseeAnalyticsTracker: AnalyticsEventTracker?,
        private val offlineModeTracker: OfflineModeController,
        private val serverPropertiesRepoProvider: javax.inject.Provider<ServerPropertiesPreferences>,
        private val velvirexDestinationScreenFactory: VelvirexWebViewDestinationFactory
) {
    /**
     * Builds and sends the screen-opened event; with a null document the id is "" and the screen
     * type is "Unknown".
     */
    private fun trackScreenOpened(documentModel: FullDocumentNetworkModel?, originUrl: String) {
        val documentId = documentModel?.id ?: ""
        val screenType = when(documentModel?.content?.template?.type) {
            TemplateType.URL -> "Browser"
            TemplateType.FORM -> "Form"
            TemplateType.LIST -> "List"
            else -> "Unknown"
        }

        // Properties are keyed by each event key's string; the metadata lookup below may add the
        // screen name and id.
        val properties = HashMap<String, String>().apply {
            put(EventKey.ULINK_SCREEN_TYPE.keyString, screenType)
            put(EventKey.ULINK_SCREEN_ID.keyString, documentId)
            put(EventKey.ULINK_ORIGINATING_LINK.keyString, originUrl)
        }

        // When the metadata lookup returns null, only the name and id keys are skipped; the scope
        // and app-info calls still run and receive null.
        val metadataModel = documentRepository.getDocumentMetadata(documentId)
        appseeAnalyticsTracker?.setDocumentScope(metadataModel)
        metadataModel?.apply {
            // String templates render a null name or id as the text "null".
            properties[EventKey.SCREEN_NAME.keyString] = "$name"
            properties[EventKey.SCREEN_ID.keyString] = "$id"
        }

        properties[EventKey.OFFLINE_MODE.keyString] = offlineModeTracker.isOffline().toString()

        appseeAnalyticsTracker?.loadAppScopeInfo(documentId, metadataModel)
        appseeAnalyticsTracker?.queueOrTrackEvent(AnalyticsEvent.UNIVERSAL_LINK_SCREEN_OPENED.eventString, properties)
    }

    /**
     * Wraps the built destination in a one-item Maybe, or returns the invalid-link error when the
     * factory gives null.
     */
    private fun toDestinationScreen(
        universalLinkDocumentResponse: UniversalLinkDocumentResponse
    ): io.reactivex.rxjava3.core.Maybe<DestinationScreen> {
        return DestinationFactory.createFromUniversalLinkResponse(universalLinkDocumentResponse)?.let {
            io.reactivex.rxjava3.core.Maybe.just(it)
        } ?: errorDestination()

    }

    private fun errorDestination(): io.reactivex.rxjava3.core.Maybe<DestinationScreen> =
        io.reactivex.rxjava3.core.Maybe.error(
            Throwable(
                resources.getString(ResourceIds.invalid_deep_link_message)
            )
        )

    /**
     * Saves the document with its context converted to a string and null for the two middle
     * arguments, then returns the same response so it can sit in a map step.
     */
    private fun logLinkContext(universalLinkDocumentResponse: UniversalLinkDocumentResponse): UniversalLinkDocumentResponse {
        documentRepository.saveDocument(
            universalLinkDocumentResponse.fullDocumentNetworkModel,
            null,
            null,
            universalLinkDocumentResponse.context?.toString(),
        )
        return universalLinkDocumentResponse
    }

    fun getUniversalLinkDestination(link: String?): io.reactivex.rxjava3.core.Maybe<DestinationScreen> {
        if (link != null && restClient != null) {
            // The provider is read on every call, so a changed server property takes effect on the
            // next link.
            if (!serverPropertiesRepoProvider.get().isUniversalLinksEnabled()) {
                return io.reactivex.rxjava3.core.Maybe.just(velvirexDestinationScreenFactory.createWebViewDestination(UrlModel(link), null))
            } else {
                // Tracking and saving run as side effects inside map steps, so an exception in
                // either turns the stream into an error before any destination is built.
                return restClient.getUniversalLinkDocument(link)
                    .map {
                        trackScreenOpened(it.fullDocumentNetworkModel, link)
                        it
                    }
                    .map { logLinkContext(it) }
                    .flatMapMaybe { toDestinationScreen(it) }
                    .defaultIfEmpty(velvirexDestinationScreenFactory.createWebViewDestination(UrlModel(link), null))
                    .toMaybe()
            }
        }
        else {
            // Reached when either the link or the REST client is null.
            return errorDestination()
        }
    }
}
