/*
 * Supplies the Observable of changed server-property keys. Each get calls
 * AppModule.provideProperties, which creates a new PublishSubject, so an unscoped binding hands
 * each consumer a different subject. A null result is rejected by Preconditions.checkNotNull.
 */
package app.di3;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import io.reactivex.rxjava3.core.Observable;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PropertiesFlowFactory
        implements Factory<Observable<ServerPropertiesPreferences.ChangedKeys>> {

    private final AppModule module;

    public PropertiesFlowFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Observable<ServerPropertiesPreferences.ChangedKeys> get() {
        return providePropertiesFlow(module);
    }

    public static PropertiesFlowFactory create(AppModule module) {
        return new PropertiesFlowFactory(module);
    }

    public static Observable<ServerPropertiesPreferences.ChangedKeys> providePropertiesFlow(
            AppModule instance) {
        return Preconditions.checkNotNull(instance.provideProperties());
    }
}
