/*
 * Declares the component's injection surface: methods that fill the fields of a ServiceComponent,
 * an SSO login activity and an image view delegate, an accessor for the analytics uploader, and a
 * nested builder that takes a ServiceComponent before build() returns the component.
 */
package app.di3;

import com.zennetec.sdk.analytics.AnalyticsUploader;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.ui.views.BaseImageDelegate;

import app.servicenow.ServiceComponent;

public interface AppComponent {
    void injectSession(ServiceComponent component);
    AnalyticsUploader analytics();

    void injectSsoLoginActivity(SSOLoginActivity target);

    void injectView(BaseImageDelegate target);

    interface AppComponentBuilder {
        AppComponent build();

        AppComponentBuilder session(ServiceComponent session);
    }
}
