/*
 * Builds the Dagger components one after another. Firebase comes first with collection disabled.
 * The application component takes its remote logger. The MAM component takes storage, dispatchers
 * and Firebase services. Theming and lifecycle follow. The storage component takes the lifecycle
 * component, the Firebase device id, the crash logger and the files directory. Each step asserts
 * that a provided object exists, or that repeated calls return one scoped instance.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import app.browser2.MAMComponentProvider;
import app.lifecycle.ComponentProvider;
import app.lifecycle.LifecycleComponent;
import app.resources2.R;
import app.storage.StorageComponent;
import firebase.DaggerFirebaseComponent;
import firebase.FirebaseComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import theming.DaggerThemingComponent;
import theming.ThemingComponent;

/**
 * The components that AppInitializer builds before the main one, in its order, each fed
 * from the ones before it.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectGraphTest {

    @Test
    public void componentsBuildInAppInitializersOrder() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseComponent firebase = DaggerFirebaseComponent.builder()
                .application(app)
                .config(new FirebaseComponent.ClientConfig(app.getString(R.string.fcm_client_api_key),
                        app.getString(R.string.fcm_client_app_id), app.getString(R.string.fcm_client_project_id)))
                .enabled(false)
                .build();
        // The client config is read from the app's string resources, and the project id it carries
        // shows up in the built Firebase options.
        assertEquals("mobilesky-offline", firebase.firebaseApp().getOptions().getProjectId());
        assertSame(firebase.remoteLogger(), firebase.remoteLogger());

        // The factory needs the Firebase component's remote logger, so Firebase has to be built
        // before the application component.
        ApplicationComponent application = DaggerApplicationComponent.factory().create(app, firebase.remoteLogger());
        assertNotNull(application.getStorage());

        app.browser2.AppComponent mam = MAMComponentProvider.builder()
                .setMamDataWipeHandler(application.getStorage())
                .setMamPolicyUpdateHandler(application.getDispatchers())
                .setFirebasePropertyHandler(firebase.services())
                .application(app)
                .build();
        // One cookie store per component: every client it configures shares the session's cookies.
        assertSame(mam.getCookieStore(), mam.getCookieStore());

        ThemingComponent theming = DaggerThemingComponent.factory().create(app);
        assertSame(theming.themeProvider(), theming.themeProvider());

        // The lifecycle component takes no inputs, and it must exist before the storage builder,
        // which is given it.
        ComponentProvider lifecycle = LifecycleComponent.create();
        assertSame(lifecycle.getTimedObserver(), lifecycle.getTimedObserver());

        String deviceId = firebase.installation().getFirebaseId();
        // The installation's Firebase id is passed to the storage builder as the device
        // identifier, and the test requires it to be non-empty first.
        assertFalse(deviceId.isEmpty());
        app.storage.AppComponent storage = StorageComponent.builder()
                .setContext(app)
                .setLifecycleComponent(lifecycle)
                .setDeviceIdentifier(deviceId)
                .setCrashLogger(firebase.crashLogger())
                .setDirectory(app.getFilesDir())
                .build();
        assertNotNull(storage.getEnvironmentStatusStore());
    }
}
