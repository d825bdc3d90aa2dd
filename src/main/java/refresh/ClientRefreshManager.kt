package refresh

import app.refresh.ConfigProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import menuevents.MenuEvent
import timber.log.Timber
import screenevents.ScreenEvent
import screenevents.ScreenEventProvider

/**
 * Refreshes of the screens the client shows: a screen asks for its own refresh by its document id
 * and observes the refresh events addressed to the screens. While a refresh is being handed out,
 * [isRefreshing] is true. Live updates are on while the client refresh feature is.
 */
class ClientRefreshManager(
    private val screenEventProvider: ScreenEventProvider,
    private val refreshConfig: ConfigProvider
) {

    @Volatile
    private var refreshing = false

    fun isRefreshing(): Boolean = refreshing

    fun isLiveUpdateEnabled(): Boolean = refreshConfig.currentConfig.featureEnabled

    /** The refresh events addressed to the screens; each screen keeps those of its own document. */
    fun observeDocumentEvents(): Observable<ScreenEvent> = screenEventProvider.observe().toObservable()

    /** Asks the screen that shows [documentId] to reload. */
    fun refresh(documentId: String): Completable = Completable.fromAction {
        refreshing = true
        try {
            screenEventProvider.emit(ScreenEvent.Refresh(documentId))
        } finally {
            refreshing = false
        }
    }

    /** Hands a menu event to the refresh manager: a screen that can't register is refreshed only on its own requests. */
    fun post(event: MenuEvent) {
        when (event) {
            is MenuEvent.ScreenRefreshRegistrationFailed ->
                Timber.w("Screen %s is not registered for refreshes (no tag or no tab)", event.screenId)
        }
    }
}
