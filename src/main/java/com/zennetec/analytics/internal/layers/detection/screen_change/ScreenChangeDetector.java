package com.zennetec.analytics.internal.layers.detection.screen_change;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zennetec.analytics.internal.configs.ConfigFlags;
import com.zennetec.analytics.internal.configs.ConfigMode;
import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.base.Registrable;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityEvent;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.layers.network.EndpointConfig;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.ReflectionUtils;
import com.zennetec.analytics.internal.utils.Waitable;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.expirable.ExpiringValue;
import com.zennetec.analytics.internal.utils.observables.ObservableUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeoutException;

public final class ScreenChangeDetector extends DetectionLayerBase {
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_TAG = "";
    private static final long SCREEN_CHANGE_DELAY_MS = 500;
    final ActivityProvider activityTracker;
    private final Waitable<ScreenChangeBroadcast> debouncer;
    WeakReference<Fragment> lastFragment;
    private WindowHook detectorConfig;

    public ScreenChangeDetector(Handler handler, EventBus bus, ActivityProvider activityProvider, WindowHook windowComponent) {
        super(bus);
        this.lastFragment = null;
        this.activityTracker = activityProvider;
        this.detectorConfig = windowComponent;
        this.debouncer =
                HandlerUtils.createLatest(screenChangeBroadcast -> forwardBroadcast(screenChangeBroadcast), handler, true);
    }

    private void onFlushRequested(CrashBroadcast crashBroadcast) {
        Logger.log(ExpiringValue.decodeString(""), EndpointConfig.decodeString(""));
        try {
            awaitDebouncer();
        } catch (InterruptedException | TimeoutException e) {
            ErrorLogger.logError(e, ExpiringValue.decodeString(""));
        }
        Logger.log(EndpointConfig.decodeString(""), ExpiringValue.decodeString(""));
    }

    final void dispatchScreenChange(Activity activity, Fragment fragment) {
        if (!ConfigFlags.crashReportingEnabled.getValue().booleanValue() && ConfigFlags.trackingLevel.getValue() == ConfigMode.OFF) {
            return;
        }
        if (fragment != null && ConfigFlags.trackingLevel.getValue() == ConfigMode.OFF) {
            return;
        }
        if (fragment == null && activity == null) {
            return;
        }
        String simpleName = (fragment == null ? activity.getClass() : fragment.getClass()).getSimpleName();
        Logger.log(ExpiringValue.decodeString(""), EndpointConfig.decodeString(""), simpleName);
        this.debouncer.enqueue(SCREEN_CHANGE_DELAY_MS, new ScreenChangeBroadcast(ScreenChangeType.SCREEN, simpleName, new WeakReference<>(activity), new WeakReference<>(fragment), true));
    }

    final void reportCurrentScreen() {
        Activity topActivity = this.activityTracker.getCurrentActivity();
        Fragment fragment = this.lastFragment == null ? null : this.lastFragment.get();
        if (fragment == null) {
            this.activityTracker.refresh();
        }
        if (topActivity == null && fragment == null) {
            return;
        }
        dispatchScreenChange(topActivity, fragment);
    }

    private void onSessionChanged(SessionChangeBroadcast sessionChangeBroadcast) {
        if (sessionChangeBroadcast.state == SessionState.STARTED) {
            reportCurrentScreen();
        }
    }

    private void forwardBroadcast(ScreenChangeBroadcast screenChangeBroadcast) {
        publish(screenChangeBroadcast);
    }

    private void onRefreshRequested(ConnectivityEvent connectivityEvent) {
        if (!connectivityEvent.isConnected()) {
            try {
                awaitDebouncer();
            } catch (InterruptedException | TimeoutException e) {
                ErrorLogger.logError(e, EndpointConfig.decodeString(""));
            }
        }
    }

    private static boolean isEnabledState(ConfigMode configMode) {
        return configMode != ConfigMode.OFF;
    }

    private void awaitDebouncer() throws InterruptedException, TimeoutException {
        if (!this.debouncer.isDone()) {
            this.debouncer.await();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ObservableUtils.addEqualityObserver(ConfigFlags.crashReportingEnabled, Boolean.TRUE, () -> this.reportCurrentScreen(),
                HandlerUtils.MAIN_HANDLER, this);
        ObservableUtils.addPredicateObserver(configMode -> isEnabledState(configMode), ConfigFlags.trackingLevel,
                () -> this.reportCurrentScreen(), HandlerUtils.MAIN_HANDLER, this);
        subscribe(ConnectivityEvent.class, connectivityEvent -> onRefreshRequested(connectivityEvent), 1073741823);
        subscribe(CrashBroadcast.class, crashBroadcast -> onFlushRequested(crashBroadcast), null, 1073741823);
        subscribe(SessionChangeBroadcast.class, sessionChangeBroadcast -> onSessionChanged(sessionChangeBroadcast), 1);
    }

    @Override
    public Registrable[] createRegistrables() {
        return new Registrable[] {new ScreenChangeFragmentCallbacks(this, this.activityTracker), new WindowChangeListener(this, this.detectorConfig)};
    }

    protected void trackFragment(Fragment fragment) {
        if (fragment instanceof DialogFragment) {
            return;
        }
        if (fragment.getView() == null) {
            return;
        }
        if (ReflectionUtils.isSubtypeNamed("", fragment)) {
            return;
        }
        this.lastFragment = new WeakReference<>(fragment);
        dispatchScreenChange(null, fragment);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ConfigFlags.crashReportingEnabled.removeObserversByKey(this);
        ConfigFlags.trackingLevel.removeObserversByKey(this);
    }
}
