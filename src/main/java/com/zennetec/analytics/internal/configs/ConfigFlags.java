package com.zennetec.analytics.internal.configs;

import com.zennetec.analytics.internal.utils.observables.SimpleObservableValue;
import com.zennetec.analytics.internal.utils.observables.ObservableValue;

public final class ConfigFlags {

    public static final ObservableValue<Boolean> loggingEnabled =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> collectionEnabled =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> networkEnabled =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> detectionEnabled =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> sessionTrackingEnabled =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> crashReportingEnabled =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<ConfigMode> trackingLevel =
            new SimpleObservableValue<>(ConfigMode.DEFAULT);

    public static final ObservableValue<Boolean> batchingEnabled =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> geoEnabled =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> remoteConfigEnabled =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Integer> batchSize =
            new SimpleObservableValue<>(200);

    public static final ObservableValue<Boolean> offlineModeEnabled =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> interactionTracking =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> performanceMonitoring =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> screenTracking =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> lifecycleTracking =
            new SimpleObservableValue<>(false);

    public static final ObservableValue<Boolean> errorTracking =
            new SimpleObservableValue<>(false);
}
