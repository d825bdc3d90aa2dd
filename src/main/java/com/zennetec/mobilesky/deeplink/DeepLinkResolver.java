/*
 * Turns an incoming Uri into a DestinationScreen wrapped in an RxJava Maybe. resolveUri is the
 * public entry point. It parses the Uri into DeepLinkParams, and for parsed links it checks the
 * action and the instance id before dispatching to a redirection lookup, an action-button launch,
 * URL handling or universal-link resolution. A Uri the parser rejects, but whose second path
 * segment is "redirect", goes straight to the redirection lookup. Failures come back as Maybe
 * errors, either a DeepLinkException wrapping a DeepLinkError or a plain Throwable with the
 * localized deep_link_error text. An empty Maybe means the URL was handled elsewhere and no screen
 * is needed.
 */
package com.zennetec.mobilesky.deeplink;

import android.content.Context;
import android.net.Uri;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.InstanceIdValidator;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.deeplink.ActionButtonLauncher;
import app.deeplink.DeepLinkException;
import app.deeplink.DeepLinkParamsParser;
import app.deeplink.UniversalLinkResolver;

import app.attachment.VelvirexWebViewDestinationFactory;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

import app.servicenow.RestClient;

import app.resources2.ResourceIds;

import java.util.HashMap;
import javax.inject.Provider;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DeepLinkResolver {

    private final InstanceIdValidator mobileUtils;
    private final LinkManager urlResolver;
    private final DocumentRepository documentRepository;
    private final RestClient redirectionApi;
    private final DeepLinkParamsParser destinationFactory;
    private final UniversalLinkResolver universalLinkHandler;
    private final VelvirexWebViewDestinationFactory scheduler;
    private final Context context;
    private final Provider<ServerPropertiesPreferences> propertiesProvider;
    private ActionButtonLauncher destinationLauncher;
    private final AnalyticsEventTracker analyticsTracker;


    public DeepLinkResolver(
            Context context,
            RestClient redirectionApi,
            DeepLinkParamsParser destinationFactory,
            UniversalLinkResolver universalLinkHandler,
            Provider<ServerPropertiesPreferences> propertiesProvider,
            InstanceIdValidator mobileUtils,
            LinkManager urlResolver,
            DocumentRepository documentRepository,
            ActionButtonLauncher destinationLauncher,
            AnalyticsEventTracker analyticsTracker,
            VelvirexWebViewDestinationFactory scheduler
    ) {

        this.context = context;
        this.redirectionApi = redirectionApi;
        this.destinationFactory = destinationFactory;
        this.universalLinkHandler = universalLinkHandler;
        this.propertiesProvider = propertiesProvider;
        this.mobileUtils = mobileUtils;
        this.urlResolver = urlResolver;
        this.documentRepository = documentRepository;
        this.destinationLauncher = destinationLauncher;
        this.analyticsTracker = analyticsTracker;
        this.scheduler = scheduler;
    }

    /**
     * The checks run in a fixed order: a missing action fails first, then an instance id rejected
     * by validateInstanceId, and only then is the action dispatched. So no redirection or URL work
     * starts for a link that fails validation.
     */
    private Maybe<DestinationScreen> resolveDeepLink(DeepLinkParams params, final String originalUri) {
        DeepLinkParams.Action deepLinkAction = params.getAction();
        if (deepLinkAction == null) {
            timber.log.Timber.i("DeepLink params action is missing");
            return errorScreen(context.getString(ResourceIds.deep_link_error));
        }

        String instanceId = params.getInstanceId();
        if (!mobileUtils.validateInstanceId(instanceId, false)) {
            String description = params.getUrl();
            // A missing URL is passed to the mismatch error as an empty string instead of null.
            if (description == null) {
                description = "";
            }
            // The error carries the link's URL, the full original Uri text, and the instance id,
            // URL and name taken from the params.
            return Maybe.error(new DeepLinkException(new DeepLinkError.InstanceMismatchError(
                    description, originalUri, instanceId, params.getInstanceUrl(), params.getInstanceName())));

        }

        switch (deepLinkAction) {
            case REDIRECT:
                // REDIRECT and LAUNCH_BUTTON both read their argument from the redirect payload: a
                // redirection id for the first and a button payload for the second.
                return resolveRedirect(params.getRedirectPayload());
            case LAUNCH_BUTTON:
                return resolveLaunchButton(params.getRedirectPayload());
            case OPEN_URL:
                String urlInput = params.getUrl();
                if (urlInput == null) {
                    return Maybe.error(new Throwable("Open URL is missing"));
                }
                // The result of handleUrl decides the outcome: createUrlScreen completes empty
                // when the link manager already handled the URL, and otherwise yields a web view
                // destination for it.
                return urlResolver.handleUrl(context, urlInput).flatMapMaybe(result -> {
                    return createUrlScreen(urlInput, result);
                });
            case UNIVERSAL_LINK:
                String universalLinkInput = params.getUrl();
                if (universalLinkInput == null) {
                    return Maybe.error(new Throwable("Universal link is missing"));
                }
                // Universal links pass three gates in order: the URL must be present, it must be
                // an instance page URL (otherwise ExternalLinkError), and the universal-links
                // server property must be on (otherwise UniversalLinksFeatureDisabledError). The
                // properties are fetched from the provider on every call rather than held in a
                // field.
                if (!urlResolver.isInstancePageUrl(universalLinkInput)) {
                    return Maybe.error(new DeepLinkException(new DeepLinkError.ExternalLinkError(universalLinkInput)));
                }
                if (!propertiesProvider.get().isUniversalLinksEnabled()) {
                    return Maybe.error(new DeepLinkException(new DeepLinkError.UniversalLinksFeatureDisabledError(universalLinkInput)));
                }
                return universalLinkHandler.getUniversalLinkDestination(universalLinkInput);
            default:
                return errorScreen(context.getString(ResourceIds.deep_link_error));
        }
    }

    /**
     * Wraps the message in a plain Throwable and returns it as a failed Maybe, so callers see it
     * through onError rather than as an exception thrown from resolveUri.
     */
    private Maybe<DestinationScreen> errorScreen(String errorMessage) {
        return Maybe.error(new Throwable(errorMessage));
    }

    /**
     * A null id fails at once, without a request. Otherwise subscribeOn places the redirection
     * request's subscription on the IO scheduler, the Redirection is mapped to a screen, and the
     * result is converted to a Maybe to match the other branches.
     */
    private Maybe<DestinationScreen> resolveRedirect(String id) {
        if (id == null) {
            return errorScreen(context.getString(ResourceIds.deep_link_error));
        }
        return redirectionApi.getRedirection(id)
                .subscribeOn(Schedulers.io())
                .map(this::toDestinationScreen)
                .toMaybe();
    }

    /**
     * Returns the third path segment, the part after "redirect". For the path /app/redirect/abc123
     * the segments are [app, redirect, abc123], so the result is abc123. resolveUri calls this
     * only after isRedirectUri has confirmed at least three segments.
     */
    private String extractDocumentId(Uri uri) {
        if (uri == null) {
            return null;
        }

        if (uri.getPathSegments().size() < 2) {
            return null;
        }

        return uri.getPathSegments().get(2);
    }

    /**
     * Matches a path with at least three segments whose second segment is exactly "redirect",
     * compared case-sensitively. For example, /app/redirect/abc123 matches but /app/redirect does
     * not.
     */
    private boolean isRedirectUri(Uri uri) {
        if (uri == null) {
            return false;
        }

        if (uri.getPathSegments().size() < 3) {
            return false;
        }
        String type = uri.getPathSegments().get(1);
        return type.equals("redirect");
    }

    /**
     * An empty Maybe completes with no value, so the caller gets nothing to navigate to when
     * handleUrl reported the URL as handled. Otherwise the URL is wrapped in a UrlModel and
     * passed, with a null second argument, to build a web view destination.
     */
    private MaybeSource<DestinationScreen> createUrlScreen(String url, LinkManager.LinkHandlingResult result) throws Throwable {
        if (result.isHandled()) {
            return Maybe.empty();
        }
        UrlModel urlMode = new UrlModel(url);
        return Maybe.just(scheduler.createWebViewDestination(urlMode, null));
    }

    /**
     * Looks up metadata for the redirection's destination document. When none is found, the params
     * are passed as null instead of being computed from metadata. This runs inside map, so a
     * thrown Throwable becomes the Maybe's error.
     */
    private DestinationScreen toDestinationScreen(Redirection redirection) throws Throwable {
        DocumentMetadata documentMetadata = documentRepository.getDocumentMetadata(redirection.getDestinationDocumentId());
        return DestinationFactory.createFromRedirection(redirection,
                documentMetadata != null ? redirection.getParams(documentMetadata) : null,
                null, null, null);
    }

    /**
     * A missing redirection client or a null Uri fails at once with the generic deep-link error,
     * before any parsing.
     */
    public Maybe<DestinationScreen> resolveUri(Uri uri, boolean isDeeplink) {
        if (redirectionApi == null) {
            return errorScreen(context.getString(ResourceIds.deep_link_error));
        }
        if (uri == null) {
            return errorScreen(context.getString(ResourceIds.deep_link_error));
        }
        DeepLinkParams params = destinationFactory.parseParams(uri);
        if (params != null) {
            // Analytics run only for links the caller marks as deep links, and only when a tracker
            // exists. The event records the action name, or the text "null value" when the action
            // is missing, before resolveDeepLink rejects that case.
            if (isDeeplink && analyticsTracker != null) {
                analyticsTracker.startAppsee();
                HashMap<String, String> trackingEventParams = new HashMap<>();
                DeepLinkParams.Action deepLinkAction = params.getAction();
                String deepLinkActionString = deepLinkAction != null ? deepLinkAction.name() : "null value";
                trackingEventParams.put(AnalyticsEventTracker.EventKey.DEEP_LINK_TYPE.getKeyString(), deepLinkActionString);
                analyticsTracker.queueOrTrackEvent(AnalyticsEventTracker.AnalyticsEvent.MOBILE_APP_STORE_AWARE_DEEPLINK.getEventString(), trackingEventParams);
            }
            return resolveDeepLink(params, uri.toString());
        }
        // Uris the parser does not recognize can still resolve when their path names a redirect;
        // for example, /app/redirect/abc123 resolves redirection abc123. Anything else gets the
        // generic error.
        if (isRedirectUri(uri)) {
            return resolveRedirect(extractDocumentId(uri));
        }
        return errorScreen(context.getString(ResourceIds.deep_link_error));
    }

    /**
     * Package-private. A null payload fails at once. Otherwise the action-button launcher builds
     * the destination from the payload, subscribed on the IO scheduler and converted to a Maybe.
     */
    Maybe<DestinationScreen> resolveLaunchButton(String buttonPayload) {
        if (buttonPayload == null) {
            return errorScreen(context.getString(ResourceIds.deep_link_error));
        }
        return destinationLauncher.launchFromPayload(buttonPayload)
                .subscribeOn(Schedulers.io())
                .toMaybe();

    }

}
