package app.document;

import tt.e;

public final class WebBridgeFactory implements e<ScriptRepository> {
    private final gv.a<WebViewEnvironment> hostProvider;

    public WebBridgeFactory(gv.a<WebViewEnvironment> hostProvider) {
        this.hostProvider = hostProvider;
    }

    public static WebBridgeFactory create(gv.a<WebViewEnvironment> hostProvider) {
        return new WebBridgeFactory(hostProvider);
    }

    /**
     * The WebViewEnvironment provider is passed on unresolved, so no environment is built together
     * with the ScriptRepository.
     */
    public static ScriptRepository newInstance(gv.a<WebViewEnvironment> host) {
        return new ScriptRepository(host);
    }

    @Override
    public ScriptRepository get() {
        return newInstance(this.hostProvider);
    }
}
