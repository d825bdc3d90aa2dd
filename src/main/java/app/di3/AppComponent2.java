/*
 * Declares the component through which the app gets shared objects and fills fields on objects it
 * did not create itself. Getter methods hand out single objects such as Gson, the network monitor
 * and an OkHttpClient.Builder. The inject methods take an existing instance and populate its
 * injected members. The nested Builder collects the context, modules, sibling components and
 * per-instance values; each setter returns the Builder so calls chain, and build() then yields the
 * finished AppComponent2.
 */
package app.di3;

import android.content.Context;

import app.accessibility4.CrashReportingLogger;
import app.accessibility4.NetworkStateMonitor;
import app.auth2.IntentReceiver;
import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;
import app.browser2.CollectionPolicy;
import app.browser2.SettingsProvider;
import app.lifecycle.ComponentProvider;
import app.servicenow.ServiceNowManager;
import app.storage.AppComponent;
import com.google.gson.Gson;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import push2.PushComponent;
import com.bumptech.glide.load.engine.cache.DiskCache;
import network.NetworkModule;
import features.FeatureModule;
import stats.StatsModule;
import com.zennetec.mobilesky.utils.ActionManager.WriteBackAction;
import navigation.ExternalNavigator;
import okhttp3.OkHttpClient;

/**
 * Extends the AppComponent in package injection by full name, because a bare AppComponent in this
 * file resolves to the import from app.storage.
 */
public interface AppComponent2 extends injection.AppComponent {

    /**
     * The per-environment graph: ServiceComponent builds it with session(this).
     */
    app.di3.AppComponent.AppComponentBuilder builder();

    /**
     * Members-injection method: it takes an already constructed SuperVideoView and sets its
     * injected fields rather than creating one. The other inject methods here work the same way.
     */
    void injectSuperVideoView(SuperVideoView superVideoView);

    void injectInstanceManager(ServiceNowManager instanceManager);

    Gson getGson();

    NetworkStateMonitor getNetworkStateMonitor();

    void injectFullScreenVideoActivity(FullScreenVideoActivity fullScreenVideoActivity);

    ExternalNavigator getExternalNavigator();

    void injectWriteBackAction(WriteBackAction action);

    void injectRedirection(Redirection redirection);

    DiskCache.Factory getCacheEntry();

    /**
     * Hands out an OkHttpClient.Builder; more than one binding in this package produces that type.
     */
    OkHttpClient.Builder getComponentGraphBuilder();

    void injectParamFieldModel(ParamFieldModel paramFieldModel);

    FullDocumentNetworkModelJsonDeserializer getDocumentDeserializer();

    interface Builder {
        AppComponent2.Builder context(Context context);

        AppComponent2.Builder pushComponent(PushComponent pushComponent);

        AppComponent2.Builder statsModule(StatsModule statsModule);

        AppComponent2.Builder featureModule(FeatureModule featureModule);

        AppComponent2.Builder crashReportingLogger(CrashReportingLogger logger);

        /**
         * AppComponent here is the imported app.storage.AppComponent, not app.di3.AppComponent,
         * because a single-type import shadows a type of the same name in this package.
         */
        AppComponent2.Builder appComponent(AppComponent appComponent);

        AppComponent2.Builder componentProvider(ComponentProvider componentProvider);

        AppComponent2.Builder networkModule(NetworkModule networkModule);

        AppComponent2.Builder cookieStore(CookieStore2 cookieStore);

        AppComponent2.Builder settingsProvider(SettingsProvider settingsProvider);

        AppComponent2.Builder instanceManager(ServiceNowManager instanceManager);

        AppComponent2.Builder httpClientConfigurer(HttpClientConfigurer httpClientConfigurer);

        AppComponent2.Builder collectionPolicy(CollectionPolicy collectionPolicy);

        AppComponent2.Builder intentReceiver(IntentReceiver intentReceiver);

        /**
         * instanceName is a plain String. Nothing in this interface ties it to the ServiceNowManager
         * passed in above.
         */
        AppComponent2.Builder instanceName(String instanceName);

        /**
         * Returns the finished component from the values the setters above supplied.
         */
        AppComponent2 build();
    }
}
