package popups

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel

/**
 * What a popup shown for an event sends back to the action that raised the event
 * (PopupManager.showPopup, ActionHandlingComposition.handleContinuationAction). A completed
 * continuation ends the popup flow and decides what happens to the original action: Finished and
 * Skipped drop it, Pending and Passthrough run it, WithModel runs its model instead, and
 * RefreshSession logs out. Dismissed ends the flow without a completed continuation.
 */
sealed class ContinuationAction {

    open fun isCompleted(): Boolean = true

    object Finished : ContinuationAction()

    object Skipped : ContinuationAction()

    object Pending : ContinuationAction()

    object Passthrough : ContinuationAction()

    object RefreshSession : ContinuationAction()

    /** The popup was closed by the user: the flow ends without a completed continuation. */
    object Dismissed : ContinuationAction() {
        override fun isCompleted(): Boolean = false
    }

    /** A popup action that runs [model] in place of the original action. */
    open class WithModel(val model: ActionModel?) : ContinuationAction()

    /** A button of the popup was tapped. */
    class ActionTap(val actionModel: ActionModel?) : WithModel(actionModel)

    /** A link of the popup, [id] its URL, was opened. */
    class ActionOpen(val id: String, val actionModel: ActionModel?) : WithModel(actionModel)

    /** An item [id] of the popup was selected. */
    class ActionSelect(val id: String, val actionModel: ActionModel?) : WithModel(actionModel)

    companion object {
        /** No popup to show for the event: the original action goes on. */
        @JvmField
        val NoAction: ContinuationAction = Passthrough
    }
}
