package com.zennetec.sdk.rest.models.application.report.documents.templates

/**
 * A screen template of any type (see [TemplateType]); every template model is a [BaseTemplateModel].
 */
interface TemplateModel
