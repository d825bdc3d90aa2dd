/*
 * Supplies a plain String binding whose value comes from AppModule2.provideDeviceId with the
 * provided Context. Each get asks again, and a null string is rejected by
 * Preconditions.checkNotNull.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextStringFactory implements Factory<String> {

    private final AppModule2 module;

    private final Provider<Context> contextProvider;

    public ContextStringFactory(AppModule2 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return provideContextString(module, contextProvider.get());
    }

    public static ContextStringFactory create(
            AppModule2 module, Provider<Context> contextProvider) {
        return new ContextStringFactory(module, contextProvider);
    }

    public static String provideContextString(AppModule2 instance, Context context) {
        return Preconditions.checkNotNull(instance.provideDeviceId(context));
    }
}
