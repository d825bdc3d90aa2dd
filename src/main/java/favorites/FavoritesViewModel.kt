/*
 * Mirrors the favorites list held by favoritesRepository into favoritesLiveData, giving each item
 * a relative "saved" label and sorting it by the current SortType. Observers registered forever in
 * init bring updates in, and onCleared must remove them. Changing the sort or recording a use
 * re-sorts the list already held and fires refreshEvent so the view redraws. Removing, renaming
 * and refreshing go through the repository's Rx streams, and failures are logged through
 * ErrorReporter and may be shown through errorMessageEvent.
 */
package favorites

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.resources2.OfflineModeController
import app.R
import app.cache.CacheManager
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.RepositoryFacade
import com.zennetec.mobilesky.utils.LinkManager as UrlLinkHandler
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelCreatedDateComparator
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelLastUsedComparator
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelNameComparator
import app.document2.DocumentViewModel
import app.eventactions.EventActionFactory
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer as f
import javax.inject.Provider
import timber.log.Timber
import livedata.LiveEvent
import app.document.model.ChartReportRepository
import app.document.model.EmptyStateCache
import app.document.model.FavoritesManager
import attachment.CapabilityChecker
import app.injection3.PerformanceTrackerFacade
import refresh.ClientRefreshManager
import ui.lifecycle.ErrorReporter
import app.event.RefreshOmissionAdmission
import app.servicenow.ServiceNowManager
import theme.ThemeColors
import app.trace.OpenFavoritesTrace
import java.util.Calendar
import java.util.concurrent.TimeUnit

class FavoritesViewModel(
    application: Application,
    private val documentRepository: DocumentRepository,
    serviceNow: ServiceNowManager,
    offlineModeTracker: OfflineModeController,
    linkManager: UrlLinkHandler,
    serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    chartReportRepository: ChartReportRepository,
    private val favoritesRepository: FavoritesManager,
    private val appseeAnalyticsTracker: Provider<AnalyticsEventTracker>,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: RefreshOmissionAdmission,
    offlineTransitionFeatureConditionHelper: CapabilityChecker,
    val themeColors: Provider<ThemeColors>,
    val mainRepository: RepositoryFacade,
    eventsRepository: EventActionFactory
) : DocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    offlineModeTracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepo,
    chartReportRepository,
    favoritesRepository,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository
) {
    private var disposable: Disposable? = null
    /**
     * Carries no payload meaning. screenFetchedObserver fires it with postValue(null), while sort
     * and usage changes fire it with setValue(Any()).
     */
    val refreshEvent = LiveEvent<Any?>()
    val errorMessageEvent = LiveEvent<String>()
    /**
     * Starts at RECENTLY_VIEWED, and the sortType getter falls back to the same value when this
     * holds null.
     */
    val sortTypeLiveData = MutableLiveData(SortType.RECENTLY_VIEWED)
    val favoritesLiveData = MutableLiveData<List<FavoriteModel>>()

    private val applicationContext = application.applicationContext

    /**
     * Writes creationDateAsString on each model in place, then publishes a sorted list. A null
     * list is ignored.
     */
    private val favoritesObserver = Observer<List<FavoriteModel>> { favoriteList ->
        favoriteList?.let {
            Timber.d("Favorites Flow: listObserver: was triggered. favoriteList.size = ${favoriteList.size}")

            favoriteList.forEach { favoriteModel ->
                favoriteModel.creationDateAsString =
                    formatRelativeTime(favoriteModel.creationDate)
            }

            favoritesLiveData.value = sortList(favoriteList)
        }
    }
    private val screenFetchedObserver = Observer<Any?> {
        Timber.d("Favorites Flow: onFavoriteScreenFetchedObserver: was triggered.")
        // A refresh is posted only under the recently-viewed order; under any other sort type a
        // fetched screen triggers nothing.
        if (sortType == SortType.RECENTLY_VIEWED) {
            refreshEvent.postValue(null)
        }
    }

    /**
     * The getter reads the repository's LiveData on each access rather than caching it.
     */
    val loadingLiveData: LiveData<Boolean>
        get() = favoritesRepository.refreshingLiveData
    val emptyStateLiveData: LiveData<Boolean>
        get() = favoritesRepository.getLoadingLiveData()

    /** Whether up leads to the instance list: the instance count's flag (set in init). */
    val canNavigateUpLiveData: LiveData<Boolean>
        get() = emptyStateMediator

    val sortType: SortType
        get() = sortTypeLiveData.value ?: SortType.RECENTLY_VIEWED

    /**
     * Returns the pending favorite's position only under ALPHABETICAL, when the pending id is
     * non-empty and a list exists; otherwise it returns -1, as it also does when the id is not in
     * the list. For example, sorted list [A, B, C] with B pending gives 1.
     */
    fun getFavoriteIndex(): Int {
        val favoriteIdToSelect = favoritesRepository.pendingFavoriteId
        val favoritesList = favoritesLiveData.value
        var currentPosition = -1

        if (sortType == SortType.ALPHABETICAL && !favoriteIdToSelect.isNullOrEmpty() && favoritesList != null) {
            currentPosition = favoritesList.indexOfFirst { it.favoriteId == favoritesRepository.pendingFavoriteId }
        }

        // The pending id is cleared on every call, so it is consumed once and a second call
        // returns -1.
        favoritesRepository.clearPendingFavoriteId()

        return currentPosition
    }

    init {
        // observeForever is not tied to any lifecycle, which is why onCleared removes both
        // observers.
        favoritesRepository.favoritesLiveData.observeForever(favoritesObserver)
        favoritesRepository.scrollToTopEvent.observeForever(screenFetchedObserver)
        // True only while the count is enabled and greater than one
        emptyStateMediator.addSource(mainRepository.appletCount) {
            if (mainRepository.isCountEnabled() && it > 1) {
                emptyStateMediator.postValue(true)
            } else {
                emptyStateMediator.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // takeIf skips a disposable that is already disposed.
        disposable?.takeIf { !it.isDisposed }?.dispose()
        favoritesRepository.favoritesLiveData.removeObserver(favoritesObserver)
        favoritesRepository.scrollToTopEvent.removeObserver(screenFetchedObserver)
    }

    fun traceScreenFinished() {
        performanceTraceRepository.sendTrace(OpenFavoritesTrace)
    }

    /**
     * The timestamp is stored on the model in place. Only under RECENTLY_VIEWED is the held list
     * re-sorted, so the change affects order when the model is one of its items; other orders keep
     * their list.
     */
    fun recordUsage(favoriteModel: FavoriteModel) {
        setScreenName(favoriteModel.id)
        favoriteModel.lastUsedDate = System.currentTimeMillis()
        if (sortType == SortType.RECENTLY_VIEWED) {
            favoritesLiveData.value = getSortedFavorites()
            refreshEvent.value = Any()
        }
    }

    fun getDocumentMetadata(favoriteModel: FavoriteModel): DocumentMetadata? {
        return documentRepository.getDocumentMetadata(favoriteModel.documentId)
    }

    /**
     * Selecting the current sort type does nothing. sortTypeLiveData must be updated before
     * getSortedFavorites, because sortList reads sortType to choose the comparator.
     */
    fun setSortType(sortType: SortType) {
        if (this.sortType != sortType) {
            sortTypeLiveData.value = sortType
            favoritesLiveData.value = getSortedFavorites()
            refreshEvent.value = Any()
        }
    }

    @SuppressLint("CheckResult")
    fun removeFavorite(favoriteModel: FavoriteModel) {
        // The returned subscription is not kept. Failures that CacheManager.isPermanentFailure
        // reports as permanent are logged but shown to nobody.
        favoritesRepository.removeFavorite(favoriteModel)
            .subscribe({ }, {
                ErrorReporter.e(it)
                if (!CacheManager.isPermanentFailure(it)) {
                    postError("Error removing screen from favorites")
                }
            })
    }

    private object AfterActionConsumer : f<FavoriteModel> {
        override fun accept(t: FavoriteModel) {
        }
    }

    @SuppressLint("CheckResult")
    fun renameFavorite(favoriteId: String, newTitle: String) {
        // Unlike removal, every rename failure posts a user message as well as being logged.
        favoritesRepository
            .renameFavoriteTitle(favoriteId, newTitle)
            .subscribe(AfterActionConsumer) {
                ErrorReporter.e(it)
                postError("Error renaming a favorite screen")
            }
    }

    private object NoOpListConsumer : f<List<FavoriteModel>> {
        override fun accept(t: List<FavoriteModel>) {
        }
    }

    private object ErrorLogConsumer : f<Throwable> {
        override fun accept(t: Throwable) {
            ErrorReporter.e(t)
        }
    }

    fun refreshFavorites() {
        Timber.d("Favorites Flow: screenPulledToRefresh: was called.")

        // The emitted list is discarded by NoOpListConsumer; favoritesLiveData changes here only
        // through favoritesObserver.
        favoritesRepository.fetchFavorites(true).subscribe(NoOpListConsumer, ErrorLogConsumer)
    }

    fun postError(errorMessage: String) {
        // Uses setValue, so this must run on the main thread.
        errorMessageEvent.setValue(errorMessage)
    }

    private fun getSortedFavorites(): List<FavoriteModel> {
        // Before any list has arrived this sorts an empty list, which sortList returns unchanged.
        val favoritesList = favoritesLiveData.value ?: ArrayList()
        return sortList(favoritesList)
    }

    @SuppressLint("BinaryOperationInTimber")
    private fun sortList(favoriteList: List<FavoriteModel>): List<FavoriteModel> {
        Timber.d("Favorites Flow: sortList: was called. favoriteList.size = ${favoriteList.size} | sortType = ${sortType.name}")

        val sortedList: List<FavoriteModel>
        // Lists of zero or one item are returned as the same instance, not copied.
        if (favoriteList.size < 2) return favoriteList

        sortedList = when (sortType) {
            SortType.RECENTLY_VIEWED -> {
                favoriteList.sortedWith(FavoriteModelLastUsedComparator())
            }
            // Ascending passes false and descending passes true to the comparator's flag.
            SortType.CREATED_DATE_ASCENDING -> {
                favoriteList.sortedWith(FavoriteModelCreatedDateComparator(false))
            }
            SortType.CREATED_DATE_DESCENDING -> {
                favoriteList.sortedWith(FavoriteModelCreatedDateComparator(true))
            }
            SortType.ALPHABETICAL -> {
                favoriteList.sortedWith(FavoriteModelNameComparator())
            }
        }

        // Returns a mutable copy of the sorted result.
        return sortedList.toMutableList()
    }

    /**
     * Each unit is truncated to whole values and the largest non-zero one wins. For example, 90
     * minutes ago gives days 0 and hours 1, so the hours text with 1; 59 seconds gives "just
     * saved"; 25 hours shows the date. A time in the future makes duration negative and also falls
     * to "just saved".
     */
    fun formatRelativeTime(time: Long): String {
        val nowInstance = Calendar.getInstance()
        val nowInstanceMilliseconds = nowInstance.timeInMillis
        val duration = (nowInstanceMilliseconds - time)

        val days = TimeUnit.MILLISECONDS.toDays(duration)
        val hours = TimeUnit.MILLISECONDS.toHours(duration)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)

        return when {
            days > 0 -> applicationContext.getString(
                R.string.saved_on_x,
                dateAsString(time)
            )
            hours > 0 -> applicationContext.getString(
                R.string.saved_hours_ago,
                getQuantityText(hours, R.plurals.hours)
            )
            minutes > 0 -> applicationContext.getString(
                R.string.saved_minutes_ago,
                getQuantityText(minutes, R.plurals.minutes)
            )
            else -> applicationContext.getString(R.string.just_saved)
        }
    }

    private fun getQuantityText(quantity: Long, stringId: Int): String {
        // The count is passed both to pick the plural form and as its format argument.
        return applicationContext.resources.getQuantityString(stringId, quantity.toInt(), quantity.toInt())
    }

    private fun dateAsString(savedTime: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = savedTime
        // Medium-length date in the default locale. The calendar from getInstance carries the
        // default time zone, so that zone is used.
        val formatter = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM)
        formatter.timeZone = calendar.timeZone

        return formatter.format(calendar.time)
    }

    /**
     * stringRes holds each sort option's display label.
     */
    enum class SortType(val stringRes: Int) {
        RECENTLY_VIEWED(R.string.recently_viewed),
        CREATED_DATE_DESCENDING(R.string.created_date_descending),
        CREATED_DATE_ASCENDING(R.string.created_date_ascending),
        ALPHABETICAL(R.string.alphabetical)
    }
}
