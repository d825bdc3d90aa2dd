package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel

/**
 * Told when a server-described view is tapped: the view and the action buttons it runs.
 */
fun interface OnSGVIewClickListener<T> {
    fun onItemClicked(item: T, actionButtons: List<ActionButtonModel>)
}
