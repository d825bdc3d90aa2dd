/*
 * Exposes the Scheduler returned by an AppModule instance's provideExecutor as an injectable
 * factory; with no other inputs, each get() is one module call checked for null.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;

public final class ApiClientProvider implements Factory<Scheduler> {

    private final AppModule module;


    public ApiClientProvider(AppModule module) {
        this.module = module;
    }


    public static ApiClientProvider create(AppModule module) {
        return new ApiClientProvider(module);
    }


    /**
     * Yields Scheduler from module.provideExecutor; DefaultHttpClientProvider supplies the same type
     * from another source.
     */
    public static Scheduler provideApiClient(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideExecutor());
    }


    @Override
    public Scheduler get() {
        return provideApiClient(module);
    }

}
