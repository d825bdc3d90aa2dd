package com.zennetec.sdk.rest.models.application.report.documents

/**
 * Analytics signal sent when a search result is opened.
 */
class ClickedSignal
