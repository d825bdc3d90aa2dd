package refreshmodel

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.sgv.ItemView

/**
 * What a group refresh reloads: the group of the document, the document's request, where the
 * selection is, and the server's pagination window.
 */
data class RefreshRequest(
    val group: SGVGroup<ListTemplateItem>?,
    val documentId: String,
    val paramValues: List<ParamValue<*>>?,
    val serverParamValues: List<ServerParamValue<*>>?,
    val parameterData: ParameterData?,
    val requestContext: String?,
    val paramValuesForFilter: List<ParamValue<*>>?,
    val lastSelectedItemPosition: Int,
    val selectedItemInFirstPage: Boolean,
    val itemViews: List<ItemView>,
    val key: DocumentKey,
    val fullDocumentNetworkModel: FullDocumentNetworkModel,
    val serverPaginationWindowSize: Int
)
