/*
 * Trampoline activity opened from a push notification: it decides where the user lands and
 * finishes once it has launched the target. onCreate reads the notification from the intent,
 * cancels it in the tray and asks AccessStateController whether it handles this push itself. If it
 * does, the activity just finishes; otherwise routeNotification picks a path from three checks:
 * whether BravoTec is enabled, whether the notification's hashed instance is logged in and
 * current, and whether the app is authenticated. Each path ends in one of three targets: a back
 * stack of tabs plus a chat or single-tab screen, a cross-instance tabs screen, or LaunchActivity
 * with a notification reason. As the AccessStateListener it also supplies the same intent lists on
 * request.
 */
package com.zennetec.mobilesky.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.deeplink.DeepLinkFragment;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.ui.dynamic_menu.core.CrossInstanceData;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.notifications.PushNotification;

import theme.ThemeColors;

import app.environment.BravoTecManager;
import app.environment.EnvironmentStatusRepository;

import app.service.AccessStateController;

import app.push.NotificationAppseeTracker;

import app.servicenow.ServiceNowManager;

import app.resources2.OfflineModeController;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

import io.BaseActivity2;

import popups.PopupVisibilityTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Provider;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PushNotificationLaunchRedirectionActivity extends BaseActivity2 implements AccessStateController.AccessStateListener {

    @Inject
    NotificationManagerCompat notificationManager;
    @Inject
    ServiceNowManager appSettings;
    @Inject
    Provider<NotificationAppseeTracker> analyticsProvider;
    @Inject
    AppseePreferencesPresenter analyticsTracker;
    @Inject
    PinManager pinManager;
    @Inject
    protected OfflineModeController ztaHandler;
    @Inject
    LiveData<ThemeColors> ztaStatus;
    @Inject
    EnvironmentStatusRepository instanceManager;
    @Inject
    BravoTecManager sessionManager;
    @Inject
    PopupVisibilityTracker activityResolver;
    @Inject
    AccessStateController appLifecycleHelper;

    /**
     * Holds the status-check subscription so onDestroy can dispose it, stopping its callbacks
     * after the activity is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * A fresh tracker is taken from the provider on each call; if it is null, tracking is skipped.
     */
    private void trackNotificationOpened(PushNotification notification) {
        NotificationAppseeTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            tracker.track(notification, NotificationAppseeTracker.Origin.SYSTEM_TRAY);
        }
    }

    /**
     * When popups are visible or a login popup is pending, the popup's host is brought forward and
     * this intent's extras are wiped. getPushNotification then returns null, and onCreate finishes
     * without routing.
     */
    private void clearExtrasIfNeeded() {
        if (activityResolver.hasVisiblePopups() || activityResolver.hasPendingLoginPopups()) {
            startResolvedActivity();
            Optional.ofNullable(getIntent()).ifPresent(intent -> clearIntentExtras(intent));
        }
    }

    /**
     * Builds a back stack for startActivities. Index 0 is always the tabs screen; index 1 is
     * either the chat screen or a single-tab screen with the notification's deep-link page. For
     * example, a chat push gives [Tabs, Chat], so going back from chat returns to tabs.
     * FLAG_ACTIVITY_CLEAR_TASK is added to the single-tab intent unless the settings ask to keep
     * the task.
     */
    public static List<Intent> buildLaunchIntents(Context context, PushNotification notification, boolean isCrossInstanceFlow, boolean isChatNotification, ServiceNowManager appSettings) {
        List<Intent> intentList = new ArrayList<>();
        intentList.add(TabsActivity.newIntent(context));
        if (isChatNotification) {
            intentList.add(ChatActivity.buildIntent(context, null));
        } else {
            Intent launchIntent = SingleTabActivity.createStartIntent(context, DeepLinkFragment.buildPushNotificationScreen(notification), isCrossInstanceFlow);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!appSettings.shouldPreserveTask()) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            intentList.add(launchIntent);
        }
        return intentList;
    }

    public static Intent createRedirectIntent(Context context, PushNotification pushNotification, Redirection redirection) {
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity context. The
        // redirection is stored through Parcels.wrap, not as a plain parcelable.
        Intent lunchIntent = new Intent(context, PushNotificationLaunchRedirectionActivity.class);
        lunchIntent.putExtra("key_push_notification_extra", pushNotification);
        lunchIntent.putExtra("key_redirection_extra", org.parceler.Parcels.wrap(redirection));
        lunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return lunchIntent;
    }

    public static Intent createChatNotificationIntent(Context context, PushNotification pushNotification) {
        Intent intent = createRedirectIntent(context, pushNotification, null);
        // isChatNotification reads this flag; the redirection stays null for chat pushes.
        intent.putExtra("key_is_VA__chat_notification", true);
        return intent;
    }

    /**
     * Falls back to an empty name when no environment matches the hashed id.
     */
    private String getInstanceName(String instanceId) {
        EnvironmentModel env = instanceManager.getEnvironmentByHashedId(instanceId);
        if (env != null) {
            return env.getName();
        }
        return "";
    }

    /**
     * Always built as a cross-instance flow; chat versus single-tab still follows the intent's
     * chat flag.
     */
    private List<Intent> buildChatIntentList(PushNotification pushNotification) {
        return buildLaunchIntents(this, pushNotification, true, isChatNotification(), appSettings);
    }

    private boolean isChatNotification() {
        // Missing extras, or the empty bundle left by clearIntentExtras, read as not a chat
        // notification.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean("key_is_VA__chat_notification", false);
    }

    private PushNotification getPushNotification() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelable("key_push_notification_extra");
    }

    /**
     * Authenticated sessions go to the cross-instance tabs; everything else goes through
     * LaunchActivity.
     */
    private void launchByZtaState(PushNotification pushNotification, ProgressView progressIndicator) {
        if (appSettings.isAuthenticated()) {
            launchCrossInstanceTabs(pushNotification);
        } else {
            openBravoTec(pushNotification, progressIndicator);
        }
    }

    private static void clearIntentExtras(Intent intent) {
        // Replaces the extras rather than removing them, so later reads find an empty bundle
        // instead of null.
        intent.replaceExtras(new Bundle());
    }

    private void onZtaCheckResult(PushNotification pushNotification, ProgressView progressIndicator, Boolean isHandled) throws Throwable {
        // true means AccessStateController took over the push, so this activity only finishes;
        // false sends it through routeNotification.
        if (!isHandled) {
            timber.log.Timber.i("#ZTA - checkIfZTAHandlingPushOrNot isHandled %s", false);
            routeNotification(pushNotification, progressIndicator);
        } else {
            timber.log.Timber.i("#ZTA - checkIfZTAHandlingPushOrNot isHandled");
            finish();
        }
    }

    private void onZtaCheckError(PushNotification pushNotification, ProgressView progressIndicator, Throwable throwable) throws Throwable {
        // A failed check is treated like "not handled", so the notification still opens.
        routeNotification(pushNotification, progressIndicator);
    }

    /**
     * The prompt's success and error callbacks both launch the same non-cross-instance stack, so
     * the prompt's outcome never blocks navigation.
     */
    private void onHandledSuccess(ProgressView progressIndicator, PushNotification pushNotification, Boolean handled) throws Exception {
        launchIntents(progressIndicator, pushNotification, buildLaunchIntents(this, pushNotification, false, isChatNotification(), appSettings));
    }

    private void onHandledError(ProgressView progressIndicator, PushNotification pushNotification, Throwable throwable) throws Exception {
        launchIntents(progressIndicator, pushNotification, buildLaunchIntents(this, pushNotification, false, isChatNotification(), appSettings));
    }

    // Keeps the last of the visible popup states.
    private static PopupVisibilityTracker.PopupVisibilityState selectLastActivity(PopupVisibilityTracker.PopupVisibilityState a, PopupVisibilityTracker.PopupVisibilityState b) {
        return b;
    }

    /**
     * routeNotification reaches this for the current instance. The progress view is shown at zero
     * while the presenter prompts, and either callback then launches the stack.
     */
    private void handleNonActiveInstance(PushNotification pushNotification, ProgressView progressIndicator) {
        if (analyticsTracker != null) {
            progressIndicator.setVisibility(View.VISIBLE);
            progressIndicator.setProgress(0);
            analyticsTracker.promptUser(this,
                    handled -> onHandledSuccess(progressIndicator, pushNotification, handled),
                    throwable -> onHandledError(progressIndicator, pushNotification, throwable));
        }
    }

    private void launchIntents(ProgressView progressIndicator, PushNotification pushNotification, List<Intent> intentsList) {
        // Hides the progress view and tracks the open. It then starts the whole list as one back
        // stack, with the last intent on top, before this activity finishes.
        progressIndicator.setVisibility(View.GONE);
        trackNotificationOpened(pushNotification);
        startActivities(intentsList.toArray(new Intent[0]));
        finish();
    }

    private void openBravoTec(PushNotification pushNotification, ProgressView progressIndicator) {
        progressIndicator.setVisibility(View.GONE);
        // The target environment is looked up by the notification's hashed instance id. With no
        // match nothing is launched, but the activity still finishes.
        EnvironmentModel env = instanceManager.getEnvironmentByHashedId(pushNotification.getInstanceId());
        if (env != null) {
            // The cross-instance stack travels inside the reason, so LaunchActivity receives the
            // screens to open.
            LaunchActivity.start(this, new BravoTecReason.Notification(env, true, buildLaunchIntents(this, pushNotification, true, isChatNotification(), appSettings)));
        }
        finish();
    }

    private void startResolvedActivity() {
        // Takes the host of the last visible popup, or the tabs screen when the list is empty. For
        // example, when only a login popup is pending, the tabs screen is used.
        Class<? extends Activity> activity = activityResolver.getVisiblePopups().stream()
                .reduce(PushNotificationLaunchRedirectionActivity::selectLastActivity)
                .map(PopupVisibilityTracker.PopupVisibilityState::getHost)
                .orElse(TabsActivity.class);

        Intent intent = new Intent(this, activity);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the host and removes the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void launchCrossInstanceTabs(PushNotification pushNotification) {
        List<Intent> intentsList = buildLaunchIntents(this, pushNotification, true, isChatNotification(), appSettings);
        String instanceName = getInstanceName(pushNotification.getInstanceId());
        // The stack is not started here; it is handed to TabsActivity inside the cross-instance
        // data, and CLEAR_TASK replaces the current task.
        Intent crossTabs = TabsActivity.newCrossInstanceIntent(this, new CrossInstanceData.PushNotificationData(instanceName, pushNotification, intentsList), false);
        crossTabs.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(crossTabs);
        finish();
    }

    void checkZtaStatus(PushNotification pushNotification, ProgressView progressIndicator) {
        // Runs the banner check on the io scheduler and delivers its result on the main thread,
        // because both outcomes touch views and start activities.
        io.reactivex.rxjava3.disposables.Disposable disposable = appLifecycleHelper.shouldShowBanner(appSettings.getEnvironment())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        isHandled -> onZtaCheckResult(pushNotification, progressIndicator, isHandled),
                        throwable -> onZtaCheckError(pushNotification, progressIndicator, throwable)
                );
        compositeDisposable.add(disposable);
    }

    @Override
    public List<Intent> getIntentListForZTAAppRefresh() {
        timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh");
        PushNotification pushNotification = getPushNotification();
        if (pushNotification == null) {
            timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh pushNotification is null");
            // With no notification to route, this activity closes as well as answering null.
            finish();
            return null;
        }

        if (sessionManager.isBravoTecEnabled()) {
            if (instanceManager.isLoggedInHashed(pushNotification.getInstanceId())) {
                timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh loggedIn");
                if (instanceManager.isCurrentInstanceHashed(pushNotification.getInstanceId())) {
                    return buildChatIntentList(pushNotification);
                } else {
                    timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh nonActive loggedIn");
                    final List<Intent> intentsList = buildLaunchIntents(this, pushNotification, true, isChatNotification(), appSettings);
                    final String instanceName = getInstanceName(pushNotification.getInstanceId());
                    final Intent crossTabs = TabsActivity.newCrossInstanceIntent(this, new CrossInstanceData.PushNotificationData(instanceName, pushNotification, intentsList), true);
                    final List<Intent> ztaList = new ArrayList<>();
                    ztaList.add(crossTabs);
                    return ztaList;
                }
            }
        } else if (instanceManager.isCurrentInstanceHashed(pushNotification.getInstanceId()) && appSettings.isAuthenticated()) {
            return buildChatIntentList(pushNotification);
        }
        timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh returning null");
        return null;
    }

    void routeNotification(PushNotification pushNotification, ProgressView progressIndicator) {
        // With BravoTec enabled, a logged-in current instance prompts and then launches. A
        // logged-in other instance, or one not logged in, goes to launchByZtaState, where
        // authentication chooses between tabs and LaunchActivity. With BravoTec disabled, a
        // current and authenticated instance prompts and then launches; anything else goes to
        // LaunchActivity.
        if (sessionManager.isBravoTecEnabled()) {
            if (instanceManager.isLoggedInHashed(pushNotification.getInstanceId())) {
                if (instanceManager.isCurrentInstanceHashed(pushNotification.getInstanceId())) {
                    handleNonActiveInstance(pushNotification, progressIndicator);
                } else {
                    launchByZtaState(pushNotification, progressIndicator);
                }
            } else {
                launchByZtaState(pushNotification, progressIndicator);
            }
        } else {
            if (instanceManager.isCurrentInstanceHashed(pushNotification.getInstanceId()) && appSettings.isAuthenticated()) {
                handleNonActiveInstance(pushNotification, progressIndicator);
            } else {
                openBravoTec(pushNotification, progressIndicator);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the reset in onDestroy.
        appLifecycleHelper.setListener(this);
        setContentView(ResourceIdsPrimary.pushRedirectLayout);
        ProgressView progressIndicator = findViewById(ViewIds.progressView);
        // The progress view takes the current theme colours from the injected LiveData value.
        progressIndicator.applyTheme(ztaStatus.getValue());
        pinManager.setSuppressed(false);
        // Must run before the notification is read, because it can wipe the extras.
        clearExtrasIfNeeded();
        PushNotification pushNotification = getPushNotification();
        if (pushNotification == null) {
            finish();
            return;
        }
        // Removes the tray notification posted under the tag mobileRequestId with id 0.
        notificationManager.cancel(pushNotification.getMobileRequestId(), 0);
        checkZtaStatus(pushNotification, progressIndicator);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener set in onCreate, then disposes any pending status check.
        appLifecycleHelper.reset();
        compositeDisposable.dispose();
    }

}
