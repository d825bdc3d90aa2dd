package app.di3;

import android.app.job.JobScheduler;
import android.content.Context;

/**
 * JobScheduler
 */

public final class ProvideJobSchedulerFactory implements tt.e<JobScheduler> {
    /**
     * Holds no module because AppModule2.provideJobScheduler is static, so only the Context
     * provider is needed.
     */
    private final gv.a<Context> contextProvider;

    public ProvideJobSchedulerFactory(gv.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProvideJobSchedulerFactory create(gv.a<Context> contextProvider) {
        return new ProvideJobSchedulerFactory(contextProvider);
    }

    /**
     * Static, so callers with a Context can skip the factory.
     */
    public static JobScheduler proxyProvideJobScheduler(Context context) {
        return tt.j.f(AppModule2.provideJobScheduler(context));
    }

    @Override
    public JobScheduler get() {
        return proxyProvideJobScheduler(contextProvider.get());
    }
}
