/*
 * Builds ScriptRepository objects as a Dagger Factory by handing the WebViewEnvironment provider
 * itself to the constructor; get() never calls that provider, so building the repository does not
 * create a WebViewEnvironment.
 */
package app.document;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebBridgeFactory implements Factory<ScriptRepository> {
    private final Provider<WebViewEnvironment> hostProvider;

    public WebBridgeFactory(Provider<WebViewEnvironment> hostProvider) {
        this.hostProvider = hostProvider;
    }

    public static WebBridgeFactory create(Provider<WebViewEnvironment> hostProvider) {
        return new WebBridgeFactory(hostProvider);
    }

    public static ScriptRepository newInstance(Provider<WebViewEnvironment> host) {
        return new ScriptRepository(host);
    }

    @Override
    public ScriptRepository get() {
        return newInstance(this.hostProvider);
    }
}
