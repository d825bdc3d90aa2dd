/*
 * Refreshes a cached list document either as a whole or one group at a time, choosing by whether
 * the last selected item falls inside the first pagination window. The full path asks the
 * repository to refresh the whole document. The group path loads the cached groups, fetches a
 * fresh document, attaches the cached groups to it, validates its template and builds a
 * RefreshRequest. It then fetches the one group, splices its items into the cached group and
 * recaches the document. The window size is read from the settings provider on each use, and every
 * path ends in a RefreshOutcome whose fullRefresh flag is the inverse of the first-page flag.
 */
package pelrarix

import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.mobilesky.utils.DocumentKeyFactory
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlin.math.ceil
import kotlin.math.floor
import refreshmodel.RefreshOutcome
import refreshmodel.RefreshRequest

class DefaultDocumentRefresher(
    private val documentRepository: DocumentRepository,
    private val documentKeyBuilder: DocumentKeyFactory,
    private val serverPaginationSettingsProvider: PaginationSettingsProvider
) : DocumentRefresher {

    /**
     * Entry point for stale refresh path.
     * Executes the legacy refresh action and reports the outcome.
     */
    override fun refreshStale(legacyRefreshAction: () -> Unit): Single<RefreshOutcome> {
        // The action runs when the Single is subscribed, not when this method is called; an
        // exception from it becomes the Single's error, and otherwise the outcome is built with
        // isFirstPage true, so fullRefresh is false.
        return Single.fromCallable { legacyRefreshAction() }
            .map { createRefreshResult(isFirstPage = true, refreshPillText = "") }
    }

    override fun refreshDocument(
        groupId: String?,
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        serverParamValues: List<ServerParamValue<*>>?,
        requestContext: String?,
        paramValuesForFilter: List<ParamValue<*>>?,
        lastSelectedItemPosition: Int,
        updateMessage: String
    ): Maybe<RefreshOutcome> {
        // With a window size of 20, positions 0 to 19 take the full-document path and 20 or more
        // take the group path; a window size of 0 sends every non-negative position to the group
        // path.
        val inFirstPage = isInFirstPage(lastSelectedItemPosition)

        return if (inFirstPage) {
            requestRefreshMaybe(
                documentId,
                paramValues,
                parameterData,
                requestContext,
                updateMessage
            )
        } else {
            updateSpecificGroup(
                documentId,
                paramValues,
                requestContext,
                groupId,
                serverParamValues,
                parameterData,
                paramValuesForFilter,
                lastSelectedItemPosition,
                updateMessage
            )
        }
    }

    /**
     * Core logic for refreshing only the specific item group.
     */
    private fun updateSpecificGroup(
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        requestContext: String?,
        groupId: String?,
        serverParamValues: List<ServerParamValue<*>>?,
        parameterData: ParameterData?,
        paramValuesForFilter: List<ParamValue<*>>?,
        lastSelectedItemPosition: Int,
        updateMessage: String
    ): Maybe<RefreshOutcome> {

        // This key is carried into the request and passed on to fetchGroup as well.
        val documentKey = documentKeyBuilder.createKey(documentId, paramValues, requestContext = requestContext)

        // fetchGroups runs first, so a missing cached document or missing groups errors before any
        // fresh fetch; a rejected template or an invalid window size also ends the chain with an
        // error, and an empty fetchGroup result completes it without an outcome.
        return fetchGroups(documentKey)
            .flatMap { existingGroups ->
                fetchDocument(documentId, paramValues, parameterData, requestContext, existingGroups)
            }.map { content ->
                content.validateTemplate()
            }.map { documentModel ->
                createRequest(
                    groupId,
                    documentId,
                    paramValues,
                    serverParamValues,
                    parameterData,
                    requestContext,
                    paramValuesForFilter,
                    lastSelectedItemPosition,
                    documentKey,
                    documentModel
                )
            }.flatMapMaybe { req ->
                getFreshGroup(req).map { createRefreshResult(req.selectedItemInFirstPage, updateMessage) }
            }
    }

    /**
     * Checks if an item is located in the first page
     */
    private fun isInFirstPage(lastSelectedItemPosition: Int): Boolean =
        lastSelectedItemPosition < serverPaginationSettingsProvider.windowSize

    /**
     * Fetches the cached groups and fails if the document or its groups can't be found.
     */
    private fun fetchGroups(documentKey: DocumentKey): Single<List<SGVGroup<ListTemplateItem>>> {
        // A missing cached document emits NoDocumentFound; a template that is not a
        // ListTemplateModel, or null groups, emits MissingGroups.
        val document = documentRepository.getCachedDocument(documentKey)
            ?: return Single.error(PelraRixError.NoDocumentFound)
        @Suppress("unchecked_cast")
        val groups = (document.content?.template as? ListTemplateModel)?.groups as List<SGVGroup<ListTemplateItem>>?
            ?: return Single.error(PelraRixError.MissingGroups)
        return Single.just(groups)
    }

    /**
     * Retrieves the fresh document from service now.
     */
    private fun fetchDocument(
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String?,
        existingGroups: List<SGVGroup<ListTemplateItem>>
    ): Single<FullDocumentNetworkModel> = documentRepository.fetchFreshDocument(
        documentId, paramValues, parameterData, null, requestContext
    ).map { document ->
        (document.template as? ListTemplateModel)?.let {
            // The fresh template's groups are replaced by a new list holding the cached group
            // objects, so the group later found and mutated is the same object the cached document
            // holds.
            it.groups = existingGroups.toMutableList()
        }
        // The copied content gets the list template, or null when the fresh template is not a
        // ListTemplateModel, and that is what validateTemplate and createRequest read.
        document.copy(
            content = document.content?.copy(
                template = document.template as? ListTemplateModel
            )
        )
    }

    /**
     * Computes if an item is in the first page, updates the pagination of the group
     * and builds the request.
     */
    private fun createRequest(
        groupId: String?,
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        serverParamValues: List<ServerParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String?,
        paramValuesForFilter: List<ParamValue<*>>?,
        lastSelectedItemPosition: Int,
        documentKey: DocumentKey,
        documentModel: FullDocumentNetworkModel
    ): RefreshRequest {
        val itemViews = (documentModel.content!!.template as SGVTemplateModel<*, *>).itemViews
        @Suppress("unchecked_cast")
        val group = (documentModel.content!!.template as SGVTemplateModel<SGVGroup<ListTemplateItem>, ListTemplateItem>)
            .findGroup(groupId)
        // Only positions outside the first window reach this path, so this is false unless the
        // window size changed since refreshDocument checked it.
        val isFirstPage = isInFirstPage(lastSelectedItemPosition)

        val windowSize = serverPaginationSettingsProvider.windowSize
        // Rounds the position up to a window boundary: with window 20, position 45 gives
        // ceil(2.25) = 3, so 60, and position 40 stays 40; a window size of 0 or less throws
        // InvalidPaginationWindow inside the map, which surfaces as the stream's error.
        val pagePosition = ceilPagePosition(lastSelectedItemPosition, windowSize)
        //updates pagination info in a side effect.
        group?.updatePaginationRowsPerItemStream(pagePosition)

        return RefreshRequest(
            group,
            documentId,
            paramValues,
            serverParamValues,
            parameterData,
            requestContext,
            paramValuesForFilter,
            lastSelectedItemPosition,
            isFirstPage,
            itemViews,
            documentKey,
            documentModel,
            windowSize
        )
    }

    private fun getFreshGroup(req: RefreshRequest): Maybe<SGVGroup<ListTemplateItem>> = documentRepository.fetchGroup(
        req.group,
        req.documentId,
        req.paramValues,
        req.serverParamValues,
        req.parameterData,
        req.requestContext,
        req.paramValuesForFilter,
        req.selectedItemInFirstPage,
        req.itemViews,
        req.key,
        req.fullDocumentNetworkModel,
        null,
        null,
    ).doOnSuccess {
        // On success the fresh items are spliced into the cached group object, then the document
        // model whose list template holds that group is cached; if fetchGroup completes empty,
        // neither step runs.
        copyGroupItems(it, req.group!!, req.lastSelectedItemPosition, req.serverPaginationWindowSize)
        documentRepository.cacheDocument(
            req.fullDocumentNetworkModel,
            req.paramValues,
            req.parameterData,
            req.requestContext,
            true
        )
    }

    private fun copyGroupItems(
        freshGroup: SGVGroup<ListTemplateItem>, group: SGVGroup<ListTemplateItem>,
        lastSelectedItemPosition: Int, serverPaginationWindowSize: Int
    ) {
        // Rounds down to the start of the window holding the position: with window 20, position 45
        // gives 40, so items from index 40 onward are dropped and the fresh items inserted at 40,
        // leaving items 0 to 39 unchanged.
        val pagePosition = floorPagePosition(lastSelectedItemPosition, serverPaginationWindowSize)
        group.removeItemsAfterIndexInclusive(pagePosition)
        group.insertItemsAt(pagePosition, freshGroup.items)
        group.groupIsLast = freshGroup.isLast
        // After the update from the server, the state of the group can be set back to normal.
        group.setStateNormal()
    }

    private fun floorPagePosition(lastSelectedItemPosition: Int, serverPaginationWindowSize: Int): Int {
        if (serverPaginationWindowSize <= 0)
            throw PelraRixError.InvalidPaginationWindow
        return floor(lastSelectedItemPosition.toDouble() / serverPaginationWindowSize).toInt() *
                serverPaginationWindowSize
    }

    private fun ceilPagePosition(lastSelectedItemPosition: Int, serverPaginationWindowSize: Int): Int {
        if (serverPaginationWindowSize <= 0)
            throw PelraRixError.InvalidPaginationWindow
        return ceil(lastSelectedItemPosition.toDouble() / serverPaginationWindowSize).toInt() *
                serverPaginationWindowSize
    }

    /**
     * Checks that the template of the document, if present,
     * is an SGVTemplateModel.
     */
    private fun FullDocumentNetworkModel.validateTemplate(): FullDocumentNetworkModel {
        // A null content or null template passes unchanged; only a present template that is not an
        // SGVTemplateModel throws InvalidTemplate, which the enclosing map turns into an error.
        if (this.content != null && this.content?.template != null) {
            val contentTemplate = this.content?.template
            if (contentTemplate !is SGVTemplateModel<*, *>) {
                throw PelraRixError.InvalidTemplate
            }
        }
        return this
    }

    private fun requestRefreshMaybe(
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String?,
        updateMessage: String
    ): Maybe<RefreshOutcome> {
        return requestRefresh(
            documentId,
            paramValues,
            parameterData,
            requestContext,
            updateMessage
        )

    }

    /**
     * The Single from refreshFullDocument is turned into a Maybe, so this path never completes
     * empty; a failed refresh becomes the Maybe's error.
     */
    private fun requestRefresh(
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String?,
        refreshPillText: String
    ): Maybe<RefreshOutcome> =
        documentRepository.refreshFullDocument(
            documentId, paramValues, parameterData,
            null, requestContext, null
        )
            .map { createRefreshResult(isFirstPage = true, refreshPillText) }
            .toMaybe()

    /**
     * The full-document and stale paths pass true and so report fullRefresh false, while the group
     * path reports fullRefresh true for positions past the first window.
     */
    private fun createRefreshResult(
        isFirstPage: Boolean,
        refreshPillText: String
    ) = RefreshOutcome(
        fullRefresh = !isFirstPage,
        refreshPillText
    )
}
