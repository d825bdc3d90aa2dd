package app.servicenow;

import android.content.Context;

import api.mobile.TransactionSourceHelper;
import app.browser2.CollectionPolicy;
import app.coroutines.CoroutineContextType;
import app.registration.DeviceRegistrationManager;
import app.registration.SqlStore;
import app.theme.ActiveThemeColorsRepository;

import com.zennetec.nowchat.di.NowChatComponentProvider;

/**
 * Factory for {@link VirtualAgentManager}.
 */
public final class ChatComponentFactory implements tt.e<VirtualAgentManager> {
    
    /**
     * Field names do not match their types; for example, membersInjector holds a
     * TransactionSourceHelper. Go by the type when wiring.
     */
    private final gv.a<Context> contextProvider;
    private final gv.a<ServiceNowManager> componentProvider;
    private final gv.a<TransactionSourceHelper> membersInjector;
    private final gv.a<ApiTracker> providerComponent;
    private final gv.a<ForegroundNotifier> configProvider;
    private final gv.a<CollectionPolicy> sessionProvider;
    private final gv.a<DeviceRegistrationManager> networkProvider;
    private final gv.a<SqlStore> storageProvider;
    private final gv.a<NowChatComponentProvider> chatComponentProvider;
    private final gv.a<ActiveThemeColorsRepository> navigationProvider;
    private final gv.a<CoroutineContextType> dispatcherProvider;

    public ChatComponentFactory(
            gv.a<Context> contextProvider, 
            gv.a<ServiceNowManager> componentProvider, 
            gv.a<TransactionSourceHelper> membersInjector, 
            gv.a<ApiTracker> providerComponent, 
            gv.a<ForegroundNotifier> configProvider, 
            gv.a<CollectionPolicy> sessionProvider, 
            gv.a<DeviceRegistrationManager> networkProvider, 
            gv.a<SqlStore> storageProvider, 
            gv.a<NowChatComponentProvider> chatComponentProvider, 
            gv.a<ActiveThemeColorsRepository> navigationProvider, 
            gv.a<CoroutineContextType> dispatcherProvider
    ) {
        this.contextProvider = contextProvider;
        this.componentProvider = componentProvider;
        this.membersInjector = membersInjector;
        this.providerComponent = providerComponent;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.chatComponentProvider = chatComponentProvider;
        this.navigationProvider = navigationProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
    
    /**
     * Static equivalent of the constructor, taking the same eleven providers in the same order.
     */
    public static ChatComponentFactory create(
            gv.a<Context> contextProvider, 
            gv.a<ServiceNowManager> componentProvider, 
            gv.a<TransactionSourceHelper> membersInjector, 
            gv.a<ApiTracker> providerComponent, 
            gv.a<ForegroundNotifier> configProvider, 
            gv.a<CollectionPolicy> sessionProvider, 
            gv.a<DeviceRegistrationManager> networkProvider, 
            gv.a<SqlStore> storageProvider, 
            gv.a<NowChatComponentProvider> chatComponentProvider, 
            gv.a<ActiveThemeColorsRepository> navigationProvider, 
            gv.a<CoroutineContextType> dispatcherProvider
    ) {
        return new ChatComponentFactory(
                contextProvider, 
                componentProvider,
                membersInjector,
                providerComponent,
                configProvider,
                sessionProvider,
                networkProvider,
                storageProvider,
                chatComponentProvider,
                navigationProvider,
                dispatcherProvider
        );
    }

    /**
     * All arguments are passed by position to the VirtualAgentManager constructor. A change in
     * parameter order there must be mirrored here and in get().
     */
    public static VirtualAgentManager provideChatComponent(
            Context context, 
            ServiceNowManager serviceNowManager, 
            TransactionSourceHelper transactionSourceHelper, 
            rt.a<ApiTracker> apiTrackerProvider, 
            ForegroundNotifier foregroundNotifier, 
            CollectionPolicy collectionPolicy, 
            DeviceRegistrationManager deviceRegistrationManager, 
            SqlStore sqlStore, 
            NowChatComponentProvider chatComponentProvider, 
            ActiveThemeColorsRepository activeThemeColorsRepository, 
            CoroutineContextType dispatcherProvider
    ) {
        return new VirtualAgentManager(
                context, 
                serviceNowManager, 
                transactionSourceHelper, 
                apiTrackerProvider, 
                foregroundNotifier, 
                collectionPolicy, 
                deviceRegistrationManager, 
                sqlStore, 
                chatComponentProvider, 
                activeThemeColorsRepository, 
                dispatcherProvider
        );
    }

    @Override 
    public VirtualAgentManager get() {
        // Every other provider is resolved anew on each get() call, in argument order.
        Context context = contextProvider.get();
        ServiceNowManager serviceNowManager = componentProvider.get();
        TransactionSourceHelper transactionSourceHelper = membersInjector.get();
        // providerComponent is not resolved here. It is wrapped by tt.d.a and passed on as an
        // rt.a, so VirtualAgentManager receives a holder rather than an ApiTracker.
        rt.a<ApiTracker> apiTrackerProvider = tt.d.a(providerComponent);
        ForegroundNotifier foregroundNotifier = configProvider.get();
        CollectionPolicy collectionPolicy = sessionProvider.get();
        DeviceRegistrationManager deviceRegistrationManager = networkProvider.get();
        SqlStore sqlStore = storageProvider.get();
        NowChatComponentProvider chatComponentProvider = this.chatComponentProvider.get();
        ActiveThemeColorsRepository activeThemeColorsRepository = navigationProvider.get();
        CoroutineContextType dispatcherProvider = this.dispatcherProvider.get();
        
        // Each get() call builds a new VirtualAgentManager; nothing is cached in this factory.
        return provideChatComponent(
                context, 
                serviceNowManager, 
                transactionSourceHelper, 
                apiTrackerProvider, 
                foregroundNotifier, 
                collectionPolicy, 
                deviceRegistrationManager, 
                sqlStore, 
                chatComponentProvider, 
                activeThemeColorsRepository, 
                dispatcherProvider
        );
    }    
    
}
