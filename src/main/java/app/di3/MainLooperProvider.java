/*
 * Exposes the Looper returned by AppModule.mainLooper as an injectable factory and fails with a
 * NullPointerException if the module returns null; no other inputs are involved.
 */
package app.di3;

import android.os.Looper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLooperProvider implements Factory<Looper> {

    private final AppModule module;


    public MainLooperProvider(AppModule module) {
        this.module = module;
    }


    public static MainLooperProvider create(AppModule module) {
        return new MainLooperProvider(module);
    }


    public static Looper provideMainLooper(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.mainLooper());
    }


    @Override
    public Looper get() {
        return provideMainLooper(module);
    }

}
