package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel

/**
 * Response (REST API): global search results response, the results template itself.
 */
open class GlobalSearchResultsResponse : GlobalSearchResultsTemplateModel()
