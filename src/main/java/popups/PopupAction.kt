package popups

import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel

/**
 * The continuations that a popup's own buttons dispatch (PopupViewModel through
 * PopupManager.dispatchToPopup).
 */
object PopupAction {

    /** A button without an action closes the popup and ends the flow. */
    @JvmField
    val Close: ContinuationAction = ContinuationAction.Finished

    object PerformAction {
        /**
         * A button's action: a link to a page of the instance (LinkManager.isInstancePageUrl) is an
         * opened link, any other action a tap; both run [model].
         */
        fun create(model: ActionModel, linkManager: LinkManager): ContinuationAction {
            val url = if (model.type == ActionType.LINK) (model as? LinkActionModel)?.link?.url?.fullUrl else null
            return if (url != null && linkManager.isInstancePageUrl(url)) {
                ContinuationAction.ActionOpen(url, model)
            } else {
                ContinuationAction.ActionTap(model)
            }
        }
    }
}
