/*
 * Routes a list of action buttons to one of two outlets: a single usable action goes straight to a
 * listener callback, and several actions go to a dialog consumer that shows them as choices. The
 * public entry points are thin adapters onto dispatchToListener, fixing the item to null or
 * wrapping an ActionHandler so that a message travels with the action.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import adapters.ActionButtonDialog
import adapters.ActionHandler

class ActionDispatcher {
    fun dispatchAction(
        sgvItem: SGVItem?,
        actions: List<ActionButtonModel>?,
        actionListener: (ActionModel, SGVItem?) -> Unit,
        actionDialog: ActionButtonDialog.ButtonsConsumer?
    ) {
        dispatchToListener(sgvItem, actions, actionListener, actionDialog)
    }

    /**
     * Ignores the list size and fires only the first action, always with a null item; nothing
     * happens for a null or empty list or a missing actionModel.
     */
    fun invokeFirstAction(actions: List<ActionButtonModel>?, actionListener: (ActionModel, SGVItem?) -> Unit) {
        actions?.firstOrNull()?.actionModel?.let { actionModel ->
            actionListener(actionModel, null)
        }
    }

    fun dispatchWithoutItem(
        actions: List<ActionButtonModel>?,
        actionListener: (ActionModel, SGVItem?) -> Unit,
        actionDialog: ActionButtonDialog.ButtonsConsumer?
    ) {
        dispatchToListener(null, actions, actionListener, actionDialog)
    }
    fun dispatchWithMessage(
        actions: List<ActionButtonModel>?,
        actionListener: ActionHandler,
        actionDialog: ActionButtonDialog.ButtonsConsumer?,
        message : String?
    ) {
        // The adapter drops the item argument and passes null to onAction, adding the captured
        // message.
        dispatchToListener(item = null, actions = actions, actionListener = { action, _ ->
            actionListener.onAction(action, null, message)
        }, actionDialog = actionDialog)
    }

    fun dispatchToListener(
        item: SGVItem?,
        actions: List<ActionButtonModel>?,
        actionListener: ((ActionModel, SGVItem?) -> Unit),
        actionDialog: ActionButtonDialog.ButtonsConsumer?
    ) {
        // Null or empty lists do nothing. With two or more actions the whole list goes to the
        // dialog, and nothing happens if no dialog is given. With exactly one, its actionModel
        // goes to the listener.
        if (!actions.isNullOrEmpty()) {
            if (actions.size > 1) {
                actionDialog?.accept(actions)
            } else {
                actions.firstOrNull()?.actionModel?.let { actionModel ->
                    actionListener(actionModel, item)
                }
            }
        }
    }
}
