/*
 * Runs a user-triggered action either straight away or after an event-driven popup flow decides
 * how to continue. makeActionWithEvents wraps the dispatch in a deferred Completable and asks
 * eventsRepository for a button-click event action. popupsManager turns that event action into a
 * stream of ContinuationAction values, and handleContinuationAction runs the intermediate models
 * and maps the first completed continuation to the final work. A model reached this way re-enters
 * makeActionWithEvents with the same context arguments. The loader is hidden when the popup stream
 * ends, and any error shows a generic error message.
 */
package com.zennetec.mobilesky.utils

import app.eventactions.EventActionFactory
import app.resources2.OfflineModeController
import app.resources2.R
import app.servicenow.ServiceNowManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import popups.ContinuationAction
import popups.PopupManager
import kotlinx.coroutines.rx3.rxCompletable
import callbacks.ActionCallback

/**
 * Coordinates complex action handling for event-based actions and popups.
 *
 * This class manages the execution of actions that may trigger event configurations, display popups,
 * and handle loading states. It coordinates between the [ActionManager], [EventActionFactory], and [PopupManager]
 * to provide a comprehensive action execution pipeline with error handling.
 *
 * @property actionManager The base action manager for performing actions.
 * @property eventsRepository Factory for creating event-based actions.
 * @property popupsManager Manager for handling popups and dialogs.
 * @property ioScheduler Scheduler for background work.
 * @property mainScheduler Scheduler for main thread work.
 * @property offlineModeTracker Tracker for offline mode status.
 * @property serviceNow The ServiceNow manager for session operations.
 */
class ActionHandlingComposition(
    private val actionManager: ActionManager?,
    private val eventsRepository: EventActionFactory,
    private val popupsManager: PopupManager?,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val offlineModeTracker: OfflineModeController,
    private val serviceNow: ServiceNowManager,
) {
    /**
     * Runs the custom actions of the popup stream until a completed continuation arrives,
     * then turns that continuation into the final completable.
     */
    fun handleContinuationAction(
        popupStream: Observable<ContinuationAction>,
        originalActionStream: Completable,
        customActionBuilder: (ActionModel) -> Completable?,
    ): Completable =
        popupStream
            .flatMap { continuationAction ->
                val actionCompletable =
                    when {
                        // Completed continuations do no work here; they pass on to the filter and
                        // are resolved in flatMapCompletable below.
                        continuationAction.isCompleted() -> {
                            Completable.complete()
                        }

                        // A WithModel that is not yet completed runs its model's action at once. A
                        // null model, or a builder that returns null, counts as no work.
                        continuationAction is ContinuationAction.WithModel -> {
                            continuationAction.model?.let { customActionBuilder(it) }
                                ?: Completable.complete()
                        }

                        else -> {
                            Completable.complete()
                        }
                    }

                // andThen re-emits the continuation only after its own action has finished, so an
                // error in that action fails the whole chain before the filter sees it.
                actionCompletable.andThen(Observable.just(continuationAction))
            }.filter { it.isCompleted() }
            .firstElement()
            .flatMapCompletable { finalAction ->
                when {
                    // When the popup stream ends without a completed continuation, firstElement is
                    // empty and none of these branches runs, so the result simply completes.
                    // Finished or Skipped run nothing, not even the original action.
                    finalAction == ContinuationAction.Finished || finalAction is ContinuationAction.Skipped -> {
                        Completable.complete()
                    }

                    // Passthrough is what makeActionWithEvents emits when there is no event
                    // action, so in that case the original dispatch runs unchanged.
                    finalAction is ContinuationAction.Pending ||
                        finalAction == ContinuationAction.Passthrough -> {
                        originalActionStream
                    }

                    // A completed WithModel replaces the original action with the action built
                    // from its model.
                    finalAction is ContinuationAction.WithModel -> {
                        finalAction.model?.let { customActionBuilder(it) } ?: Completable.complete()
                    }

                    // The suspending logout is bridged into a Completable that completes when
                    // logout returns.
                    finalAction is ContinuationAction.RefreshSession -> {
                        rxCompletable { serviceNow.logout() }
                    }

                    else -> {
                        // Other completed kinds throw inside the mapper, and RxJava delivers the
                        // exception to the subscriber as an error.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

    /**
     * Every context argument is passed unchanged both to dispatchActionModel and to the recursive
     * calls for models that come from popups. The result subscribes on ioScheduler, delivers on
     * mainScheduler and shows an error string on failure.
     */
    fun makeActionWithEvents(
        actionModel: ActionModel?,
        screenId: String?,
        flowId: String?,
        sourceType: String?,
        listItem: ActionCallback?,
        token: String?,
        headers: List<ParamValue<*>>?,
        footers: ParameterData?,
        deferRender: Boolean,
        formSectionId: String?,
        formId: String?,
    ): Completable {
        // With no action manager there is nothing to dispatch, so the call completes at once and
        // the error handler below is never attached.
        if (actionManager == null) {
            return Completable.complete()
        }

        // fromAction defers the dispatch until subscription. When a popup decides the outcome, the
        // dispatch may never run at all.
        val originalActionCompletable =
            Completable.fromAction {
                performAction(
                    actionModel,
                    screenId,
                    flowId,
                    sourceType,
                    listItem,
                    token,
                    headers,
                    footers,
                    deferRender,
                    formSectionId,
                    formId,
                )
            }.subscribeOn(mainScheduler)

        // When offline or without a popup manager, event lookup is skipped and the action is
        // dispatched directly.
        return if (popupsManager == null || offlineModeTracker.isOffline()) {
            originalActionCompletable
        } else {
            // Only redirection models supply a label; any other model type, or a null model,
            // passes null.
            val buttonLabel = (actionModel as? RedirectionActionModel)?.redirection

            // A null model or id becomes the empty string.
            val actionId = actionModel?.id.orEmpty()
            val loadingManager = actionManager.loadingManager

            eventsRepository
                .makeOnButtonClickAction(actionId, buttonLabel, loadingManager)
                .flatMapObservable { maybeAction ->
                    if (maybeAction.isPresent) {
                        // A present event action is handed to the popup manager, which emits the
                        // continuations consumed below.
                        popupsManager.handleEventActions(maybeAction.get(), actionManager.loadingManager)
                    } else {
                        // Without an event action, the single Passthrough leads
                        // handleContinuationAction to run the original dispatch.
                        Observable.just<ContinuationAction>(ContinuationAction.Passthrough)
                    }
                }
                .doFinally { releaseActionLoader() }
                .let { maybeAction ->
                    handleContinuationAction(maybeAction, originalActionCompletable) { model ->
                        makeActionWithEvents(
                            model,
                            screenId,
                            flowId,
                            sourceType,
                            listItem,
                            token,
                            headers,
                            footers,
                            deferRender,
                            formSectionId,
                            formId,
                        ).subscribeOn(mainScheduler)
                    }
                }
        }.subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnError { actionManager.showStringError(R.string.action_error_message) }
    }

    /**
     * Forwards every argument unchanged to the action manager and does nothing when it is null.
     */
    private fun performAction(
        actionModel: ActionModel?,
        screenId: String?,
        flowId: String?,
        sourceType: String?,
        listItem: ActionCallback?,
        token: String?,
        headers: List<ParamValue<*>>?,
        footers: ParameterData?,
        deferRender: Boolean,
        formSectionId: String?,
        formId: String?,
    ) {
        actionManager?.dispatchActionModel(
            actionModel,
            screenId,
            flowId,
            sourceType,
            listItem,
            token,
            headers,
            footers,
            deferRender,
            formSectionId,
            formId,
        )
    }

    /**
     * Called from doFinally, so the loader is hidden whether the popup stream completes, fails or
     * is disposed once firstElement has its value.
     */
    private fun releaseActionLoader() {
        actionManager?.loadingManager?.hideLoading()
    }
}
