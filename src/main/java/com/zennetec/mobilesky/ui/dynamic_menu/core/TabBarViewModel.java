/*
 * Keeps the runtime state of a dynamic tab bar: the tabs, the selected index, each tab's fragment
 * stack and the badge counts. The constructor subscribes with observeForever to the tab bar models
 * combined with the theme LiveData, and to the offline state. A non-null tab bar model triggers
 * buildTabBarState on the computation scheduler, followed by applyTabState on the main thread. A
 * null model calls reset(). applyTabState folds the new snapshot into a TabState, starts badge
 * pulls and posts the state. Only when the tab list itself changes does it also post the selected
 * index, log the selection and possibly push a screen. UI callers drive selection with selectTab,
 * reselectTab and the refresh methods, and read the results through the LiveData getters.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.badge.BadgePullManager;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import app.ui.ColorUtils2;
import ui.lifecycle.ErrorReporter;
import attachment.CapabilityChecker;
import livedata.CombinedLiveData;
import livedata.SelectedIndexLiveData;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;
import timber.log.Timber;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import logging.EventLogger;

import theme.ThemeColors;

import id.Screen;
import id.TabNavigationModel;

public class TabBarViewModel {

    /**
     * Written only by onBadgeCountReceived and cleared by reset, so getTabModels returns null
     * until the first badge count arrives.
     */
    private List<TabModel> tabModels;
    /**
     * -1 means no tab is selected. It is the initial value and reset() posts it again.
     */
    private SelectedIndexLiveData selectedTabIndex = new SelectedIndexLiveData(-1);
    /**
     * Null before the first load and after reset(), so observers must handle a null TabState.
     */
    private MutableLiveData<TabState> tabState = new MutableLiveData<>();
    /**
     * Emits each non-null tab bar model. Because it is a PublishSubject, a subscriber only sees
     * models that arrive after it subscribes.
     */
    private PublishSubject<TabBarModel> tabBarSubject = PublishSubject.create();
    /**
     * Set on the first load from the selected index, by onTabModelSelected, and cleared by reset()
     * and by reselectTab(4) when tab ids exist.
     */
    private TabModel currentTabModel = null;
    /**
     * Starts out empty so that applyTabState can detect the first load from its empty tab pairs.
     */
    private TabBarState.Snapshot tabBarState = TabBarState.Empty.empty();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * When non-null, resolveTab replaces tabs whose type matches this model with a Tab built from
     * it. It stays set until setPendingTab is called again.
     */
    private TabModel pendingTabModel = null;

    final BadgePullManager badgeCounter;
    private final Context context;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ThemeColors> themeProvider;
    private final EventLogger eventLogger;
    private final TabBarState tabStateFactory;
    private final CapabilityChecker sessionState;
    private final DocumentRepository documentRepository;
    private final Provider<AnalyticsEventTracker> navigatorProvider;

    /**
     * Both subscriptions use observeForever and are never removed here, so this object keeps
     * receiving updates for as long as those LiveData sources hold a reference to it.
     */
    public TabBarViewModel(@NonNull Context context,
                    RepositoryFacade tabRepository,
                    Provider<AnalyticsTracker> analytics,
                    @NonNull Provider<ThemeColors> theme,
                    @NonNull LiveData<ThemeColors> appConfigLd,
                    @NonNull OfflineModeController session,
                    @NonNull EventLogger eventLogger,
                    @NonNull TabBarState tabStateFactory,
                    @NonNull CapabilityChecker sessionState,
                    @NonNull DocumentRepository documentRepository,
                    @NonNull Provider<AnalyticsEventTracker> navigatorProvider,
                    @NonNull BadgePullManager badgeCounter) {
        this.context = context;
        analyticsProvider = analytics;
        themeProvider = theme;
        this.eventLogger = eventLogger;
        this.tabStateFactory = tabStateFactory;
        this.sessionState = sessionState;
        this.documentRepository = documentRepository;
        this.navigatorProvider = navigatorProvider;
        this.badgeCounter = badgeCounter;
        // Pairs the tab bar model with the theme value so that a change to either one rebuilds the
        // state. onTabBarLoaded reads only the first item of the pair.
        new CombinedLiveData<>(tabRepository.getTabBarModels(),
                appConfigLd,
                null, null, null,
                Pair::new)
                .observeForever(this::onTabBarLoaded);
        session.getOfflineState().observeForever(isOffline -> onLoginStateChanged(sessionState, session, isOffline));
    }

    /**
     * A null pair, or a pair with a null model, is treated as a cleared tab bar and resets all
     * state.
     */
    private void onTabBarLoaded(Pair<TabBarModel, ThemeColors> modelAndTheme) {
        TabBarModel tabBarModel = modelAndTheme != null ? modelAndTheme.getFirst() : null;
        if (tabBarModel != null) {
            loadTabState(tabBarModel);
            // Emits as soon as the build has been started, so subscribers see the model before
            // applyTabState has updated tabState.
            tabBarSubject.onNext(tabBarModel);
        } else {
            reset();
        }
    }

    private void onLoginStateChanged(CapabilityChecker capabilityChecker, OfflineModeController session, Boolean isOffline) {
        // An unknown offline state is ignored, and nothing happens when the app goes back online.
        if (isOffline == null) return;
        // Refreshes only when the app is going offline and either document V2 is unsupported or
        // the session is offline-capable. For example, offline=true with V2 supported and not
        // offline-capable does nothing.
        if (isOffline && (!capabilityChecker.isDocumentV2Supported() || session.isOfflineCapable())) {
            refreshUnselectedTabs();
        }
    }

    private void loadTabState(TabBarModel tabBarModel) {
        // Captures the snapshot and the current model on the main thread, so the background build
        // uses the values as they were at this call.
        final TabBarState.Snapshot snapshot = tabBarState;
        final TabModel tabModel = currentTabModel;
        final Disposable subscription = Single
                .fromCallable(() -> buildTabBarState(tabBarModel, snapshot, tabModel))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newTabBarState -> applyTabState(tabBarModel, newTabBarState), ErrorReporter::e);
        // The subscription joins disposables, on which reset() calls clear().
        disposables.add(subscription);
    }

    @NonNull
    private TabBarState.Snapshot buildTabBarState(@NonNull TabBarModel tabBarModel, @NonNull TabBarState.Snapshot snapshot, @Nullable TabModel tabModel) {
        // A default pair is passed only when both the tab pairs and the tab ids are non-empty, and
        // it is always the pair at index 4. Otherwise null is passed.
        @Nullable Pair<Tab, FragmentStateStack> defaultTabPair = !snapshot.getTabPairs().isEmpty() && !snapshot.getTabIds().isEmpty() ? snapshot.getTabPairs().get(4) : null;
        return tabStateFactory.build(context, snapshot.getTabModels(), tabBarModel.getTabs(), tabModel, defaultTabPair);
    }

    private void applyTabState(TabBarModel tabBarModel, TabBarState.Snapshot newTabBarState) throws Exception {
        // Must be read before tabBarState is overwritten on the next line, otherwise a first load
        // would never be detected.
        final boolean firstLoad = tabBarState.getTabPairs().isEmpty();
        tabBarState = newTabBarState;
        // Folds the pairs into a fresh seed from createTabState by appending each pair's Tab.
        // Three pairs give tabs [t0, t1, t2]. blockingGet returns immediately because fromIterable
        // emits synchronously on this thread.
        TabState newTabState = Observable
                .fromIterable(newTabBarState.getTabPairs())
                .reduce(createTabState(tabBarModel), TabBarViewModel::appendTab)
                .blockingGet();
        // Posts only when the state differs under TabState.equals, which compares both the tab
        // list and the stored int.
        if (tabState.getValue() == null || !newTabState.equals(tabState.getValue())) {
            // A change in the int alone still posts the new state, but skips re-posting the
            // selection, logging and navigation.
            boolean tabsChanged = tabState.getValue() == null || !newTabState.getTabs().equals(tabState.getValue().getTabs());
            setupBadgeCounts(tabBarState.getTabModels(), newTabState.getTabs());
            tabState.postValue(newTabState);
            if (tabsChanged) {
                reportTabState(tabBarState);
                selectedTabIndex.postValue(tabBarState.getSelectedIndex());
                // Reads the tabBarState that was assigned above, not the previous one.
                trackTabSelected(tabBarState.getSelectedIndex());
                // Receives currentTabModel before the first-load assignment below, so on the first
                // load it is still whatever value it held before.
                navigateToScreenIfNeeded(currentTabModel, tabBarState);
            }
        }
        if (firstLoad && !tabBarState.getTabPairs().isEmpty()) {
            // Becomes null when the tab map has no entry for the selected index.
            currentTabModel = tabBarState.getTabMap().get(tabBarState.getSelectedIndex());
        }
    }

    private void navigateToScreenIfNeeded(TabModel currentTabModel, TabBarState.Snapshot tabBarState) {
        // Pushes a screen only when a current model exists, its analytics id appears among the
        // snapshot's analytics ids, and the selected index is 4.
        if (currentTabModel != null &&
                tabBarState.getAnalyticsIds(tabBarState.getTabIds()).contains(currentTabModel.getAnalyticsSysId()) &&
                tabBarState.getSelectedIndex() == 4) {
            FragmentStateStack defaultTab = tabBarState.getTabPairs().get(tabBarState.getSelectedIndex()).getSecond();
            defaultTab.pushScreen(DestinationFactory.fromTabModel(currentTabModel));
        }
    }

    /**
     * Runs on every posted state change, not only when the tab list changes. What repeated
     * startPull calls for the same id do is up to BadgePullManager.
     */
    private void setupBadgeCounts(List<TabModel> tabModels, List<Tab> tabs) {
        tabModels.forEach(tabModel -> setupBadgeCount(tabs, tabModels, tabModel));
    }

    private void setupBadgeCount(List<Tab> tabs, List<TabModel> tabModels, TabModel tabModel) {
        if (tabModel.getBadgeCountId() != null) {
            Timber.d("setting up badge count puller for %s", tabModel.getBadgeCountId());
            badgeCounter.startPull(tabModel.getBadgeCountId(), (badgeCount) ->
                    onBadgeCountReceived(tabModel, tabs, tabModels, badgeCount));
        }
    }

    private Unit onBadgeCountReceived(TabModel tabModel, List<Tab> tabs, List<TabModel> tabModels, Integer badgeCount) {
        Timber.d("received badge count %s", badgeCount);
        tabModel.currentBadgeCount = badgeCount;
        // Updates only the first tab whose id matches. The Tab object is changed in place, so the
        // TabState keeps the same identity.
        tabs.stream().filter(it -> tabModel.getId().equals(it.getId())).findFirst().ifPresent(tab -> tab.currentBadgeCount = badgeCount);
        this.tabModels = tabModels;
        // The tab bar shows the count once the state is posted again.
        tabState.postValue(tabState.getValue());
        return null;
    }

    private void trackTabSelected(int tabIndex) {
        List<Pair<Tab, FragmentStateStack>> tabPairs = tabBarState.getTabPairs();
        // Bounds-checks against the snapshot. With three pairs, an index of 3 or -1 logs nothing,
        // and a tab with a null analyticsTabSysId is skipped.
        if (!tabPairs.isEmpty() && tabIndex >= 0 && tabPairs.size() > tabIndex) {
            String selectedTabId = tabPairs.get(tabIndex).getFirst().analyticsTabSysId;
            if (selectedTabId != null) {
                eventLogger.logEvent(new Screen.AlpScreen(selectedTabId));
            }
        }
    }

    private void reportTabView(int newTabIndex) {
        // Goes through getTabAt, so the pending-tab substitution applies to what is reported. A
        // null tracker skips the report.
        final Tab tab = getTabAt(newTabIndex);
        final AnalyticsTracker tracker = analyticsProvider.get();
        if (tab != null && tracker != null) {
            tracker.trackOpenAppWithScope(tab.getAnalyticsTabSysId(), tab.getTitle(), tab.appScopeInfo);
        }
    }

    private void reportTabState(@NonNull TabBarState.Snapshot tabBarState) {
        eventLogger.logSelection(TabNavigationModel.SelectionEvent.of(tabBarState));
    }

    private void reset() {
        Timber.d("#clear");
        currentTabModel = null;
        tabStateFactory.clear();
        tabBarState = TabBarState.Empty.empty();
        selectedTabIndex.postValue(-1);
        tabState.postValue(null);
        badgeCounter.clear();
        // Cancels any build still in flight, so a stale applyTabState cannot overwrite the empty
        // state after the reset.
        disposables.clear();
        tabModels = null;
    }

    @NonNull
    private TabState createTabState(@NonNull TabBarModel tabBarModel) {
        return new TabState(
                ColorUtils2.parseColorOrDefault(tabBarModel.getColor(), themeProvider.get().getDefaultColor())
        );
    }

    @NonNull
    private Tab resolveTab(Tab tab) {
        // The Tab held in tabState is never replaced; callers receive a substitute only when the
        // pending model is set and the tab type equals the keyUrl string, ignoring case.
        if(pendingTabModel != null) {
            String tabType = tab.tabType;
            if (tabType != null && tabType.equalsIgnoreCase(context.getString(ResourceIds.keyUrl))) {
                tab = new Tab(pendingTabModel.getId(), pendingTabModel.getTitle(), pendingTabModel.getIconName(), pendingTabModel.getAnalyticsSysId(), pendingTabModel.getType().name(), pendingTabModel.getAppScopeInfo(), pendingTabModel.getBadgeCountId());
            }
        }
        return tab;
    }

    @NonNull
    private static TabState appendTab(@NonNull TabState newTabState, @NonNull Pair<Tab, FragmentStateStack> pair) {
        newTabState.getTabs().add(pair.getFirst());
        return newTabState;
    }

    private LiveData<FragmentState> tabDataFor(@NonNull Integer index) {
        if (index < 0 || index >= tabBarState.getTabPairs().size()) {
            // An out-of-range index, such as -1 after reset, yields a new LiveData that never
            // emits.
            return new MutableLiveData<>();
        }
        return tabBarState.getTabPairs().get(index).getSecond().getCurrentStateLiveData();
    }

    public void reselectTab(int tab) {
        // Forgets the current model only for index 4, and only when tab ids exist.
        if (tab == 4 && !tabBarState.getTabIds().isEmpty()) {
            currentTabModel = null;
        }
        if (tabBarState.getTabPairs().size() > tab) {
            FragmentStateStack fragmentStateStack = tabBarState.getTabPairs().get(tab).getSecond();
            fragmentStateStack.clearToRoot();
            trackTabSelected(tab);
        } else {
            Timber.e("Reselect tab trying to access index out of bounds");
        }
    }

    public void refreshAllTabs() {
        // Clears every stack to its root and logs a screen event for each tab in turn.
        for (int tab = 0; tab < tabBarState.getTabPairs().size(); tab++) {
            FragmentStateStack fragmentStateStack = tabBarState.getTabPairs().get(tab).getSecond();
            fragmentStateStack.clearToRoot();
            trackTabSelected(tab);
        }
    }

    public void refreshUnselectedTabs() {
        // When nothing is selected (-1), every tab is cleared.
        int selectedTab = selectedTabIndex.getIndex();
        for (int tab = 0; tab < tabBarState.getTabPairs().size(); tab++) {
            if (tab != selectedTab) {
                FragmentStateStack fragmentStateStack = tabBarState.getTabPairs().get(tab).getSecond();
                fragmentStateStack.clearToRoot();
                trackTabSelected(tab);
            }
        }
    }

    public void selectTab(int tab) {
        int oldTabIndex = selectedTabIndex.getIndex();
        if (tabState.getValue() != null && tab >= 0 && tab < tabState.getValue().getTabs().size()) {
            String analyticsTabId = tabState.getValue().getTabs().get(tab).getAnalyticsTabSysId();
            // fromIterable emits synchronously, so the first model whose analytics id matches is
            // handled inside this call. When no model matches, nothing changes.
            final Disposable subscription = Observable
                    .fromIterable(tabBarState.getTabModels())
                    .filter(model -> matchesAnalyticsId(analyticsTabId, model))
                    .take(1L)
                    .subscribe(this::onTabModelSelected, ErrorReporter::e);
            disposables.add(subscription);
        }
        // Reselecting the current index still runs the lookup above but skips posting, tracking
        // and reporting.
        if (tab != oldTabIndex) {
            selectedTabIndex.postValue(tab);
            trackTabSelected(tab);
            reportTabView(tab);
        }
    }

    private static boolean matchesAnalyticsId(String analyticsTabId, TabModel model) throws Exception {
        // Objects.equals makes a null id match a model whose id is also null.
        return Objects.equals(model.getAnalyticsSysId(), analyticsTabId);
    }

    public void setPendingTab(TabModel tabModel){
        pendingTabModel = tabModel;
    }

    /**
     * A ScreenTabModel sets the document scope from the metadata of its redirection's destination
     * document. Any other model clears the screen details. The tracker is fetched from the
     * provider on every call.
     */
    public void onTabModelSelected(TabModel model) {
        currentTabModel = model;
        if (model instanceof ScreenTabModel) {
            DocumentMetadata metadata = documentRepository.getDocumentMetadata(((ScreenTabModel) model).getRedirection().getDestinationDocumentId());
            navigatorProvider.get().setDocumentScope(metadata);
        } else {
            navigatorProvider.get().clearScreenDetails();
        }
    }

    public List<TabModel> getTabModels() {
        return tabModels;
    }

    @NonNull
    public ChartHeaderAdapter buildSelectionState() {
        Set<String> overflowTabTags = new HashSet<>();
        Set<String> rootTags = new HashSet<>();
        String selectedRootTag = "";
        for (int x = 0; x < tabBarState.getTabPairs().size(); x++) {
            FragmentStateStack fragmentStateStack = tabBarState.getTabPairs().get(x).getSecond();
            HashSet<String> tabTags = fragmentStateStack.getExistingTags();
            overflowTabTags.addAll(tabTags);
            if (x == selectedTabIndex.getIndex()) {
                rootTags.addAll(tabTags);
                selectedRootTag = fragmentStateStack.getRootTag();
            }
        }
        return new ChartHeaderAdapter(rootTags, overflowTabTags, selectedRootTag);
    }

    public FragmentStateStack getActiveTabViewModel() {
        int index = selectedTabIndex.getIndex();
        // Returns null when nothing is selected or when the index lies outside the current
        // snapshot.
        if (index >= 0 && index < tabBarState.getTabPairs().size()) {
            return tabBarState.getTabPairs().get(index).getSecond();
        }
        return null;
    }

    public LiveData<FragmentState> getSelectedTabData() {
        // Each call creates a new LiveData that switches to the selected stack's current state
        // whenever the index changes.
        return Transformations.switchMap(selectedTabIndex, this::tabDataFor);
    }

    @Nullable
    public Tab getCurrentTab() {
        int index = selectedTabIndex.getIndex();
        TabState state = tabState.getValue();
        if (state != null && !state.getTabs().isEmpty() && index >= 0 && index < state.getTabs().size()) {
            Tab tab = state.getTabs().get(index);
            if (tab != null) {
                return resolveTab(tab);
            }
        }
        return null;
    }

    /**
     * Exposes the subject itself, so a caller can also push values into it.
     */
    public PublishSubject<TabBarModel> getTabBarSubject() {
        return tabBarSubject;
    }

    public SelectedIndexLiveData getSelectedTabIndex() {
        return selectedTabIndex;
    }

    public LiveData<TabState> getTabState() {
        return tabState;
    }

    public Tab getTabAt(int index) {
        // Returns null for an out-of-range index or when there is no state, and otherwise a tab
        // that may have been substituted by resolveTab.
        TabState state = tabState.getValue();
        if (state != null && !state.getTabs().isEmpty() && index >= 0 && index < state.getTabs().size()) {
            Tab tab = state.getTabs().get(index);
            if (tab != null) {
                return resolveTab(tab);
            }
        }
        return null;
    }

    public FragmentState getActiveTabState() {
        // Returns null when no valid tab is selected.
        FragmentStateStack viewModel = getActiveTabViewModel();
        if (viewModel == null) {
            return null;
        }
        return viewModel.getRootState();
    }
}
