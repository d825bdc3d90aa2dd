package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * The filters a list screen's filter request answers with (SGFilterResponse); the document view
 * model hands them to its subclasses (onServerFilters), which read nothing of them yet.
 */
class ServerFilters
