package app.di;

import app.auth2.AuthEventListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * responsible to provide {@link AuthEventListener}
 *
 */
public abstract class ReceiverModule implements Factory<AuthEventListener> {
    /**
     * Returns whatever ApplicationModule.provideDispatchers gives, as the AuthEventListener.
     */
    public static AuthEventListener provideDeliveryDispatcher(ApplicationModule applicationModule){
        return Preconditions.checkNotNullFromProvides(applicationModule.provideDispatchers());
    }
}
