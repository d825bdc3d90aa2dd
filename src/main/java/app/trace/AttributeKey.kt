/*
 * Lists the attribute keys that can be attached to a trace. Each key carries the string name under
 * which the attribute is recorded. The constant name and attributeName often differ: AlpName
 * records as alp_name and FilterType as Filter type. A lookup by constant name and a lookup by
 * recorded name are therefore not interchangeable.
 */
package app.trace

enum class AttributeKey(val attributeName: String) {
    ChartReportId("ChartReportId"),
    ChartReportIds("ChartReportIds"),
    VisualizationId("VisualizationId"),
    VisualizationIds("VisualizationIds"),
    VisualizationName("VisualizationName"),
    ReportName("ReportName"),
    ReportId("ReportId"),
    Type("Type"),
    AlpId("AlpId"),
    AlpName("alp_name"),
    SectionId("SectionId"),
    Name("Name"),
    DocumentId("DocumentId"),
    DocumentContext("document_context"),
    IsPrefetch("is_prefetch"),
    Title("Title"),
    ListTemplateItemId("listTemplateItemId"),
    Query("Query"),
    SearchTerm("SearchTerm"),
    FilterType("Filter type"),
    FilterId("Filter id"),
    DocumentIdForFilterRequest("DocumentIdForFilterRequest"),
    FormScreenName("Form screen name"),
    /**
     * Shares the recorded name listTemplateItemId with ListTemplateItemId, so the two cannot be
     * told apart by attributeName alone.
     */
    DynamicSegmentItemId("listTemplateItemId"),
    ActionName("ActionName"),
    ActionId("ActionId"),
    ApiDocumentId("document_id"),
    ApiSysparm("sysparm_pref_name"),
    ApiActionId("action_id"),
    ApiBatchId("batch_id"),
    ApiReportType("report_type"),
    ApiReportId("report_id"),
    ApiAlpId("alp_id"),
    ApiFavoriteId("favorite_id"),
    ApiType("type"),
    ApiHttpMethod("http_method"),
    /**
     * Has the same recorded name, favorite_id, as ApiFavoriteId.
     */
    FavoriteId("favorite_id"),
    UserInput("UserInput"),
    ConsumerAccountId("ConsumerAccountId"),
    SectionsIds("sections_ids"),
    NotificationsDeleteIsSingle("is_single"),
    FunctionId("Function Id"),
    FunctionName("Function Name"),
    Location("Location"),
    ScreenIdTrigger("Screen Id Trigger"),
    ScreenTypeTrigger("Screen Type Trigger"),
    ScreenNameTrigger("Screen Name Trigger"),
    ScreenName("Screen Name"),
    ScreenId("Screen Id"),
    ScreenType("Screen Type"),
    ScopeName("Scope Name"),
    ScopeId("Scope Id");
}
