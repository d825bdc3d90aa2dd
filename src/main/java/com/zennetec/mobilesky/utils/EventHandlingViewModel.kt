/*
 * Lets a view model run an action through its event repository while tying the resulting
 * subscription to its own disposable container. The static dispatchEvent forwards every argument
 * unchanged to makeActionWithEvents, subscribes with an empty success handler and error logging,
 * and registers the subscription for later disposal.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import callbacks.ActionCallback
import io.reactivex.rxjava3.disposables.CompositeDisposable as b
import timber.log.Timber

interface EventHandlingViewModel {
    /**
     * Source of the action-with-events stream that dispatchEvent subscribes to.
     */
    val eventRepository: ActionHandlingComposition
    /**
     * Container to which dispatchEvent adds each subscription.
     */
    val disposables: b

    companion object {
        /**
         * JvmStatic lets Java callers invoke this directly on the interface type.
         */
        @JvmStatic
        fun dispatchEvent(
            eventHandlingViewModel: EventHandlingViewModel,
            actionModel: ActionModel?,
            sysId: String?,
            hideDefaultActions: String?,
            hideDefaultFields: String?,
            filterOverride: ActionCallback?,
            combinedFilter: String?,
            paramValues: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            isWithoutElementRequired: Boolean,
            eventName: String?,
            executionSource: String?,
        ) {
            // Success is ignored and errors are only logged to Timber, so callers never see an
            // action's outcome or failure.
            eventHandlingViewModel.eventRepository
                .makeActionWithEvents(
                    actionModel,
                    sysId,
                    hideDefaultActions,
                    hideDefaultFields,
                    filterOverride,
                    combinedFilter,
                    paramValues,
                    parameterData,
                    isWithoutElementRequired,
                    eventName,
                    executionSource
                )
                .subscribe({}, Timber::e)
                .let {
                    // Registering the subscription lets the view model dispose of it along with
                    // everything else it holds.
                    eventHandlingViewModel.disposables.add(it)
                }
        }
    }

}
