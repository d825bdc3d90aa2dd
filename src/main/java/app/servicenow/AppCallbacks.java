package app.servicenow;

import android.content.Context;
import android.net.Uri;

import app.auth2.AccessState;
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
    default void onAccessStateChanged(ServiceComponent serviceComponent, AccessState accessState,
            SessionAccessTokenType tokenType) {}

    @Override
    default void onReady(ServiceComponent serviceComponent) {}

    /**
     * Returns fu.b.o() so that implementers who don't override this still return a value of the
     * declared type.
     */
    @Override
    default Completable prepareBravoTec(ServiceComponent serviceComponent, BravoTecReason reason) {
        return fu.b.o();
    }

    @Override
    default void onBravoTecStarted(ServiceComponent serviceComponent, BravoTecReason reason) {}

    @Override
    default void onSessionEnded() {}

    @Override
    default void onComponentReleased(ServiceComponent serviceComponent) {}

    @Override
    default void onFlagChanged(boolean enabled) {}

    @Override
    default void onBravoTecCompleted(ServiceComponent serviceComponent, BravoTecReason reason) {}

    /**
     * Reports every URI as not handled unless an implementer overrides this.
     */
    @Override
    default boolean handleUri(Uri uri, Context context) {
        return false;
    }
}
