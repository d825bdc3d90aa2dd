/*
 * Builds TraceMetadataBundle values by pairing one fixed performance trace with a small attribute
 * map made from the caller's arguments. Nullable string arguments are replaced by empty strings,
 * so each declared key is always present. List arguments are flattened with List.toString. Methods
 * without attributes rely on the bundle's default empty map, and methods that receive a map pass
 * it on as given. Nothing is stored between calls, so the methods can be called in any order.
 */
package app.trace

/**
 * Trace creation factory that constructs TraceMetadataBundle instances.
 */
object TraceMetadataFactory {

    /**
     * A null search term is recorded as an empty string under SearchTerm; the key is never
     * omitted.
     */
    fun createSearchTermTrace(searchTerm: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.ShowSearchResults,
            traceAttributes = mapOf(AttributeKey.SearchTerm to (searchTerm ?: ""))
        )
    }

    fun createQueryTrace(query: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadSearchSuggestion,
            traceAttributes = mapOf(AttributeKey.Query to query)
        )
    }

    /**
     * createActionTrace, createActionEventTrace, createActionTapTrace and createActionLinkTrace
     * record identical ActionId and ActionName pairs. They differ only in the trace:
     * LoadWriteback, RenderParamScreen, RenderWriteback and LoadParamScreen respectively.
     */
    fun createActionTrace(id: String, name: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadWriteback,
            traceAttributes = mapOf(AttributeKey.ActionId to id, AttributeKey.ActionName to name)
        )
    }

    fun createAlpTrace(alpId: String, alpName: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.OpenALP,
            traceAttributes = mapOf(AttributeKey.AlpId to alpId, AttributeKey.AlpName to alpName)
        )
    }

    /**
     * isPrefetch is stored as its toString form, true or false, and both nullable ids default to
     * empty strings. The trace is referenced directly as OpenItemSectionsScreenTrace rather than
     * through PerformanceTrace2.
     */
    fun createDocumentPrefetchTrace(
        id: String?,
        documentContext: String?,
        isPrefetch: Boolean
    ): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = OpenItemSectionsScreenTrace,
            traceAttributes = mapOf(
                AttributeKey.DocumentId to (id ?: ""),
                AttributeKey.DocumentContext to (documentContext ?: ""),
                AttributeKey.IsPrefetch to isPrefetch.toString()
            )
        )
    }

    /**
     * Uses ApiActionId, recorded as action_id, instead of the ActionId key that the action traces
     * use.
     */
    fun createApiActionTrace(actionId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.WriteBackAction2,
            traceAttributes = mapOf(AttributeKey.ApiActionId to actionId)
        )
    }

    /**
     * Yields a PullToRefresh trace whose attribute map is the bundle's empty default.
     */
    fun createDefaultTrace(): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.PullToRefresh
        )
    }

    /**
     * Yields RefreshALP with no attributes.
     */
    fun createFallbackTrace(): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.RefreshALP
        )
    }

    /**
     * Both filter values are stored as given; their keys record as Filter type and Filter id.
     */
    fun createFilterTrace(filterDisplayType: String, filterId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.RenderBackendFilterItemUI,
            traceAttributes = mapOf(
                AttributeKey.FilterType to filterDisplayType,
                AttributeKey.FilterId to filterId
            )
        )
    }

    /**
     * Keyed by FavoriteId, whose recorded name favorite_id is the same one ApiFavoriteId uses.
     */
    fun createFavoriteTrace(favoriteId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = RenderFavoriteListScreenContentTrace,
            traceAttributes = mapOf(AttributeKey.FavoriteId to favoriteId)
        )
    }

    fun createFormTrace(formScreenName: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.RenderFormScreenUI,
            traceAttributes = mapOf(AttributeKey.FormScreenName to (formScreenName ?: ""))
        )
    }

    /**
     * A null documentId becomes an empty DocumentId attribute on a RenderList trace.
     */
    fun createDocumentIdTrace(documentId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.RenderList,
            traceAttributes = mapOf(AttributeKey.DocumentId to (documentId ?: ""))
        )
    }

    fun createActionEventTrace(id: String, name: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.RenderParamScreen,
            traceAttributes = mapOf(AttributeKey.ActionId to id, AttributeKey.ActionName to name)
        )
    }

    fun createActionTapTrace(id: String, name: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.RenderWriteback,
            traceAttributes = mapOf(AttributeKey.ActionId to id, AttributeKey.ActionName to name)
        )
    }

    /**
     * Yields SaveAndLoginToLaunchAuthScreen with no attributes.
     */
    fun createSessionTrace(): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.SaveAndLoginToLaunchAuthScreen
        )
    }

    /**
     * Lets the caller choose the screen trace, for example a non-null result of
     * ScreenAttributeHelper.resolveScreenType combined with a map from documentAttributes. The
     * bundle's PerformanceTrace2 field accepts ScreenTrace values.
     */
    fun wrapTrace(
        performanceTrace: ScreenTrace,
        screenAttributes: Map<AttributeKey, String>
    ): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = performanceTrace,
            traceAttributes = screenAttributes
        )
    }

    /**
     * Yields UserLoginToShimmerGone with no attributes.
     */
    fun createRecordTrace(): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.UserLoginToShimmerGone
        )
    }

    /**
     * Records under RenderChartsInAlp, the same trace createReportViewTrace uses, but with
     * Visualization keys instead of Report keys. A null type becomes an empty Type value.
     */
    fun createVisualizationTrace(name: String, visId: String, type: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.RenderChartsInAlp,
            traceAttributes = mapOf(
                AttributeKey.VisualizationName to name,
                AttributeKey.VisualizationId to visId,
                AttributeKey.Type to (type ?: "")
            )
        )
    }

    /**
     * The id list is stored as one string via List.toString: listOf("a", "b") becomes [a, b], and
     * an empty list becomes [].
     */
    fun createVisualizationListTrace(visualizationIds: List<String>): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadVisualizationsForAlp,
            traceAttributes = mapOf(AttributeKey.VisualizationIds to visualizationIds.toString())
        )
    }

    fun createTitleTrace(title: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadWebView,
            traceAttributes = mapOf(AttributeKey.Title to (title ?: ""))
        )
    }

    /**
     * Yields AddEnvironmentFragmentVisible with no attributes.
     */
    fun createEmptyTrace(): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.AddEnvironmentFragmentVisible
        )
    }

    /**
     * Unlike the fixed traces, this trace is built from apiName. The caller's map, such as one
     * from toAttributeKeyMap, is attached unchanged.
     */
    fun createApiTrace(
        apiName: String,
        attributes: Map<AttributeKey, String>
    ): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.ApiTrace(apiName),
            traceAttributes = attributes
        )
    }

    /**
     * Yields AppLaunchToShimmerGone with no attributes.
     */
    fun createNoopTrace(): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.AppLaunchToShimmerGone
        )
    }

    /**
     * Uses DocumentIdForFilterRequest rather than DocumentId, so this id is recorded under its own
     * name.
     */
    fun createDocumentFilterRequestTrace(documentId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.BackendFilterRequest,
            traceAttributes = mapOf(AttributeKey.DocumentIdForFilterRequest to documentId)
        )
    }

    /**
     * Pairs AlpId with SectionId on RenderCampaigns; the id goes under AlpId, not the ApiAlpId
     * key.
     */
    fun createAlpSectionTrace(alpId: String, sectionId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.RenderCampaigns,
            traceAttributes = mapOf(AttributeKey.AlpId to alpId, AttributeKey.SectionId to sectionId)
        )
    }

    fun createChartReportTrace(chartReportId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadChart,
            traceAttributes = mapOf(AttributeKey.ChartReportId to chartReportId)
        )
    }

    /**
     * createReportTrace and createReportViewTrace build identical attribute maps. They differ only
     * in the trace: RenderChart versus RenderChartsInAlp.
     */
    fun createReportTrace(name: String, reportId: String, type: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.RenderChart,
            traceAttributes = mapOf(
                AttributeKey.ReportName to name,
                AttributeKey.ReportId to reportId,
                AttributeKey.Type to (type ?: "")
            )
        )
    }

    fun createReportViewTrace(name: String, reportId: String, type: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.RenderChartsInAlp,
            traceAttributes = mapOf(
                AttributeKey.ReportName to name,
                AttributeKey.ReportId to reportId,
                AttributeKey.Type to (type ?: "")
            )
        )
    }

    /**
     * Flattens the list with List.toString, as createVisualizationListTrace does, under
     * ChartReportIds.
     */
    fun createChartReportListTrace(chartReportIds: List<String>): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadChartsForAlp,
            traceAttributes = mapOf(AttributeKey.ChartReportIds to chartReportIds.toString())
        )
    }

    fun createListTemplateItemTrace(listTemplateItemId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.CreateSingleItemView,
            traceAttributes = mapOf(AttributeKey.ListTemplateItemId to (listTemplateItemId ?: ""))
        )
    }

    /**
     * DynamicSegmentItemId records as listTemplateItemId, so this attribute matches the one from
     * createListTemplateItemTrace by name. Only the traces, CreateSingleSegmentItemView versus
     * CreateSingleItemView, tell them apart.
     */
    fun createDynamicSegmentTrace(dynamicSegmentItemId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.CreateSingleSegmentItemView,
            traceAttributes = mapOf(AttributeKey.DynamicSegmentItemId to (dynamicSegmentItemId ?: ""))
        )
    }

    /**
     * Shares the Query key with createQueryTrace but records DeleteSearchSuggestion instead of
     * LoadSearchSuggestion.
     */
    fun createQueryApiTrace(query: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.DeleteSearchSuggestion,
            traceAttributes = mapOf(AttributeKey.Query to query)
        )
    }

    /**
     * documentId is non-null here and stored as given; only type falls back to an empty string.
     */
    fun createNamedDocumentTrace(name: String, documentId: String, type: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.OpenApplet,
            traceAttributes = mapOf(
                AttributeKey.Name to name,
                AttributeKey.DocumentId to documentId,
                AttributeKey.Type to (type ?: "")
            )
        )
    }

    /**
     * Yields EnvironmentsActivityVisible with no attributes.
     */
    fun createLoadTrace(): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.EnvironmentsActivityVisible
        )
    }

    fun createFavoriteApiTrace(favoriteId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = FetchFavoriteScreenContentTrace,
            traceAttributes = mapOf(AttributeKey.FavoriteId to favoriteId)
        )
    }

    /**
     * Section ids are joined by List.toString, e.g. [s1, s2], under SectionsIds, which records as
     * sections_ids.
     */
    fun createSectionsTrace(sectionsIds: List<String>): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = FetchItemSectionsScreenContentTrace,
            traceAttributes = mapOf(AttributeKey.SectionsIds to sectionsIds.toString())
        )
    }

    /**
     * Records the document id under DocumentId on FetchParameterScreenContent.
     */
    fun createDocumentApiTrace(documentId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.FetchParameterScreenContent,
            traceAttributes = mapOf(AttributeKey.DocumentId to documentId)
        )
    }

    /**
     * createFunctionTrace and createScreenTrace attach whatever map they receive. No keys are
     * added, and none are checked against the trace.
     */
    fun createFunctionTrace(functionAttributes: Map<AttributeKey, String>): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.TelemFunctionExecution,
            traceAttributes = functionAttributes
        )
    }

    fun createScreenTrace(screenAttributes: Map<AttributeKey, String>): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.TelemScreenLoad,
            traceAttributes = screenAttributes
        )
    }

    /**
     * Always uses LauncherScreenLoad, whatever screen the attributes describe; use wrapTrace to
     * pick another ScreenTrace.
     */
    fun createScreenLoadTrace(screenAttributes: Map<AttributeKey, String>): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = ScreenTrace.LauncherScreenLoad,
            traceAttributes = screenAttributes
        )
    }

    /**
     * createNamedDocumentOpenTrace, createNamedDocumentSaveTrace and
     * createNamedDocumentDeleteTrace build the same Name and DocumentId map, with empty-string
     * defaults. They differ only in the trace: LoadCalendar, LoadList and LoadMap respectively.
     */
    fun createNamedDocumentOpenTrace(name: String?, documentId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadCalendar,
            traceAttributes = mapOf(
                AttributeKey.Name to (name ?: ""),
                AttributeKey.DocumentId to (documentId ?: "")
            )
        )
    }

    /**
     * Uses the same FormScreenName attribute as createFormTrace, but the LoadFormScreen trace
     * instead of RenderFormScreenUI.
     */
    fun createFormScreenTrace(formScreenName: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadFormScreen,
            traceAttributes = mapOf(AttributeKey.FormScreenName to (formScreenName ?: ""))
        )
    }

    fun createNamedDocumentSaveTrace(name: String?, documentId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadList,
            traceAttributes = mapOf(
                AttributeKey.Name to (name ?: ""),
                AttributeKey.DocumentId to (documentId ?: "")
            )
        )
    }

    fun createNamedDocumentDeleteTrace(name: String?, documentId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadMap,
            traceAttributes = mapOf(
                AttributeKey.Name to (name ?: ""),
                AttributeKey.DocumentId to (documentId ?: "")
            )
        )
    }

    /**
     * Handles SearchTerm the same way as createSearchTermTrace, but records
     * ShowNextPageSearchResults.
     */
    fun createSearchApiTrace(searchTerm: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.ShowNextPageSearchResults,
            traceAttributes = mapOf(AttributeKey.SearchTerm to (searchTerm ?: ""))
        )
    }

    fun createActionLinkTrace(id: String, name: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace2.LoadParamScreen,
            traceAttributes = mapOf(AttributeKey.ActionId to id, AttributeKey.ActionName to name)
        )
    }
}
