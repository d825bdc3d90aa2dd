package com.zennetec.sdk.rest.models.application.report.documents.templates

/**
 * The body of a screen alert request.
 */
class ScreenAlertRedirectionModel
