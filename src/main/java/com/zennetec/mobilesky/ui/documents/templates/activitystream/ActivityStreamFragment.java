/*
 * Shows an activity stream document inside a bottom-sheet host and lets the user add work notes,
 * additional comments, photos, videos and gallery items. A factory method puts either the document
 * identity or a whole template model into the arguments. onAttach then finds the
 * BottomSheetMenuView host, onCreate gets the view model, and onCreateView loads or sets the
 * template and observes it. Each template update refreshes the redirections, the adapter's items
 * and the host's menu, and those redirections decide what the composer and submitComment may send.
 * Actions that need the network go through ensureReady, and composer results come back through
 * onActivityResult with request code 101.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import javax.inject.Provider;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility4.NetworkStateMonitor;
import activitystream.ActivityStreamAdapter;
import activitystream.DiscussionListener;
import app.databinding.BaseActivityStreamItemBinding;
import app.document2.BaseDocumentFragment;
import app.document2.DocumentViewModel;
import app.emptystate.MenuItemsSource;
import app.document.fragment.BottomSheetMenuDialog;
import app.document.fragment.NavigationListener;
import logging.Logger;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;
import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceNowManager;
import theme.ThemeColors;

import com.google.gson.Gson;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Displays an interactive activity stream element.
 * User can add work notes, comments and attachments.
 * <p>
 * Create using the static factory methods.
 */
public class ActivityStreamFragment extends BaseDocumentFragment implements DiscussionListener {
    /**
     * Obtained in onCreate and scoped to this fragment; createViewModel returns it, so it is null
     * before onCreate runs.
     */
    private ActivityStreamViewModel viewModel4;
    /**
     * Host that shows the bottom-sheet menu; onAttach sets it from the parent fragment or the
     * activity, or throws, so it is non-null once attached.
     */
    private BottomSheetMenuView parentListener;
    // Data binding instance
    private BaseActivityStreamItemBinding binding;

    /**
     * Taken from each loaded template; a null value, or a null redirection inside it, disables the
     * matching work note or comment action in openWorkNotesComposer, refreshMenu and
     * submitComment.
     */
    private ActivityStreamTemplateModel.CustomRedirections customRedirections;

    /**
     * These package-private fields are set by ActivityStreamFragmentMembersInjector;
     * analyticsProvider stays a Provider, so each use calls get() and checks the result for null.
     */
    ServiceNowManager dataSource;
    ActivityStreamAdapter adapter;
    Provider<AnalyticsEventTracker> analyticsProvider;
    NetworkStateMonitor networkState;
    Gson gson;
    ReleaseCodename galleryPolicy;
    LiveData<ThemeColors> themeData;
    OfflineModeController connectivity;

    /**
     * Set only by the two-argument constructor that both factory methods use; an instance made
     * with the no-argument constructor keeps callback and templateListener null, and every use
     * checks for that.
     */
    private ActionCallback callback;
    private BaseTemplateModel.TemplateListener templateListener;

    /**
     * Last value passed to setUserVisibleHint; resumeIfVisible refreshes the menu only while it is
     * true.
     */
    private boolean userVisible;

    public ActivityStreamFragment() {
    }

    public ActivityStreamFragment(BaseTemplateModel.TemplateListener templateListener, ActionCallback callback) {
        this();
        this.templateListener = templateListener;
        this.callback = callback;
    }

    /**
     * Creates new ActivityStreamFragment using document ID and embedded flag.
     *
     * @param docId                           document ID
     * @param docParamValues                  document parameter values
     * @param parentDocumentId                Parent Document ID
     * @param parentDocumentParams            Parent Document Params
     * @param context                         Secondary context of the document
     * @param previousDocumentId              Previous Document ID
     * @param templateListener                Document Listener
     * @param callback                        Close action callback
     * @param background                      Offline cache key
     * @return new ActivityStreamFragment
     */
    public static ActivityStreamFragment createEmbedded(String docId, List<? extends ParamValue<?>> docParamValues,
                                                        String parentDocumentId, List<? extends ParamValue<?>> parentDocumentParams,
                                                        String context, String previousDocumentId,
                                                        BaseTemplateModel.TemplateListener templateListener,
                                                        ActionCallback callback, String background) {
        // The embedded factory stores the document ID and parameters so initViewModel can load the
        // document by ID; parameter lists are wrapped so they can be stored as Parcelables.
        ActivityStreamFragment fragment = new ActivityStreamFragment(templateListener, callback);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putString("DOCUMENT_ID", docId);
        args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(docParamValues));
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentDocumentParams));
        args.putString("DOCUMENT_CONTEXT", context);
        args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", background);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Creates new ActivityStreamFragment using document model.
     *
     * @param documentModel                   activity stream template model
     * @param parentDocumentId                Parent Document ID
     * @param previousDocumentId              Previous Document ID
     * @param templateListener                Document Listener
     * @param callback                        Close action callback
     * @param background                      Offline cache key
     * @return new ActivityStreamFragment
     */
    public static ActivityStreamFragment createStatic(ActivityStreamTemplateModel documentModel, String parentDocumentId,
                                                      String previousDocumentId,
                                                      BaseTemplateModel.TemplateListener templateListener,
                                                      ActionCallback callback, String background) {
        ActivityStreamFragment fragment = new ActivityStreamFragment(templateListener, callback);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        // Unlike createEmbedded, this stores the model itself, wrapped with Parceler, and sets
        // IS_STATIC; initViewModel reads it back through getTemplateModelArgument in its branch
        // that sets the template instead of loading it.
        args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(documentModel));
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putBoolean("IS_STATIC", true);
        args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", background);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * check connectivity.
     */
    private boolean ensureReady() {
        // Either the inherited connectivity state or the monitor reporting an internet-capable
        // network is enough; only when both fail does the warning show and false return.
        if (connectivityState.isOnline() || networkState.hasInternetCapability()) {
            return true;
        }

        showConnectionWarning();

        return false;
    }

    @Override
    public DocumentViewModel createViewModel() {
        return viewModel4;
    }

    private ActivityStreamTemplateModel getTemplateModelArgument() {
        //noinspection ConstantConditions
        Bundle args = getSafeArguments();
        // Missing arguments are logged and give null, which initViewModel then passes on to
        // setTemplate.
        if (args.isEmpty()) {
            Logger.error("Fragment without arguments");
            return null;
        }

        Parcelable wrapped = args.getParcelable("TEMPLATE_MODEL");
        return (ActivityStreamTemplateModel) Parcels.unwrap(wrapped);
    }

    /**
     * Request codes used here are 102 take photo, 103 record video, 104 capture and 105 gallery;
     * the session handler receives them only when ensureReady passes, and otherwise the connection
     * warning is shown.
     */
    private void launchRequest(int requestCode) {

        if (ensureReady()) {
            viewModel4.sessionHandler.selectOption(requestCode);
        }
    }

    private void openWorkNotesComposer() {
        if (!ensureReady()) return;

        // Each action is allowed only when its redirection exists, and the work note wins when
        // both exist. For example, with only an additional-comment redirection the type is
        // ADDITIONAL_COMMENT and bothMode is false; with neither, the method returns before any
        // analytics or launch.
        boolean canAddWorkNote = (this.customRedirections != null
                && this.customRedirections.getWorkNoteRedirection() != null);
        boolean canAddAdditionalComment = (this.customRedirections != null
                && this.customRedirections.getAdditionalCommentRedirection() != null);
        boolean bothMode = (canAddWorkNote && canAddAdditionalComment);
        AddWorkNotesActivity.CommentType commentType;

        if (canAddWorkNote) {
            commentType = AddWorkNotesActivity.CommentType.WORK_NOTE;
        } else if (canAddAdditionalComment) {
            commentType = AddWorkNotesActivity.CommentType.ADDITIONAL_COMMENT;
        } else {
            return;
        }

        ActivityStreamTemplateModel templateModel = (ActivityStreamTemplateModel) viewModel4.getTemplate();
        // A template not yet loaded gives a null mentions URL to the composer.
        UrlModel mentionsUrl = (templateModel != null) ?
                templateModel.getAtMentionUrl() : null;

        // The tracker is fetched lazily and may be null, in which case no event is queued; the
        // chosen comment type is reported as the function name.
        AnalyticsEventTracker analyticsEventTracker = analyticsProvider.get();
        if (analyticsEventTracker != null) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put(AnalyticsEventTracker.EventKey.APPLET_NAME.getKeyString(), analyticsEventTracker.getCurrentAppName());
            eventData.put(AnalyticsEventTracker.EventKey.FUNCTION_NAME.getKeyString(), commentType);
            eventData.put(AnalyticsEventTracker.EventKey.SCREEN_TYPE.getKeyString(), analyticsEventTracker.getCurrentScreenType());
            analyticsEventTracker.queueOrTrackEvent(AnalyticsEventTracker.AnalyticsEvent.ACTIVITY_STREAM_RIBBON_ACTION.getEventString(), eventData);
        }

        // The view model is told of the submit before the composer starts; the composer answers
        // through onActivityResult with request code 101, the only code that method handles.
        viewModel4.onSubmitClick();

        AddWorkNotesActivity.start(this,
                101, commentType, bothMode, mentionsUrl);
    }

    private void setupRecycler() {
        // The custom manager adds collection-item accessibility info for each row.
        LinearLayoutManager layoutManager = new CollectionItemLayoutManager();

        binding.recyclerView.setLayoutManager(layoutManager);

        // The current user and the external-user attachment flag go to both the binding and the
        // adapter, each only when its source is available; otherwise they keep whatever value they
        // had.
        if (dataSource.getPropertiesAccessor() != null) {
            binding.setCurrentUser(dataSource.getPropertiesAccessor().getUserModel());
            adapter.setCurrentUser(dataSource.getPropertiesAccessor().getUserModel());
        }

        @Nullable
        ServerPropertiesPreferences serverProperties = dataSource.getPropertiesStore();
        if(serverProperties !=null) {
            binding.setShowUserExtContent(serverProperties.isAttachmentAccessAllowedForExtUsers());
            adapter.setShowUserExtContent(serverProperties.isAttachmentAccessAllowedForExtUsers());
        }

        // The adapter is attached last, after it has received the user and the flag.
        binding.recyclerView.setAdapter(adapter);
    }

    private void onMenuItemSelected2(BottomSheetMenuItem menuItem) {
        // Only the photo and video items start a request, with codes 102 and 103; any other item
        // type is ignored.
        switch (menuItem.getType()) {

            case TAKE_PHOTO:
                launchRequest(102);
                break;

            case RECORD_VIDEO:
                launchRequest(103);
                break;

            default:
                break;
        }
    }

    private void onTemplateModelChanged(TemplateModel model) {
        // Null and other template types are ignored, since instanceof is false for them.
        if (!(model instanceof ActivityStreamTemplateModel)) {
            return;
        }

        ActivityStreamTemplateModel activityStreamModel = (ActivityStreamTemplateModel) model;
        // Stored first so that refreshMenu, the composer and submitComment see the new
        // redirections.
        this.customRedirections = activityStreamModel.getCustomRedirections();

        // The add-attachment action ID becomes the view model's session token, and the model's
        // context becomes its document context.
        createViewModel().setSessionToken(activityStreamModel.getAddAttachmentActionId());
        createViewModel().setDocumentContext(activityStreamModel.getContext());
        if (templateListener != null) {
            templateListener.onTemplateLoaded(activityStreamModel);
        }

        final List<ActivityStreamGroup> groups = activityStreamModel.getGroups();
        // Groups pass through OfflineStateApplier before they reach the adapter; this fragment is
        // given as the discussion listener, so discussion taps arrive at onDiscussionClicked.
        final ActivityStreamItems items =
            new ActivityStreamItems(OfflineStateApplier.propagateOfflineState(groups));

        adapter.submitData(items, this);

        // Store the latest groups only while online
        if(!connectivity.isOffline()) {
            viewModel4.onActivityItemsLoaded(groups);
        }

        // The menu is rebuilt from the new template, and pending bindings run at once so the view
        // shows the change now instead of on the next frame.
        refreshMenu();
        if (binding.hasPendingBindings()) {
            binding.executePendingBindings();
        }
    }

    private void onThemeChanged(ThemeColors colors) {
        applyIconTint(colors);
    }

    /**
     * The work-note and comment buttons open the same composer; which type it starts with depends
     * only on the available redirections.
     */
    private void onWorkNoteClick(View v) {
        openWorkNotesComposer();
    }
    private void onCommentClick(View v) {
        openWorkNotesComposer();
    }

    private void onGalleryClick(View v) {
        // gallery_multi_selection is false only when offline and galleryPolicy.isSanDiegoGroup()
        // is true; online it is true whatever the policy. A null arguments bundle is replaced with
        // a new one, and the flag is written even if launchRequest then refuses for lack of
        // connectivity.
        Bundle args = getSafeArguments();
        if(args!= null) {
            args.putBoolean("gallery_multi_selection", !(connectivity.isOffline() && galleryPolicy.isSanDiegoGroup()));
            setSafeArguments(args);
        }else {
            args = new Bundle();
            args.putBoolean("gallery_multi_selection", !(connectivity.isOffline() && galleryPolicy.isSanDiegoGroup()));
            setSafeArguments(args);
        }
        launchRequest(105);
    }

    private void onCaptureClick(View v) {
        // Writes the same multi-selection argument as onGalleryClick, then sends request code 104.
        Bundle args = getSafeArguments();
        if(args!=null) {
            args.putBoolean("gallery_multi_selection", !(connectivity.isOffline() && galleryPolicy.isSanDiegoGroup()));
            setSafeArguments(args);
        }else {
            args = new Bundle();
            args.putBoolean("gallery_multi_selection", !(connectivity.isOffline() && galleryPolicy.isSanDiegoGroup()));
            setSafeArguments(args);
        }
        launchRequest(104);
    }

    private void onCloseClick(View v) {
        // Without a callback nothing happens, not even the view model's cancel notification.
        if(callback!=null) {
            viewModel4.onCancelClick();
            callback.onAction();
        }
    }

    private void initViewModel() {
        // Fallback parameters and the secondary context are set in both branches, before the
        // document is loaded or set.
        viewModel4.setFallbackParams(getParentDocumentId(), getDocumentParams(), null);
        viewModel4.setSecondaryContext(getDestinationScreenKey());

        // A non-static fragment loads its document by ID, and since isEmbedded here returns true
        // the last argument is false; otherwise the document identity is set and the template
        // comes from the arguments.
        if (isNotStatic()) {
            viewModel4.loadDocument(getDocumentId(), getDocumentParams(), getDocumentParameterData(), getDocumentContext(), getPreviousDocumentId(), !isEmbedded());
        } else {
            viewModel4.setDocument(getDocumentId(), getDocumentParams(), getDocumentContext(), getPreviousDocumentId());
            viewModel4.setTemplate(getTemplateModelArgument());
        }
    }

    private void dispatchDestination(DestinationScreen destination) {
        final FragmentStateStack stack = getDynamicMenuTab();

        // Without a dynamic menu tab the destination is dropped.
        if (stack != null) {
            stack.pushScreen(destination);
        }
    }

    /**
     * Initiates comment submit. The work notes call will be made if the comment type is {@code WORK_NOTE}.
     */
    private void submitComment(String input, AddWorkNotesActivity.CommentType type, List<Mention> mentions) {
        // check for null
        if (customRedirections == null) {
            return;
        }

        // WORK_NOTE picks the work-note redirection; any other type, null included, picks the
        // additional-comment redirection with addedAsWorkNote false. If the chosen redirection is
        // missing, nothing is sent.
        boolean addedAsWorkNote = true;

        Redirection redirection = null;

        if (type == AddWorkNotesActivity.CommentType.WORK_NOTE) {
            redirection = customRedirections.getWorkNoteRedirection();
            addedAsWorkNote = true;
        } else {
            redirection = customRedirections.getAdditionalCommentRedirection();
            addedAsWorkNote = false;
        }

        if (redirection != null) {
            // The view model merges the mentions into the text before submitting.
            String comment = viewModel4.formatMentions(connectivityState, input, mentions);
            viewModel4.submitRedirection(redirection, comment, addedAsWorkNote, true);
        }
    }

    private void observeTheme() {
        // The current colors apply at once; later changes come through the observer, which is tied
        // to the view lifecycle and so stops when the view is destroyed.
        applyIconTint(themeData.getValue());
        themeData.observe(getViewLifecycleOwner(), this::onThemeChanged);
    }

    private void observeTemplate() {
        // Observed with the view lifecycle, so updates stop after onDestroyView, when binding
        // becomes null.
        viewModel4.getTemplateLiveData().observe(getViewLifecycleOwner(), this::onTemplateModelChanged);
    }

    private void bindClickListeners() {
        binding.workNoteButton.setOnClickListener(this::onWorkNoteClick);
        binding.commentButton.setOnClickListener(this::onCommentClick);
        binding.galleryButton.setOnClickListener(this::onGalleryClick);
        binding.captureButton.setOnClickListener(this::onCaptureClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void resumeIfVisible() {
        // Refreshes only when a host exists and the last visibility hint was true; it runs from
        // onCreate and whenever the fragment becomes visible.
        if (parentListener != null) {
            if (userVisible) {
                refreshMenu();
            }
        }
    }

    private void applyIconTint(ThemeColors colors) {
        // Tints the close, capture, gallery and comment icons with the accent color.
        binding.closeButton.setColorFilter(colors.getAccentColor(), PorterDuff.Mode.SRC_IN);
        binding.captureButton.setColorFilter(colors.getAccentColor(), PorterDuff.Mode.SRC_IN);
        binding.galleryButton.setColorFilter(colors.getAccentColor(), PorterDuff.Mode.SRC_IN);
        binding.commentButton.setColorFilter(colors.getAccentColor(), PorterDuff.Mode.SRC_IN);
    }

    private void refreshMenu() {
        List<BottomSheetMenuItem> menuItems = new ArrayList<>();

        // Without an activity stream template, nothing is shown and an error is logged; this
        // includes the time before the template loads.
        if(!(viewModel4.getTemplate() instanceof ActivityStreamTemplateModel)){
            Logger.error("Activity stream template model is null!");
            return;
        }

        ActivityStreamTemplateModel activityStreamTemplateModel = (ActivityStreamTemplateModel)viewModel4.getTemplate();

        boolean hasUploadUrl = (activityStreamTemplateModel != null &&
            activityStreamTemplateModel.getUploadUrl() != null);
        boolean canAddWorkNote = (this.customRedirections != null
                && this.customRedirections.getWorkNoteRedirection() != null);
        boolean canAddAdditionalComment = (this.customRedirections != null
                && this.customRedirections.getAdditionalCommentRedirection() != null);

        // This method only ever switches enablement on; a template that loses both redirections
        // does not disable it here.
        if(canAddWorkNote||canAddAdditionalComment) {
            viewModel4.setEnabled(true);
        }

        // Photo and video items are offered only when the template has an upload URL, and they
        // reach the host only while getUserVisibleHint is true; the same listener field is
        // registered each time.
        if (hasUploadUrl) {
            viewModel4.setVisible(true);
            menuItems.add(new BottomSheetMenuItem(BottomSheetMenuItem.ButtonType.TAKE_PHOTO));
            menuItems.add(new BottomSheetMenuItem(BottomSheetMenuItem.ButtonType.RECORD_VIDEO));

            if (getUserVisibleHint()) {
                //noinspection ConstantConditions
                parentListener.showMenuItems(menuItems);
                parentListener.setMenuListener(itemSelectionListener);
            }
        }
    }

    @Override
    public void onDiscussionClicked(CollabChatDiscussionModel discussion) {
        Bundle extras = new Bundle();
        // The discussion's chat URL is wrapped in a UrlModel under extra_url_model and opened as a
        // web-view destination in the current menu tab.
        extras.putParcelable("extra_url_model", new UrlModel(discussion.getCollabChatUrl()));

        DestinationScreen destinationScreen =
                DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.VELVIREX_WEBVIEW, extras);

        dispatchDestination(destinationScreen);
    }

    @Override
    protected UrlModel createUrlModel(String documentId) {
        // Ignores documentId and uses the upload URL of the current template.
        return ((ActivityStreamTemplateModel)viewModel4.getTemplate()).getUploadUrl();
    }

    @Override
    protected void onUploadFinished(String documentId) {
        // After an upload, the parent moves on or the document reloads.
        refreshOrNavigateBack();
    }

    @Override
    public String getAnalyticsScreenType() {
        return AnalyticsEventTracker.ScreenType.RECORD.getValue();
    }

    @Override
    public void onWriteBackTriggered(String tileId, String tileTitle, String tileType) {
        AnalyticsEventTracker analyticsEventTracker = analyticsProvider.get();
        if (analyticsEventTracker != null) {
            // The tracker may be null; each write-back confirmation reports the current offline
            // state.
            analyticsEventTracker.trackActionConfirmation(tileId, tileTitle, tileType, connectivityState.isOffline(), AnalyticsEventTracker.ScreenType.RECORD);
        }
    }

    /**
     * Kept as a field so that every refreshMenu passes the same listener to the host; selections
     * go to onMenuItemSelected2.
     */
    final BottomSheetMenuDialog.BottomSheetMenuListener itemSelectionListener = this::onMenuItemSelected2;

    @Override
    public void onHostReady() {
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }

    @Override
    public boolean isEmbedded() {
        return true;
    }

    /**
     * Notifies a navigation-aware parent fragment; otherwise a static fragment reloads its document.
     */
    public void refreshOrNavigateBack() {
        // A parent that implements NavigationListener takes precedence, and no reload happens
        // here.
        if ((getParentFragment() instanceof NavigationListener)) {
            ((NavigationListener) this.getParentFragment()).onNext();
        } else {
            // Without such a parent, the reload happens only when isNotStatic() is true.
            if (isNotStatic()) {
                reloadDocument();
            }
        }
    }

    private void reloadDocument() {
        // Same connectivity test as ensureReady, but it refreshes the document instead of
        // returning a flag.
        if (connectivityState.isOnline() || networkState.hasInternetCapability()) {
            viewModel4.refreshDocument2();
        } else {
            showConnectionWarning();
        }
    }

    /**
     * Handles the result of the work note / comment composer.
     *
     * @param requestCode current result request code
     * @param resultCode  success( -1 ) or cancelled ( 0 )
     * @param data        intent with the entered text, comment type and mentions
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only composer results, with request code 101, are handled; other codes are left to the
        // superclass call above.
        if (requestCode != 101) {
            return;
        }

        // A cancelled composer or missing data sends nothing. The extras carry the text, the
        // comment type as a Serializable and the mentions wrapped with Parceler.
        if (resultCode == Activity.RESULT_OK && data != null) {
            submitComment(
                    data.getStringExtra("input_text"),
                    (AddWorkNotesActivity.CommentType) data.getSerializableExtra("comment_type"),
                    Parcels.unwrap(data.getParcelableExtra("mentioned_users")));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent fragment is checked before the activity, so a fragment nested in a host
        // fragment uses that fragment's menu; with neither host, attaching fails with a
        // RuntimeException.
        Fragment maybeParent = getParentFragment();
        if (maybeParent instanceof BottomSheetMenuView) {
            parentListener = (BottomSheetMenuView) maybeParent;
        } else if (context instanceof BottomSheetMenuView) {
            parentListener = (BottomSheetMenuView) context;
        } else {
            throw new RuntimeException(BottomSheetMenuView.class.getSimpleName() + " not found!");
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping to this fragment keeps the same view model across configuration changes;
        // resumeIfVisible then acts on any visibility hint already received.
        viewModel4 = new ViewModelProvider(this, viewModelFactory).get(ActivityStreamViewModel.class);
        resumeIfVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The binding gets the view model, the view lifecycle owner for LiveData expressions and
        // the theme LiveData.
        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.base_activity_stream_item, container, false);

        binding.setViewModel(viewModel4);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setThemeData(themeData);

        // Initialize view model
        if (savedInstanceState == null) {
            // Runs only on first creation; a restored fragment skips the initial load or set.
            initViewModel();
        }

        // The adapter gets the activity's menu tab only when the activity is a MenuItemsSource.
        if (getActivity() instanceof MenuItemsSource) {
            FragmentStateStack menuTab = ((MenuItemsSource) getActivity()).getMenuProvider().get();
            adapter.setMenu(menuTab);

        }
        // The template observer is registered before the recycler and listeners are set up;
        // LiveData delivers to it only once the view lifecycle has started, which is after this
        // method returns.
        observeTemplate();
        setupRecycler();
        bindClickListeners();
        observeTheme();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Releases the binding's references to the view hierarchy
            binding.unbind();
            // After this, no code that touches binding may run until onCreateView creates a new
            // one.
            binding = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh non-static fragment also asks for a refresh here, subject to the connectivity
        // check in reloadDocument.
        if ((savedInstanceState == null) && isNotStatic()) {
            reloadDocument();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint is stored first so resumeIfVisible sees it. When hidden, the menu is refreshed
        // only while the fragment is added, since refreshMenu reads the view model and host.
        userVisible = isVisibleToUser;

        if (isVisibleToUser) {
            resumeIfVisible();
        } else {
            if (isAdded()) {
                refreshMenu();
            }
        }
    }

    /**
     * Adds Collection Item role info to each child's accessible info to support talkback gestures
     * and idioms.
     */
    private class CollectionItemLayoutManager extends LinearLayoutManager {

        CollectionItemLayoutManager() {
            // Uses the hosting activity as the context, so it must be created while the fragment
            // is attached.
            super(ActivityStreamFragment.this.getActivity());
        }

        @Override
        public void onInitializeAccessibilityNodeInfoForItem(RecyclerView.Recycler recycler,
                RecyclerView.State state,
                View item,
                AccessibilityNodeInfoCompat info) {
            // Views without RecyclerView layout params fall back to the default info.
            if (!(item.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                super.onInitializeAccessibilityNodeInfoForItem(recycler, state, item, info);
                return;
            }

            // Each item is one row in a single column, with its row set to its adapter position,
            // so the third item gets rowIndex 2. It counts as a heading when its view ID is
            // COLLECTION_ITEM_VIEW, and none is marked selected.
            info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                    getPosition(item), /* rowIndex */
                    1, /* rowSpan */
                    0, /* columnIndex */
                    1, /* columnSpan */
                    item.getId() == ViewIds.COLLECTION_ITEM_VIEW, /* heading */
                    false /* selected */));
        }
    }
}
