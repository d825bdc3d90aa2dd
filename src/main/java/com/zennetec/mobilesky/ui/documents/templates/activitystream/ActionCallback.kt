/*
 * Callback contract with one no-argument method, invoked to signal an action.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

interface ActionCallback {
    fun onAction()
}
