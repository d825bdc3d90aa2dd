package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * This class creates instance of the provider of class io.reactivex.rxjava3.disposables.CompositeDisposable.
 */
public final class ConfigFactory3 implements Factory<io.reactivex.rxjava3.disposables.CompositeDisposable> {
    /**
     * This method gets an instance of io.reactivex.rxjava3.disposables.CompositeDisposable.
     *
     * @return io.reactivex.rxjava3.disposables.CompositeDisposable.
     */
    public static io.reactivex.rxjava3.disposables.CompositeDisposable create() {
        // No instance is kept here. Every call goes to ProvidersHelper.createEventBus, and the
        // result passes through j.f.
        return Preconditions.checkNotNullFromProvides(ProvidersHelper.createEventBus());
    }
    /**
     * This method gets an instance of io.reactivex.rxjava3.disposables.CompositeDisposable.
     *
     * @return io.reactivex.rxjava3.disposables.CompositeDisposable.
     */
    @Override
    public io.reactivex.rxjava3.disposables.CompositeDisposable get() {
        return create();
    }
}
