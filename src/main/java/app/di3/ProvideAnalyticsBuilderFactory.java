/*
 * Hands out the EventTracker.Mode that the held AppModule returns from provideAnalyticsMode,
 * asking the module again on each get().
 */
package app.di3;

import com.zennetec.sdk.analytics.EventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Analytics Builder.
 */

public final class ProvideAnalyticsBuilderFactory implements Factory<EventTracker.Mode> {
    private final AppModule module;

    public ProvideAnalyticsBuilderFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideAnalyticsBuilderFactory create(AppModule module) {

        return new ProvideAnalyticsBuilderFactory(module);
    }

    public static EventTracker.Mode proxyProvideAnalyticsBuilder(
            AppModule instance) {

        // A null mode throws NullPointerException from this check.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsMode());
    }

    @Override
    public EventTracker.Mode get() {

        return proxyProvideAnalyticsBuilder(module);
    }
}
