package com.zennetec.sdk.analytics

import android.net.Uri
import app.metadata.MetadataRepository
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.responces.AppScopeInfo

/**
 * With a null metadataRepository, every lookup returns null.
 */
class AppScopeResolver(private val gson: Gson, private val metadataRepository: MetadataRepository?) {
    private fun parseAppScopeInfo(element: JsonElement?): AppScopeInfo? {
        // Gson's asJsonObject throws if the stored element is not a JSON object. A missing
        // "AppScopeInfo" member yields null.
        val appScopeInfoElement = element?.asJsonObject?.get("AppScopeInfo")
        return appScopeInfoElement?.let { gson.fromJson(it, AppScopeInfo::class.java) }
    }

    /**
     * Resolves and returns the [AppScopeInfo] of the specified document.
     *
     * @param documentId Id of the document to return AppScopeInfo from.
     * @return The parsed AppScopeInfo
     */
    fun getAppScopeInfoForDocument(documentId: String): AppScopeInfo? {

        // Documents are stored under the "Templates" element type, the same type used for document
        // URLs.
        return parseAppScopeInfo(metadataRepository?.getElement("Templates", documentId))
    }

    /**
     * Resolves and returns the [AppScopeInfo] of the specified Element.
     *
     * @param elementId Id of the Element to return the AppScopeInfo from.
     * @param elementType Type of the Element to return the AppScopeInfo from.
     * @return The parsed AppScopeInfo
     */
    fun getAppScopeInfoForElement(elementId: String, elementType: String): AppScopeInfo? {
        return parseAppScopeInfo(metadataRepository?.getElement(elementType, elementId))
    }

    /**
     * Resolves and returns the [AppScopeInfo] of the specified HTTP URL.
     *
     * @param url Url to return AppScopeInfo from.
     * @return The parsed AppScopeInfo
     */
    fun getAppScopeInfoForUrl(url: String): AppScopeInfo? {
        val uri = Uri.parse(url)
        // The match is a plain substring test with writeback checked first, so a URL containing
        // both paths goes to the Buttons lookup.
        if (url.contains("sg/writeback")) {
            // Uri.getQueryParameter is case-sensitive, so only "ActionId" is recognised.
            val actionId = uri.getQueryParameter("ActionId")
            if (actionId != null) {
                return getAppScopeInfoForElement(actionId, "Buttons")
            }
        } else if (url.contains("sg/document")) {
            val documentId = uri.getQueryParameter("DocumentId")
            if (documentId != null) {
                return getAppScopeInfoForElement(documentId, "Templates")
            }
        }
        // Other URLs, or URLs missing the expected parameter, resolve to null.
        return null
    }
}
