package app.attachment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerController;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.VelvirexWebViewBinding;

import app.host.Checkable;
import app.emptystate.MenuItemsSource;

import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.utils.BadgeStyle;
import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.velvirex.AttachmentVelvirexPlugin;
import com.zennetec.velvirex.VelvirexBridge;
import com.zennetec.velvirex.VelvirexButton;
import com.zennetec.velvirex.VelvirexButtonIcons;
import com.zennetec.velvirex.VelvirexButtonView;
import com.zennetec.velvirex.VelvirexHomeButtonGenerator;
import com.zennetec.velvirex.VelvirexServiceWorkerClient;
import com.zennetec.velvirex.VelvirexWebViewClient;
import com.zennetec.velvirex.CameraVelvirexPlugin;
import com.zennetec.velvirex.FlowControlVelvirexPlugin;
import com.zennetec.velvirex.MessageVelvirexPlugin;
import com.zennetec.velvirex.ModalVelvirexPlugin;
import com.zennetec.velvirex.NavigationVelvirexPlugin;
import com.zennetec.velvirex.NowAppVelvirexPlugin;
import com.zennetec.velvirex.R;
import com.zennetec.velvirex.ViewLayoutVelvirexPlugin;
import com.zennetec.velvirex.reAuth.ReAuthVelvirexCallback;
import com.zennetec.velvirex.reAuth.ReAuthCookieRemover;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.ModalWebViewActivity;
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.deeplink.DeepLinkFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.FileShareUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.TimerRegistry;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.OfflineModeController;
import app.resources2.PluralResourceIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import app.ui.common.Severity;

import app.document.fragment.BooleanListener;

import app.browser2.EmailSender;

import app.dialogs.FavoriteEditDialog;

import app.metadata.ButtonTypeResolver;
import app.metadata.LinkType;

import app.di.factories.ThemeRepository;

import app.servicenow.DurationTracker;
import app.servicenow.ReleaseCodename;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;

import app.util.FragmentUtilsKt;
import app.util.LocationHelper;
import app.util.ToolbarFocusHelper;
import app.util.ToolbarInsets;

import app.accessibility4.AccessibilityUtils;

import app.analytics.AnalyticsListener;

import app.permissions.PermissionManager;

import app.webview.WebViewClientDelegates;

import app.trace.PerformanceTrace2;
import app.trace.ScreenTrace;
import app.trace.TraceMetadataFactory;

import app.deeplink.DeepLinkParser;

import app.injection3.PerformanceTrackerFacade;

import app.storage.FileVault;

import app.visualization.ContextRecordJsonConverter;

import app.webview2.WebViewStateRestorer;

import theme.ColorRes;
import theme.ThemeColors;

import attachment.upload.UploadAttachmentFactory;
import attachment.upload.UploadUrlModelFactory;

import app.velvirex.events.VelvirexEventRelay;

import logging.FirebaseLogger;

import app.rest.RestCallback;

import web.spinner.SpinnerVisibilityController;
import web.spinner.SpinnerVisibilityEvent;

import jaldanix.FavoriteMenuController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fragment hosting a web view whose pages interact with the display and other
 * features of the native client through the Velvirex JavaScript bridge.
 */
public class VelvirexWebViewFragment extends AbstractAttachmentFragment<FileUploadViewModel> implements ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback,
        AttachmentVelvirexPlugin.AttachmentVelvirexCallback,
        VelvirexWebViewClient.WebviewViewController,
        ModalVelvirexPlugin.ModalVelvirexCallback,
        NavigationVelvirexPlugin.NavigationVelvirexCallback,
        MessageVelvirexPlugin.MessageVelvirexCallback,
        FlowControlVelvirexPlugin.FlowControlVelvirexCallback,
        VelvirexWebViewClient.InvalidAuthHandler,
        VelvirexWebViewClient.BackButtonVisibilityHandler,
        CameraVelvirexPlugin.CameraVelvirexCallback,
        NowAppVelvirexPlugin.NowAppVelvirexPluginCallback,
        Checkable,
        DownloadListener,
        WebViewChromeClient.ChromeClientListener,
        FavoriteEditDialog.FavoriteEditListener,
        PhoneOptionListener,
        AnalyticsListener,
        ExtensionMarker,
        ViewTreeObserver.OnScrollChangedListener,
        ReAuthVelvirexCallback, NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider {
    /**
     * Null before onCreateView and after onDestroyView. The late callbacks onScrollChanged,
     * onSaveInstanceState, onPrepareMenu and the download success callback check it before use,
     * while many other methods read it directly and so expect the view to exist when they are
     * called.
     */
    private VelvirexWebViewBinding binding;

    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onAttach from viewModelFactory, so onCreate and all later callbacks can use it;
     * getUploadViewModel and createViewModel both return this same instance, so the superclass
     * upload flow and this class share one state.
     */
    private FileUploadViewModel viewModel;

    /**
     * Queried with get() at each use (toolbar title and icons, spinner fallback background, bottom
     * buttons, snackbars, barcode theme) rather than held as one colors object.
     */
    javax.inject.Provider<ThemeColors> themeColorsProvider;

    /**
     * Bound into the layout and observed in observeHeader; each emission re-renders the bottom
     * buttons, rebuilds the cart badge style, retints the overflow icon and invalidates the
     * options menu. The favorite menu controller also receives it.
     */
    LiveData<ThemeColors> headerLiveData;

    /**
     * Requests runtime permissions with request code 111 on behalf of the chrome client, and
     * checks the location permissions when results for code 999 come back.
     */
    PermissionManager permissionChecker;

    DeepLinkNavigator deepLinkHandler;

    DeepLinkParser deepLinkParser;

    /**
     * Link between the page's JavaScript and this fragment: initialized with the web view in
     * setUpWebView, runs page-defined buttons, receives activity results not claimed by the upload
     * flow and the upload outcome under code 9583, and is disposed in onDestroy.
     */
    VelvirexBridge velvirexBridge;

    WebViewClientDelegates webViewClientDelegates;

    /**
     * Initialized against the web view and its delegates before being installed; updateBackButton
     * turns on its visited-history updates when the fragment cannot navigate up by itself.
     */
    VelvirexWebViewClient webViewClient;

    VelvirexButtonIcons buttonIcons;

    VelvirexHomeButtonGenerator homeButtonGenerator;

    DocumentRepository documentRepository;

    ContextRecordJsonConverter contextRecordJsonConverter;

    javax.inject.Provider<AnalyticsEventTracker> analyticsTracker;

    FileVault fileVault;

    File cacheDirectory;

    /**
     * Classifies URLs: instance-page URLs load inside this web view, other URLs go through
     * handleUrl as external links, and downloads from non-instance URLs are ignored.
     */
    LinkManager urlRouter;

    VelvirexAnalyticsTracker velvirexTracker;

    /**
     * Given the saved bundle in loadInitialPage; a successful restore of web history replaces the
     * fresh load of the argument URL.
     */
    WebViewStateRestorer webViewStateRestorer;

    PerformanceTrackerFacade performanceTrackerFacade;

    /**
     * Decides whether page-load completion may hide the progress UI: showSpinner reports auto-hide
     * blocked, hideSpinner reports it allowed, pageLoadingStarted reports the URL, and
     * pageLoadingFinished only hides progress when getCanAutoHide is true.
     */
    SpinnerVisibilityController spinnerVisibilityController;

    javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider;

    UploadUrlModelFactory uploadUrlModelFactory;

    UploadAttachmentFactory uploadAttachmentFactory;

    ButtonTypeResolver buttonTypeResolver;

    VelvirexServiceWorkerClient serviceWorkerClient;

    ReAuthCookieRemover reAuthCookieRemover;

    ToolbarButtonColors toolbarButtonColors;

    /**
     * Asked to check session cookie sync when the fragment is hidden, when the keyboard mode is
     * restored and in onDestroy.
     */
    CookieSyncChecker cookieSyncChecker;

    /**
     * A page refresh request from the bridge is forwarded here as an event; the fragment does not
     * reload the web view itself.
     */
    VelvirexEventRelay refreshHandler;

    ServiceNowManager userSession;

    FirebaseLogger firebaseLogger;

    DurationTracker durationTracker;

    ReleaseCodename releaseCodename;

    ThemeRepository themeRepository;

    com.google.gson.Gson gson;

    EmailSender emailSender;

    /**
     * Offline state from this controller disables the favorite menu item even when the view model
     * reports it enabled, and is passed to the controller when the favorite icon is updated.
     */
    protected OfflineModeController parentWindowPolicy;

    /**
     * Optional; handleFlowEnded does nothing while it is null.
     */
    FlowEndedListener flowListener;

    /**
     * Told true whenever the web view is scrolled to the very top (scrollY of 0) and false at any
     * other offset.
     */
    private BooleanListener scrollListener;

    private WebViewChromeClient chromeClient;

    /**
     * Starts null and is rebuilt on every header color emission; buildMenu dereferences it for
     * buttons that carry a badge count, which expects a header emission to have set it before such
     * a menu is built.
     */
    private BadgeStyle cartBadge;

    /**
     * Created anew by inflateMenu on every menu build and cleared in onDestroyView; the favorite
     * setters skip their work while it is null.
     */
    private FavoriteMenuController favoriteMenuItem;

    /**
     * The first non-null URL reported to isFavoritePageFinish; later pages count as the favorite
     * page only when their URL equals it exactly.
     */
    private String favoriteUrl;

    /**
     * True while the current page is that first page; together with the is-favorite argument it
     * decides whether the favorite item is visible.
     */
    private boolean favoriteActive = false;
    private View.OnAttachStateChangeListener attachStateListener;

    /**
     * Stored together with its origin by onGeolocationPermissionRequested and answered when
     * permission results for request code 999 arrive; a second request before that replaces the
     * first callback.
     */
    private GeolocationPermissions.Callback geolocationCallback;

    private String geolocationOrigin;

    /** The result handed to the page for its upload request (9583); created at the first upload's end. */
    private Intent uploadResult;

    /**
     * Collects the subscriptions for external URL handling, re-auth and any registered by
     * collaborators through registerDisposable; disposed in onDestroy, after which RxJava disposes
     * anything added to it immediately.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Final list that onSetNavigationButtons replaces in place; buildMenu gives each button a menu
     * id from its list index, and findButtonByItem and findReplaceBackButton read it back.
     */
    private final List<VelvirexButton> navigationButtons = new ArrayList<>();

    /**
     * Null until the page sets bottom buttons; a null or empty list hides the bottom container.
     */
    private List<VelvirexButton> bottomButtons = null;

    /**
     * Read in onAttach, before onCreate switches the window to adjust-resize, and written back in
     * onDetach and by setSoftInputVisible(true).
     */
    private int originalSoftInputMode;

    /**
     * Guards authInvalidCallback so only one token fetch runs at a time; cleared on both success
     * and failure so a later invalid-auth signal can start a new attempt.
     */
    private boolean reAuthInProgress = false;

    /**
     * Implemented by host activities that expose their action bar and a close action; when the
     * host does not implement it, up-button changes, the home icon replacement and close requests
     * are skipped.
     */
    public interface ActionBarHost {
        ActionBar getHostActionBar();

        void close();
    }

    /**
     * Embedded mode hides the toolbar, turns off the options menu and makes getEmbeddedActionBar
     * return null, so back-button show and hide requests have no effect.
     */
    private boolean isEmbedded() {
        return getSafeArguments().getBoolean("extra_is_embedded", false);
    }

    /**
     * Fragment.isVisible, which is true only while the fragment is added, not hidden and its view
     * is attached to a window and visible.
     */
    private boolean isVisibleToUser() {
        return isVisible();
    }

    private boolean isLaunchedFromUrlTemplate() {
        return getSafeArguments().getBoolean("extra_is_launched_from_url_template", false);
    }

    /**
     * Touch listener installed by hideSpinner; returning false leaves each event to the web view's
     * normal handling.
     */
    private static boolean allowTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Installed by showSpinner; returning true consumes every touch so the page cannot be used
     * while the spinner is up.
     */
    private static boolean blockTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Returning true consumes the long press, so while the view model reports settings ready the
     * web view's own long-press handling does not run; otherwise it proceeds as usual.
     */
    private boolean onWebViewLongClick(View v) {
        return viewModel.isSettingsReady();
    }

    public void setScrollListener(BooleanListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void onScrollChanged() {
        if (scrollListener != null && binding != null) {
            scrollListener.onToggled(binding.webView.getScrollY() == 0);
        }
    }

    /**
     * Receives the handleUrl result on the main thread; when the host activity exposes a menu
     * provider the deep link navigator navigates in place on its fragment stack with the original
     * URL, otherwise the result is dropped.
     */
    private void handleExternalUrlLoaded(String src, LinkManager.LinkHandlingResult result) throws Throwable {
        if (getActivity() instanceof MenuItemsSource) {
            MenuItemsSource activity = (MenuItemsSource) getActivity();
            FragmentStateStack fragmentStack = activity.getMenuProvider().get();
            deepLinkHandler.navigateInPlace(result, fragmentStack, src);
        }
    }

    private void onHeaderUpdated(ThemeColors colors) {
        // re-render bottom buttons just in case colors changed
        renderBottomButtons();

        // The badge color is passed for both color arguments and the on-accent color is used for
        // the badge number.
        int color = colors.getBadgeColor();
        int textColor = colors.getOnAccentColor();
        cartBadge = new BadgeStyle(
                BadgeStyle.Style.DEFAULT,
                R.layout.velvirex_cart_badge,
                color,
                color,
                textColor);

        binding.toolbarLayout.toolbarTitle.setTextColor(themeColorsProvider.get().getScreenHeaderTextColor());
        Drawable overflow = getTintedDrawable(DrawableIds.ic_overflow);
        binding.toolbarLayout.toolbar.setOverflowIcon(overflow);

        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu(); // WILL call onCreateMenu
        }
    }

    private void onBottomButtonClicked(VelvirexButton button, View view) {
        // do analytics tracking
        AnalyticsEventTracker analyticsEventTracker = analyticsTracker.get();
        // The provider can yield null, in which case tracking is skipped but the button is still
        // executed.
        if (analyticsEventTracker != null){
            analyticsEventTracker.trackVelvirexFunction(button.getTitle());
        }

        // forward to handler
        velvirexBridge.executeButton(button);
    }

    /**
     * Action of the favorite-added snackbar; it always dismisses the snackbar but opens the
     * favorites list only when the host is the tabs activity.
     */
    private void onSnackbarAction(Snackbar snackbar) {
        snackbar.dismiss();
        if (getActivity() instanceof TabsActivity) {
            ((TabsActivity)getActivity()).openFavorites();
        }
    }

    private void loadUrl(String url) {
        binding.webView.loadUrlModel(new UrlModel(url));
    }

    /**
     * The loading text is announced only on the transition from GONE, so repeated calls while
     * progress is already visible do not repeat the announcement.
     */
    private void showProgress() {
        if (binding.progressBar.getVisibility() == View.GONE) {
            String displayText = getString(ResourceIds.velvirex_loading);
            binding.progressBar.announceForAccessibility(displayText);
        }
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Defaults: up enabled, not launched from a URL template, not embedded, not a favorite, and no
     * document, favorite id, document context or scroll listener.
     */
    public static VelvirexWebViewFragment newInstance(UrlModel urlModel, String title) {
        return newInstanceWithOptions(urlModel, title, null, true, false, false, false, null, null, null);
    }

    /**
     * Uses the bundle as given, so it should carry the keys newInstanceWithOptions writes; missing
     * keys fall back to the getters' defaults, e.g. up navigation enabled and not embedded.
     */
    public static Fragment newInstanceFromBundle(@NonNull Bundle args) {
        VelvirexWebViewFragment result = new VelvirexWebViewFragment();
        result.setSafeArguments(args);
        return result;
    }

    /**
     * Adds an up icon resource, read by getUpIconArg, and the callback string returned by
     * provideDismissModalVelvirexCallbackString.
     */
    public static VelvirexWebViewFragment newInstanceWithIcon(final UrlModel urlModel, final String title, String dismissCallback, int upIcon) {
        VelvirexWebViewFragment fragment = VelvirexWebViewFragment.newInstanceWithOptions(urlModel, title, null, true, false, false, false, null, null, null);
        Bundle args = fragment.getSafeArguments();
        if (args != null) {
            args.putInt("extra_up_icon", upIcon);
            args.putString("extra_dismiss_velvirex_callback", dismissCallback);
        }
        return fragment;
    }


    /**
     * Create new fragment instance with specified up button behavior
     * @param urlModel main model to open
     * @param title screen title
     * @param document identifier (Nullable) if opening record attachment
     * @param displayUpAsEnabled whether up should be enabled
     * @param isLaunchedFromUrlTemplate whether fragment is launched from URL template screen
     * @return fragment instance
     */
    public static VelvirexWebViewFragment newInstanceWithOptions(UrlModel urlModel,
                                                                 String title,
                                                                 @Nullable String document,
                                                                 final boolean displayUpAsEnabled,
                                                                 final boolean isLaunchedFromUrlTemplate,
                                                                 final boolean isEmbedded,
                                                                 final boolean isFavorite,
                                                                 final String favoriteId,
                                                                 final String documentContext,
                                                                 BooleanListener scrollListener) {
        VelvirexWebViewFragment fragment = new VelvirexWebViewFragment();
        Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_document", document);
        args.putParcelable("extra_url_model", urlModel);
        args.putBoolean("extra_should_display_up_as_enabled", displayUpAsEnabled);
        args.putBoolean("extra_is_launched_from_url_template", isLaunchedFromUrlTemplate);
        args.putBoolean("extra_is_embedded", isEmbedded);
        args.putBoolean("extra_is_favorite", isFavorite);
        args.putString("extra_favorite_id", favoriteId);
        args.putString("extra_document_context", documentContext);
        fragment.setSafeArguments(args);
        // The scroll listener is a plain field rather than an argument, so a fragment re-created
        // by the system from its saved arguments has no listener until setScrollListener is called
        // again.
        fragment.setScrollListener(scrollListener);
        return fragment;
    }

    /**
     * Observing with the view lifecycle owner stops updates after onDestroyView and restarts them
     * for the next view.
     */
    private void observeHeader() {
        headerLiveData.observe(getViewLifecycleOwner(), (ThemeColors colors)  -> {
            onHeaderUpdated(colors);
        });
    }


    /**
     * Routes view model streams to the favorite item's visibility and enabled state, the favorite
     * naming dialog and the error and success snackbars, then seeds the view model with the
     * favorite permission, document id, document context and favorite id from the arguments.
     */
    private void observeLiveData() {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        viewModel.getFavoriteState3().observe(lifecycleOwner,
                isVisible -> {
                    setFavoriteMenuVisible(isVisible);
                });

        viewModel.getFavoriteEnabledEvent().observe(lifecycleOwner,
                enabled -> {
                    setFavoriteMenuEnabled(enabled);
                });

        viewModel.getErrorMessage().observe(lifecycleOwner,
                title -> {
                    showFavoriteModal(title);
                });

        viewModel.getErrorCode2().observe(lifecycleOwner,
                errorCode -> {
                    showErrorSnackbar(errorCode);
                });

        viewModel.getMessage2().observe(lifecycleOwner,
                successMsg -> {
                    showSuccessSnackbar(successMsg);
                });

        // Initialize data with arguments
        viewModel.setFavoriteAllowed(isFavoriteArg());
        viewModel.setDocumentId(getDocumentId());
        viewModel.setDocumentContext(getDocumentContext());
        viewModel.applyFavoriteParams(null, getFavoriteId());
    }

    /**
     * Used when the fragment becomes hidden, so a hidden fragment contributes no menu items, and
     * checks session cookie sync at the same point.
     */
    private void removeMenuProvider(){
        requireActivity().removeMenuProvider(this);
        cookieSyncChecker.checkSessionSync();
    }

    private void setUpToolbar() {
        setUpActionBar();
    }

    private void closeVelvirex() {
        if (getActivity() instanceof ActionBarHost) {
            ((ActionBarHost) getActivity()).close();
        }
    }

    /**
     * Embedded fragments only hide the toolbar. Otherwise this toolbar becomes the activity's
     * support action bar, so each call (from onCreateView, onHiddenChanged and
     * setSoftInputVisible) makes it the active bar again.
     */
    private void setUpActionBar() {
        binding.setShowToolbar(!isEmbedded());
        if (isEmbedded()) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(shouldDisplayUp());
            // The up action's accessibility text is formatted with the screen title from the
            // arguments.
            actionBar.setHomeActionContentDescription(getContext().getResources().getString(
                    ResourceIds.navigate_up_content_description, getTitleArg()));
            if (shouldDisplayUp()) {
                Drawable upArrowDrawable = getTintedDrawable(getUpIconArg());
                binding.toolbarLayout.toolbar.setNavigationIcon(upArrowDrawable);
            } else {
                // Without an up arrow, the title gets padded instead
                ToolbarInsets.applyTextPadding(binding.toolbarLayout.toolbarTitle);
            }
        }

        TextView title = binding.toolbarLayout.toolbarTitle;
        title.setTextColor(themeColorsProvider.get().getScreenHeaderTextColor());
        title.setText(getTitleArg());
    }

    /**
     * A restored web view state takes precedence: the load timer and the title trace are started
     * only for a fresh load of the argument URL model.
     */
    private void loadInitialPage(Bundle savedInstanceState) {
        VelvirexWebViewBinding currentBinding = binding;
        if (currentBinding == null) {
            return;
        }

        if (webViewStateRestorer.restoreWebState(currentBinding.webView, savedInstanceState)) {
            return;
        }
        // Stopped in pageLoadingFinished, which reports the elapsed time under the same key.
        TimerRegistry.startTimer("webviewLoad");

        if (!isLaunchedFromUrlTemplate()) {
            performanceTrackerFacade.sendMetadataBundle(TraceMetadataFactory.INSTANCE.createTitleTrace(getTitleArg()));
        }

        binding.webView.loadUrlModel(getUrlModel());
    }

    /**
     * Runs before loadInitialPage in onViewCreated, so the client, chrome client, download
     * listener, settings and bridge are in place before the first page load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        AuthenticatedWebView authenticatedWebView = binding.webView;

        webViewClient.initialize(authenticatedWebView, webViewClientDelegates);
        authenticatedWebView.setWebViewClient(webViewClient);

        chromeClient = new WebViewChromeClient(requireActivity(), this, permissionChecker);
        authenticatedWebView.setWebChromeClient(chromeClient);

        // ServiceWorkerController is a process-wide singleton, so this client replaces any client
        // set earlier by another web view.
        ServiceWorkerController.getInstance().setServiceWorkerClient(serviceWorkerClient);
        authenticatedWebView.setDownloadListener(this);
        authenticatedWebView.setBackgroundColor(themeColorsProvider.get().getBackgroundColor());

        WebSettings settings = authenticatedWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Attaches the web view to the analytics manager when the provider yields one; otherwise
        // only an error is logged and setup continues.
        AppseeAnalyticsManager appseeManager = analyticsTracker.get();
        if (appseeManager != null) {
            appseeManager.attachWebView(authenticatedWebView);
        }
        else {
           timber.log.Timber.e("Couldn't get a valid reference to AppseeAnalyticsTracker");
        }

        velvirexBridge.initialize(authenticatedWebView, velvirexTracker);

        authenticatedWebView.setOnLongClickListener(this::onWebViewLongClick);
    }

    /**
     * Callback from the favorite name dialog; the screen is added to favorites under the given id.
     */
    @Override
    public void onSubmit(final String id, final String name) {
        viewModel.addScreenToFavorites(id);
    }

    /**
     * Depends on onAttach having created viewModel; the bridge is handed to the tracker before the
     * tracker is handed to the view model.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resize the window for the soft keyboard
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        velvirexTracker.setBridge(velvirexBridge);
        viewModel.setHelper(velvirexTracker);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_velvirex_web_view, container, false);
        binding.setHeader(headerLiveData);
        // Setting the lifecycle owner lets the layout's header bindings follow the LiveData while
        // the view lifecycle is active.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        setUpToolbar();

        observeLiveData();

        observeHeader();

        // Registers for scroll changes while the web view is attached to a window and removes the
        // registration on detach, so onScrollChanged is wired only for an attached web view.
        attachStateListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                binding.webView.getViewTreeObserver()
                        .addOnScrollChangedListener(VelvirexWebViewFragment.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                binding.webView.getViewTreeObserver()
                        .removeOnScrollChangedListener(VelvirexWebViewFragment.this);
            }
        };

        binding.webView.addOnAttachStateChangeListener(attachStateListener);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // No options menu when the fragment is embedded.
        setHasOptionsMenu(!isEmbedded());
        super.onViewCreated(view, savedInstanceState);

        setUpWebView();
        loadInitialPage(savedInstanceState);
        updateBackButton();
        // The analytics title is "Web" alone for an empty toolbar title; a title of Orders gives
        // Web "Orders".
        String titleName = binding.toolbarLayout.toolbarTitle.getText().toString();
        if (!TextUtils.isEmpty(titleName)) {
            titleName = " \"" + titleName + "\"";
        }
        String title = "Web" + titleName;
        AnalyticsEventTracker analyticsTracker = this.analyticsTracker.get();
        if (analyticsTracker != null) {
            analyticsTracker.sendScreenTitle(title);
        }
    }

    /**
     * Runs before onCreate overwrites the soft input mode, so the value saved here is the mode the
     * window had before this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FileUploadViewModel.class);
        originalSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Puts back the mode saved in onAttach, undoing the adjust-resize set in onCreate.
        getActivity().getWindow().setSoftInputMode(originalSoftInputMode);
    }

    @Override
    public void onDestroyView() {
        // The favorite item and the menu provider are removed and the attach listener detached
        // while the binding still exists; the web view is destroyed and the binding released after
        // super.onDestroyView.
        if (favoriteMenuItem != null) {
            favoriteMenuItem.clearFavoriteMenu();
            favoriteMenuItem = null;
        }

        requireActivity().removeMenuProvider(this);

        if (attachStateListener != null) {
            binding.webView.removeOnAttachStateChangeListener(attachStateListener);
            attachStateListener = null;
        }
        super.onDestroyView();
        if (binding != null) {
            binding.webView.destroy();
            binding.unbind();
            binding = null;
        }

        // Detaches the upload session handler when one exists, so it no longer refers to this
        // fragment's view.
        if (viewModel.getSessionHandler() != null) {
            viewModel.getSessionHandler().detach();
        }

        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView, so the bridge is disposed after its web view has already been
        // destroyed, and pending subscriptions are cancelled first.
        disposables.dispose();
        cookieSyncChecker.checkSessionSync();
        velvirexBridge.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Refreshes the up button on every resume, since history or the hidden flag may have
        // changed while paused.
        updateBackButton();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved history is what loadInitialPage hands to the restorer on re-creation, which
        // then skips the fresh load.
        if (binding != null) {
            binding.webView.saveState(outState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again the toolbar is re-installed and this fragment is added back as a menu
        // provider bound to the view lifecycle.
        if (hidden) {
            removeMenuProvider();
        } else {
            setUpToolbar();
            requireActivity().addMenuProvider(this, getViewLifecycleOwner());
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
        // Downloads proceed only with a live sync client and an instance-page URL; any other
        // download request is ignored without feedback.
        if(userSession.getSyncComponent() == null){
            return;
        }

        if (!urlRouter.isInstancePageUrl(url)) {
            return;
        }

        try {
            Uri.parse(url).isRelative();
        } catch(Exception ex) {
            // ignored
        }

        UrlModel fileUrlModel = new UrlModel(url);
        // The file is named for the MIME type inside the cache directory; only its name travels
        // on, and openDownloadedFile looks that name up in the file vault.
        final File file = FileShareUtils.createFileForMimeType(cacheDirectory,
                mimetype);
        final String fileName = file.getName();
        final Context context = requireContext();

        // Shows the spinner without the custom overlay and blocks touches until the callback hides
        // it on success or on error.
        showSpinner(false, null);
        RestClient restClient = userSession.getSyncComponent();
        if (restClient != null) {
            restClient.downloadFile(false, fileUrlModel, new RestCallback<Map<String, String>>() {
                        @Override
                        public void onProgress(int responseCode) {
                            // Not implemented
                        }

                        @Override
                        public void onSuccess(Map<String, String> headers) {
                            // The view may be destroyed before the download completes; without a
                            // binding nothing is shown or opened.
                            if (binding == null) {
                                return;
                            }
                            hideSpinner();
                            openDownloadedFile(context, fileName, mimetype);
                            String webViewUrl = binding.webView.getUrl();
                            // When the current page URL contains sys_attachment, the screen is
                            // closed through the host's close action after the file opens.
                            if (webViewUrl != null && webViewUrl.contains("sys_attachment")) {
                                closeVelvirex();
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            showErrorMessage(exception.getMessage());
                            hideSpinner();
                        }
                    }, fileName
            );
        } else {
            timber.log.Timber.d("Rest client is lost");
        }
    }

    @Override
    public void onError(Throwable error) {
        // Errors reported through this callback are only logged.
        timber.log.Timber.e(error);
    }

    /**
     * Resolves the vault file to a content URI through FileProvider, whose authority string must
     * match a provider declared for the app, then asks the intent factory for a viewer intent. A
     * blocked exception shows an indefinite error snackbar with a dismiss action; a null intent
     * means no app handles the type and shows a short error naming the MIME type.
     */
    private void openDownloadedFile(Context context, String fileParam, String mimeType) {
        File file;
        try {
            file = fileVault.getFile(fileParam);
        } catch (FileNotFoundException e) {
            timber.log.Timber.e(e);
            return;
        }

        final Uri contentUri = FileProvider.getUriForFile(context,
                "com.zennetec.public.peoplecentral.requestor.fileprovider", file);

        Intent intent;
        try {
            intent = intentFactory.createOpenFileIntent(mimeType, contentUri, context.getPackageManager());
        } catch (IntentFactory.MAMBlockedException exception) {
            CustomSnackbar snackbar = CustomSnackbar.makeIndefiniteWithResId(
                    ResourceIds.file_open_blocked,
                    Severity.ERROR,
                    themeColorsProvider.get());
            snackbar.withAction(ResourceIds.dismiss, Snackbar::dismiss);
            snackbar.showOnView(requireActivity().findViewById(ViewIds.snackbar_anchor));
            return;
        }

        context.getPackageManager();

        if (intent != null) {
            context.startActivity(intent);
        }
        else {
            String body = context.getString(ResourceIds.no_app_for_mime_type, mimeType);
            CustomSnackbar.makeWithText(body, Severity.ERROR, themeColorsProvider.get())
                    .showOnView(requireActivity().findViewById(ViewIds.snackbar_anchor));
        }
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Skipped while there is no view, because buildMenu reads the binding through
        // canNavigateUp.
        if (getView() != null) {
            buildMenu(menu);
        }
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
        if (binding != null) {
            // When updateColors reports a change the menu is invalidated and rebuilt with the new
            // colors; the favorite icon then follows whether the favorite state is set.
            if (toolbarButtonColors.updateColors(binding.toolbarLayout.toolbar)) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
            }
        }
        updateFavoriteMenu(viewModel.getFavoriteMenuState2().isSet());
    }

    /* Build menu based on retrieved data.
     */
    private void buildMenu(@NonNull Menu menu) {
        // Each build starts from an empty menu: buttons are renumbered, the favorite item is
        // added, then one item per button that is not a replace-back button.
        menu.clear();
        int homeInflated = MenuItem.SHOW_AS_ACTION_NEVER;
        int MENU_ID_START = 100;
        List<VelvirexButton> buttons = navigationButtons;
        // iterate over buttons received from client and inflate them into menu
        for (int ii = 0; ii < buttons.size(); ++ii) {
            // The button at list index i gets menu id 100 + i, e.g. the third button gets 102;
            // findButtonByItem matches selections by this id.
            buttons.get(ii).setMenuId(MENU_ID_START + ii);
        }
        toolbarButtonColors.setButtons(buttons);
        inflateMenu(menu);
        // Counts DEFAULT-style buttons forced to always show; it never goes above one.
        int minIcons = 0;
        for (int ii = 0; ii < buttons.size(); ++ii) {
            VelvirexButton button = buttons.get(ii);
            // skip any replace-back buttons because we do not want to inflate them to the menu
            if (button.getButtonStyle() == VelvirexButton.Style.REPLACE_BACK_BUTTON) {
                // use this button to set home as up
                homeInflated = MenuItem.SHOW_AS_ACTION_ALWAYS;
                setHomeButton(button); // set this icon into the UP arrow location
                continue;
            }
            String title = button.getTitle();
            MenuItem item = menu.add(Menu.NONE, button.getMenuId(), 1, title);

            //Set title color from VelvirexButton metadata
            SpannableString SpanColor = new SpannableString(title);
            // The whole title is colored with the color toolbarButtonColors picks for this button.
            SpanColor.setSpan(new ForegroundColorSpan(toolbarButtonColors.colorFor(button)), 0, SpanColor.length(), 0);
            item.setTitle(SpanColor);

            // the first default button is always shown, overflow buttons never
            int relativeLocation;
            // For buttons DEFAULT, DEFAULT, OVERFLOW, CUSTOM the placements are always, if room,
            // never, if room.
            if (minIcons < 1 && button.getButtonStyle() == VelvirexButton.Style.DEFAULT) {
                relativeLocation = MenuItem.SHOW_AS_ACTION_ALWAYS;
                minIcons++;
            } else if (button.getButtonStyle() == VelvirexButton.Style.OVERFLOW) {
                relativeLocation = MenuItem.SHOW_AS_ACTION_NEVER;
            } else {
                relativeLocation = MenuItem.SHOW_AS_ACTION_IF_ROOM;
            }
            item.setShowAsAction(relativeLocation);

            item.setEnabled(button.isEnabled());

            // Items without an image name, or whose name the icon set does not resolve, keep only
            // their colored title.
            if (button.getImageName() != null) {
                Pair<Drawable, String> iconDetails = buttonIcons.get(button.getImageName(), button.getTextColor());
                if (iconDetails != null) {
                    String contentDesc = iconDetails.second;
                    iconDetails.first.setTint(toolbarButtonColors.colorFor(button));
                    /* If badgeCount exist, set badge icon/view accordingly
                    */
                    if (button.getBadgeCount() != null) {
                        // ActionItemBadge replaces the item's icon with a badge view, so the
                        // accessibility text is rebuilt to include the count.
                        int badgeNumber = button.getBadgeCount();
                        ActionItemBadge.update(getActivity(),
                                item,
                                iconDetails.first,
                                cartBadge.setCorner(25),
                                badgeNumber);  // add badge view
                        contentDesc = buildAccessibilityLabel(button, item, contentDesc, badgeNumber);
                    } else {
                        item.setIcon(iconDetails.first);
                    }

                    // Badged items carry an action view, which gets the description directly;
                    // items without one fall back to MenuItemCompat.
                    AccessibilityUtils.hideNonHeadingChildren(item.getActionView());
                    View view = item.getActionView();
                    if (view != null) {
                        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        view.setContentDescription(contentDesc);
                    } else {
                        MenuItemCompat.setContentDescription(item, contentDesc);
                    }
                }
            }
        }

        // without a replace-back button, fall back to the default home button when navigating up is possible
        if (homeInflated == MenuItem.SHOW_AS_ACTION_NEVER && canNavigateUp()) {
            // With no replace-back button the generator is asked for the home icon with a null
            // button.
            setHomeButton(null);
        }
    }

    /**
     * Called both by the page and on header color updates; it rebuilds every view each time so
     * list changes and color changes apply the same way. It returns early when the fragment has no
     * context.
     */
    private void renderBottomButtons() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // remove all existing buttons and reset visibility
        binding.bottomButtonContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1; // equal width

        // show container
        if (bottomButtons == null || bottomButtons.isEmpty()) {
            binding.bottomButtonContainer.setVisibility(View.GONE);
            return;
        }
        binding.bottomButtonContainer.setVisibility(View.VISIBLE);

        // inflate any buttons
        for (VelvirexButton velvirexButton : bottomButtons) {
            // Colors are read per button, so all buttons in one render use the current accent and
            // on-accent colors.
            ThemeColors colors = themeColorsProvider.get();
            View button = VelvirexButtonView.create(
                    context,
                    velvirexButton,
                    colors.getAccentColor(),
                    colors.getOnAccentColor());
            button.setOnClickListener(v -> onBottomButtonClicked(velvirexButton, v));
            binding.bottomButtonContainer.addView(button, layoutParams);
        }
    }

    /*
     * Return a custom accessibility message for the currently selected VelvirexButton.
     */
    private String buildAccessibilityLabel(
            @NonNull VelvirexButton button,
            @NonNull MenuItem item,
            @NonNull String iconContentDescription,
            int badgeNumber) {
        /* Determine what to include in the accessibility label:
         *  - the content description, if it was set
         *  - the menu item title, if it's not empty
         *  - the name of the image used for button.
         */
        String accessibleLabel = "";
        if (button.getAccessibilityLabel() != null) {
            accessibleLabel += button.getAccessibilityLabel();
        } else if (!item.getTitle().toString().isEmpty())
            accessibleLabel += item.getTitle().toString();
        else if (!iconContentDescription.isEmpty())
            accessibleLabel += iconContentDescription;
        // E.g. a button titled Cart with no accessibility label or value and badge 3 yields "Cart.
        // " followed by the plural string for 3; with no label, title or icon text the result
        // starts with ". ".
        accessibleLabel += ". ";
        /* Now we can add the badge information to the accessibility label.
         * If the accessibility value was set, fall back to that, otherwise, make a personalized
         * readable string.
         */
        if (button.getAccessibilityValue() != null) {
            accessibleLabel += button.getAccessibilityValue();
        }
        else{
            accessibleLabel += getResources().getQuantityString(
                    PluralResourceIds.velvirex_navigation_menu_badge_content_description_template,
                    badgeNumber, badgeNumber
            );
        }

        return accessibleLabel;
    }

    /**
     * A new favorite controller replaces the previous one on every menu build; its visibility is
     * then applied from favoriteActive and the favorite argument.
     */
    private void inflateMenu(@NonNull Menu menu) {
        if(getContext() != null) {
            favoriteMenuItem = new FavoriteMenuController(fileUploadClient);
            favoriteMenuItem.addFavoriteMenuItem
                (menu, this::onMenuItemSelected, headerLiveData, getContext(), 99);
        }
        updateFavoriteState();
    }

    /**
     * A null destination reports an unsupported-screen error instead of navigating; otherwise
     * analytics is told the environment and the screen is pushed onto the dynamic menu found for
     * this fragment.
     */
    private void navigateToScreen(DestinationScreen destinationScreen) {
        if (destinationScreen != null) {
            AppseeAnalyticsManager appseeManager = analyticsTracker.get();
            if (appseeManager != null) {
                appseeManager.onScreenChanged(velvirexTracker.resolveEnvironment().getStringValue());
            }
            FragmentUtilsKt.findDynamicMenu(this).pushScreen(destinationScreen);
        } else {
            handleNowAppError(NowAppVelvirexPlugin.NowAppError.UnsupportedScreen);
        }
    }

    /*
     * Sets a "replace-back" item for the top menu back arrow.
     * This item will be set for the action bar's home button at the top of the screen.
     */
    private void setHomeButton(VelvirexButton replaceBackButton) {
        if (!(getActivity() instanceof ActionBarHost)) {
            return;
        }

        ActionBar actionBar = ((ActionBarHost) getActivity()).getHostActionBar();
        if (actionBar == null) {
            return;
        }

        Pair<? extends Drawable, String> iconDetails = homeButtonGenerator.generateHomeOverrideDrawable(
                replaceBackButton,
                themeColorsProvider.get().getScreenHeaderTextColor());
        actionBar.setHomeAsUpIndicator(iconDetails.first);

        String contentDescription = iconDetails.second;
        if (!TextUtils.isEmpty(contentDescription)) {
            actionBar.setHomeActionContentDescription(contentDescription);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * A non-empty sysId opens the screen built from that document's metadata, with a context
     * record JSON only when both table and record id are given; a null or empty sysId opens a
     * record screen, e.g. ("", "task", "42") opens record 42 of table task.
     */
    private void openScreen(String sysId, String table, String recordId) {
        navigateToScreen(sysId != null && !sysId.isEmpty()
                ? DestinationFactory.createScreen(documentRepository.getDocumentMetadata(sysId),
                        table != null && recordId != null ? contextRecordJsonConverter.toContextRecordJson(recordId, table) : null)
                : DestinationFactory.createRecordScreen(table, recordId));
    }

    /**
     * Stores the file name, target URL and action title that createUrlModel and the upload flow
     * read later, flags multi-selection on the superclass and in the arguments, then shows the
     * attachment options.
     */
    @Override
    public void addFile(final String filename, final String currentUrl, final String action, final boolean isMultiple) {
        viewModel.setSelectedFileName(filename);
        viewModel.setCurrentUrl(currentUrl);
        viewModel.setTitle(action);
        setMultiUploadActive(isMultiple);
        Bundle args = getSafeArguments();
        if (args != null) {
            args.putBoolean("gallery_multi_selection",isMultiple);
            setSafeArguments(args);
        }
        viewModel.sessionHandler.showOptions(this);
    }

    /**
     * Switches the window between its original soft input mode and resizing for the keyboard.
     * @param isVisible true to hide the keyboard and restore the original soft input mode
     */
    public void setSoftInputVisible(boolean isVisible) {
        if (isVisible) {
            hideKeyboard();

            getActivity().getWindow().setSoftInputMode(originalSoftInputMode);

            cookieSyncChecker.checkSessionSync();
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Switching back to adjust-resize also re-installs this toolbar as the support action
            // bar.
            final AppCompatActivity activity = (AppCompatActivity) requireActivity();
            activity.setSupportActionBar(binding.toolbarLayout.toolbar);
        }
    }

    private void hideKeyboard() {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the root view's window token, so the keyboard is hidden for this window whichever
        // field had focus.
        inputMethodManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    @Override
    public AttachmentUploadViewModel getUploadViewModel() {
        return viewModel;
    }

    /**
     * Returns the instance made in onAttach rather than creating one.
     */
    @Override
    public FileUploadViewModel createViewModel() {
        return viewModel;
    }

    @Override
    public void requestToolbarFocus() {
        ToolbarFocusHelper.focusFirstImageButton(binding.toolbarLayout.toolbar, getContext());
    }

    @Override
    public void onPermissionsNeeded(String[] permissions, String rationale) {
        // Request code 111 is matched in onRequestPermissionsResult, which retries the chrome
        // client's pending request whatever the outcome.
        permissionChecker.requestPermissionsFromFragment(this, rationale, permissions, 111);
    }

    @Override
    public void onGeolocationPermissionRequested(String origin, GeolocationPermissions.Callback callback) {
        // No permission request starts here; the stored callback is answered only when results for
        // code 999 arrive.
        geolocationCallback = callback;
        geolocationOrigin = origin;
    }

    @Override
    public void handlePerformFunction(String buttonSysId, String recordId, String recordTable) {
        // check type of button
        if (buttonTypeResolver.findButtonType(buttonSysId) == LinkType.ATTACHMENT) {
            // Attachment-type buttons start an upload for the given record under the base upload
            // path; every other type goes to link routing with an action bundle.
            handleAttachmentAction(uploadAttachmentFactory.createUploadAction(uploadUrlModelFactory.getUploadBasePath(), recordId, recordTable));
            return;
        }
        // forward signals to navigate
        else {
            DestinationScreen destinationScreen = DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.LINK_ROUTING,
                    DeepLinkFragment.Companion.createActionBundle(buttonSysId, recordTable, recordId));
            navigateToScreen(destinationScreen);
        }

    }

    @Override
    public void handleFlowEnded(String message, boolean isError) {
        if (flowListener != null) {
            // Passes this fragment along so the listener can tell which screen ended.
            flowListener.onFlowEnded(this, message, isError);
        }
    }

    @Override
    public void goBack(){
        // Navigate back within the web view history first
        if (navigateBack()) {
            // Returns after a history step, so the activity's back handling runs only when the web
            // view has no history left.
            return;
        }

        if (isStateSaved() || !isAdded()) {
            return;
        }

        // Feed to the activity's standard back button behavior
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void dismissModal(Intent resultIntent) {

        // Only acts inside the modal activity: it sets the result, finishes the activity and then
        // clears the presented flag; elsewhere it logs a warning.
        if (!(requireActivity() instanceof ModalWebViewActivity)) {
            timber.log.Timber.w("Attempting to dismiss a model but not currently in ModelWebViewActivity!");
            return;
        }

        final Activity activity = requireActivity();
        activity.setResult(AppCompatActivity.RESULT_OK, resultIntent);
        activity.finish();

        viewModel.setModalPresented(false);
    }

    /**
     * Starts dismissal through the bridge instead of finishing an activity directly.
     */
    public void dismissModal() {
        velvirexBridge.dismissModal();
    }

    @Override
    public void presentModal(ModalVelvirexPlugin.ModalParameters modalParameters, String ariaTitle){
        // The presented flag is set after starting the modal activity and cleared when
        // dismissModal(Intent) finishes it.
        ModalWebViewActivity.start(this, modalParameters, ariaTitle);
        viewModel.setModalPresented(true);
    }

    @Override
    public String provideDismissModalVelvirexCallbackString() {
        return getSafeArguments().getString("extra_dismiss_velvirex_callback");
    }

    @Override
    public void loadExternalUrl(String url) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // URL routing runs on the computation scheduler and its result is handled on the main
        // thread; the subscription is kept in disposables so onDestroy cancels it. Nothing happens
        // without a context.
        io.reactivex.rxjava3.disposables.Disposable disposable = urlRouter.handleUrl(context, url)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(res -> handleExternalUrlLoaded(url, res), timber.log.Timber::e);
        disposables.add(disposable);
    }

    @Override
    public Object getAppContext() {
        // Without a document context the values come from a GLOBAL record with null table and
        // record id.
        Map<String, String> appContextMap = new HashMap<>();
        ContextRecord contextRecord = buildContextRecord();
        appContextMap.put("type", contextRecord.getContextType());
        appContextMap.put("table", contextRecord.getTableName());
        appContextMap.put("recordId", contextRecord.getRecordId());

        return appContextMap;
    }

    @Override
    public Object getMobileProperties() {
        Map<String, String> mobilePropertiesMap = new HashMap<>();
        // Values are strings, e.g. sidebarEnabled maps to "true" or "false".
        mobilePropertiesMap.put("sidebarEnabled", viewModel.isSettingsEnabled().toString());

        return mobilePropertiesMap;
    }

    @Override
    public Object getTheme() {
        Map<String, Object> themesMap = new HashMap<>();
        themesMap.put("themeId", themeRepository.getSelectedThemeId());
        themesMap.put("variantId", themeRepository.getSelectedVariantId());
        themesMap.put("themeColors", themeRepository.getThemesVariableMap());

        return themesMap;
    }

    @Override
    public String getTitle(){
        return binding.toolbarLayout.toolbarTitle.getText().toString();
    }

    @Override
    public String getScreenName() {
        return AnalyticsEventTracker.ScreenType.BROWSER.getValue();
    }

    @Override
    public void goTo(String screenName, Boolean openInNavigator) {
        // With openInNavigator set and a menu-providing host, a new fragment of this kind is
        // pushed for the URL and carries over the document context; a null stack pushes nothing.
        // If the host has no menu provider the call falls through to the in-place branch.
        if (openInNavigator && getActivity() instanceof MenuItemsSource) {
            // Open URL in navigator
            MenuItemsSource activity = (MenuItemsSource) getActivity();
            FragmentStateStack fragmentStack = activity.getMenuProvider().get();
            Bundle args = new Bundle();

            args.putParcelable("extra_url_model", new UrlModel(screenName));
            args.putString("extra_document_context", getDocumentContext());
            DestinationScreen screen = DestinationFactory.create(
                    DestinationScreen.StaticDestinationScreen.Type.VELVIREX_WEBVIEW,
                    args
            );

            if (fragmentStack != null) {
                fragmentStack.pushScreen(screen);
            }
        } else {
            // Instance URLs load in the web view, others are handled externally
            if(urlRouter.isInstancePageUrl(screenName)) {
                loadUrl(screenName);
            } else {
                loadExternalUrl(screenName);
            }
        }
    }

    @Override
    public void handleOpenScreen(String sysId) {
        openScreen(sysId, null, null);
    }

    @Override
    public void handleOpenScreenWithRecordContext(String sysId, String table, String recordId) {
        openScreen(sysId, table, recordId);
    }

    @Override
    public void handleOpenLauncherScreen(String sysId) {
        DestinationScreen destinationScreen = DestinationFactory.createLauncher(sysId);
        navigateToScreen(destinationScreen);
    }

    @Override
    public void handleNowAppError(NowAppVelvirexPlugin.NowAppError error) {
        // Every error type shows the same generic message.
        showErrorMessage(getResources().getString(ResourceIds.now_app_error));
    }

    @Override
    public void handleRefresh() {
        refreshHandler.sendEvent();
    }

    /**
     * Shows the up button when navigating up is possible, otherwise lets the web view client
     * update it from the visited history.
     */
    public void updateBackButton() {
        // Called from onViewCreated and on every resume; when up is not possible the web view
        // client takes over showing or hiding the button as history changes.
        if (canNavigateUp()) {
            showUpButton();
        } else {
            webViewClient.setDoUpdateVisitedHistoryEnabled(true);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void showSpinner(boolean useCustomSpinner, @Nullable String backgroundColor) {
        // Auto-hide is blocked first, so a page load finishing while this spinner is up does not
        // hide it; hideSpinner must be called.
        spinnerVisibilityController.onVisibilityEvent(SpinnerVisibilityEvent.AutoHideBlocked.INSTANCE);

        showProgress();
        binding.spinnerOverlay.setVisibility(useCustomSpinner ? View.VISIBLE : View.GONE);

        int colorValue = themeColorsProvider.get().getBackgroundColor();
        // An unparsable color string, e.g. "blue-ish", throws in parseColor and the theme
        // background is kept.
        if (backgroundColor != null && !backgroundColor.isEmpty()) {
            try {
                colorValue = Color.parseColor(backgroundColor);
            } catch (Exception ex) {
                // not a color - use the background color from theme
            }
        }
        binding.spinnerOverlay.setBackgroundColor(colorValue);
        binding.webView.setOnTouchListener(VelvirexWebViewFragment::blockTouch);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void hideSpinner() {
        // Re-allows auto-hide, then hides both the progress bar and the overlay and lets touches
        // reach the page again.
        spinnerVisibilityController.onVisibilityEvent(SpinnerVisibilityEvent.AutoHideAllowed.INSTANCE);

        binding.progressBar.setVisibility(View.GONE);
        binding.spinnerOverlay.setVisibility(View.GONE);
        binding.webView.setOnTouchListener(VelvirexWebViewFragment::allowTouch);
    }

    @Override
    public void initializePage(String message) {
        velvirexBridge.initializePage();
    }

    @Override
    public boolean isBackButtonHidden() {
        return viewModel.isBackButtonHidden();
    }

    @Override
    public void registerDisposable(@NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Unlike velvirexHideBackButton and velvirexShowBackButton, these two do not record any state,
     * so canNavigateUp is unaffected.
     */
    public void showUpButton(){
        ActionBar embeddedActionBar = getEmbeddedActionBar();
        if (embeddedActionBar != null) {
            embeddedActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void hideBackButton(){
        ActionBar embeddedActionBar = getEmbeddedActionBar();
        if (embeddedActionBar != null) {
            embeddedActionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public void velvirexHideBackButton() {
        // The recorded hidden state makes canNavigateUp false, which also suppresses the default
        // home button in buildMenu until the page shows it again or resetBackButtonState runs.
        ActionBar embeddedActionBar = getEmbeddedActionBar();
        if (embeddedActionBar != null) {
            embeddedActionBar.setDisplayHomeAsUpEnabled(false);
            viewModel.setBackButtonHidden(true);
        }
    }

    @Override
    public void velvirexShowBackButton() {
        ActionBar embeddedActionBar = getEmbeddedActionBar();
        if (embeddedActionBar != null) {
            embeddedActionBar.setDisplayHomeAsUpEnabled(true);
            viewModel.setBackButtonHidden(false);
        }
    }

    @Override
    public void resetBackButtonState() {
        viewModel.setBackButtonHidden(false);
    }

    @Override
    public void webviewClientHideBackButton() {
        hideBackButton();
    }

    @Override
    public void webviewClientShowBackButton() {
        showUpButton();
    }

    @Override
    public boolean shouldLoadRequestExternal(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // True for any URL that is not an instance page, so such requests are handed off instead
        // of loading in this web view.
        return !urlRouter.isInstancePageUrl(url);
    }

    @Override
    public void reloadOnError(Throwable cause) {
        showErrorMessage(getResources().getString(ResourceIds.reload_error));
    }

    @Override
    public void onShowMessage(MessageVelvirexPlugin.VelvirexMessageStyle style, String message) {
        // A null style is logged and dropped; the default branch logs any style not handled here.
        if (style == null) {
            timber.log.Timber.e("Velvirex show message style is null. Skip showing message.");
            return;
        }
        switch (style) {
            case SUCCESS_MESSAGE_STYLE:
                showSuccessMessage(message, null);
                break;
            case WARNING_MESSAGE_STYLE:
                showWarningMessage(message);
                break;
            case ERROR_MESSAGE_STYLE:
                showErrorMessage(message);
                break;
            case INFO_MESSAGE_STYLE:
                showInfoMessage(message);
                break;
            default:
                timber.log.Timber.e("Unsupported message style: %s", style);
                break;
        }
    }

    @Override
    public void onSetBottomButtons(List<VelvirexButton> buttons) {
        // Keeps the caller's list reference; renderBottomButtons re-reads it on later header
        // updates.
        bottomButtons = buttons;
        renderBottomButtons();
    }

    @Override
    public void onSetNavigationButtons(List<VelvirexButton> buttons) {
        // Copies into the final list, then invalidates the menu so buildMenu renumbers and re-adds
        // the items.
        navigationButtons.clear();
        navigationButtons.addAll(buttons);
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onSetTitle(String title) {
        binding.toolbarLayout.toolbarTitle.setText(title);
    }

    @Override
    public void pageLoadingStarted(boolean useCustomSpinner, String url) {
        spinnerVisibilityController.onVisibilityEvent(new SpinnerVisibilityEvent.PageLoadStart(url));
        showProgress();
        // Progress restarts at 0 for each page, and the overlay shows only when the page asks for
        // the custom spinner.
        binding.progressBar.setProgress(0);
        binding.spinnerOverlay.setVisibility(useCustomSpinner ? View.VISIBLE : View.GONE);
    }

    @Override
    public void pageLoadingFinished() {
        // A null duration skips tracking; the timer is started only for a fresh load in
        // loadInitialPage.
        Long duration = TimerRegistry.stopTimer("webviewLoad");
        if (duration != null) {
            String url = (getUrlModel() == null) ? "" : getUrlModel().getFullUrl();
            durationTracker.trackDurationWithCategory("webviewLoad", url, duration);
        }

        // Pages launched from a URL template report three load traces; others report one web view
        // load trace.
        if (isLaunchedFromUrlTemplate()) {
            performanceTrackerFacade.sendPerformanceTrace(PerformanceTrace2.OpenApplet.INSTANCE);
            performanceTrackerFacade.sendPerformanceTrace(PerformanceTrace2.TelemScreenLoad.INSTANCE);
            performanceTrackerFacade.sendPerformanceTrace(ScreenTrace.MobileWebScreenLoad.INSTANCE);
        } else {
            performanceTrackerFacade.sendPerformanceTrace(PerformanceTrace2.LoadWebView.INSTANCE);
        }

        // Progress and overlay are hidden, and favorite visibility refreshed, only when the
        // controller allows auto-hide; otherwise they stay until hideSpinner.
        if (spinnerVisibilityController.getCanAutoHide()) {
            binding.progressBar.setVisibility(View.GONE);
            binding.spinnerOverlay.setVisibility(View.GONE);
            updateFavoriteState();
        }
    }

    @NonNull
    private Set<Integer> toAttachmentIds(@NonNull List<AttachmentOptionsFragment.AttachmentOption> attachmentOptions){
        Set<Integer> ids = new HashSet<>();
        for (AttachmentOptionsFragment.AttachmentOption attachmentOption : attachmentOptions) {
            ids.add(attachmentOption.getId());
        }
        return ids;
    }

    public Set<Integer> getAttachmentIds(){
        return toAttachmentIds(viewModel.sessionHandler.getAttachmentOptions());
    }

    /**
     * Whether a back action is available: a replace-back button or web view history.
     */
    public boolean hasBackAction() {
        return findReplaceBackButton() != null || binding.webView.canGoBack();
    }

    /**
     * Whether the web view shows a page (BrowserFragment asks its web view child).
     */
    public boolean isAvailable() {
        return binding != null && binding.webView.getUrl() != null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Attachment option ids double as request codes. Results for those ids go to the
        // superclass upload flow. Every other code, including the barcode scanner's 998, goes to
        // the Velvirex bridge.
        if (getAttachmentIds().contains(requestCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            velvirexBridge.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean navigateBack() {
        // The new canGoBack is stored after stepping, so the view model reflects whether more
        // history remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            viewModel.setCanGoBack(binding.webView.canGoBack());
            return true;
        }
        return false;
    }

    @Nullable
    private VelvirexButton findReplaceBackButton() {
        for (VelvirexButton button : navigationButtons) {
            if (button.getButtonStyle() == VelvirexButton.Style.REPLACE_BACK_BUTTON) {
                return button;
            }
        }
        return null;
    }

    /*
     * Executes a replace-back velvirex button when one is provided,
     * otherwise navigates back within the web view history if possible.
     */
    private void handleBackPress() {
        VelvirexButton replaceBackButton = findReplaceBackButton();
        if (replaceBackButton != null) {
            velvirexBridge.executeButton(replaceBackButton);
        } else if (binding.webView.canGoBack()) {
            goBackInWebView();
        }
    }

    /**
     * A back button hidden by the page overrides everything; otherwise the up argument (default
     * true) or web history allows up navigation.
     */
    private boolean canNavigateUp(){
        if (viewModel.isBackButtonHidden()) {
            return false;
        }

        return shouldDisplayUp() || binding.webView.canGoBack();
    }

    private boolean goBackInWebView() {
        WebView webView = binding.webView;
        // Also closes any open options menu after stepping back.
        if (webView.canGoBack()) {
            webView.goBack();
            viewModel.setCanGoBack(webView.canGoBack());
            requireActivity().closeOptionsMenu();
            return true;
        } else {
            return false;
        }
    }

    private ActionBar getEmbeddedActionBar(){
        ActionBar actionBar = null;
        // Returns null when embedded or not visible. The show and hide calls then do nothing, and
        // velvirexHideBackButton does not record the hidden state.
        if (getActivity() instanceof ActionBarHost && !isEmbedded() && isVisibleToUser()) {
            actionBar = ((ActionBarHost) getActivity()).getHostActionBar();
        }
        return actionBar;
    }

    private boolean shouldDisplayUp() {
        // Defaults to true, matching newInstance, so a bundle without the key still shows the up
        // arrow.
        return getSafeArguments().getBoolean("extra_should_display_up_as_enabled", true);
    }

    private UrlModel getUrlModel() {
        return getSafeArguments().getParcelable("extra_url_model");
    }

    private String getDocumentId() {
        return getSafeArguments().getString("extra_document");
    }

    private String getDocumentContext() {
        return getSafeArguments().getString("extra_document_context");
    }

    private String getTitleArg() {
        return getSafeArguments().getString("extra_title");
    }

    private Boolean isFavoriteArg() {
        return getSafeArguments().getBoolean("extra_is_favorite", false);
    }

    private String getFavoriteId() {
        return getSafeArguments().getString("extra_favorite_id");
    }

    /**
     * Tints with the header text color so toolbar icons match the title.
     */
    private Drawable getTintedDrawable(int resId) {
        Drawable upArrowDrawable = ContextCompat.getDrawable(getContext(), resId);
        upArrowDrawable.setTint(themeColorsProvider.get().getScreenHeaderTextColor());
        return upArrowDrawable;
    }

    public int getUpIconArg() {
        // Falls back to the standard back arrow when newInstanceWithIcon did not supply an icon.
        return getSafeArguments().getInt("extra_up_icon", app.ui.common.DrawableIds.ic_arrow_back);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<String> refreshServiceNowAccessToken() {
        // The refresh is subscribed on the io scheduler; the caller chooses where to observe it.
        return userSession.refreshAccessToken().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.rxjava3.core.Completable reloadWebUrl(String url) {
        // Auth cookies for the current environment are removed before the reload, so the reload
        // does not send them.
        reAuthCookieRemover.removeAuthCookies(userSession.getEnvironmentId());
        return binding.webView.reloadUrl(url);
    }

    @Override
    public void authInvalidCallback() {
        timber.log.Timber.d("Re-auth Auth invalidated, attempting refresh access token");
        // A disabled reload aborts before the in-progress check, so no flag is set and no fetch
        // starts.
        if (!isReloadEnabled()) {
            timber.log.Timber.e("Re-auth aborted. Not enabled");
            return;
        }
        if (reAuthInProgress) {
            timber.log.Timber.e("Re-auth aborted. already re-authing");
            return;
        }
        reAuthInProgress = true;
        io.reactivex.rxjava3.disposables.Disposable disposable = userSession.fetchAuthTokenAsync()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onReAuthSucceeded, this::onReAuthFailed);
        disposables.add(disposable);
    }

    @Override
    public boolean isReloadEnabled() {
        // True when this release does not need the server property, or when the server property
        // enables extended web sessions.
        return !releaseCodename.requiresReloadProperty()
                || serverPropertiesProvider.get().isExtendWebSessionEnabled();
    }

    /**
     * Clears auth cookies and reloads the URL model from the arguments, which is the fragment's
     * starting page rather than the page that reported invalid auth.
     */
    private void  onReAuthSucceeded(String sessionId) {
        timber.log.Timber.d("Re-auth succeeded, attempting to reload");
        reAuthInProgress = false;
        reAuthCookieRemover.removeAuthCookies(userSession.getEnvironmentId());

        binding.webView.loadUrlModel(getUrlModel());
    }

    /**
     * Clears the flag, logs the failure remotely and logs the user out with a message.
     */
    private void onReAuthFailed(Throwable error) {
        reAuthInProgress = false;
        timber.log.Timber.e(error,"Re-auth Unable to refresh access token, logging out");
        firebaseLogger.logError("WebView Re-auth Unable to refresh access token", error.getMessage());
        userSession.logoutActiveWithMessage(getString(ResourceIds.reauth_logout_message));
    }

    /**
     * E.g. a first call with A stores A, sets favoriteActive true and returns A; a later call with
     * B keeps A, sets it false and returns A. A null first URL leaves nothing stored and returns
     * null, so the next non-null URL becomes the favorite page.
     */
    @Override
    public String isFavoritePageFinish(String url){
        if(favoriteUrl == null){
            favoriteUrl = url;
        }

        favoriteActive = url != null && favoriteUrl.equals(url);
        updateFavoriteState();

        return favoriteUrl;
    }

    @Override
    public void stopLoadingWebView() {
        binding.webView.stopLoading();
    }

    public LiveData<Boolean> isFavoriteLiveData(){
        return viewModel.getFavoriteMenuState2();
    }

    public LiveData<Boolean> getProgressLiveData() {
        return viewModel.getLoading();
    }

    private void showFavoriteModal(String title){
        // The tag check keeps a second dialog from stacking while one is already showing; the
        // dialog is prefilled with the current toolbar title.
        if (getChildFragmentManager().findFragmentByTag("FavoriteTextInputModal") == null) {
            final FavoriteEditDialog dialog = FavoriteEditDialog.createAdd(binding.toolbarLayout.toolbarTitle.getText().toString());
            dialog.show(getChildFragmentManager(), "FavoriteTextInputModal");
        }
    }

    private void showErrorSnackbar(int resId) {
        CustomSnackbar.makeWithResId(resId, Severity.ERROR, themeColorsProvider.get())
                .showOnView(getView());
    }

    private void showSuccessSnackbar(String title) {
        // The favorite's title is formatted into the added message, and the snackbar action opens
        // the favorites list.
        String message = getString(ResourceIds.favorite_added, title);

        CustomSnackbar.makeWithText(message, Severity.SUCCESS, themeColorsProvider.get())
                .withAction(
                        ResourceIds.view_favorites,
                    this::onSnackbarAction)
                .showOnView(getView());
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Checked in order: favorite toggle, home, then page buttons. Home with no back action
        // closes through the host; if the host is not an ActionBarHost the home item reaches the
        // button lookup, which finds no match because page button ids start at 100, and returns
        // false.
        boolean isHome = item.getItemId() == android.R.id.home;
        if(item.getItemId() == ViewIds.menu_favorite){
            viewModel.onFavoriteToggled();
            return true;
        } else if (isHome) {
            if (hasBackAction()) {
                handleBackPress();
                return true;
            } else if (getActivity() instanceof ActionBarHost) {
                ((ActionBarHost) getActivity()).close();
                return true;
            }
        }
        VelvirexButton selectedButton = findButtonByItem(item);
            if (selectedButton != null) {
            velvirexBridge.executeButton(selectedButton);
            AnalyticsEventTracker analyticsEventTracker = analyticsTracker.get();
            if (analyticsEventTracker != null) {
                analyticsEventTracker.trackVelvirexFunction(selectedButton.getTitle());
            }
            return true;
        }

        return false;
    }

    /**
     * Scans the whole list; if two buttons shared an id the last one would win, though buildMenu
     * gives each a distinct id.
     */
    private @Nullable VelvirexButton findButtonByItem(MenuItem item) {
        VelvirexButton selectedButton = null;

        for (int ii = 0; ii < navigationButtons.size(); ++ii) {
            if (item.getItemId() == navigationButtons.get(ii).getMenuId()) {
                selectedButton = navigationButtons.get(ii);
            }
        }
        return selectedButton;
    }

    /**
     * Without a document context argument the record is GLOBAL with no table or record id;
     * otherwise the argument is parsed as JSON with Gson.
     */
    private ContextRecord buildContextRecord() {
        String contextRecordJson = getDocumentContext();
        if (contextRecordJson == null) {
            return new ContextRecord(null, null, "GLOBAL");
        }
        return gson.fromJson(contextRecordJson, ContextRecord.class);
    }

    // Setting favorite menu items visibility
    private void setFavoriteMenuVisible(boolean isVisible){
        timber.log.Timber.d("Favorites Flow: setFavoriteMenuButtonVisible: was called. isVisible? " +
                isVisible +  " | (favoriteMenuItem == null) ? " + (favoriteMenuItem == null));

        if (favoriteMenuItem != null) {
            favoriteMenuItem.setFavoriteMenuVisible(isVisible);
        }
    }

    private void setFavoriteMenuEnabled(boolean isEnabled){
        timber.log.Timber.d("Favorites Flow: setFavoriteMenuButtonEnabled: was called. isEnabled? " +
                isEnabled +  " | (favoriteMenuItem == null) ? " + (favoriteMenuItem == null));

        if (favoriteMenuItem != null) {
            // The expression equals isEnabled && !isOffline, so the item is enabled only when the
            // event allows it and the app is online.
            favoriteMenuItem.setFavoriteMenuEnabled(!(!isEnabled || parentWindowPolicy.isOffline()));
        }
    }

    private void updateFavoriteMenu(boolean isFavorite) {
        Context context = getContext();
        if (favoriteMenuItem != null && context != null) {
            favoriteMenuItem.updateFavoriteMenu(isFavorite, context, headerLiveData, this.parentWindowPolicy.isOffline());
        }
    }

    private void updateFavoriteState() {
        if(favoriteMenuItem != null) {
            // Visible only when the current page is the first reported page and the fragment was
            // opened as a favorite.
            boolean shouldFavorite = favoriteActive && isFavoriteArg();
            favoriteMenuItem.setFavoriteMenuVisible(shouldFavorite);
        }
    }

    /**
     * Notified when a Velvirex flow in this fragment has ended.
     */
    public interface FlowEndedListener {
        void onFlowEnded(VelvirexWebViewFragment fragment, String message, boolean isError);
    }

    @Override
    public void launchBarcodeScanner() {
        // The scanner theme combines the header and accent colors with a fixed accent color
        // resource.
        BarcodeActivity.Theme barcodeTheme = new BarcodeActivity.Theme(
                themeColorsProvider.get().getHeaderColor(),
                requireActivity().getColor(ColorRes.barcode_accent),
                themeColorsProvider.get().getAccentColor(),
                requireActivity().getColor(ColorRes.barcode_accent)
        );
        com.zennetec.barcode.BarcodeActivity.startForResult(
                VelvirexWebViewFragment.this,
                998,
                "barcode",
                barcodeTheme,
                true,
                true
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Geolocation answers pass retain as false, so the decision is not remembered and the
        // page's next request asks again. Code 111 retries the chrome client's pending request
        // whatever the outcome; other codes go to the superclass.
        if (requestCode == 999) {
            if (geolocationCallback == null){
                timber.log.Timber.e("GeolocationPermissionsCallback is null, cannot invoke callback");
                return;
            }
            if (permissionChecker.hasPermissions(LocationHelper.getPermissions())) {
                geolocationCallback.invoke(geolocationOrigin, true, false);
            } else {
                geolocationCallback.invoke(geolocationOrigin, false, false);
            }
        } else if (requestCode == 111) {
            if (chromeClient != null) {
                chromeClient.retryPendingRequest();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected UrlModel createUrlModel(final String url) {
        // Builds the upload target from the base upload path and the URL and file name stored by
        // addFile.
        return uploadUrlModelFactory.createUrlModel(uploadUrlModelFactory.getUploadBasePath(), viewModel.getCurrentUrl(), viewModel.getSelectedFileName());
    }

    @Override
    protected void onUploadFinished(final String serverResponse) {
        // The Intent field is reused across calls, so each call overwrites SERVER_RESPONSE while
        // other extras stay from earlier calls.
        if (this.uploadResult == null) {
            this.uploadResult = new Intent();
        }
        this.uploadResult.putExtra("SERVER_RESPONSE", serverResponse);
        // The total file count is read from the view model LiveData at this moment and added to
        // the result.
        this.uploadResult.putExtra("TOTAL_FILES_COUNT", (Serializable) viewModel.getTotalFileCount().getValue());
        velvirexBridge.handleOnActivityResult(9583, Activity.RESULT_OK, this.uploadResult);
    }

    /**
     * Reported to the bridge under the same code 9583, with a cancelled result carrying the server
     * response.
     */
    @Override
    protected void onUploadError(final String serverResponse) {
        if (this.uploadResult == null) {
            this.uploadResult = new Intent();
        }
        this.uploadResult.putExtra("SERVER_RESPONSE", serverResponse);
        velvirexBridge.handleOnActivityResult(9583, Activity.RESULT_CANCELED, this.uploadResult);
    }

    @Override
    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The pending callback is stored first, then the session handler is attached to this
        // fragment before an option is chosen.
        viewModel.setPendingFileCallback(filePathCallback);

        if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            Bundle args = getSafeArguments();
            if (args != null) {
                args.putBoolean("gallery_multi_selection",true);
                setSafeArguments(args);
            }
        }
        getUploadViewModel().sessionHandler.attach(this);

        if (fileChooserParams.isCaptureEnabled()) {
            for (String mimeType : fileChooserParams.getAcceptTypes()) {
                if (mimeType.contains("image")) {
                    getUploadViewModel().sessionHandler.selectOption(102);
                    return true;
                }
                if (mimeType.contains("video")) {
                    getUploadViewModel().sessionHandler.selectOption(103);
                    return true;
                }
            }
        }

        getUploadViewModel().sessionHandler.showOptions(this);

        return true;
    }

    @Override
    public void viewFile(String sysId) {
        // Builds a relative URL, e.g. sysId abc gives sys_attachment.do?sys_id=abc, then shows the
        // download dialog before the view model starts the download.
        String uploadUrl = new Uri.Builder()
                .scheme(null)
                .encodedPath("sys_attachment.do")
                .appendQueryParameter("sys_id", sysId)
                .build()
                .toString();

        showUploadDialog(UploadAction.DOWNLOAD, "");

        viewModel.downloadAttachment(uploadUrl);
    }
}
