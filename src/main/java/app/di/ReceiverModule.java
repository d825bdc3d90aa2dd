package app.di;

import app.auth2.AuthEventListener;

/**
 * responsible to provide {@link AuthEventListener}
 *
 */
public abstract class ReceiverModule implements tt.e<AuthEventListener> {
    /**
     * Returns whatever ApplicationModule.provideDispatchers gives, as the AuthEventListener.
     */
    public static AuthEventListener provideDeliveryDispatcher(ApplicationModule applicationModule){
        return tt.j.f(applicationModule.provideDispatchers());
    }
}
