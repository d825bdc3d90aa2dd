/*
 * Backs one popup. Button clicks and item clicks, which go through ActionDispatcher, both end in
 * handleAction. handleAction sends a close or perform request to PopupManager under the popup's
 * id. Two PublishSubjects publish outward, and subscribers only see events emitted after they
 * subscribe.
 */
package app.popup

import adapters.ActionButtonDialog
import androidx.lifecycle.ViewModel
import app.sgv.button.ClickableItem
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.mobilesky.utils.ActionDispatcher
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import io.reactivex.rxjava3.subjects.PublishSubject as c_2
import io.reactivex.rxjava3.core.Observable as r
import javax.inject.Provider as a
import popups.PopupAction
import popups.PopupManager

class PopupViewModel constructor(
    private val appseeAnalyticsTracker: a<AnalyticsEventTracker>,
    private val popupsManager: PopupManager,
    private val linkManager: LinkManager,
    val popupUiModel: PopupUiModel,
    private val sgvActionsUtil: ActionDispatcher,
) : ViewModel(), OnSGVIewClickListener<ClickableItem>, ActionButtonDialog.ButtonsConsumer {

    /**
     * Emits a bare Any() with no data, so subscribers learn only that an action was handled, not
     * which one.
     */
    private val actionSubjectI: c_2<Any> = c_2.create<Any>()
    val actions: r<Any> = actionSubjectI

    private val buttonSubjectI: c_2<List<ActionButtonModel>> = c_2.create<List<ActionButtonModel>>()
    val buttons: r<List<ActionButtonModel>> = buttonSubjectI

    /**
     * A null model means close: it signals, then dispatches Close. A LINK whose full URL is
     * present and is not an instance page dispatches PerformAction with no signal. Every other
     * case signals first and then dispatches PerformAction, including a failed cast or a null
     * anywhere along the URL chain.
     */
    private fun handleAction(model: ActionModel?) {
        if (model == null) {
            actionSubjectI.onNext(Any())
            popupsManager.dispatchToPopup(PopupAction.Close, popupUiModel.id)
            return
        }
        if (model.type == ActionType.LINK) {
            (model as? LinkActionModel)?.link?.url?.fullUrl?.let {
                if (!linkManager.isInstancePageUrl(it)) {
                    popupsManager.dispatchToPopup(PopupAction.PerformAction.create(model, linkManager), popupUiModel.id)
                    // let is inline, so this return leaves handleAction and skips the second
                    // dispatch below.
                    return
                }
            }
        }
        actionSubjectI.onNext(Any())
        popupsManager.dispatchToPopup(PopupAction.PerformAction.create(model, linkManager), popupUiModel.id)
    }

    private fun trackPopupOpened() {
        // The Provider is read on every call, a null tracker skips tracking, and no extra
        // properties are sent.
        appseeAnalyticsTracker.get()?.trackPopUpOpen(popupUiModel.id, popupUiModel.name, mapOf())
    }

    /**
     * A null list is dropped rather than published.
     */
    override fun accept(list: List<ActionButtonModel>?) {
        list?.let { buttonSubjectI.onNext(it) }
    }

    override fun onItemClicked(item: ClickableItem, actionButtons: List<ActionButtonModel>) {
        // item is not used. Passing this as the consumer routes any button list handed back
        // through accept onto buttons.
        sgvActionsUtil.dispatchWithoutItem(actionButtons,
            { model, _ -> handleAction(model) }
        , this)
    }

    fun dismissPopup() {
        popupsManager.dismissPopup(popupUiModel)
    }

    fun onPopupShown() {
        trackPopupOpened()
    }

    fun onButtonClicked(buttonModel: ActionButtonModel) {
        handleAction(buttonModel.actionModel)
    }
}
