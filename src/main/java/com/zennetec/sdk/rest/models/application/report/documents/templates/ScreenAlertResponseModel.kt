package com.zennetec.sdk.rest.models.application.report.documents.templates

/**
 * The answer to a screen alert request.
 */
class ScreenAlertResponseModel
