package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * The values of a parameter document, keyed by input or variable name. Values are strings,
 * numbers, dates, [ReferenceListSelection]s or lists of them.
 */
class ParameterDataValueMap : LinkedHashMap<String, Any?>()
