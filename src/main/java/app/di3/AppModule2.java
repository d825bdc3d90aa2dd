/*
 * Wires the app's shared services for dependency injection, and each method builds one provided
 * object from its arguments alone. JSON handling flows from provideParameterDeserializer into
 * provideGson, whose builder buildGson turns into the Gson that provideRetrofitBuilder and then
 * provideApiService use. Several providers hand out parts of the injected manager (storage
 * handler, network handler, observer, service locator) under narrower interfaces. Room databases
 * are opened by file name through RoomDatabaseFactory, and their DAOs are then taken from those
 * databases.
 */
package app.di3;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennetec.nowchat.di.NowChatComponentProvider;
import com.zennetec.nowchat.di.ProductionComponentProvider;
import com.zennetec.sdk.auth.AccountManagerDatabase;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import com.zennetec.sdk.properties.mobileProperties.ClientRefreshMobilePropertyEntity;
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.ActivityModelDeserializer;
import com.zennetec.sdk.rest.deserializers.AttributesDeserializer;
import com.zennetec.sdk.rest.deserializers.AxisValueDeserializer;
import com.zennetec.sdk.rest.deserializers.CellDeserializer;
import com.zennetec.sdk.rest.deserializers.CellsItemDeserializer;
import com.zennetec.sdk.rest.deserializers.ChartReportModelDeserializer;
import com.zennetec.sdk.rest.deserializers.ChartStyleConfigurationDeserializer;
import com.zennetec.sdk.rest.deserializers.ClientRefreshMobilePropertyEntityDeserializer;
import com.zennetec.sdk.rest.deserializers.CustomMapDetailsDeserializer;
import com.zennetec.sdk.rest.deserializers.FavoritesModelDeserializer;
import com.zennetec.sdk.rest.deserializers.FiltersModelDeserializer;
import com.zennetec.sdk.rest.deserializers.HomepageSectionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.IconModelAdapterFactory;
import com.zennetec.sdk.rest.deserializers.ItemSortingModelDeserializer;
import com.zennetec.sdk.rest.deserializers.OperandDeserializer;
import com.zennetec.sdk.rest.deserializers.ParamValueDeserializer;
import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;
import com.zennetec.sdk.rest.deserializers.ParameterRenderTypeDeserializer;
import com.zennetec.sdk.rest.deserializers.SGVDeserializer;
import com.zennetec.sdk.rest.deserializers.ServerParamValueDeserializer;
import com.zennetec.sdk.rest.deserializers.SignDeserializer;
import com.zennetec.sdk.rest.deserializers.StatementDeserializer;
import com.zennetec.sdk.rest.deserializers.TabModelDeserializer;
import com.zennetec.sdk.rest.deserializers.TemplateModelDeserializer;
import com.zennetec.sdk.rest.deserializers.VisualizationDataMetadataDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.visualization.BaseVisualizationDataMetadata;
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties;
import com.zennetec.sdk.rest.models.visualization.VisualizationPropertiesDeserializer;
import com.zennetec.sdk.rest.responces.ZonedDate;
import com.zennetec.sdk.rest.serializers.ActionModelSerializer;
import com.zennetec.sdk.rest.serializers.ActivityModelSerializer;
import com.zennetec.sdk.rest.serializers.CellSerializer;
import com.zennetec.sdk.rest.serializers.CellsItemSerializer;
import com.zennetec.sdk.rest.serializers.HomepageSectionModelSerializer;
import com.zennetec.sdk.rest.serializers.OperandSerializer;
import com.zennetec.sdk.rest.serializers.ParamValueSerializer;
import com.zennetec.sdk.rest.serializers.SGVSerializer;
import com.zennetec.sdk.rest.serializers.SignSerializer;
import com.zennetec.sdk.rest.serializers.StatementSerializer;
import com.zennetec.sdk.rest.serializers.TabModelSerializer;
import com.zennetec.sdk.rest.serializers.TemplateModelSerializer;
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter;
import com.zennetec.sdk.rest.serializers.ZonedDateTypeAdapter;
import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.sdk.scripts.keyValStorage.MobileClientScriptsDatabase;
import com.zennetec.sdk.utils.ByteArrayToBase64TypeAdapter;
import com.zennetec.sdk.zeroTrust.AccessStateDeserializer;
import com.zennetec.sdk.zeroTrust.AccessStateSerializer;

import java.util.Date;

import access.AccessState;
import api.DeviceIdentifier;
import api.mobile.PreAuthService;
import app.servicenow.ApiTracker;
import app.servicenow.AuthMetaData;
import app.servicenow.DurationTracker;
import app.servicenow.HttpRecordListener;
import app.servicenow.OfflineMigrations;
import app.servicenow.Toggle;
import app.auth3.AccountDao;
import app.auth3.AccountManagerApi;
import app.auth3.DiskCacheAdapter;
import app.auth3.LocalAccountManager;
import app.visualization.DeviceInfoProvider;
import app.auth2.OkHttpUrlConnectionFactory;
import logging.FirebaseLogger;
import network.AppSocketFactory;
import app.browser2.CookieStore2;
import app.servicenow.ServiceNowManager;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import kotlinx.coroutines.Dispatchers;
import net.openid.appauth.connectivity.ConnectionBuilder;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import app.browser2.CustomTabsConfig;
import app.browser2.HttpClientConfigurer;
import dao.OfflineWriteBackActionsDao;
import parameterdata.ParameterDataIntegerParser;
import app.ui.common.DrawableIds;
import app.document.ScriptEnvironment2;
import app.storage.FileVault;
import app.storage.RoomDatabaseFactory;
import theme.ThemeColors;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Holds no fields. Each result depends only on the arguments, and for provideCurrentDate also on
 * when the provider is called.
 */
public class AppModule2 {

    /**
     * Exposes AppSocketFactory under the standard javax.net.SocketFactory type, so anything asking
     * for the JDK type receives the app's implementation.
     */
    javax.net.SocketFactory bindSocketFactory(AppSocketFactory socketFactory) {
        return socketFactory;
    }

    /**
     * The storage handler of the ServiceNowManager is exposed as the DurationTracker.
     */
    DurationTracker provideAppConfig(ServiceNowManager client) {
        return client.getStorageHandler();
    }

    String provideDeviceId(Context applicationContext) {
        // The identifier is worked out by DeviceIdentifier from the given Context, and nothing is
        // cached here, so each call asks again.
        return DeviceIdentifier.getDeviceId(applicationContext);
    }

    /**
     * Freezes the adapter set: anything registered on the builder after create() does not affect
     * the Gson returned here.
     */
    public Gson buildGson(GsonBuilder gsonBuilder) {
        return gsonBuilder.create();
    }

    /**
     * Returns the builder rather than a Gson, so further settings can still be added before
     * buildGson creates the instance. Only ParameterDataValueMap uses an injected adapter; every
     * other adapter is created fresh for each builder.
     */
    public GsonBuilder provideGson(ParameterDataValueMapDeserializer parameterDataValueMapDeserializer) {
        // Types handled in both directions get a serializer and a deserializer in two separate
        // calls (SGVModel, Cell, ParamValue and others). Types such as ServerParamValue,
        // FavoriteModel and ChartReportModel get only a deserializer. byte[] goes through a
        // hierarchy adapter, IconModelAdapterFactory is added as a factory, and Date and ZonedDate
        // each have their own adapter.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new IconModelAdapterFactory())
                .registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter())
                .registerTypeAdapter(ZonedDate.class, new ZonedDateTypeAdapter())
                .registerTypeAdapter(Date.class, new UTCDateTypeAdapter())
                .registerTypeAdapter(SGVModel.class, new SGVDeserializer())
                .registerTypeAdapter(SGVModel.class, new SGVSerializer())
                .registerTypeAdapter(Cell.class, new CellDeserializer())
                .registerTypeAdapter(Cell.class, new CellSerializer())
                .registerTypeAdapter(ActivityModel.class, new ActivityModelDeserializer())
                .registerTypeAdapter(ActivityModel.class, new ActivityModelSerializer())
                .registerTypeAdapter(TemplateModel.class, new TemplateModelDeserializer())
                .registerTypeAdapter(TemplateModel.class, new TemplateModelSerializer())
                .registerTypeAdapter(Statement.class, new StatementDeserializer())
                .registerTypeAdapter(Statement.class, new StatementSerializer())
                .registerTypeAdapter(Operand.class, new OperandDeserializer())
                .registerTypeAdapter(Operand.class, new OperandSerializer())
                .registerTypeAdapter(ActionModel.class, new ActionModelDeserializer())
                .registerTypeAdapter(ActionModel.class, new ActionModelSerializer())
                .registerTypeAdapter(AlpSectionModel.class, new HomepageSectionModelDeserializer())
                .registerTypeAdapter(AlpSectionModel.class, new HomepageSectionModelSerializer())
                .registerTypeAdapter(TabModel.class, new TabModelDeserializer())
                .registerTypeAdapter(TabModel.class, new TabModelSerializer())
                .registerTypeAdapter(ServerParamValue.class, new ServerParamValueDeserializer())
                .registerTypeAdapter(Sign.class, new SignDeserializer())
                .registerTypeAdapter(Sign.class, new SignSerializer())
                .registerTypeAdapter(FavoriteModel.class, new FavoritesModelDeserializer())
                .registerTypeAdapter(CellsItem.class, new CellsItemDeserializer())
                .registerTypeAdapter(CellsItem.class, new CellsItemSerializer())
                .registerTypeAdapter(ChartReportModel.class, new ChartReportModelDeserializer())
                .registerTypeAdapter(AxisValue.class, new AxisValueDeserializer())
                .registerTypeAdapter(VisualizationProperties.class, new VisualizationPropertiesDeserializer())
                .registerTypeAdapter(BaseVisualizationDataMetadata.class, new VisualizationDataMetadataDeserializer())
                .registerTypeAdapter(ChartStyleConfiguration.class, new ChartStyleConfigurationDeserializer())
                .registerTypeAdapter(FiltersModel.class, new FiltersModelDeserializer())
                .registerTypeAdapter(ItemSorting.class, new ItemSortingModelDeserializer())
                .registerTypeAdapter(Attributes.class, new AttributesDeserializer())
                .registerTypeAdapter(CustomMapDetails.class, new CustomMapDetailsDeserializer())
                .registerTypeAdapter(RenderType.class, new ParameterRenderTypeDeserializer())
                .registerTypeAdapter(ParameterDataValueMap.class, parameterDataValueMapDeserializer)
                .registerTypeAdapter(ParamValue.class, new ParamValueSerializer())
                .registerTypeAdapter(ParamValue.class, new ParamValueDeserializer())
                .registerTypeAdapter(ClientRefreshMobilePropertyEntity.class, new ClientRefreshMobilePropertyEntityDeserializer())
                .registerTypeAdapter(AccessState.class, new AccessStateSerializer())
                .registerTypeAdapter(AccessState.class, new AccessStateDeserializer());
    }

    /**
     * The converter factory is bound to the given Gson, so the adapters from provideGson apply to
     * request and response bodies. The RxJava 3 call adapter lets service methods return RxJava 3
     * types. The builder still lacks a base URL and a client, which provideApiService adds.
     */
    Retrofit.Builder provideRetrofitBuilder(final Gson gson) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
    }

    /**
     * Reads the client-type request header from the manager's service locator. The same locator is
     * also provided as AuthMetaData by provideSessionSettings.
     */
    String provideUserAgent(ServiceNowManager client) {
        return client.getServiceLocator().getClientTypeRequestHeader();
    }

    /**
     * Produces the AppAuth connection factory by building an OkHttpClient from the given builder,
     * after HttpClientConfigurer has applied its settings and the cookie store's cookie jar.
     */
    ConnectionBuilder provideCallFactory(OkHttpClient.Builder builder, HttpClientConfigurer configurer, CookieStore2 cookieStore) {
        // The builder is configured (cookie jar included) before the client is built.
        configurer.configureBuilder(builder, cookieStore.getCookieJar());
        // Changes made to the builder after this build do not reach the client wrapped below.
        OkHttpClient graph = builder.build();
        return new OkHttpUrlConnectionFactory(graph);
    }

    /**
     * Completes the Retrofit builder with a fixed base URL and a client built from the given
     * OkHttp builder, then creates the PreAuthService proxy. Retrofit.Builder is mutable, so
     * setting baseUrl and client here also changes the passed builder object.
     */
    PreAuthService provideApiService(Retrofit.Builder builder, Gson gson, Context context, OkHttpClient.Builder componentGraphBuilder) {
        return builder.baseUrl("https://www.vendor.example/")
                .client(componentGraphBuilder.build())
                .build()
                .create(PreAuthService.class);
    }

    /**
     * Always false. It serves as the Toggle check for contexts that do not implement Toggle.
     */
    private static boolean isDisabled() {
        return false;
    }

    /**
     * A Context subclass that implements Toggle is returned as is and supplies its own behaviour.
     * A plain Context instead yields the method reference below, whose check returns false.
     */
    Toggle provideListener(Context context) {
        if (context instanceof Toggle)
            return (Toggle) context;

        // Contexts that are no toggle get one that is always off.
        return AppModule2::isDisabled;
    }

    /**
     * The network handler of the ServiceNowManager is exposed as the HttpRecordListener.
     */
    HttpRecordListener provideNavigation(ServiceNowManager client) {
        return client.getNetworkHandler();
    }

    /**
     * The observer of the ServiceNowManager is exposed as the ApiTracker.
     */
    ApiTracker provideFeatureFlags(ServiceNowManager client) {
        return client.getObserver();
    }

    /**
     * Uses the application context's Resources whatever Context subtype is passed in. An Activity
     * or other wrapper therefore still yields the application's Resources.
     */
    Resources provideResources(final Context context) {
        return context.getApplicationContext().getResources();
    }

    ConnectivityManager provideConnectivityManager(Context context) {
        // ContextCompat.getSystemService returns null when no service is available for the class,
        // so callers may receive null.
        return ContextCompat.getSystemService(context, ConnectivityManager.class);
    }

    SafeKeyGenerator provideJsonHelper() {
        // A new SafeKeyGenerator on each call. provideBuilderFactory takes one as the key
        // generator for the disk cache.
        return new SafeKeyGenerator();
    }

    DeviceInfoProvider provideDeviceInfo(final Context context) {
        // Creates a new DeviceInfoProvider each time.
        return new DeviceInfoProvider();
    }

    /**
     * Builds the ParameterDataValueMap deserializer around the given integer parser. provideGson
     * then registers the result.
     */
    ParameterDataValueMapDeserializer provideParameterDeserializer(final ParameterDataIntegerParser jsonHelper) {
        return new ParameterDataValueMapDeserializer(jsonHelper);
    }

    /**
     * Static because it needs no module state. The cast matches the ALARM_SERVICE key, and
     * getSystemService can return null.
     */
    static AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Binds the AccountManagerApi interface to LocalAccountManager, backed by the DAO from
     * provideAccountDao, which in turn comes from the account-db database.
     */
    AccountManagerApi bindRepository(AccountDao accountDao) {
        return new LocalAccountManager(accountDao);
    }

    /**
     * Gives the time at which the provider is called, not a fixed start time. Each injection gets
     * its own new Date.
     */
    Date provideCurrentDate() {
        return new Date();
    }

    /**
     * Configures custom tabs to show the page title, take both toolbar colours from ThemeColors,
     * and use the close icon from DrawableIds tinted with the screen header text colour.
     */
    CustomTabsConfig provideImageLoader(Context context, ThemeColors themeColors) {
        return new CustomTabsConfig(context)
                .setShowTitle(true)
                .setToolbarColor(themeColors.getToolbarColor())
                .setSecondaryToolbarColor(themeColors.getSecondaryToolbarColor())
                .setCloseIcon(DrawableIds.closeIcon)
                .setCloseIconColor(themeColors.getScreenHeaderTextColor());
    }

    /**
     * Glide calls build() on this factory to obtain its disk cache. Each call creates a new
     * DiskCacheAdapter, and the captured FileVault and key generator are shared by all of them.
     */
    DiskCache.Factory provideBuilderFactory(final FileVault fileVault, final SafeKeyGenerator jsonHelper) {
        return new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                return new DiskCacheAdapter(fileVault, jsonHelper);
            }
        };
    }

    /**
     * Static like provideAlarmManager. The cast matches the JOB_SCHEDULER_SERVICE key, and the
     * lookup can return null.
     */
    static JobScheduler provideJobScheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    CoroutineDispatcher provideClock() {
        // Supplies Kotlin's IO dispatcher, which is meant for blocking work such as disk or
        // network access.
        return Dispatchers.getIO();
    }

    static NowChatComponentProvider provideComponentProvider() {
        // Always the production implementation. It is static since it uses no arguments or module
        // state.
        return new ProductionComponentProvider();
    }

    /**
     * The Firebase component's logger is handed on unchanged.
     */
    FirebaseLogger provideLogSink(FirebaseLogger logSink) {
        return logSink;
    }

    boolean isOfflineEnabled() {
        // A fixed false; nothing here reads configuration that could turn it on.
        return false;
    }

    ScriptDatabase provideScriptDatabase(RoomDatabaseFactory databaseFactory) {
        // Opens the Room database stored under the name script-db, with one migration from version
        // 1 to 2. Room treats the name as the database file, so a different name would open a
        // separate, new database rather than the existing one.
        return databaseFactory.build(ScriptDatabase.class, "script-db", OfflineMigrations.scriptVariablesMigration1To2);
    }

    ScriptEnvironment2 provideScriptDao(ScriptDatabase scriptDatabase) {
        // The script DAO is typed as ScriptEnvironment2 and is taken from the database that
        // provideScriptDatabase opens.
        return scriptDatabase.scriptDao();
    }

    MobileClientScriptsDatabase provideMobileScriptDatabase(RoomDatabaseFactory databaseFactory) {
        // No migrations are passed for mobile-script-db, unlike script-db.
        return databaseFactory.build(MobileClientScriptsDatabase.class, "mobile-script-db");
    }

    OfflineWriteBackActionsDatabase provideOfflineDatabase(RoomDatabaseFactory roomDatabaseFactory) {
        // The three migrations chain 1 to 2, 2 to 3 and 3 to 4. A stored database at version 1
        // therefore passes through all three in that order.
        return roomDatabaseFactory.build(OfflineWriteBackActionsDatabase.class,
                "offline-wb-db",
                OfflineMigrations.writeBackParamMigration1To2,
                OfflineMigrations.writeBackRedirectionMigration2To3,
                OfflineMigrations.writeBackParameterMetaMigration3To4);
    }

    OfflineWriteBackActionsDao provideWriteBackDao(OfflineWriteBackActionsDatabase accountDatabase) {
        // Taken from the offline-wb-db database opened by provideOfflineDatabase.
        return accountDatabase.writeBackDao();
    }

    AccountDao provideAccountDao(AccountManagerDatabase accountDatabase) {
        // Comes from the database built by provideAccountDatabase. bindRepository then wraps it in
        // LocalAccountManager.
        return accountDatabase.accountDao();
    }

    AccountManagerDatabase provideAccountDatabase(RoomDatabaseFactory roomDatabaseFactory) {
        // Opened as account-db with no migrations passed.
        return roomDatabaseFactory.build(AccountManagerDatabase.class, "account-db");
    }

    /**
     * The service locator of the ServiceNowManager is exposed as the AuthMetaData.
     */
    AuthMetaData provideSessionSettings(ServiceNowManager client) {
        return client.getServiceLocator();
    }
}
