package app.servicenow;

import android.content.Context;
import android.net.Uri;

import access.AccessState;
import app.auth3.AccountSwitchListener;
import app.session.SessionAccessTokenType;

import com.zennetec.sdk.auth.BravoTecReason;
import io.reactivex.rxjava3.core.Completable;

/**
 * Combines the SDK callback interfaces and gives every method a default
 * that does nothing.
 */
public interface AppCallbacks extends
        AccountSwitchListener,
        FlagListener,
        UriHandler,
        ComponentListener,
        Callback {

    @Override
    default void onAuthenticated(ServiceComponent serviceComponent, AccessState accessState,
            SessionAccessTokenType tokenType) {}

    @Override
    default void onReady(ServiceComponent serviceComponent) {}

    /**
     * Returns Completable.complete() so that implementers who don't override this still return a value of the
     * declared type.
     */
    @Override
    default Completable requestBravoTec(ServiceComponent serviceComponent, BravoTecReason reason) {
        return Completable.complete();
    }

    @Override
    default void onInstanceSwitched(ServiceComponent serviceComponent, BravoTecReason reason) {}

    @Override
    default void run() {}

    @Override
    default void onInstanceRemoved(ServiceComponent serviceComponent) {}

    @Override
    default void onFlagChanged(boolean enabled) {}

    @Override
    default void onInstanceChanged(ServiceComponent serviceComponent, BravoTecReason reason) {}

    /**
     * Reports every URI as not handled unless an implementer overrides this.
     */
    @Override
    default boolean handleUri(Uri uri, Context context) {
        return false;
    }
}
