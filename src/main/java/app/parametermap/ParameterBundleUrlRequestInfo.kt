/*
 * Holds a document id, a provider id and a custom map id, either given directly or derived by the
 * secondary constructor from parameter data and a template model. Derivation reads only the first
 * item of the first template group. The provider id prefers the provider whose key matches that
 * item's provider key. It falls back to the provider whose id equals the template's default
 * provider id.
 */
package app.parametermap

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData

data class ParameterBundleUrlRequestInfo(
    val documentId: String?,
    val providerId: String?,
    val customMapId: String?,
) {
    constructor(
        parameterData: ParameterData?,
        customMapTemplateModel: CustomMapTemplateModel?,
    ) : this(
        findDocumentId(parameterData),
        findProviderId(customMapTemplateModel),
        findCustomMapId(customMapTemplateModel),
    )

    companion object {
        private fun findCustomMapId(
            customMapTemplateModel: CustomMapTemplateModel?,
        ): String? {
            if ( customMapTemplateModel == null) {
                return null
            }
            val customMapTemplateItem = getTemplateItem(customMapTemplateModel)

            return customMapTemplateItem?.customMapId
        }

        private fun findDocumentId(
            parameterData: ParameterData?,
        ): String? {
            return parameterData?.id
        }

        private fun findProviderId(
            customMapTemplateModel: CustomMapTemplateModel?,
        ): String? {
            if ( customMapTemplateModel == null) {
                return null
            }
            val customMapTemplateItem = getTemplateItem(customMapTemplateModel)

            val providerKey = customMapTemplateItem?.providerKey
            // Example: provider key "a" with providers (key "b", id "1") and (key "a", id "2")
            // gives "2". A null or empty key, or a key with no match, falls through to the default
            // lookup.
            if ( !( providerKey.isNullOrEmpty()) ) {
                val provider = customMapTemplateModel.providers?.firstOrNull { it -> it.key == providerKey}
                if (provider != null) {
                    return provider.id
                }
            }

            // Returns the default id only when a provider with that id is listed, and null
            // otherwise.
            val defaultProvider = customMapTemplateModel.providers?.firstOrNull { it -> it.id == customMapTemplateModel.defaultProviderId}
            return defaultProvider?.id
        }
        private fun getTemplateItem(customMapTemplateModel: CustomMapTemplateModel): CustomMapTemplateItem? {
            // Empty groups, or an empty first group, give null, which both callers turn into a
            // null id.
            val firstGroup = customMapTemplateModel.groups.getOrNull(0)
            val firstGroupItem = firstGroup?.items?.getOrNull(0)
            return firstGroupItem
        }
    }
}
