package com.zennetec.analytics.internal.utils;

import android.app.Application;
import android.content.Context;

public final class ApplicationHolder {
    static final String NO_CONTEXT_MESSAGE = "SN_ANALYTICS_NO_CONTEXT";

    private static Context appContext;
    private static com.zennetec.analytics.internal.layers.detection.base.ActivityProvider configProvider;

    public static void setContext(final Context context) {
        appContext = context;
    }

    public static void setConfigProvider(final com.zennetec.analytics.internal.layers.detection.base.ActivityProvider configProvider) {
        ApplicationHolder.configProvider = configProvider;
    }

    public static Application getApplication() {
        final Context context = appContext;
        if (context == null) {
            throw new NullPointerException(NO_CONTEXT_MESSAGE);
        }
        return (Application) context.getApplicationContext();
    }

    /**
     * Returns the context of the config provider, or null when no provider is set.
     * For obtaining the Application use {@link #getApplication()}.
     */
    public static Context getConfigContext() {
        return configProvider == null ? null : configProvider.getContext();
    }

}
