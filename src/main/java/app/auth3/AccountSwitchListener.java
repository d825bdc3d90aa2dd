package app.auth3;

import com.zennetec.sdk.auth.BravoTecReason;

import access.AccessState;
import app.servicenow.ServiceComponent;
import app.session.SessionAccessTokenType;

/**
 * Callbacks for authentication and instance changes. requestBravoTec is the only one that
 * returns a value, an io.reactivex.rxjava3.core.Completable.
 */
public interface AccountSwitchListener {

    void onAuthenticated(ServiceComponent instance, AccessState userData, SessionAccessTokenType tokenType);
    io.reactivex.rxjava3.core.Completable requestBravoTec(ServiceComponent newInstance, BravoTecReason reason);
    void onInstanceSwitched(ServiceComponent instance, BravoTecReason reason);
    void onInstanceRemoved(ServiceComponent instance);
    void onInstanceChanged(ServiceComponent instance, BravoTecReason reason);
}
