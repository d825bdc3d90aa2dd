/*
 * Tests parts of the analytics detection layer, each on its own EventBus. ScreenChangeDetector
 * reports a started activity, and CrashDetectionLayer reports an uncaught exception.
 * GestureActionResolver decides which taps to capture, and TapDetector recognizes a tap. Other
 * tests check that TouchDetector keeps reporting after many touch-downs, that stopping AnrDetector
 * leaves no task scheduled, and that a subscriber removed with unregisterSubscriber can register
 * again.
 */
package com.zennetec.analytics.internal.layers.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.zennetec.analytics.internal.DetectionFactory;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.GestureActionResolver;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.GestureDecision;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.GestureType;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchDetector;
import com.zennetec.analytics.internal.layers.detection.anr.AnrDetector;
import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashBroadcast;
import com.zennetec.analytics.internal.layers.detection.crash.CrashDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeDetector;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeType;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.utils.ApplicationHolder;
import com.zennetec.analytics.internal.utils.TimedTask;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.broadcasts.Subscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Screens, crashes and the touches worth recording are detected without app code. */
@RunWith(RobolectricTestRunner.class)
public class DetectionTest {

    @Test
    public void detectsScreensAndCrashesAndDecidesWhichTouchesToCapture() {
        ApplicationHolder.setContext(RuntimeEnvironment.getApplication());
        // A fresh bus rather than the SDK's static one, so nothing crosses into other tests.
        // Screen and crash broadcasts share one list, so its last item is the newest.
        EventBus bus = new EventBus();
        List<Object> events = new ArrayList<>();
        bus.register(this, ScreenChangeBroadcast.class, events::add, null, EventBus.PRIORITY_MIN, false);
        bus.register(this, CrashBroadcast.class, events::add, null, EventBus.PRIORITY_MIN, false);
        // The detector and the window hook share the same activity provider.
        ActivityProvider activities = DetectionFactory.createActivityProvider();
        ScreenChangeDetector screens = new ScreenChangeDetector(new Handler(Looper.getMainLooper()), bus,
                activities, DetectionFactory.createWindowHook(activities));
        screens.start();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The looper is advanced a full second rather than just drained. Work posted with delays
        // up to that runs before the last broadcast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenChangeBroadcast screen = (ScreenChangeBroadcast) events.get(events.size() - 1);
        // The screen is named by the activity's simple class name.
        assertEquals("FragmentActivity", screen.getName());
        assertEquals(ScreenChangeType.SCREEN, screen.getDetector());
        screens.stop();

        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        // The current default handler is saved and cleared before the layer starts, then restored
        // after it stops, so later tests run with the handler they had.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CrashDetectionLayer crashes = new CrashDetectionLayer(bus);
        crashes.start();
        // The exception goes straight to the handler the layer installed instead of being thrown,
        // so the test thread survives. Under Robolectric that thread is the main thread, which
        // isMainThread confirms.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        crashes.stop();
        Thread.setDefaultUncaughtExceptionHandler(saved);
        CrashBroadcast crash = (CrashBroadcast) events.get(events.size() - 1);
        assertTrue(crash.crash.getStackTrace().contains("boom"));
        assertTrue(crash.crash.isMainThread());

        LinearLayout root = new LinearLayout(activity);
        Button button = new Button(activity);
        button.setOnClickListener(v -> { });
        ImageView image = new ImageView(activity);
        root.addView(button);
        root.addView(image);
        activity.setContentView(root);
        GestureActionResolver resolver = new GestureActionResolver(GestureDecision.DEFAULT);
        // A clickable button is captured.
        assertEquals(GestureDecision.CAPTURE, resolver.getGestureDecision(button, GestureType.TAP));
        // An image without a listener is skipped.
        assertEquals(GestureDecision.SKIP, resolver.getGestureDecision(image, GestureType.TAP));
        button.setEnabled(false);
        // The same button is skipped once disabled.
        assertEquals(GestureDecision.SKIP, resolver.getGestureDecision(button, GestureType.TAP));

        List<MotionEvent> taps = new ArrayList<>();
        TapDetector tapDetector = new TapDetector(taps::add);
        tapDetector.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A down and an up at the same point 100 ms apart make one tap.
        tapDetector.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1, taps.size());
    }

    @Test
    public void touchesAreStillReportedAfterManyTouchDowns() {
        // Only processMotionEvent is exercised, so the other collaborators are null.
        TouchDetector touches = new TouchDetector(null, new EventBus(), null, null);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // 32767 touch-downs go in first, and the next one must still produce a reported touch.
        for (int i = 0; i < Short.MAX_VALUE; i++) touches.processMotionEvent(down);
        assertTrue(touches.processMotionEvent(down).iterator().hasNext());
    }

    @Test
    public void stoppedAnrDetectorLeavesNoMonitorTaskScheduled() throws Exception {
        // The detector gets its own HandlerThread, so that looper's queue can be inspected alone.
        HandlerThread thread = new HandlerThread("anr");
        thread.start();
        AnrDetector anr = new AnrDetector(new EventBus(), new Handler(thread.getLooper()));
        anr.start();
        // monitorTimer is private and read by reflection. schedule(1000) makes it pending so stop
        // has something to cancel.
        Field monitor = AnrDetector.class.getDeclaredField("monitorTimer");
        monitor.setAccessible(true);
        TimedTask timer = (TimedTask) monitor.get(anr);
        timer.schedule(1000);
        anr.stop();
        assertFalse(timer.isPending());
        // A zero next-task time means the looper's queue is empty, so stop removed the posted task
        // as well as clearing the flag.
        assertEquals(Duration.ZERO, shadowOf(thread.getLooper()).getNextScheduledTaskTime());
        // Quits the thread so it doesn't outlive the test.
        thread.quit();
    }

    @Test
    public void unregisteredSubscriberCanRegisterAgain() {
        EventBus bus = new EventBus();
        Subscriber<CrashBroadcast> subscriber = crash -> { };
        // register returns true when the subscriber is added.
        assertTrue(bus.register(this, CrashBroadcast.class, subscriber, null, EventBus.PRIORITY_MIN, false));
        assertTrue(bus.unregisterSubscriber(subscriber));
        // The same subscriber is accepted again after removal.
        assertTrue(bus.register(this, CrashBroadcast.class, subscriber, null, EventBus.PRIORITY_MIN, false));
    }
}
