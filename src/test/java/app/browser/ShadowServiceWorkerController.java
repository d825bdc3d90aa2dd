package app.browser;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no WebView provider, so ServiceWorkerController.getInstance throws: here it is a
 * controller that keeps the portal's service worker client.
 */
@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {
    static ServiceWorkerClient client;

    private static final ServiceWorkerController CONTROLLER = new ServiceWorkerController() {
        @Override
        public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setServiceWorkerClient(ServiceWorkerClient serviceWorkerClient) {
            client = serviceWorkerClient;
        }
    };

    @Implementation
    protected static ServiceWorkerController getInstance() {
        return CONTROLLER;
    }
}
