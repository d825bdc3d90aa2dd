/*
 * Builds a VirtualAgentManager from eleven injected dependencies for the dependency graph. The
 * constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() pulls one value from each provider in parameter order. It wraps the ApiTracker provider in
 * a memoising Lazy instead of resolving it, then passes everything to provideChatComponent, which
 * calls the VirtualAgentManager constructor. No result is cached here, so each get() call builds a
 * new manager.
 */
package app.servicenow;

import android.content.Context;

import api.mobile.TransactionSourceHelper;
import app.browser2.CollectionPolicy;
import kotlinx.coroutines.CoroutineDispatcher;
import app.registration.DeviceRegistrationManager;
import token.NetworkTokenHandler;
import theme.ActiveThemeColorsRepository;

import com.zennetec.nowchat.di.NowChatComponentProvider;

/**
 * Factory for {@link VirtualAgentManager}.
 */
public final class ChatComponentFactory implements dagger.internal.Factory<VirtualAgentManager> {
    
    /**
     * Field names do not follow the types they hold: componentProvider supplies the
     * ServiceNowManager, membersInjector the TransactionSourceHelper, and so on. When editing,
     * match fields to constructor arguments by position and type.
     */
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ServiceNowManager> componentProvider;
    private final javax.inject.Provider<TransactionSourceHelper> membersInjector;
    /**
     * Never resolved directly here; get() wraps it in a Lazy, so an ApiTracker is only created
     * when VirtualAgentManager first asks for one.
     */
    private final javax.inject.Provider<ApiTracker> providerComponent;
    private final javax.inject.Provider<ForegroundNotifier> configProvider;
    private final javax.inject.Provider<CollectionPolicy> sessionProvider;
    private final javax.inject.Provider<DeviceRegistrationManager> networkProvider;
    private final javax.inject.Provider<NetworkTokenHandler> storageProvider;
    private final javax.inject.Provider<NowChatComponentProvider> chatComponentProvider;
    private final javax.inject.Provider<ActiveThemeColorsRepository> navigationProvider;
    private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

    /**
     * The eleven arguments must stay in the same order as in create() and provideChatComponent,
     * since each is stored under the field of the same name and get() reads those fields.
     */
    public ChatComponentFactory(
            javax.inject.Provider<Context> contextProvider, 
            javax.inject.Provider<ServiceNowManager> componentProvider, 
            javax.inject.Provider<TransactionSourceHelper> membersInjector, 
            javax.inject.Provider<ApiTracker> providerComponent, 
            javax.inject.Provider<ForegroundNotifier> configProvider, 
            javax.inject.Provider<CollectionPolicy> sessionProvider, 
            javax.inject.Provider<DeviceRegistrationManager> networkProvider, 
            javax.inject.Provider<NetworkTokenHandler> storageProvider, 
            javax.inject.Provider<NowChatComponentProvider> chatComponentProvider, 
            javax.inject.Provider<ActiveThemeColorsRepository> navigationProvider, 
            javax.inject.Provider<CoroutineDispatcher> dispatcherProvider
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
     * Static entry point that only forwards to the constructor; no provider is called, so creating
     * the factory is cheap and does not depend on any dependency being available.
     */
    public static ChatComponentFactory create(
            javax.inject.Provider<Context> contextProvider, 
            javax.inject.Provider<ServiceNowManager> componentProvider, 
            javax.inject.Provider<TransactionSourceHelper> membersInjector, 
            javax.inject.Provider<ApiTracker> providerComponent, 
            javax.inject.Provider<ForegroundNotifier> configProvider, 
            javax.inject.Provider<CollectionPolicy> sessionProvider, 
            javax.inject.Provider<DeviceRegistrationManager> networkProvider, 
            javax.inject.Provider<NetworkTokenHandler> storageProvider, 
            javax.inject.Provider<NowChatComponentProvider> chatComponentProvider, 
            javax.inject.Provider<ActiveThemeColorsRepository> navigationProvider, 
            javax.inject.Provider<CoroutineDispatcher> dispatcherProvider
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
     * Builds the manager from already resolved values, so callers that hold instances can skip the
     * providers; the ApiTracker still arrives as a dagger.Lazy and is passed through untouched.
     */
    public static VirtualAgentManager provideChatComponent(
            Context context, 
            ServiceNowManager serviceNowManager, 
            TransactionSourceHelper transactionSourceHelper, 
            dagger.Lazy<ApiTracker> apiTrackerProvider, 
            ForegroundNotifier foregroundNotifier, 
            CollectionPolicy collectionPolicy, 
            DeviceRegistrationManager deviceRegistrationManager, 
            NetworkTokenHandler sqlStore, 
            NowChatComponentProvider chatComponentProvider, 
            ActiveThemeColorsRepository activeThemeColorsRepository, 
            CoroutineDispatcher dispatcherProvider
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

    /**
     * Asks each provider once per call, in the order of the constructor's parameters; if one
     * throws, the remaining providers are not asked and no manager is built.
     */
    @Override 
    public VirtualAgentManager get() {
        Context context = contextProvider.get();
        ServiceNowManager serviceNowManager = componentProvider.get();
        TransactionSourceHelper transactionSourceHelper = membersInjector.get();
        // DoubleCheck.lazy returns a fresh Lazy on each get(), so each manager gets its own
        // memoised handle that calls providerComponent.get() at most once, on first use.
        dagger.Lazy<ApiTracker> apiTrackerProvider = dagger.internal.DoubleCheck.lazy(providerComponent);
        ForegroundNotifier foregroundNotifier = configProvider.get();
        CollectionPolicy collectionPolicy = sessionProvider.get();
        DeviceRegistrationManager deviceRegistrationManager = networkProvider.get();
        NetworkTokenHandler sqlStore = storageProvider.get();
        NowChatComponentProvider chatComponentProvider = this.chatComponentProvider.get();
        ActiveThemeColorsRepository activeThemeColorsRepository = navigationProvider.get();
        CoroutineDispatcher dispatcherProvider = this.dispatcherProvider.get();
        
        // Delegates to the static method so both paths build the manager the same way.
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
