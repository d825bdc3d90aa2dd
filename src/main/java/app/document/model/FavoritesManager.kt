/*
 * FavoritesManager keeps a local cache of favorites and syncs adds, removals and renames with the
 * backend optimistically. Each public mutation first changes the cache through CacheManager, then
 * calls syncComponent, and the success or error hooks either confirm the cached entry or roll it
 * back. fetchFavorites replaces the whole cache with the server list and drives refreshingState,
 * while loadingState and the scroll-to-top event are UI signals. The instance registers itself as
 * an AppCallbacks listener, so an instance switch wipes the cache and preferences, and login or
 * flag changes recompute the enabled flag.
 */
package app.document.model

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.CacheManager
import app.injection3.PerformanceTrackerFacade
import app.servicenow.AppCallbacks
import app.servicenow.ServiceComponent
import app.servicenow.ServiceNowManager
import app.storage.EnvironmentPreferencesProvider
import app.trace.FetchAllFavoritesTrace
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValueModelizer
import livedata.ActivityViewModel
import livedata.LiveEvent
import ui.lifecycle.ErrorReporter
import dagger.Lazy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.UUID

class FavoritesManager(
        private val serviceNow: ServiceNowManager,
        private val preferenceProvider: EnvironmentPreferencesProvider,
        private val performanceTraceRepository: PerformanceTrackerFacade,
        private val favoritesCacheManager: Lazy<CacheManager<FavoriteModel>>) : AppCallbacks{

    companion object {
        /**
         * Stays true until the cache holds more than one favorite, a fetch returns a non-empty
         * list, or markFirstSaveShown is called.
         */
        private const val KEY_SHOW_FIRST_SAVE = "SHOULD_SHOW_FIRST_SAVED_KEY"
        /**
         * Marks cache entries created locally and not yet confirmed by the backend;
         * onFavoriteAddedToBE swaps them for the server model.
         */
        private const val PREFIX_PENDING_FAVORITE = "PENDING_"
    }

    // The instance's properties say whether favorites are offered: as stored now, and again on
    // each session change (onFlagChanged) and login (onReady).
    private var enabled = serviceNow.propertiesStore?.isFavoritesEnabled == true
    /**
     * Set to the favorite being renamed and kept after the rename finishes; only
     * clearPendingFavoriteId resets it.
     */
    var pendingFavoriteId: String? = null
        private set
    /**
     * Inside this class it is only set to true, on a scrolling fetch and after a successful add;
     * callers turn it off through setLoading.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val scrollToTopLiveEvent = LiveEvent<Any?>()

    /**
     * Starts as refreshing, goes true again when a fetch subscribes and false when it terminates.
     */
    private val refreshingState = ActivityViewModel(true)

    init {
        // Registration happens at construction, so session callbacks can arrive from then on.
        serviceNow.addListener(this)
    }

    // ==================================== CacheManager Refresh callbacks

    private fun onAddFavoriteFailed(throwable: Throwable?, pendingId: String) {
        Timber.e(throwable, "Favorites Flow : onAddFavoriteFailed: was called.")
        // The pending entry added by addFavorite is dropped by its pendingId, undoing the
        // optimistic add.
        favoritesCacheManager.get().cancelPendingRemoval(pendingId)
    }

    private fun onFavoriteAddedToBE(favoriteModel: FavoriteModel, pendingId: String) {
        Timber.d("Favorites Flow : onFavoriteAddedToBE: was called.")
        // Runs on the thread the request emits on, which is why loading is set with postValue.
        setLoading(true)
        favoritesCacheManager.get().replacePending(favoriteModel, pendingId)
    }

    private fun onRemoveFavoriteFailed(original: FavoriteModel, throwable: Throwable?) {
        Timber.e(throwable, "Favorites Flow : onRemoveFavoriteFailed: was called.")
        // The cache entry was already deleted before the request, so the original model is
        // restored.
        favoritesCacheManager.get().rollbackAdd(original, throwable)
    }

    private fun onFavoriteRemovedFromBE(favoriteId: String) {
        Timber.d("Favorites Flow : onFavoriteRemovedFromBE: was called.")
        favoritesCacheManager.get().deleteById(favoriteId)
    }

    private fun onRenameFavoriteFailed(original: FavoriteModel, inputTitle: String?, throwable: Throwable?) {
        Timber.e(throwable, "Favorites Flow : onRenameFavoriteFailed: was called.")
        // inputTitle is the title before the rename, so the restored copy carries the old title;
        // for example renaming "A" to "B" and failing puts "A" back.
        var rollbackModel = original.copy()
        rollbackModel?.title = inputTitle
        favoritesCacheManager.get().rollbackUpdate(rollbackModel, throwable)
    }

    private fun onFavoriteRenamedInBE(favoriteModel: FavoriteModel) {
        Timber.d("Favorites Flow : onFavoriteRenamedInBE: was called.")
        favoritesCacheManager.get().saveElement(favoriteModel)
    }

    //FAVORITES
    private fun addFavoriteToBE(pendingId: String, documentId: String, title: String, context: FavoriteContext?): Single<FavoriteModel> {
        Timber.d("Favorites Flow : addFavoriteToBE: was called.")
        // The hooks sit before observeOn, so they run off the main thread; only the caller's
        // observers are moved to the main thread.
        return serviceNow.syncComponent
                ?.addFavorite(title, documentId, context)
                ?.map(Function { this.modelizeParams(it) })
                ?.doOnSuccess(Consumer { this.onFavoriteAddedToBE(it, pendingId) })
                ?.doOnError(Consumer { this.onAddFavoriteFailed(it, pendingId) })
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?: Single.error(Throwable("Rest client is null"))
    }

    private fun removeFavoriteFromBE(favoriteModel: FavoriteModel): Completable {
        Timber.d("Favorites Flow : removeFavoriteFromBE: was called.")
        return serviceNow.syncComponent
                ?.deleteFavorite(favoriteModel.favoriteId)
                ?.doOnComplete { this.onFavoriteRemovedFromBE(favoriteModel.id) }
                ?.doOnError(Consumer { this.onRemoveFavoriteFailed(favoriteModel, it) })
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?: Completable.error(Throwable("Rest client is null"))
    }

    private fun renameFavoriteOnBE(target: FavoriteModel, newTitle: String, inputTitle: String?): Single<FavoriteModel> {
        Timber.d("Favorites Flow : renameFavoriteTitle: was called.")
        return serviceNow.syncComponent
                ?.renameFavorite(target.id, newTitle)
                ?.map(Function { this.modelizeParams(it) })
                ?.doOnSuccess(Consumer { this.onFavoriteRenamedInBE(it) })
                ?.doOnError(Consumer { this.onRenameFavoriteFailed(target, inputTitle, it) })
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?: Single.error(Throwable("Rest client is null"))
    }

    private fun mapFavoriteList(favoriteList: FavoriteList): List<FavoriteModel> {
        val list: List<FavoriteModel> = favoriteList.favoriteList
        // Any favorite on the server means the user has saved before, so the first-save hint is
        // turned off.
        if (list.isNotEmpty()) {
            markFirstSaveShown()
        }
        // modelizeParams changes each model in place; its return value is not needed here.
        list.forEach { modelizeParams(it) }
        return list.toList()
    }

    // ==================================== Model Processing

    private fun modelizeParams(favoriteModel: FavoriteModel): FavoriteModel {
        val form = favoriteModel.favoriteContext?.submittedForm
        // Without a submitted form nothing changes; a form with null params ends up with an empty
        // list.
        form?.params = form?.params?.map { ServerParamValueModelizer.modelize(serviceNow.gson, it) } ?: listOf()
        return favoriteModel
    }


// ========= Public Functions


    fun shouldShowFirstSaved(): Boolean {
        // Example: flag still true and one cached favorite returns true and keeps the flag; two
        // favorites write false and return false; zero returns true.
        val sharedPrefs = preferenceProvider.getPreferences("Favorites_prefs")
        val shouldShow = sharedPrefs.getBoolean(KEY_SHOW_FIRST_SAVE, true)
        if (!shouldShow) return false
        val favoritesCount = favoritesCacheManager.get().getElements().size
        val hasMoreFavorites = favoritesCount > 1
        if (hasMoreFavorites) {
            sharedPrefs.edit().putBoolean(KEY_SHOW_FIRST_SAVE, false).apply()
        }
        return !hasMoreFavorites
    }

    fun markFirstSaveShown() {
        preferenceProvider.getPreferences("Favorites_prefs").edit().putBoolean(KEY_SHOW_FIRST_SAVE, false).apply()
    }

    // ==================================== Favorite Lifecycle Management Functions


    /**
     * Immediately upon initiating of the addFavorite flow, the favorite is added to the cacheManager with a pending id.
     */

    fun addFavorite(documentId: String, title: String, favoriteContext: FavoriteContext?): Single<FavoriteModel> {
        // A fresh random UUID per call keeps concurrent pending adds apart in the cache.
        val pendingId = "$PREFIX_PENDING_FAVORITE${UUID.randomUUID()}"
        val model = FavoriteModel(pendingId, documentId, title, favoriteContext)
        // The backend call is only subscribed after the cache insert completes, so the UI shows
        // the favorite before the server answers.
        return favoritesCacheManager.get().addElement(model)
                .subscribeOn(Schedulers.io())
                .andThen(addFavoriteToBE(pendingId, documentId, title, favoriteContext))
    }

    fun removeFavorite(favoriteModel: FavoriteModel): Completable {
        Timber.d("Favorites Flow : removeScreenFromFavorites: was called.")
        // Deleting locally first makes the removal visible at once; a backend error restores it
        // through onRemoveFavoriteFailed.
        return favoritesCacheManager.get().deleteElement(favoriteModel)
                .subscribeOn(Schedulers.io())
                .andThen(removeFavoriteFromBE(favoriteModel))
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun markFavoriteUsed(favoriteId: String) {
        // An unknown favoriteId returns silently; the change is made on a copy and then written
        // back with replaceElement.
        val favoriteModel: FavoriteModel = findFavoriteById(favoriteId)?.copy() ?: return
        favoriteModel.lastUsedDate = System.currentTimeMillis()
        // The scroll event is posted before the cache update that reorders the list.
        scrollToTopLiveEvent.postValue(null)
        favoritesCacheManager.get().replaceElement(favoriteModel)
    }

    /**
     * Rename Functions
     */
    fun renameFavoriteTitle(favoriteId: String, newTitle: String): Single<FavoriteModel> {
        Timber.d("Favorites Flow : renameFavoriteTitle: was called.")
        // Looked up through the cache's findById, unlike findFavoriteById, which matches on
        // favoriteId.
        val original = favoritesCacheManager.get().findById(favoriteId)
        if (original == null) {
            val message = "Could not find a favorite model with favoriteId $favoriteId"
            Timber.d("Favorites Flow : renameFavoriteTitle: $message")
            return  Single.error(Throwable(message))
        }
        val target = original.copy()
        // Captured before the title changes so a failed rename can restore it.
        val inputTitle = original.title
        target.title = newTitle
        pendingFavoriteId = favoriteId
        // The renamed copy is written locally first, then the backend is asked to rename.
        return favoritesCacheManager.get().updateElement(target)
                .subscribeOn(Schedulers.io())
                .andThen(renameFavoriteOnBE(target, newTitle, inputTitle))
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun clearPendingFavoriteId() {
        pendingFavoriteId = null
    }

    // ==================================== APP callbacks


    override fun onFlagChanged(isAppInForeground: Boolean) = setEnabled(serviceNow.propertiesStore?.isFavoritesEnabled == true)

    override fun onInstanceSwitched(environment: ServiceComponent, bravoTecReason: BravoTecReason) {
        // Clearing every key in Favorites_prefs also brings the first-save hint back for the new
        // instance.
        favoritesCacheManager.get().clearAll()
        preferenceProvider.getPreferences("Favorites_prefs").edit().clear().apply()

    }

    override fun run() {

    }

    override fun onReady(environment: ServiceComponent) {
        setEnabled(environment.propertiesLoader?.isFavoritesEnabled == true)
    }

    fun fetchFavorites(shouldScrollToTopOnSuccess: Boolean): Single<List<FavoriteModel>> {
        Timber.d("Favorites Flow: fetchFavorites: was called")
        performanceTraceRepository.sendTrace(FetchAllFavoritesTrace)

        // Only a fetch that should scroll to the top shows the loading state; refreshFavorites
        // passes false.
        if (shouldScrollToTopOnSuccess) setLoading(true)

        return serviceNow.syncComponent
                ?.getFavorites()
                ?.doOnSubscribe(Consumer { refreshingState.postValue(true) })
                ?.map(Function { this.mapFavoriteList(it) })
                ?.doOnSuccess(Consumer {
                    // The mapped server list replaces the whole cache, dropping anything not
                    // returned, including pending entries.
                    favoritesCacheManager.get().replaceAll(it)
                    performanceTraceRepository.sendPerformanceTrace(FetchAllFavoritesTrace)
                })
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnError(Consumer {
                    Timber.e(it, "fetchFavorites: Favorites Flow: fetchFavorites failed")
                })
                ?.doFinally { refreshingState.setValue(false) }
                ?: Single.error(IllegalStateException("fetchFavorites: REST client is not available"))
    }

    @SuppressLint("CheckResult")
    fun refreshFavorites() {
        // The result is discarded; errors go to ErrorReporter instead of crashing the subscriber.
        fetchFavorites(false)
                .subscribe(Functions.emptyConsumer(), Consumer { ErrorReporter.e(it) })
    }

    // CRUD Util Functions

    fun hasFavorites(): Boolean = favoritesCacheManager.get().getElements().isNotEmpty()

    /**
     * Matches on favoriteId, not on the cache's own id.
     */
    fun findFavoriteById(favoriteId: String) = favoritesCacheManager.get().getElements().find { it.favoriteId == favoriteId }

    fun findFavoriteByDocument(documentId: String, context: FavoriteContext?): FavoriteModel? {
        val matches = favoritesCacheManager.get().getElements().filter { it.documentId == documentId }
        // The context is compared with equals, so a null context matches only favorites saved
        // without one.
        return matches.find { it.favoriteContext == context }
    }


    fun getLoadingLiveData(): LiveData<Boolean> = loadingState

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
    // ==================================== Getters and Setters

    val favoritesLiveData: LiveData<List<FavoriteModel>> get() = favoritesCacheManager.get().getLiveElements()

    val refreshingLiveData: LiveData<Boolean> get()  = refreshingState

    val isEnabled: Boolean get() = enabled

    val isEmpty: Boolean get() = favoritesCacheManager.get().getElements().isEmpty()

    fun setLoading(state: Boolean) {
        loadingState.postValue(state)
    }

    val scrollToTopEvent: LiveData<Any?> get() = scrollToTopLiveEvent
}
