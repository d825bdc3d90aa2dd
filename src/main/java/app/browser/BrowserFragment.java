/*
 * Shows one URL template inside a document screen, taking the template either from its arguments
 * or by loading the document it belongs to. onAttach builds the BrowserViewModel, gives it the
 * template or a document id, and observes its template LiveData. Each template it emits goes
 * through resolveTemplateUrl, which asks LinkManager on an io thread how the link is handled and
 * returns to the main thread to call showTemplate. showTemplate then closes the screen, places an
 * offline document fragment, navigates a deep link and closes, or hosts a VelvirexWebViewFragment.
 * Once that child is hosted, it also receives this fragment's menu calls, activity results and
 * visibility changes.
 */
package app.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.attachment.VelvirexWebViewFragment;
import app.attachment.ExtensionMarker;
import app.attachment.ReloadListener;
import app.databinding.BrowserFragmentBinding;
import com.zennetec.mobilesky.utils.ContextUtils;
import app.document.model.FavoritesManager;
import app.document2.BaseDocumentFragment;
import app.document2.DocumentViewModel;
import app.emptystate.MenuItemsSource;
import app.offline.DocumentFragment;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import theme.ThemeColors;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Provider;

import java.util.HashMap;

import logging.Logger;

import org.parceler.Parcels;

/**
 * Shows a URL template. Links that are handled elsewhere close this screen, mobile deep links are
 * navigated in place, and other urls are opened in an embedded Velvirex web view.
 */
public class BrowserFragment extends BaseDocumentFragment implements ReloadListener, ExtensionMarker {

    /**
     * Wraps the template with Parceler under the "extraTemplateModel" key, the same key
     * getTemplateModel reads back, so arguments built here make onAttach post the template
     * directly instead of loading a document.
     */
    public static DestinationScreen createDestination(UrlTemplateModel templateModel) {
        Bundle args = new Bundle();
        args.putParcelable("extraTemplateModel",
                Parcels.wrap(templateModel));
        return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.BROWSER, args);
    }

    /**
     * Arguments are stored through setSafeArguments and read back later through getSafeArguments,
     * for example the template key read by getTemplateModel.
     */
    public static BrowserFragment newInstance(Bundle args) {
        BrowserFragment fragment = new BrowserFragment();
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Shows url content as in browser
     */
    private void showTemplate(LinkManager.LinkHandlingResult urlCategory, UrlTemplateModel templateModel, Context context) {
        // Analytics is reported before any branch, so a link that closes the screen or that meets
        // offline mode is still counted; a template without a url skips reporting.
        if (templateModel != null && templateModel.getUrl() != null) {
            reportAnalytics(templateModel.getUrl().getFullUrl());
        }

        // A link that LinkManager reports as handled needs nothing from this screen, so the screen
        // is closed and no child is placed in the container.
        if (urlCategory.isHandled()) {
            closeScreen(context);
            return;
        }

        // Offline, the content container gets the document fragment tagged "offline" instead of
        // the web page, and the deep-link and Velvirex paths are skipped.
        if (offlineStatus.isOffline()) {
            Logger.debug("Offline - don't load internal url templates");
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(app.resources2.ViewIds.CONTENT_CONTAINER, DocumentFragment.createFragment(viewModel.getDocumentTitle()), "offline")
                    .commit();
        } else {
            // A deep link is navigated on the hosting activity's fragment stack only when the
            // activity is a MenuItemsSource; either way this screen is closed afterwards, so a
            // deep link never reaches the web view.
            if (urlCategory.isMobileDeepLink()) {
                if (getActivity() instanceof MenuItemsSource) {
                    Provider<FragmentStateStack> provider = ((MenuItemsSource) getActivity()).getMenuProvider();
                    FragmentStateStack fragmentStack = provider.get();
                    deepLinkHandler.navigateInPlace(urlCategory, fragmentStack, templateModel.getUrl().getFullUrl());
                }
                closeScreen(context);
                return;
            }
            // Favorites are allowed only when the manager has them enabled and the template asks
            // for a favorite; if either is false the flag stays false.
            boolean allowFavorites = false;
            if (favoriteChecker.isEnabled()) {
                if (templateModel.shouldShowFavorite()) {
                    allowFavorites = true;
                }
            }
            // The title comes from the ViewModel; if a Velvirex child already exists under its
            // tag, showVelvirex reuses it rather than building one for this url.
            showVelvirex(viewModel.getDocumentTitle(), templateModel.getUrl(), allowFavorites, getDocumentContext());
        }
    }

    /**
     * Called from the subscribe lambda on the main thread; it takes the link result last, while
     * showTemplate takes it first.
     */
    private void showTemplateChecked(UrlTemplateModel templateModel, Context context, LinkManager.LinkHandlingResult result) throws Throwable {
        showTemplate(result, templateModel, context);
    }

    /**
     * Error callback for the link lookup: the failure is only logged, so nothing is shown or
     * closed for that template.
     */
    private static void logInvalidUrl(Throwable throwable) throws Throwable {
        Logger.warn("Invalid url");
    }

    /**
     * Resolves how the template url is handled and shows the result.
     */
    private void resolveTemplateUrl(Context context, UrlTemplateModel urlTemplateModel) {
        // A template with no url cannot be classified by LinkManager, so this emission ends here
        // with nothing shown or closed.
        if (urlTemplateModel == null || urlTemplateModel.getUrl() == null) {
            Logger.warn("Url template model is missing url");
            return;
        }

        // The lookup runs on the io scheduler and the result comes back on the main thread,
        // because showTemplate commits fragment transactions and touches the activity.
        Disposable disposable =
                networkMonitor.handleLink(context, urlTemplateModel.getUrl())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> showTemplateChecked(urlTemplateModel, context, result), BrowserFragment::logInvalidUrl);

        // Kept in disposables so that onDestroy cancels a lookup still pending when the fragment
        // is destroyed.
        disposables.add(disposable);
    }

    /**
     * Puts no "extraTemplateModel" into the arguments, so getTemplateModel returns null and
     * onAttach calls loadTemplate instead of posting a template.
     */
    public static BrowserFragment newInstanceForDocument(String documentId, String documentContext, boolean shouldDisplayHomeAsUp, String favoriteId) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", documentId);
        args.putString("FAVORITE_ID", favoriteId);
        args.putString("DOCUMENT_CONTEXT", documentContext);
        args.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", shouldDisplayHomeAsUp);
        fragment.setSafeArguments(args);
        return fragment;
    }

    private void closeScreen(Context context) {
        // Template observation stops first, so a later emission cannot run showTemplate again on a
        // screen that is being closed.
        viewModel.getTemplateLiveData2().removeObservers(this);

        // The root fragment of a dynamic menu tab is removed from its parent manager. Otherwise it
        // is removed by tag from the TabsActivity fragment stack, and under any other activity the
        // activity is finished.
        if (getDynamicMenuTab() != null && getDynamicMenuTab().isRootFragment(getTag())) {
            // finish this fragment
            getParentFragmentManager().beginTransaction()
                    .remove(this)
                    .commit();
        } else {
            Activity activity = ContextUtils.findActivity(context);
            if (activity instanceof TabsActivity) {
                final FragmentStateStack fragmentStack = ((TabsActivity) activity).getFragmentStack().get();
                if (fragmentStack != null) {
                    fragmentStack.remove(getTag());
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Builds one event map. The url and offline flag are always in it, screen id, name and type
     * only when document metadata is found, and scope id and name only when a scope is resolved.
     * For example, with metadata found but no AppScopeResolver the map holds five entries. The
     * tracker comes from the Provider on every call, and a null tracker or url drops the event.
     */
    private void reportAnalytics(String urlAddress) {
        AnalyticsEventTracker eventTracker = analyticsProvider.get();
        if (eventTracker == null || urlAddress == null) {
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put(AnalyticsEventTracker.EventKey.URL_ADDRESS.getKeyString(), urlAddress);
        data.put(AnalyticsEventTracker.EventKey.OFFLINE_MODE.getKeyString(), offlineStatus.isOffline());
        String documentId = getDocumentId();
        if (documentId != null) {
            DocumentMetadata metadata = documentRepository.findMetadata(documentId);
            if (metadata != null) {
                eventTracker.setDocumentScope(metadata);
                data.put(AnalyticsEventTracker.EventKey.SCREEN_ID.getKeyString(), metadata.getId());
                data.put(AnalyticsEventTracker.EventKey.SCREEN_NAME.getKeyString(), metadata.getName());
                data.put(AnalyticsEventTracker.EventKey.SCREEN_TYPE.getKeyString(), AnalyticsEventTracker.ScreenType.BROWSER.getValue());

                if (scopeInfoProvider.get() != null) {
                    AppScopeInfo appScopeInfo = scopeInfoProvider.get().getAppScopeInfoForDocument(documentId);
                    if (appScopeInfo != null) {
                        eventTracker.setScopeInfo(appScopeInfo);
                        data.put(AnalyticsEventTracker.EventKey.SCOPE_ID.getKeyString(), appScopeInfo.getScope());
                        data.put(AnalyticsEventTracker.EventKey.SCOPE_NAME.getKeyString(), appScopeInfo.getName());
                    }
                }
            }
        }

        eventTracker.trackMobileWebContentOpen(data);
    }

    /**
     * A child already tagged "velvirex_fragment_tag" is reused, and only a missing one is created
     * with this url and options, so a later call with another url keeps the existing child's url.
     * The replace re-adds whichever instance it has under that same tag, which onHiddenChanged
     * looks up.
     */
    private void showVelvirex(String title, UrlModel urlModel, boolean allowFavorites, String documentContext) {
        FragmentManager fragmentManager = getChildFragmentManager();

        velvirexFragment = (VelvirexWebViewFragment)
                fragmentManager.findFragmentByTag("velvirex_fragment_tag");

        if (velvirexFragment == null) {
            velvirexFragment
                    = VelvirexWebViewFragment.newInstanceWithOptions(
                    urlModel, title, getDocumentId(),
                    shouldShowHomeAsUp(), true, false,
                    allowFavorites, getFavoriteId(), documentContext, null
            );
        }

        fragmentManager.beginTransaction()
                .replace(app.resources2.ViewIds.CONTENT_CONTAINER, velvirexFragment, "velvirex_fragment_tag")
                .commit();
    }

    /**
     * True only while a Velvirex child exists and reports a back action; with no child it is
     * false.
     */
    @Override
    public boolean isTopLevel() {
        return velvirexFragment != null && velvirexFragment.hasBackAction();
    }

    @Override
    public UrlModel createUrlModel(String documentId) {
        // This screen gets its url from the template, so no url model is built from a document id.
        return null;
    }

    @Override
    public DocumentViewModel createViewModel() {
        // Returns the ViewModel made in onAttach, which is null before onAttach has run.
        return viewModel;
    }

    @Override
    public String getAnalyticsScreenType() {
        return AnalyticsEventTracker.ScreenType.BROWSER.getValue();
    }

    /**
     * Created in onAttach from viewModelFactory and handed to the layout binding in onCreateView.
     */
    private BrowserViewModel viewModel;
    /**
     * Package-private so that BrowserFragment_MembersInjector can set it; analyticsProvider and
     * scopeInfoProvider stay Providers and are resolved on each use.
     */
    LinkManager networkMonitor;
    DeepLinkNavigator deepLinkHandler;
    OfflineModeController offlineStatus;
    Provider<AnalyticsEventTracker> analyticsProvider;
    FavoritesManager favoriteChecker;
    ViewModelProvider.Factory viewModelFactory;
    DocumentRepository documentRepository;
    Provider<AppScopeResolver> scopeInfoProvider;

    private BrowserFragmentBinding binding;
    /**
     * Disposed once in onDestroy; a CompositeDisposable that is already disposed disposes anything
     * added to it later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by showVelvirex, so it stays null until a template is shown online; every menu,
     * result and availability call checks it for null first.
     */
    private VelvirexWebViewFragment velvirexFragment;
    LiveData<ThemeColors> toolbarState;

    /**
     * Returns null when the arguments hold no template, as with newInstanceForDocument; onAttach
     * uses this to choose between posting a template and loading one.
     */
    public UrlTemplateModel getTemplateModel() {
        Bundle args = getSafeArguments();
        if (!args.containsKey("extraTemplateModel")) {
            return null;
        }
        return Parcels.unwrap(args.getParcelable("extraTemplateModel"));
    }

    @Override
    public void onWriteBackTriggered(String actionName, String actionMode, String context) {
        // Sends a confirmed action to analytics together with the current offline flag; if no
        // tracker is available nothing is recorded.
        AnalyticsEventTracker eventTracker = analyticsProvider.get();
        if (eventTracker != null) {
            eventTracker.trackActionConfirmation(actionName, actionMode, context, offlineStatus.isOffline(), AnalyticsEventTracker.ScreenType.BROWSER);
        }
    }

    @Override
    public void onReloadRequested() {
    }

    @Override
    public boolean isAvailable() {
        // Available when either the Velvirex child or the base class says so.
        return (velvirexFragment != null && velvirexFragment.isAvailable()) || super.isAvailable();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class gets the result first, and then it is passed on to the Velvirex child if
        // one is hosted.
        super.onActivityResult(requestCode, resultCode, data);
        if (velvirexFragment != null) {
            velvirexFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The ViewModel is scoped to this fragment, so a recreated view reuses the same instance
        // and the template it already holds.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BrowserViewModel.class);
        UrlTemplateModel templateModel = getTemplateModel();
        if (templateModel != null) {
            // postValue delivers later on the main thread, so the observer registered below still
            // receives this template.
            viewModel.postTemplate(templateModel);
        } else {
            // loadTemplate returns at once for an empty id or for the id it already loaded.
            viewModel.loadTemplate(getDocumentId(), getDocumentContext());
        }

        // The fragment is the owner here, not a view, because this runs before any view exists;
        // closeScreen removes the observer again.
        viewModel.getTemplateLiveData2().observe(this, urlTemplateModel -> resolveTemplateUrl(context, urlTemplateModel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateMenu(menu, menuInflater);

        // The Velvirex child adds its own items to the same menu.
        if (velvirexFragment != null) {
            velvirexFragment.onCreateMenu(menu, menuInflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel and the injected toolbar state must both be set by now, by onAttach and by
        // injection, because the binding receives them here.
        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.BROWSER_FRAGMENT, container, false);
        binding.setViewModel(viewModel);
        binding.setToolbarState(toolbarState);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Pending link lookups are cancelled before the base class tears down.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and clearing the field drops the binding, which holds references to the view,
        // when the view is destroyed.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The child is looked up by tag, since the field is null until showVelvirex has run.
        final VelvirexWebViewFragment fragment = (VelvirexWebViewFragment) getChildFragmentManager().findFragmentByTag("velvirex_fragment_tag");
        if (fragment != null) {
            // The child receives the new hidden state exactly as it was given here.
            fragment.setSoftInputVisible(hidden);
        }
        // The menu provider is removed while hidden and added again when shown, tied to the view
        // lifecycle, so it is also removed once that view is destroyed.
        if (hidden) {
            requireActivity().removeMenuProvider(this);
        } else {
            requireActivity().addMenuProvider(this, getViewLifecycleOwner());
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if (!super.onMenuItemSelected(menuItem)) {
            // Items the base class does not handle go to the Velvirex child.
            return velvirexFragment != null && velvirexFragment.onMenuItemSelected(menuItem);
        }
        // Reached only when the base class handled the item.
        return true;
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        // Base items are prepared first, then the child's.
        super.onPrepareMenu(menu);
        if (velvirexFragment != null) {
            velvirexFragment.onPrepareMenu(menu);
        }
    }
}
