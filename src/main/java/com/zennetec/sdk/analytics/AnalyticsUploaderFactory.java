/*
 * Creates an AnalyticsUploader from the REST client, user data, authentication, component,
 * context, scheduler and background observer given.
 */
package com.zennetec.sdk.analytics;

import android.content.Context;

import app.lifecycle.TimedBackgroundObserver;
import app.servicenow.RestClient;
import app.servicenow.ServiceComponent;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepo;
import io.reactivex.rxjava3.core.Scheduler;

public final class AnalyticsUploaderFactory {

    /**
     * Each call builds a new uploader with the arguments passed straight through in order.
     */
    public static AnalyticsUploader newInstance(RestClient apiService, UserRepo userRepo,
            AuthenticationManager authManager, ServiceComponent component, Context context, Scheduler scheduler,
            TimedBackgroundObserver backgroundObserver) {
        return new AnalyticsUploader(apiService, userRepo, authManager, component, context, scheduler, backgroundObserver);
    }
}
