package app.di3;

import android.content.Context;

import app.auth3.EndpointConfigResolver;
import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.connectivity.ConnectionBuilder;

/**
 * Provider methods of the sign-in's AppAuth service (AuthServiceProvider): the service opens the
 * browser that the endpoint configuration resolves (AppAuth's default choice when it resolves none)
 * and sends its token requests through the given connection builder.
 */
public class ServiceModule {

    AuthorizationService createAuthorizationService(Context context, EndpointConfigResolver config,
            ConnectionBuilder connectionBuilder) {
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder()
                .setConnectionBuilder(connectionBuilder);
        BrowserMatcher browser = config.resolveServerConfig();
        if (browser != null) {
            builder.setBrowserMatcher(browser);
        }
        return new AuthorizationService(context, builder.build());
    }
}
