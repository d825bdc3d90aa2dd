/*
 * Shows a list document screen and connects its list, header, tabs, footer and toolbar to a
 * ListTemplateViewModel. The static factories pack the document's identity and parameters into the
 * arguments bundle. setupArguments creates the view model, and initViewModel starts loading either
 * from request parameters or from a template model carried in the arguments. onCreateView inflates
 * the data binding and builds the adapters and listeners. observeFavoriteState then routes the
 * view model's LiveData into onPageLoaded, updateTabs, onModelLoaded and the footer state. Clicks,
 * action buttons and tab changes flow back into the view model and the analytics tracker, so the
 * view model is the shared state behind every screen element.
 */
package app.documents.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ActivityListtemplatedetailsBinding;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.filters.ui.BaseItemStreamFragment;

import app.injection3.PerformanceTrackerFacade;


import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceNowManager;

import app.accessibility4.VideoPlaybackRegistry;
import app.accessibility4.EndlessScrollListener;

import sgv.viewholder.ResultsAdapter;

import app.resources2.OfflineModeController;
import app.resources2.R;

import app.footer.ActionListener;
import app.footer.FooterController;

import app.trace.TraceMetadataBundle;
import app.trace.TraceMetadataFactory;

import javax.inject.Provider;

import app.settings.props.CompactModeSettings;

import app.offline3.OfflineFeatures;

import app.util.ToolbarFocusHelper;

import adapters.ActionHandler;

import jaldanix.ActionsBottomSheetFragment;

import logging.Logger;

import org.parceler.Parcels;

/**
 * Item callbacks from both adapters, tab selection, footer actions and action-sheet actions all
 * land in this one class, and each one is forwarded to the view model or the analytics tracker.
 */
public class DocumentListFragment extends BaseItemStreamFragment<ListTemplateItem>
        implements ActionHandler, ResultsAdapter.ItemActionCallback<ListTemplateItem>, TabLayout.OnTabSelectedListener, ActionListener {

    /**
     * newInstanceWithParams never writes this key. If a bundle has other keys but lacks this one,
     * Bundle.getInt returns 0, so getOrdinal reports 0 rather than -1.
     */
    private static final String ARG_ORDINAL = "ARG_ORDINAL";
    /**
     * When the key is absent, getBoolean returns false, so notifyOrdinalSelected does nothing for
     * fragments built by newInstanceWithParams.
     */
    private static final String ARG_IS_DYNAMIC = "ARG_IS_DYNAMIC";

    /**
     * Only setupArguments reads this, to build the fragment-scoped ListTemplateViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    DocumentRepository documentRepository;
    @Inject
    TabBarViewModel destinationLauncher;
    @Inject
    IntentFactory intentFactory;
    @Inject
    ReleaseCodename documentState;
    /**
     * Receives the one-time trace bundle in loadPageIfNeeded and is also handed to the main
     * adapter and to viewModel.applyIcon.
     */
    @Inject
    PerformanceTrackerFacade loader;
    /**
     * Its offline flag feeds the favorites decision and the OFFLINE_MODE value of every analytics
     * event sent here.
     */
    @Inject
    OfflineModeController networkManager;
    /**
     * Resolved only inside trackTabSelected, so no resolver is obtained until a tab is selected.
     */
    @Inject
    Provider<AppScopeResolver> appScopeResolverProvider;
    @Inject
    protected ServiceNowManager serviceNow;
    /**
     * Passed to both ResultsAdapter instances together with the theme provider.
     */
    @Inject
    CompactModeSettings resourceProvider;
    /**
     * Only the value held when an adapter is built is passed on; later emissions do not reach
     * adapters that already exist.
     */
    @Inject
    LiveData<Boolean> windowInsetsChangedLiveData;
    /**
     * Set in onCreateView and cleared in onDestroyView. Every method that touches it directly
     * assumes a live view; only applyToolbarStyle checks it for null.
     */
    private ActivityListtemplatedetailsBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider, so it survives view recreation, which
     * initViewModel relies on through its initialized and loaded flags.
     */
    protected ListTemplateViewModel viewModel;
    @Inject
    protected FooterController footerController;
    /**
     * The main list adapter. onPageLoaded feeds it whole page states, and theme changes make it
     * rebind every row.
     */
    private ResultsAdapter adapter;
    /**
     * Feeds the header recycler from the template's header group, filled in populateHeader.
     */
    private ResultsAdapter documentsHeaderAdapter;
    /**
     * Optional. When set, it is told about every ListTemplateModel that reaches onModelLoaded.
     */
    private BaseTemplateModel.TemplateListener templateListener;
    /**
     * Stays null unless setupRecyclerView gets true, which is why onPageLoaded and onTabSelected
     * check it before use.
     */
    private EndlessScrollListener scrollListener;
    /**
     * Cleared by loadPageIfNeeded after the trace metadata is sent, so it is sent once per
     * fragment instance.
     */
    private boolean waitingForInitialPageLoad = true;

    /**
     * Create a new instance from bundle
     *
     * @param argBundle the bundle data
     * @return the LIST fragment instance
     */
    public static DocumentListFragment newInstanceFromBundle(Bundle argBundle) {
        // newInstanceWithParams never writes TEMPLATE_MODEL, ARG_ORDINAL or ARG_IS_DYNAMIC. A
        // static or dynamic list therefore needs a bundle built by the caller and passed in here.
        DocumentListFragment fragment = new DocumentListFragment();
        fragment.setArguments(argBundle);
        return fragment;
    }

    /**
     * Create a new fragment instance
     *
     * @param documentId the document id
     * @param params the params
     * @param parameterData the parameter data
     * @param documentContext the document context
     * @param previousDocId the previous document id
     * @param autoRedirectionItemId the auto redirection item id
     * @param displayHomeAsUpEnabled the display home as up enabled
     * @param favoritesId the favorites id
     * @param filters the filters
     * @param offlineDataSourceDocumentCacheKey the offline data source document cache key
     * @return document list fragment
     */
    public static DocumentListFragment newInstanceWithParams(String documentId,
                                                             List<? extends ParamValue<?>> params,
                                                             ParameterData parameterData,
                                                             String documentContext,
                                                             String previousDocId,
                                                             String autoRedirectionItemId,
                                                             boolean displayHomeAsUpEnabled,
                                                             String favoritesId,
                                                             List<ListParamFilterValue> filters,
                                                             String offlineDataSourceDocumentCacheKey) {
        DocumentListFragment fragment = new DocumentListFragment();
        Bundle argBundle = new Bundle();
        // The keys are plain string literals. newDestination repeats DOCUMENT_ID and
        // DOCUMENT_CONTEXT, so a renamed key must change in both places.
        argBundle.putString("DOCUMENT_ID", documentId);
        // Params and filters go through ParamValue.wrapParcelList, while the parameter data uses
        // Parceler, so each must be unwrapped the matching way when read back.
        argBundle.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params));
        argBundle.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData));
        argBundle.putString("DOCUMENT_CONTEXT", documentContext);
        argBundle.putString("PREVIOUS_DOCUMENT_ID", previousDocId);
        argBundle.putString("FAVORITE_ID", favoritesId);
        argBundle.putString("AUTO_REDIRECTION_ITEM_ID", autoRedirectionItemId);
        argBundle.putParcelable("ARG_DOCUMENT_FILTERS", ParamValue.wrapParcelList(filters));
        argBundle.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", displayHomeAsUpEnabled);
        argBundle.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        fragment.setArguments(argBundle);
        return fragment;
    }

    /**
     * Gets ordinal.
     *
     * @return the ordinal, or -1 without arguments
     */
    private int getOrdinal() {
        // An empty bundle is logged and yields -1. A bundle without the ordinal key yields 0
        // instead.
        Bundle args = getSafeArguments();
        if (args.isEmpty()) {
            Logger.e("Fragment without arguments");
            return -1;
        } else {
            return args.getInt(ARG_ORDINAL);
        }
    }

    /**
     * Gets template model.
     *
     * @return the template model
     */
    private ListTemplateModel getTemplateModel() {
        Bundle args = getSafeArguments();
        // The empty case is only logged: the method still goes on to read TEMPLATE_MODEL from the
        // same bundle.
        if (args.isEmpty()) {
            Logger.e("Fragment without arguments");
        }

        return Parcels.unwrap(args.getParcelable("TEMPLATE_MODEL"));
    }

    /**
     * Reads the dynamic flag from the arguments
     *
     * @return the value of the dynamic flag
     */
    private boolean isDynamic() {
        Bundle args = getSafeArguments();
        // The empty case is only logged, and the flag then reads as false.
        if (args.isEmpty()) {
            Logger.e("Fragment without arguments");
        }

        return args.getBoolean(ARG_IS_DYNAMIC);
    }

    /**
     * Whether favorites are enabled for the given document
     */
    private boolean isFavoriteEnabled(String templateId) {
        // Offline, a redirection document never allows favorites, and any other document defers to
        // the offline feature check. Online, only the properties store's favorites flag counts.
        // For example, online with no properties store gives false.
        if (networkManager.isOffline()) {
            if (isRedirectionDocument(templateId)) {
                return false;
            } else {
                return OfflineFeatures.isOfflineOrServerEnabled(networkManager, serviceNow.getPropertiesStore());
            }
        } else {
            // A null properties store means favorites are off while online.
            return serviceNow.getPropertiesStore() != null
                    ? serviceNow.getPropertiesStore().isFavoritesEnabled() : false;
        }
    }

    /**
     * Whether the document uses the redirections template
     */
    private boolean isRedirectionDocument(String id) {
        // A document with no metadata in the repository is treated as not being a redirection
        // document.
        DocumentMetadata metadata = documentRepository.getDocumentMetadata(id);
        return metadata != null && metadata.getTemplateType() == TemplateType.REDIRECTIONS;
    }

    /**
     * Gets the analytics
     */
    private static AnalyticsEventTracker getAnalyticsForList(DocumentListFragment fragment) {
        // Used inside a lambda in setupRecyclerView, so the tracker is fetched each time the
        // adapter asks for it, not captured once when the adapter is built.
        return fragment.getAnalyticsTracker();
    }

    /**
     * Scroll the list view to the given position
     *
     * @param position
     */
    private void scrollListTo(int position) {
        // Jumps without animation. The main adapter calls it through its onScrollToPosition
        // callback.
        getListRecycler().scrollToPosition(position);
    }

    /**
     * Asks the view model to retry
     */
    private void onRefreshRequested() {
        // Wired to the main adapter's retry row only when the list is pageable.
        viewModel.retry();
    }

    /**
     * On the end of list on scrolling
     *
     * @param offset
     * @param pageSize
     */
    private void onScrolledToEnd(int offset, int pageSize) {
        // offset and pageSize are ignored; the view model tracks its own paging position. Static
        // lists never ask for another page.
        if (isNotStatic()) {
            viewModel.loadNextPage();
        }
    }

    /**
     * Reloads the selected document when requested
     *
     * @param visible
     */
    private void onRetryRequested(Boolean visible) {
        // Only a true signal reloads the current document; false is ignored.
        if (visible) {
            viewModel.reloadDocument(getDocumentId());
        }
    }

    /**
     * Update the footer visibility
     *
     * @param isLoading
     */
    private void updatePaginationState(Boolean isLoading) {
        // While a load runs, the footer stays hidden until paging is complete, even if it has
        // buttons. For example, with buttons present and a next page still loading, it is hidden;
        // once loading stops, it shows again.
        if (isLoading) {
            viewModel.setFooterVisible(footerController.hasButtons()
                    && viewModel.getPagingState().isComplete());
        } else {
            viewModel.setFooterVisible(footerController.hasButtons());
        }
    }

    /**
     * Refresh both adapters when the theme colors change
     *
     * @param colorsModel
     */
    private void onItemsChanged(ThemeColors colorsModel) {
        // A full rebind lets every visible row redraw with the new theme colors. The null checks
        // cover theme emissions that arrive before the adapters exist.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (documentsHeaderAdapter != null) {
            documentsHeaderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Load the template for the body view
     *
     * @param templateModel
     */
    private void onModelLoaded(TemplateModel templateModel) {
        // Any other template type hides the footer. A list template notifies the listener, fills
        // the header, and binds the footer with this fragment as its listener.
        if (templateModel instanceof ListTemplateModel) {
            ListTemplateModel model = (ListTemplateModel) templateModel;

            if (templateListener != null) {
                templateListener.onTemplateLoaded(model);
            }

            populateHeader(model);
            footerController.bind(model.getFooter(), null, DocumentListFragment.this);
        } else {
            viewModel.setFooterVisible(false);
        }
    }

    /**
     * On retry click
     *
     * @param view
     */
    private void onRetryClick(View view) {
        // Subtitle clicks reload through loadItems, which also scrolls to the top if the refresh
        // starts.
        loadItems();
    }

    /**
     * On header click
     *
     * @param view
     */
    private void onErrorRetryClick(View view) {
        // Header clicks take the same reload path as subtitle clicks.
        loadItems();
    }

    /**
     * Update the header background
     *
     * @param colors
     */
    private void applyHeaderTint(ThemeColors colors) {
        // With no context, for example after detach, the header keeps its current background.
        Context context = getContext();
        if (context != null) {
            Drawable headerBackground = AppCompatResources.getDrawable(context, R.drawable.header_background);
            if (headerBackground != null) {
                // The header background drawable is tinted with the theme's primary color before
                // it is applied.
                headerBackground.setTint(colors.getPrimaryColor());
                binding.header.setBackgroundDrawable(headerBackground);
            }
        }
    }

    /**
     * Reset the scroll view to top
     * @param view
     */
    private void onScrollTopClick(View view) {
        // The scroll-to-top button reloads rather than just scrolling. The list reaches position 0
        // only if loadItems actually starts a refresh.
        loadItems();
    }

    /**
     * Gets analytics for header
     */
    private static AnalyticsEventTracker getAnalyticsForHeader(DocumentListFragment fragment) {
        // Lets the header adapter fetch the tracker lazily, the same way getAnalyticsForList does
        // for the main list.
        return fragment.getAnalyticsTracker();
    }

    /**
     * Passes the ordinal to the view model for dynamic documents
     */
    private void notifyOrdinalSelected() {
        // Reports the ordinal only for dynamic fragments. With no arguments at all, getOrdinal
        // would pass -1.
        if (viewModel != null && isDynamic()) {
            viewModel.setActiveIndex(getOrdinal());
        }
    }

    /**
     * Sends the trace metadata once for the first page
     */
    private void loadPageIfNeeded() {
        // A favorite id selects the favorite trace; otherwise the document id trace is used. If
        // loader is null, the flag stays true so a later page state can still send the trace.
        if (waitingForInitialPageLoad && loader != null) {
            TraceMetadataBundle b = (getFavoriteId() == null)
                    ? TraceMetadataFactory.INSTANCE.createDocumentIdTrace(getDocumentId())
                    : TraceMetadataFactory.INSTANCE.createFavoriteTrace(getFavoriteId());
            loader.sendMetadataBundle(b);

            waitingForInitialPageLoad = false;
        }
    }

    /**
     * Track the actions
     * @param buttonModel
     */
    private void trackActionButtonClick(ActionButtonModel buttonModel) {
        AnalyticsEventTracker analytics = getAnalyticsTracker();
        if (analytics != null && buttonModel != null) {
            // Tagged with the LIST screen type, the previous document id and the offline flag.
            // Nothing is sent when there is no tracker or no button model.
            analytics.trackActionSheetTap(AnalyticsEventTracker.ScreenType.LIST, buttonModel, getPreviousDocumentId(), networkManager.isOffline());
        }
    }

    /**
     * Track the tab selected event
     *
     * @param position
     */
    private void trackTabSelected(int position) {
        AnalyticsEventTracker analytics = getAnalyticsTracker();
        if (analytics != null) {
            Map<String, Object> parameters = new HashMap<>();
            // The segment id and name come from the view model's current group, so they describe
            // the newly selected tab.
            parameters.put(AnalyticsEventTracker.EventKey.SEGMENT_ID.getKeyString(), getSegmentId());
            parameters.put(AnalyticsEventTracker.EventKey.SEGMENT_NAME.getKeyString(), getSegmentName());
            parameters.put(AnalyticsEventTracker.EventKey.SEGMENT_ORDER.getKeyString(), position + 1); //since the position is 0 based
            parameters.put(AnalyticsEventTracker.EventKey.OFFLINE_MODE.getKeyString(), networkManager.isOffline());

            // Screen name, id and type are added only when a document id exists and its metadata
            // is found. Scope fields also need a resolver and scope info, so any of these keys can
            // be missing from the event.
            String docId = getDocumentId();
            if (docId != null) {
                DocumentMetadata metadata = documentRepository.getDocumentMetadata(docId);
                if (metadata != null) {
                    parameters.put(AnalyticsEventTracker.EventKey.SCREEN_NAME.getKeyString(), metadata.getName());
                    parameters.put(AnalyticsEventTracker.EventKey.SCREEN_ID.getKeyString(), metadata.getId());
                    parameters.put(AnalyticsEventTracker.EventKey.SCREEN_TYPE.getKeyString(), AnalyticsEventTracker.ScreenType.LIST.getValue());

                    if (appScopeResolverProvider.get() != null) {
                        AppScopeInfo appScopeInfo = appScopeResolverProvider.get().getAppScopeInfoForDocument(docId);
                        if (appScopeInfo != null) {
                            parameters.put(AnalyticsEventTracker.EventKey.SCOPE_ID.getKeyString(), appScopeInfo.getScope());
                            parameters.put(AnalyticsEventTracker.EventKey.SCOPE_NAME.getKeyString(), appScopeInfo.getName());
                        }
                    }
                }
            }

            // This is the only event built here that goes through queueOrTrackEvent; the other
            // events call track methods directly.
            analytics.queueOrTrackEvent(AnalyticsEventTracker.AnalyticsEvent.LIST_SEGMENT_OPEN.getEventString(), parameters);
        }
    }

    /**
     * Create a destination screen object and prepares the bundle
     *
     * @param docId
     * @param context
     */
    public static DestinationScreen newDestination(String docId, String context) {
        // Carries only the document id and context, so a list opened through this destination has
        // no params, filters or favorite id.
        Bundle bundle = new Bundle();
        bundle.putString("DOCUMENT_ID", docId);
        bundle.putString("DOCUMENT_CONTEXT", context);
        return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.LIST, bundle);
    }

    @Override
    public boolean isTopLevel() {
        // An embedded list reports itself as top level.
        return isEmbedded();
    }

    @Override
    public void onSheetDismissed() { }

    /**
     * Read by trackTabSelected right after setActiveGroup, so it reflects the newly selected
     * group.
     */
    protected String getSegmentId() {
        return viewModel.getCurrentGroupId();
    }

    /**
     * The footer container segment
     */
    public ViewGroup getFooterContainer() {
        // Attached to the footer controller in setupFooter.
        return binding.footerContainer;
    }

    @Override
    public UrlModel createUrlModel(String fullDocId) {
        return null;
    }

    /**
     * Returns the container that hosts the empty state view
     */
    public ViewGroup getHeaderContainer() {
        // Despite its name, this returns the empty state container, which onEmptyStateViewCreated
        // fills.
        return binding.emptyStateContainer;
    }

    protected String getSegmentName() {
        return viewModel.getCurrentGroupName();
    }

    /**
     * Returns the tab layout segment view
     */
    public TabLayout getTabLayout() {
        return binding.tabLayout;
    }

    /**
     * Returns the header recycler view
     */
    public RecyclerView getHeaderRecycler() {
        return binding.headerList;
    }

    /**
     * Returns recycler view for list
     */
    public RecyclerView getListRecycler() {
        return binding.list;
    }

    /**
     * Returns the refresh layout view
     */
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void onEmptyStateViewCreated(View emptyView, EmptyStateModel emptyStateModel) {
        // The ordinal is reported first. Any earlier empty view is then removed, so the container
        // holds exactly one centered view.
        notifyOrdinalSelected();
        getHeaderContainer().removeAllViews();
        getHeaderContainer().addView(emptyView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    @Override
    public ListTemplateViewModel createViewModel() {
        // Returns the instance made in setupArguments, so it is null if called before that.
        return viewModel;
    }

    protected void setupToolbar() {
        // An embedded list hides its toolbar and takes no action bar. Otherwise the cast requires
        // the host to be an AppCompatActivity.
        if (isEmbedded()) {
            binding.toolbarLayout.toolbar.setVisibility(View.GONE);
        } else {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            activity.setSupportActionBar(binding.toolbarLayout.toolbar);
            // The first title comes from the view model; later titles arrive through
            // onScreenTitle.
            binding.toolbarLayout.toolbarTitle.setText(viewModel.getDocumentTitle());
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                setupToolbar(supportActionBar, binding.toolbarLayout.toolbarTitle);
            }
        }
    }

    /**
     * Sets up the stream view
     *
     * @param pageable
     */
    protected void setupRecyclerView(boolean pageable) {
        // Both callbacks and the tracker supplier refer back to this fragment. Only the main
        // adapter gets the action handler, the action listener, swipe support and the performance
        // tracker.
        adapter = new ResultsAdapter(themeProvider, resourceProvider, windowInsetsChangedLiveData.getValue(), () -> getAnalyticsForList(DocumentListFragment.this));
        adapter.setItemActionCallback(this);
        adapter.setTracker(loader);
        adapter.setProperties(serviceNow != null
                ? serviceNow.getPropertiesStore() : null);
        adapter.setActionHandler(this);
        adapter.setOnScrollToPosition(position -> DocumentListFragment.this.scrollListTo(position));
        adapter.setActionListener(this);
        adapter.setSwipeEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getListRecycler().setLayoutManager(layoutManager);
        getListRecycler().setAdapter(adapter);
        // With no item animator, page submissions and theme rebinds redraw rows without change
        // animations.
        getListRecycler().setItemAnimator(null);
        // Touches are not split between rows, so two items cannot be pressed at the same time.
        getListRecycler().setMotionEventSplittingEnabled(false);

        // Only a pageable list gets the retry row callback and the endless scroll listener that
        // asks for further pages.
        if (pageable) {
            adapter.setOnRetryListener(() -> DocumentListFragment.this.onRefreshRequested());
            scrollListener = new EndlessScrollListener(layoutManager, (offset, pageSize) -> DocumentListFragment.this.onScrolledToEnd(offset, pageSize), new EndlessScrollListener.VisibleRangeListener() {
                @Override
                public void onPositionChanged(int firstVisibleItem, int visibleItemCount) {
                    // Only the count of visible items is published; the first visible position is
                    // ignored.
                    viewModel.publishSelection(visibleItemCount);
                }

                @Override
                public void onPositionSettled(int firstVisibleItem, int lastVisibleItem) {
                }
            });
            getListRecycler().addOnScrollListener(scrollListener);
        }

        // Every scroll state change, whether dragging, settling or idle, pauses all registered
        // video playback.
        getListRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                VideoPlaybackRegistry.INSTANCE.pauseAll();
            }
        });
    }

    @Override
    public String getAnalyticsScreenType() {
        return AnalyticsEventTracker.ScreenType.LIST.getValue();
    }

    /**
     * Set refresh
     */
    protected void setupRefresh() {
        // Pull-to-refresh is disabled for static lists. A pull calls loadItems, which refreshes
        // only when connected.
        getRefreshLayout().setEnabled(isNotStatic());
        getRefreshLayout().setOnRefreshListener(this::loadItems);
    }

    /**
     * Set tabs segment view
     */
    protected void setupTabs() {
        // Only the listener is set here. Tabs themselves come later from updateTabs, which adds
        // them without selecting them.
        getTabLayout().addOnTabSelectedListener(this);
    }

    @Override
    public boolean isItemClickable(ListTemplateItem item) {
        // An item with neither an action model nor buttons is not clickable.
        return item.getActionModel() != null || hasItemActions(item);
    }

    /** Whether the item has action buttons, which a click lists in the actions sheet. */
    private static boolean hasItemActions(ListTemplateItem item) {
        // Both a null button list and an empty one count as having no actions.
        return item.getButtons() != null && !item.getButtons().isEmpty();
    }

    @Override
    public void onRedirect(Redirection redirection) {

    }

    @Override
    public void onWriteBackTriggered(String uri, String origin, String label) {
        AnalyticsEventTracker analyticsEventTracker = getAnalyticsTracker();
        if (analyticsEventTracker != null) {
            // Confirms a write-back with the LIST screen type and the current offline flag.
            analyticsEventTracker.trackActionConfirmation(uri, origin, label, networkManager.isOffline(), AnalyticsEventTracker.ScreenType.LIST);
        }
    }

    @Override
    protected void observeFavoriteState() {

        // Each observer is bound to the view lifecycle owner, so it stops when the view is
        // destroyed even though the view model lives on.
        super.observeFavoriteState();

        viewModel.getTitleLiveData().observe(getViewLifecycleOwner(), this::onScreenTitle);
        viewModel.getStateLiveData().observe(getViewLifecycleOwner(), this::onPageLoaded);
        viewModel.getGroupTitles().observe(getViewLifecycleOwner(), this::updateTabs);
        viewModel.getTemplateLiveData().observe(getViewLifecycleOwner(), templateModel -> onModelLoaded(templateModel));
        // Emissions on the items stream are treated as clicks: each one selects that item and runs
        // the base class's onItemClicked.
        viewModel.getItemsLiveData().observe(getViewLifecycleOwner(), this::onItemClick);
        viewModel.getRefreshSignal().observe(getViewLifecycleOwner(), visible -> onRetryRequested(visible));
        viewModel.getNetworkErrorState().observeTrigger(getViewLifecycleOwner(), this::showConnectionWarning);
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), isLoading -> updatePaginationState(isLoading));
        // The theme is observed here to rebind the adapters and again in onCreateView to tint the
        // header.
        screenStyleData.observe(getViewLifecycleOwner(), colors -> onItemsChanged(colors));
    }

    @Override
    protected void loadItems() {
        // The list scrolls to the top only when refreshIfConnected returns true; otherwise the
        // position is left as it is.
        if (viewModel.refreshIfConnected()) {
            getListRecycler().smoothScrollToPosition(0);
        }
    }

    public void applyToolbarStyle() {
        // Copies the field to a local first, so the method does nothing once onDestroyView has
        // cleared the binding.
        ActivityListtemplatedetailsBinding binding = this.binding;
        if (binding != null) {
            ToolbarFocusHelper.focusFirstImageButton(binding.toolbarLayout.toolbar, getContext());
        }
    }

    @Override
    public void onEvent(String tag, Map<String, Object> data) { }

    @Override
    public void onAction(ActionModel actionModel, String gestureType, String offline) {
        // Only redirection actions are handled, and only for analytics; this method neither
        // performs the redirection nor reacts to any other action type.
        if (actionModel.getType() == ActionType.REDIRECTION) {
            RedirectionActionModel redirectionActionModel = (RedirectionActionModel) actionModel;
            Redirection.Destination destination = redirectionActionModel.getRedirection().getDestination();

            AnalyticsEventTracker analyticsEventTracker = getAnalyticsTracker();
            if (analyticsEventTracker != null) {

                Map<String, Object> parameters = new HashMap<>();
                parameters.put(AnalyticsEventTracker.EventKey.FUNCTION_NAME.getKeyString(), redirectionActionModel.getName());
                parameters.put(AnalyticsEventTracker.EventKey.SCREEN_TYPE_TRIGGER.getKeyString(), analyticsEventTracker.getCurrentScreenType());
                parameters.put(AnalyticsEventTracker.EventKey.SWIPE.getKeyString(), gestureType);
                parameters.put(AnalyticsEventTracker.EventKey.OFFLINE_MODE.getKeyString(), networkManager.isOffline());

                // FUNCTION_ID comes from the model's id when it is non-empty, otherwise from the
                // destination's action id. With neither available, the key is left out.
                if (redirectionActionModel.getId() != null && !redirectionActionModel.getId().isEmpty()) {
                    parameters.put(AnalyticsEventTracker.EventKey.FUNCTION_ID.getKeyString(), redirectionActionModel.getId());
                } else if (destination != null) {
                    parameters.put(AnalyticsEventTracker.EventKey.FUNCTION_ID.getKeyString(), destination.getActionId());
                }

                analyticsEventTracker.addScopeProperties(redirectionActionModel.getActionAppScopeInfo(), parameters);
                analyticsEventTracker.trackScreenEvent(AnalyticsEventTracker.AnalyticsEvent.SWIPE_ACTION.getEventString(), parameters);
                analyticsEventTracker.sendScreenTitle(redirectionActionModel.getRedirection().getTitle());
            }

        }
    }

    @Override
    public void onItemAction(ListTemplateItem item, ActionModel actionModel, boolean isSearch) {
        // The item is selected even when there is no action to run.
        viewModel.onItemSelected(item);
        if (actionModel == null) {
            return;
        }

        // Attachments go to handleAttachmentAction. They skip the last-opened bookkeeping, the
        // ordinal report and the card tap tracking.
        if (actionModel.getType() == ActionType.ATTACHMENT) {
            handleAttachmentAction((AttachmentActionModel) actionModel);
        } else {
            if (item != null) {
                // The item id and view id are stored before the action is submitted, so the view
                // model knows which row opened it.
                viewModel.setLastOpenedItem(item.getId(), item.getViewId());
            }

            notifyOrdinalSelected();
            viewModel.submitAction(actionModel);

            AnalyticsEventTracker analyticsEventTracker = getAnalyticsTracker();
            // Taps that came from search, and any action that is not a redirection, are submitted
            // but not tracked.
            if (!isSearch && analyticsEventTracker != null && actionModel instanceof RedirectionActionModel) {
                analyticsEventTracker.trackCardFunctionTap((RedirectionActionModel) actionModel, networkManager.isOffline());
            }
        }
    }

    @Override
    public void onActionSelected(ActionModel action, ActionButtonModel actionButtonModel) {
        // A null action returns before tracking, so it produces no analytics event.
        if (action == null) {
            return;
        }

        trackActionButtonClick(actionButtonModel);

        if (action.getType() == ActionType.ATTACHMENT) {
            handleAttachmentAction((AttachmentActionModel) action);
        } else {
            viewModel.submitAction(action);
        }
    }

    @Override
    public void onItemClick(ListTemplateItem item) {
        // The selection is recorded first, then the base class click handling runs.
        viewModel.onItemSelected(item);
        onItemClicked(item);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();

        // The view model can outlive the view, so loading starts only on one its constructor has
        // initialized and that is not loaded yet. A recreated view then reuses the data already held.
        if (viewModel.initialized && !viewModel.loaded) {
            // TextUtils.equals treats two nulls as equal. For example, document "A" with previous
            // "B" passes "A", while "A" with previous "A", or null with null, passes null.
            String scopeId = !TextUtils.equals(getDocumentId(), getPreviousDocumentId()) ? getDocumentId() : null;
            // The static path loads from the template model in the arguments and passes no
            // parameter data, favorite id or filters.
            if (isNotStatic()) {
                viewModel.loadWithParams(getDocumentId(), getDocumentParams(), getDocumentParameterData(), getDocumentContext(), scopeId, isEmbedded(), getFavoriteId(), getFilterArguments());
            } else {
                viewModel.loadWithModel(getDocumentId(), getDocumentParams(), getDocumentContext(), scopeId, getTemplateModel(), isEmbedded());
            }
            viewModel.setEmbedded(isEmbedded());
            viewModel.setMainDocumentId(getPreviousDocumentId());
            viewModel.applyIcon(loader, getFavoriteId());
            // The footer starts hidden; updatePaginationState and onModelLoaded decide later
            // whether to show it.
            viewModel.setFooterVisible(false);
            // Favorites are decided once at load time, using the connectivity state at that
            // moment.
            viewModel.setFavoriteAllowed(isFavoriteEnabled(getDocumentId()));
        }
    }

    @Override
    protected void setSubtitle(String subtitle) {
        binding.subtitleText.setText(subtitle);
        // INVISIBLE rather than GONE keeps the subtitle's space when the subtitle text is empty.
        binding.subtitleContainer.setVisibility(subtitle.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showActionsSheet(ListTemplateItem item, List<ActionButtonModel> buttons) {
        // The item is selected before the sheet opens. The sheet is shown through the child
        // fragment manager under the tag "actions".
        viewModel.onItemSelected(item);
        ActionsBottomSheetFragment actionsSheet = ActionsBottomSheetFragment.newInstance(buttons);
        actionsSheet.show(getChildFragmentManager(), "actions");
    }

    /**
     * Load the page contents once ready
     *
     * @param model
     */
    protected void onPageLoaded(ListTemplateViewModel.ScreenState model) {
        // A null state is ignored.
        if (model == null) {
            return;
        }

        // The top position must be read before submitItems changes the content, or it would
        // describe the new list.
        boolean scrolledToTop;
        if (scrollListener != null) {
            scrolledToTop = scrollListener.isAtTop();
        } else {
            // Without an endless listener, the list counts as at the top when item 0 is fully
            // visible.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getListRecycler().getLayoutManager();
            scrolledToTop = layoutManager != null
                    && layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        }

        // The first non-null page state triggers the one-time trace.
        loadPageIfNeeded();

        boolean inserted = adapter.submitItems(model.getItems(), model.getItemViews());
        // If was scrolled to the top
        if (scrolledToTop && !inserted) {
            getListRecycler().scrollToPosition(0);
        }

        // The endless listener is reset and then updated against the new content, so page requests
        // follow the new item count.
        if (scrollListener != null) {
            scrollListener.reset();
            scrollListener.update();
        }
    }

    protected void onScreenTitle(String screenTitle) {
        // Embedded lists change neither the toolbar title nor the title the analytics tracker
        // holds.
        if (!isEmbedded()) {
            setToolbarTitle(screenTitle);
            updateScreenTitle(screenTitle);
        }
    }

    /**
     * The analytics tracker takes the title of the screen on show; its events carry it.
     */
    private void updateScreenTitle(String screenTitle) {
        AnalyticsEventTracker analytics = getAnalyticsTracker();
        if (analytics != null) {
            analytics.setScreenTitle(screenTitle);
        }
    }

    /**
     * A child document is a screen pushed onto its tab over another one, not the tab's root.
     */
    private boolean isChildDocument() {
        // A fragment that is not the active tab counts as a child document.
        return !isActiveTab();
    }

    /**
     * Up that is no step back to the main document: the view model's up state follows it. The
     * back navigation itself is the base class's.
     */
    private void navigateBack() {
        // Only tells the view model about the up press; it performs no navigation itself.
        viewModel.onUpPressed();
    }

    /**
     * Remove tabs
     *
     * @param offset
     */
    protected void removeTabsFrom(int offset) {
        // Removing from the last tab down keeps the lower indices valid. For example, with 5 tabs
        // and offset 3, tab 4 is removed and then tab 3.
        for (int i = getTabLayout().getTabCount() - 1; i >= offset; i--) {
            getTabLayout().removeTabAt(i);
        }
    }

    /**
     * Selects the tab at the position
     *
     * @param position
     */
    protected void selectTab(int position) {
        // An out-of-range position, including a negative one, gives a null tab and is ignored.
        TabLayout.Tab t = getTabLayout().getTabAt(position);
        if (t != null) {
            t.select();
        }
    }

    /**
     * Load the document header
     *
     * @param model
     */
    protected void populateHeader(ListTemplateModel model) {
        SGVGroup<ListTemplateItem> documentsGroup = model.getHeaderGroup();

        // A template without a header group hides the header recycler entirely.
        if (documentsGroup != null) {
            getHeaderRecycler().setVisibility(View.VISIBLE);

            List<ResultsAdapter.SearchItemWrapper> documentsItems = new ArrayList<>();
            for (ListTemplateItem item : documentsGroup.getItems()) {
                documentsItems.add(ResultsAdapter.SearchItemWrapper.of(item));
            }

            // This relies on setupHeaderAdapter having run in onCreateView, since the header
            // adapter is built there.
            documentsHeaderAdapter.submitItems(documentsItems, model.getItemViews());
        } else {
            getHeaderRecycler().setVisibility(View.GONE);
        }
    }

    //region View lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment's view is
        // returned at the end instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_listtemplatedetails, container, false);
        binding.setViewModel(viewModel);
        binding.setThemeColors(screenStyleData);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.subtitleContainer.setOnClickListener(view -> onRetryClick(view));
        binding.header.setOnClickListener(view -> onErrorRetryClick(view));

        // The setup order matters: the toolbar reads the view model title, and the header adapter
        // and main adapter must exist before any template or page state arrives. The footer is
        // attached last, to the container inflated above.
        setupToolbar();
        setupHeaderAdapter();
        setupTabs();
        setupRecyclerView(true);
        setupRefresh();
        setupFooter();

        screenStyleData.observe(getViewLifecycleOwner(), colors -> applyHeaderTint(colors));
        binding.scrollToTop.button.setOnClickListener(view -> onScrollTopClick(view));

        // setupRecyclerView always builds the adapter first. The list then shows the view model's
        // initial items, and the filter text is cleared.
        if (adapter != null) {
            adapter.setItems(viewModel.getInitialItems(), false);
            viewModel.setFilterText("");
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The binding is released after the base class finishes, so later view calls need a new
        // onCreateView.
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Both branches end in the base handler. The only difference is that a root tab, or a
            // failed navigateUp, calls navigateBack first. Because of short-circuiting, navigateUp
            // runs only for child documents.
            if (isChildDocument() && viewModel.navigateUp()) {
                return super.onMenuItemSelected(item);
            } else {
                navigateBack();
            }
        }
        return super.onMenuItemSelected(item);
    }

    //endregion

    //region TabLayout.OnTabSelectedListener

    @Override
    public void onTabReselected(TabLayout.Tab tab) { }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // setActiveGroup reports whether the new group needs loading. In that case the endless
        // listener is reset so paging starts fresh for that group.
        boolean reloadNeeded = viewModel.setActiveGroup(tab.getPosition());
        trackTabSelected(tab.getPosition());

        if (reloadNeeded && scrollListener != null) {
            scrollListener.reset();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) { }

    //endregion

    /**
     * Initialize the tabs
     *
     * @param tabNames
     */
    protected void updateTabs(List<String> tabNames) {
        // A null list or an embedded fragment counts as having no tabs, and a single tab hides the
        // bar. More than three tabs make the bar scrollable. For example, 5 names update or add
        // tabs 0 to 4 and remove any extras.
        int size = (tabNames == null || isEmbedded()) ? 0 : tabNames.size();
        if (size > 1) {
            getTabLayout().setVisibility(View.VISIBLE);
            getTabLayout().setTabMode((size > 3) ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            for (int i = 0; i < size; i++) {
                addOrUpdateTab(i, tabNames.get(i));
            }

            removeTabsFrom(size);

            int selectedTab = viewModel.getActiveIndex();
            // The stored index is clamped to the last tab. For example, index 7 with 5 tabs
            // selects tab 4.
            selectTab((selectedTab >= size) ? (size - 1) : selectedTab);
        } else {
            getTabLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Set title
     *
     * @param position
     * @param tabName
     */
    protected void addOrUpdateTab(int position, String tabName) {
        // Existing tabs are relabelled so they keep their state. New tabs are added without
        // selection, so onTabSelected is not triggered while the bar is being built.
        TabLayout.Tab t = getTabLayout().getTabAt(position);
        if (t != null) {
            t.setText(tabName);
        } else {
            t = getTabLayout().newTab().setText(tabName);
            getTabLayout().addTab(t, false);
        }
    }

    @Override
    public void onActionClicked(ActionModel item) {
        // A null action is ignored. Otherwise the ordinal is reported before the base openAction
        // runs.
        if (item != null) {
            notifyOrdinalSelected();
            openAction(item);
        }
    }

    /**
     * Set the template listener
     *
     * @param templateListener
     */
    protected void setTemplateListener(BaseTemplateModel.TemplateListener templateListener) {
        // Replaces any earlier listener, and null turns notification off.
        this.templateListener = templateListener;
    }

    /**
     * Set the toolbar title
     *
     * @param title
     */
    protected void setToolbarTitle(String title) {
        // Writes to the toolbar title view even when the toolbar is hidden for an embedded list;
        // onScreenTitle avoids calling this in that case.
        binding.toolbarLayout.toolbarTitle.setText(title);
    }

    @Override
    protected void showConnectionWarning() {
        // The refresh spinner is stopped before the base class shows the warning.
        getRefreshLayout().setRefreshing(false);
        super.showConnectionWarning();
    }

    @Override
    protected void setupArguments() {
        // Everything that reads viewModel, from binding to initViewModel, needs this to run first.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ListTemplateViewModel.class);
    }

    protected void setupFooter() {
        // Footer actions come back to this fragment as the ActionListener.
        footerController.attach(getFooterContainer(), this);
    }

    protected void setupHeaderAdapter() {
        // The header adapter only gets the item callback, so header rows use neither swipe, the
        // action handler nor the performance tracker.
        documentsHeaderAdapter = new ResultsAdapter(themeProvider,
                                                    resourceProvider,
                                                    windowInsetsChangedLiveData.getValue(),
                                                    () -> getAnalyticsForHeader(DocumentListFragment.this));
        documentsHeaderAdapter.setItemActionCallback(this);
        getHeaderRecycler().setAdapter(documentsHeaderAdapter);
    }
}
