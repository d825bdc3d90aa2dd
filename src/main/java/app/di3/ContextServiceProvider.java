/*
 * Makes a DeviceInfoProvider injectable by passing a Context from its provider to
 * AppModule2.provideDeviceInfo and rejecting a null result with a NullPointerException. The module
 * is called again on each get(), so sharing one DeviceInfoProvider would need scoping outside this
 * class.
 */
package app.di3;

import app.visualization.DeviceInfoProvider;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextServiceProvider implements Factory<DeviceInfoProvider> {

    private final AppModule2 module;

    private final Provider<Context> contextProvider;


    public ContextServiceProvider(AppModule2 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static ContextServiceProvider create(AppModule2 module, Provider<Context> contextProvider) {
        return new ContextServiceProvider(module, contextProvider);
    }


    /**
     * The DeviceInfoProvider returned is whatever module.provideDeviceInfo builds from the context fetched on
     * each get().
     */
    public static DeviceInfoProvider provideContextService(AppModule2 module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceInfo(context));
    }


    @Override
    public DeviceInfoProvider get() {
        return provideContextService(module, contextProvider.get());
    }

}
