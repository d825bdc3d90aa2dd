package com.zennetec.sdk.rest.models.popups

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import java.util.function.Function

/**
 * PopupManager's filter for popups that can't be dismissed: such a popup is dropped (null) when
 * one of its buttons links to a URL that [shouldSkip] rejects, since the user could not leave it
 * through that link. Dismissible popups and null pass unchanged.
 */
class PopupDismissibleStrategy(
    private val shouldSkip: (String) -> Boolean
) : Function<PopupItemModel?, PopupItemModel?> {

    override fun apply(item: PopupItemModel?): PopupItemModel? {
        if (item == null || item.isDismissible) return item
        val skipped = item.buttons.orEmpty().any { button ->
            (button.actionModel as? LinkActionModel)?.link?.url?.fullUrl?.let(shouldSkip) == true
        }
        return if (skipped) null else item
    }
}
