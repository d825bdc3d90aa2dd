/*
 * Shows popups triggered by event results or by login-time caching, publishes the current popup
 * through LiveData, and gives callers an Observable of the user's actions on each popup.
 * handleEventActions clears the cache on login, picks a popup from the event, filters it and hands
 * it to showPopup. showPopup saves OnLogin popups to the cache, registers a PublishSubject under
 * the popup id, marks the popup visible in the tracker and publishes it. dispatchToPopup and
 * dismissPopup push actions into that subject, and completing it removes the popup from the
 * subject map and the tracker.
 */
package popups

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.environment2.PopupsCache
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.LoadingDialogController
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.events.Event
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.popups.PopupDismissibleStrategy
import com.zennetec.sdk.rest.models.popups.PopupItemModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function
import ui.lifecycle.ErrorReporter

class PopupManager(
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val appseeAnalyticsTracker: AnalyticsEventTracker?,
    private val popupsCache: PopupsCache?,
    private val linkManager: LinkManager,
    private val popupsVisibilityTracker: PopupVisibilityTracker,
    private val _host: Class<out Activity>
) {

    /**
     * Maps popup id to the subject feeding that popup's action stream. An entry exists only while
     * showPopup's inner stream is subscribed; a later popup with the same id replaces the entry.
     */
    private val actionSubjects: ConcurrentHashMap<String, PublishSubject<ContinuationAction>> = ConcurrentHashMap()

    /**
     * Starts as an empty list so observers never see null; showPopup replaces the whole list with
     * its single popup.
     */
    private val popupsLiveData = MutableLiveData(emptyList<PopupUiModel>())

    val popups: LiveData<List<PopupUiModel>> = popupsLiveData


    /**
     * Applied in order to each looked-up item, each filter receiving the previous one's possibly
     * null output; a null result drops the popup.
     */
    private val popupFilters: List<Function<PopupItemModel?, PopupItemModel?>> = listOf(
        PopupDismissibleStrategy({ url: String -> shouldSkipPopup(url) })
    )

    /**
     * Dispatches a ContinuationAction to the corresponding popup by its ID.
     *
     * @param action The ContinuationAction to be dispatched.
     * @param popupId The ID of the popup to which the action should be dispatched.
     */
    fun dispatchToPopup(action: ContinuationAction, popupId: String) {
        // Does nothing when no popup with this id has a live action stream; a PublishSubject
        // delivers only to current subscribers.
        actionSubjects[popupId]?.onNext(action)
    }


    /**
     * Handles event actions based on the provided EventResult.
     *
     * @param eventResult The result of the event to be handled.
     * @return An Observable representing actions to be taken on the continuation.
     */
    fun handleEventActions(eventResult: EventResult?, loadingDialogController: LoadingDialogController?):  Observable<ContinuationAction> {
        // A null result yields a single NoAction. Defer builds the cache-clearing step at
        // subscription, so extraction and resolution run only after it completes.
        return eventResult?.let { event ->
            Completable.defer { resolveLoginCompletable(event) }.andThen(
                Single.just(event)
                    .map(PopupIdsExtractor(event))
                    .map(PopupResolver(event, this@PopupManager))
                    .observeOn(mainScheduler)
                    .flatMapObservable { optionalPopup ->
                        if (optionalPopup.isPresent) {
                            // The loading dialog is hidden when the popup stream is subscribed;
                            // when no popup resolves, it is not hidden here.
                            val popupItem = optionalPopup.get()
                            showPopup(popupItem, event.eventType)
                                .doOnSubscribe(CompleteCallback(loadingDialogController))
                        } else {
                            Observable.just(ContinuationAction.NoAction)
                        }
                    }
            )
        } ?: Observable.just(ContinuationAction.NoAction)

    }

    /**
     * Extracts a list of popup IDs from an EventResult.
     */
    private class PopupIdsExtractor(private val result: EventResult) :
        io.reactivex.rxjava3.functions.Function<EventResult, List<String>> {
        override fun apply(eventResult: EventResult): List<String> {
            // Only the first ShowPopup action counts, read from the EventResult given at
            // construction; no such action or no ids gives an empty list.
            return result.eventResultActions?.firstOrNull {
                it.type == EventResult.EventResultAction.EventResultActionType.ShowPopup
            }?.popupIds ?: emptyList()
        }
    }

    /**
     * Resolves a list of popup IDs into a PopupUiModel for the first ID, if available.
     */
    private class PopupResolver(private val result: EventResult, private val popupManager: PopupManager) :
        io.reactivex.rxjava3.functions.Function<List<String>, Optional<PopupUiModel>> {
        override fun apply(popupIds: List<String>): Optional<PopupUiModel> {
            // Every id is mapped but only the first result is kept. For ids [a, b] where a is
            // absent from commonProperties.popups or filtered out, the result is empty even if b
            // exists.
            return popupIds.map { id ->
                var item = result.commonProperties?.popups?.get(id)
                for (filter in popupManager.popupFilters) {
                    item = filter.apply(item)
                }
                item?.let { Optional.of(PopupUiModel.fromPopupItem(it, result, id)) } ?: Optional.empty()
            }.firstOrNull()
                ?: Optional.empty()
        }
    }

    /**
     * Triggers display of cached popups after a login event.
     */

    fun showCachedOnLoginPopups(): Observable<ContinuationAction> {
        // Without a cache this is an empty list and so one NoAction; the cache is read on
        // ioScheduler and results arrive on mainScheduler.
        return (popupsCache?.getAllPopups() ?: Single.just(emptyList()))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .flatMapObservable { popups ->
                if (popups.isEmpty()) {
                    Observable.just(ContinuationAction.NoAction)
                } else {
                    // All cached popups are shown concurrently through flatMap. Each subscription
                    // overwrites the LiveData with its own popup, and the OnLogin type makes
                    // showPopup save each one to the cache again.
                    Observable.fromIterable(popups).flatMap { pair ->
                        val entity = pair.second
                        val uiModel = PopupUiModel.fromCacheEntity(entity)
                        showPopup(uiModel, Event.EventType.OnLogin)
                    }
                }
            }
    }

    /**
     * Displays a popup UI element and tracks its lifecycle.
     */
    fun showPopup(popupItem: PopupUiModel, eventType: Event.EventType?): Observable<ContinuationAction> {
        // Deferred so the caching decision is made at subscription; the cache write runs on
        // ioScheduler before the rest switches to mainScheduler.
        return Completable.defer { buildShowCompletable(eventType, popupItem) }
            .subscribeOn(ioScheduler).observeOn(mainScheduler)
            .andThen(
                Observable.defer {
                    val subject = createActionSubject(popupItem)
                    // Two-argument remove deletes the entry only if it still maps to this subject,
                    // so a newer popup with the same id keeps its subject.
                    subject.doFinally { actionSubjects.remove(popupItem.id, subject) }
                }
                    .doOnNext { action: ContinuationAction ->
                        trackAction(action, popupItem)
                    }
                    .doOnSubscribe {
                        // Runs on mainScheduler because of the observeOn above, which LiveData's
                        // value setter requires.
                        popupsVisibilityTracker.addPopup(popupItem, _host)
                        popupsLiveData.value = listOf(popupItem)
                    }
                    .doFinally {
                        // Runs on completion, error or disposal; it clears the visibility entry
                        // but leaves the LiveData, which dismissPopup updates.
                        cleanUpPopup(popupItem)
                    }
            )
    }

    private fun resolveLoginCompletable(eventResult: EventResult): Completable {
        return if (eventResult.eventType == Event.EventType.OnLogin) {
            // Login popups from an earlier session are cleared before the new event's popups are
            // shown.
            popupsCache?.clearPopups() ?: Completable.complete()
        } else {
            Completable.complete()
        }
    }

    private fun buildShowCompletable(type: Event.EventType?, popupItem: PopupUiModel): Completable {
        return if (type == Event.EventType.OnLogin) {
            Completable.fromAction { cachePopup(popupItem) }
        } else {
            Completable.complete()
        }
    }

    private fun cachePopup(popupItem: PopupUiModel) {
        popupsCache?.savePopup(PopupUiModel.toCacheEntity(popupItem))
    }

    private fun createActionSubject(popupItem: PopupUiModel): PublishSubject<ContinuationAction> {
        val subject = PublishSubject.create<ContinuationAction>()
        actionSubjects[popupItem.id] = subject
        return subject
    }

    private fun cleanUpPopup(popupItem: PopupUiModel) {
        popupsVisibilityTracker.removePopup(popupItem, _host)
    }

    private fun shouldSkipPopup(url: String): Boolean {
        // A popup is skipped when linkManager does not treat its url as an instance page url.
        return !linkManager.isInstancePageUrl(url)
    }

    private fun trackAction(action: ContinuationAction, model: PopupUiModel) {
        val eventMap = mutableMapOf<String, String>()
        // Other action types return early without tracking; ActionOpen and ActionSelect carry no
        // function name.
        val (functionId, functionType, functionName) = when (action) {
            is ContinuationAction.ActionTap -> listOf(
                action.actionModel?.id.toString(),
                AnalyticsEventTracker.getActionTypeName(action.actionModel),
                action.actionModel?.name.toString(),
            )
            is ContinuationAction.ActionOpen -> listOf(action.id, AnalyticsEventTracker.getActionTypeName(action.actionModel), null)
            is ContinuationAction.ActionSelect -> listOf(action.id, AnalyticsEventTracker.getActionTypeName(action.actionModel), null)
            else -> return
        }
        // Null values are left out of the event map rather than stored.
        functionId?.let { eventMap[AnalyticsEventTracker.EventKey.FUNCTION_ID.keyString] = it }
        functionType?.let { eventMap[AnalyticsEventTracker.EventKey.FUNCTION_TYPE.keyString] = it }
        functionName?.let { eventMap[AnalyticsEventTracker.EventKey.FUNCTION_NAME.keyString] = it }
        appseeAnalyticsTracker?.trackPopUpFunctionTap(model.id, model.name, eventMap)
    }

    private class CompleteCallback(private val loadingDialogController: LoadingDialogController?) : Consumer<Disposable> {
        override fun accept(it: Disposable) {
            // Ignores the disposable; the callback only hides the dialog when the popup stream
            // starts.
            loadingDialogController?.hideLoading()
        }
    }

    private object ErrorLogger : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            // Subscribe error handler for the fire-and-forget cache removal in dismissPopup.
            ErrorReporter.logError(throwable)
        }
    }

    @SuppressLint("CheckResult")
    fun dismissPopup(popupUiModel: PopupUiModel) {
        // Removes by equality from a copy, then publishes the new list; orEmpty covers a null
        // value.
        val current = popupsLiveData.value.orEmpty().toMutableList()
        current.remove(popupUiModel)
        popupsLiveData.value = current

        val subject = actionSubjects[popupUiModel.id]

        subject?.let {
            // Dismissed reaches the caller first, then completion ends showPopup's stream,
            // triggering both doFinally cleanups.
            it.onNext(ContinuationAction.Dismissed)
            it.onComplete()
        }

        // Cache removal runs on ioScheduler and its Disposable is discarded, hence the lint
        // suppression; errors go to ErrorLogger.
        popupsCache?.removePopup(popupUiModel.id)
            ?.subscribeOn(ioScheduler)
            ?.let {
                it.subscribeBy(onError = ErrorLogger)
            }
    }
}
