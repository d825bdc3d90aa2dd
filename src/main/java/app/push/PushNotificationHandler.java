/*
 * Reacts to service component lifecycle events to manage push notifications. onReady registers the
 * device with the token from the shared Single, unless the app is offline. requestBravoTec returns
 * a de-registration Completable for reasons not in its skip list, and onInstanceChanged clears the
 * repository or cancels notifications depending on the reason. Both registration and
 * de-registration take their manager from component.getTimeProvider().
 */
package app.push;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import com.zennetec.sdk.auth.BravoTecReason;

import app.resources2.OfflineModeController;

import app.environment.BravoTecManager;

import push.PushRegistrationManager;

import ui.lifecycle.ErrorReporter;

import app.document.model.EnvironmentManager;
import app.document.model.PushNotificationsRepository;

import app.servicenow.AppCallbacks;
import app.servicenow.ServiceComponent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

public class PushNotificationHandler implements AppCallbacks {
    private final NotificationManager notificationManager;
    private final PushNotificationsRepository session;
    private final Single<String> tokenObservable;
    private final EnvironmentManager tagProvider;
    private final OfflineModeController environment;
    private final BravoTecManager featureFlags;

    PushNotificationHandler(PushNotificationsRepository session, Single<String> tokenObservable,
                            OfflineModeController environment, EnvironmentManager tagProvider,
                            NotificationManager notificationManager, BravoTecManager featureFlags) {
        this.session = session;
        this.tokenObservable = tokenObservable;
        this.environment = environment;
        this.tagProvider = tagProvider;
        this.notificationManager = notificationManager;
        this.featureFlags = featureFlags;
    }

    /**
     * With the flag off, every notification of this app is cancelled. With it on, only
     * notifications whose tag contains the current environment URL are cancelled. Example: if the
     * URL is U, a notification tagged U followed by a path is cancelled, while one with a null tag
     * or a different tag stays.
     */
    private void cancelInstanceNotifications(ServiceComponent component) {

        if (!featureFlags.isBravoTecEnabled()) {
            notificationManager.cancelAll();
            return;
        }

        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        // Returns early when no notifications are showing, which also skips the environment URL
        // lookup.
        if (activeNotifications.length == 0) {
            return;
        }

        String currentUrl = tagProvider.getEnvironmentUrl(component.getAppId());
        // Without a URL for this app id there is nothing to match tags against, so nothing is
        // cancelled.
        if (currentUrl == null) {
            return;
        }

        for (StatusBarNotification notification : activeNotifications) {
            String notificationUrl = notification.getTag();
            if (notificationUrl != null && notificationUrl.contains(currentUrl)) {
                // Both tag and id are passed because NotificationManager identifies a posted
                // notification by that pair.
                notificationManager.cancel(notificationUrl, notification.getId());
            }
        }
    }

    /**
     * Builds a Completable that de-registers the device. The RxJava 3 token Single is bridged to
     * the io.reactivex Single type through a Flowable because deregisterDevice takes that type.
     * Nothing runs until the caller subscribes, and the work then runs on the io scheduler, with
     * errors sent to ErrorReporter before they propagate.
     */
    @SuppressLint("CheckResult")
    private Completable registerPush(PushRegistrationManager registrationManager, boolean isImpersonating) {
        if (registrationManager != null) {
            return Completable.fromPublisher(registrationManager
                    .deregisterDevice(io.reactivex.Single.fromPublisher(tokenObservable.toFlowable()), isImpersonating).toFlowable())
                    .doOnComplete(PushNotificationHandler::logDeregistered)
                    .doOnError(ErrorReporter::report)
                    .subscribeOn(Schedulers.io());
        }
        // With no manager, an already-complete Completable is returned, so the caller's chain
        // continues without de-registering.
        timber.log.Timber.e("No PushRegistrationmanager which probably means no environment available!");
        return Completable.complete();
    }

    private static void logDeregistered() throws Throwable {
        timber.log.Timber.d("Push notifications de-registered");
    }

    private static void logRegistered() throws Throwable {
        timber.log.Timber.d("Push notifications registered");
    }

    private static void logRegistrationError(Throwable error) throws Throwable {
        timber.log.Timber.e(error, "Error registering push notifications");
    }

    /**
     * Unlike registerPush, this subscribes at once and keeps no handle, so the outcome is only
     * logged; it does nothing when offline or when the manager is null.
     */
    @SuppressLint("CheckResult")
    private void registerPushNotifications(PushRegistrationManager registrationManager) {
        if (environment.isOffline()) {
            return;
        }
        if (registrationManager != null) {
            tokenObservable
                    .flatMapCompletable(token -> Completable.fromPublisher(registrationManager.registerDevice(token).toFlowable()))
                    .subscribe(PushNotificationHandler::logRegistered, PushNotificationHandler::logRegistrationError);
        }
    }

    @Override
    public void onReady(ServiceComponent component) {
        registerPushNotifications(component.getTimeProvider());
    }

    @Override
    public void run() {
    }

    @Override
    public Completable requestBravoTec(ServiceComponent component, BravoTecReason reason) {
        // These reasons return Completable.complete() and never de-register. Every other reason de-registers the
        // device for the current instance.
        if (reason instanceof BravoTecReason.Impersonation ||
                reason instanceof BravoTecReason.InstanceSelected ||
                reason instanceof BravoTecReason.Notification ||
                reason instanceof BravoTecReason.DeepLink ||
                reason instanceof BravoTecReason.AppRefresh) {
            return Completable.complete();
        }

        // Note: This will make sure that devices are properly De-Registered for push notifications.
        boolean isImpersonating = component.getSessionStore().isImpersonating();
        // The returned Completable does nothing until the caller subscribes to it.
        return registerPush(component.getTimeProvider(), isImpersonating);
    }

    @Override
    public void onInstanceRemoved(ServiceComponent component) {
    }

    @Override
    @SuppressLint("CheckResult")
    public void onFlagChanged(boolean isOn) {
    }

    @Override
    public void onInstanceChanged(ServiceComponent component, BravoTecReason reason) {
        // The two checks are independent: ActiveInstanceLogout or Notification clears the
        // repository via clear4, and Logout cancels this instance's notifications.
        if (reason instanceof BravoTecReason.ActiveInstanceLogout
                || reason instanceof BravoTecReason.Notification) {
            session.clear4();
        }

        if (reason instanceof BravoTecReason.Logout) {
            cancelInstanceNotifications(component);
        }
    }
}
