package app.cells;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.accessibility4.NetworkStateMonitor;
import app.accessibility4.VideoPlaybackRegistry;
import activitystream.LinkClickHandler;
import app.browser2.EmailSender;
import app.databinding.CellsTemplateBinding;
import app.document.fragment.DocumentFragment;
import app.document.fragment.FormScreenViewModel;
import app.document.fragment.NavigationListener;
import app.document2.PhoneOptionsDialogFragment;
import app.document2.TextInputDialogFragment;
import app.emptystate.MenuItemsSource;
import app.footer.ActionListener;
import app.footer.FooterController;
import app.injection2.DebugPreferences;
import app.download.DownloadCallback;
import app.download.Downloader;
import app.media.RecyclerScrollListener;
import app.offline2.OfflineHtmlRewriter;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.OfflineModeController;
import app.resources2.StringResourceIds;
import app.resources2.StyleIds;
import app.resources2.ViewIds;
import app.rest.RestCallback;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;
import app.settings.props.LegacyModeSettings;
import app.storage.FileVault;
import theme.ThemeColors;
import token.NetworkTokenHandler;
import app.util.PdfPageRenderer;
import app.webview.WebViewClientDelegates;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.ui.params.ParamsBuilder;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.DividerItemDecoration2;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.SnackbarFactory2;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueType;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Link;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import jaldanix.DocumentBaseFragment;
import jaldanix.DocumentTemplateViewModel;
import jaldanix.WriteBackDialogFragment;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Hosts one cells template inside a parent document screen. The fragment is registered as every
 * adapter and footer listener, so cell taps, media, checklist, rating and link events from the
 * list all come back here.
 */
@SuppressWarnings("checkstyle:HiddenField")
public class CellsTemplateFragment extends DocumentBaseFragment implements CellActionListener,
                                                                           DocumentCellsAdapter.ActionListener,
                                                                           PhoneOptionsDialogFragment.PhoneOptionListener,
                                                                           ActionListener,
                                                                           DocumentCellsAdapter.MediaListener,
                                                                           Downloader,
                                                                           DocumentCellsAdapter.ChecklistListener,
                                                                           DocumentCellsAdapter.LinkListener,
                                                                           DocumentCellsAdapter.RatingListener {

    /**
     * Set only through the one-argument constructor. A fragment that the framework recreates goes
     * through the no-argument constructor, so this is null after recreation and every use must
     * check for null.
     */
    @Nullable
    private BaseTemplateModel.TemplateListener templateListener;
    private TemplateViewModel viewModel3;
    private DocumentCellsAdapter cellsAdapter;
    private CellsTemplateBinding binding;

    @Inject
    OfflineHtmlRewriter presenter;

    @Inject
    ServiceNowManager sessionManager;

    @Inject
    javax.inject.Provider<ServerPropertiesPreferences> settingsProvider;

    @Inject
    javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;

    @Inject
    RestClient restClient;

    @Inject
    PdfPageRenderer linkResolver;

    @Inject
    AttachmentHelper securityPolicy;

    @Inject
    WebViewClientDelegates cacheManager;

    @Inject
    EmailSender appNavigator;

    @Inject
    AppseePreferences presenterHost;

    @Inject
    NetworkStateMonitor connectivity;

    @Inject
    DeepLinkNavigator deepLinkHandler;

    @Inject
    NetworkTokenHandler timeProvider;

    @Inject
    FooterController footerController;

    @Inject
    javax.inject.Provider<ThemeColors> userProvider;

    @Inject
    FileVault dataSource;

    @Inject
    LegacyModeSettings formatter;

    @Inject
    OfflineModeController actionDispatcher;

    @Inject
    IntentFactory intentFactory2;

    @Inject
    LinkClickHandler dataRequestor;

    @Inject
    DebugPreferences appConfig;

    @Inject
    DocumentRepository documentRepository;

    @Inject
    RecyclerScrollListener scrollListener;

    @Inject
    LinkManager featureFlags;

    @Inject
    javax.inject.Provider<String> contextProvider;

    @Inject
    String documentContext;

    /**
     * Required by the framework to recreate the fragment from its saved arguments. State that was
     * passed only to the other constructor is not restored.
     */
    public CellsTemplateFragment() {

    }

    public CellsTemplateFragment(BaseTemplateModel.TemplateListener templateListener) {
        this.templateListener = templateListener;
    }

    /**
     * Reads the cells template model from the fragment arguments.
     *
     * @return The unwrapped {@link CellsTemplateModel}.
     */
    private CellsTemplateModel getTemplateModel() {
        // Empty arguments are only logged. Execution continues and the model read below comes back
        // null.
        Bundle arguments = getSafeArguments();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
        }
        // The key must match the one written by newStaticCellsInstance, which wraps the model with
        // Parcels before storing it.
        return (CellsTemplateModel) Parcels.unwrap(arguments.getParcelable("TEMPLATE_MODEL"));
    }

    /**
     * Sets up the RecyclerView with adapter, layout manager, and decorations.
     * Configures scroll listeners and touch listeners for video playback.
     */
    private void setupRecyclerView() {
        // Uses binding, so this may run only after onCreateView. onViewCreated calls it each time
        // a view is created, and each call builds a new adapter.
        String contextFromProvider = this.contextProvider.get();
        View header = getActivity().findViewById(ViewIds.headerContainer);
        ViewGroup container = (ViewGroup) getActivity().findViewById(ViewIds.contentGroup);

        // Stays null when the hosting activity is not a MenuItemsSource, and the adapter receives
        // that null.
        FragmentStateStack stateStack = null;
        if (getActivity() instanceof MenuItemsSource) {
            MenuItemsSource smartUi = (MenuItemsSource) getActivity();
            stateStack = smartUi.getMenuProvider().get();
        }
        // The user model is read once, as the LiveData value at this moment. Later changes to it
        // do not reach this adapter.
        cellsAdapter = new DocumentCellsAdapter(connectivityState, documentRepository, userProvider, intentFactory2, featureFlags,
                dataSource, getResources(), contextFromProvider, header, container,
                presenter, documentContext, sessionManager.getAnalyticsComponent(),
                createViewModel().getUserModel().getValue(), deepLinkHandler, dataRequestor,
                stateStack, timeProvider, linkResolver, securityPolicy,
                cacheManager, formatter, presenterHost, appConfig.isUnsupported(), analyticsProvider);
        cellsAdapter.setMediaListener(this);
        cellsAdapter.setActionListener(this);
        cellsAdapter.setCellListener(this);
        cellsAdapter.setLinkListener(this);
        cellsAdapter.setLinkListener(this);
        cellsAdapter.setChecklistListener(this);
        cellsAdapter.setEventListener(this);
        cellsAdapter.setRatingListener(this);
        cellsAdapter.setLifecycleOwner(this);
        cellsAdapter.setPropertiesProvider(settingsProvider);

        // The orientation of this manager (vertical by default) also sets the divider orientation
        // below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(
                getResources().getDrawable(DrawableIds.cellDivider),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setShowLastDivider(true);
        dividerItemDecoration.setTint2(userProvider.get());
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        // Turning off change animations stops the cross-fade when a cell is rebound in place. The
        // null check covers a list whose item animator has been removed.
        if (binding.recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        binding.recyclerView.setAdapter(cellsAdapter);
        // The same listener is registered both for touches and for scroll events.
        binding.recyclerView.addOnItemTouchListener(scrollListener);
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change, including the return to idle, pauses all videos in
                // the shared registry, not only those in this list.
                VideoPlaybackRegistry.INSTANCE.pauseAll();
            }
        });
    }

    /**
     * The parent form screen shows or hides its action header (EmbeddedTemplatePagerAdapter passes
     * it on); later actions read it through hasParentFormHeader.
     */
    public void updateVisibility(boolean hasParentFormHeader) {
        getSafeArguments().putBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", hasParentFormHeader);
    }

    /**
     * Reads from the fragment arguments whether the parent form screen has a header.
     *
     * @return true if the parent form screen has a header, false otherwise.
     */
    private boolean hasParentFormHeader() {
        BaseBundle arguments = getSafeArguments();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
        }
        // Defaults to false when the flag was never written.
        return arguments.getBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", false);
    }

    /**
     * Updates the RecyclerView dividers with new screen style colors.
     * Removes existing decorations and adds a new divider with the provided theme colors.
     *
     * @param screenStyleData The theme colors to apply to the dividers.
     */
    private void updateDividers(ThemeColors screenStyleData) {
        // Every existing decoration is removed first, including the one added in
        // setupRecyclerView. Without this, each style emission would stack another divider.
        while (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        // A new layout manager replaces the one from setupRecyclerView, and its orientation again
        // drives the divider.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration2 dividerItemDecoration =
                new DividerItemDecoration2(getResources().getDrawable(DrawableIds.cellDivider),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setShowLastDivider(true);
        dividerItemDecoration.setTint2(screenStyleData);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Loads initial data for the fragment.
     * Loads data if online, otherwise shows connection warning.
     */
    private void loadInitialData() {
        // Loads only when isNotStatic() is true. Either connectivity source reporting online is
        // enough to load; otherwise only the warning is shown.
        if (isNotStatic()) {
            if (connectivityState.isOnline() || connectivity.hasInternetCapability()) {
                viewModel3.reload();
            } else {
                showConnectionWarning();
            }
        }
    }

    /**
     * Creates a new instance of {@link CellsTemplateFragment} configured as an embedded document.
     *
     * @param documentId The unique identifier of the embedded document.
     * @param parentDocumentId The identifier of the parent document.
     * @param parentParamValues Parameter values passed from the parent screen.
     * @param documentContext The context of the current document.
     * @param previousDocumentId The identifier of the previous document in navigation history.
     * @param masterItemId The identifier of the master item.
     * @param hasParentFormHeader Whether the parent form has a header.
     * @param templateListener Listener for template events.
     * @param offlineDataSourceDocumentCacheKey The cache key of the offline data source document.
     * @return A configured {@link CellsTemplateFragment} instance.
     */
    public static CellsTemplateFragment newEmbeddedDocument(String documentId,
                                                            String parentDocumentId,
                                                            List<? extends ParamValue<?>> parentParamValues,
                                                            String documentContext,
                                                            String previousDocumentId,
                                                            String masterItemId,
                                                            boolean hasParentFormHeader,
                                                            @Nullable BaseTemplateModel.TemplateListener templateListener,
                                                            String offlineDataSourceDocumentCacheKey) {
        // The argument keys written here are read back by the base class and by
        // hasParentFormHeader. This factory sets no TEMPLATE_MODEL and no IS_STATIC flag.
        CellsTemplateFragment fragment = new CellsTemplateFragment(templateListener);
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_EMBEDDED", true);
        arguments.putString("DOCUMENT_ID", documentId);
        arguments.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        // A parameter list cannot go into a Bundle directly, so it is stored as a wrapped parcel
        // list.
        arguments.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParamValues));
        arguments.putString("DOCUMENT_CONTEXT", documentContext);
        arguments.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        arguments.putString("MASTER_ITEM_ID", masterItemId);
        arguments.putBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", hasParentFormHeader);
        arguments.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        fragment.setSafeArguments(arguments);
        return fragment;
    }

    /**
     * Creates a new instance of {@link CellsTemplateFragment} configured with static cell data.
     *
     * @param templateModel The template model containing the cell data.
     * @param parentDocumentId The identifier of the parent document.
     * @param parentParamValues Parameter values passed from the parent screen.
     * @param documentContext The context of the current document.
     * @param previousDocumentId The identifier of the previous document in navigation history.
     * @param hasParentFormHeader Whether the parent form has a header.
     * @param templateListener Listener for template events.
     * @param offlineDataSourceDocumentCacheKey The cache key of the offline data source document.
     * @return A configured {@link CellsTemplateFragment} instance with static cells.
     */
    public static CellsTemplateFragment newStaticCellsInstance(CellsTemplateModel templateModel,
                                                               String parentDocumentId,
                                                               List<? extends ParamValue<?>> parentParamValues,
                                                               String documentContext,
                                                               String previousDocumentId,
                                                               boolean hasParentFormHeader,
                                                               @Nullable BaseTemplateModel.TemplateListener templateListener,
                                                               String offlineDataSourceDocumentCacheKey) {
        // Unlike newEmbeddedDocument, this factory stores no DOCUMENT_ID and no MASTER_ITEM_ID. It
        // does store the template model and IS_STATIC=true.
        CellsTemplateFragment fragment = new CellsTemplateFragment(templateListener);
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_EMBEDDED", true);
        arguments.putParcelable("TEMPLATE_MODEL", Parcels.wrap(templateModel));
        arguments.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        arguments.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParamValues));
        arguments.putString("DOCUMENT_CONTEXT", documentContext);
        arguments.putBoolean("IS_STATIC", true);
        arguments.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        arguments.putBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", hasParentFormHeader);
        arguments.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        fragment.setSafeArguments(arguments);
        return fragment;
    }

    /**
     * Observes the view model for data changes and template updates.
     */
    private void observeViewModel() {
        // Both observers are tied to the view lifecycle. They are removed in onDestroyView and
        // registered again on the next onCreateView, so they never pile up. Values arrive only
        // once that lifecycle is started, which is after onViewCreated, so binding and the adapter
        // already exist when bindTemplate runs.
        viewModel3.getTemplateLiveData().observe(getViewLifecycleOwner(), this::bindTemplate);
        viewModel3.getEmptyDocumentLoaded().observeTrigger(getViewLifecycleOwner(), this::notifyParentReady);
    }

    /**
     * Opens the image preview activity for the given URL.
     * Only opens if the URL is valid.
     *
     * @param uri The URL model containing the image URI to preview.
     */
    private void openImagePreview(UrlModel uri) {
        // A null or empty URL is ignored without any message.
        if (uri != null && !uri.isEmpty()) {
            PreviewMediaActivity.startForImageUrl(getContext(), uri, PreviewMediaActivity.MediaType.IMAGE);
        }
    }

    /**
     * Notifies the parent fragment that the view is ready for navigation.
     * Calls onNext() on the parent if it implements NavigationListener.
     */
    private void notifyParentReady() {
        if (getParentFragment() instanceof NavigationListener) {
            ((NavigationListener) getParentFragment()).onNext();
        }
    }

    /**
     * Binds the cells template model to the adapter and updates footer visibility.
     * Handles both cells-based and non-cells template types.
     *
     * @param templateModel The template model to bind.
     */
    private void bindTemplate(TemplateModel templateModel) {
        // A null template or one of another type clears the list and hides the footer, rather than
        // keeping the previous cells.
        if (templateModel != null && templateModel.getType() == TemplateType.CELLS) {
            CellsTemplateModel cellsTemplateModel = (CellsTemplateModel) templateModel;
            // The listener is told about the template before the adapter is updated.
            if (templateListener != null) {
                templateListener.onTemplateLoaded(cellsTemplateModel);
            }
            cellsAdapter.updateCells(cellsTemplateModel);
            // bind must run before hasButtons, because footer visibility is read from the state
            // that bind just set.
            footerController.bind(cellsTemplateModel.getFooter(), cellsTemplateModel.getVisibleCells(), this);
            viewModel3.setFooterVisible(footerController.hasButtons());
        } else {
            cellsAdapter.updateCells(null);
            viewModel3.setFooterVisible(false);
        }
    }

    /**
     * Attaches the cells handler to the footer controller and sets up callbacks.
     */
    private void attachCellsHandler() {
        // Runs before observeViewModel in onCreateView, so the footer has its container before the
        // first bindTemplate calls bind.
        footerController.attach(binding.footerContainer, this);
    }

    /**
     * Handles actions that result in a redirection.
     * Tracks screen views for redirection actions.
     *
     * @param action The action model to process.
     */
    private void handleRedirectAction(ActionModel action) {
        // Only tracks the screen. It runs when the action is a redirection, the parent is a
        // DocumentFragment and the action is a RedirectionActionModel; in every other case nothing
        // happens.
        if (action.getType() == ActionType.REDIRECTION) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof DocumentFragment) {
                FormScreenViewModel viewModel = ((DocumentFragment) parentFragment).createViewModel();
                if (action instanceof RedirectionActionModel) {
                    viewModel.trackScreenView(((RedirectionActionModel) action).getRedirection().getDestinationDocumentId());
                }
            }
        }
    }

    /**
     * Tracks record view analytics event for phone call actions.
     */
    private void trackRecordView() {
        // The analytics provider may yield null. Tracking is then skipped, and the caller
        // continues either way.
        AnalyticsEventTracker analyticsEventTracker = analyticsProvider.get();
        if (analyticsEventTracker == null) {
            return;
        }
        analyticsEventTracker.trackPhoneCall(connectivityState.isOnline(), AnalyticsEventTracker.ScreenType.RECORD);
    }

    /**
     * Tracks rating-related analytics events.
     * Categorizes ratings as spannable or select-one based on cell type.
     *
     * @param ratingCell The rating cell that was tapped.
     */
    private void trackRatingTap(RatingCell ratingCell) {
        AnalyticsEventTracker analyticsEventTracker = analyticsProvider.get();
        if (analyticsEventTracker == null) {
            return;
        }
        // Any rating cell type other than SPANNABLE_RATING is counted as a select-one tap.
        if (ratingCell.getType() == CellType.SPANNABLE_RATING) {
            analyticsEventTracker.trackSimpleEvent(
                    AnalyticsEventTracker.AnalyticsEvent.SPANNABLE_TAP.getEventString());
        } else {
            analyticsEventTracker.trackSimpleEvent(
                    AnalyticsEventTracker.AnalyticsEvent.SELECT_ONE_TAP.getEventString());
        }
    }

    /**
     * Initializes the view model with appropriate action based on document type.
     * Uses startAction with the document id or startTemplateAction with the template model from the arguments.
     */
    private void initViewModel() {
        if (isNotStatic()) {
            viewModel3.startAction(getDocumentId(), getParentDocumentId(),
                    getParentParamValues(), getDocumentContext(), getPreviousDocumentId(),
                    getDestinationScreenKey(), getMasterItemId(), hasParentFormHeader());
        } else {
            viewModel3.startTemplateAction(getTemplateModel(), getParentDocumentId(),
                    getParentParamValues(), getDocumentContext(), getPreviousDocumentId(), getDestinationScreenKey(), hasParentFormHeader());
        }
    }

    /**
     * Observes screen style data changes and updates the divider styling accordingly.
     */
    private void observeScreenStyle() {
        // Like the template observer, style values arrive after onViewCreated. updateDividers
        // therefore replaces the divider set up in setupRecyclerView.
        screenStyleData.observe(getViewLifecycleOwner(), this::updateDividers);
    }

    /**
     * Handles attachment actions (delete and edit) for write-back operations.
     * Shows confirmation dialog for delete operations and text input dialog for edit operations.
     *
     * @param action The action model containing the attachment redirection.
     * @param attachmentAction The type of attachment action to perform.
     * @param bundle The bundle containing attachment-related data.
     */
    @Override
    public void onActionSelected(ActionModel action, AttachmentAdapter.AttachmentAction attachmentAction, Bundle bundle) {
        // Non-redirection actions are ignored. The cast below relies on every REDIRECTION-type
        // action being a RedirectionActionModel.
        if (ActionType.REDIRECTION == action.getType()) {

            Redirection redirection = ((RedirectionActionModel) action).getRedirection();
            if (redirection == null) {
                return;
            }
            // A missing redirection or write-back action ends the call silently, with no dialog.
            ActionManager.WriteBackAction writeBackAction = createViewModel()
                    .getActionManager()
                    .createWriteBackAction(redirection, null, null);
            if (writeBackAction == null) {
                return;
            }

            if (AttachmentAdapter.AttachmentAction.DELETE_ATTACHMENT == attachmentAction) {
                // The single parameter maps the attachment field id to the attachment id. Both are
                // taken from the bundle the caller passed in.
                writeBackAction.setParams(Collections.<ParamValue<?>>singletonList(
                        new StringParamValue(bundle.getString("ATTACHMENT_FIELD_ID"),
                                bundle.getString("ATTACHMENT_ID"))
                ));

                WriteBackDialogFragment.newInstance(
                        getChildFragmentManager(),
                        writeBackAction,
                        getString(StringResourceIds.deleteAttachmentTitle),
                        redirection.getConformationText(),
                        redirection.getConfirmLabel(),
                        redirection.getCancelLabel(),
                        StyleIds.deleteAttachmentDialog
                );
            }

            if (AttachmentAdapter.AttachmentAction.EDIT_ATTACHMENT == attachmentAction) {
                // The pending request is kept in the view model, which outlives configuration
                // changes. The name typed into the dialog comes back through onParamValueSelected,
                // which picks up and clears this request.
                WriteBackRequest writeBackRequest = new WriteBackRequest(writeBackAction, bundle);
                viewModel3.setNavigator(writeBackRequest);

                TextInputDialogFragment dialogFragment = TextInputDialogFragment.newInstance(
                        bundle.getString("ATTACHMENT_FIELD_ID"),
                        getString(StringResourceIds.attachmentNameTitle),
                        null,
                        bundle.getString("ATTACHMENT_NAME"),
                        true,
                        true
                );
                dialogFragment.show(getChildFragmentManager(), "ModalTextField");
            }
        }
    }

    /**
     * Creates and returns the document template view model.
     *
     * @return The DocumentTemplateViewModel instance associated with this fragment.
     */
    @Override
    public DocumentTemplateViewModel createViewModel() {
        // Returns the instance created in onCreate. It is null before onCreate runs.
        return viewModel3;
    }

    /**
     * Creates a UrlModel from a URL string.
     * Currently returns null as this implementation doesn't create UrlModel instances.
     *
     * @param url The URL string to convert to a UrlModel.
     * @return Always returns null in this implementation.
     */
    @Override
    public UrlModel createUrlModel(String url) {
        return null;
    }

    /**
     * Handles cell click events.
     * Processes different cell types and their associated actions.
     *
     * @param cell The cell that was clicked.
     */
    @Override
    public void onCellClicked(Cell cell) {

        // A cell without an action ignores the tap entirely, and no analytics event is recorded
        // for it.
        ActionModel action = cell.getAction();

        if (action == null) {
            return;
        }

        AnalyticsEventTracker analyticsEventTracker = analyticsProvider.get();
        if (analyticsEventTracker != null) {
            HashMap<String, Object> screenEventParams = new HashMap<>();
            String buttonType = AnalyticsEventTracker.getActionTypeName(action);
            analyticsEventTracker.setDocumentScope(viewModel3.getDocumentMetadata());
            AppScopeInfo appScopeInfo = action.getActionAppScopeInfo();
            if (appScopeInfo != null) {
                analyticsEventTracker.addScopeProperties(appScopeInfo, screenEventParams);
            }
            screenEventParams.put(AnalyticsEventTracker.EventKey.BUTTON_TYPE.getKeyString(), buttonType);
            // The offline flag is taken from the offline mode controller, not from network
            // connectivity.
            screenEventParams.put(AnalyticsEventTracker.EventKey.OFFLINE_MODE.getKeyString(), actionDispatcher.isOffline());
            screenEventParams.put(AnalyticsEventTracker.EventKey.FUNCTION_ID.getKeyString(), (action.getId()));
            screenEventParams.put(AnalyticsEventTracker.EventKey.FUNCTION_NAME.getKeyString(), (action.getName()));
            analyticsEventTracker.trackScreenEvent(AnalyticsEventTracker.AnalyticsEvent.FIELD_ACTION.getEventString(), screenEventParams);
        }

        if (ActionType.PHONE == action.getType()) {

            // The cast relies on PHONE-type actions always being PhoneActionModel. The selected
            // option returns through onPhoneOptionSelected.
            PhoneActionModel callAction = (PhoneActionModel) action;

            PhoneOptionsDialogFragment.newInstance(
                    callAction.getPhone(),
                    userProvider.get().getAccentColor())
                    .show(getChildFragmentManager(), PhoneOptionsDialogFragment.TAG);
        } else if (ActionType.REDIRECTION == action.getType()) {

            // Stays null when the action is not a RedirectionActionModel or has no redirection.
            // The action is still submitted in that case.
            String offlineDataSourceDocumentCacheKey = null;
            RedirectionActionModel redirectionActionModel;
            if (action instanceof RedirectionActionModel) {
                redirectionActionModel = (RedirectionActionModel) action;
                Redirection redirection = redirectionActionModel.getRedirection();
                if (redirection != null) {
                    offlineDataSourceDocumentCacheKey = redirection.getCacheKey();
                }
            }

            createViewModel().submitActionWithMessage(action, null, offlineDataSourceDocumentCacheKey);
        } else {
            openAction(action);
        }
        // A separate check from the dispatch above. After a link action is handled, a text cell's
        // click count is raised by one, for example from 2 to 3, and the cell is marked fulfilled.
        if (action.getType() == ActionType.LINK) {
            if (cell instanceof TextCell) {
                TextCell textCell = (TextCell) cell;
                textCell.setClickCount(textCell.getClickCount() + 1);
                textCell.setFulfilled(true);
                // The visited URL is recorded only when the repository is present and the link is
                // not null.
                if (action instanceof LinkActionModel && documentRepository != null) {
                    Link link = ((LinkActionModel) action).getLink();
                    if (link != null) {
                        documentRepository.markLinkVisited(link.getUrl());
                    }
                }
            }
        }
    }

    /**
     * Handles back navigation from the fragment.
     * Notifies parent fragment to navigate to previous screen.
     *
     * @param baseScreenType The type of base screen that triggered the navigation.
     */
    protected void onNavigateBack(String baseScreenType) {
        // Does nothing unless isNotStatic() is true and the parent listens for navigation.
        if (isNotStatic() && (getParentFragment() instanceof NavigationListener)) {
            NavigationListener navigationListener = (NavigationListener) getParentFragment();
            navigationListener.onPrevious();
        }
    }

    /**
     * Updates the form editable state in the view model.
     *
     * @param editable true if the form should be editable, false otherwise.
     */
    public void setFormEditable(boolean editable) {
        viewModel3.setLoading(editable);
    }

    /**
     * Returns the screen type identifier for analytics purposes.
     *
     * @return The screen type as a string value.
     */
    @Override
    public String getAnalyticsScreenType() {
        return AnalyticsEventTracker.ScreenType.CELLS.getValue();
    }

    /**
     * Handles phone option selection from the dialog.
     * Creates and launches the appropriate intent (call or SMS) based on user selection.
     *
     * @param option The selected phone option (call or SMS).
     * @param phone The phone model containing the contact information.
     */
    @Override
    public void onPhoneOptionSelected(PhoneOptionsDialogFragment.PhoneOption option, Phone phone) {
        // requireContext throws if the fragment is no longer attached.
        final Context context = requireContext();

        Intent intent;
        try {
            if (PhoneOptionsDialogFragment.PhoneOption.DIAL_NUMBER == option) {
                trackRecordView();
                intent = intentFactory2.createDialIntent(phone);
            } else {
                intent = intentFactory2.createMessageIntent(phone);
            }
        } catch (IntentFactory.MAMBlockedException e) {
            Toast.makeText(context, StringResourceIds.mamBlockedMessage, Toast.LENGTH_LONG).show();
            return;
        }
        // resolveActivity returns null when no installed app can handle the intent. When one can,
        // a chooser is shown even if there is only one handler.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(StringResourceIds.phoneChooserTitle)));
        } else {
            Toast.makeText(context, StringResourceIds.noAppToHandleAction, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles media selection from the media cell.
     * Opens image preview for image media types and ignores other media types.
     *
     * @param mediaModel The selected media model containing type and URL information.
     */
    @Override
    public void onMediaSelected(MediaModel mediaModel) {
        if (mediaModel.getType() == MediaModel.Type.IMAGE) {
            openImagePreview(mediaModel.getUrl());
        }
    }

    /**
     * Handles rating cell value changes.
     * Tracks analytics events and submits the rating value as an action parameter.
     *
     * @param ratingCell The rating cell that was changed.
     * @param value The new rating value selected by the user.
     */
    @Override
    public void onRatingChanged(RatingCell ratingCell, int value) {

        ActionModel action = ratingCell.getAction();
        String ratingFieldId = ratingCell.getRatingFieldId();
        // The tap is tracked even when the cell has no action and nothing is submitted.
        trackRatingTap(ratingCell);
        if (action != null) {
            // The int rating is widened to a long under the cell's rating field id. For example, 4
            // stars becomes IntegerParamValue(ratingFieldId, 4L).
            IntegerParamValue rating = new IntegerParamValue(ratingFieldId, (long) value);
            List<ParamValue<?>> params = new ArrayList<>(1);
            params.add(rating);
            createViewModel().submitActionWithValues(action, params);
        }
    }

    /**
     * Handles write-back operation triggers.
     * Tracks analytics events for write-back actions with confirmation details.
     *
     * @param table The table name where the write-back occurs.
     * @param entryId The entry ID of the record being modified.
     * @param message The confirmation message or description of the write-back action.
     */
    @Override
    public void onWriteBackTriggered(String table, String entryId, String message) {
        AnalyticsEventTracker analyticsEventTracker = analyticsProvider.get();
        if (analyticsEventTracker != null) {
            analyticsEventTracker.trackActionConfirmation(table, entryId, message, connectivityState.isOnline(), AnalyticsEventTracker.ScreenType.RECORD);
        }
    }

    /**
     * Called when loading operations have completed.
     * Currently no specific implementation required for this fragment.
     */
    public void onLoadingCompleted() {
        // No implementation required.
    }

    /**
     * Handles checklist cell value changes.
     * Shows an error message or submits a write-back action with updated values.
     *
     * @param cell The checklist cell that was changed.
     * @param listItemValue The value of the checklist item that was modified.
     * @param value The new checked state of the checklist item.
     * @param redirection true to write the change back through the cell's redirection action, false to show an error.
     */
    @Override
    public void onChecklistChanged(ChecklistCell cell, String listItemValue, boolean value, boolean redirection) {

        // A cell with no action is ignored, and no error snackbar is shown either.
        ActionModel action = cell.getAction();
        if (action == null) {
            return;
        }
        if (!redirection) {
            showMessage(SnackbarFactory2.errorSnackbar(getString(StringResourceIds.checklistUpdateError), userProvider.get()));
        } else {
            // The cast relies on a checklist action being a RedirectionActionModel whenever
            // redirection is true.
            Redirection redir = ((RedirectionActionModel) action).getRedirection();
            ActionManager.WriteBackAction writeBackAction =
                    createViewModel().getActionManager().createWriteBackAction(redir, null,
                            null);

            if (writeBackAction == null) {
                return;
            }
            // Two parameters are built. For item "a" being checked, they are the string pair (list
            // item id field, "a") and the boolean pair (value field, true).
            List<ParamValue<?>> params = new ParamsBuilder()
                    .addString(cell.getListItemIdFieldId(), listItemValue)
                    .addBoolean(cell.getValueFieldId(), value).build();
            writeBackAction.setParams(params);
            createViewModel().handleWriteBack(writeBackAction, false);
        }
    }

    /**
     * Indicates whether this cells template fragment is embedded in another component.
     *
     * @return Always returns true as this fragment is designed to be embedded.
     */
    @Override
    public boolean isEmbedded() {
        // Returns true no matter what the IS_EMBEDDED argument holds.
        return true;
    }

    /**
     * Handles link/media cell interactions.
     * Marks the linked item as visited and counts the play.
     *
     * @param mediaCell The media cell containing the link.
     * @param url The URL model of the selected link.
     */
    @Override
    public void onLinkSelected(MediaCell mediaCell, UrlModel url) {
        // This passes the UrlModel, whereas onCellClicked passes the link's URL string.
        if (documentRepository != null) {
            documentRepository.markLinkVisited(url);
        }
        // The play count rises by one on every selection, whether or not the repository is
        // present.
        mediaCell.setPlayCount(mediaCell.getPlayCount() + 1);
        mediaCell.setFulfilled(true);
    }

    /**
     * Downloads the file at the URL into the file vault under the given name, for the PDF and file
     * media cells (the adapter hands this fragment to them as their downloader).
     *
     * @param uri The URL of the file.
     * @param docSysId The name the file is stored under.
     * @param callback The callback to be invoked when the download succeeds or fails.
     */
    @Override
    public void download(UrlModel uri, String docSysId, DownloadCallback callback) {

        // A missing REST client throws at once instead of reporting through the callback.
        if (restClient != null) {
            restClient.download(false, uri, new RestCallback<Map<String, String>>() {

                @Override
                public void onProgress(int progress) {
                }

                @SuppressWarnings("checkstyle:HiddenField")
                @Override
                public void onSuccess(Map<String, String> model) {
                    // The returned map is not used. The caller is only told that the fetch
                    // succeeded.
                    callback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);
                }
            }, docSysId);
        } else {
            throw new IllegalStateException("REST client not available");
        }
    }

    /**
     * Handles parameter value selection for write-back operations.
     * Updates attachment filenames or other parameter values based on user input.
     *
     * @param paramValue The parameter value selected by the user.
     */
    @Override
    public void onParamValueSelected(ParamValue paramValue) {
        // The superclass handler always runs first. The code below acts only when an
        // edit-attachment request is pending.
        super.onParamValueSelected(paramValue);
        WriteBackRequest writeBackRequest = viewModel3.getNavigator();
        if (writeBackRequest == null) {
            return;
        }
        // The request is cleared before it is used, so a second selection for the same dialog is
        // ignored.
        viewModel3.setNavigator(null);
        // Any parameter type other than STRING leaves the base name empty, so the file name
        // becomes only the extension.
        String value = "";

        if (paramValue.getType() == ParamValueType.STRING) {
            value = ((StringParamValue) paramValue).getString();
        }
        BaseBundle bundle = writeBackRequest.getBundle();
        // The new file name is the entered value plus the stored extension. For example, "report"
        // and ".pdf" give "report.pdf". If the extension key is absent, Java string concatenation
        // appends the text "null".
        List<ParamValue<?>> params = new ParamsBuilder()
                .addString(bundle.getString("ATTACHMENT_FIELD_ID"), bundle.getString("ATTACHMENT_ID"))
                .addString(bundle.getString("FILE_NAME_FIELD_ID"),
                        value + bundle.getString("ATTACHMENT_EXTENSION")).build();
        ActionManager.WriteBackAction writeBackAction = writeBackRequest.getAction();
        writeBackAction.setParams(params);
        onWriteBackConfirmed(writeBackAction);
    }

    /**
     * Called when the fragment is first created.
     * Initializes the view model and sets up initial data loading if this is the first creation.
     *
     * @param savedInstanceState If the fragment is being re-created from a previous saved state, this is the state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is stored in this fragment's own store under the class's simple name. It
        // survives configuration changes, which is why the initial load below is skipped when
        // state is being restored.
        viewModel3 = new ViewModelProvider(this, viewModelFactory).get(CellsTemplateFragment.class.getSimpleName(), TemplateViewModel.class);
        // Execute initial data load only for the first time.
        if (savedInstanceState == null) {
            // initViewModel must run before loadInitialData, so the view model has its start
            // parameters before loadData is called. After process recreation, savedInstanceState
            // is non-null while the view model is new, so neither call runs.
            initViewModel();
            loadInitialData();
        }
    }

    /**
     * Creates and returns the view hierarchy associated with the fragment.
     * Inflates the layout, sets up data binding, and initializes observers.
     *
     * @param inflater  The LayoutInflater object to inflate views.
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If the fragment is being re-created from a previous saved state, this is the state.
     * @return The root view for this fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. Binding is created first, the footer is attached to its container,
        // and then the observers are registered.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.cellsTemplate, container, false);
        binding.setViewModel(viewModel3);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setScreenStyleData(screenStyleData);
        attachCellsHandler();
        observeViewModel();
        observeScreenStyle();
        // When no server properties are available, the layout's own no-data text stays as it is.
        if (settingsProvider.get() != null) {
            binding.noDataText.setText(settingsProvider.get().getUiNoDataAvailableLabel());
        }
        return binding.getRoot();
    }

    /**
     * Called when the view hierarchy is being removed.
     * Cleans up data binding resources.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree. The view-lifecycle observers have already
        // stopped, so nothing writes to it afterwards.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * Called immediately after the view hierarchy has been created.
     * Sets up the RecyclerView with adapter and decorations.
     *
     * @param view The View returned by onCreateView.
     * @param savedInstanceState If the fragment is being re-created from a previous saved state, this is the state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is set up here, not in onCreateView, so that the view lifecycle and the
        // inflated binding both exist.
        setupRecyclerView();
    }

    /**
     * Handles callbacks from cell interactions in the recycler view.
     * Tracks redirections and passes the action on for handling.
     *
     * @param action The action model associated with the cell click.
     */
    @Override
    public void onActionClicked(ActionModel action) {
        // A null action is ignored. Screen tracking runs before the action is handled.
        if (action != null) {
            handleRedirectAction(action);
            openAction(action);
        }
    }

    /**
     * Handles cell view click events.
     * Enables text selection for text value cells when clipboard security is not enabled in background.
     *
     * @param item The cell that was clicked.
     * @param view The view that was clicked.
     */
    @Override
    public void onCellViewClicked(Cell item, View view) {
        if (item instanceof TextValueCell) {
            // Reads properties from the SessionManager singleton, not from the injected session
            // manager. If those properties are null, the tap does nothing.
            ServerPropertiesPreferences serverProps = ServiceNowManager.getInstance().getPropertiesStore();
            if (serverProps != null && !serverProps.isSecurityClearingClipboardInBackground()) {
                TextView textView = null;
                // Cells with a valid location action show their value in a different view than
                // plain text value cells.
                if (item.hasValidAction() && item.getAction() instanceof LocationActionModel) {
                    textView = view.findViewById(ViewIds.locationValueView);
                } else {
                    textView = view.findViewById(ViewIds.textValueView);
                }
                // A view without the expected text view is skipped. Otherwise the text becomes
                // selectable, fully selected on focus, and focused.
                if (textView != null) {
                    textView.setTextIsSelectable(true);
                    textView.setSelectAllOnFocus(true);
                    textView.requestFocus();
                }
            }
        }
    }

    /**
     * Determines whether this fragment represents the top-level document view.
     *
     * @return Always returns true as this fragment is considered top-level.
     */
    @Override
    public boolean isTopLevel() {
        // Always true, because isEmbedded always returns true.
        return isEmbedded();
    }
}
