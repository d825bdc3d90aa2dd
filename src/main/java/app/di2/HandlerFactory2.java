package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * This class creates instance of the provider of class CoroutineDispatcher.
 */
public abstract class HandlerFactory2 implements Factory<CoroutineDispatcher> {
    /**
     * This method gets an instance of CoroutineDispatcher.
     *
     * @param module (AppModule)
     * @return CoroutineDispatcher.
     */
    public static CoroutineDispatcher create(final AppModule module) {
        // Abstract and never instantiated here, so this static method is the entry point.
        return Preconditions.checkNotNullFromProvides(module.createDispatcher());
    }
}
