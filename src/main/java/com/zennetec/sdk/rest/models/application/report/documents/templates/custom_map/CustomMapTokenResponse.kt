package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

/**
 * The token that opens a custom map bundle.
 */
class CustomMapTokenResponse
