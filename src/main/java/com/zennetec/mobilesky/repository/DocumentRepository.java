package com.zennetec.mobilesky.repository;

import android.content.Intent;
import android.content.res.Resources;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.document.model.OfflineCapabilityChecker;
import app.document.model.ParameterDocumentViewModel;
import app.injection3.PerformanceTrackerFacade;
import app.misalio.DocumentRulesProcessor;
import app.offline2.DocumentFetcher;
import app.offline2.OfflineDocumentRepository;
import app.offline2.OfflineRefreshedItemProvider;
import app.offline2.OfflineRepository;
import app.offline2.OfflineWriteBackSender;
import app.offline2.OutboxScheduler;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.visualization.OfflineSnackbarBuilder;
import app.document.model.DocumentSnapshot;
import app.document.sections.SectionItemStore;
import app.document.sections.SectionItemsMapper;
import app.metadata.MetadataRepository;
import com.google.gson.JsonElement;
import com.zennetec.mobilesky.utils.DocumentKey;
import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.sdk.rest.bodies.QueryParameters;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import livedata.NetworkResource;
import timber.log.Timber;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UrlModel;
import io.reactivex.rxjava3.core.Single;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.IntentFactory;
import livedata.LiveEvent;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.bodies.SubmittedForm;
import com.zennetec.sdk.rest.responces.AlertResponse;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import config.ConfigurationProvider;
import javax.inject.Provider;

/**
 * The documents (screens) of the instance: their metadata, fetched and cached content, groups,
 * refreshed items and the requests a screen submits.
 */
public class DocumentRepository {

    private final ServiceNowManager serviceNow;

    private final OfflineModeController offlineModeController;

    private final Provider<OfflineRepository> offlineRepository;

    private final Provider<ContentRepository> contentRepository;

    private final Provider<OutboxScheduler> outboxScheduler;

    private final Provider<EmptyStateCache> emptyStateCache;

    private final PerformanceTrackerFacade performanceTracker;

    private final FavoritesManager favoritesManager;

    private final Resources resources;

    private final Provider<DocumentRulesProcessor> documentRulesProcessor;

    private final DocumentKeyFactory documentKeyFactory;

    private final ParameterDocumentViewModel parameterDocumentViewModel;

    private final ConfigurationProvider configurationProvider;

    private final Provider<OfflineSnackbarBuilder> offlineSnackbarBuilder;

    private final Provider<OfflineDocumentRepository> offlineDocumentRepository;

    private final Provider<OfflineRefreshedItemProvider> offlineRefreshedItemProvider;

    private final Provider<DocumentFetcher> documentFetcher;

    private final OfflineCapabilityChecker offlineCapabilityChecker;

    /** Set by {@link DocumentRepositoryMembersInjector} after construction. */
    Provider<AppScopeResolver> appScopeResolver;

    /** The documents fetched in this session, by the id, params, parameter data and context they were asked with. */
    private final Map<DocumentKey, FullDocumentNetworkModel> documentCache = new HashMap<>();

    /** Per document id: the last snapshot (document, refreshed item or message) the screens observe. */
    private final Map<String, MutableLiveData<DocumentSnapshot>> snapshots = new HashMap<>();

    /** Per document id: the last refreshed item of a form screen. */
    private final Map<String, MutableLiveData<RefreshedItem>> refreshedItems = new HashMap<>();

    private final MutableLiveData<Boolean> refreshEvents = new MutableLiveData<>();

    private final MutableLiveData<FormScreenTemplateModel> formUpdates = new MutableLiveData<>();

    private final MutableLiveData<Boolean> filtersActive = new MutableLiveData<>(Boolean.FALSE);

    private final Set<String> visitedLinks = new HashSet<>();

    /** The shares of documents asked for, each a text share for the screen to start once. */
    private final LiveEvent<Intent> shareRequests = new LiveEvent<>();

    /** The items of the item sections (home screens) by their document cache key. */
    private final Map<String, MutableLiveData<SectionItemStore>> sectionCaches = new HashMap<>();

    private boolean unsavedChanges;

    public DocumentRepository(ServiceNowManager serviceNow, OfflineModeController offlineModeController,
            Provider<OfflineRepository> offlineRepository, Provider<ContentRepository> contentRepository,
            Provider<OutboxScheduler> outboxScheduler, Provider<EmptyStateCache> emptyStateCache,
            PerformanceTrackerFacade performanceTracker, FavoritesManager favoritesManager, Resources resources,
            Provider<DocumentRulesProcessor> documentRulesProcessor, DocumentKeyFactory documentKeyFactory,
            ParameterDocumentViewModel parameterDocumentViewModel, ConfigurationProvider configurationProvider,
            Provider<OfflineSnackbarBuilder> offlineSnackbarBuilder,
            Provider<OfflineDocumentRepository> offlineDocumentRepository,
            Provider<OfflineRefreshedItemProvider> offlineRefreshedItemProvider,
            Provider<DocumentFetcher> documentFetcher, OfflineCapabilityChecker offlineCapabilityChecker) {
        this.serviceNow = serviceNow;
        this.offlineModeController = offlineModeController;
        this.offlineRepository = offlineRepository;
        this.contentRepository = contentRepository;
        this.outboxScheduler = outboxScheduler;
        this.emptyStateCache = emptyStateCache;
        this.performanceTracker = performanceTracker;
        this.favoritesManager = favoritesManager;
        this.resources = resources;
        this.documentRulesProcessor = documentRulesProcessor;
        this.documentKeyFactory = documentKeyFactory;
        this.parameterDocumentViewModel = parameterDocumentViewModel;
        this.configurationProvider = configurationProvider;
        this.offlineSnackbarBuilder = offlineSnackbarBuilder;
        this.offlineDocumentRepository = offlineDocumentRepository;
        this.offlineRefreshedItemProvider = offlineRefreshedItemProvider;
        this.documentFetcher = documentFetcher;
        this.offlineCapabilityChecker = offlineCapabilityChecker;
    }

    private MetadataRepository metadata() {
        return serviceNow.getTokenStore();
    }

    /** The metadata of a document (screen) of the instance; null when the instance sent none for that id. */
    public DocumentMetadata getDocumentMetadata(String documentId) {
        if (documentId == null) {
            return null;
        }
        JsonElement element = metadata().getElement("Templates", documentId);
        return element == null ? null : serviceNow.getGson().fromJson(element, DocumentMetadata.class);
    }

    public DocumentMetadata findDocumentMetadata(String documentId) {
        return getDocumentMetadata(documentId);
    }

    public DocumentMetadata findMetadata(String documentId) {
        return getDocumentMetadata(documentId);
    }

    /** The metadata of an action (write-back, redirection ...) of the instance: its button (MetadataType.BUTTON). */
    public ActionMetadataModel getActionMetadata(String actionId) {
        if (actionId == null) {
            return null;
        }
        JsonElement element = metadata().getElement("Buttons", actionId);
        return element == null ? null : serviceNow.getGson().fromJson(element, ActionMetadataModel.class);
    }

    public ActionMetadataModel getCachedMetadata(String actionId) {
        return getActionMetadata(actionId);
    }

    /** Keeps the document fetched with these params, parameter data and context; notifies its observers when asked to. */
    public void cacheDocument(FullDocumentNetworkModel document, List<? extends ParamValue<?>> params,
            ParameterData parameterData, String requestContext, boolean notify) {
        if (document == null || document.getId() == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        DocumentKey key = documentKeyFactory.createKey(document.getId(), (List<ParamValue<?>>) params, parameterData, requestContext);
        synchronized (documentCache) {
            documentCache.put(key, document);
        }
        if (notify) {
            snapshotLiveData(document.getId()).postValue(new DocumentSnapshot(null, null, document));
        }
    }

    /** Keeps the document (a universal link's answer) for the screen that opens it, without notifying. */
    public void saveDocument(FullDocumentNetworkModel document, List<? extends ParamValue<?>> params,
            ParameterData parameterData, String requestContext) {
        cacheDocument(document, params, parameterData, requestContext, false);
    }

    public FullDocumentNetworkModel getCachedDocument(DocumentKey key) {
        synchronized (documentCache) {
            return documentCache.get(key);
        }
    }

    public boolean isDocumentCached(String documentId) {
        return findCached(documentId) != null;
    }

    /** The class of the template of a cached document; null when the document is not cached. */
    public Class<?> getDocumentModelClass(String documentId) {
        FullDocumentNetworkModel document = findCached(documentId);
        BaseTemplateModel template = document == null || document.getContent() == null ? null : document.getContent().getTemplate();
        return template == null ? null : template.getClass();
    }

    private FullDocumentNetworkModel findCached(String documentId) {
        synchronized (documentCache) {
            for (Map.Entry<DocumentKey, FullDocumentNetworkModel> entry : documentCache.entrySet()) {
                if (entry.getKey().getDocumentId().equals(documentId)) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    private MutableLiveData<DocumentSnapshot> snapshotLiveData(String documentId) {
        synchronized (snapshots) {
            MutableLiveData<DocumentSnapshot> liveData = snapshots.get(documentId);
            if (liveData == null) {
                liveData = new MutableLiveData<>();
                snapshots.put(documentId, liveData);
            }
            return liveData;
        }
    }

    private MutableLiveData<RefreshedItem> refreshedItemLiveData(String documentId) {
        synchronized (refreshedItems) {
            MutableLiveData<RefreshedItem> liveData = refreshedItems.get(documentId);
            if (liveData == null) {
                liveData = new MutableLiveData<>();
                refreshedItems.put(documentId, liveData);
            }
            return liveData;
        }
    }

    public LiveData<DocumentSnapshot> getDocumentSnapshot(String documentId) {
        return snapshotLiveData(documentId);
    }

    public LiveData<DocumentSnapshot> getDocumentState(String documentId) {
        return snapshotLiveData(documentId);
    }

    public void removeSnapshotObserver(String documentId, Observer<DocumentSnapshot> observer) {
        snapshotLiveData(documentId).removeObserver(observer);
    }

    public LiveData<RefreshedItem> getRefreshedItem(String documentId) {
        return refreshedItemLiveData(documentId);
    }

    public LiveData<RefreshedItem> observeRefreshedItem(String documentId) {
        return refreshedItemLiveData(documentId);
    }

    public void removeRefreshedItemObserver(String documentId, Observer<? super RefreshedItem> observer) {
        refreshedItemLiveData(documentId).removeObserver(observer);
    }

    /** Signals the screens to refresh (true) after a write-back changed the instance's data. */
    public LiveData<Boolean> getRefreshEvents() {
        return refreshEvents;
    }

    /** Signals a form screen that its form was updated; cleared once handled. */
    public LiveData<FormScreenTemplateModel> getFormUpdates() {
        return formUpdates;
    }

    public void clearFormUpdate() {
        formUpdates.postValue(null);
    }

    public void setUnsavedChanges(boolean unsavedChanges) {
        this.unsavedChanges = unsavedChanges;
    }

    public boolean hasUnsavedChanges() {
        return unsavedChanges;
    }

    public void setFiltersActive(Boolean active) {
        filtersActive.postValue(active);
    }

    /** True while the app is offline. */
    public LiveData<Boolean> getConnectivityState() {
        return offlineModeController.getOfflineState();
    }

    public void markLinkVisited(String url) {
        if (url != null) {
            visitedLinks.add(url);
        }
    }

    public void markLinkVisited(UrlModel url) {
        if (url != null) {
            markLinkVisited(url.getFullUrl());
        }
    }

    /**
     * Shares the document shown with these params, parameter data and context: a text share of
     * {@code body} under {@code subject}, handed to the screen (getShareRequests) to start.
     */
    public void shareDocument(String documentId, List<? extends ParamValue<?>> params, ParameterData parameterData,
            String documentContext, String subject, String body) {
        shareRequests.postValue(new IntentFactory().createShareIntent(body).putExtra(Intent.EXTRA_SUBJECT, subject));
    }

    public LiveData<Intent> getShareRequests() {
        return shareRequests;
    }

    /** Drops the documents fetched in this session. */
    public void clearCache() {
        synchronized (documentCache) {
            documentCache.clear();
        }
    }

    /**
     * The section items kept under an item-sections screen's cache key; with create false, null
     * when nothing was kept under it yet.
     */
    public LiveData<SectionItemStore> getDocumentCache(String documentCacheKey, boolean create) {
        synchronized (sectionCaches) {
            MutableLiveData<SectionItemStore> liveData = sectionCaches.get(documentCacheKey);
            if (liveData == null && create) {
                liveData = new MutableLiveData<>();
                sectionCaches.put(documentCacheKey, liveData);
            }
            return liveData;
        }
    }

    public LiveData<SectionItemStore> observeDocumentCache(String documentCacheKey) {
        return getDocumentCache(documentCacheKey, true);
    }

    /**
     * True when the items of one of the sections are not kept under the screen's cache key yet;
     * they are then fetched from the instance and kept there (the screen observes that cache).
     */
    public boolean isRefreshNeeded(String documentContext, List<String> sectionIds, String documentCacheKey) {
        if (areSectionsKept(sectionIds, documentCacheKey)) {
            return false;
        }
        serviceNow.getSyncComponent().initializeItemSections(documentContext, sectionIds)
                .map(new SectionItemsMapper(this, parameterDocumentViewModel))
                .subscribeOn(Schedulers.io())
                .subscribe(((MutableLiveData<SectionItemStore>) getDocumentCache(documentCacheKey, true))::postValue, Timber::e);
        return true;
    }

    private boolean areSectionsKept(List<String> sectionIds, String documentCacheKey) {
        LiveData<SectionItemStore> liveData = getDocumentCache(documentCacheKey, false);
        SectionItemStore store = liveData == null ? null : liveData.getValue();
        if (store == null) {
            return false;
        }
        for (String sectionId : sectionIds) {
            boolean kept = false;
            for (androidx.core.util.Pair<String, String> key : store.getSectionItems().keySet()) {
                if (key.first != null && key.first.equals(sectionId)) {
                    kept = true;
                    break;
                }
            }
            if (!kept) {
                return false;
            }
        }
        return true;
    }

    /**
     * The document as the instance gives it in this context (offline: as the offline data keeps it,
     * under {@code offlineDataSourceDocumentCacheKey}); kept, like any fetched document, under the
     * params, parameter data and context it was asked with.
     */
    public Single<FullDocumentNetworkModel> fetchDocument(String documentId, List<? extends ParamValue<?>> params,
            ParameterData parameterData, QueryParameters queryParameters, String documentContext,
            String offlineDataSourceDocumentCacheKey) {
        return fetchFresh(documentId, params, queryParameters, documentContext, offlineDataSourceDocumentCacheKey)
                .doOnSuccess(fetched -> cacheDocument(fetched, params, parameterData, documentContext, false));
    }

    /** The document as the instance gives it now (offline: as the offline data keeps it), not kept. */
    public Single<FullDocumentNetworkModel> fetchFreshDocument(String documentId, List<? extends ParamValue<?>> params,
            ParameterData parameterData, QueryParameters queryParameters, String documentContext) {
        return fetchFresh(documentId, params, queryParameters, documentContext, null);
    }

    /** Fetches the document again (as fetchDocument) and hands it to its screen's observers. */
    public Single<FullDocumentNetworkModel> refreshFullDocument(String documentId, List<? extends ParamValue<?>> params,
            ParameterData parameterData, QueryParameters queryParameters, String documentContext,
            String offlineDataSourceDocumentCacheKey) {
        return fetchFresh(documentId, params, queryParameters, documentContext, offlineDataSourceDocumentCacheKey)
                .doOnSuccess(fetched -> cacheDocument(fetched, params, parameterData, documentContext, true));
    }

    @SuppressWarnings("unchecked")
    private Single<FullDocumentNetworkModel> fetchFresh(String documentId, List<? extends ParamValue<?>> params,
            QueryParameters queryParameters, String documentContext, String offlineDataSourceDocumentCacheKey) {
        return offlineModeController.isOffline()
                ? offlineDocumentRepository.get().fetchDocument(documentId, (List<ParamValue<?>>) params, queryParameters,
                        documentContext, offlineDataSourceDocumentCacheKey).toSingle()
                : serviceNow.getSyncComponent().fetchDocument(documentId, params, documentContext);
    }

    /**
     * Fetches the first page of the group {@code groupId} of the list document with the screen's
     * filter values (offline: as the offline data keeps the group), puts its items into that group
     * of the kept document and hands the document to the screen's observers again.
     */
    public Completable loadGroupItems(String groupId, String documentId, String documentName, String documentType,
            ParameterData parameterData, List<ServerParamValue<?>> filters, List<? extends ParamValue<?>> params,
            Boolean acceptedStale, boolean allowCache) {
        return fetchGroupPage(documentId, groupId, null, null, parameterData, filters, params)
                .doOnSuccess(fresh -> putGroupItems(documentId, groupId, fresh, false)).ignoreElement();
    }

    /**
     * Fetches the next page of the group (the one its pagination context names) as loadGroupItems does
     * and appends its items to that group of the kept document.
     */
    public Completable loadNextGroupPage(SGVGroup<ListTemplateItem> group, String documentId, ParameterData parameterData,
            List<ServerParamValue<?>> filters, List<? extends ParamValue<?>> params) {
        return fetchGroupPage(documentId, group.getId(), group.getPaginationContext(), null, parameterData, filters, params)
                .doOnSuccess(page -> putGroupItems(documentId, group.getId(), page, true)).ignoreElement();
    }

    /**
     * A page of the group of the list document (the page {@code paginationContext} names; the first
     * when null) with the screen's filter values, for a refresh to merge into its kept group.
     */
    @SuppressWarnings("unchecked")
    public Maybe<SGVGroup<ListTemplateItem>> fetchGroup(SGVGroup<ListTemplateItem> group, String documentId,
            List<? extends ParamValue<?>> params, List<? extends ServerParamValue<?>> filters, ParameterData parameterData,
            String requestContext, List<? extends ParamValue<?>> filterParams, boolean selectedItemInFirstPage,
            List<ItemView> itemViews, DocumentKey key, FullDocumentNetworkModel document, String paginationContext,
            String offlineDataSourceDocumentCacheKey) {
        return fetchGroupPage(documentId, group.getId(), paginationContext, offlineDataSourceDocumentCacheKey, parameterData,
                (List<ServerParamValue<?>>) filters, params).toMaybe();
    }

    @SuppressWarnings("unchecked")
    private Single<SGVGroup<ListTemplateItem>> fetchGroupPage(String documentId, String groupId, String paginationContext,
            String offlineDataSourceDocumentCacheKey, ParameterData parameterData, List<ServerParamValue<?>> filters, List<? extends ParamValue<?>> params) {
        return offlineModeController.isOffline()
                ? documentFetcher.get().fetchDocument(documentId, groupId, paginationContext, null, offlineDataSourceDocumentCacheKey, null, (List<ParamValue<?>>) params)
                        .flatMap(json -> serviceNow.getLocalStore().convertListTemplateGroups(json, documentId))
                : serviceNow.getSyncComponent().fetchGroup(documentId, groupId, paginationContext, filters, parameterData, params);
    }

    @SuppressWarnings("unchecked")
    private void putGroupItems(String documentId, String groupId, SGVGroup<ListTemplateItem> fresh, boolean append) {
        FullDocumentNetworkModel document = findCached(documentId);
        BaseTemplateModel template = document == null || document.getContent() == null ? null : document.getContent().getTemplate();
        if (!(template instanceof SGVTemplateModel)) {
            return;
        }
        SGVGroup<ListTemplateItem> group = ((SGVTemplateModel<SGVGroup<ListTemplateItem>, ListTemplateItem>) template).findGroup(groupId);
        if (group == null) {
            return;
        }
        if (append) {
            group.insertItemsAt(group.getItems().size(), fresh.getItems());
        } else {
            group.setItems(fresh.getItems());
        }
        group.setPaginationContext(fresh.getPaginationContext());
        group.setLast(fresh.isLast());
        group.setStateNormal();
        snapshotLiveData(documentId).postValue(new DocumentSnapshot(null, null, document));
    }

    /**
     * The template of the document: the one kept for these params and context at once, then the
     * fetched one when {@code reload} is set or none is kept.
     */
    public LiveData<TemplateModel> loadTemplate(String documentId, List<? extends ParamValue<?>> params,
            ParameterData parameterData, String documentContext, boolean reload) {
        MutableLiveData<TemplateModel> template = new MutableLiveData<>();
        boolean[] kept = {false};
        observeCachedTemplate(documentId, params, parameterData, documentContext, cached -> {
            kept[0] = true;
            template.postValue(cached);
        });
        if (reload || !kept[0]) {
            fetchDocument(documentId, params, parameterData, null, documentContext, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(document -> template.postValue(document.getContent() == null ? null : document.getContent().getTemplate()),
                            Timber::e);
        }
        return template;
    }

    /** The template of the document as {@link #fetchDocument} gives it; none when it comes without one. */
    public Maybe<TemplateModel> loadTemplate(String documentId, List<? extends ParamValue<?>> params,
            ParameterData parameterData, String documentContext) {
        return fetchDocument(documentId, params, parameterData, null, documentContext, null)
                .flatMapMaybe(document -> document.getTemplate() == null ? Maybe.empty() : Maybe.just((TemplateModel) document.getTemplate()));
    }

    /**
     * The document as the screens show it: a document that came with its template is taken as it
     * is, one without is fetched by its id.
     */
    public Single<FullDocumentNetworkModel> resolveDocument(FullDocumentNetworkModel document) {
        if (document.getContent() != null && document.getContent().getTemplate() != null) {
            return Single.just(document);
        }
        return fetchDocument(document.getId(), null, null, null, null, null);
    }

    /**
     * Refreshes the form screen's record item (offline: as the offline data rebuilds it from the
     * request context); the item reaches the observers of its screen's document.
     */
    public Observable<RefreshedItem> fetchRefreshedItems(String requestContext, String recordId,
            List<? extends ParamValue<?>> params) {
        Single<RefreshedItem> item = offlineModeController.isOffline()
                ? offlineRefreshedItemProvider.get().getRefreshedItem(requestContext, recordId, null)
                : serviceNow.getSyncComponent().getRefreshedItem(recordId);
        return item.subscribeOn(Schedulers.io()).doOnSuccess(this::postRefreshedItem).toObservable();
    }

    private void postRefreshedItem(RefreshedItem item) {
        if (item.getDocumentId() != null) {
            refreshedItemLiveData(item.getDocumentId()).postValue(item);
        }
    }

    /**
     * The alert that a form screen's alert redirection asks for. The API's screen id is non-null
     * (PerformanceTrackingRestService) but no caller names one: it is sent empty.
     */
    public Single<ScreenAlertResponseModel> fetchScreenAlert(ScreenAlertRedirectionModel redirection) {
        return serviceNow.getSyncComponent().getScreenAlert(redirection, "").subscribeOn(Schedulers.io());
    }

    /** The server filters of the screen {@code documentId}, fetched when the resource is. */
    public NetworkResource<SGFilterResponse> getFilters(String documentId) {
        return new NetworkResource<>(() -> serviceNow.getSyncComponent().getFilters(documentId));
    }

    /** The document as the offline data keeps it under its offline key (offline mode). */
    public Single<FullDocumentNetworkModel> getOfflineDocument(String documentId, String offlineDataSourceDocumentCacheKey) {
        return offlineDocumentRepository.get()
                .fetchDocument(documentId, null, null, null, offlineDataSourceDocumentCacheKey)
                .toSingle();
    }

    /**
     * The document the favorite {@code favoriteId} opens, requested again; kept, like any fetched
     * document, under the screen's params, parameter data and context.
     */
    public Single<FullDocumentNetworkModel> fetchFullDocument(String favoriteId, String documentId,
            List<? extends ParamValue<?>> params, ParameterData parameterData, QueryParameters queryParameters,
            String documentContext) {
        return serviceNow.getSyncComponent().getFavoriteDocument(favoriteId, true)
                .doOnSuccess(document -> cacheDocument(document, params, parameterData, documentContext, false));
    }

    /** The document the favorite {@code favoriteId} opens, as its navigation gives it. */
    public Single<FullDocumentNetworkModel> fetchDocumentBase(String favoriteId, QueryParameters queryParameters) {
        return serviceNow.getSyncComponent().getFavoriteDocument(favoriteId, false);
    }

    /**
     * The template of the document {@code documentId} fetched (fetchDocument) with these params in
     * this request context; offline, from the offline data under {@code cacheKey}.
     */
    public Single<TemplateModel> fetchTemplate(String documentId, List<? extends ParamValue<?>> params,
            String requestContext, String cacheKey) {
        return fetchDocument(documentId, params, null, null, requestContext, cacheKey)
                .map(document -> (TemplateModel) document.getTemplate());
    }

    /** Hands the template of the document cached under these params and context to the observer, if one is cached. */
    @SuppressWarnings("unchecked")
    public void observeCachedTemplate(String documentId, List<? extends ParamValue<?>> params, ParameterData parameterData,
            String documentContext, Observer<TemplateModel> observer) {
        FullDocumentNetworkModel document = getCachedDocument(
                documentKeyFactory.createKey(documentId, (List<ParamValue<?>>) params, parameterData, documentContext));
        if (document != null && document.getContent() != null && document.getContent().getTemplate() != null) {
            observer.onChanged(document.getContent().getTemplate());
        }
    }

    /**
     * Runs the write-back action on the screen {@code screenId}: the action's values as the
     * submitted form, with its parameter data and re-auth token.
     */
    public Single<AlertResponse> submitActionRequest(String screenId, List<? extends ParamValue<?>> screenParams,
            String masterItemId, int pageIndex, ActionManager.WriteBackAction action, boolean showAlerts) {
        PostWriteBackActionBody body = new PostWriteBackActionBody(screenId, null,
                submittedForm(action.getParams()), action.getParameterData());
        if (offlineModeController.isOffline()) {
            // Offline the offline scripts perform the action and it waits in the outbox until it is synced.
            return new OfflineWriteBackSender(serviceNow.getFeatureComponent(), outboxScheduler.get().getWriteBackDao(),
                    serviceNow.getGson(), serviceNow.getEnvironmentOrDefault())
                    .submitWriteBackAction(action.getActionMetadata(), action.getParams(), action.getRedirection(),
                            action.getFetchedParameterDocument(), Single.just(body))
                    .toSingle();
        }
        String actionId = action.getActionMetadata() == null ? null : action.getActionMetadata().getId();
        return serviceNow.getSyncComponent().postWriteBackAction(body, actionId, action.getReAuthToken());
    }

    /** Runs the write-back action {@code targetId} with these values and parameter data. */
    public Single<AlertResponse> submitParameters(int targetId, List<? extends ParamValue<?>> params,
            ParameterData parameterData) {
        PostWriteBackActionBody body = new PostWriteBackActionBody(null, null, submittedForm(params), parameterData);
        return serviceNow.getSyncComponent().postWriteBackAction(body, String.valueOf(targetId), null);
    }

    private SubmittedForm submittedForm(List<? extends ParamValue<?>> params) {
        SubmittedForm form = new SubmittedForm(null);
        form.setParams(offlineSnackbarBuilder.get().convertToServerParams(params));
        return form;
    }
}
