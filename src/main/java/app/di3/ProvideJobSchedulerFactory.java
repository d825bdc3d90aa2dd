/*
 * Obtains the JobScheduler from the static AppModule2.provideJobScheduler using the Context read
 * from its provider, so the factory holds no module instance.
 */
package app.di3;

import android.app.job.JobScheduler;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * JobScheduler
 */

public final class ProvideJobSchedulerFactory implements Factory<JobScheduler> {
    private final Provider<Context> contextProvider;

    public ProvideJobSchedulerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProvideJobSchedulerFactory create(Provider<Context> contextProvider) {
        return new ProvideJobSchedulerFactory(contextProvider);
    }

    public static JobScheduler proxyProvideJobScheduler(Context context) {
        // If provideJobScheduler returns null for the given Context, this check throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule2.provideJobScheduler(context));
    }

    @Override
    public JobScheduler get() {
        return proxyProvideJobScheduler(contextProvider.get());
    }
}
