/*
 * Supplies an EventTracker by reading an AppComponent and an EventTracker.Mode from their
 * providers on each get and passing both to AppModule.provideAnalytics. The static
 * provideAnalytics passes the result through Preconditions.checkNotNull. A null tracker therefore
 * fails as a NullPointerException at provision time, not later where it is used.
 */
package app.di3;

import com.zennetec.sdk.analytics.EventTracker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<EventTracker> {

    private final AppModule module;

    private final Provider<AppComponent> sourceProvider;

    private final Provider<EventTracker.Mode> modeProvider;

    public AnalyticsFactory(
            AppModule module,
            Provider<AppComponent> sourceProvider,
            Provider<EventTracker.Mode> modeProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.modeProvider = modeProvider;
    }

    @Override
    public EventTracker get() {
        return provideAnalytics(module, sourceProvider.get(), modeProvider.get());
    }

    public static AnalyticsFactory create(
            AppModule module,
            Provider<AppComponent> sourceProvider,
            Provider<EventTracker.Mode> modeProvider) {
        // create only wraps the three arguments in a new factory and does no work of its own.
        return new AnalyticsFactory(module, sourceProvider, modeProvider);
    }

    public static EventTracker provideAnalytics(
            AppModule instance, AppComponent source, EventTracker.Mode mode) {
        return Preconditions.checkNotNull(instance.provideAnalytics(source, mode));
    }
}
