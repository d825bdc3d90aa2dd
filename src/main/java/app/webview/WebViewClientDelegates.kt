package app.webview

/**
 * What the app's web view clients are handed with their web view when they are initialized
 * (VelvirexWebViewClient, AdaptiveAuthWebViewClient, the HTML cell's client); app.di2.AppModule
 * provides the one instance (TaskRunnerFactory). No client reads a member of it.
 */
class WebViewClientDelegates
