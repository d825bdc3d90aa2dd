/*
 * Drives a document screen built from item sections. It either loads a document or takes a
 * template that is already at hand, then publishes the template's sections through
 * sectionsLiveData. When setTemplate receives an ItemSectionsTemplateModel, it builds a cache key
 * from the document context and template id, observes that repository cache and starts
 * updateSections. Offline, each section's see-all template is fetched, and the section's id is
 * struck from a pending list; the last removal publishes the sections and the loading flag.
 * Online, items arrive through the cache observer, and a 1.5 second timer settles the empty state
 * if they are late. onCleared cancels the timer and detaches the observer.
 */
package app.document.sections

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.accessibility4.NetworkStateMonitor
import attachment.CapabilityChecker
import app.document.model.ChartReportRepository
import app.document.model.EmptyStateCache
import app.document2.DocumentViewModel
import app.eventactions.EventActionFactory
import app.event.RefreshOmissionAdmission
import app.injection3.PerformanceTrackerFacade
import app.resources2.OfflineModeController
import app.servicenow.ServiceNowManager
import app.trace.TraceMetadataFactory
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.LinkManager as UrlLinkHandler
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections.ItemSectionsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.general.Redirection
import refresh.ClientRefreshManager
import ui.lifecycle.ErrorReporter
import livedata.LiveEvent
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Provider
import app.dialogs2.createListFlow
import kotlinx.coroutines.flow.SharedFlow

class ItemSectionsViewModel(application: Application?, documentRepository: DocumentRepository?, serviceNow: ServiceNowManager?, tracker: OfflineModeController, linkManager: UrlLinkHandler?, performanceTraceRepository: PerformanceTrackerFacade, appseeAnalyticsTracker: Provider<AnalyticsEventTracker>?, serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>?, chartReportRepository: ChartReportRepository?, analyticsTrackingHelper: AnalyticsTracker?, emptyStateRepositoryProvider: Provider<EmptyStateCache>?, connectivityHelper: NetworkStateMonitor, clientRefreshManager: ClientRefreshManager, refreshCurrentScreenOmissionAdmission: RefreshOmissionAdmission, offlineTransitionFeatureConditionHelper: CapabilityChecker, eventsRepository: EventActionFactory) : DocumentViewModel(application, documentRepository, serviceNow, tracker, linkManager, appseeAnalyticsTracker, serverPropertiesRepoProvider, chartReportRepository, null, emptyStateRepositoryProvider, clientRefreshManager, refreshCurrentScreenOmissionAdmission, offlineTransitionFeatureConditionHelper, eventsRepository) {
    /**
     * Holds the sections last published. updateSectionVisibility posts only the sections that have
     * a see-all redirected document id, while onSectionItemsLoaded posts every section of the
     * template.
     */
    private val sectionsLiveData: MutableLiveData<MutableList<AlpItemSectionModel?>?>
    private val errorLiveData: LiveEvent<Throwable>
    private val appseeAnalyticsTracker: Provider<AnalyticsEventTracker>?
    private val analyticsTracker: AnalyticsTracker?
    private val traceRepository: PerformanceTrackerFacade
    private val offlineModeTracker: OfflineModeController
    private val networkStateChecker: NetworkStateMonitor
    /**
     * These are the main-thread handler and the delayed showEmptyState task it holds. Both are set
     * by updateSections and cleared in onCleared.
     */
    private var mainHandler: Handler? = null
    private var pendingRefresh: Runnable? = null
    /**
     * Kept in a field so that the instance given to observeForever in setTemplate can be removed
     * again in onCleared.
     */
    private val sectionsObserver: Observer<SectionItemStore> = Observer { sectionItemStore: SectionItemStore -> onSectionItemsLoaded(sectionItemStore) }
    /**
     * Set by loadDocument and forwarded with every submitAction.
     */
    private var cacheKey: String? = null
    /**
     * Built as "context|templateId" by setTemplate. It stays empty until an
     * ItemSectionsTemplateModel arrives, and onCleared detaches the observer only when it is
     * non-empty.
     */
    private var documentCacheKey: String = ""
    fun getErrorLiveData(): LiveEvent<Throwable> {
        return errorLiveData
    }

    /** Asks the screen to close its document (an emitted list holds one entry per request). */
    private val closeEvent = createListFlow<Unit>()

    fun getCloseEvent(): SharedFlow<List<Unit>> = closeEvent

    fun getSectionsLiveData(): MutableLiveData<MutableList<AlpItemSectionModel?>?> {
        return sectionsLiveData
    }

    /**
     * Returns null when no template is set or when it is of any other type, so callers treat a
     * non-section template as absent.
     */
    public override fun getTemplate(): ItemSectionsTemplateModel? {
        val template = currentTemplate
        return if (template is ItemSectionsTemplateModel) {
            template
        } else null
    }

    /**
     * Auto-loading is switched off before the base load, so the actual fetch is started only by
     * retryOrReload at the end, after the contexts and cacheKey are stored.
     */
    fun loadDocument(documentId: String, documentContext: String?, formParameters: List<ParamValue<*>>?, origin: String?, isEmbedded: Boolean, secondaryContext: String?, cacheKey: String?) {
        trackDocumentLoad(documentId, origin, false)
        setAutoLoad(false)
        super.loadDocument(documentId, formParameters, null, origin, null, false)
        setFallbackParams(documentContext, formParameters, null)
        setSecondaryContext(secondaryContext)
        this.cacheKey = cacheKey
        retryOrReload()
    }

    /**
     * Uses a given template instead of fetching one. The trace is marked as a prefetch, and the
     * document key is documentContext when present, else cacheKey. setTemplate comes last because
     * it builds the cache key from the stored context and starts loading the sections.
     */
    fun loadFromTemplate(templateModel: TemplateModel, documentContext: String?, secondaryContext: String?, formParameters: List<ParamValue<*>>?, cacheKey: String?, isEmbedded: Boolean, primaryContext: String?) {
        val key = if (documentContext != null) documentContext else cacheKey
        trackDocumentLoad(templateModel.id, key, true)
        setAutoLoad(false)
        super.setDocument(null, formParameters, key, null)
        setFallbackParams(secondaryContext, formParameters, cacheKey)
        setSecondaryContext(primaryContext)
        setTemplate(templateModel)
    }

    fun handleTemplateAction(template: ActionModel?, primaryContext: String?, secondaryContext: String?) {
        // Only a TemplateActionModel carries a redirect target; any other action, or null, is
        // submitted without one.
        val redirectTemplateId = if (template is TemplateActionModel) template.redirectedDocumentId else null
        submitActionWithParams(template, primaryContext, null, null, null, null, null, null, false, redirectTemplateId, secondaryContext)
    }

    fun openRedirection2(redirection: Redirection?) {
        actionManager.openRedirection(redirection, getPrimaryContext(), null)
    }

    /**
     * Submits with the stored primary and secondary contexts and the cacheKey saved by
     * loadDocument.
     */
    public override fun submitAction(template: ActionModel?) {
        submitActionWithParams(template, null, getPrimaryContext(), getSecondaryContext(), null, cacheKey, null, null, false, null, null)
    }

    /**
     * Removes the pending empty-state task so it cannot run on a cleared model. It then detaches
     * sectionsObserver from the document cache, because an observeForever registration is not
     * removed by any lifecycle.
     */
    override fun onCleared() {
        super.onCleared()
        if (mainHandler != null && pendingRefresh != null) {
            mainHandler!!.removeCallbacks(pendingRefresh!!)
        }
        mainHandler = null
        pendingRefresh = null
        if (documentCacheKey.length > 0) {
            val liveData = repository.getDocumentCache(documentCacheKey, false)
            liveData?.removeObserver(sectionsObserver)
        }
    }

    /**
     * Only a ListTemplateModel supplies items, taken from its first group and wrapped one by one
     * in AlpItemModel. A list template with no groups, or a template of another type, leaves the
     * section's items unchanged. In every case the section then leaves the pending list.
     */
    private fun applyListTemplateItems(template: ItemSectionsTemplateModel?, section: AlpItemSectionModel?, fetchedTemplate: TemplateModel?, sectionIds: MutableList<String?>?) {
        if (fetchedTemplate is ListTemplateModel) {
            val repoToModel = if (fetchedTemplate.groups.isNotEmpty()) fetchedTemplate.groups[0].items else null
            val items = repoToModel?. map { repoItem -> AlpItemModel(repoItem) }
            if (items != null) {
                section!!.setItems(items, true)
            }
        }
        updateSectionVisibility(template, section, sectionIds)
    }

    @SuppressLint("CheckResult")
    private fun loadSeeAllSections(documentRepository: DocumentRepository, template: ItemSectionsTemplateModel?, section: AlpItemSectionModel, sectionIds: MutableList<String?>?) {
        // Each early return here (no see-all redirection, no destination document id, or no
        // metadata for it) still calls updateSectionVisibility. This keeps the pending list
        // shrinking by one per section, so the final publish is not stalled.
        val redirection = section.seeAllRedirection ?: return updateSectionVisibility(template, section, sectionIds)
        val destinationDocId = redirection.destinationDocumentId ?: return updateSectionVisibility(template, section, sectionIds)
        val meta = documentRepository.getDocumentMetadata(destinationDocId) ?: return updateSectionVisibility(template, section, sectionIds)
        if (redirection.redirectedDocumentId != null) {
            // The fetch runs on the IO scheduler and is delivered on the main thread, where both
            // callbacks write to the section and to LiveData. On failure the error is reported,
            // the section gets an empty item list, and it still leaves the pending list.
            documentRepository.fetchTemplate(redirection.redirectedDocumentId, redirection.getParams(meta), redirection.requestContext, redirection.cacheKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ fetchedTemplate: TemplateModel -> applyListTemplateItems(template, section, fetchedTemplate, sectionIds) }, { throwable: Throwable ->
                        ErrorReporter.e(throwable)
                        section.setItems(ArrayList<AlpItemModel>())
                        updateSectionVisibility(template, section, sectionIds)
                    })
        } else {
            // A section with no redirected document id leaves the pending set here, through
            // updateSectionVisibility.
            updateSectionVisibility(template, section, sectionIds)
        }
    }

    private fun updateSections(template: ItemSectionsTemplateModel?) {
        // The non-null assertion throws without a template. setTemplate, the only caller, passes
        // an ItemSectionsTemplateModel.
        val sections = template!!.getSections()
        // With no sections there is nothing to wait for, so an empty list is published and
        // postLoading(true) is sent at once.
        if (sections.isEmpty()) {
            setVisibleSections(sections.toMutableList<AlpItemSectionModel?>())
            postLoading(true)
            return
        }
        // Ids of sections not yet resolved. Example: ids [A, B, C]; after A and C finish the list
        // is [B], and only B's completion empties it and triggers the publish.
        val sectionIds = sections.map { section -> section.id }.toMutableList<String?>()
        // Offline, each section is resolved from its see-all template. Online, nothing is fetched
        // here: items come through sectionsObserver, and a timer starts only when the repository
        // reports that a refresh is needed.
        if (networkMonitor.isOffline()) {
            for (section in sections) {
                loadSeeAllSections(repository, template, section, sectionIds)
            }
        } else {
            if (repository.isRefreshNeeded(documentContext, sectionIds, documentCacheKey)) {
                // A new handler is created when there is no handler or no recorded task. Otherwise
                // the earlier task is removed, so a repeat call restarts the 1500 ms wait instead
                // of stacking timers.
                if (mainHandler == null || pendingRefresh == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                } else {
                    mainHandler!!.removeCallbacks(pendingRefresh!!)
                }
                // Re-evaluates the empty state if no section items arrive within the delay
                val runnable = Runnable { showEmptyState() }
                pendingRefresh = runnable
                mainHandler?.postDelayed(runnable, 1500L)
            }
        }
    }

    /**
     * Sets loadingState2 to true when nothing has been published or the published list is empty,
     * and to false otherwise.
     */
    private fun showEmptyState() {
        val items = sectionsLiveData.value
        loadingState2.setValue(items?.isEmpty() ?: true)
    }

    private fun updateSectionVisibility(template: ItemSectionsTemplateModel?, section: AlpItemSectionModel?, sectionIds: MutableList<String?>?) {
        // Both assertions throw on null. Each call removes the first matching id, so with n
        // sections the list empties after n calls, even when ids repeat.
        sectionIds!!.remove(section!!.id)
        if (sectionIds.isEmpty()) {
            val sections = template!!.getSections()
            // postLoading gets true when no section is visible. The published list keeps only
            // sections whose see-all redirection has a redirected document id, whether they are
            // hidden or not.
            val shouldPostLoading = sections.filter { s -> !s.shouldHide() }.isEmpty()
            postLoading(shouldPostLoading)
            setVisibleSections(sections.filter { s -> s.seeAllRedirection?.redirectedDocumentId != null }.toMutableList())
        }
    }

    private fun setVisibleSections(visibleSections: MutableList<AlpItemSectionModel?>?) {
        sectionsLiveData.setValue(visibleSections)
    }

    private fun retryOrReload() {
        // Refreshes when the app is in offline mode or the network has internet capability;
        // otherwise it only triggers networkErrorState.
        if (offlineModeTracker.isOffline() || networkStateChecker.hasInternetCapability) {
            refreshDocument2()
        } else {
            networkErrorState.trigger()
        }
    }

    private fun applyItemsToSection(section: AlpItemSectionModel?, sectionItemStore: SectionItemStore) {
        val sectionId = section!!.id
        // A section without a document id is looked up with an empty string.
        val docId = section.documentId ?: ""
        section.setItems(sectionItemStore.getItemsFor(sectionId, docId), true)
    }

    /**
     * Called by sectionsObserver on each cache update. Every section receives its items from the
     * store, the full list is published, and the pending empty-state timer is cancelled because a
     * result has arrived. postLoading gets true only when every section hides after the update;
     * with a null template nothing is published and it gets true.
     */
    private fun onSectionItemsLoaded(sectionItemStore: SectionItemStore) {
        val template = getTemplate()
        var hasContent = false
        if (template != null) {
            val sections = template.getSections()
            if (sections != null) {
                for (section in sections) {
                    applyItemsToSection(section, sectionItemStore)
                    if (!section.shouldHide()) {
                        hasContent = true
                    }
                }
                sectionsLiveData.setValue(sections.toMutableList<AlpItemSectionModel?>())
            }
        }
        if (mainHandler != null && pendingRefresh != null) {
            mainHandler!!.removeCallbacks(pendingRefresh!!)
        }
        loadingState2.setValue(false)
        postLoading(!hasContent)
    }

    /**
     * isPrefetch is false when called from loadDocument and true when called from
     * loadFromTemplate.
     */
    private fun trackDocumentLoad(documentId: String?, origin: String?, isPrefetch: Boolean) {
        val m = TraceMetadataFactory.createDocumentPrefetchTrace(documentId, origin, isPrefetch)
        traceRepository.sendMetadataBundle(m)
    }

    /**
     * The base stores the template first, so getTemplate sees the new value inside updateSections.
     * A context carried by the template replaces the stored one before the cache key is built.
     */
    override fun setTemplate(template: TemplateModel?) {
        super.setTemplate(template)
        if (template is ItemSectionsTemplateModel) {
            val documentContext = template.documentContext
            if (documentContext != null) {
                this.documentContext = documentContext.toString()
            }
            // Example: context "ctx" and template id "42" give "ctx|42"; a null context gives
            // "|42".
            documentCacheKey = KeyBuilder.buildKey(this.documentContext ?: "", template.id)
            repository.observeDocumentCache(documentCacheKey).observeForever(sectionsObserver)
            updateSections(template)
        }
    }

    companion object KeyBuilder {
        /**
         * Joins the two parts with a pipe; the string template renders a null id as the text
         * "null".
         */
        fun buildKey(documentContext: String, id: String?): String {
            return "$documentContext|$id"
        }
    }

    /**
     * Creates fresh LiveData instances and copies the constructor arguments into the fields read
     * by the retry and tracing code.
     */
    init {
        sectionsLiveData = MutableLiveData<MutableList<AlpItemSectionModel?>?>()
        errorLiveData = LiveEvent<Throwable>()
        this.offlineModeTracker = tracker
        traceRepository = performanceTraceRepository
        this.appseeAnalyticsTracker = appseeAnalyticsTracker
        this.analyticsTracker = analyticsTrackingHelper
        this.networkStateChecker = connectivityHelper
    }
}
